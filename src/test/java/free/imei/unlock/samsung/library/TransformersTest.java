package free.imei.unlock.samsung.library;

import android.view.View;

import com.smarteist.autoimageslider.SliderPager;

import org.junit.Test;

import app.transition.RotateXPageTransformer;
import app.transition.RotateYPageTransformer;
import app.transition.ScalePageTransformer;
import free.imei.unlock.samsung.JobTestBase;

import static org.junit.Assert.assertEquals;

public class TransformersTest extends JobTestBase {

    private View page() {
        View page = new View(app);
        page.layout(0, 0, 100, 50);
        return page;
    }

    @Test
    public void rotateTransformersTurnTheCentredPageAndHideTheOthers() {
        for (boolean aroundX : new boolean[]{true, false}) {
            SliderPager.PageTransformer transformer = aroundX ? new RotateXPageTransformer() : new RotateYPageTransformer();
            View page = page();

            transformer.transformPage(page, -0.25f);
            assertEquals(25f, page.getTranslationX(), 1e-3);
            assertEquals(View.VISIBLE, page.getVisibility());
            assertEquals(1f, page.getAlpha(), 0);
            assertEquals(315f, aroundX ? page.getRotationX() : page.getRotationY(), 1e-3);
            assertEquals(0f, aroundX ? page.getRotationY() : page.getRotationX(), 0);

            transformer.transformPage(page, 0.75f);
            assertEquals(-75f, page.getTranslationX(), 1e-3);
            assertEquals(View.INVISIBLE, page.getVisibility());
            assertEquals(1f, page.getAlpha(), 0);
            assertEquals(-225f, aroundX ? page.getRotationX() : page.getRotationY(), 1e-3);

            transformer.transformPage(page, -1.5f);
            assertEquals(150f, page.getTranslationX(), 1e-3);
            assertEquals(View.INVISIBLE, page.getVisibility());
            assertEquals(0f, page.getAlpha(), 0);
            assertEquals(-225f, aroundX ? page.getRotationX() : page.getRotationY(), 1e-3);

            page.setAlpha(1);
            transformer.transformPage(page, 2f);
            assertEquals(0f, page.getAlpha(), 0);
        }
    }

    @Test
    public void scaleTransformerShrinksAndFadesWithinItsFloorsAndHidesPagesOutside() {
        ScalePageTransformer transformer = new ScalePageTransformer();
        View page = page();

        transformer.transformPage(page, -0.2f);
        assertEquals(0.8f, page.getScaleX(), 1e-4);
        assertEquals(0.8f, page.getScaleY(), 1e-4);
        assertEquals(0.8f, page.getAlpha(), 1e-4);

        transformer.transformPage(page, 0.9f);
        assertEquals(0.65f, page.getScaleX(), 1e-4);
        assertEquals(0.65f, page.getScaleY(), 1e-4);
        assertEquals(0.3f, page.getAlpha(), 1e-4);

        transformer.transformPage(page, -3f);
        assertEquals(0f, page.getAlpha(), 0);
        assertEquals(0.65f, page.getScaleX(), 1e-4);

        page.setAlpha(1);
        transformer.transformPage(page, 1.5f);
        assertEquals(0f, page.getAlpha(), 0);
        assertEquals(0f, page.getTranslationX(), 0);
    }
}
