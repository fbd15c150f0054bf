package app.registrar;

import android.os.Trace;

/**
 * Opens and closes system trace sections around component creation.
 */
public class TraceSections {

    public static void begin(String name) {
        Trace.beginSection(name);
    }

    public static void end() {
        Trace.endSection();
    }
}
