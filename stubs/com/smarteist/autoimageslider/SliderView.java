// Stand-in for the autoimageslider library's SliderView: a FrameLayout that shows the adapter's pages one at a
// time and, while auto cycle is on, moves to the next page every scrollTimeInSec seconds.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {

    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cycle = this::showNextPage;
    private SliderViewAdapter<?> adapter;
    private int currentPage;
    private int scrollTimeInSec = 2;
    private boolean autoCycle;
    private int autoCycleDirection = AUTO_CYCLE_DIRECTION_RIGHT;

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    public void setSliderAdapter(SliderViewAdapter<?> sliderAdapter) {
        adapter = sliderAdapter;
        setCurrentPagePosition(0);
    }

    public void setCurrentPagePosition(int position) {
        currentPage = position;
        removeAllViews();
        if (adapter != null && position >= 0 && position < adapter.getCount()) {
            addView(createPage(adapter, position));
        }
    }

    public int getCurrentPagePosition() {
        return currentPage;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void setAutoCycle(boolean enabled) {
        autoCycle = enabled;
        if (!enabled) {
            handler.removeCallbacks(cycle);
        }
    }

    public void startAutoCycle() {
        handler.removeCallbacks(cycle);
        if (autoCycle) {
            handler.postDelayed(cycle, scrollTimeInSec * 1000L);
        }
    }

    private void showNextPage() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 0) {
            int step = autoCycleDirection == AUTO_CYCLE_DIRECTION_RIGHT ? 1 : -1;
            setCurrentPagePosition(Math.floorMod(currentPage + step, count));
        }
        startAutoCycle();
    }

    private <VH extends SliderViewAdapter.ViewHolder> View createPage(SliderViewAdapter<VH> pageAdapter, int position) {
        VH holder = pageAdapter.onCreateViewHolder(this);
        pageAdapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }
}
