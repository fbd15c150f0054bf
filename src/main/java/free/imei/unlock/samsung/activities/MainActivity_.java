/*
 * Binds MainActivity's views and clicks through an AndroidAnnotations-style notifier. onCreate
 * injects local storage and the API service, then runs the parent's onCreate with this class's
 * helper in place. It then sets activity_main_new as the content view. Each setContentView
 * override notifies the helper, which calls onViewChanged. That method looks views up by id,
 * attaches click listeners that forward to the parent's handlers, and finally runs initViews.
 */
package free.imei.unlock.samsung.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.api.SingletonRestApi;

import com.ads.narayan.ads.bannerAds.NarayanBannerAdView;
import com.smarteist.autoimageslider.SliderView;

import free.imei.unlock.samsung.R;

import storage.LocalStorageFactory;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.HasViews;

public final class MainActivity_ extends MainActivity
    implements HasViews, OnViewChangedListener {

    /**
     * Helper whose registered listeners, here only this activity, are called from each
     * setContentView override.
     */
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedObjects = new HashMap<>();

    /**
     * Registers this activity with the notifier that onCreate has just swapped in. It also fills
     * localStorage and apiService before any parent code or initViews needs them.
     */
    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        localStorage = LocalStorageFactory.create(this);
        apiService = SingletonRestApi.getInstance(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Any view may be missing from the layout, so a listener is attached only when its lookup is
     * non-null. This runs again on each setContentView, which re-attaches the listeners and calls
     * initViews, with its settings fetch, again.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        imeiLabel = (TextView) finder.internalFindViewById(R.id.lbImei);
        titleText = (TextView) finder.internalFindViewById(R.id.tv_title);
        versionText = (TextView) finder.internalFindViewById(R.id.version);
        unlockButton = (Button) finder.internalFindViewById(R.id.btnUnlock);
        termsButton = (Button) finder.internalFindViewById(R.id.btnTC);
        liveChatButton = (View) finder.internalFindViewById(R.id.btnFabLiveChat);
        freeLayout = (LinearLayout) finder.internalFindViewById(R.id.ll_free);
        paidLayout = (LinearLayout) finder.internalFindViewById(R.id.ll_paid);
        imeiServiceLayout = (LinearLayout) finder.internalFindViewById(R.id.btnImeiUnlockService);
        orderStatusLayout = (LinearLayout) finder.internalFindViewById(R.id.llOrderStatus);
        policyLayout = (LinearLayout) finder.internalFindViewById(R.id.llPolicy);
        faqLayout = (LinearLayout) finder.internalFindViewById(R.id.llFaq);
        contactLayout = (LinearLayout) finder.internalFindViewById(R.id.llContact);
        drawerIcon = (ImageView) finder.internalFindViewById(R.id.ivDrawer);
        slider = (SliderView) finder.internalFindViewById(R.id.slider);
        drawerLayout = (DrawerLayout) finder.internalFindViewById(R.id.dlMain);
        bannerAdView = (NarayanBannerAdView) finder.internalFindViewById(R.id.bannerView);
        // These three views are kept only as locals, because they are needed just to wire their
        // clicks.
        View view_btnESim = (View) finder.internalFindViewById(R.id.btnESim);
        View view_llNewRequest = (View) finder.internalFindViewById(R.id.llNewRequest);
        View view_ivEdit = (View) finder.internalFindViewById(R.id.ivEdit);
        if (freeLayout != null) {
            freeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity_.this.onFreeUnlockClicked();
                }
            });
        }
        if (paidLayout != null) {
            paidLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity_.this.onPaidUnlockClicked();
                }
            });
        }
        if (imeiServiceLayout != null) {
            imeiServiceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity_.this.onServiceUnlockClicked();
                }
            });
        }
        if (faqLayout != null) {
            faqLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity_.this.onFaqClicked();
                }
            });
        }
        if (contactLayout != null) {
            contactLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity_.this.onContactClicked();
                }
            });
        }
        if (drawerIcon != null) {
            drawerIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity_.this.toggleDrawer();
                }
            });
        }
        if (view_btnESim != null) {
            view_btnESim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity_.this.onESimClicked();
                }
            });
        }
        if (orderStatusLayout != null) {
            orderStatusLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity_.this.onOrderStatusClicked();
                }
            });
        }
        if (view_llNewRequest != null) {
            view_llNewRequest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity_.this.onRequirementClicked();
                }
            });
        }
        if (policyLayout != null) {
            policyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity_.this.openPrivacyPolicy();
                }
            });
        }
        if (termsButton != null) {
            termsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity_.this.onTermsClicked();
                }
            });
        }
        if (view_ivEdit != null) {
            view_ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity_.this.onEditImeiClicked();
                }
            });
        }
        initViews();
    }

    /**
     * Order matters: swap in injectionHelper so registration targets it, inject, run the parent's
     * onCreate (ads, polling, review), and restore the previous notifier. Only then is the content
     * set, which triggers binding. The parent's onCreate therefore runs before any view field is
     * set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousContext = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousContext);
        setContentView(R.layout.activity_main_new);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each variant calls the parent first so the views exist, then notifies the helper to
        // rebind them.
        super.setContentView(layoutResID);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(this);
    }

}
