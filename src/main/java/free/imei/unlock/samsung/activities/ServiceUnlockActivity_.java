/*
 * Subclass that binds the layout to the parent's fields. onCreate puts its own notifier in place,
 * injects local storage and the API client, runs the parent onCreate, restores the previous
 * notifier and then sets the layout. Every setContentView overload notifies stateHolder, which
 * calls onViewChanged to look up views, attach click handlers and finally run initViews. As a
 * result the views are bound only after setContentView has run, which comes after the parent
 * onCreate.
 */
package free.imei.unlock.samsung.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ads.narayan.ads.bannerAds.NarayanBannerAdView;

import free.imei.unlock.samsung.R;

import java.util.HashMap;
import java.util.Map;

import app.api.SingletonRestApi;

import storage.LocalStorageFactory;

import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.HasViews;

public final class ServiceUnlockActivity_ extends ServiceUnlockActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier stateHolder = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> instanceCache = new HashMap<>();

    @Override
    public void onCreate(Bundle bundle) {
        // While stateHolder is the current notifier, the listener registration made in inject
        // lands on it. inject runs before super.onCreate so that apiService is set before any
        // parent code uses it.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(stateHolder);
        inject(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previous);
        // Setting the layout after the previous notifier is restored still triggers onViewChanged,
        // because the overridden setContentView notifies stateHolder directly.
        setContentView(R.layout.activity_service_unlock);
    }

    private void inject(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        localStorage = LocalStorageFactory.create(this);
        apiService = SingletonRestApi.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        stateHolder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        stateHolder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        stateHolder.notifyViewChanged(this);
    }


    @Override
    public <T extends View> T internalFindViewById(int resId) {
        return findViewById(resId);
    }

    /**
     * Each click handler is attached only when its view exists in the layout. initViews runs last
     * because it uses fields bound here, such as agreeTermsCheckBox, commentLabel and bannerImage.
     */
    @Override
    public void onViewChanged(HasViews viewFinder) {
        imeiLabel = (TextView) viewFinder.internalFindViewById(R.id.lbImei);
        priceLabel = (TextView) viewFinder.internalFindViewById(R.id.lbPrice);
        deliveryTimeLabel = (TextView) viewFinder.internalFindViewById(R.id.lbTimeDelivery);
        descriptionLabel = (TextView) viewFinder.internalFindViewById(R.id.lbDescription);
        commentLabel = (TextView) viewFinder.internalFindViewById(R.id.lbComment);
        dialLabel = (TextView) viewFinder.internalFindViewById(R.id.lbDial);
        bannerImage = (ImageView) viewFinder.internalFindViewById(R.id.ivBanner);
        editEmailIcon = (ImageView) viewFinder.internalFindViewById(R.id.ivEditEmail);
        editImeiIcon = (ImageView) viewFinder.internalFindViewById(R.id.ivEditImei);
        imeiEdit = (TextView) viewFinder.internalFindViewById(R.id.edtImei);
        emailEdit = (TextView) viewFinder.internalFindViewById(R.id.edtEmail);
        bannerAdView = (NarayanBannerAdView) viewFinder.internalFindViewById(R.id.bannerView);
        agreeTermsCheckBox = (CheckBox) viewFinder.internalFindViewById(R.id.cbAgreeTerm);
        View btTrackNow = viewFinder.internalFindViewById(R.id.btTrackNow);
        View ivInfo = viewFinder.internalFindViewById(R.id.ivInfo);
        if (commentLabel != null) {
            commentLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openWebsite();
                }
            });
        }
        if (bannerImage != null) {
            bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openBannerLink();
                }
            });
        }
        if (btTrackNow != null) {
            btTrackNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    submitOrder();
                }
            });
        }
        if (editImeiIcon != null) {
            editImeiIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openImeiEditor();
                }
            });
        }
        if (editEmailIcon != null) {
            editEmailIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openEmailEditor();
                }
            });
        }
        if (ivInfo != null) {
            ivInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showImeiStatusInfo();
                }
            });
        }
        initViews();
    }
}
