/*
 * Cycles through a list of tips, showing one every 3 seconds. setTipList shows the first tip at
 * once and restarts the loop, and detaching the view stops it.
 */
package com.cy.cyphonecoverapp.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

/**
 * 轮播提示文字: 依次显示提示, 到最后一条后从头再来
 */
public class LooperTextView extends TextView {
    private static final long INTERVAL_MS = 3000;
    private List<String> tipList;
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            setText(tipList.get(index));
            // Advances after showing and wraps with modulo, so three tips show in the order 0, 1,
            // 2, 0. The list must not be empty, since get(0) throws on an empty list.
            index = (index + 1) % tipList.size();
            postDelayed(this, INTERVAL_MS);
        }
    };

    public LooperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTipList(List<String> tipList) {
        this.tipList = tipList;
        index = 0;
        // Cancels any pending step, so a new list does not leave two loops running.
        removeCallbacks(next);
        next.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
