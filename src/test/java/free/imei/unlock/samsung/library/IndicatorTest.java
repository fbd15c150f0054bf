package free.imei.unlock.samsung.library;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View.MeasureSpec;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.AttributeSetBuilder;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import animation.AnimationValue;
import app.indicator.AttributeParser;
import app.indicator.IndicatorDrawer;
import app.indicator.IndicatorMeasurer;
import free.imei.unlock.samsung.JobTestBase;
import model.IndicatorConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IndicatorTest extends JobTestBase {
    private static final int UNSPECIFIED = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

    /** Pairs of attribute id and XML value. */
    private IndicatorConfig parse(Object... attributes) {
        AttributeSetBuilder set = Robolectric.buildAttributeSet();
        for (int i = 0; i < attributes.length; i += 2) {
            set.addAttribute((Integer) attributes[i], (String) attributes[i + 1]);
        }
        IndicatorConfig config = new IndicatorConfig();
        new AttributeParser(config).readAttributes(app, set.build());
        return config;
    }

    private static void assertSize(int width, int height, Pair<Integer, Integer> size) {
        assertEquals(width + "x" + height, size.first + "x" + size.second);
    }

    private static Bitmap draw(IndicatorDrawer drawer) {
        Bitmap bitmap = Bitmap.createBitmap(58, 13, Bitmap.Config.ARGB_8888);
        drawer.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    @Test
    public void parsedIndicatorIsMeasuredDrawnAndTapped() {
        IndicatorConfig config = parse(R.attr.piv_animationType, "fill", R.attr.piv_select, "2",
                R.attr.piv_selectedColor, "#ff0000", R.attr.piv_unselectedColor, "#0000ff");
        assertSize(58, 13, new IndicatorMeasurer().measure(config, UNSPECIFIED, UNSPECIFIED));

        // Items sit at x 7, 29 and 51: the selected one is a filled disc, the others hollow rings.
        IndicatorDrawer drawer = new IndicatorDrawer(config);
        Bitmap bitmap = draw(drawer);
        assertEquals(Color.RED, bitmap.getPixel(51, 7));
        assertEquals(0, bitmap.getPixel(7, 7));
        assertEquals(0, bitmap.getPixel(29, 7));
        int ring = bitmap.getPixel(7, 1);
        assertTrue(Color.alpha(ring) > 0 && Color.blue(ring) > 0 && Color.red(ring) == 0);

        // With an animation value the selected item takes its ring; null goes back to the plain disc.
        AnimationValue value = new AnimationValue();
        value.radius = 4;
        value.stroke = 2;
        value.color = Color.GREEN;
        drawer.setAnimationValue(value);
        bitmap = draw(drawer);
        assertEquals(0, bitmap.getPixel(51, 7));
        assertEquals(Color.GREEN, bitmap.getPixel(54, 7));
        drawer.setAnimationValue(null);
        assertEquals(Color.RED, draw(drawer).getPixel(51, 7));

        List<Integer> taps = new ArrayList<>();
        drawer.onTouchEvent(touch(MotionEvent.ACTION_UP, 51, 7));
        drawer.setListener(taps::add);
        drawer.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 29, 7));
        drawer.onTouchEvent(touch(MotionEvent.ACTION_UP, 51, 7));
        drawer.onTouchEvent(touch(MotionEvent.ACTION_UP, 60, 7));
        drawer.onTouchEvent(null);
        assertEquals(Collections.singletonList(2), taps);
    }

    @Test
    public void attributesFallBackToDefaultsAndAreClamped() {
        IndicatorConfig config = parse();
        assertEquals(3, config.getCount());
        assertEquals(0, config.getSelectedPosition());
        assertEquals(6, config.getRadius());
        assertEquals(8, config.getPadding());
        assertEquals(0, config.getStroke());
        assertEquals(0.7f, config.getScaleFactor(), 1e-6);
        assertEquals(IndicatorAnimationType.NONE, config.getAnimationType());
        assertEquals(0x33ffffff, config.getUnselectedColor());
        assertEquals(Color.WHITE, config.getSelectedColor());

        config = parse(R.attr.piv_count, "-1", R.attr.piv_select, "7", R.attr.piv_scaleFactor, "0.1",
                R.attr.piv_animationType, "fill", R.attr.piv_radius, "6px", R.attr.piv_strokeWidth, "10px");
        assertEquals(3, config.getCount());
        assertEquals(2, config.getSelectedPosition());
        assertEquals(0.3f, config.getScaleFactor(), 1e-6);
        assertEquals(6, config.getStroke());

        // With no items only the lower bound holds; a stroke outside FILL is dropped.
        config = parse(R.attr.piv_count, "0", R.attr.piv_select, "5", R.attr.piv_scaleFactor, "1.5",
                R.attr.piv_animationType, "worm", R.attr.piv_strokeWidth, "3px");
        assertEquals(5, config.getSelectedPosition());
        assertEquals(1f, config.getScaleFactor(), 1e-6);
        assertEquals(IndicatorAnimationType.WORM, config.getAnimationType());
        assertEquals(0, config.getStroke());

        assertEquals(0, parse(R.attr.piv_select, "-4").getSelectedPosition());
    }

    @Test
    public void measureFollowsOrientationDropAndTheParentsSpecs() {
        IndicatorMeasurer measurer = new IndicatorMeasurer();
        IndicatorConfig fill = parse(R.attr.piv_animationType, "fill");
        assertSize(100, 10, measurer.measure(fill,
                MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(10, MeasureSpec.EXACTLY)));
        assertSize(40, 13, measurer.measure(fill,
                MeasureSpec.makeMeasureSpec(40, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(50, MeasureSpec.AT_MOST)));
        assertSize(13, 58, measurer.measure(parse(R.attr.piv_animationType, "fill", R.attr.piv_orientation, "vertical"),
                UNSPECIFIED, UNSPECIFIED));
        // DROP has no stroke: 3 items of 12 with gaps of 8, and twice 12 across.
        assertSize(52, 24, measurer.measure(parse(R.attr.piv_animationType, "drop"), UNSPECIFIED, UNSPECIFIED));
        assertSize(24, 52, measurer.measure(parse(R.attr.piv_animationType, "drop", R.attr.piv_orientation, "vertical"),
                UNSPECIFIED, UNSPECIFIED));
        assertSize(0, 0, measurer.measure(parse(R.attr.piv_count, "0"), UNSPECIFIED, UNSPECIFIED));
    }
}
