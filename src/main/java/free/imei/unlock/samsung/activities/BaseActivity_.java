package free.imei.unlock.samsung.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import app.api.SingletonRestApi;
import storage.ApiServiceFactory;
import views.ContentViewListener;
import views.InjectionHelper;
import views.ViewFinder;

public final class BaseActivity_
        extends BaseActivity
        implements ViewFinder, ContentViewListener
{

    private final InjectionHelper injector = new InjectionHelper();

    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    private void injectDependencies(Bundle savedInstanceState)
    {
        appHelper = ApiServiceFactory.createLocalStorage(this);
        apiService = SingletonRestApi.getInstance(this);
        InjectionHelper.bind(this);
    }

    @Override public <T extends View> T findView(int id)
    {
        return findViewById(id);
    }

    @Override public void onContentViewReady(ViewFinder finder)
    {
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        InjectionHelper previous = InjectionHelper.swap(injector);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        InjectionHelper.swap(previous);
    }

    @Override
    public void setContentView(int layoutResId)
    {
        super.setContentView(layoutResId);
        injector.inject(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        injector.inject(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        injector.inject(this);
    }

}
