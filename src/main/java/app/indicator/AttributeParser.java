/*
 * Reads the indicator's XML attributes into an IndicatorConfig, filling defaults and clamping
 * out-of-range values before anything measures or draws with them. readAttributes opens one
 * styled-attribute array, passes it through four readers in a fixed order, then recycles it. The
 * order matters: readShapeAttrs tests the animation type that readAnimation has just stored, so
 * running it earlier would make it test whatever type the config held before. The readers return
 * nothing and write only into the config given to the constructor, so callers see the results
 * through that object.
 */
package app.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.data.Orientation;
import com.smarteist.autoimageslider.IndicatorView.draw.data.RtlMode;
import com.smarteist.autoimageslider.R;

import model.IndicatorConfig;
import util.DpConverter;

public class AttributeParser {
    /**
     * The constructor stores the given object itself, so every setter call below changes the same
     * instance any other holder of that reference sees.
     */
    private IndicatorConfig config;

    public AttributeParser(IndicatorConfig newConfig) {
        config = newConfig;
    }

    public void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView, 0, 0);
        readPagerAttrs(array);
        readColors(array);
        readAnimation(array);
        readShapeAttrs(array);
        // Recycling must come after all four readers, because a TypedArray may not be read once it
        // has been recycled.
        array.recycle();
    }

    private void readPagerAttrs(TypedArray typedArray) {
        int viewPagerId = typedArray.getResourceId(R.styleable.PageIndicatorView_piv_viewPager, View.NO_ID);
        boolean autoVisibility = typedArray.getBoolean(R.styleable.PageIndicatorView_piv_autoVisibility, true);
        boolean dynamicCount = typedArray.getBoolean(R.styleable.PageIndicatorView_piv_dynamicCount, false);

        int count = typedArray.getInt(R.styleable.PageIndicatorView_piv_count, -1);
        // An absent count reads as -1 and becomes 3; an explicit 0 is kept, which makes the clamp
        // below skip its upper bound.
        count = count == -1 ? 3 : count;

        // keep the selected position inside [0, count - 1]
        int selectedPosition = typedArray.getInt(R.styleable.PageIndicatorView_piv_select, 0);
        selectedPosition = selectedPosition < 0 ? 0 : selectedPosition;
        // With count 0 the upper clamp is skipped, since max would be -1. Example: count 5 with
        // piv_select 9 gives 4, and piv_select -2 gives 0.
        if (count > 0) {
            int max = count - 1;
            selectedPosition = selectedPosition > max ? max : selectedPosition;
        }

        config.setViewPagerId(viewPagerId);
        config.setAutoVisibility(autoVisibility);
        config.setDynamicCount(dynamicCount);
        config.setCount(count);

        // All three positions start equal, so drawing, which highlights the last selected position
        // together with the selecting or selected one, shows exactly one highlighted item before
        // any page change.
        config.setSelectedPosition(selectedPosition);
        config.setSelectingPosition(selectedPosition);
        config.setLastSelectedPosition(selectedPosition);
    }

    private void readColors(TypedArray typedArray) {
        final int unselectedColor = typedArray.getColor(R.styleable.PageIndicatorView_piv_unselectedColor, Color.parseColor("#33ffffff"));
        final int selectedColor = typedArray.getColor(R.styleable.PageIndicatorView_piv_selectedColor, Color.parseColor("#ffffff"));

        config.setUnselectedColor(unselectedColor);
        config.setSelectedColor(selectedColor);
    }

    private void readAnimation(TypedArray typedArray) {
        boolean interactiveAnimation = typedArray.getBoolean(R.styleable.PageIndicatorView_piv_interactiveAnimation, false);
        int animationDuration = typedArray.getInt(R.styleable.PageIndicatorView_piv_animationDuration, 350);
        // A negative duration is raised to 0, so later code gets a non-negative value; 350 applies
        // only when the attribute is absent.
        animationDuration = animationDuration < 0 ? 0 : animationDuration;
        // The attribute is read as a plain int and mapped through parseAnimationType's own table;
        // numbers outside that table fall back to NONE.
        int animationTypeOrdinal = typedArray.getInt(R.styleable.PageIndicatorView_piv_animationType, IndicatorAnimationType.NONE.ordinal());
        IndicatorAnimationType animationType = parseAnimationType(animationTypeOrdinal);
        // The number read here is mapped by parseRtlMode's switch, not by the enum's ordinals.
        int rtlModeOrdinal = typedArray.getInt(R.styleable.PageIndicatorView_piv_rtl_mode, RtlMode.Off.ordinal());
        RtlMode rtlMode = parseRtlMode(rtlModeOrdinal);
        config.setAnimationDuration(animationDuration);
        config.setInteractiveAnimation(interactiveAnimation);
        config.setAnimationType(animationType);
        config.setRtlMode(rtlMode);
    }

    private void readShapeAttrs(TypedArray typedArray) {
        int orientationOrdinal = typedArray.getInt(R.styleable.PageIndicatorView_piv_orientation, Orientation.HORIZONTAL.ordinal());
        // Only 0 gives HORIZONTAL; any other number, including out-of-range ones, gives VERTICAL.
        Orientation orientation = orientationOrdinal == 0 ? Orientation.HORIZONTAL : Orientation.VERTICAL;
        // getDimension returns pixels as a float, and the cast truncates toward zero, so 6.9 px
        // becomes 6.
        int radius = (int) typedArray.getDimension(R.styleable.PageIndicatorView_piv_radius, DpConverter.dpToPx(6));
        radius = radius < 0 ? 0 : radius;
        int padding = (int) typedArray.getDimension(R.styleable.PageIndicatorView_piv_padding, DpConverter.dpToPx(8));
        padding = padding < 0 ? 0 : padding;
        float scaleFactor = typedArray.getFloat(R.styleable.PageIndicatorView_piv_scaleFactor, 0.7f);
        // Clamps to [0.3, 1]: 0.1 becomes 0.3, 1.5 becomes 1, and 0.7 stays.
        scaleFactor = scaleFactor < 0.3f ? 0.3f : scaleFactor > 1 ? 1 : scaleFactor;
        int strokeWidth = (int) typedArray.getDimension(R.styleable.PageIndicatorView_piv_strokeWidth, DpConverter.dpToPx(1));
        // A stroke wider than the radius is cut to it, e.g. radius 6 and stroke 10 give 6, before
        // the type check below can zero it.
        strokeWidth = strokeWidth > radius ? radius : strokeWidth;
        // only the fill animation uses a stroke
        if (config.getAnimationType() != IndicatorAnimationType.FILL) {
            strokeWidth = 0;
        }

        config.setRadius(radius);
        config.setOrientation(orientation);
        config.setPadding(padding);
        config.setScaleFactor(scaleFactor);
        config.setStroke(strokeWidth);
    }

    /**
     * Maps the XML number to an animation type case by case; any number outside 0 to 9 gives NONE.
     */
    private IndicatorAnimationType parseAnimationType(int index) {
        switch (index) {
            case 0:
                return IndicatorAnimationType.NONE;
            case 1:
                return IndicatorAnimationType.COLOR;
            case 2:
                return IndicatorAnimationType.SCALE;
            case 3:
                return IndicatorAnimationType.WORM;
            case 4:
                return IndicatorAnimationType.SLIDE;
            case 5:
                return IndicatorAnimationType.FILL;
            case 6:
                return IndicatorAnimationType.THIN_WORM;
            case 7:
                return IndicatorAnimationType.DROP;
            case 8:
                return IndicatorAnimationType.SWAP;
            case 9:
                return IndicatorAnimationType.SCALE_DOWN;
            default:
                return IndicatorAnimationType.NONE;
        }
    }

    /**
     * Public and static, so the mapping works without a parser instance; 0 is On, 1 is Off, and 2
     * or any other number is Auto.
     */
    public static RtlMode parseRtlMode(int index) {
        switch (index) {
            case 0:
                return RtlMode.On;

            case 1:
                return RtlMode.Off;

            case 2:
                return RtlMode.Auto;

            default:
                return RtlMode.Auto;
        }
    }
}
