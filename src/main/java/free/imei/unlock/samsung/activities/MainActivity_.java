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

import helpers.ApiServiceFactory;

import java.util.HashMap;
import java.util.Map;

import viewinjection.ContentViewListener;
import viewinjection.InjectionHelper;
import viewinjection.ViewFinder;

public final class MainActivity_ extends MainActivity
    implements ViewFinder, ContentViewListener {

    private final InjectionHelper injectionHelper = new InjectionHelper();
    private final Map<Class<?>, Object> injectedObjects = new HashMap<>();

    private void initInjection(Bundle savedInstanceState) {
        InjectionHelper.register(this);
        appHelper = ApiServiceFactory.create(this);
        apiService = SingletonRestApi.getInstance(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(ViewFinder finder) {
        imeiLabel = (TextView) finder.findView(R.id.lbImei);
        titleText = (TextView) finder.findView(R.id.tv_title);
        versionText = (TextView) finder.findView(R.id.version);
        unlockButton = (Button) finder.findView(R.id.btnUnlock);
        termsButton = (Button) finder.findView(R.id.btnTC);
        liveChatButton = (View) finder.findView(R.id.btnFabLiveChat);
        freeLayout = (LinearLayout) finder.findView(R.id.ll_free);
        paidLayout = (LinearLayout) finder.findView(R.id.ll_paid);
        imeiServiceLayout = (LinearLayout) finder.findView(R.id.btnImeiUnlockService);
        orderStatusLayout = (LinearLayout) finder.findView(R.id.llOrderStatus);
        policyLayout = (LinearLayout) finder.findView(R.id.llPolicy);
        faqLayout = (LinearLayout) finder.findView(R.id.llFaq);
        contactLayout = (LinearLayout) finder.findView(R.id.llContact);
        drawerIcon = (ImageView) finder.findView(R.id.ivDrawer);
        slider = (SliderView) finder.findView(R.id.slider);
        drawerLayout = (DrawerLayout) finder.findView(R.id.dlMain);
        bannerAdView = (NarayanBannerAdView) finder.findView(R.id.bannerView);
        View view_btnESim = (View) finder.findView(R.id.btnESim);
        View view_llNewRequest = (View) finder.findView(R.id.llNewRequest);
        View view_ivEdit = (View) finder.findView(R.id.ivEdit);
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
        if (view_ivEdit != null) {
            view_ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity_.this.onEditImeiClicked();
                }
            });
        }
        initViews();
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        InjectionHelper previousContext = InjectionHelper.replace(injectionHelper);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        InjectionHelper.replace(previousContext);
        setContentView(R.layout.activity_main_new);
    }

    @Override
    public void setContentView(int layoutResID) {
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
