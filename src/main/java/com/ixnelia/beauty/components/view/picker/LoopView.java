/*
 * Vertical wheel of strings whose whole position is one scroll offset, totalScrollY. A drag moves
 * the offset directly and redraws, while a fling or a release asks scrollToItem to animate to an
 * item with a step task on a daemon Timer thread. The handler turns messages 1000, 2000 and 3000
 * into main-thread redraws, settling and notification. onDraw places each item relative to the
 * offset and paints the item nearest it in the centre colour.
 */
package com.ixnelia.beauty.components.view.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ixnelia.beauty.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 字符串滚轮：选中项画在中间两条线之间，拖动、甩动后停在最近的一项上并通知 listener。
 * totalScrollY 为 index * itemHeight 时第 index 项居中。
 */
public class LoopView extends View {

    // 1000 重绘，2000 停到最近的一项，3000 通知选中项
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 2000:
                    smoothScroll();
                    break;

                case 3000:
                    notifyItemSelected();
                    break;

                case 1000:
                    invalidate();
                    break;
            }
        }
    };
    /**
     * Pixels scrolled from item 0; a drag keeps the offset within 0 to (size - 1) * itemHeight.
     */
    int totalScrollY;
    OnItemSelectedListener listener;

    private List<String> items = new ArrayList<>();
    private int itemHeight;
    private float lastY;
    private Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint();
    private Timer timer;
    private TimerTask future;
    private GestureDetector gestureDetector;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        // Each row is twice the 18 sp text size, e.g. 54 px on a screen with density 1.5 and font
        // scale 1.0, where the text is 27 px.
        itemHeight = (int) (textSize * 2);
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(getResources().getColor(R.color.color_4A4A4A));
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(getResources().getColor(R.color.c_9B9B9B));
        linePaint.setColor(getResources().getColor(R.color.c_9B9B9B));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // 按速度多滚一段，再停在那里最近的一项上
                scrollToItem(Math.round((totalScrollY - velocityY * 0.2F) / itemHeight));
                return true;
            }
        });
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setCurrentItem(int position) {
        totalScrollY = position * itemHeight;
        invalidate();
    }

    public void refresh() {
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 没有选项时返回 -1
     */
    public int getSelectedItem() {
        if (items.isEmpty()) {
            return -1;
        }
        // Rounds to the nearest row, e.g. offset 80 with itemHeight 54 gives 1.48, which is item
        // 1; the clamp keeps an old offset inside a shorter list.
        int index = Math.round((float) totalScrollY / itemHeight);
        return Math.max(0, Math.min(items.size() - 1, index));
    }

    void cancelFuture() {
        if (future != null) {
            future.cancel();
            future = null;
        }
    }

    void smoothScroll() {
        scrollToItem(getSelectedItem());
    }

    void notifyItemSelected() {
        if (listener != null) {
            handler.post(new LoopViewSelectTask(this));
        }
    }

    /**
     * 由 LoopViewFlingTask 每 10 ms 走一步滚到 position 项，走完发 3000
     */
    private void scrollToItem(int position) {
        // Cancels the running step task first, so only the newest animation goes on moving the
        // offset.
        cancelFuture();
        // With an empty list the clamp gives 0, so the task scrolls back to offset 0.
        position = Math.max(0, Math.min(items.size() - 1, position));
        if (timer == null) {
            // A daemon timer, so its thread does not keep the process alive; it is created lazily
            // and reused for every animation until detach.
            timer = new Timer(true);
        }
        // The task gets the remaining distance, e.g. target item 3, itemHeight 54 and offset 150
        // give 162 - 150 = 12 px.
        future = new LoopViewFlingTask(this, position * itemHeight - totalScrollY);
        timer.schedule(future, 0, 10);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the task and the timer thread on detach; scrollToItem creates a new timer if the
        // view is used again.
        cancelFuture();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A recognised fling consumes its ACTION_UP, so that event does not reach the settle
        // branch below; onFling has already started its own animation.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                totalScrollY += (int) (lastY - event.getY());
                totalScrollY = Math.max(0, Math.min(Math.max(0, items.size() - 1) * itemHeight, totalScrollY));
                lastY = event.getY();
                invalidate();
                break;

            default:
                // UP, CANCEL and any other action settle on the nearest item through message 2000.
                handler.sendEmptyMessage(2000);
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerY = getHeight() / 2;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        int selected = getSelectedItem();
        for (int i = 0; i < items.size(); i++) {
            // Item i sits i rows below the centre minus the offset, e.g. centre 150, row 54 and
            // offset 108 put item 2 at 150 and item 1 at 96.
            int y = centerY + i * itemHeight - totalScrollY;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            Paint paint = i == selected ? centerPaint : outerPaint;
            String text = items.get(i);
            // Centres the text horizontally by its measured width and vertically by half of
            // descent plus ascent, where the ascent is negative.
            canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
