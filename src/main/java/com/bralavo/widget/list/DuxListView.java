/*
 * Extends ListView so that every adapter is wrapped in a WrappingListAdapter, built once by the
 * overridable createWrapperAdapter and reused afterwards. The constructor registers the list
 * itself as scroll listener and a recycler relay as recycler listener. The public setters only
 * store caller listeners, which the list calls after its own handling. Each scroll runs
 * checkLoadMore: at the bottom of a LoadOnDemandAdapter's rows, it swaps a loading view into the
 * always-present footer and may start a RefreshTask keyed by position. ImageEventRelay passes
 * image events from the ImageHelper back to the wrapped UrlImageAdapter.
 */
package com.bralavo.widget.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bralavo.cache.UrlImageCache;
import com.bralavo.trial.Action;
import com.bralavo.trial.BralaVoCore;
import com.bralavo.trial.ImageCallback;
import com.bralavo.trial.ImageHelper;
import com.bralavo.trial.RefreshTask;
import com.bralavo.trial.ViewUtils;
import com.bralavo.widget.adapters.LoadOnDemandAdapter;
import com.bralavo.widget.adapters.UrlImageAdapter;

/*
 * This ListView provides following additional functionality to it's parent: 1. Automatically
 * registers and manages asynchronous image loader 2. Supports "loaded on demand" style lists
 */
public class DuxListView extends ListView implements AbsListView.OnScrollListener
{

    /**
     * Shared by every instance (full width, wrapped height) and applied to each loading view
     * placed in the footer.
     */
    private static final FrameLayout.LayoutParams footerLayoutParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
    /**
     * Obtained once per list from BralaVoCore.getService and run in every dispatchDraw.
     */
    private final Action imageLoader = BralaVoCore.getService();
    /**
     * Keys are the last visible position a load was started for. checkLoadMore skips any position
     * already present, and the array itself is handed to each RefreshTask.
     */
    private final SparseArray<RefreshTask> pendingLoaders = new SparseArray();
    /**
     * Given to the ImageHelper in the constructor. It forwards image start, success and failure to
     * the wrapped UrlImageAdapter.
     */
    private final ImageCallback imageCallback = new ImageEventRelay(this);

    ImageHelper imageCacheHolder;
    private View loadingView;
    /**
     * Null until the first setAdapter. Later calls keep this instance and only swap the adapter
     * inside it.
     */
    WrappingListAdapter wrapperAdapter;
    private FrameLayout footerContainer;
    private OnScrollListener externalScrollListener;
    RecyclerListener externalRecyclerListener;

    public DuxListView(Context context)
    {
        this(context, null);
    }

    public DuxListView(Context context, AttributeSet attrs)
    {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public DuxListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // The footer is always added, but hidden until a load-on-demand adapter is set.
        footerContainer = new FrameLayout(getContext());
        footerContainer.setVisibility(View.GONE);
        // Added here, before any adapter is set, because ListView on older platforms only accepts
        // footers added before setAdapter.
        addFooterView(footerContainer);
        imageCacheHolder = new ImageHelper(imageCallback);
        // The super setters are used because this class overrides both to store the caller's
        // listener instead. The internal relay and this list stay registered and forward to those
        // stored listeners.
        super.setRecyclerListener(createRecyclerListener());
        super.setOnScrollListener(this);
    }

    /**
     * Example: firstVisible 10, visibleCount 5 and totalCount 15 give lastVisible 14, which equals
     * totalCount - 1, so the bottom is reached. If no loader is stored under 14, the adapter is
     * asked whether more rows follow. With totalCount 0, visibleCount 0 and firstVisible 0,
     * lastVisible is -1, and that becomes the key.
     */
    private void checkLoadMore(int firstVisible, int visibleCount, int totalCount)
    {
        if (wrapperAdapter != null && wrapperAdapter.isLoadOnDemand())
        {
            LoadOnDemandAdapter loadOnDemandAdapter = (LoadOnDemandAdapter) wrapperAdapter.getWrappedAdapter();
            int lastVisible = firstVisible + visibleCount - 1;
            boolean scrolledToBottom =
            // applicable when count is available
                    (totalCount > 0 && lastVisible == (totalCount - 1))
                    // or when the list is empty
                            || (totalCount == 0 && visibleCount == 0);
            // a request for the same position is not scheduled yet
            if (scrolledToBottom && pendingLoaders.get(lastVisible) == null)
            {
                boolean hasMore = loadOnDemandAdapter.hasMore(lastVisible);
                // The loading view shows only while the adapter reports more rows. Before the
                // first loading view exists, there is nothing to hide.
                if (loadingView != null)
                {
                    loadingView.setVisibility(hasMore ? VISIBLE : GONE);
                }
                if (hasMore)
                {
                    boolean autoload = loadOnDemandAdapter.shouldAutoload(lastVisible);
                    View previousLoadingView = loadingView;
                    // The previous view is passed in so the adapter can reuse it. The result
                    // replaces it inside the footer container.
                    loadingView = loadOnDemandAdapter.getLoadingView(lastVisible, previousLoadingView, autoload);
                    ViewUtils.replaceViewWithParams(footerContainer, previousLoadingView, loadingView, footerLayoutParams);
                    if (autoload)
                    {
                        // Stored before execute, so a scroll event during the load finds the key
                        // and does not start a second task.
                        RefreshTask loaderTask = new RefreshTask(loadOnDemandAdapter, pendingLoaders);
                        // remember this to avoid duplicate requests
                        pendingLoaders.put(lastVisible, loaderTask);
                        loaderTask.execute(new Void[0]);
                    }
                }
            }
        }
    }

    private void releaseImageCache()
    {
        if (imageCacheHolder != null)
        {
            imageCacheHolder.release();
        }
    }

    RecyclerListener createRecyclerListener()
    {
        return new RecycledViewRelay(this);
    }

    WrappingListAdapter createWrapperAdapter(ListAdapter adapter)
    {
        return new WrappingListAdapter(this, adapter);
    }

    public void dispatchDraw(Canvas canvas)
    {
        // Runs the shared BralaVoCore service before every frame is drawn.
        imageLoader.run();
        super.dispatchDraw(canvas);
    }

    public UrlImageCache getImageCache()
    {
        // Detaching only cancels the pending loads; the helper and its cache stay.
        return imageCacheHolder.getCacheHolder().getCache();
    }

    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        releaseImageCache();
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        checkLoadMore(firstVisibleItem, visibleItemCount, totalItemCount);
        if (externalScrollListener != null)
            externalScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        if (externalScrollListener != null)
            externalScrollListener.onScrollStateChanged(view, scrollState);
    }

    /**
     * Example: a null adapter is wrapped too. isLoadOnDemand is then false, so the footer is
     * hidden. The same wrapper is passed to the superclass on every call.
     */
    public void setAdapter(ListAdapter adapter)
    {
        if (wrapperAdapter == null)
            wrapperAdapter = createWrapperAdapter(adapter);
        else
            wrapperAdapter.setAdapter(adapter);
        footerContainer.setVisibility(wrapperAdapter.isLoadOnDemand() ? View.VISIBLE : View.GONE);
        super.setAdapter(wrapperAdapter);
    }

    public void setImageCache(UrlImageCache imageCache)
    {
        imageCacheHolder.getCacheHolder().setCache(imageCache);
    }

    /**
     * Only stores the listener. This list stays the registered scroll listener and calls l after
     * its own load check.
     */
    public void setOnScrollListener(OnScrollListener l)
    {
        externalScrollListener = l;
    }

    public void setRecyclerListener(RecyclerListener listener)
    {
        externalRecyclerListener = listener;
    }

    /**
     * Tells the image helper that a row view was recycled, then hands the view to any listener set
     * through setRecyclerListener.
     */
    static class RecycledViewRelay implements AbsListView.RecyclerListener
    {

        public void onMovedToScrapHeap(View view)
        {
            if (listView.imageCacheHolder != null)
                listView.imageCacheHolder.onViewRecycled(view);
            if (listView.externalRecyclerListener != null)
                listView.externalRecyclerListener.onMovedToScrapHeap(view);
        }

        RecycledViewRelay(DuxListView list)
        {
            listView = list;
        }

        final DuxListView listView;
    }

    /**
     * Each event reads wrapperAdapter at call time, so it follows adapter swaps. Events are
     * dropped when the wrapped adapter is not a UrlImageAdapter.
     */
    static class ImageEventRelay implements ImageCallback
    {

        public void onError(int position, View parent, String url, int view, Exception ex)
        {
            if (listView.wrapperAdapter.isUrlImageAdapter())
                ((UrlImageAdapter) listView.wrapperAdapter.getWrappedAdapter()).onImageFail(position, parent, url, view, ex);
        }

        public void onStart(int position, View parent, String url, int view)
        {
            if (listView.wrapperAdapter.isUrlImageAdapter())
                ((UrlImageAdapter) listView.wrapperAdapter.getWrappedAdapter()).onWaitingForImage(position, parent, url, view);
        }

        public void onSuccess(int position, View parent, String url, int view, Bitmap bmp)
        {
            if (listView.wrapperAdapter.isUrlImageAdapter())
                ((UrlImageAdapter) listView.wrapperAdapter.getWrappedAdapter()).onImageReady(position, parent, url, view, bmp);
        }

        ImageEventRelay(DuxListView list)
        {
            listView = list;
        }

        final DuxListView listView;
    }

}
