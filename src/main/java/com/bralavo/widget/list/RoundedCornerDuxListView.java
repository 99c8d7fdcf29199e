/*
 * Rounds only the outer corners of the list's rows. Each row is wrapped in a RoundedCornerItemView
 * whose radii come from cornerRadii, and the selector is masked to match. Overriding the two
 * DuxListView factory hooks installs a RoundedCornerListAdapter, kept in cornerAdapter, and a
 * recycler relay that reports the inner cell to the image helper. Item click, long-click and
 * selection listeners are stored and replaced by relays that unwrap the row, so callers receive
 * the cell their own adapter built.
 */
package com.bralavo.widget.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.bralavo.interfaces.WrapperViewInterface;
import com.bralavo.trial.AttributeMapperCache;
import com.bralavo.trial.DimensionAttrBinding;

public class RoundedCornerDuxListView extends DuxListView
{

    /**
     * Set by createWrapperAdapter on the first setAdapter, and null before that.
     * RoundedCornerSelector reads its count.
     */
    RoundedCornerListAdapter cornerAdapter;
    OnItemSelectedListener userItemSelectedListener;
    android.widget.AdapterView.OnItemClickListener userItemClickListener;
    android.widget.AdapterView.OnItemLongClickListener userItemLongClickListener;
    /**
     * Holds four radii, not a rectangle: the first row uses left and top, and the last row uses
     * right and bottom.
     */
    final RectF cornerRadii = new RectF();
    /**
     * Null until setSelector receives a non-null drawable.
     */
    private RoundedCornerSelector selectorDrawable;

    public RoundedCornerDuxListView(Context context)
    {
        this(context, null);
    }

    public RoundedCornerDuxListView(Context context, AttributeSet attrs)
    {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public RoundedCornerDuxListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // Runs after the superclass constructor, which has already called the overridden
        // createRecyclerListener.
        applyCornerAttributes(context, attrs, defStyle);
    }

    /**
     * Reads one dimension through the cached attribute mapper and applies it to all four corners.
     * The TypedArray is recycled once read.
     */
    private void applyCornerAttributes(Context context, AttributeSet attrs, int defStyle)
    {
        DimensionAttrBinding mapper = AttributeMapperCache.getMapper(com.bralavo.trial.DimensionAttrBinding.class);
        TypedArray arr = context.obtainStyledAttributes(attrs, mapper.getIndices());
        setCornerRadius(mapper.getDimension(arr));
        arr.recycle();
    }

    /**
     * Called from the DuxListView constructor in place of its RecycledViewRelay.
     */
    AbsListView.RecyclerListener createRecyclerListener()
    {
        return new CellRecyclerRelay(this);
    }

    WrappingListAdapter createWrapperAdapter(ListAdapter adapter)
    {
        cornerAdapter = new RoundedCornerListAdapter(this, adapter);
        return cornerAdapter;
    }

    @Override
    public Drawable getSelector()
    {
        // Returns the caller's drawable rather than the masking wrapper.
        return selectorDrawable != null ? selectorDrawable.getWrappedDrawable() : super.getSelector();
    }

    public void setCornerRadius(float px)
    {
        setCornerRadius(px, px, px, px);
    }

    public void setCornerRadius(float leftCornerX, float leftCornerY, float rightCornerX,
            float rightCornerY)
    {
        // Cached masks hold the old radii, so they are dropped here and rebuilt on the next
        // selector setBounds.
        cornerRadii.set(leftCornerX, leftCornerY, rightCornerX, rightCornerY);
        if (selectorDrawable != null)
            selectorDrawable.resetMasks();
        requestLayout();
    }

    public void setOnItemClickListener(android.widget.AdapterView.OnItemClickListener listener)
    {
        userItemClickListener = listener;
        // A null listener also removes the relay. Otherwise a new relay forwards unwrapped rows to
        // the stored listener.
        super.setOnItemClickListener((listener != null ?
                new CellClickRelay(this)
                : null));
    }

    public void setOnItemLongClickListener(android.widget.AdapterView.OnItemLongClickListener listener)
    {
        userItemLongClickListener = listener;
        super.setOnItemLongClickListener((listener != null ?
                new CellLongClickRelay(this)
                : null));
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener)
    {
        userItemSelectedListener = listener;
        super.setOnItemSelectedListener((listener != null ?
                new CellSelectionRelay(this)
                : null));
    }

    @Override
    public void setSelector(Drawable selector)
    {
        // leak prevention. Remove this from old selector
        if (selectorDrawable != null)
            selectorDrawable.setCallback(null);
        // Initialize only if selector is supplied
        if (selector != null)
            selectorDrawable = new RoundedCornerSelector(this, selector);
        // When a selector was supplied, the superclass draws the masking wrapper instead of the
        // raw drawable.
        super.setSelector(selectorDrawable);
    }

    static class CellRecyclerRelay implements AbsListView.RecyclerListener
    {

        public void onMovedToScrapHeap(View view)
        {
            // The image helper was given the inner cell as its convertView in getView, so the
            // inner cell is reported, not the wrapper. Other views, such as the footer, skip this
            // step. The external listener still gets the outer view.
            if (listView.imageCacheHolder != null && view instanceof RoundedCornerItemView)
            {
                View cellView = ((RoundedCornerItemView) view).getChildAt(0);
                listView.imageCacheHolder.onViewRecycled(cellView);
            }
            if (listView.externalRecyclerListener != null)
                listView.externalRecyclerListener.onMovedToScrapHeap(view);
        }

        CellRecyclerRelay(RoundedCornerDuxListView list)
        {
            listView = list;
        }

        final RoundedCornerDuxListView listView;
    }

    static class CellClickRelay implements AdapterView.OnItemClickListener
    {

        public void onItemClick(AdapterView parent, View view, int position, long id)
        {
            // Rows from RoundedCornerListAdapter are wrappers, so the user listener receives child
            // 0, the cell its own adapter built.
            View cellContent = view instanceof WrapperViewInterface ? ((WrapperViewInterface) view).getWrappedView() : view;
            listView.userItemClickListener.onItemClick(parent, cellContent, position, id);
        }

        CellClickRelay(RoundedCornerDuxListView list)
        {
            listView = list;
        }

        final RoundedCornerDuxListView listView;
    }

    static class CellLongClickRelay implements AdapterView.OnItemLongClickListener
    {

        public boolean onItemLongClick(AdapterView parent, View view, int position, long id)
        {
            View cellContent = view instanceof WrapperViewInterface ? ((WrapperViewInterface) view).getWrappedView() : view;
            return listView.userItemLongClickListener.onItemLongClick(parent, cellContent, position, id);
        }

        CellLongClickRelay(RoundedCornerDuxListView list)
        {
            listView = list;
        }

        final RoundedCornerDuxListView listView;
    }

    static class CellSelectionRelay implements AdapterView.OnItemSelectedListener
    {

        public void onItemSelected(AdapterView parent, View view, int position, long id)
        {
            View cellContent = view instanceof WrapperViewInterface ? ((WrapperViewInterface) view).getWrappedView() : view;
            listView.userItemSelectedListener.onItemSelected(parent, cellContent, position, id);
        }

        public void onNothingSelected(AdapterView parent)
        {
            listView.userItemSelectedListener.onNothingSelected(parent);
        }

        CellSelectionRelay(RoundedCornerDuxListView list)
        {
            listView = list;
        }

        final RoundedCornerDuxListView listView;
    }

}
