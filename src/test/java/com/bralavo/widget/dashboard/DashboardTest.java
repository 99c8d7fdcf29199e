package com.bralavo.widget.dashboard;

import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralavo.LibraryTest;
import com.bralavo.interfaces.ActionInterfaces.Item.ActionItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class DashboardTest extends LibraryTest {

    /** Each action becomes a labelled cell on the dashboard page; tapping a cell runs its action. */
    @Test
    public void tappingACellRunsItsAction() {
        final ActionItem[] used = new ActionItem[1];
        final StandardDashboard dashboard = show(new StandardDashboard(activity));
        final ActionItem mail = new ActionItem(new ColorDrawable(0xFF00FF00), "Mail", (view, action) -> used[0] = action);
        final ActionItem maps = new ActionItem(new ColorDrawable(0xFF0000FF), "Maps", (view, action) -> used[0] = action);
        dashboard.beginLayout().addAction(mail).addAction(maps).endLayout();
        settle();

        final List<TextView> labels = new ArrayList<>();
        collectTexts(dashboard, labels);
        for (TextView label : labels) {
            if ("Maps".contentEquals(label.getText())) {
                ((View) label.getParent()).performClick();
            }
        }

        assertSame(maps, used[0]);
    }

    private static void collectTexts(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
