package com.bralavo.example;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralavo.interfaces.ActionInterfaces.Item.ActionItem;
import com.bralavo.interfaces.ActionInterfaces.Layout.ActionLayoutInterface;
import com.bralavo.interfaces.ColorPickerInterfaces;
import com.bralavo.interfaces.PickerInterfaces;
import com.bralavo.trial.BralaVoCore;
import com.bralavo.widget.appbar.StandardAppBar;
import com.bralavo.widget.color.ColorPickerPanel;
import com.bralavo.widget.tabs.SegmentedButtonGroup;
import com.bralavo.widget.wheel.DatePicker;

import java.util.Calendar;

/**
 * A host of the widget library: an app bar with two actions, segmented buttons, a wheel date
 * picker and a colour picker, with a line telling what was last used.
 */
public class ExampleActivity extends Activity {

    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(android.R.style.Theme_Material_Light_NoActionBar);
        BralaVoCore.init(getApplication());

        final LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        final StandardAppBar appBar = new StandardAppBar(this);
        appBar.setBackgroundColor(0xFF3F7FBF);
        final ActionItem.OnActionListener onAction = new ActionItem.OnActionListener() {
            @Override
            public void onAction(View view, ActionItem action) {
                status.setText("Action: " + action.getTitle());
            }
        };
        appBar.beginLayout()
                .addAction(new ActionItem(getResources().getDrawable(android.R.drawable.ic_menu_search), "Search", onAction))
                .addAction(new ActionItem(getResources().getDrawable(android.R.drawable.ic_menu_add), "Add", onAction))
                .endLayout();
        root.addView(appBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(56)));

        status = new TextView(this);
        status.setPadding(dp(8), dp(8), dp(8), dp(8));
        status.setText("Pick a date or a colour");
        root.addView(status);

        final SegmentedButtonGroup segments = new SegmentedButtonGroup(this);
        final ActionLayoutInterface tabs = segments.beginLayout();
        for (String title : new String[] {"Day", "Week", "Month"}) {
            tabs.addAction(new ActionItem(null, title, onAction));
        }
        tabs.endLayout();
        root.addView(segments);

        final DatePicker datePicker = new DatePicker(this);
        datePicker.updateDate(2024, Calendar.MAY, 17);
        datePicker.setOnDateChangedListener(new PickerInterfaces.Listeners.OnDateChangedListener() {
            @Override
            public void onDateChanged(PickerInterfaces.Views.DatePickerInterface picker, int year, int month, int day) {
                status.setText("Date: " + year + "-" + (month + 1) + "-" + day);
            }
        });
        root.addView(datePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(160)));

        final ColorPickerPanel colorPicker = new ColorPickerPanel(this);
        colorPicker.setPadding(dp(8), dp(8), dp(8), dp(8));
        colorPicker.setColor(0xFF3F7FBF);
        colorPicker.setOnColorSelectedListener(new ColorPickerInterfaces.Listeners.OnColorSelectedListener() {
            @Override
            public void onColorSelected(View panel, int color) {
                status.setText(String.format("Colour: #%08X", color));
                status.setBackgroundDrawable(new ColorDrawable(color));
            }
        });
        root.addView(colorPicker);

        setContentView(root);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
