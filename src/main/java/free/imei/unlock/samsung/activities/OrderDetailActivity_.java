/*
 * Binds the order detail screen's dependencies and views around the base activity's lifecycle.
 * onCreate first installs its own notifier, so injectDependencies registers this activity as the
 * view-change listener, and sets localStorage and apiService. It then runs the base onCreate,
 * restores the previous notifier, and sets the layout. Each setContentView override notifies the
 * listener, so onViewChanged assigns every view field, attaches click handlers for btBack and
 * lbIntrusion, and calls initViews. Because the base onCreate runs before any view is bound, code
 * there must not touch view fields.
 */
package free.imei.unlock.samsung.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ads.narayan.ads.bannerAds.NarayanBannerAdView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.api.SingletonRestApi;
import free.imei.unlock.samsung.R;
import storage.LocalStorageFactory;

public final class OrderDetailActivity_ extends OrderDetailActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedObjects = new HashMap<>();

    /**
     * registerOnViewChangedListener adds this activity to whichever notifier is current. onCreate
     * has just made that viewInjector, so later notifyViewChanged calls reach onViewChanged.
     */
    private void injectDependencies(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.localStorage = LocalStorageFactory.create(this);
        this.apiService = SingletonRestApi.getInstance(this);
    }

    /**
     * Lets the notifier look up views through this activity's own findViewById.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the id is missing from the current layout; the casts
        // assume the ids match the listed widget types.
        this.lbEmail = (TextView) hasViews.internalFindViewById(R.id.lbEmail);
        this.lbImei = (TextView) hasViews.internalFindViewById(R.id.lbImei);
        this.lbStatus = (TextView) hasViews.internalFindViewById(R.id.lbStatus);
        this.lbTime = (TextView) hasViews.internalFindViewById(R.id.lbTime);
        this.lbPrice = (TextView) hasViews.internalFindViewById(R.id.lbPrice);
        this.lbTimeDelivery = (TextView) hasViews.internalFindViewById(R.id.lbTimeDelivery);
        this.lbManufacturer = (TextView) hasViews.internalFindViewById(R.id.lbManufacturer);
        this.lbCountry = (TextView) hasViews.internalFindViewById(R.id.lbCountry);
        this.lbNetWork = (TextView) hasViews.internalFindViewById(R.id.lbNetWork);
        this.lbPrd = (TextView) hasViews.internalFindViewById(R.id.lbPrd);
        this.lbMep = (TextView) hasViews.internalFindViewById(R.id.lbMep);
        this.lbUnlockCode = (TextView) hasViews.internalFindViewById(R.id.lbUnlockCode);
        this.lbIntrusion = (TextView) hasViews.internalFindViewById(R.id.lbIntrusion);
        this.lbFailureReason = (TextView) hasViews.internalFindViewById(R.id.lbFailureReason);
        this.lbImeiService = (TextView) hasViews.internalFindViewById(R.id.lbImeiService);
        this.lbImeiServiceType = (TextView) hasViews.internalFindViewById(R.id.lbImeiServiceType);
        this.tvUnlockCodeLabel = (TextView) hasViews.internalFindViewById(R.id.tvUnlockCodeLabel);
        this.llPrd = (LinearLayout) hasViews.internalFindViewById(R.id.llPrd);
        this.llMep = (LinearLayout) hasViews.internalFindViewById(R.id.llMep);
        this.vMep = hasViews.internalFindViewById(R.id.vMep);
        this.vPrd = hasViews.internalFindViewById(R.id.vPrd);
        this.panel_failure_reason = hasViews.internalFindViewById(R.id.panel_failure_reason);
        this.panelNonImeiService = hasViews.internalFindViewById(R.id.panelNonImeiService);
        this.panelImeiService = hasViews.internalFindViewById(R.id.panelImeiService);
        this.bannerAdView = (NarayanBannerAdView) hasViews.internalFindViewById(R.id.bannerView);
        this.btngotoSim = (Button) hasViews.internalFindViewById(R.id.btngotoSim);
        this.btBack = (Button) hasViews.internalFindViewById(R.id.btBack);
        // Listeners are attached only to views actually found, so a layout without btBack or
        // lbIntrusion does not fail here.
        if (btBack != null) {
            btBack.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    OrderDetailActivity_.this.onBackClicked();
                }
            });
        }

        if (lbIntrusion != null) {
            lbIntrusion.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    OrderDetailActivity_.this.openInstructionUrl();
                }
            });
        }

        // Called after every field is assigned, because initViews and the methods it starts use
        // these views. The viewsReady guard in initViews absorbs repeated notifications.
        this.initViews();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // replaceNotifier returns the notifier it replaces. Keeping it lets the restore below
        // limit this activity's registration to its own viewInjector.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        this.injectDependencies(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the base onCreate and the restore, so the view binding and initViews run
        // only once dependencies are injected and the base setup is done.
        this.setContentView(R.layout.activity_order_detail);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies, so views are rebound whichever overload sets the
        // layout.
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewInjector.notifyViewChanged(this);
    }
}
