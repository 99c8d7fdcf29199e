/*
 * Queries a movie database over HTTP and turns the "results" array of the reply into movie
 * entries. searchMovies builds a search URL and delegates to fetchMovies. fetchMovies fetches the
 * reply, unwraps the array and hands it to parseMovies for Gson deserialization.
 */
package com.beltebex.halo.airport;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.beltebex.halo.model.movie.HaloMovieEnVo;
import com.beltebex.halo.semantic.HttpClient2;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MovieService {

    private static String searchUrl = "https://api.themoviedb.org/3/search/movie?api_key=YOUR_API_KEY";
    
    private static String nowPlayingUrl = "https://api.themoviedb.org/3/movie/now_playing?api_key=YOUR_API_KEY";
    
    /**
     * Returns null when the reply is null, lacks "results" or fails to parse; an empty array gives
     * an empty list.
     */
    public static List<HaloMovieEnVo> fetchMovies(String url){
        String result;
        try {
            result = HttpClient2.get(url);
            if (result != null) {
                JSONObject jsonObject = new JSONObject(result);

                if (jsonObject.has("results")) {
                    JSONArray jsonList = jsonObject.getJSONArray("results");
                    return parseMovies(jsonList);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        

        return null;
    }
    
    /**
     * @param strQuery  
     * @param page 1-
     */
    public static List<HaloMovieEnVo> searchMovies(String strQuery,int page){
        // Page numbers start at 1, so 0 is treated as the first page. The query text is appended
        // to the URL as given.
        if(page == 0){
            page = 1;
        }
        
        List<HaloMovieEnVo> movies = null;
        try {
            String theUrl = searchUrl+"&query="+strQuery+"&page="+page;
            
            movies = fetchMovies(theUrl);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            movies = null;
        }
        return movies;
    }

    public static List<HaloMovieEnVo> parseMovies(JSONArray movies) {
        Gson gson = new Gson();
        return gson.fromJson(movies.toString(), new MovieListType().getType());
    }
}
