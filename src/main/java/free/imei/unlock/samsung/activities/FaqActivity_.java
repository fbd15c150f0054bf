/*
 * Supplies FaqActivity's dependencies and its TextView. onCreate swaps in its own notifier while
 * registering itself and setting localStorage and apiService, then runs FaqActivity.onCreate. It
 * then restores the old notifier and sets activity_faq. The setContentView overloads notify that
 * notifier, which calls onViewChanged to bind tvFaqContent and then initViews.
 */
package free.imei.unlock.samsung.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import free.imei.unlock.samsung.R;

import java.util.HashMap;
import java.util.Map;

import app.api.SingletonRestApi;
import storage.LocalStorageFactory;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.HasViews;

public final class FaqActivity_
        extends FaqActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    private void injectDependencies(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        localStorage = LocalStorageFactory.create(this);
        // apiService must be set here, before initViews, because initViews starts the FAQ request
        // through it.
        apiService = SingletonRestApi.getInstance(this);
    }

    @Override public <T extends View> T internalFindViewById(int id)
    {
        return findViewById(id);
    }

    @Override public void onViewChanged(HasViews finder)
    {
        // Bound before initViews so a response can be rendered; it is null when the layout lacks
        // the id, and then showFaqContent skips drawing.
        tvFaqContent = (TextView)finder.internalFindViewById(R.id.tvFaqContent);
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        // Triggers onViewChanged and thereby the first FAQ request.
        setContentView(R.layout.activity_faq);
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
