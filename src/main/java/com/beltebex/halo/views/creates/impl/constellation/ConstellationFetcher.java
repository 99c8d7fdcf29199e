package com.beltebex.halo.views.creates.impl.constellation;

import android.os.Handler;

import com.beltebex.halo.config.ConstellationIndex;
import com.beltebex.halo.model.constellation.ConstellationVo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The Class ConstellationFetcher.<br>
 * 
 */
public class ConstellationFetcher {

	/** The handler. <br>
	 */
	Handler handler = new Handler();

	/** The url. */
	String url;

	/** The constellation name. */
	private String constellationName;

	/** The callback. */
	ConstellationCallback callback;

	/**
	 * Instantiates a new constellation fetcher.<br>
	 * 
	 * @param componentName
	 *            the component name <br>
	 * @param callback
	 *            the callback <br>
	 */
	public ConstellationFetcher(String componentName, ConstellationCallback callback) {
		this.constellationName = componentName;
		this.callback = callback;
	}

	/**
	 * Parses the page text.<br>
	 * 
	 * @param text
	 *            the text <br>
	 * @return the parsed constellation
	 */
	final ConstellationVo parse(String text) {

		// Captures a label and value between a tag close and the next tag open, separated by a
		// full-width colon.
		Matcher matcher = Pattern.compile(">([^<>]*?)：([^<>]*?)<", Pattern.DOTALL).matcher(text);
		ConstellationVo vo = new ConstellationVo();
		while (matcher.find()) {
			// Only the label is trimmed; the value keeps its whitespace, which also counts in the
			// length-based scores.
			String first = matcher.group(1).trim();
			String second = matcher.group(2);

			if ("心情指数".equals(first)) {
				// The score is the value's character count, e.g. a four-character value scores 4.
				vo.setFeelingNum(second.length());
			} else if ("财运指数".equals(first)) {
				vo.setWealthNum(second.length());
			} else if ("健康指数".equals(first)) {
				vo.setHealthyNum(second.length());
			} else if ("开运方位".equals(first)) {
				vo.setLuckDirection(second);
			} else if ("爱情指数".equals(first)) {
				vo.setLoveNum(second.length());
			} else if ("工作指数".equals(first)) {
				vo.setWorkNum(second.length());
			} else if ("开运颜色".equals(first)) {
				vo.setLuckColor(second);
			} else if ("今日幸运物".equals(first)) {
				vo.setLuckGoods(second);
			}
		}

		// 设置详情
		Matcher detailMatcher = Pattern.compile(">([^<>]*?)：</strong>([^<>]*?)<", Pattern.DOTALL).matcher(text);
		while (detailMatcher.find()) {
			String first = detailMatcher.group(1).trim();
			String second = detailMatcher.group(2);

			if ("心情".equals(first)) {
				vo.setFeeling(second);
			} else if ("财运".equals(first)) {
				vo.setWealth(second);
			} else if ("爱情".equals(first)) {
				vo.setLove(second);
			} else if ("工作".equals(first)) {
				vo.setWork(second);
			}
		}
		// Fields whose label never appears keep the defaults of ConstellationVo.
		return vo;
	}

	/**
	 * Builds the url.<br>
	 */
	private void buildUrl() {
		// The type parameter is the table index for the name; the page is read as GBK in
		// ConstellationFetchTask.
		url = new StringBuilder().append("http://cn.xingbar.com/cgi-bin/x5starfate2?fate=1&type=").append(ConstellationIndex.getConstellationIndex(constellationName)).toString();
	}

	/**
	 * Start a query for the constellation.<br>
	 */
	public void start() {
		// start is an alias for fetch.
		fetch();
	}

	/**
	 * Fetch.<br>
	 */
	public void fetch() {
		buildUrl();
		// Network work runs on a new thread; the handler is bound to the constructing thread's
		// Looper, so construct this on a Looper thread.
		new Thread(new ConstellationFetchTask(this)).start();

	}
}
