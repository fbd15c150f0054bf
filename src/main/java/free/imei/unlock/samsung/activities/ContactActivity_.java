/*
 * Supplies ContactActivity's dependencies and views. onCreate makes its own notifier current while
 * it registers itself, sets localStorage and apiService and runs ContactActivity.onCreate. It then
 * restores the old notifier and sets activity_contact. That setContentView notifies the notifier,
 * which calls onViewChanged: it looks up the form fields, spacer and scroll view, binds btSubmit
 * to submitForm and finally calls initViews.
 */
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
import storage.LocalStorageFactory;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.HasViews;

public final class ContactActivity_
        extends ContactActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    private void injectDependencies(Bundle savedInstanceState)
    {
        // Registered while injector is current, so later view changes on this activity reach
        // onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        localStorage = LocalStorageFactory.create(this);
        apiService = SingletonRestApi.getInstance(this);
    }

    @Override public <T extends View> T internalFindViewById(int id)
    {
        return findViewById(id);
    }

    @Override public void onViewChanged(HasViews finder)
    {
        // Fields must be bound before initViews below, whose layout listener reads vKeyboard; a
        // missing id leaves the field null.
        svContent = (ScrollView)finder.internalFindViewById(R.id.svContent);
        vKeyboard = finder.internalFindViewById(R.id.vKeyboard);
        edtDescription = (EditText)finder.internalFindViewById(R.id.edtDescription);
        edtSubject = (EditText)finder.internalFindViewById(R.id.edtSubject);
        edtPhoneNumber = (EditText)finder.internalFindViewById(R.id.edtPhoneNumber);
        edtEmail = (EditText)finder.internalFindViewById(R.id.edtEmail);
        edtName = (EditText)finder.internalFindViewById(R.id.edtName);
        // Click listener that starts the submit flow, validation included.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override public void onClick(View viewOnClick)
            {
                submitForm();
            }
        }
;
        View view = finder.internalFindViewById(R.id.btSubmit);
        // Skipped when the layout lacks btSubmit.
        if (view != null) {
            view.setOnClickListener(onClickListener);
        }
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
        injectDependencies(savedInstanceState);
        // The parent onCreate starts connection polling and builds the error dialog before any
        // layout exists.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        // Setting the layout here triggers onViewChanged, so views are bound and initViews runs
        // within onCreate.
        setContentView(R.layout.activity_contact);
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
