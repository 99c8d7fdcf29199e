/*
 * Result wrapper carrying a list of MovieVO and a link string for more movies on top of
 * BaseResultVO's errno and message. Both stay null after the no-argument constructor.
 */
package com.beltebex.halo.model.result;

import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.model.movie.MovieVO;

import java.util.List;

public class MovieResultVO extends BaseResultVO {

	private static final long serialVersionUID = 1L;
	/**
	 * Package-private and stored by reference.
	 */
	List<MovieVO> movieList;
	private String moreMovieUrl;

	public MovieResultVO() {
		super();
	}
	public MovieResultVO(String errno, String responseMessage,
						 List<MovieVO> movieList, String moreMovieUrl) {
		super(errno, responseMessage);
		this.movieList = movieList;
		this.moreMovieUrl = moreMovieUrl;
	}

	/**
	 * Static, so it belongs to the class rather than to any result instance; it just returns the
	 * constant 1L.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getMoreMovieUrl() {
		return moreMovieUrl;
	}

	public List<MovieVO> getMovieList() {
		return movieList;
	}

	public void setMoreMovieUrl(String moreMovieUrl) {
		this.moreMovieUrl = moreMovieUrl;
	}
	public void setMovieList(List<MovieVO> movieList) {
		this.movieList = movieList;
	}


}
