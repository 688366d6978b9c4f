package com.ixvera.harness.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of text that scrolls from right to left without end. Each string is drawn in the
 * colour whose resource id sits at the same index; a missing colour entry uses the last one.
 */
public class MarqueeView extends View {
    /**
     * Pixels moved per drawn frame.
     */
    private static final float SPEED = 2f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> mTexts = new ArrayList<>();
    private final List<Integer> mColors = new ArrayList<>();
    private float mOffset;
    private float mTotalWidth;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    /**
     * Replaces the texts and starts scrolling from the right edge.
     *
     * @param texts        the strings, drawn one after another
     * @param colorResIds  colour resource ids, one per string
     */
    public void setDataAndScroll(List<String> texts, List<Integer> colorResIds) {
        mTexts.clear();
        mColors.clear();
        mTotalWidth = 0;
        if (texts != null) {
            for (int i = 0; i < texts.size(); i++) {
                String text = texts.get(i) == null ? "" : texts.get(i);
                mTexts.add(text);
                mTotalWidth += mPaint.measureText(text);
                int color = 0xFF333333;
                if (colorResIds != null && colorResIds.size() > 0) {
                    int res = colorResIds.get(Math.min(i, colorResIds.size() - 1));
                    color = ContextCompat.getColor(getContext(), res);
                }
                mColors.add(color);
            }
        }
        mOffset = getWidth();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw == 0) {
            mOffset = w;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTexts.isEmpty()) {
            return;
        }
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baseline = (getHeight() - (fm.descent - fm.ascent)) / 2f - fm.ascent;
        float x = getPaddingLeft() + mOffset;
        for (int i = 0; i < mTexts.size(); i++) {
            mPaint.setColor(mColors.get(i));
            canvas.drawText(mTexts.get(i), x, baseline, mPaint);
            x += mPaint.measureText(mTexts.get(i));
        }
        // Once the whole text has left on the left, it comes in again from the right edge.
        mOffset -= SPEED;
        if (mOffset < -mTotalWidth) {
            mOffset = getWidth();
        }
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
