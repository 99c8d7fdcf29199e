/*
 * Gson type token describing a list of joke entries for deserialization.
 */
package com.beltebex.halo.airport;

import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.model.joke.JokeEnVo;

import java.util.List;

class JokeListType extends TypeToken<List<JokeEnVo>> {
}
