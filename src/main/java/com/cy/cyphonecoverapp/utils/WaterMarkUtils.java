/*
 * Watermarks a bitmap in one of two ways: tiling a rotated, semi-transparent text string across a
 * mutable copy, or drawing a scaled-down watermark image over the source on a new canvas. Both
 * return a new bitmap, and the caller's bitmap is not drawn on.
 */
package com.cy.cyphonecoverapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

public class WaterMarkUtils {

    public static Bitmap drawTextToBitmap(Context context, Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        Bitmap.Config bitmapConfig = bitmap.getConfig();

        // getConfig can return null for some bitmap formats, so ARGB_8888 is used to give copy a
        // valid config.
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // The copy must be mutable because a Canvas can only draw into a mutable bitmap.
        bitmap = bitmap.copy(bitmapConfig, true);
        // An OutOfMemoryError while drawing is swallowed, and the copy is returned with whatever
        // was drawn so far.
        try {
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#FFB90F"));
            // Alpha 80 of 255 is about 31% opacity.
            paint.setAlpha(80);// 透明度
            paint.setAntiAlias(true);
            paint.setTextSize(DensityUtil.dp2px(context, 30));
            canvas.save();
            // The canvas turns -30 degrees around its top-left corner, so rows start above the top
            // (y = -30dp) and x starts at -0.58 × height; this lets the tilted rows still reach
            // the left and bottom edges.
            canvas.rotate(-30);//旋转角度
            float w2 = paint.measureText("蜂鸟数据恢复");
            int r = 0;
            for (int y = -DensityUtil.dp2px(context, 30); y <= h; y += DensityUtil.dp2px(context, 80)) {//横线
                // r++ % 2 shifts every other row right by one text width, and text repeats every
                // two widths, giving a staggered brick pattern.
                for (float x = h * -0.58f + r++ % 2 * w2; x < w; x += w2 * 2) {//竖线
                    canvas.drawText("蜂鸟数据恢复", x, y, paint);
                }
            }
            canvas.restore();
        } catch (OutOfMemoryError e) {
        }
        return bitmap;
    }

    /**
     * 生成水印图片
     */
    public static Bitmap createWaterMaskImage(Bitmap src, Bitmap watermark) {
        // A null src returns null, but a null watermark throws on getWidth.
        if (src == null) {
            return null;
        }
        int width = src.getWidth();
        int height = src.getHeight();
        int ww = watermark.getWidth();
        int wh = watermark.getHeight();
        //创建一个bitmap
        Bitmap newb = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444); //创建一个新的和SRC长度宽度一样的位图
        Canvas cv = new Canvas(newb);
        //draw src into
        cv.drawBitmap(src, 0, 0, null);
        Matrix matrix = new Matrix();
        matrix.postScale(0.1f, 0.1f);
        // After the watermark is scaled to 10%, x = width/2 − ww·0.05 centres it, since that is
        // half its scaled width, and y puts its bottom 3 px above the edge; for example, a
        // 1000×800 source and a 200×100 mark give a 20×10 mark at (490, 787).
        matrix.postTranslate((width / 2f) - (ww * 0.05f), height - (wh * 0.1f) - 3);
        //draw watermark into
        cv.drawBitmap(watermark, matrix, null);
        //save all clip
        cv.save(Canvas.ALL_SAVE_FLAG);//保存
        // Pairs with the save above, so the canvas matrix state is left unchanged.
        cv.restore();//恢复
        return newb;
    }
}
