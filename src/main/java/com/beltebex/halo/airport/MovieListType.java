/*
 * Gson type token describing a list of movie entries for deserialization.
 */
package com.beltebex.halo.airport;

import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.model.movie.HaloMovieEnVo;

import java.util.List;

class MovieListType extends TypeToken<List<HaloMovieEnVo>> {

}
