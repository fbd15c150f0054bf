package app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.smarteist.autoimageslider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTrace;

import java.util.Arrays;
import java.util.Set;

import app.indicator.AttributeParser;
import app.indicator.IndicatorDrawer;
import app.indicator.IndicatorMeasurer;
import app.registrar.TraceComponentRegistrar;
import app.transition.RotateXPageTransformer;
import app.transition.RotateYPageTransformer;
import app.transition.ScalePageTransformer;
import model.IndicatorConfig;

/**
 * Uses the page transformers, the page indicator and the trace registrar as a caller would and prints what each
 * produced (see README): mvn -q test -Dtest=LibraryExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryExample {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();

        View page = new View(context);
        page.layout(0, 0, 200, 100);
        new RotateXPageTransformer().transformPage(page, -0.25f);
        System.out.printf("RotateX at -0.25: translationX=%.0f rotationX=%.0f visible=%b alpha=%.1f%n",
                page.getTranslationX(), page.getRotationX(), page.getVisibility() == View.VISIBLE, page.getAlpha());
        new RotateYPageTransformer().transformPage(page, 0.75f);
        System.out.printf("RotateY at 0.75: translationX=%.0f rotationY=%.0f visible=%b alpha=%.1f%n",
                page.getTranslationX(), page.getRotationY(), page.getVisibility() == View.VISIBLE, page.getAlpha());
        new ScalePageTransformer().transformPage(page, 0.5f);
        System.out.printf("Scale at 0.5: scale=%.2f alpha=%.2f%n", page.getScaleX(), page.getAlpha());
        new ScalePageTransformer().transformPage(page, 1.5f);
        System.out.printf("Scale at 1.5: alpha=%.1f%n", page.getAlpha());

        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.piv_count, "4").addAttribute(R.attr.piv_select, "9")
                .addAttribute(R.attr.piv_animationType, "fill").addAttribute(R.attr.piv_scaleFactor, "2")
                .addAttribute(R.attr.piv_selectedColor, "#ff0000").addAttribute(R.attr.piv_unselectedColor, "#0000ff")
                .build();
        IndicatorConfig config = new IndicatorConfig();
        new AttributeParser(config).readAttributes(context, attrs);
        System.out.printf("Indicator parsed: count=%d selected=%d radius=%d stroke=%d scale=%.1f animation=%s%n",
                config.getCount(), config.getSelectedPosition(), config.getRadius(), config.getStroke(),
                config.getScaleFactor(), config.getAnimationType());
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        Pair<Integer, Integer> size = new IndicatorMeasurer().measure(config, unspecified, unspecified);
        System.out.println("Indicator measured: " + size.first + " x " + size.second);

        Bitmap bitmap = Bitmap.createBitmap(size.first, size.second, Bitmap.Config.ARGB_8888);
        IndicatorDrawer drawer = new IndicatorDrawer(config);
        drawer.draw(new Canvas(bitmap));
        System.out.println("Indicator drawn (# selected colour, o unselected colour):");
        for (int y = 0; y < bitmap.getHeight(); y++) {
            StringBuilder row = new StringBuilder();
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixel = bitmap.getPixel(x, y);
                row.append(Color.alpha(pixel) == 0 ? '.' : Color.red(pixel) > Color.blue(pixel) ? '#' : 'o');
            }
            System.out.println("  " + row);
        }
        drawer.setListener(position -> System.out.println("Indicator tapped: item " + position));
        drawer.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 29, 7, 0));
        drawer.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 29, 7, 0));

        ComponentRegistrar registrar = () -> Arrays.asList(
                Component.builder(String.class).name("greeting").factory(c -> "hello").build(),
                Component.of(42, Integer.class));
        ComponentContainer container = new ComponentContainer() {
            @Override
            public <T> Provider<T> getProvider(Qualified<T> anInterface) {
                return null;
            }

            @Override
            public <T> Deferred<T> getDeferred(Qualified<T> anInterface) {
                return null;
            }

            @Override
            public <T> Provider<Set<T>> setOfProvider(Qualified<T> anInterface) {
                return null;
            }
        };
        for (Component<?> component : new TraceComponentRegistrar().processRegistrar(registrar)) {
            System.out.println("Registrar component " + component.getName() + " created "
                    + component.getFactory().create(container));
        }
        System.out.println("Trace sections opened and closed: " + ShadowTrace.getPreviousSections()
                + ", still open: " + ShadowTrace.getCurrentSections());
    }
}
