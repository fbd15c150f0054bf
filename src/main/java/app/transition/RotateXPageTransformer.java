/*
 * Animates slider pages as a flip around the horizontal axis. Each page's sliding is cancelled so
 * pages stay in one spot, only the page within half a width of the center is visible, and rotation
 * runs from 180 degrees at either edge to 360 at the center.
 */
package app.transition;

import android.view.View;

import com.smarteist.autoimageslider.SliderPager;

public class RotateXPageTransformer implements SliderPager.PageTransformer {


    @Override
    public void transformPage(View view, float position) {
        // Cancels the pager's own slide: at position 0.5 on a 400 px page the view shifts by -200
        // px.
        view.setTranslationX(-position * view.getWidth());

        // A very large camera distance keeps perspective distortion slight while the page rotates.
        view.setCameraDistance(1000000000);


        if (position < 0.5 && position > -0.5) {
            view.setVisibility(View.VISIBLE);
        } else {
            // hide the view while it is not centered on the screen
            view.setVisibility(View.INVISIBLE);
        }


        if (position < -1) {
            view.setAlpha(0);
        } else if (position <= 0) {
            view.setAlpha(1);
            // At position -0.5 this gives 180 × (0.5 + 1) = 270 degrees, and at 0 it gives 360.
            view.setRotationX((180 * ((1 - Math.abs(position)) + 1)));
        } else if (position <= 1) {
            view.setAlpha(1);

            view.setRotationX((-180 * ((1 - Math.abs(position)) + 1)));
        } else {
            view.setAlpha(0);
        }
    }
}
