package com.beltebex.halo.model.movie;

/**
 * One movie of the movie search (results[]), read by Gson.
 */
public class HaloMovieEnVo {
	private String title;
	private String backdrop_path;
	private int id;
	private double vote_average;
	private double popularity;
	private String release_date;

	public String getTitle() {
		return title;
	}

	public String getBackdrop_path() {
		return backdrop_path;
	}

	public int getId() {
		return id;
	}

	public double getVote_average() {
		return vote_average;
	}

	public double getPopularity() {
		return popularity;
	}

	public String getRelease_date() {
		return release_date;
	}
}
