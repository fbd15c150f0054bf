/*
 * Subclass of InputImeiActivity that fills in the dependencies and view fields it leaves unset.
 * onCreate installs its own notifier while injectFields registers this activity as a listener and
 * assigns localStorage and apiService. It then restores the previous notifier and sets the layout.
 * Each setContentView variant notifies listeners, so onViewChanged looks up every widget, attaches
 * the continue click handler and calls initViews.
 */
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

import storage.LocalStorageFactory;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InputImeiActivity_ extends InputImeiActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> instanceMap = new HashMap<>();
    private void injectFields(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        localStorage = LocalStorageFactory.create(this);
        apiService = SingletonRestApi.getInstance(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier in around injectFields and super.onCreate makes the static
        // registration attach to this activity's own injector.
        final OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        injectFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // The layout is set after super.onCreate, so the base onCreate runs before any view field
        // is bound.
        setContentView(R.layout.activity_input_imei);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Without this notification onViewChanged would not run and every view field would stay
        // null.
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    @Override
    public<T extends View> T internalFindViewById(int resId) {
        return findViewById(resId);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // A lookup returns null when the id is missing from the layout; only btnContinue is
        // null-checked before use.
        bannerAdView = (NarayanBannerAdView) finder.internalFindViewById(R.id.bannerView);
        btnContinue = (Button) finder.internalFindViewById(R.id.btnContinue);
        btn_back = (ImageView) finder.internalFindViewById(R.id.btn_back);
        ivLogo = (ImageView) finder.internalFindViewById(R.id.ivLogo);
        edtImei = (EditText) finder.internalFindViewById(R.id.edtImei);
        edtEmail = (EditText) finder.internalFindViewById(R.id.edtEmail);
        cbAgreeTerm = (CheckBox) finder.internalFindViewById(R.id.cbAgreeTerm);
        llDeviceInfo = (LinearLayout) finder.internalFindViewById(R.id.llDeviceInfo);
        llImei = (LinearLayout) finder.internalFindViewById(R.id.llImei);
        tvDeviceName = (TextView) finder.internalFindViewById(R.id.tvDeviceName);
        if (btnContinue != null) {
            btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InputImeiActivity_.this.onContinueClicked();
                }
            });
        }
        // initViews runs last because it dereferences the fields bound above.
        initViews();
    }

}
