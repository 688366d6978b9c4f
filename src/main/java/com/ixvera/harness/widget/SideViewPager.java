/*
 * A ViewPager that tells a listener when the user drags past its first or last page.
 * dispatchTouchEvent records where a touch went down, and onTouchEvent compares that with the lift
 * position against a pixel threshold, 200 by default. setCurrentItem jumps without animation when
 * targeting either end page.
 */
package com.ixvera.harness.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SideViewPager extends ViewPager {

    private onSideListener mOnSideListener;
    private int criticalValue = 200;
    private int startX;

    public SideViewPager(Context context) {
        this(context, null);
    }

    public SideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Captured here rather than in onTouchEvent because dispatch sees every down event,
            // even one a child page goes on to consume.
            startX = (int) ev.getX();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Requires an adapter to be set; a single page never triggers either side callback.
            int size = getAdapter().getCount();
            if (size == 1) {
                return super.onTouchEvent(ev);
            }
            // Example: down at x=600, up at x=350 on the last page gives 250 > 200, so onRightSide
            // fires.
            if (startX - ev.getX() > criticalValue && getCurrentItem() == size - 1) {
                if (null != mOnSideListener) {
                    mOnSideListener.onRightSide();
                }
            }
            // Mirror case: a rightward drag longer than the threshold while on the first page
            // fires onLeftSide.
            if (ev.getX() - startX > criticalValue && getCurrentItem() == 0) {
                if (null != mOnSideListener) {
                    mOnSideListener.onLeftSide();
                }
            }
        }
        return super.onTouchEvent(ev);
    }


    @Override
    public void setCurrentItem(int item) {
        // The first and last pages are shown instantly; any page in between scrolls with the
        // default animation.
        if (item == 0 || item == getAdapter().getCount() - 1) {
            super.setCurrentItem(item, false);
        } else {
            super.setCurrentItem(item);
        }
    }

    public void setOnSideListener(onSideListener onSideListener) {
        mOnSideListener = onSideListener;
    }

    public void setCriticalValue(int criticalValue) {
        this.criticalValue = criticalValue;
    }

    public interface onSideListener {
        void onRightSide();

        void onLeftSide();
    }

}
