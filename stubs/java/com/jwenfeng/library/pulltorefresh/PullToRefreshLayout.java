// Stand-in for PullToRefresh's PullToRefreshLayout (com.jwenfeng.library.pulltorefresh): a
// FrameLayout whose single XML child is the content. Pulling down at the top of the content
// refreshes, pulling up at its bottom loads more. Status 2 shows the empty view inflated from the
// view_empty attribute (stubs/res/values/attrs.xml) instead of the content. Only the members the
// app calls.
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * No header, footer or progress view is drawn: a pull only shifts the content by half the drag
 * and, once released at least about 64 dp away, calls the listener, whereas the library shows its
 * own header and footer views while it refreshes or loads more.
 */
public class PullToRefreshLayout extends FrameLayout {

    private static final int MODE_NONE = 0;
    private static final int MODE_REFRESH = 1;
    private static final int MODE_LOAD_MORE = 2;

    private BaseRefreshListener refreshListener;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    private boolean refreshing;
    private boolean loadingMore;

    private int emptyLayoutId;
    private View contentView;
    private View emptyView;

    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    private int dragMode = MODE_NONE;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefreshLayout);
        emptyLayoutId = a.getResourceId(R.styleable.PullToRefreshLayout_view_empty, 0);
        a.recycle();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 64 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildAt(0);
    }

    public void setRefreshListener(BaseRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public void finishLoadMore() {
        loadingMore = false;
    }

    /** Starts a refresh as if the user had pulled: the listener's refresh() is called. */
    public void autoRefresh() {
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.refresh();
        }
    }

    private void startLoadMore() {
        loadingMore = true;
        if (refreshListener != null) {
            refreshListener.loadMore();
        }
    }

    /** Status 2 (the only one the app shows) hides the content and shows the empty view. */
    public void showView(int status) {
        // status is never read here: every call hides the content and shows the empty view, and no
        // member brings the content back, whereas the library picks the loading, empty, error or
        // content view by status.
        if (contentView != null) {
            contentView.setVisibility(GONE);
        }
        getView(status).setVisibility(VISIBLE);
    }

    /** The empty view of status 2 (the only one the app asks for), made on first use. */
    public View getView(int status) {
        // The status argument is ignored here as well, so any status gets the one empty view.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(getContext()).inflate(emptyLayoutId, this, false);
            emptyView.setVisibility(GONE);
            addView(emptyView);
        }
        return emptyView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (contentView == null || contentView.getVisibility() != VISIBLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = MODE_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && canRefresh && !refreshing && !contentView.canScrollVertically(-1)) {
                    dragMode = MODE_REFRESH;
                } else if (dy < -touchSlop && canLoadMore && !loadingMore && !contentView.canScrollVertically(1)) {
                    dragMode = MODE_LOAD_MORE;
                }
                return dragMode != MODE_NONE;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = MODE_NONE;
                return canRefresh || canLoadMore;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragMode == MODE_NONE) {
                    if (dy > touchSlop && canRefresh && !refreshing) {
                        dragMode = MODE_REFRESH;
                    } else if (dy < -touchSlop && canLoadMore && !loadingMore) {
                        dragMode = MODE_LOAD_MORE;
                    }
                }
                if (contentView != null && dragMode == MODE_REFRESH) {
                    contentView.setTranslationY(Math.max(0, dy) / 2);
                } else if (contentView != null && dragMode == MODE_LOAD_MORE) {
                    contentView.setTranslationY(Math.min(0, dy) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float distance = ev.getY() - downY;
                if (contentView != null) {
                    contentView.setTranslationY(0);
                }
                int mode = dragMode;
                dragMode = MODE_NONE;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (mode == MODE_REFRESH && distance >= triggerDistance) {
                        autoRefresh();
                    } else if (mode == MODE_LOAD_MORE && -distance >= triggerDistance) {
                        startLoadMore();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
