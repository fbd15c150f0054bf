package free.imei.unlock.samsung.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ads.narayan.ads.bannerAds.NarayanBannerAdView;

import java.util.HashMap;
import java.util.Map;

import app.api.SingletonRestApi;

import free.imei.unlock.samsung.R;

import helpers.ApiServiceFactory;

import views.ViewFinder;
import views.ContentViewListener;
import views.InjectionHelper;

public final class InputImeiActivity_ extends InputImeiActivity
        implements ViewFinder,  ContentViewListener {

    private final InjectionHelper injector = new InjectionHelper();
    private final Map<Class<?>, Object> instanceMap = new HashMap<>();
    private void injectFields(Bundle savedInstanceState) {
        InjectionHelper.registerListener(this);
        appHelper = ApiServiceFactory.create(this);
        apiService = SingletonRestApi.getInstance(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final InjectionHelper previousInjector = InjectionHelper.replaceCurrent(injector);
        injectFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        InjectionHelper.replaceCurrent(previousInjector);
        setContentView(R.layout.activity_input_imei);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyContentViewReady(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyContentViewReady(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyContentViewReady(this);
    }

    @Override
    public<T extends View> T findView(int resId) {
        return findViewById(resId);
    }

    @Override
    public void onContentViewReady(ViewFinder finder) {
        View view = finder.findView(R.id.bannerView);
        bannerAdView = (NarayanBannerAdView) view;
        btnContinue = (Button) finder.findView(R.id.btnContinue);
        btn_back = (ImageView) finder.findView(R.id.btn_back);
        ivLogo = (ImageView) finder.findView(R.id.ivLogo);
        edtImei = (EditText) finder.findView(R.id.edtImei);
        edtEmail = (EditText) finder.findView(R.id.edtEmail);
        cbAgreeTerm = (CheckBox) finder.findView(R.id.cbAgreeTerm);
        llDeviceInfo = (LinearLayout) finder.findView(R.id.llDeviceInfo);
        llImei = (LinearLayout) finder.findView(R.id.llImei);
        tvDeviceName = (TextView) finder.findView(R.id.tvDeviceName);
        View view_btnContinue = btnContinue;
        if (view_btnContinue != null) {
            view_btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InputImeiActivity_.this.onContinueClicked();
                }
            });
        }
        initViews();
        initViews();
    }

}
