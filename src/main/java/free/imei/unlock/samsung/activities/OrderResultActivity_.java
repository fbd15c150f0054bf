/*
 * Binds the order result screen's dependencies and views around the base activity's lifecycle.
 * onCreate installs its own notifier so injectDependencies can register this activity and set
 * localStorage and apiService. It then runs the base onCreate, restores the previous notifier, and
 * sets the layout. Every setContentView override notifies, so onViewChanged assigns the three text
 * views, wires lbGoToHome to goHome, and calls initViews.
 */
package free.imei.unlock.samsung.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.api.SingletonRestApi;
import free.imei.unlock.samsung.R;
import storage.LocalStorageFactory;

public final class OrderResultActivity_ extends OrderResultActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedObjects = new HashMap<>();

    private void injectDependencies(Bundle bundle) {
        // Registration goes to the current notifier, which onCreate has just set to viewInjector.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.localStorage = LocalStorageFactory.create(this);
        this.apiService = SingletonRestApi.getInstance(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.lbGoToHome = (TextView) hasViews.internalFindViewById(R.id.lbGoToHome);
        this.tvMessage = (TextView) hasViews.internalFindViewById(R.id.tvMessage);
        this.tv_text_success = (TextView) hasViews.internalFindViewById(R.id.tv_text_success);
        // The home link gets a listener only if the layout contains it.
        if (lbGoToHome != null) {
            lbGoToHome.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    OrderResultActivity_.this.goHome();
                }
            });
        }

        // Runs after the text views are assigned because initViews writes to tvMessage and
        // tv_text_success.
        this.initViews();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The returned notifier is put back after the base onCreate, so this activity's
        // registration stays confined to viewInjector.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        this.injectDependencies(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the base onCreate, so view binding and initViews see injected dependencies.
        this.setContentView(R.layout.activity_order_result);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after each layout change rebinds the views whichever setContentView overload
        // is used.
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
