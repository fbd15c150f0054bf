/*
 * Generated-style AndroidAnnotations subclass of the unlock screen, following the same
 * inject-then-bind sequence as the terms screen. Storage and API fields are injected before the
 * parent's onCreate, the activity_unlock layout is set afterwards, and each setContentView
 * overload triggers onViewChanged. That callback assigns the layout's views to the parent's fields
 * and wires nine click handlers to the parent's actions: IMEI and e-mail editing, network, country
 * and model dialogs, order submission, website, banner link and chat. Each listener is attached
 * only when its view exists in the layout, and initViews is always called last, after all lookups.
 * Views missing from the layout leave their fields null, so the parent's code must tolerate that.
 */
package free.imei.unlock.samsung.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ads.narayan.ads.bannerAds.NarayanBannerAdView;

import free.imei.unlock.samsung.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import storage.LocalStorageFactory;
import app.api.SingletonRestApi;

public final class UnlockActivity_ extends UnlockActivity implements HasViews, OnViewChangedListener { @Override
public <T extends View> T internalFindViewById(int id) {return findViewById(id);}
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> components = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved so it can be restored after super.onCreate; while swapped
        // in, the listener registered in injectFields attaches to this activity's injector.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        // Runs before super.onCreate, so localStorage and apiService are already set when the
        // parent's onCreate runs.
        injectFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The global notifier is restored before the layout is set, but the injector still holds
        // this activity as a listener, so the notify in setContentView still reaches
        // onViewChanged.
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Setting the layout here triggers onViewChanged through the overridden setContentView.
        // Until this line, every view field is null and initViews has not run.
        setContentView(R.layout.activity_unlock);
    }

    private void injectFields(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        localStorage=LocalStorageFactory.create(this);
        apiService=SingletonRestApi.getInstance(this);
    }

    /**
     * Each overload notifies only after the content is in place. Replacing the content view later
     * rebinds every field, attaches fresh listeners and runs initViews again.
     */
    @Override
    public void setContentView(int resId) { super.setContentView(resId); injector.notifyViewChanged(this);}

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) { super.setContentView(view, params); injector.notifyViewChanged(this);}

    @Override
    public void setContentView(View view) { super.setContentView(view); injector.notifyViewChanged(this);}

    // Binds the views and click listeners once the content view is set
    @Override
    public void onViewChanged(HasViews finder) {bannerImage = (ImageView) finder.internalFindViewById(R.id.ivBanner); submitButton = (Button) finder.internalFindViewById(R.id.btTrackNow); imeiInput = (TextView) finder.internalFindViewById(R.id.edtImei); emailInput = (TextView) finder.internalFindViewById(R.id.edtEmail); termsCheckBox = (CheckBox) finder.internalFindViewById(R.id.cbAgreeTerm); manufacturerView = (TextView) finder.internalFindViewById(R.id.lbManufacturer); networkView = (TextView) finder.internalFindViewById(R.id.lbNetWork); countryView = (TextView) finder.internalFindViewById(R.id.lbCountry); deliveryTimeView = (TextView) finder.internalFindViewById(R.id.lbTimeDelivery); priceView = (TextView) finder.internalFindViewById(R.id.lbPrice); modelView = (TextView) finder.internalFindViewById(R.id.lbModel); descriptionView = (TextView) finder.internalFindViewById(R.id.lbDescription); commentView = (TextView) finder.internalFindViewById(R.id.lbComment); bannerAdView = (NarayanBannerAdView) finder.internalFindViewById(R.id.bannerView); backLabel = (TextView) finder.internalFindViewById(R.id.lbBack); contentLayout = (LinearLayout) finder.internalFindViewById(R.id.llContent); selectedModelIcon = (ImageView) finder.internalFindViewById(R.id.ivSelectedModel); View editImeiIcon = finder.internalFindViewById(R.id.ivEditImei); if (editImeiIcon!= null) editImeiIcon.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { openImeiEditor(); } }); View editEmailIcon = finder.internalFindViewById(R.id.ivEditEmail); if (editEmailIcon!= null) editEmailIcon.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { openEmailEditor(); } }); if (networkView!= null) networkView.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { showNetworkDialog(); } }); if (countryView!= null) countryView.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { showCountryDialog(); } }); if (submitButton!= null) submitButton.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { submitOrder(); } }); if (commentView!= null) commentView.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { openWebsite(); } }); if (bannerImage!= null) bannerImage.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { openBannerLink(); } }); if (modelView!= null) modelView.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { showModelDialog(); } }); View infoIcon = finder.internalFindViewById(R.id.ivInfo); if (infoIcon!= null) infoIcon.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { showChatDialog(); } });initViews();}
}
