/*
 * Generated-style AndroidAnnotations subclass of the terms screen that injects storage and API
 * fields, sets the layout, and then binds views and click handlers. onCreate swaps in its own
 * notifier while injecting and running the parent's onCreate, then restores the previous notifier
 * and sets the content view. Each setContentView overload notifies the injector, which calls
 * onViewChanged to look up the views, attach listeners and finally run initViews.
 */
package free.imei.unlock.samsung.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import free.imei.unlock.samsung.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import storage.LocalStorageFactory;
import app.api.SingletonRestApi;

public final class TermsConditionActivity_ extends TermsConditionActivity implements HasViews, OnViewChangedListener { @Override
public <T extends View> T internalFindViewById(int id) {return findViewById(id);}
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> components = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registrations made in injectFields go to this activity's injector while it is swapped
        // in; the previous notifier is kept so it can be restored afterwards.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        // Runs before super.onCreate, so localStorage and apiService are already set when the
        // parent's onCreate runs.
        injectFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // The layout is set only after the parent's onCreate, so views are unbound during it, and
        // initViews runs only through onViewChanged.
        setContentView(R.layout.activity_terms_condition);
    }

    private void injectFields(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        localStorage=LocalStorageFactory.create(this);
        apiService=SingletonRestApi.getInstance(this);
    }

    /**
     * Every overload notifies after the content is in place, so replacing the content view rebinds
     * the fields and listeners and runs initViews again.
     */
    @Override
    public void setContentView(int resId) { super.setContentView(resId); injector.notifyViewChanged(this);}

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) { super.setContentView(view, params); injector.notifyViewChanged(this);}

    @Override
    public void setContentView(View view) { super.setContentView(view); injector.notifyViewChanged(this);}

    // Binds the views and click listeners once the content view is set
    @Override
    public void onViewChanged(HasViews finder) {tvTerms = (TextView) finder.internalFindViewById(R.id.tv_tc); tvPrivacy = (TextView) finder.internalFindViewById(R.id.tv_pp); tvInfo = (TextView) finder.internalFindViewById(R.id.tvInfo); View backButton = finder.internalFindViewById(R.id.btn_back); if (tvTerms!= null) tvTerms.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { openTermsPage(); } }); if (tvPrivacy!= null) tvPrivacy.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { openPrivacyPolicy(); } }); if (backButton!= null) backButton.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { closeScreen(); } });initViews();}
}
