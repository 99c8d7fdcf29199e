/*
 * Opens the clicked movie's detail URL in a web view, passing the movie name as the third
 * argument.
 */
package com.beltebex.halo.a.cards;

import android.view.View;
import android.widget.AdapterView;

import com.beltebex.halo.movie.MovieListAdapter;
import com.beltebex.halo.model.movie.MovieVO;
import com.beltebex.halo.util.HaloUtils;

class MovieItemClickListener implements AdapterView.OnItemClickListener {
    final ResultAdapter panel;

    MovieItemClickListener(ResultAdapter panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's adapter must be a MovieListAdapter, or the cast throws ClassCastException.
        // The click position indexes that adapter directly.
        MovieListAdapter newsAdapter = (MovieListAdapter) parent.getAdapter();
        MovieVO newsVO = newsAdapter.getMovie(position);
        HaloUtils.openWebView(panel.activity, newsVO.getMovieDetailUrl(), newsVO.getMovieName());
    }
}
