package com.beltebex.halo.model.joke;

/**
 * One joke of the joke service (value[]), read by Gson.
 */
public class JokeEnVo {
	private String joke;

	public String getJoke() {
		return joke;
	}
}
