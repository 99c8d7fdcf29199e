/*
 * Binds forecast days to rows showing a shortened day name, a weather icon, and high and low
 * temperatures with a degree sign. Rows are recycled through a FutureWeatherViewHolder kept in the
 * view's tag. When the adapter is built with a date string and the day has a date, each bind also
 * recolors the row: red for the day matching that date unless it is today, grey otherwise.
 */
package com.beltebex.halo.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.model.main.FutherDaysWeatherVo;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.config.WeatherIconMapper;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FutureWeatherAdapter extends BaseAdapter {

    private Context context;
    private List<FutherDaysWeatherVo> days;
    /**
     * Date to highlight, compared as a string with each day's getDateStr; it stays null with the
     * two-argument constructor, which turns the recoloring off.
     */
    private String date;

    private LayoutInflater inflater;

    public FutureWeatherAdapter(Context context, List<FutherDaysWeatherVo> days) {
        this.context = context;
        this.days = days;
        this.inflater = (LayoutInflater) this.context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
    }

    public FutureWeatherAdapter(Context context, List<FutherDaysWeatherVo> days, String date) {
        this.context = context;
        this.days = days;
        this.date = date;
        this.inflater = (LayoutInflater) this.context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Null or empty values and those of three characters or fewer come back unchanged; longer ones
     * are cut to their first two characters, so Monday becomes Mo while a three-character name
     * stays whole.
     */
    private String formatDay(String day) {
        if (StringUtils.isEmpty(day) || day.length() <= 3)
            return day;

        return day.substring(0, 2);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing here.
        return days == null ? 0 : days.size();
    }

    @Override
    public Object getItem(int i) {
        return days.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        FutureWeatherViewHolder holder;

        FutherDaysWeatherVo day = days.get(i);
        if (view == null) {
            holder = new FutureWeatherViewHolder(this);

            view = inflater.inflate(R.layout.list_item_futher_days_weather, null);
            ViewHintBinder.applyTextResources(view, R.layout.list_item_futher_days_weather);
            // Setting the tag before the lookups works because the holder is stored by reference
            // and filled in below.
            view.setTag(holder);

            holder.dayView = (TextView) view.findViewById(R.id.txt_day);
            holder.highView = (TextView) view.findViewById(R.id.txt_high_temper);
            holder.lowView = (TextView) view.findViewById(R.id.txt_low_temper);
            holder.iconView = (ImageView) view.findViewById(R.id.img_weather);

        } else {
            holder = (FutureWeatherViewHolder) view.getTag();
        }
        // The icon is chosen on every bind, so a reused row shows its own day's; a resource id of
        // 0 means no icon, and INVISIBLE keeps its space.
        int resId = WeatherIconMapper.iconFor(day.getWeatherType());
        if (resId != 0) {
            holder.iconView.setBackgroundResource(resId);
            holder.iconView.setVisibility(View.VISIBLE);
        } else {
            holder.iconView.setVisibility(View.INVISIBLE);
        }
        holder.day = day;

        String dateStr = day.getDateStr();
        // Today's date as yyyy-MM-dd, read on each bind; date must use the same form for the today
        // check to match.
        String today = HaloUtils.formatDate("yyyy-MM-dd");
        // With no highlight date or no date on the day, neither color branch runs, so a recycled
        // row keeps the colors its previous bind left.
        if (StringUtils.isNotEmpty(date) && StringUtils.isNotEmpty(dateStr)) {
            // If date equals this day's dateStr and is not today, all three texts turn red;
            // otherwise day and high turn mid grey and low a lighter grey.
            if (date.equals(dateStr) && !date.equals(today)) {
                holder.dayView.setTextColor(Color.RED);
                holder.highView.setTextColor(Color.RED);
                holder.lowView.setTextColor(Color.RED);

            } else {
                holder.dayView.setTextColor(Color.parseColor("#999999"));
                holder.highView.setTextColor(Color.parseColor("#999999"));
                holder.lowView.setTextColor(Color.parseColor("#CCCCCC"));
            }

        }

        holder.dayView.setText(formatDay(day.getDayName()));
        // The degree sign is appended to whatever the getter returns, so 25 becomes 25°.
        holder.highView.setText(day.getHighTemper() + "\u00b0");
        holder.lowView.setText(day.getLowTemper() + "\u00b0");

        return view;
    }

}
