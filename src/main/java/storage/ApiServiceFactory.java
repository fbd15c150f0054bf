package storage;

import android.content.Context;

public final class ApiServiceFactory {

    public static LocalStorage create(Context context) {
        return new LocalStorage(context);
    }
}
