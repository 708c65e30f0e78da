/*
 * Captures a finger-drawn signature in an off-screen bitmap and exports it as Base64 on a white
 * background. onSizeChanged creates the bitmap and its canvas, so they exist only after the view
 * has been given a size. Each stroke is built as a Path while the finger moves, drawn live by
 * onDraw on top of the bitmap, and written into the bitmap when the finger lifts. getTouched
 * reports whether any move has happened since the last resize or clear, so callers can tell a
 * blank pad from a signed one.
 */
package com.ixnelia.beauty.module.cosmetology.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.util.DensityUtil;
import com.ixnelia.beauty.util.ImageFileUtils;

public class AutographView extends View {

    private Context context;
    private Canvas canvas;
    private Bitmap bitmap;
    private final Paint paint = new Paint();
    private final Path path = new Path();
    private float lastX, lastY;
    private int paintWidth;
    private boolean touched = false;
    private int backColor;
    private int penColor;


    public AutographView(Context context) {
        super(context);
        init(context);
    }

    public AutographView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutographView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        // Defaults are a transparent background, the c_222222 pen colour and a 4 dp stroke
        // converted to pixels for the screen density.
        backColor = this.context.getResources().getColor(R.color.transparent);
        penColor = this.context.getResources().getColor(R.color.c_222222);
        paintWidth = DensityUtil.dp2px(this.context, 4.0F);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(paintWidth);
        paint.setColor(penColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A resize replaces the bitmap, so strokes drawn before it are lost and touched is reset.
        bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        canvas.drawColor(backColor);
        touched = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // touched is set only on a move, so a tap with no motion leaves getTouched()
                // false.
                touched = true;
                onTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
                // Writing the finished path into the bitmap and then resetting it means the live
                // path only ever holds the current stroke.
                canvas.drawPath(path, paint);
                path.reset();
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.drawPath(path, paint);
    }

    private void onTouchDown(MotionEvent event) {
        path.reset();
        final float x = event.getX();
        final float y = event.getY();
        lastX = x;
        lastY = y;
        path.moveTo(lastX, lastY);
    }


    private void onTouchMove(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();

        final float previousX = lastX;
        final float previousY = lastY;

        final float dx = Math.abs(x - previousX);
        final float dy = Math.abs(y - previousY);

        // 移动距离足够时以二次贝塞尔曲线平滑连接
        if (dx >= 3 || dy >= 3) {
            // The previous point becomes the control point and the midpoint becomes the end point.
            // From a last point of (10,10) to (12,14), the curve ends at (11,12). Moves under 3 px
            // on both axes are skipped and do not update the last point.
            final float cX = (x + previousX) / 2;
            final float cY = (y + previousY) / 2;
            path.quadTo(previousX, previousY, cX, cY);
            lastX = x;
            lastY = y;
        }
    }

    /**
     * 清除画板
     */
    public void clear() {
        if (canvas != null) {
            touched = false;
            paint.setColor(penColor);
            // CLEAR mode wipes the bitmap to fully transparent pixels, whatever backColor holds.
            canvas.drawColor(backColor, PorterDuff.Mode.CLEAR);
            paint.setColor(penColor);
            invalidate();
        }
    }

    /**
     * 将bitmap 转为为 Base64 字符串
     */
    public String getBitmapBase64() {
        return ImageFileUtils.bitmapToBase64(withWhiteBackground(bitmap));
    }

    /**
     * Makes a new bitmap of the same size and config, fills it white, then draws the original over
     * it, so transparent areas export as white. The original bitmap is not modified.
     */
    public Bitmap withWhiteBackground(Bitmap original) {
        Paint paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.white));
        Bitmap blackBackground = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());
        Canvas canvas = new Canvas(blackBackground);
        canvas.drawRect(0, 0, original.getWidth(), original.getHeight(), paint);
        canvas.drawBitmap(original, 0, 0, paint);
        return blackBackground;
    }

    public void setPaintWidth(int paintWidth) {
        if (paintWidth <= 0) {
            // A width of zero or less is replaced by 10 px.
            paintWidth = 10;
        }
        this.paintWidth = paintWidth;
        paint.setStrokeWidth(this.paintWidth);
    }

    public void setBackColor(int backColor) {
        // Used only when onSizeChanged fills a new bitmap, so the current bitmap keeps its colour.
        this.backColor = backColor;
    }

    public void setPenColor(int penColor) {
        this.penColor = penColor;
        paint.setColor(penColor);
    }


    public boolean getTouched() {
        return touched;
    }
}
