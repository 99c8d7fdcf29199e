package com.bralavo.widget.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralavo.LibraryTest;
import com.bralavo.cache.UrlImageCache;
import com.bralavo.widget.adapters.LoadOnDemandAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

public class LoadOnDemandTest extends LibraryTest {

    /** A list scrolled to its end asks its adapter for more rows and loads them in the background. */
    @Test
    public void reachingTheEndLoadsMoreRows() throws Exception {
        final List<String> rows = new ArrayList<>(List.of("one", "two"));
        final LoadOnDemandAdapter adapter = new LoadOnDemandAdapter() {
            private final List<String> loaded = new ArrayList<>();
            @Override public int getCount() { return rows.size(); }
            @Override public Object getItem(int position) { return rows.get(position); }
            @Override public long getItemId(int position) { return position; }
            @Override public View getView(int position, View convertView, ViewGroup parent) {
                final TextView view = new TextView(parent.getContext());
                view.setText(rows.get(position));
                return view;
            }
            @Override public boolean hasMore(int lastPosition) { return rows.size() < 4; }
            @Override public boolean shouldAutoload(int lastPosition) { return true; }
            @Override public View getLoadingView(int lastPosition, View convertView, boolean autoload) {
                return convertView != null ? convertView : new TextView(activity);
            }
            @Override public void onBeforeRefresh() { }
            @Override public void refreshInBackground() { loaded.addAll(List.of("three", "four")); }
            @Override public void onAfterRefresh() {
                rows.addAll(loaded);
                notifyDataSetChanged();
            }
        };
        final DuxListView list = new DuxListView(activity);
        list.setAdapter(adapter);
        show(list);
        for (int i = 0; i < 50 && rows.size() < 4; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(List.of("one", "two", "three", "four"), rows);
    }

    /** A list moved to another place keeps the image cache its host gave it. */
    @Test
    public void movedListKeepsItsImageCache() {
        final DuxListView list = new DuxListView(activity);
        final UrlImageCache cache = new UrlImageCache.Default(activity);
        list.setImageCache(cache);
        show(list);
        root.removeView(list);
        show(list);

        assertSame(cache, list.getImageCache());
    }
}
