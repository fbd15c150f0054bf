/*
 * Keeps one RestApi for the process, built lazily on the first getInstance call from the
 * application context, so no activity is held. init assigns storage and context before
 * initRetrofit, which reads context.
 */
package app.api;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;
import storage.LocalStorageFactory;

public final class SingletonRestApi extends RestApi {
    private static SingletonRestApi instance;
    private Context appContext;

    public static SingletonRestApi getInstance(Context context) {
        if (instance == null) {
            // Clear the current helper while the instance is set up, then restore it.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new SingletonRestApi(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private SingletonRestApi(Context context) {
        this.appContext = context;
    }

    private void init() {
        this.localStorage = LocalStorageFactory.create(this.appContext);
        // Must precede initRetrofit, which reads the debuggable flag from this context.
        this.context = this.appContext;
        initRetrofit();
    }
}
