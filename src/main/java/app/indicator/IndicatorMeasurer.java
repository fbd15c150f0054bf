/*
 * Computes the indicator view's size from the config and the parent's measure specs, then writes
 * the result back into the config and returns it as a width and height pair. The natural size
 * covers every item with its stroke and the gaps between items, then DROP's extra room and the
 * view's own padding, and is finally fitted to the specs.
 */
package app.indicator;

import android.util.Pair;
import android.view.View;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.data.Orientation;

import model.IndicatorConfig;

public class IndicatorMeasurer {

    public IndicatorMeasurer() {
    }

    public Pair<Integer, Integer> measure(IndicatorConfig config, int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;

        int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecVal = View.MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecVal = View.MeasureSpec.getSize(heightMeasureSpec);

        int count = config.getCount();
        int radius = config.getRadius();
        int stroke = config.getStroke();
        int padding = config.getPadding();

        int paddingLeft = config.getPaddingLeft();
        int paddingTop = config.getPaddingTop();
        int paddingRight = config.getPaddingRight();
        int paddingBottom = config.getPaddingBottom();

        int diameter = radius * 2;

        Orientation orientation = config.getOrientation();
        if (count == 0) {
            width = 0;
            height = 0;
        } else {
            // Example: count 3, radius 6, stroke 1 and padding 8 give width 12*3 + 2*3 + 8*2 = 58
            // and height 12 + 1 = 13.
            width = diameter * count + stroke * 2 * count + padding * (count - 1);
            height = diameter + stroke;
            // vertical indicators swap the two sizes
            if (orientation != Orientation.HORIZONTAL) {
                int temp = width;
                width = height;
                height = temp;
            }
        }

        // DROP doubles the size across the row, so the 13 above becomes 26 for a horizontal row,
        // before view padding is added.
        if (config.getAnimationType() == IndicatorAnimationType.DROP) {
            if (orientation == Orientation.HORIZONTAL) {
                height = 2 * height;
            } else {
                width = 2 * width;
            }
        }
        width += paddingLeft + paddingRight;
        height += paddingTop + paddingBottom;

        // EXACTLY takes the parent's size even when it is smaller than the items; AT_MOST caps the
        // natural size; any other mode keeps it.
        if (widthSpecMode == View.MeasureSpec.EXACTLY) {
            width = widthSpecVal;
        } else {
            if (widthSpecMode == View.MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSpecVal);
            }
        }
        if (heightSpecMode == View.MeasureSpec.EXACTLY) {
            height = heightSpecVal;
        } else if (heightSpecMode == View.MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSpecVal);
        }
        // Floors both at 0 in case negative config values made a sum negative.
        width = (width < 0) ? 0 : width;
        height = (height < 0) ? 0 : height;

        config.setWidth(width);
        config.setHeight(height);

        return new Pair<>(width, height);
    }
}
