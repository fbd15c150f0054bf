package util;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.data.Orientation;

import model.IndicatorConfig;

/**
 * Item geometry of the page indicator. Along the main axis each item takes 2 * (radius + stroke)
 * and items are separated by the padding, as in IndicatorMeasurer.
 */
public class IndicatorUtils {

    public static int getXCoordinate(IndicatorConfig config, int position) {
        if (config.getOrientation() == Orientation.HORIZONTAL) {
            return config.getPaddingLeft() + getMainCoordinate(config, position);
        }
        return config.getPaddingLeft() + getCrossCoordinate(config);
    }

    public static int getYCoordinate(IndicatorConfig config, int position) {
        if (config.getOrientation() == Orientation.HORIZONTAL) {
            return config.getPaddingTop() + getCrossCoordinate(config);
        }
        return config.getPaddingTop() + getMainCoordinate(config, position);
    }

    /**
     * Returns the item whose cell (the item and the gap after it) holds the point, or -1 when the
     * point lies outside the items.
     */
    public static int getPosition(IndicatorConfig config, float x, float y) {
        boolean horizontal = config.getOrientation() == Orientation.HORIZONTAL;
        float main = horizontal ? x - config.getPaddingLeft() : y - config.getPaddingTop();
        float cross = horizontal ? y - config.getPaddingTop() : x - config.getPaddingLeft();

        int step = getItemSize(config) + config.getPadding();
        int length = step * config.getCount() - config.getPadding();
        if (main < 0 || main >= length || cross < 0 || cross >= 2 * getCrossCoordinate(config)) {
            return -1;
        }
        return (int) (main / step);
    }

    private static int getItemSize(IndicatorConfig config) {
        return 2 * (config.getRadius() + config.getStroke());
    }

    private static int getMainCoordinate(IndicatorConfig config, int position) {
        return config.getRadius() + config.getStroke() + position * (getItemSize(config) + config.getPadding());
    }

    // DROP doubles the cross-axis size, so its items sit twice as far in.
    private static int getCrossCoordinate(IndicatorConfig config) {
        int coordinate = config.getRadius() + config.getStroke();
        return config.getAnimationType() == IndicatorAnimationType.DROP ? 2 * coordinate : coordinate;
    }
}
