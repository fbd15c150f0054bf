// Stand-in for the Narayan ads library's AppOpenManager: no app-open ad is ever shown, so the callback never fires.
package com.ads.narayan.admob;

import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.ArrayList;
import java.util.List;

public class AppOpenManager {
    private static final AppOpenManager INSTANCE = new AppOpenManager();
    private final List<Class<?>> activities = new ArrayList<>();
    private boolean flag;
    private FullScreenContentCallback callback;

    public static AppOpenManager getInstance() {
        return INSTANCE;
    }

    public void registerActivity(Class<?> activityClass) {
        activities.add(activityClass);
    }

    public void K(boolean flag) {
        this.flag = flag;
    }

    public void L(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
