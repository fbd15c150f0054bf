package app.api;

import android.content.Context;

import injection.InjectionHelper;
import storage.ApiServiceFactory;

public final class SingletonRestApi extends RestApi {
    private static SingletonRestApi instance;
    private Context appContext;

    public static SingletonRestApi getInstance(Context context) {
        if (instance == null) {
            // Clear the current helper while the instance is set up, then restore it.
            InjectionHelper replace = InjectionHelper.replace(null);
            instance = new SingletonRestApi(context.getApplicationContext());
            instance.init();
            InjectionHelper.replace(replace);
        }
        return instance;
    }

    private SingletonRestApi(Context context) {
        this.appContext = context;
    }

    private void init() {
        this.localStorage = ApiServiceFactory.create(this.appContext);
        this.context = this.appContext;
        initRetrofit();
    }
}
