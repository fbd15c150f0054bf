// Stand-in for the willy RatingBar library's BaseRatingBar: five stars drawn as circles, set by touch.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BaseRatingBar extends View {
    private static final int NUM_STARS = 5;
    private final Paint filled = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint empty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float starSize;
    private float rating;
    private OnRatingChangeListener listener;

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = 40 * getResources().getDisplayMetrics().density;
        filled.setColor(0xFFFFC107);
        empty.setColor(0xFF9E9E9E);
        empty.setStyle(Paint.Style.STROKE);
        empty.setStrokeWidth(starSize / 16);
    }

    public float getRating() {
        return rating;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (NUM_STARS * starSize) + getPaddingLeft() + getPaddingRight();
        int h = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + starSize / 2;
        for (int i = 0; i < NUM_STARS; i++) {
            float cx = getPaddingLeft() + starSize * i + starSize / 2;
            canvas.drawCircle(cx, cy, starSize * 0.4f, i < rating ? filled : empty);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float x = event.getX() - getPaddingLeft();
        float newRating = x < 0 ? 0 : Math.min(NUM_STARS, (int) (x / starSize) + 1);
        if (newRating != rating) {
            rating = newRating;
            invalidate();
            if (listener != null) {
                listener.onRatingChange(this, rating, true);
            }
        }
        return true;
    }
}
