/*
 * Builds a dashboard of tappable action items. beginLayout hands this view to an
 * ActionLayoutBuilder, and onEndLayout turns each action of a finished layout into an inflated
 * item view with an icon, a title and a click listener. Children may only enter through
 * addActionItem, which sets bit 2 of pendingFlags just before calling addView. The overridden
 * addView rejects any call made without that bit and clears it after adding.
 */
package com.bralavo.widget.dashboard;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralavo.interfaces.ActionInterfaces;
import com.bralavo.trial.ActionLayoutBuilder;
import com.bralavo.trial.Dashboard;
import com.bralavo.trial.LayoutEndListener;
import com.bralavo.trial.PackedString;
import com.bralavo.trial.ShadowDrawable;
import com.bralavo.trial.TintDrawable;

import java.util.List;

public class StandardDashboard extends Dashboard implements LayoutEndListener {
    /**
     * Message of the exception that addView throws; it is decoded once, when the class loads.
     */
    private static final String ERROR_MESSAGE =
            PackedString.decodeString(new long[]{-5717249191743339693L, -5605490126055122255L, 3414349127114686373L,
                         -8802070193931667661L, -3247789338046779642L, -2879771603185128069L,
                         -3793326599559322901L, -6159968398110564093L, -3446997025376015712L,
                         8807350957283855379L, 5469964356235818684L, -3188145398684336857L,
                          4307818710539604847L, 1965230236355414276L});

    /**
     * Only bit 2 is used here: it is set for exactly one pending addView and cleared once that
     * child has been added.
     */
    private int pendingFlags;

    public StandardDashboard(Context context) {
        super(context);
    }

    public StandardDashboard(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    private void addActionItem(ActionInterfaces.Item.ActionItem actionItem) {
        // Inflated with attachToRoot false, so the view is added only by the guarded addView call
        // at the end of this method.
        final View itemView = LayoutInflater.from(getContext()).inflate(itemGap, this, false);
        final TextView textComponent = (TextView) itemView.findViewById(defaultSizeResId);

        Drawable iconDrawable = actionItem.getIcon();

        // Wrap the icon according to the configured icon style
        switch(cellSpacing) {
            case 1:
                // Only bitmap icons get a shadow; any other drawable is used unchanged.
                if (iconDrawable instanceof BitmapDrawable) {
                    iconDrawable = new ShadowDrawable((BitmapDrawable) iconDrawable, tintColors, cellRatio);
                }
                break;
            case 2:
                // Skips wrapping when the icon is already a TintDrawable, so it is never tinted
                // twice over.
                if (!(iconDrawable instanceof TintDrawable)) {
                    iconDrawable = new TintDrawable(iconDrawable, tintColors);
                }
                break;
            default: break;
        }
        textComponent.setCompoundDrawablesWithIntrinsicBounds(null, iconDrawable, null, null);

        textComponent.setText(actionItem.getTitle());

        View.OnClickListener listener = actionItem.getListenerAsOnClickListener();
        if (listener != null) {
            itemView.setOnClickListener(listener);
        }

        // Allow the next addView call, which is otherwise rejected
        pendingFlags |= 2;
        addView(itemView);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The other ViewGroup addView overloads end up here, so views added from XML or by outside
        // callers throw as well.
        if ((pendingFlags & 2) != 2) {
            throw new IllegalStateException(ERROR_MESSAGE);
        }

        super.addView(child, index, params);

        pendingFlags &= ~2;
    }

    public ActionInterfaces.Layout.ActionLayoutInterface beginLayout() {
        return new ActionLayoutBuilder(this);
    }

    boolean getMultiPageMode() {
        return false;
    }

    @Override
    public void onEndLayout(ActionInterfaces.Layout.ActionLayoutInterface layout) {
        // Items are appended in list order, and earlier children are not removed.
        final List<ActionInterfaces.Item.ActionItem> actions = layout.getActions();
        final int actionCount = actions.size();
        for (int i = 0; i < actionCount; i++) {
            addActionItem(actions.get(i));
        }
    }
}
