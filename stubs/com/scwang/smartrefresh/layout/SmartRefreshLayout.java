// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): holds its content; pulling the content down from its top refreshes, pulling it up at its end loads more, each calling its listener until finishRefresh/finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    /** Set once setEnableLoadMore is called; then a load-more listener no longer turns load-more on. */
    private boolean manualLoadMore = false;
    private boolean refreshing;
    private boolean loading;

    private final int touchSlop;
    /** How far (px) the content must be pulled to start a refresh or a load-more. */
    private final float triggerDistance;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            moveContent(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (loading) {
            loading = false;
            moveContent(0);
        }
        return this;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void moveContent(float offset) {
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    /**
     * Which pull the move dy starts, if any: down when the content is at its top, up when it is
     * at its end.
     */
    private int pullFor(float dy) {
        View content = content();
        if (content == null || refreshing || loading) {
            return 0;
        }
        if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    /**
     * Sees every touch before the content: once a move starts a pull, the content gets a cancel and
     * the rest of the gesture moves the content here.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    dragDirection = pullFor(dy);
                    if (dragDirection != 0) {
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (dragDirection == 1) {
                    moveContent(Math.max(0, dy) / 2);
                } else if (dragDirection == -1) {
                    moveContent(Math.min(0, dy) / 2);
                } else {
                    return super.dispatchTouchEvent(ev);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = dragDirection;
                dragDirection = 0;
                if (direction == 0) {
                    return super.dispatchTouchEvent(ev);
                }
                boolean pulledFar = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(dy) / 2 >= triggerDistance;
                if (direction == 1 && pulledFar) {
                    refreshing = true;
                    moveContent(triggerDistance);
                    if (refreshListener != null) {
                        refreshListener.onRefresh(this);
                    }
                } else if (direction == -1 && pulledFar) {
                    loading = true;
                    moveContent(-triggerDistance);
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore(this);
                    }
                } else {
                    moveContent(0);
                }
                return true;
            default:
                return super.dispatchTouchEvent(ev);
        }
    }
}
