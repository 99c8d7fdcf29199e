/*
 * Backs a list of past searches. Each row shows its stored entry cut to 20 characters, and its two
 * icons act on the full entry. The enter icon passes it to the listener's onSuccess; the search
 * icon records and dispatches a search, then calls onFailure. Rows are recycled through a
 * SearchItemHolder kept in the view's tag.
 */
package com.beltebex.halo.a.cards;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.model.search.history.SearchVO;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.callback.StringListener;

import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter{


    private List<SearchVO> history;

    private LayoutInflater inflater;

    Activity activity;

    StringListener listener;

    public SearchHistoryAdapter(Activity activity, List<SearchVO> searchHistory, StringListener listener) {
        this.activity = activity;
        history = searchHistory;
        this.listener = listener;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public List<SearchVO> getHistory() {
        return history;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list asks for no items.
        return history == null ? 0 : history.size();
    }

    @Override
    public Object getItem(int location) {
        return history.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int location, View convertView,
                        ViewGroup parent) {

        SearchItemHolder holder;
        SearchVO searchVO = history.get(location);
        // A new row is inflated once and its holder stored in the tag. Recycled rows reuse that
        // holder and skip the findViewById lookups.
        if (convertView == null) {
            holder = new SearchItemHolder(this);
            convertView = inflater.inflate(R.layout.activity_search_item,
                    null);
            ViewHintBinder.applyTextResources(convertView,
                    R.layout.activity_search_item);
            convertView.setTag(holder);
            holder.textView = (TextView) convertView.findViewById(R.id.txt_content);
            holder.searchIcon = (ImageView) convertView.findViewById(R.id.btn_search);
            holder.enterIcon = (ImageView) convertView.findViewById(R.id.btn_enter);
        } else {
            holder = (SearchItemHolder) convertView.getTag();
        }

        holder.item = searchVO;
        String item = searchVO.getContent();
        // Display only: a 25-character entry shows its first 20 characters, while 20 or fewer show
        // whole.
        if (item.length() > 20)
            item = item.substring(0, 20);
        holder.textView.setText(item);

        // Taken from the stored entry, so both listeners get the full stored content, not the
        // truncated text.
        final String clickContent = searchVO.getContent();

        // Listeners are replaced on every bind. Otherwise a recycled row would keep the keyword of
        // the entry it showed before.
        holder.enterIcon.setOnClickListener(new FillSearchClickListener(this, clickContent));

        holder.searchIcon.setOnClickListener(new SearchHistoryClickListener(this, clickContent));

        return convertView;
    }
}
