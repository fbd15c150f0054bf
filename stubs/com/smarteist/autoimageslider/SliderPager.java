// Stand-in for the autoimageslider library's SliderPager: only its PageTransformer interface is used.
package com.smarteist.autoimageslider;

import android.view.View;

public class SliderPager {

    public interface PageTransformer {
        void transformPage(View page, float position);
    }
}
