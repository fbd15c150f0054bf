/*
 * Prepares RequirementDataActivity before and after its layout exists. onCreate sets localStorage
 * and apiService and registers with its own notifier before the parent onCreate starts the
 * connection checks. It then inflates the requirement layout. The resulting notification runs
 * onViewChanged, which fills the five inputs and the ad view, hooks the submit button to
 * submitForm, and finally calls initViews.
 */
package free.imei.unlock.samsung.activities;

import app.api.SingletonRestApi;
import storage.LocalStorageFactory;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.HasViews;

public final class RequirementDataActivity_
    extends RequirementDataActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
    private final java.util.Map<Class<?>, Object> injectionCache = new java.util.HashMap<Class<?>, Object>();

    private void injectFields(android.os.Bundle _savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.localStorage = LocalStorageFactory.create(this);
        // apiService is set before the submit button is wired, so submitForm never runs without
        // it.
        super.apiService = SingletonRestApi.getInstance(this);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews delegatedFinder) {
        // findViewById gives null for an id the layout lacks, and that null is stored unchecked in
        // the field submitForm later reads.
        this.mobileInput = ((android.widget.EditText) delegatedFinder.internalFindViewById(free.imei.unlock.samsung.R.id.edtMobile));
        this.emailInput = ((android.widget.EditText) delegatedFinder.internalFindViewById(free.imei.unlock.samsung.R.id.edtEmail));
        this.networkInput = ((android.widget.EditText) delegatedFinder.internalFindViewById(free.imei.unlock.samsung.R.id.edtNetwork));
        this.modelInput = ((android.widget.EditText) delegatedFinder.internalFindViewById(free.imei.unlock.samsung.R.id.edtModel));
        this.countryInput = ((android.widget.EditText) delegatedFinder.internalFindViewById(free.imei.unlock.samsung.R.id.edtCountry));
        this.adView = ((com.ads.narayan.ads.bannerAds.NarayanBannerAdView) delegatedFinder.internalFindViewById(free.imei.unlock.samsung.R.id.bannerView));
        {
            // Here the button at this id submits the form, while OrderStatusActivity_ uses the
            // same id to start a search.
            android.view.View view = ((android.view.View) delegatedFinder.internalFindViewById(free.imei.unlock.samsung.R.id.btTrackNow));
            if (view!= (null)) {
                view.setOnClickListener(new android.view.View.OnClickListener() {


                    @Override
                    public void onClick(android.view.View view) {
                        RequirementDataActivity_.this.submitForm();
                    }

                }
                );
            }
        }
        // initViews calls loadAd, which uses adView, so it must come after the lookups above.
        this.initViews();
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // injectFields registers with whichever notifier is current, so this helper is made
        // current for that call and the earlier one restored after.
        OnViewChangedNotifier previousContext = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
        this.injectFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousContext);
        setContentView(free.imei.unlock.samsung.R.layout.activity_requirement_data);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Each overload notifies, so setting content again rebinds every field and reruns
        // initViews; the request object survives through its null check.
        this.injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        this.injectionHelper.notifyViewChanged(this);
    }

}
