package storage;

import android.content.Context;

public final class LocalStorageFactory {

    public static LocalStorage create(Context context) {
        return new LocalStorage(context);
    }
}
