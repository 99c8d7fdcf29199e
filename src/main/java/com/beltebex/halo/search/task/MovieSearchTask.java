/*
 * Searches for movies by keyword in the background and delivers one result object to the callback
 * on the UI thread. searchMovies URL-encodes the first argument, builds the site search link, and
 * has parseMovies turn MovieService records into MovieVO entries carrying image, detail, score,
 * popularity and date text. An empty list or a caught exception yields a plain not-found result
 * instead. The resultHandler and type given to the constructor are stored only.
 */
package com.beltebex.halo.search.task;

import android.app.Activity;
import android.content.res.Resources;
import android.os.AsyncTask;

import com.beltebex.halo.R;
import com.beltebex.halo.airport.MovieService;
import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.model.movie.HaloMovieEnVo;
import com.beltebex.halo.model.movie.MovieVO;
import com.beltebex.halo.model.result.MovieResultVO;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.views.callback.ResultListener;
import com.beltebex.halo.views.creates.impl.dispatch.PlaybackController;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 搜索电影的后台任务类
 */
public class MovieSearchTask extends AsyncTask {
	private Activity activity;
	private PlaybackController resultHandler;
	private String type;
	private String keyword;
	String title;
	private ResultListener callback;
	/**
	 * searchKey arrives already URL-encoded. A null service result gives an empty list, which
	 * searchMovies turns into the not-found message.
	 */
	private List<MovieVO> parseMovies(String searchKey){
		String txtImdb         = HaloUtils.getStringResource(activity, R.string.txt_movie_score_title);
		String txtPopularity   = HaloUtils.getStringResource(activity, R.string.txt_movie_popular_title);
		String txtMovieDefault = HaloUtils.getStringResource(activity, R.string.txt_movie_default_introduce);
		List<HaloMovieEnVo> movieList = MovieService.searchMovies(searchKey,1);
		List<MovieVO> mvList = new ArrayList<MovieVO>();
		if(movieList==null){
			return mvList;
		}
		for (int i = 0; i < movieList.size(); i++) {
			HaloMovieEnVo mc = movieList.get(i);
			MovieVO mv = new MovieVO();
			mv.setMovieName(mc.getTitle());
			if(StringUtils.isNotEmpty(mc.getBackdrop_path())){
				// The backdrop path is appended to a fixed image base; a missing or empty path
				// stores an empty image URL.
				mv.setMovieImgUrl("http://image.tmdb.org/t/p/w92"+ mc.getBackdrop_path());
			}else{
				mv.setMovieImgUrl("");
			}
			// The detail link is the site's movie path followed by the record id.
			mv.setMovieDetailUrl("http://www.themoviedb.org/movie/"+mc.getId());
			// The label and the value are joined with no separator, so a label "Score: " and an
			// average of 7.5 give "Score: 7.5".
			mv.setMovieScore(txtImdb + mc.getVote_average());
			// Every movie gets the same default description from resources.
			mv.setMovieDesc(txtMovieDefault);
			mv.setPopularity(txtPopularity+mc.getPopularity());
			mv.setReleaseDate(mc.getRelease_date());
			mvList.add(mv);
		}
		return mvList;
	}
	protected BaseResultVO searchMovies(String... params){
		BaseResultVO movieResultVO = null;
		try {
			// params[0] must be non-null. "star wars" encodes to "star+wars", and that encoded key
			// goes into both the search link and the service call.
			String key =URLEncoder.encode(params[0],"UTF-8");
			title = HaloUtils.getStringResource(activity, R.string.txt_find_movie_result_title);
			String searchUrl = "http://www.themoviedb.org/search?query="+key;
			List<MovieVO> movies = parseMovies(key);
			if(movies!=null&&movies.size()>0){
				movieResultVO = new MovieResultVO(title, keyword, movies,searchUrl);
			}else{
				movieResultVO = HaloUtils.createNormalResult(activity, R.string.no_movie_was_found);
			}
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			HaloUtils.reportException(e.getMessage());
			movieResultVO = HaloUtils.createNormalResult(activity, R.string.no_movie_was_found);
		 }catch (Resources.NotFoundException e) {
			e.printStackTrace();
			HaloUtils.reportException(e.getMessage());
			movieResultVO = HaloUtils.createNormalResult(activity, R.string.no_movie_was_found);
		}
		return movieResultVO;
	}
	protected void deliverResult(BaseResultVO result){
		super.onPostExecute(result);
		// callback must be non-null, since unlike JokeSearchTask there is no SearchNavigator
		// fallback.
		callback.onResult(result);
	}
	public MovieSearchTask(Activity activity, PlaybackController resultHandler,String type,String keyword,ResultListener callback) {
		super();
		this.resultHandler = resultHandler;
		this.activity = activity;
		this.type = type;
		this.keyword = keyword;
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast requires execute to receive a String array.
		return searchMovies((String[])params);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		deliverResult((BaseResultVO) result);

	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
