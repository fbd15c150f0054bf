package util;

import android.content.res.Resources;

public class DpConverter {

    /**
     * Converts density-independent pixels to pixels with the system display density.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
