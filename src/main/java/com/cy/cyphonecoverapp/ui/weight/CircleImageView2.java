/*
 * Clips the ImageView's normal drawing to the circle inscribed in its bounds, so the image shows
 * only inside that circle.
 */
package com.cy.cyphonecoverapp.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片: 只在内切圆内画出图片
 */
public class CircleImageView2 extends ImageView {
    private final Path circle = new Path();

    public CircleImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw, so it follows any change in the view's size.
        circle.reset();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restore limit the clip to this draw. Without restore, the clip would stay on
        // the canvas for whatever draws next.
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
    }
}
