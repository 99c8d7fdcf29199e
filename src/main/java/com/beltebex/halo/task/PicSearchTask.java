/*
 * Searches images by keyword on a background thread and wraps the outcome in a BaseReturnVO whose
 * action tells which kind of result it carries: the task's action for a PicUrlResultVO with at
 * most nine image URLs, or "NORMAL" for a no-pictures message. On the UI thread the wrapped result
 * goes to the result screen, or to a listener when one is set, which checks the action before
 * choosing the cast. Encoding and missing-resource failures also end in the no-pictures answer.
 */
package com.beltebex.halo.task;

import android.app.Activity;
import android.content.res.Resources;
import android.os.AsyncTask;

import com.beltebex.halo.R;
import com.beltebex.halo.data.SearchNavigator;
import com.beltebex.halo.data.SearchParser;
import com.beltebex.halo.model.common.BaseReturnVO;
import com.beltebex.halo.model.result.NormalResultVO;
import com.beltebex.halo.model.result.PicUrlResultVO;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.views.callback.ResultListener;
import com.beltebex.halo.views.creates.impl.dispatch.PlaybackController;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class PicSearchTask extends AsyncTask<String, String, BaseReturnVO> {
    private Activity activity;
    private PlaybackController view;
    private String tag;
    private String action;

    private ResultListener callback;

    public PicSearchTask(Activity activity, PlaybackController view, String tag, String action) {
        super();
        this.view = view;
        this.activity = activity;
        this.tag = tag;
        this.action = action;
    }

    /**
     * Builds the fallback answer from a string resource; its action is "NORMAL", which differs
     * from the search action and so selects the NormalResultVO cast in onPostExecute.
     */
    public BaseReturnVO noPicResult() {
        NormalResultVO result = new NormalResultVO(
                HaloUtils.getStringResource(activity, R.string.txt_no_pic_found), "NORMAL");

        return new BaseReturnVO(result.getAction(), result);

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected BaseReturnVO doInBackground(String... params) {

        BaseReturnVO response = null;
        try {

            // Only params[0] is read, as the search keyword, and it is URL-encoded as UTF-8 before
            // being appended.
            String picUrl = "http://www.duitang.com/search/?page=1&type=feed&_type=&_=1414719561791&kw="
                    + URLEncoder.encode(params[0], "UTF-8");

            List<String> result = SearchParser.parseDuiTangImages(picUrl);

            if (result != null && result.size() > 0) {
                List<String> sublist = result;
                // Keeps the first nine URLs: twelve found become nine, four stay four.
                if (result.size() > 9) {
                    sublist = sublist.subList(0, 9);
                }
                PicUrlResultVO resultVO = new PicUrlResultVO("", action, sublist, "http://m.duitang.com");
                response = new BaseReturnVO(action, resultVO);
            } else {
                response = noPicResult();
            }

        } catch (UnsupportedEncodingException e) {
            response = noPicResult();

        } catch (Resources.NotFoundException e) {
            response = noPicResult();
        }

        return response;
    }

    @Override
    protected void onPostExecute(BaseReturnVO result) {
        super.onPostExecute(result);

        // Started by the command path, which gives no listener: the result page takes the
        // result, as with the other command tasks (JokeTask, NewsTask).
        if (this.callback == null) {
            SearchNavigator.launchSearchActivity(activity, view, false, result.getData(), result.getAction(), "", tag);
            return;
        }
        // The action stored in doInBackground decides what getData() holds, so comparing it to
        // this task's action picks the matching cast.
        if (result.getAction().equals(action)) {
            this.callback.onResult((PicUrlResultVO) result.getData());
        } else {
            this.callback.onResult((NormalResultVO) result.getData());
        }

    }

}
