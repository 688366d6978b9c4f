// Stand-in for bigkoo pickerview 3.x (not served by any registry): a wheel drawn in code. It shows
// its adapter's items around the current one (centre item in the centre colour, the others in the
// outer colour); a vertical drag or a tap on a neighbour changes the current index.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bigkoo.pickerview.adapter.WheelAdapter;

import java.util.Locale;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    @SuppressWarnings("rawtypes")
    private WheelAdapter mAdapter;
    private int mCurrentItem;
    private float mTextSize;
    private int mTextColorOut = 0xFFA8A8A8;
    private int mTextColorCenter = 0xFF2A2A2A;
    private boolean mIsOptions;
    private String mLabel;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final int mTouchSlop;
    private float mDownY;
    private int mDownItem;
    private boolean mMoved;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTextSize = 16 * mDensity;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressWarnings("rawtypes")
    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mCurrentItem = clamp(mCurrentItem);
        requestLayout();
        invalidate();
    }

    @SuppressWarnings("rawtypes")
    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * An index out of range is clamped to the first or last item. The wheel never wraps around, so
     * there is nothing here like the library's cyclic mode.
     */
    public void setCurrentItem(int currentItem) {
        mCurrentItem = clamp(currentItem);
        invalidate();
    }

    public int getCurrentItem() {
        return clamp(mCurrentItem);
    }

    /** size in dp, as the library takes it. */
    public void setTextSize(float size) {
        if (size > 0) {
            mTextSize = size * mDensity;
            requestLayout();
            invalidate();
        }
    }

    public void setTextColorOut(int textColorOut) {
        mTextColorOut = textColorOut;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        mTextColorCenter = textColorCenter;
        invalidate();
    }

    /** Options wheels show their items as they are, without the label. */
    public void setIsOptions(boolean options) {
        mIsOptions = options;
        invalidate();
    }

    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int clamp(int index) {
        int count = count();
        if (count == 0) {
            return 0;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    private String textAt(int index) {
        Object item = mAdapter.getItem(index);
        String text;
        if (item instanceof Integer) {
            text = String.format(Locale.getDefault(), "%02d", (Integer) item);
        } else {
            text = String.valueOf(item);
        }
        if (!mIsOptions && mLabel != null) {
            text += mLabel;
        }
        return text;
    }

    private float itemHeight() {
        return mTextSize * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mPaint.setTextSize(mTextSize);
        float maxWidth = 0;
        for (int i = 0; i < count(); i++) {
            maxWidth = Math.max(maxWidth, mPaint.measureText(textAt(i)));
        }
        int width = (int) (maxWidth + getPaddingLeft() + getPaddingRight() + 2 * mTextSize);
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        if (count == 0) {
            return;
        }
        mPaint.setTextSize(mTextSize);
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float baseline = -(mPaint.ascent() + mPaint.descent()) / 2f;
        mPaint.setColor(0xFFD5D5D5);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, mPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, mPaint);
        int current = getCurrentItem();
        int half = VISIBLE_ITEMS / 2;
        for (int offset = -half; offset <= half; offset++) {
            int index = current + offset;
            if (index < 0 || index >= count) {
                continue;
            }
            String text = textAt(index);
            mPaint.setColor(offset == 0 ? mTextColorCenter : mTextColorOut);
            float x = (getWidth() - mPaint.measureText(text)) / 2f;
            canvas.drawText(text, x, centerY + offset * itemHeight + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDownItem = getCurrentItem();
                mMoved = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = mDownY - event.getY();
                if (Math.abs(dy) > mTouchSlop) {
                    mMoved = true;
                }
                if (mMoved) {
                    // Dragging jumps straight to the row under the finger, with no fling or settle
                    // animation. The library's wheel keeps scrolling with momentum after release
                    // and then snaps to an item.
                    setCurrentItem(mDownItem + Math.round(dy / itemHeight()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    // A tap on a neighbouring row makes it the current item.
                    int offset = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                    setCurrentItem(getCurrentItem() + offset);
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }
}
