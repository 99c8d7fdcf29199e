/*
 * Builds a picture search URL from a keyword, a page size and a 1-based page number, then runs
 * PictureFetchTask on a new thread. Results and failures both come back through the IndexListener
 * on the handler.
 */
package com.beltebex.halo.views.creates.impl.picture;

import android.os.Handler;

import com.beltebex.halo.views.callback.IndexListener;

import java.net.URLEncoder;

public class PictureSearcher {
    private String keyword;
    private int pageSize;
    private int pageNum;

    IndexListener callback;

    public PictureSearcher(String keyword, int pageSize, int pageNum, IndexListener callback) {
        this.keyword = keyword;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.callback = callback;
    }


    String           url;
    /**
     * Made with the no-argument constructor, so it binds to the looper of the thread that creates
     * the searcher, and that thread must have a looper.
     */
    Handler handler = new Handler();


    private void buildUrl() {
        // The page offset is zero-based, so pageNum 1 becomes pn=0 and pageNum 3 becomes pn=2.
        url = "http://m.baidu.com/img?tn=bdjsonapp&bd_page_type=1&change=1&isturbo=0&pn=" + (pageNum-1) + "&rn=" + pageSize + "&word=" + URLEncoder.encode
                (keyword);
    }

    public void search() {
        execute();
    }

    public void execute() {
        buildUrl();
        new Thread(new PictureFetchTask(this)).start();
    }

}
