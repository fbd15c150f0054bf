package free.imei.unlock.samsung.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import free.imei.unlock.samsung.R;

import java.util.HashMap;
import java.util.Map;

import injection.ViewFinder;
import injection.ContentViewListener;
import injection.InjectionHelper;

import services.ApiServiceFactory;
import app.api.SingletonRestApi;

public final class TermsConditionActivity_ extends TermsConditionActivity implements ViewFinder, ContentViewListener { @Override
public <T extends View> T findView(int id) {return findViewById(id);}
    private final InjectionHelper injector = new InjectionHelper();
    private final Map<Class<?>, Object> components = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        InjectionHelper previousInjector = InjectionHelper.setActive(injector);
        injectFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        InjectionHelper.setActive(previousInjector);
        setContentView(R.layout.activity_terms_condition);
    }

    private void injectFields(Bundle bundle) {
        InjectionHelper.bind(this);
        appHelper=ApiServiceFactory.create(this);
        apiService=SingletonRestApi.getInstance(this);
    }

    @Override
    public void setContentView(int resId) { super.setContentView(resId); injector.injectViews(this);}

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) { super.setContentView(view, params); injector.injectViews(this);}

    @Override
    public void setContentView(View view) { super.setContentView(view); injector.injectViews(this);}

    // Binds the views and click listeners once the content view is set
    @Override
    public void onInjected(ViewFinder finder) {tvTerms = (TextView) finder.findView(R.id.tv_tc); tvPrivacy = (TextView) finder.findView(R.id.tv_pp); tvInfo = (TextView) finder.findView(R.id.tvInfo); View v = finder.findView(R.id.btn_back); View v0 = tvTerms; if (v0!= null) v0.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { openTermsPage(); } }); View v1 = tvPrivacy; if (v1!= null) v1.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { openPrivacyPolicy(); } }); if (v!= null) v.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { closeScreen2(); } });initViews();initViews();}
}
