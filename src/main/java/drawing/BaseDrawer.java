package drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.data.Orientation;

import animation.AnimationValue;
import model.IndicatorConfig;

/**
 * Draws one indicator item, set up with setup(), either plainly or at a frame of its animation.
 * The item being selected takes the plain animation values and any other selected item the
 * reverse ones.
 */
public class BaseDrawer {

    private final IndicatorConfig config;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int position;
    private int x;
    private int y;

    public BaseDrawer(IndicatorConfig config) {
        this.config = config;
    }

    public void setup(int position, int x, int y) {
        this.position = position;
        this.x = x;
        this.y = y;
    }

    public void drawBasic(Canvas canvas, boolean selected) {
        int stroke = config.getStroke();
        if (!selected && config.getAnimationType() == IndicatorAnimationType.FILL && stroke > 0) {
            drawRing(canvas, config.getRadius(), stroke, config.getUnselectedColor());
        } else {
            drawCircle(canvas, x, y, config.getRadius(), selected ? config.getSelectedColor() : config.getUnselectedColor());
        }
    }

    public void drawColor(Canvas canvas, AnimationValue value) {
        drawCircle(canvas, x, y, config.getRadius(), isTarget() ? value.color : value.colorReverse);
    }

    public void drawScale(Canvas canvas, AnimationValue value) {
        drawScaled(canvas, value);
    }

    public void drawScaleDown(Canvas canvas, AnimationValue value) {
        drawScaled(canvas, value);
    }

    public void drawWorm(Canvas canvas, AnimationValue value) {
        drawWormRect(canvas, value, config.getRadius());
    }

    public void drawThinWorm(Canvas canvas, AnimationValue value) {
        drawWormRect(canvas, value, config.getRadius() / 2f);
    }

    public void drawSlide(Canvas canvas, AnimationValue value) {
        drawCircle(canvas, x, y, config.getRadius(), config.getUnselectedColor());
        drawAlongMainAxis(canvas, value.coordinate, config.getRadius(), config.getSelectedColor());
    }

    public void drawFill(Canvas canvas, AnimationValue value) {
        if (isTarget()) {
            drawRing(canvas, value.radius, value.stroke, value.color);
        } else {
            drawRing(canvas, value.radiusReverse, value.strokeReverse, value.colorReverse);
        }
    }

    public void drawDrop(Canvas canvas, AnimationValue value) {
        drawCircle(canvas, x, y, config.getRadius(), config.getUnselectedColor());
        if (isHorizontal()) {
            drawCircle(canvas, value.coordinate, value.crossCoordinate, value.radius, config.getSelectedColor());
        } else {
            drawCircle(canvas, value.crossCoordinate, value.coordinate, value.radius, config.getSelectedColor());
        }
    }

    public void drawSwap(Canvas canvas, AnimationValue value) {
        if (isTarget()) {
            drawAlongMainAxis(canvas, value.coordinate, config.getRadius(), config.getSelectedColor());
        } else {
            drawAlongMainAxis(canvas, value.coordinateReverse, config.getRadius(), config.getUnselectedColor());
        }
    }

    private void drawScaled(Canvas canvas, AnimationValue value) {
        if (isTarget()) {
            drawCircle(canvas, x, y, value.radius, value.color);
        } else {
            drawCircle(canvas, x, y, value.radiusReverse, value.colorReverse);
        }
    }

    // The worm is drawn over this item's unselected circle, with rounded ends of the given half-thickness.
    private void drawWormRect(Canvas canvas, AnimationValue value, float halfThickness) {
        drawCircle(canvas, x, y, config.getRadius(), config.getUnselectedColor());
        if (isHorizontal()) {
            rect.set(value.rectStart, y - halfThickness, value.rectEnd, y + halfThickness);
        } else {
            rect.set(x - halfThickness, value.rectStart, x + halfThickness, value.rectEnd);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(config.getSelectedColor());
        canvas.drawRoundRect(rect, halfThickness, halfThickness, paint);
    }

    private void drawAlongMainAxis(Canvas canvas, int coordinate, float radius, int color) {
        if (isHorizontal()) {
            drawCircle(canvas, coordinate, y, radius, color);
        } else {
            drawCircle(canvas, x, coordinate, radius, color);
        }
    }

    private void drawCircle(Canvas canvas, float cx, float cy, float radius, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawCircle(cx, cy, radius, paint);
    }

    private void drawRing(Canvas canvas, float radius, float stroke, int color) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(color);
        canvas.drawCircle(x, y, radius, paint);
    }

    private boolean isHorizontal() {
        return config.getOrientation() == Orientation.HORIZONTAL;
    }

    // The item being selected: the drawer treats the selecting one as selected, or the selected one under RTL.
    private boolean isTarget() {
        return position == (config.isRtlEnabled() ? config.getSelectedPosition() : config.getSelectingPosition());
    }
}
