/*
 * Backs a movie list in which each row shows one MovieVO's poster, name, description, play count
 * and score. A row is inflated once, and its child views are cached in a MovieViewHolder stored as
 * the row's tag. When a row is reused, only the bound data is replaced. Posters load
 * asynchronously through the shared ImageLoader singleton with the app's default options.
 */
package com.beltebex.halo.movie;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.beltebex.halo.R;
import com.beltebex.halo.model.movie.MovieVO;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.ViewHintBinder;

import java.util.ArrayList;
import java.util.List;

public class MovieListAdapter extends BaseAdapter {
    private List<MovieVO> movies = new ArrayList<MovieVO>();
    private Activity activity;
    ImageLoader imageLoader = ImageLoader.getInstance();
    ImageView firstImage = null;
    ImageView secondImage = null;
    View emptyView = null;

    /**
     * The list is kept by reference, so later changes made by the caller show up after
     * notifyDataSetChanged. A null list makes getCount and getMovie throw.
     */
    public MovieListAdapter(Activity context, List<MovieVO> movies) {
        this.activity = context;
        this.movies = movies;
    }

    public MovieVO getMovie(int position) {
        return movies.get(position);
    }

    @Override
    public int getCount() {
        return movies.size();
    }

    @Override
    public Object getItem(int i) {
        return getMovie(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the id, so an id moves with its position when the list
        // changes.
        return i;
    }

    @Override
    public View getView(int i, View reusableView, ViewGroup viewGroup) {
        final MovieVO movie = getMovie(i);
        MovieViewHolder holder;
        // A null reusableView means there is no recycled row, so the layout is inflated and its
        // views are looked up once. Otherwise the holder saved in the tag is reused.
        if (reusableView == null) {
            reusableView = LayoutInflater.from(activity).inflate(R.layout.list_item_movie_sub_item, viewGroup, false);
            ViewHintBinder.applyTextResources(reusableView, R.layout.list_item_movie_sub_item);
            holder = new MovieViewHolder(this);
            holder.nameText = (TextView) reusableView.findViewById(R.id.txt_movie_name);
            holder.descText = (TextView) reusableView.findViewById(R.id.txt_movie_desc);
            holder.playTimesText = (TextView) reusableView.findViewById(R.id.txt_play_times);
            holder.scoreText = (TextView) reusableView.findViewById(R.id.txt_score);
            holder.posterImage = (ImageView) reusableView.findViewById(R.id.img_movie);
            reusableView.setTag(holder);
        } else {
            holder = (MovieViewHolder) reusableView.getTag();
        }
        String url = movie.getMovieImgUrl();
        imageLoader.displayImage(url, holder.posterImage,
                HaloUtils.defaultImageOptions());
        holder.nameText.setText(movie.getMovieName());
        holder.descText.setText(movie.getMovieDesc());
        holder.playTimesText.setText(movie.getMoviePlayTimes());
        holder.scoreText.setText(movie.getMovieScore());

        // Keeps the bound movie on the holder so code that reaches the row through its tag can
        // find the current item.
        holder.movie = movie;
        return reusableView;
    }




}
