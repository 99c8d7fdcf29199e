package com.bralavo.trial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bralavo.interfaces.OnRefreshListener;
import com.bralavo.interfaces.PullToRefreshInterfaces;
import com.bralavo.widget.pull2refresh.VerticalEdgeDetector;

/**
 * Pull-to-refresh for a vertically scrolling child: pulling down while the child shows its top
 * edge reveals the loading view above it; released past the loading view's height, the refresh
 * listener runs and the loading view stays until the refresh is over.
 */
public class PullDownToRefreshLayout extends PullToRefreshLayout {

    private final VerticalEdgeDetector edgeDetector = new VerticalEdgeDetector();
    private PullToRefreshInterfaces.Views.LoadingView loadingView;
    private OnRefreshListener refreshListener;

    public PullDownToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullDownToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    OnRefreshListener getRefreshListener() {
        return refreshListener;
    }

    @Override
    boolean canPull() {
        final View view = getRefreshableView();
        return view != null && !isRefreshing() && edgeDetector.isTopEdgeVisible(view);
    }

    @Override
    boolean shouldStartPull(float deltaX, float deltaY) {
        return deltaY > 0 && deltaY > Math.abs(deltaX);
    }

    /**
     * The content follows the finger down; the state shows whether letting go refreshes.
     */
    @Override
    boolean onPull(float newPull) {
        final int pull = (int) Math.max(newPull, 0);
        setHeaderScroll(-pull);
        final int height = loadingView.asView().getHeight();
        setState(pull >= height ? PullToRefreshInterfaces.States.STATE_RELEASE
                : PullToRefreshInterfaces.States.STATE_PULL);
        return true;
    }

    @Override
    void onRefreshStarted() {
        animateHeaderTo(-loadingView.asView().getHeight());
    }

    @Override
    void updateLoadingView(PullToRefreshInterfaces.States state) {
        if (loadingView != null) {
            loadingView.onStateChanged(state);
        }
    }

    /**
     * The loading view goes first, above the container; onLayout places it above the top edge.
     */
    @Override
    void onLoadingViewChanged() {
        if (loadingView != null) {
            removeView(loadingView.asView());
        }
        loadingView = getLoadingViewFactory().createLoadingView(getContext(),
                PullToRefreshInterfaces.PullDirections.PULL_DOWN);
        addViewInternal(loadingView.asView(), 0,
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    LayoutParams getContainerLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    void onViewAdded() {
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = r - l;
        final int height = b - t;
        final View header = loadingView.asView();
        header.layout(0, -header.getMeasuredHeight(), width, 0);
        container.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        container.layout(0, 0, width, height);
    }
}
