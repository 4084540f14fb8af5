/*
 * Converts dp to pixels by screen density. Adding 0.5 before the int cast rounds the result, so
 * 2dp at density 1.75 gives 3.5 + 0.5 = 4.
 */
package com.cy.cyphonecoverapp.utils;

import android.content.Context;

public class DensityUtil {

    /**
     * dp 转 px, 四舍五入
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
