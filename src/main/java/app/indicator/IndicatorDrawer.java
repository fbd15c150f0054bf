/*
 * Paints one indicator item per page and turns touch releases into page-selection callbacks. draw
 * walks positions 0 to count-1, asks IndicatorUtils for each item's coordinates, and drawItem
 * decides whether that item is highlighted. A highlighted item goes through the routine for the
 * configured animation type once an AnimationValue has been supplied; every other item is drawn
 * plain. The config given to the constructor is also handed to the BaseDrawer, so both work from
 * the same object.
 */
package app.indicator;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

import animation.AnimationValue;
import drawing.BaseDrawer;
import model.IndicatorConfig;
import util.IndicatorUtils;

public class IndicatorDrawer {

    private IndicatorConfig config;
    private BaseDrawer drawer;
    private OnIndicatorClickListener listener;
    /**
     * Stays null until setAnimationValue is called; while it is null, even highlighted items take
     * the plain drawBasic path.
     */
    private AnimationValue animationValue;

    public IndicatorDrawer(IndicatorConfig config) {
        this.config = config;
        this.drawer = new BaseDrawer(config);
    }

    public void draw(Canvas canvas) {
        int count = config.getCount();

        // With a count of 0 or less the loop body never runs and nothing is drawn.
        for (int i = 0; i < count; i++) {
            int x = IndicatorUtils.getXCoordinate(config, i);
            int y = IndicatorUtils.getYCoordinate(config, i);
            drawItem(canvas, i, x, y);
        }
    }

    private void drawItem(Canvas canvas, int position, int x, int y) {
        boolean rtlEnabled = config.isRtlEnabled();

        int lastSelected = config.getLastSelectedPosition();
        int selected = config.getSelectedPosition();
        int selecting = config.getSelectingPosition();

        // Without RTL, the last selected or selecting item counts as selected. With RTL, the last
        // selected or selected one does.
        boolean isSelectedItem = (!rtlEnabled && (position == lastSelected || position == selecting)) | (rtlEnabled && (position == lastSelected || position == selected));
        drawer.setup(position, x, y);

        if (animationValue != null && isSelectedItem) {
            drawSelected(canvas);

        } else {
            drawer.drawBasic(canvas, isSelectedItem);
        }
    }

    private void drawSelected(Canvas canvas) {
        IndicatorAnimationType type = config.getAnimationType();
        // NONE draws a plain highlighted item; a type with no case here draws nothing for the
        // highlighted item.
        switch (type) {
            case NONE:
                drawer.drawBasic(canvas, true);
                break;
            case COLOR:
                drawer.drawColor(canvas, animationValue);
                break;
            case SCALE:
                drawer.drawScale(canvas, animationValue);
                break;
            case WORM:
                drawer.drawWorm(canvas, animationValue);
                break;
            case SLIDE:
                drawer.drawSlide(canvas, animationValue);
                break;
            case FILL:
                drawer.drawFill(canvas, animationValue);
                break;
            case THIN_WORM:
                drawer.drawThinWorm(canvas, animationValue);
                break;
            case DROP:
                drawer.drawDrop(canvas, animationValue);
                break;
            case SWAP:
                drawer.drawSwap(canvas, animationValue);
                break;
            case SCALE_DOWN:
                drawer.drawScaleDown(canvas, animationValue);
                break;
            default:
                break;
        }
    }

    public void setListener(OnIndicatorClickListener listener) {
        this.listener = listener;
    }

    public void onTouchEvent(MotionEvent event) {
        if (event == null) {
            return;
        }
        // Only ACTION_UP selects, so a touch reports a page once, on release; down and move events
        // are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                selectAt(event.getX(), event.getY());
                break;
        }
    }

    public void setAnimationValue(AnimationValue value) {
        this.animationValue = value;
    }

    /**
     * Without a listener the position is never computed; a negative position from IndicatorUtils
     * is not reported.
     */
    private void selectAt(float x, float y) {
        if (listener != null) {
            int position = IndicatorUtils.getPosition(config, x, y);
            if (position >= 0) {
                listener.onPageSelected(position);
            }
        }
    }

    public interface OnIndicatorClickListener {
        void onPageSelected(int position);
    }
}
