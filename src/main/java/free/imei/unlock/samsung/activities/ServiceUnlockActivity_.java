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

import helpers.ApiServiceFactory;

import injection.ContentViewListener;
import injection.InjectionHelper;
import injection.ViewFinder;

public final class ServiceUnlockActivity_ extends ServiceUnlockActivity implements ViewFinder, ContentViewListener {
    private final InjectionHelper stateHolder = new InjectionHelper();
    private final Map<Class<?>, Object> instanceCache = new HashMap<>();

    @Override
    public void onCreate(Bundle bundle) {
        InjectionHelper previous = InjectionHelper.setCurrent(stateHolder);
        inject(bundle);
        super.onCreate(bundle);
        InjectionHelper.setCurrent(previous);
        setContentView(R.layout.activity_service_unlock);
    }

    private void inject(Bundle bundle) {
        InjectionHelper.inject(this);
        appHelper = ApiServiceFactory.create(this);
        apiService = SingletonRestApi.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        stateHolder.attach(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        stateHolder.attach(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        stateHolder.attach(this);
    }


    @Override
    public <T extends View> T findViewByResId(int resId) {
        return findViewById(resId);
    }

    @Override
    public void bindViews(ViewFinder viewFinder) {
        imeiLabel = (TextView) viewFinder.findViewByResId(R.id.lbImei);
        priceLabel = (TextView) viewFinder.findViewByResId(R.id.lbPrice);
        deliveryTimeLabel = (TextView) viewFinder.findViewByResId(R.id.lbTimeDelivery);
        descriptionLabel = (TextView) viewFinder.findViewByResId(R.id.lbDescription);
        commentLabel = (TextView) viewFinder.findViewByResId(R.id.lbComment);
        dialLabel = (TextView) viewFinder.findViewByResId(R.id.lbDial);
        bannerImage = (ImageView) viewFinder.findViewByResId(R.id.ivBanner);
        editEmailIcon = (ImageView) viewFinder.findViewByResId(R.id.ivEditEmail);
        editImeiIcon = (ImageView) viewFinder.findViewByResId(R.id.ivEditImei);
        imeiEdit = (TextView) viewFinder.findViewByResId(R.id.edtImei);
        emailEdit = (TextView) viewFinder.findViewByResId(R.id.edtEmail);
        bannerAdView = (NarayanBannerAdView) viewFinder.findViewByResId(R.id.bannerView);
        agreeTermsCheckBox = (CheckBox) viewFinder.findViewByResId(R.id.cbAgreeTerm);
        View btTrackNow = viewFinder.findViewByResId(R.id.btTrackNow);
        View ivInfo = viewFinder.findViewByResId(R.id.ivInfo);
        View view = commentLabel;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openWebsite();
                }
            });
        }
        View view2 = bannerImage;
        if (view2 != null) {
            view2.setOnClickListener(new View.OnClickListener() {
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
        View view3 = editImeiIcon;
        if (view3 != null) {
            view3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openImeiEditor();
                }
            });
        }
        View view4 = editEmailIcon;
        if (view4 != null) {
            view4.setOnClickListener(new View.OnClickListener() {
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
        initViews();
    }
}
