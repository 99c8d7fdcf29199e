/*
 * Shows an alphabetical city list in which a letter header appears above the first city of each
 * group. getView binds the city name through Html.fromHtml, preferring the HTML form of the name
 * when one is set, and compares each city's sort key with the previous city's key to decide
 * whether the header is shown.
 */
package com.beltebex.halo.adapter.home;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.model.main.CityVO;

import java.util.List;

/**
 * 城市列表适配器
 */
public class CityAdapter extends BaseAdapter {

    private List<CityVO> cities;
    private LayoutInflater inflater;

    /**
     * The list is kept by reference; cities sharing a sort key must sit next to each other for
     * each group to get exactly one header.
     */
    public CityAdapter(Context context, List<CityVO> cities) {
        this.inflater = LayoutInflater.from(context);
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        CityViewHolder h;

        if (view == null) {
            view = inflater.inflate(R.layout.list_item_city, null);
            h = new CityViewHolder(this);
            h.alphaView = (TextView) view.findViewById(R.id.alpha);
            h.nameView = (TextView) view.findViewById(R.id.name);
            view.setTag(h);
        } else {
            h = (CityViewHolder) view.getTag();
        }


        String cityName = cities.get(position).getHtmlCityName() == null ? cities.get(position).getCityName() :
                cities.get(position).getHtmlCityName();
        h.nameView.setText(Html.fromHtml(cityName));

        String currentStr = cities.get(position).getNameSort();
        // Position 0 compares against a single space, so the first row shows a header unless its
        // key is a space. For keys A, A, B at positions 0 to 2, rows 0 and 2 show A and B and row
        // 1 hides its header.
        String previewStr = (position - 1) >= 0 ? cities.get(position - 1).getNameSort() : " ";
        if (!previewStr.equals(currentStr)) {
            h.alphaView.setVisibility(View.VISIBLE);
            h.alphaView.setText(currentStr);
        } else {
            // GONE rather than INVISIBLE so a row without a header takes no space for it; both
            // branches run on each bind because the view may be recycled.
            h.alphaView.setVisibility(View.GONE);
        }

        return view;
    }

}
