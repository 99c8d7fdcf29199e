/*
 * Caches one movie row's text and poster views, plus the movie currently bound, so recycled rows
 * skip repeated view lookups.
 */
package com.beltebex.halo.movie;

import android.widget.ImageView;
import android.widget.TextView;

import com.beltebex.halo.model.movie.MovieVO;

class MovieViewHolder {
    final MovieListAdapter adapter;
    TextView nameText;

    TextView descText;

    TextView playTimesText;
    TextView scoreText;
    ImageView posterImage;

    MovieVO movie;

    MovieViewHolder(MovieListAdapter adapter) {
        this.adapter = adapter;
    }

}
