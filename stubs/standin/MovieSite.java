// Stand-in for The Movie Database's web API (api.themoviedb.org/3).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * {@code /3/search/movie?query=<words>&page=<n>} answers
 * {"page","results":[{"id","title","release_date","vote_average","popularity","backdrop_path"}],
 * "total_results","total_pages"} with the films of stubs/data/movies.tsv whose title contains every
 * word of the query, 20 a page; backdrops are PNGs of {@link ImageSite} on image.tmdb.org.
 */
public class MovieSite implements WebServer.Site {

    private static final int PER_PAGE = 20;

    @Override
    public WebServer.Answer answer(WebServer.Request request) {
        if (!request.path.equals("/3/search/movie")) {
            return WebServer.Answer.of(404, "application/json", "{\"status_code\":34,\"status_message\":\"The resource you requested could not be found.\"}");
        }
        String[] words = String.valueOf(request.param("query")).toLowerCase(Locale.ROOT).trim().split("\\s+");
        int page = request.param("page") != null && request.param("page").matches("\\d+") ? Math.max(1, Integer.parseInt(request.param("page"))) : 1;
        JsonArray found = new JsonArray();
        for (String[] film : WebServer.table("movies.tsv")) {
            boolean all = true;
            for (String word : words) {
                all &= film[1].toLowerCase(Locale.ROOT).contains(word);
            }
            if (all) {
                JsonObject movie = new JsonObject();
                movie.addProperty("id", Integer.parseInt(film[0]));
                movie.addProperty("title", film[1]);
                movie.addProperty("original_title", film[1]);
                movie.addProperty("release_date", film[2]);
                movie.addProperty("vote_average", Double.parseDouble(film[3]));
                movie.addProperty("popularity", Double.parseDouble(film[4]));
                movie.addProperty("backdrop_path", "/backdrop" + film[0] + ".png");
                found.add(movie);
            }
        }
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(found.size(), page * PER_PAGE); i++) {
            results.add(found.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("page", page);
        answer.add("results", results);
        answer.addProperty("total_results", found.size());
        answer.addProperty("total_pages", (found.size() + PER_PAGE - 1) / PER_PAGE);
        return WebServer.Answer.json(answer.toString());
    }
}
