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

import injection.ViewFinder;
import injection.ContentViewListener;
import injection.InjectionHelper;

import services.ApiServiceFactory;
import app.api.SingletonRestApi;

public final class UnlockActivity_ extends UnlockActivity implements ViewFinder, ContentViewListener { @Override
public <T extends View> T findView(int id) {return findViewById(id);}
    private final InjectionHelper injector = new InjectionHelper();
    private final Map<Class<?>, Object> components = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        InjectionHelper previousInjector = InjectionHelper.setActive(injector);
        injectFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        InjectionHelper.setActive(previousInjector);
        setContentView(R.layout.activity_unlock);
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
    public void onInjected(ViewFinder finder) {ivBanner = (ImageView) finder.findView(R.id.ivBanner); ivInfo = (ImageView) finder.findView(R.id.ivInfo); llModel = (LinearLayout) finder.findView(R.id.llModel); btTrackNow = (Button) finder.findView(R.id.btTrackNow); edtImei = (TextView) finder.findView(R.id.edtImei); edtEmail = (TextView) finder.findView(R.id.edtEmail); cbAgreeTerm = (CheckBox) finder.findView(R.id.cbAgreeTerm); ivEditEmail = (ImageView) finder.findView(R.id.ivEditEmail); ivEditImei = (ImageView) finder.findView(R.id.ivEditImei); lbManufacturer = (TextView) finder.findView(R.id.lbManufacturer); lbNetwork = (TextView) finder.findView(R.id.lbNetWork); lbCountry = (TextView) finder.findView(R.id.lbCountry); lbDial = (TextView) finder.findView(R.id.lbDial); lbTimeDelivery = (TextView) finder.findView(R.id.lbTimeDelivery); lbPrice = (TextView) finder.findView(R.id.lbPrice); lbModel = (TextView) finder.findView(R.id.lbModel); lbDescription = (TextView) finder.findView(R.id.lbDescription); lbComment = (TextView) finder.findView(R.id.lbComment); bannerView = (NarayanBannerAdView) finder.findView(R.id.bannerView); View v = ivEditImei; if (v!= null) v.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { openPrivacyPolicy(); } }); View v0 = ivEditEmail; if (v0!= null) v0.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { openTerms(); } }); View v1 = lbNetwork; if (v1!= null) v1.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { showNetworkDialog(); } }); View v2 = lbCountry; if (v2!= null) v2.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { showCountryDialog(); } }); View v3 = btTrackNow; if (v3!= null) v3.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { submitOrder(); } }); View v4 = lbComment; if (v4!= null) v4.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { openWebsite(); } }); View v5 = ivBanner; if (v5!= null) v5.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { openBannerLink(); } }); View v6 = lbModel; if (v6!= null) v6.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { showModelDialog(); } }); View v7 = ivInfo; if (v7!= null) v7.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { showChatDialog(); } });initViews();initViews();}
}
