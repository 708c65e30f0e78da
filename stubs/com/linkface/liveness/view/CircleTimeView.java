// Stand-in for the Linkface liveness SDK (com.linkface.liveness.view.CircleTimeView): a ring that shows the seconds left for the current motion.
package com.linkface.liveness.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleTimeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int totalSeconds = 1;
    private int seconds;

    public CircleTimeView(Context context) {
        super(context);
    }

    public CircleTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(int seconds, int totalSeconds) {
        this.seconds = seconds;
        this.totalSeconds = Math.max(1, totalSeconds);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.max(2f, getWidth() / 12f);
        RectF oval = new RectF(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(oval, paint);
        paint.setColor(Color.parseColor("#FF5C8A"));
        canvas.drawArc(oval, -90, 360f * seconds / totalSeconds, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getHeight() / 3f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(seconds), getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3f, paint);
    }
}
