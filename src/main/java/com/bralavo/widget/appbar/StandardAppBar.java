package com.bralavo.widget.appbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bralavo.interfaces.ActionInterfaces;
import com.bralavo.trial.AppBarView;
import com.bralavo.trial.AttributeMapperCache;
import com.bralavo.trial.DisplayUtils;
import com.bralavo.trial.DrawableItemAttributes;
import com.bralavo.trial.LayoutEndListener;
import com.bralavo.trial.PackedString;
import com.bralavo.trial.ResourceNames;
import com.bralavo.trial.ShadowDrawable;
import com.bralavo.trial.TintDrawable;

import java.util.List;

/**
 * <p>
 * The standard implementation of {@link AppBarView}.
 * </p>
 * 
 */
public class StandardAppBar extends AppBarView implements LayoutEndListener {
	
	/**
	 * Title mode which detect from available data about icon and text if the
	 * logo or text will be shown or both.
	 * 
	 * @see #setTitleMode(int)
	 */
	public static final int TITLE_MODE_AUTO = 0;
	/**
	 * Title mode showing the logo.
	 * 
	 * @see #setTitleMode(int)
	 */
	public static final int TITLE_MODE_LOGO = 1;
	/**
	 * Title mode showing the title text.
	 * 
	 * @see #setTitleMode(int)
	 */
	public static final int TITLE_MODE_TEXT = 2;
	/**
	 * These messages are decoded once, when the class loads. addView, createActionButton and the
	 * layout builder throw them.
	 */
	private static final String addViewErrorMessage = PackedString.decodeString(new long[]{339536100394135044L,
			-1800215475142378689L, -3210654696037733980L, 8441761916379861577L, -3912700833966993589L,
			-8822089439812278284L, -6499803179303512750L, -5376480958382344408L, 7318801696121182541L,
			-3057727662474336879L, 6265376084577695254L, 115217429852651009L, 4943529178317139834L,
			641218215117556585L});
	private static final String iconMissingMessage = PackedString.decodeString(new long[]{-2378396758450034052L,
			-8567834067710762593L, 5342052095713306424L, 2070117578301821518L, -5874231476990315226L});
	static final String progressAlreadySetMessage = PackedString.decodeString(new long[]{-3038090371354471637L,
			-9094684708177203523L, -1334990457057410222L, 9013823482726306458L, -6680815292339213855L,
			8360705830764521105L, 1273690449568651875L});
	static final String titleAlreadySetMessage = PackedString.decodeString(new long[]{-8765540967913351901L,
			-3671267494988683954L, 233991838303449850L, 5782480666099302322L, 7548185988017401540L,
			8396268437660878344L, 455722859541816759L});
	/**
	 * Layout ids are resolved once per class load and shared by every instance.
	 */
	private static final int actionButtonLayoutId = DisplayUtils.getQuaternaryConfigInt(ResourceNames.Layout.actionButton);
	private static final int actionProgressLayoutId = DisplayUtils.getQuaternaryConfigInt(ResourceNames.Layout.actionProgress);
	private static final int actionTitleLayoutId = DisplayUtils.getQuaternaryConfigInt(ResourceNames.Layout.actionTitle);
	/**
	 * The library's default style: a plain separator when neither the layout nor the theme sets one.
	 */
	private static final int defStyleRes = DisplayUtils.getPrimaryConfigInt(ResourceNames.Styles.appBar);
	/**
	 * Property containing the current icon style for the default action
	 * buttons created.
	 */
	int iconMode;
	/**
	 * Property containing the shading value for the icons of the default
	 * action buttons created.
	 */
	float tintAlpha;
	/**
	 * Property containing the color states applied over the icons of the
	 * default action buttons created.
	 */
	ColorStateList tintList;
	/**
	 * Property containing the separator {@link Drawable} showed automatically
	 * between action views in this AppBar.
	 */
	private Drawable separatorDrawable;
	/**
	 * Property containing the separator width.
	 */
	private int separatorWidth;
	/**
	 * Property containing the title mode for the AppBar. The title will show
	 * the logo, the text or auto detect what show.
	 */
	private int titleMode;
	/**
	 * Property containing the pending mask checked in the next call to
	 * {@link #addView(View, int, android.view.ViewGroup.LayoutParams)}. Bit 2
	 * marks a view added by this class itself.
	 * 
	 * @see #addView(View, int, android.view.ViewGroup.LayoutParams)
	 * @see #addViewErrorMessage
	 */
	private int pendingFlags;
	/**
	 * Property boolean value marking if a separator should be created between
	 * the views. It is a flag indicating if {@link #separatorDrawable} and
	 * {@link #separatorWidth} are valid.
	 */
	private boolean hasSeparator;
	
	/**
	 * <p>
	 * Simple constructor to use when creating a view from code.
	 * </p>
	 * 
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 */
	public StandardAppBar(final Context context) {
		this(context, null);
	}
	
	/**
	 * <p>
	 * The full constructor.
	 * </p>
	 * 
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 * @param attrs
	 *            The attributes of the XML tag that is inflating the view.
	 */
	public StandardAppBar(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		// readAttributes calls setSeparatorDrawable, which a subclass can override. That override
		// runs before the subclass constructor body, so the subclass fields still hold their
		// defaults.
		this.readAttributes(context, attrs);
	}
	
	/**
	 * creates a view for an action and adds it to the appbar with default
	 * params.
	 * 
	 * @param action
	 *            action item to create view for
	 */
	private AppBarActions.ActionView createActionButton(final ActionInterfaces.Item.ActionItem action) {
		AppBarActions.ActionView result;
		// A null action yields no view, and nothing is added.
		if (action == null) {
			result = null;
		} else {
			Drawable icon;
			// change icon depending on icon mode
			icon = action.getIcon();
			// Every plain action needs an icon. A missing icon aborts the rest of the layout pass
			// with IllegalStateException.
			if (icon == null) {
				throw new IllegalStateException(iconMissingMessage);
			}
			// Mode 1 shades bitmap icons only. Mode 2 wraps any icon not already a TintDrawable.
			// Any other mode keeps the icon as given.
			switch (this.iconMode) {
				case 1:
					// effective shadowing only for bitmap drawables
					if (icon instanceof BitmapDrawable) {
						icon = new ShadowDrawable((BitmapDrawable) icon, this.tintList, this.tintAlpha);
					}
					break;
				case 2:
					// effective tinting for any drawable (it is always
					// tintable!)
					if (!(icon instanceof TintDrawable)) {
						icon = new TintDrawable(icon, this.tintList);
					}
					break;
			}
			final OnClickListener listener = action.getListenerAsOnClickListener();
			// create object and set data
			final AppBarActions.ActionButton view;
			// The view is inflated with attachToRoot false so it gets this parent's layout params.
			// It is then added through addActionView, which the addView guard requires.
			view = (AppBarActions.ActionButton) this.inflater.inflate(actionButtonLayoutId, this, false);
			view.setImageDrawable(icon);
			if (listener != null) {
				view.setOnClickListener(listener);
			}
			// The id is the action's hashCode, and getActionView looks the view up by that same
			// key.
			view.setId(action.hashCode());
			result = view;
			this.addActionView(view);
		}
		return result;
	}
	
	/**
	 * Reads the custom attributes of the Appbar from the current theme, style,
	 * arguments and attribute set. These information are put on
	 * {@link #separatorDrawable}, {@link #separatorWidth}, {@link #titleMode},
	 * {@link #iconMode}, {@link #tintList} and {@link #tintAlpha}.
	 */
	private void readAttributes(final Context context, final AttributeSet attrs) {
		// first make the mapper
		final DrawableItemAttributes mapper;
		mapper = AttributeMapperCache.getMapper(DrawableItemAttributes.class);
		// get and read the attr values
		final TypedArray array;
		array = context.obtainStyledAttributes(attrs, mapper.getIndices(), 0, defStyleRes);
		// Each setter recomputes the separator state. The drawable is set first, so the width
		// update is checked against the final drawable.
		this.setSeparatorDrawable(mapper.getIcon(array));
		this.setSeparatorWidth(mapper.getItemHeight(array));
		this.setTitleMode(mapper.getGravity(array));
		this.iconMode = mapper.getMode(array);
		this.tintList = mapper.getColorStates(array);
		this.tintAlpha = mapper.getScale(array);
		// cleanup
		array.recycle();
	}
	
	/**
	 * add a view representing an action to the appbar with default layout
	 * params
	 * 
	 * @param view
	 *            the view to add
	 */
	private void addActionView(final View view) {
		// Bit 2 authorises exactly one following addView call, and addView clears it afterwards.
		this.pendingFlags |= 2;
		this.addView(view);
	}
	
	/**
	 * add a view as a progressAction
	 * 
	 * @param progressAction
	 *            action data to be used for progress view
	 */
	private void addProgressAction(final StandardAppBar$ProgressAction progressAction) {
		AppBarActions.ActionView overlayView;
		ActionInterfaces.Item.ActionItem action;
		AppBarActions.ActionProgress view;
		// initialize some variables
		action = progressAction.item;
		overlayView = null;
		// an overlay button is only created for a wrapped item
		if (action != null) {
			// create overlay view
			this.addSeparator();
			// The overlay button is added as a child on its own, before the progress view, and is
			// also handed to the progress view.
			overlayView = this.createActionButton(action);
		}
		// create progress view
		view = (AppBarActions.ActionProgress) this.inflater.inflate(actionProgressLayoutId, this, false);
		// ensure attaching the overlay
		if (overlayView != null) {
			view.setOverlayView(overlayView.asView());
		}
		this.addActionView(view);
	}
	
	/**
	 * add a view as a titleAction
	 * 
	 * @param titleAction
	 *            action data containing icon and/or text to be used for title.
	 */
	private void addTitleAction(final StandardAppBar$TitleAction titleAction) {
		ActionInterfaces.Item.ActionItem action;
		Drawable icon;
		String label;
		OnClickListener listener;
		View view;
		// initialize some local values
		action = titleAction.item;
		// A title wrapper without an action adds no view at all.
		if (action != null) {
			icon = action.getIcon();
			label = action.getTitle();
			listener = action.getListenerAsOnClickListener();
			// set the features for the style
			final boolean showIcon;
			final boolean showText;
			final int feature = this.titleMode;
			// The logo shows in AUTO or LOGO mode, and the text in AUTO or TEXT mode. For example,
			// TEXT mode with both icon and label shows only the label.
			showIcon = icon != null && feature <= StandardAppBar.TITLE_MODE_LOGO;
			showText = !TextUtils.isEmpty(label) && feature != StandardAppBar.TITLE_MODE_LOGO;
			// now create the title view if possible
			if (showIcon || showText) {
				final AppBarActions.ActionTitle titleView;
				titleView = (AppBarActions.ActionTitle) this.inflater.inflate(actionTitleLayoutId, this,
						false);
				view = titleView;
				titleView.showLogo(showIcon);
				if (showIcon) {
					titleView.getLogoView().setImageDrawable(icon);
				}
				titleView.showText(showText);
				if (showText) {
					titleView.getTextView().setText(label);
				}
			} else {
				// With nothing to show, a springer with weight 1 and full height fills the free
				// space and still keeps the listener and the id.
				view = new AppBarActions.ActionSpringer(this.getContext());
				view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.MATCH_PARENT, 1.0F));
			}
			// do some final steps and attach
			if (listener != null) {
				view.setOnClickListener(listener);
			}
			view.setId(action.hashCode());
			this.addActionView(view);
		}
	}
	
	/**
	 * Updates value of {@link #hasSeparator} and {@link #separatorWidth}
	 * depending on the value of {@link #separatorDrawable}.
	 */
	private void updateSeparator() {
		// read separator data
		final Drawable separator = this.separatorDrawable;
		int width = this.separatorWidth;
		// compute flag
		this.hasSeparator = separator != null && (width > 0 || separator.getIntrinsicWidth() > 0);
		// compute final width
		if (this.hasSeparator && width == ViewGroup.LayoutParams.MATCH_PARENT) {
			width = separator.getIntrinsicWidth() > 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 1;
			this.separatorWidth = width;
		}
		// Separator views that already exist keep the params they were created with. Only later
		// layouts use the new width.
		this.requestLayout();
		this.invalidate();
	}
	
	/**
	 * Adds a separator view when a valid separator is configured.
	 */
	private void addSeparator() {
		// Without a valid separator this adds nothing, so callers need not check first.
		if (this.hasSeparator) {
			// prepare objects
			final AppBarActions.ActionSeparator view;
			view = new AppBarActions.ActionSeparator(this.getContext());
			final Drawable separator = this.separatorDrawable;
			final int width = this.separatorWidth;
			final LinearLayout.LayoutParams params;
			// The separator spans the full bar height, and its width is the value prepared by
			// updateSeparator.
			params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
			// configure
			view.setImageDrawable(separator);
			view.setLayoutParams(params);
			this.addActionView(view);
		}
	}
	
	/**
	 * Set the title mode for this appBar.
	 * 
	 * @param titleMode
	 *            {@link #TITLE_MODE_AUTO} or {@link #TITLE_MODE_LOGO} or
	 *            {@link #TITLE_MODE_TEXT}; any other value selects
	 *            {@link #TITLE_MODE_AUTO}.
	 */
	private void setTitleMode(final int titleMode) {
		int mode;
		// Unknown values fall back to AUTO, so titleMode always holds 0, 1 or 2.
		switch (titleMode) {
			case StandardAppBar.TITLE_MODE_AUTO:
			case StandardAppBar.TITLE_MODE_LOGO:
			case StandardAppBar.TITLE_MODE_TEXT:
				mode = titleMode;
				break;
			default:
				mode = StandardAppBar.TITLE_MODE_AUTO;
				break;
		}
		this.titleMode = mode;
	}
	
	@Override
	public void addView(final View child, final int index, final ViewGroup.LayoutParams params) {
		final boolean manipulation;
		final boolean pending;
		// The ViewGroup addView overloads all end up here, so any add not made through
		// addActionView throws IllegalStateException.
		manipulation = (this.pendingFlags & 2) == 2;
		pending = manipulation;
		if (!pending) {
			throw new IllegalStateException(StandardAppBar.addViewErrorMessage);
		}
		super.addView(child, index, params);
		// The bit is cleared after every add, so the next add must be authorised again.
		this.pendingFlags &= ~2;
	}
	
	/**
	 * <p>
	 * See {@link #beginLayout_2()}.
	 * </p>
	 */
	public ActionInterfaces.Layout.ActionLayoutInterface beginLayout() {
		return this.beginLayout_2();
	}
	
	/**
	 * <p>
	 * Called to get the builder used to edit the action list shown in this
	 * AppBar.
	 * </p>
	 * <p>
	 * <strong>Implementation note:</strong> it returns an instance of
	 * {@link StandardAppBar$ActionLayoutBuilder}.
	 * </p>
	 * 
	 * @see #onEndLayout(ActionInterfaces$Layout$ActionLayoutInterface)
	 */
	public ActionInterfaces.Layout.AppBarLayoutInterface beginLayout_2() {
		// clean the list
		this.removeAllViews();
		// The old views are gone as soon as the builder is created. The new set appears only when
		// endLayout runs.
		return new StandardAppBar$ActionLayoutBuilder(this);
	}
	
	public View getActionView(final ActionInterfaces.Item.ActionItem action) {
		View result;
		if (action == null) {
			result = null;
		} else {
			// This uses the hashCode id assigned when the view was created. It returns null if the
			// action has no view here.
			result = this.findViewById(action.hashCode());
		}
		return result;
	}
	
	/**
	 * <p>
	 * Getter of the current value of {@link #separatorDrawable}.
	 * </p>
	 * 
	 * @see #setSeparatorDrawable(Drawable)
	 */
	Drawable getSeparatorDrawable() {
		return this.separatorDrawable;
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The callback lets the separator drawable invalidate this view, and verifyDrawable
		// accepts it.
		if (this.separatorDrawable != null) {
			this.separatorDrawable.setCallback(this);
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (this.separatorDrawable != null) {
			// The callback is dropped on detach so the drawable stops referring to a detached
			// view.
			this.separatorDrawable.setCallback(null);
		}
	}
	
	@Override
	public void onEndLayout(final ActionInterfaces.Layout.ActionLayoutInterface layout) {
		final List<ActionInterfaces.Item.ActionItem> actions;
		final int size;
		actions = layout.getActions();
		size = actions.size();
		// manipulate the views to add them
		for (int i = 0; i < size; i = i + 1) {
			final ActionInterfaces.Item.ActionItem wrapper;
			wrapper = actions.get(i);
			// add separator if not first
			if (i > 0 && !(wrapper instanceof StandardAppBar$ProgressAction)) {
				this.addSeparator();
			}
			// next try to cast the items or add a normal action
			if (wrapper instanceof StandardAppBar$TitleAction) {
				this.addTitleAction((StandardAppBar$TitleAction) wrapper);
			} else if (wrapper instanceof StandardAppBar$ProgressAction) {
				this.addProgressAction((StandardAppBar$ProgressAction) wrapper);
			} else {
				// Any other item, including null, goes the plain button route.
				this.createActionButton(wrapper);
			}
		}
	}
	
	/**
	 * <p>
	 * Set the {@link #separatorDrawable} to a new {@link Drawable} instance.
	 * </p>
	 * <p>
	 * This method may be called by package subclasses so it is created as
	 * package modifier.
	 * </p>
	 * 
	 * @param separator
	 *            Drawable to use as separator.
	 * @see #getSeparatorDrawable()
	 */
	void setSeparatorDrawable(final Drawable separator) {
		// The old drawable stops calling back into this view before it is replaced.
		if (this.separatorDrawable != null) {
			this.separatorDrawable.setCallback(null);
		}
		this.separatorDrawable = separator;
		this.updateSeparator();
	}
	
	/**
	 * Set the {@link #separatorWidth} to a new value.
	 * 
	 * @param width
	 *            Width for separator.
	 */
	void setSeparatorWidth(final int width) {
		this.separatorWidth = width;
		this.updateSeparator();
	}
	
	@Override
	protected boolean verifyDrawable(final Drawable who) {
		boolean result;
		// This lets View accept invalidations coming from the separator drawable.
		if (who == this.separatorDrawable) {
			result = true;
		} else {
			result = super.verifyDrawable(who);
		}
		return result;
	}
	
}
