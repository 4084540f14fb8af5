/*
 * Custom-drawn round checkbox. A tap flips the state only while the view is enabled. setChecked
 * redraws and notifies the listener. onDraw paints either a filled circle with a white two-segment
 * tick or a grey ring.
 */
package com.cy.cyphonecoverapp.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.cy.cyphonecoverapp.utils.DensityUtil;

/**
 * 圆形复选框: 选中时为蓝底白勾, 未选中时为灰色圆圈; 可用时点击切换
 */
public class SmoothCheckBox extends View {
    private boolean mChecked;
    private OnCheckedChangeListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 2dp stroke width is the thickness of the tick and the ring, and also how far onDraw
        // insets the circle.
        mPaint.setStrokeWidth(DensityUtil.dp2px(context, 2));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEnabled()) {
                    setChecked(!mChecked);
                }
            }
        });
    }

    public void setChecked(boolean checked) {
        // Returning on an unchanged value means setChecked with the current state never redraws or
        // calls the listener. A listener can therefore call setChecked without looping.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        invalidate();
        if (mListener != null) {
            mListener.onCheckedChanged(this, checked);
        }
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Shrinking by the stroke width keeps the ring inside the view. For example, a 40px view
        // with a 4px stroke gets radius 20 − 4 = 16.
        float radius = Math.min(cx, cy) - mPaint.getStrokeWidth();
        if (mChecked) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.parseColor("#0DBBE0"));
            canvas.drawCircle(cx, cy, radius, mPaint);
            mPaint.setColor(Color.WHITE);
            // The tick runs from left of center down to a low point just left of center, then up
            // to the upper right, all scaled by radius.
            canvas.drawLine(cx - radius / 2, cy, cx - radius / 8, cy + radius / 3, mPaint);
            canvas.drawLine(cx - radius / 8, cy + radius / 3, cx + radius / 2, cy - radius / 3, mPaint);
        } else {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.parseColor("#BBBBBB"));
            canvas.drawCircle(cx, cy, radius, mPaint);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
