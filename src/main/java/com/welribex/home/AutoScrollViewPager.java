/*
 * Auto paging runs on a Handler bound to the thread that creates the view. Each run of scrollTask
 * turns one page and posts itself again, and stopAutoScroll removes the pending post. At
 * construction, the pager's internal scroller is swapped by reflection for a ScaledScroller, whose
 * scale factor is raised only during an auto turn. dispatchTouchEvent pauses and resumes the loop
 * through the stoppedByTouch flag. Setters take effect from the next turn; setInterval does not
 * move a turn that is already posted.
 */
package com.welribex.home;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

/**
 * A ViewPager that turns to the next page by itself every interval while started. Auto scrolls
 * run through a ScaledScroller, so they take the duration factor times as long as a swipe.
 */
public class AutoScrollViewPager extends ViewPager {

    // Direction values for setDirection: 0 turns back, 1 turns forward.
    private static final int LEFT = 0;

    private final Handler handler = new Handler();
    private final Runnable scrollTask = this::onScrollTime;
    private ScaledScroller scroller;

    private long interval = 1500;
    /**
     * Any value other than LEFT (0) turns forward.
     */
    private int direction = 1;
    private boolean cycle = true;
    private boolean stopScrollWhenTouch = true;
    /**
     * At 1 an auto turn takes the normal duration; at 2 it takes twice as long.
     */
    private double autoScrollDurationFactor = 1D;
    /**
     * True while started; on touch down it decides whether the touch paused a running scroll.
     */
    private boolean autoScroll;
    /**
     * Set only when a touch stopped a running scroll, so lifting the finger restarts only what the
     * touch stopped, never a scroll stopped by code.
     */
    private boolean stoppedByTouch;

    public AutoScrollViewPager(Context context) {
        super(context);
        useScaledScroller();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        useScaledScroller();
    }

    /**
     * Starts turning pages; the first turn comes one interval from now.
     */
    public void startAutoScroll() {
        autoScroll = true;
        // scheduleScroll removes any pending post first, so calling start twice does not double
        // the paging rate.
        scheduleScroll(interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * With cycle on, a turn past the last page goes to the first, and back past the first goes to
     * the last; with it off, the pager stays at the end.
     */
    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    /**
     * With this on, a touch stops the auto scroll and lifting the finger starts it again.
     */
    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public void setAutoScrollDurationFactor(double autoScrollDurationFactor) {
        this.autoScrollDurationFactor = autoScrollDurationFactor;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stopScrollWhenTouch) {
            int action = ev.getActionMasked();
            // The event still goes on to ViewPager below; pausing does not consume it.
            if (action == MotionEvent.ACTION_DOWN && autoScroll) {
                stoppedByTouch = true;
                stopAutoScroll();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && stoppedByTouch) {
                stoppedByTouch = false;
                startAutoScroll();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void onScrollTime() {
        // Only this turn is slowed down; swipes keep the normal duration.
        scroller.setScaleFactor(autoScrollDurationFactor);
        scrollOnce();
        scroller.setScaleFactor(1D);
        // The next interval starts once this turn has finished.
        scheduleScroll(interval + scroller.getDuration());
    }

    private void scheduleScroll(long delay) {
        // Removing first keeps at most one scrollTask pending.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, delay);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        // With no adapter or only one page there is nothing to turn to, but onScrollTime still
        // posts again, so paging begins once pages arrive.
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        int count = adapter.getCount();
        // With 4 pages at item 3 going forward, next is 4 == count, so cycle jumps to 0 without
        // animation. At item 0 going back, next is -1 and cycle jumps to 3. Only steps inside the
        // range animate.
        int next = direction == LEFT ? getCurrentItem() - 1 : getCurrentItem() + 1;
        if (next < 0) {
            if (cycle) {
                setCurrentItem(count - 1, false);
            }
        } else if (next == count) {
            if (cycle) {
                setCurrentItem(0, false);
            }
        } else {
            setCurrentItem(next, true);
        }
    }

    /**
     * ViewPager keeps its Scroller in the private field mScroller and its interpolator in the
     * static field sInterpolator; the ScaledScroller takes that interpolator so only the duration
     * changes.
     */
    private void useScaledScroller() {
        try {
            // getDeclaredField looks only at ViewPager's own fields; if either name is missing,
            // construction fails with IllegalStateException.
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            // get(null) reads the static field.
            scroller = new ScaledScroller(getContext(), (Interpolator) interpolatorField.get(null));
            // The swap happens in the constructor, before any scroll, so every scroll, swipes
            // included, runs through the ScaledScroller.
            scrollerField.set(this, scroller);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException("ViewPager has no scroller to replace", e);
        }
    }
}
