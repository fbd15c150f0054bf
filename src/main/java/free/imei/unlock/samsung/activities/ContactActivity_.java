package free.imei.unlock.samsung.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import free.imei.unlock.samsung.R;

import java.util.HashMap;
import java.util.Map;

import app.api.SingletonRestApi;
import storage.ApiServiceFactory;
import views.ContentViewListener;
import views.InjectionHelper;
import views.ViewFinder;

public final class ContactActivity_
        extends ContactActivity
        implements ViewFinder, ContentViewListener
{

    private final InjectionHelper injector = new InjectionHelper();

    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    private void injectDependencies(Bundle savedInstanceState)
    {
        InjectionHelper.bind(this);
        appHelper = ApiServiceFactory.createLocalStorage(this);
        apiService = SingletonRestApi.getInstance(this);
    }

    @Override public <T extends View> T findView(int id)
    {
        return findViewById(id);
    }

    @Override public void onContentViewReady(ViewFinder finder)
    {
        svContent = (ScrollView)finder.findView(R.id.svContent);
        vKeyboard = finder.findView(R.id.vKeyboard);
        edtDescription = (EditText)finder.findView(R.id.edtDescription);
        edtSubject = (EditText)finder.findView(R.id.edtSubject);
        edtPhoneNumber = (EditText)finder.findView(R.id.edtPhoneNumber);
        edtEmail = (EditText)finder.findView(R.id.edtEmail);
        edtName = (EditText)finder.findView(R.id.edtName);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override public void onClick(View viewOnClick)
            {
                submitForm();
            }
        }
;
        View view = finder.findView(R.id.btSubmit);
        if (view != null) {
            view.setOnClickListener(onClickListener);
        }
        initViews();
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        InjectionHelper previous = InjectionHelper.swap(injector);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        InjectionHelper.swap(previous);
        setContentView(R.layout.activity_contact);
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
