/*
 * Holds one movie entry as text: name, description, score, popularity, play count, image and
 * detail URLs, and release date. Every value, numeric ones included, is a String, so callers parse
 * or format as needed.
 */
package com.beltebex.halo.model.movie;

public class MovieVO {
	
	private String movieName;//名称
	
	private String movieDesc;//描述
	
	/**
	 * Kept as a String, so no range or number format is enforced here.
	 */
	private String movieScore;//评分
	
	private String popularity;//人气
	
	private String moviePlayTimes;//播放次数
	
	private String movieImgUrl;//影片的头像url
	
	private String movieDetailUrl;//影片的详细信息url
	
	private String releaseDate;//上映时间
	
	/**
	 * Leaves every field null for the setters to fill.
	 */
	public MovieVO(){
		
	}
	
	/**
	 * Sets six of the eight fields; popularity and releaseDate stay null unless set afterwards.
	 */
	public MovieVO(String movieName,String movieDesc,String movieScore,String moviePlayTimes,
			String movieImgUrl,String movieDetailUrl){
		this.movieName=movieName;
		this.movieDesc=movieDesc;
		this.movieScore=movieScore;
		this.moviePlayTimes=moviePlayTimes;
		this.movieImgUrl=movieImgUrl;
		this.movieDetailUrl=movieDetailUrl;
	}

	public String getMovieDesc() {
		return movieDesc;
	}

	public String getMovieDetailUrl() {
		return movieDetailUrl;
	}

	public String getMovieImgUrl() {
		return movieImgUrl;
	}

	public String getMovieName() {
		return movieName;
	}

	public String getMoviePlayTimes() {
		return moviePlayTimes;
	}

	public String getMovieScore() {
		return movieScore;
	}

	public String getPopularity() {
		return popularity;
	}

	public String getReleaseDate() {
		return releaseDate;
	}

	public void setMovieDesc(String movieDesc) {
		this.movieDesc = movieDesc;
	}

	public void setMovieDetailUrl(String movieDetailUrl) {
		this.movieDetailUrl = movieDetailUrl;
	}

	public void setMovieImgUrl(String movieImgUrl) {
		this.movieImgUrl = movieImgUrl;
	}

	public void setMovieName(String movieName) {
		this.movieName = movieName;
	}

	public void setMoviePlayTimes(String moviePlayTimes) {
		this.moviePlayTimes = moviePlayTimes;
	}

	public void setMovieScore(String movieScore) {
		this.movieScore = movieScore;
	}

	public void setPopularity(String popularity) {
		this.popularity = popularity;
	}

	public void setReleaseDate(String releaseDate) {
		this.releaseDate = releaseDate;
	}
}
