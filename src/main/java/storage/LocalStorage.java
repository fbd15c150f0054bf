package storage;

import android.content.Context;

/**
 * The local store handed to every screen and to RestApi.
 */
public class LocalStorage {
    final Context context;

    LocalStorage(Context context) {
        this.context = context.getApplicationContext();
    }
}
