/*
 * Supplies BaseActivity's dependencies and view callback without a layout of its own. onCreate
 * makes its private notifier current, fills localStorage and apiService, and registers itself as
 * listener to that notifier. It then runs the parent onCreate and restores the previous notifier.
 * Every setContentView overload then notifies the notifier, which calls onViewChanged and so the
 * initViews hook.
 */
package free.imei.unlock.samsung.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import app.api.SingletonRestApi;
import storage.LocalStorageFactory;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.HasViews;

public final class BaseActivity_
        extends BaseActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    private void injectDependencies(Bundle savedInstanceState)
    {
        localStorage = LocalStorageFactory.create(this);
        apiService = SingletonRestApi.getInstance(this);
        // Registers with whichever notifier is current, which onCreate has just made injector.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override public <T extends View> T internalFindViewById(int id)
    {
        return findViewById(id);
    }

    @Override public void onViewChanged(HasViews finder)
    {
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the notifier that was current before, so the swap lasts only for this
        // onCreate.
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public void setContentView(int layoutResId)
    {
        super.setContentView(layoutResId);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

}
