/*
 * A vertical wheel of period labels, with the row at the middle highlighted between two lines. Its
 * whole position is one pixel offset, totalScrollY. Drags move that offset directly. Flings and
 * releases pick a target row and hand the remaining distance to a LoopViewPeriodFlingTask, run
 * every 10 ms on a daemon Timer. Only one such task runs at a time, because scrollToItem and
 * ACTION_DOWN cancel the previous one and detaching cancels the timer; setPeriods builds the
 * labels but does not redraw.
 */
package com.ixnelia.beauty.components.view.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.network.bean.BorrowMsgData;
import com.ixnelia.beauty.util.NumberUtils;
import com.ixnelia.beauty.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 分期滚轮（LoopView 的分期版）：选中项画在中间两条线之间，拖动、甩动后停在最近的一项上并通知 listener。
 * totalScrollY 为 index * itemHeight 时第 index 项居中。
 */
public class LoopViewPeriod extends View {

    final Handler handler = new LoopViewPeriodHandler(this);
    /**
     * Item i sits at the center when this equals i * itemHeight. Drags clamp it to 0..(size-1) *
     * itemHeight, but setCurrentItem does not.
     */
    int totalScrollY;
    OnPeriodSelectedListener listener;

    private List<String> items = new ArrayList<>();
    private int itemHeight;
    private float lastY;
    private Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint();
    private Timer timer;
    private TimerTask future;
    private GestureDetector gestureDetector;

    public enum ActionType {
        FLING
    }

    public LoopViewPeriod(Context context) {
        this(context, null);
    }

    public LoopViewPeriod(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        // Rows are twice the text size, e.g. 54 px text gives 108 px rows, and every settled
        // offset is a multiple of this.
        itemHeight = (int) (textSize * 2);
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(getResources().getColor(R.color.color_4A4A4A));
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(getResources().getColor(R.color.c_9B9B9B));
        linePaint.setColor(getResources().getColor(R.color.c_9B9B9B));
        // Only onFling is overridden, so the detector returns true just for a fling's release, and
        // onTouchEvent then skips its switch. Example with 100 px rows: offset 300 and an upward
        // fling of -1000 px/s target round((300 + 200) / 100) = 5, which scrollToItem then clamps
        // to the last item.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // 按速度多滚一段，再停在那里最近的一项上
                scrollToItem(Math.round((totalScrollY - velocityY * 0.2F) / itemHeight));
                return true;
            }
        });
    }

    /**
     * 每项显示期数；有借款金额时再显示每期应还：金额 / 期数 + 金额 × 每期费率（同借款页的算法）
     */
    public void setPeriods(List<BorrowMsgData.Period> periods, String loanAmount) {
        // Replaces the labels without resetting totalScrollY or redrawing, so refresh or
        // setCurrentItem must follow; getSelectedItem clamps an old offset to the new size.
        items = new ArrayList<>();
        for (BorrowMsgData.Period period : periods) {
            String text = period.getPeriodsNum() + "期";
            // Periods of 0 get no amount, so there is no division by zero. With loanAmount 1200,
            // 12 periods and rate 0.01 the amount is 1200 / 12 + 1200 × 0.01 = 112.
            if (StringUtils.hasLength(loanAmount) && period.getPeriodsNum() > 0) {
                double each = NumberUtils.add(NumberUtils.divideToDouble(loanAmount, period.getPeriodsNum()),
                        NumberUtils.multiplyAndRound(loanAmount, period.getEachPeriodRate()));
                text = text + "  每期" + NumberUtils.formatThousands(each) + "元";
            }
            items.add(text);
        }
    }

    public void setCurrentItem(int position) {
        totalScrollY = position * itemHeight;
        invalidate();
    }

    public void refresh() {
        invalidate();
    }

    public void setListener(OnPeriodSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 没有选项时返回 -1
     */
    public int getSelectedItem() {
        if (items.isEmpty()) {
            return -1;
        }
        // Picks the nearest row with halves rounded up: offset 250 with 100 px rows gives 3, which
        // is then clamped into the list.
        int index = Math.round((float) totalScrollY / itemHeight);
        return Math.max(0, Math.min(items.size() - 1, index));
    }

    void cancelFuture() {
        if (future != null) {
            future.cancel();
            future = null;
        }
    }

    /**
     * 松手或甩动停下后停到最近的一项
     */
    void smoothScroll(ActionType action) {
        scrollToItem(getSelectedItem());
    }

    void notifyItemSelected() {
        if (listener != null) {
            handler.post(new LoopViewPeriodSelectTask(this));
        }
    }

    /**
     * 由 LoopViewPeriodFlingTask 每 10 ms 走一步滚到 position 项，走完发 3000
     */
    private void scrollToItem(int position) {
        // Stops the previous step task so two tasks never move the offset together.
        cancelFuture();
        position = Math.max(0, Math.min(items.size() - 1, position));
        if (timer == null) {
            // Created on first use and reused; onDetachedFromWindow cancels and nulls it, so a
            // later scroll builds a new one.
            timer = new Timer(true);
        }
        // The task receives the remaining distance, not the target: row 3 with 100 px rows from
        // offset 250 passes 50.
        future = new LoopViewPeriodFlingTask(this, position * itemHeight - totalScrollY);
        timer.schedule(future, 0, 10);
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any glide in progress so the finger takes over from the current
                // offset.
                cancelFuture();
                lastY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes lastY larger than y, which raises the offset and
                // brings later rows to the center.
                totalScrollY += (int) (lastY - event.getY());
                totalScrollY = Math.max(0, Math.min(Math.max(0, items.size() - 1) * itemHeight, totalScrollY));
                lastY = event.getY();
                invalidate();
                break;

            default:
                // A release or cancel without a fling lands here and is left to the handler as
                // message 2000.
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
            int y = centerY + i * itemHeight - totalScrollY;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            Paint paint = i == selected ? centerPaint : outerPaint;
            String text = items.get(i);
            // Centers the text on its measured width and vertically on y: with ascent -40 and
            // descent 10 the baseline is y + 15.
            canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
