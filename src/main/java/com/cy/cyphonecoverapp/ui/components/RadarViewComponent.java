/*
 * Draws a radar face of three evenly spaced rings and a filled 60° wedge pointing up. It animates
 * by rotating the whole view, not by redrawing. start() posts a runnable that adds 6° every 40 ms
 * and reposts itself until the view is detached.
 */
package com.cy.cyphonecoverapp.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫描中的雷达: 三个同心圆与一道扫描扇面, start() 后整个视图转动, 扇面随之扫过
 */
public class RadarViewComponent extends View {
    private static final long FRAME_MS = 40;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // 6° per 40 ms frame is 150° a second, so one full turn takes 2.4 s. The % 360 keeps
            // the rotation value from growing without bound.
            setRotation((getRotation() + 6) % 360);
            postDelayed(this, FRAME_MS);
        }
    };

    public RadarViewComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Removing first means a second start() call does not queue a second loop, which would
        // double the speed.
        removeCallbacks(turn);
        postDelayed(turn, FRAME_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#0DBBE0"));
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, radius * i / 3, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#660DBBE0"));
        canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, -90, 60, true, mPaint);
    }
}
