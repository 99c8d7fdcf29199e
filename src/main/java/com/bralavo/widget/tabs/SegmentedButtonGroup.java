/*
 * Horizontal LinearLayout that turns a list of action items into single-choice SegmentedButtons. A
 * caller starts with beginLayout, which empties the group and hands back an ActionLayoutBuilder;
 * onEndLayout, called with that builder, inflates one button per item, uses the item's hashCode as
 * both the button id and its actionsById key, then applies tinted backgrounds chosen by position.
 * checkedId holds that hash for the current selection, -1 for none, and ButtonCheckListener, check
 * and addView each uncheck the previous button, raising inCheckUpdate so their own unchecking
 * isn't handled twice. Children can only arrive through inflateButton, which arms a one-shot flag
 * that addView consumes.
 */
package com.bralavo.widget.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bralavo.interfaces.ActionInterfaces.Item.ActionItem;
import com.bralavo.interfaces.ActionInterfaces.Layout.ActionLayoutInterface;
import com.bralavo.trial.Action;
import com.bralavo.trial.ActionLayoutBuilder;
import com.bralavo.trial.AttributeMapperCache;
import com.bralavo.trial.DisplayUtils;
import com.bralavo.trial.BralaVoCore;
import com.bralavo.trial.LayoutEndListener;
import com.bralavo.trial.PackedString;
import com.bralavo.trial.ResourceAttributes;
import com.bralavo.trial.StringGroupE;
import com.bralavo.trial.TintDrawable;

import java.security.InvalidParameterException;
import java.util.List;

/**
 * SegmentedButtonGroup is a LinearLayout that contains SegmentedButtons built
 * from action items.
 */
public class SegmentedButtonGroup extends LinearLayout implements LayoutEndListener {

    /**
     * The two button layouts are read from configuration once, when the class loads; onEndLayout
     * picks between them by layout mode and by whether an item has a title.
     */
    private static final int iconButtonRes = DisplayUtils.getQuaternaryConfigInt(StringGroupE.ICON_BUTTON_LAYOUT);

    private static final int textButtonRes = DisplayUtils.getQuaternaryConfigInt(StringGroupE.TEXT_BUTTON_LAYOUT);

    /**
     * Scratch Rect so applyBackgrounds allocates none; being static it is shared by every group,
     * and its values only mean something within a single pass.
     */
    private static final Rect paddingRect = new Rect();

    /**
     * Message for the UnsupportedOperationException that addView throws when a child arrives
     * outside inflateButton.
     */
    private static final String addViewMessage

            = PackedString.decodeString(new long[]{339536100394135044L, -1800215475142378689L, -3210654696037733980L,
            8441761916379861577L, -3912700833966993589L, -8822089439812278284L, -6499803179303512750L,
            -5376480958382344408L, 7318801696121182541L, -3057727662474336879L, 6265376084577695254L,
            115217429852651009L, 4943529178317139834L, 641218215117556585L});

    /**
     * This and the next two messages are thrown by onEndLayout when an item lacks what the mode
     * needs: this one in mode 2 (no icon), the next in mode 1 (no title), the last in mode 0
     * (neither).
     */
    private static final String iconModeMessage

            = PackedString.decodeString(new long[]{-5802902866718417285L, -1870733119785573229L, 5279286874925326405L,
            1446067581850229645L, 5632322717255248716L, 2802259678712307657L});

    private static final String titleModeMessage

            = PackedString.decodeString(new long[]{4825309756629993960L, 863934851395441345L, 8559253622311014847L,
            7226126732405481542L, 5690473579356306007L});

    private static final String titleAndIconModeMessage

            = PackedString.decodeString(new long[]{1553634598009918480L, 2385993177574184034L, 2798276406790315301L,
            1602584298013519076L, -134963780360033752L, 405369253704135713L, -2872634876103126737L});

    /**
     * Run on every accepted addView, before the child is attached.
     */
    private final Action layoutHelper = BralaVoCore.getService();

    /**
     * Maps each action's hashCode to the action; the same hash is the button's view id, so a
     * button id leads straight back to its action. Two items with equal hashCode share one key,
     * and the later put replaces the earlier.
     */
    private final SparseArray<ActionItem> actionsById = new SparseArray<ActionItem>();

    /**
     * Built from the application rather than the constructor's context, so inflated buttons get
     * the application context.
     */
    private final LayoutInflater inflater;

    private ColorStateList colorStates;

    /**
     * Hash of the checked action, which is also its button's id; -1 means nothing is checked.
     */
    int checkedId = -1;

    private OnCheckedChangeListener checkedChangeListener;

    /**
     * Bit 0x02 is set by inflateButton and cleared at the end of addView, so each inflation admits
     * a single add.
     */
    private int inflateFlags;

    /**
     * One instance shared by all child buttons; HierarchyListener attaches it on add and detaches
     * it on remove.
     */
    SegmentedButton.OnCheckedChangeListener buttonCheckListener;

    private HierarchyListener hierarchyListener;

    /**
     * layoutMode 0 takes a title or an icon, 1 a title only, 2 an icon only; any other value makes
     * onEndLayout inflate nothing.
     */
    private int layoutMode, firstBackgroundRes, middleBackgroundRes;

    private int lastBackgroundRes, singleBackgroundRes;

    /**
     * Raised around programmatic unchecking so ButtonCheckListener ignores the callbacks it
     * causes.
     */
    boolean inCheckUpdate = false;

    /**
     * While false, an action's listener fires only when its button becomes checked, never when it
     * is unchecked.
     */
    boolean shouldCallbackOnUncheck = false;

    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.inflater = LayoutInflater.from(BralaVoCore.getApplication());
        super.setOrientation(HORIZONTAL);
        // Installed before any child can be added, so every button added later is hooked.
        initListeners();
        readAttributes(context, attrs);
    }

    /**
     * Inflating with this group as root attaches the view through addView and returns the root, so
     * the new button is the last child. The flag must be set first or addView throws, and the
     * layout's root must be a SegmentedButton for the cast to succeed.
     */
    private SegmentedButton inflateButton(int layoutId) {
        inflateFlags |= 0x02;
        final ViewGroup vg = (ViewGroup) inflater.inflate(layoutId, this);
        return (SegmentedButton) vg.getChildAt(vg.getChildCount() - 1);
    }

    private void initListeners() {
        buttonCheckListener = new ButtonCheckListener(this);
        hierarchyListener = new HierarchyListener(this);
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    void setButtonChecked(int buttonId, boolean checked) {
        // The id is an action hash; an id matching no view, or a view that isn't a
        // SegmentedButton, is ignored.
        final View button = findViewById(buttonId);
        if ((button != null) && (button instanceof SegmentedButton)) {
            ((SegmentedButton) button).setChecked(checked);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        ResourceAttributes attributeMapper = AttributeMapperCache
                .getMapper(ResourceAttributes.class);
        TypedArray attributes = context
                .obtainStyledAttributes(attrs, attributeMapper.getIndices());
        setColorStates(attributeMapper.getTextColors(attributes));
        layoutMode = attributeMapper.getTextStyle(attributes);
        firstBackgroundRes = attributeMapper.getBackgroundRes(attributes);
        middleBackgroundRes = attributeMapper.getTintRes(attributes);
        lastBackgroundRes = attributeMapper.getStyleRes(attributes);
        singleBackgroundRes = attributeMapper.getLayoutRes(attributes);
        // Must come after the last read, since the TypedArray can't be used once recycled.
        attributes.recycle();
    }

    /**
     * Backgrounds go by position: with two or more children the first child gets first, the last
     * gets last and the rest middle, so four children get first, middle, middle, last; one child
     * gets single; none gets nothing.
     */
    private void applyBackgrounds(boolean hasPadding) {
        final int count = super.getChildCount();
        final Rect paddingRect = SegmentedButtonGroup.paddingRect;
        if (count > 1) {
            int res;
            View child;
            for (int i = 0; i < count; i++) {
                if (i == 0) {
                    res = firstBackgroundRes;
                } else if (i == count - 1) {
                    res = lastBackgroundRes;
                } else {
                    res = middleBackgroundRes;
                }
                child = super.getChildAt(i);
                // With hasPadding, the child's padding is saved before setBackgroundDrawable,
                // which can replace it with the drawable's own, and is then added on top; an
                // original left of 8 over a background left of 4 ends as 12.
                if (hasPadding) {
                    paddingRect.set(child.getPaddingLeft(), child.getPaddingTop(),
                            child.getPaddingRight(), child.getPaddingBottom());
                }
                child.setBackgroundDrawable(
                        new TintDrawable(getResources().getDrawable(res), colorStates));
                if (hasPadding) {
                    child.setPadding(
                            (child.getPaddingLeft() + paddingRect.left),
                            (child.getPaddingTop() + paddingRect.top),
                            (child.getPaddingRight() + paddingRect.right),
                            (child.getPaddingBottom() + paddingRect.bottom));
                }
            }
        } else if (count == 1) {
            final View child = super.getChildAt(0);
            if (hasPadding) {
                paddingRect.set(child.getPaddingLeft(), child.getPaddingTop(),
                        child.getPaddingRight(), child.getPaddingBottom());
            }
            child.setBackgroundDrawable(
                    new TintDrawable(getResources().getDrawable(singleBackgroundRes), colorStates));
            if (hasPadding) {
                child.setPadding(
                        (child.getPaddingLeft() + paddingRect.left),
                        (child.getPaddingTop() + paddingRect.top),
                        (child.getPaddingRight() + paddingRect.right),
                        (child.getPaddingBottom() + paddingRect.bottom));
            }
        }
    }

    private void setCheckedAction(ActionItem checkedAction) {
        // Only the stored hash and the notice change here; callers set the buttons' checked states
        // themselves before calling.
        checkedId = checkedAction == null ? -1 : checkedAction.hashCode();
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(this, checkedAction);
        }
    }

    final void setCheckedId(int checkedId) {
        // An id with no mapped action yields null, so checkedId becomes -1 and the listener gets
        // null.
        setCheckedAction(actionsById.get(checkedId));
    }

    ActionItem getActionOf(SegmentedButton button) {
        return button == null ? null : actionsById.get(button.getId());
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // children may only be added through inflateButton
        final boolean callInflaterMethod = (inflateFlags & 0x02) == 0x02;
        if (!callInflaterMethod) {
            throw new UnsupportedOperationException(addViewMessage);
        }
        layoutHelper.run();
        if (child instanceof SegmentedButton) {
            final SegmentedButton b = (SegmentedButton) child;
            // A button that arrives already checked takes over the selection: the old one is
            // unchecked under the guard and the listener is told. This happens before
            // super.addView, so only the old button can be found by id.
            if (b.isChecked()) {
                inCheckUpdate = true;
                if (checkedId != -1) {
                    setButtonChecked(checkedId, false);
                }
                inCheckUpdate = false;
                setCheckedId(b.getId());
            }
        }
        super.addView(child, index, params);
        // Clearing the bit means a second add without a new inflation throws.
        inflateFlags &= ~0x02;
    }

    public ActionLayoutInterface beginLayout() {
        // Both the map and the children are emptied, so onEndLayout builds from an empty group.
        actionsById.clear();
        removeAllViews();
        return new ActionLayoutBuilder(this);
    }

    public void check(ActionItem action) {
        final int id = action == null ? -1 : action.hashCode();
        // A null action gives -1, so the block always runs: the current button is unchecked and
        // null is reported. With checkedId 42, checking an action hashing to 42 does nothing; one
        // hashing to 7 unchecks 42, checks button 7 and reports it. An action with no button here
        // still becomes checkedId, though getCheckedSegmentedButtonAction then finds nothing for
        // it.
        if ((id == -1) || (id != checkedId)) {
            if (checkedId != -1) {
                setButtonChecked(checkedId, false);
            }
            if (id != -1) {
                setButtonChecked(id, true);
            }
            setCheckedAction(action);
        }
    }

    @Override
    protected boolean checkLayoutParams(android.view.ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public void clearCheck() {
        check(null);
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        // Both axes default to WRAP_CONTENT, matching setBaseAttributes below.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public View getActionView(ActionItem actionItem) {
        // Works because button ids are action hashes; null or an action without a button yields
        // null.
        return actionItem == null ? null : findViewById(actionItem.hashCode());
    }

    public ActionItem getCheckedSegmentedButtonAction() {
        // With checkedId -1 or an unknown hash, SparseArray.get returns null.
        return actionsById.get(checkedId);
    }

    @Override
    public void onEndLayout(ActionLayoutInterface builder) {
        final SparseArray<ActionItem> actionsById = this.actionsById;
        final List<ActionItem> actions = builder.getActions();
        final int size = actions.size();
        // An item missing what the mode needs throws InvalidParameterException partway through,
        // leaving buttons already inflated in place.
        for (int i = 0; i < size; i++) {
            ActionItem item = actions.get(i);
            String title = item.getTitle();
            Drawable icon = item.getIcon();
            SegmentedButton button;
            switch (this.layoutMode) {
                case 0:
                    // Mode 0: with no title the textButtonRes layout is used, otherwise
                    // iconButtonRes, and whichever of title and icon is present is set.
                    if (TextUtils.isEmpty(title) && (icon == null)) {
                        throw new InvalidParameterException(titleAndIconModeMessage);
                    }
                    if (TextUtils.isEmpty(title)) {
                        button = inflateButton(textButtonRes);
                    } else {
                        button = inflateButton(iconButtonRes);
                    }
                    button.setText(title);
                    button.setButtonDrawable(icon);
                    break;
                case 1:
                    if (TextUtils.isEmpty(title)) {
                        throw new InvalidParameterException(titleModeMessage);
                    }
                    button = inflateButton(iconButtonRes);
                    button.setText(title);
                    button.setButtonDrawable(null);
                    break;
                case 2:
                    if (icon == null) {
                        throw new InvalidParameterException(iconModeMessage);
                    }
                    button = inflateButton(textButtonRes);
                    button.setText(null);
                    button.setButtonDrawable(icon);
                    break;
                default:
                    // No button here, but the action is still recorded in actionsById below.
                    button = null;
            }
            final int itemId = item.hashCode();
            actionsById.put(itemId, item);
            if (button != null) {
                button.setId(itemId);

                // only create a callback listener if the action has a listener
                if (item.getOnActionListener() != null) {
                    // Set through setOnCheckedChangeListener, apart from the widget listener that
                    // HierarchyListener attached.
                    button.setOnCheckedChangeListener(new SegmentedButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(SegmentedButton button, boolean checked) {
                            if (shouldCallbackOnUncheck || checked) {
                                // The action is looked up from the button's id at call time, so a
                                // button whose action is no longer mapped fires nothing.
                                ActionItem tmp = getActionOf(button);
                                if (tmp != null && tmp.getOnActionListener() != null) {
                                    tmp.getOnActionListener().onAction(button, tmp);
                                }
                            }
                        }
                    });
                }
            }
        }
        // true keeps the inflated layouts' own padding on top of whatever the backgrounds set.
        applyBackgrounds(true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A checked id set before inflation finished is re-checked under the guard, then
        // setCheckedId runs again so the listener hears of it.
        if (checkedId != -1) {
            final int checkedId = this.checkedId;
            inCheckUpdate = true;
            setButtonChecked(checkedId, true);
            inCheckUpdate = false;
            setCheckedId(checkedId);
        }
    }

    public void setButtonBackgroundResources
            (int first, int middle, int last, int single) {
        this.firstBackgroundRes = first;
        this.middleBackgroundRes = middle;
        this.lastBackgroundRes = last;
        this.singleBackgroundRes = single;
        // false skips re-adding the saved padding.
        applyBackgrounds(false);
    }

    /**
     * Retints current backgrounds: TintDrawables get the new list, other non-null backgrounds are
     * wrapped, children with none are left alone. The stored list is also used for backgrounds
     * made later by applyBackgrounds.
     */
    public void setColorStates(ColorStateList csl) {
        this.colorStates = csl;
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            Drawable backgroundDrawable = child.getBackground();
            if (backgroundDrawable != null) {
                if (backgroundDrawable instanceof TintDrawable) {
                    ((TintDrawable) backgroundDrawable).setTint(csl);
                } else {
                    backgroundDrawable = new TintDrawable(backgroundDrawable, csl);
                    child.setBackgroundDrawable(backgroundDrawable);
                }
            }
        }
        invalidate();
    }

    public void setOnCheckedChangeListener
            (OnCheckedChangeListener checkChangeListener) {
        checkedChangeListener = checkChangeListener;
    }

    @Override
    public void setOnHierarchyChangeListener(android.view.ViewGroup.OnHierarchyChangeListener listener) {
        // A caller's listener becomes the delegate, so the internal HierarchyListener stays
        // installed and still hooks buttons before the delegate runs.
        hierarchyListener.delegate = listener;
    }

    public void setShouldCallbackOnUncheck(boolean shouldCallbackOnUncheck) {
        this.shouldCallbackOnUncheck = shouldCallbackOnUncheck;
    }

    public interface OnCheckedChangeListener {
        /**
         * Receives the newly checked action, or null when the selection is cleared or the id has
         * no mapped action.
         */
        void onCheckedChanged(SegmentedButtonGroup group, ActionItem checked);
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(int width, int height, float weight) {
            super(width, height, weight);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        @Override
        protected void setBaseAttributes(TypedArray a,
                                         int widthAttribute, int heightAttribute) {
            // Unlike the base version, which requires both attributes, a missing width or height
            // falls back to WRAP_CONTENT.
            if (a.hasValue(widthAttribute)) {
                width = a.getLayoutDimension(widthAttribute, "layout_width");
            } else {
                width = WRAP_CONTENT;
            }
            if (a.hasValue(heightAttribute)) {
                height = a.getLayoutDimension(heightAttribute, "layout_height");
            } else {
                height = WRAP_CONTENT;
            }
        }
    }
}
