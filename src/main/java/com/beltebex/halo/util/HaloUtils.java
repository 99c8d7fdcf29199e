/*
 * Static helpers used across the app: geometry and unit conversion, bitmap decoding, cropping,
 * merging and saving for share images, asset and stream reading, activity launches with a shared
 * zoom transition, share intents, toast and visibility helpers, date, duration and distance
 * formatting, and device queries. The class holds no fields, so each method depends only on its
 * arguments and the platform. The share-image path chains getContentView, decodeRawBitmap,
 * mergeBitmaps and saveTempBitmap inside captureShareImage. Methods that change views must run on
 * the UI thread, as Android requires. showToast posts itself there, while typewriterEffect and
 * reportException start their own threads.
 */
package com.beltebex.halo.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.beltebex.halo.R;
import com.beltebex.halo.activities.WebViewActivity;
import com.beltebex.halo.activities.search.SearchResultActivity;
import com.beltebex.halo.adapter.home.SuggestionTag;
import com.beltebex.halo.data.SearchHistoryStore;
import com.beltebex.halo.model.result.NormalResultVO;
import com.beltebex.halo.views.callback.NetworkListener;
import com.beltebex.halo.views.callback.ValueListener;
import com.beltebex.halo.views.creates.impl.b.InputDialog;
import com.beltebex.halo.views.creates.impl.b.NetworkAwarePresenter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.util.EncodingUtils;

/**
 * 工具类
 *
 */
public class HaloUtils {

    /**
     * 获取距离
     *
     * @param lastPoint 原点
     * @param nextPoint 目标点
     * @return
     */
    public static double distance(Point lastPoint, Point nextPoint) {
        // Euclidean distance; e.g. (0,0) and (3,4) give 5.0. The abs calls don't change the result
        // because the values are squared.
        int absx = Math.abs(lastPoint.x - nextPoint.x);
        int absy = Math.abs(lastPoint.y - nextPoint.y);
        return Math.sqrt(Math.pow(absx, 2) + Math.pow(absy, 2));
    }

    /**
     * 随机值
     *
     * @param max
     * @return
     */
    public static int randomInt(int max) {
        // A new Random is made on each call. The result lies in [0, max), and nextInt throws
        // IllegalArgumentException when max is zero or negative.
        Random random = new Random();
        return random.nextInt(max);
    }

    /**
     * px转dp
     *
     * @param context
     * @param pxValue
     * @return
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to nearest; e.g. 100 px at
        // density 1.5 gives 66.67 + 0.5, truncated to 67.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * dp转换成px
     *
     * @param context
     * @param dp
     * @return
     */
    public static int dpToPx(Context context, int dp) {
        int px = 0;

        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        // Rounds half up via floor(x + 0.5); e.g. 3 dp at density 1.5 gives floor(5.0) = 5 px.
        // Uses the window manager's metrics rather than the resources' metrics that pxToDp reads.
        px = (int) Math.floor((double) displayMetrics.density * dp + 0.5);
        return px;
    }

    /**
     * 将raw -> bitmap
     *
     * @param drawableId
     * @param resources
     * @return
     */
    public static Bitmap decodeRawBitmap(int drawableId, Resources resources) {
        Bitmap returnBitmap = null;
        // A zero id is treated as no resource and yields null without touching resources.
        if (drawableId != 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 stores 2 bytes per pixel without alpha, half of ARGB_8888.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;

            InputStream rawStream = resources.openRawResource(drawableId);
            try {
                returnBitmap = BitmapFactory.decodeStream(rawStream, null, options);
            } finally {
                // The stream is closed even when decoding throws; a close failure is only logged.
                try {
                    rawStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return returnBitmap;
    }

    /**
     * 按目标宽高比居中裁切图片
     *
     * @param bitmap 原图
     * @param width 目标宽
     * @param height 目标高
     * @return
     */
    public static Bitmap cropBitmap(Bitmap bitmap, int width, int height) {
        int w = bitmap.getWidth(); // 得到图片的宽，高
        int h = bitmap.getHeight();
        // nh is the source height after scaling the source to the target width; comparing it with
        // the target height shows which axis has the excess. If it falls short, the source is
        // relatively wider and nud columns are cut; otherwise nld rows are cut.
        int nh = (int) ((double) width / w * h);
        int nud = 0;
        int nld = 0;
        if (nh < height) {
            nud = (int) (((int) ((double) height / h * w) - width) * ((double) h / height));
        } else {
            nld = (int) ((nh - height) * ((double) w / width));

        }
        // The excess is split evenly between both sides, and the crop stays at source resolution,
        // not scaled to width x height. E.g. a 200x100 source with a 100x100 target: nh = 50 <
        // 100, nud = (200 − 100) × 1 = 100, giving the 100x100 centre starting at x = 50.
        return Bitmap.createBitmap(bitmap, nud / 2, nld / 2, w - nud, h - nld,
                null, false);
    }

    /**
     * 合并图片
     *
     * @param shareBitmap 截图
     * @param mergeBitmap 装饰图片
     * @return
     */
    public static Bitmap mergeBitmaps(Bitmap shareBitmap, Bitmap mergeBitmap) {
        // Starting from mergeBitmap covers the case where only the decoration exists. Both null
        // gives null, and only shareBitmap returns it as is.
        Bitmap returnBitmap = mergeBitmap;
        if (shareBitmap == null && mergeBitmap == null) {
            returnBitmap = null;
        } else if (shareBitmap != null && mergeBitmap != null) {
            int shareBitmapWidth = shareBitmap.getWidth();
            int sharBitmapHeight = shareBitmap.getHeight();

            // 装饰图片
            int mergeBitmapWidth = mergeBitmap.getWidth();
            int mergeBitmapHeight = mergeBitmap.getHeight();
            // shareBitmap scale
            float scale = shareBitmapWidth * 1.0f / mergeBitmapWidth;

            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale); // 长和宽放大缩小的比例
            // The decoration is scaled to the screenshot's width. The canvas below is the
            // screenshot height plus the scaled decoration height minus 20, and the decoration is
            // drawn 20 px above the screenshot's bottom, so the two overlap by 20 px. E.g. a
            // 720x1280 screenshot and a 360x100 decoration give scale 2 and a 720x1460 result with
            // the decoration at y = 1260.
            Bitmap resizeBmp = Bitmap.createBitmap(mergeBitmap, 0, 0,
                    mergeBitmap.getWidth(), mergeBitmap.getHeight(), matrix,
                    false);
            // new bitmap
            returnBitmap = Bitmap.createBitmap(shareBitmapWidth,
                    sharBitmapHeight + (int) (mergeBitmapHeight * scale) - 20,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnBitmap);
            canvas.drawBitmap(shareBitmap, 0, 0, null);
            canvas.drawBitmap(resizeBmp, 0, sharBitmapHeight - 20, null);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        } else if (shareBitmap != null) {
            returnBitmap = shareBitmap;
        }
        return returnBitmap;
    }

    /**
     * 获取屏幕尺寸与密度
     *
     * @param context
     * @return mDisplayMetrics
     */
    public static DisplayMetrics getActivityDisplayMetrics(Activity context) {
        // Reads through the activity's own window manager, so an Activity is required;
        // getDisplayMetrics below accepts any Context.
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay()
                .getMetrics(mDisplayMetrics);

        return mDisplayMetrics;
    }

    /**
     * 获取屏幕尺寸与密度
     *
     * @param context
     * @return mDisplayMetrics
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        WindowManager mWm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        mWm.getDefaultDisplay().getMetrics(mDisplayMetrics);

        return mDisplayMetrics;
    }

    /**
     * 图像显示的配制项
     *
     * @return
     */
    public static DisplayImageOptions defaultImageOptions() {
        // Universal Image Loader options: ic_empty is shown while loading and for empty URIs, and
        // ic_error when loading fails. Images are cached in memory and on disc, and
        // RoundedBitmapDisplayer rounds corners with a 2 px radius.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_error).cacheInMemory()
                .cacheOnDisc()
                .displayer(new RoundedBitmapDisplayer(2)).build();
        return options;
    }

    /**
     * 创建普通的返回结果
     *
     * @param context
     * @param textId
     * @return
     */
    public static NormalResultVO createNormalResult(Activity context, int textId) {
        // The text comes from getStringResource, so a missing string gives an empty message rather
        // than null; it is paired with the constant "NORMAL".
        return new NormalResultVO(getStringResource(context, textId),
                "NORMAL");
    }

    /**
     * 保存临时分享图片
     *
     * @param finalBitmap
     * @return
     * @throws IOException
     */
    public static String saveTempBitmap(Bitmap finalBitmap) throws IOException {
        // With a fixed file name, each call overwrites the previous temporary image, so a returned
        // path holds only until the next call.
        String fileName = "halo_temp.jpg";
        String dirPath = Environment.getExternalStorageDirectory() + "/_halo_/_temp_pic/";

        File file = new File(dirPath);
        if (!file.exists()) {
            // If the directory still can't be made, the FileOutputStream constructor throws
            // FileNotFoundException, which reaches the caller as an IOException.
            file.mkdirs();
        }
        String filePath = dirPath + fileName;
        file = new File(dirPath + fileName);
        FileOutputStream fos = new FileOutputStream(file);
        // JPEG at quality 100; any alpha in the bitmap is lost in this format.
        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        fos.flush();
        fos.close();

        return filePath;
    }

    /**
     * 读取string输入流时，忽略以“//”开头（注释）的行
     *
     * @param is
     * @return
     */
    public static String readStreamSkippingComments(InputStream is) {
        BufferedReader reader = null;
        StringBuilder returnString = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(is));
            String line = null;
            // Kept lines are joined without line breaks. Only lines whose trimmed text starts with
            // // are dropped, so a trailing // on a line stays; e.g. the lines "a", "  // x" and
            // "b // y" give "ab // y".
            while ((line = reader.readLine()) != null) {
                if (!line.trim().startsWith("//"))
                    returnString.append(line);
            }
        } catch (Exception e) {
            // On a read error the text gathered so far is returned; the stream is closed either
            // way.
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return returnString.toString();
    }

    /**
     * 格式显示日期
     *
     * @param format
     */
    public static String formatDate(String format) {
        // Formats the current moment in the default locale and time zone; an invalid pattern
        // throws IllegalArgumentException.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(new Date());
    }

    /**
     * 读取Assets文件中的字符串(UTF-8)
     */
    public static String readAssetUtf8(String fileName, Context context) {
        String result = "";
        InputStream in = null;
        try {
            in = context.getResources().getAssets()
                    .open(fileName);
            // The buffer is sized from available() and filled by one read call. Any failure is
            // logged and leaves result as the empty string.
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            result = EncodingUtils.getString(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 读取字符串事先行删除“//”
     *
     * @param path
     * @return
     */
    public static String readAssetLines(String path, Context context) {
        String result = "";
        try {
            // readStreamSkippingComments closes the stream; if opening fails, the empty string is
            // returned.
            InputStream in = context.getResources().getAssets()
                    .open(path);
            result = readStreamSkippingComments(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 编码字符串
     *
     * @param str
     * @param charset
     * @return
     */
    public static String urlEncode(String str, String charset) {

        String strret = str;
        try {
            // URLEncoder produces form encoding, so a space becomes "+". If the charset is
            // unsupported, the input is returned unchanged.
            strret = java.net.URLEncoder.encode(str, charset);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return strret;
    }

    /**
     * 开启活动(动画)
     */
    public static void startActivityWithAnim(Activity currentContext,
                                             Intent intent) {

        currentContext.startActivity(intent);
        // The transition override follows startActivity so that it applies to this launch.
        currentContext.overridePendingTransition(R.anim.zoomin,
                R.anim.zoomout);
    }

    /**
     * 开启活动(动画)
     */
    public static void startActivityForResultWithAnim(Activity currentContext,
                                                      Intent intent, int requestCode) {

        currentContext.startActivityForResult(intent, requestCode);
        currentContext.overridePendingTransition(R.anim.zoomin,
                R.anim.zoomout);
    }

    /**
     * 加载结果
     *
     * @param tag
     * @param listener
     */
    public static void loadResult(Activity context, SuggestionTag tag,
                                  ValueListener listener) {
        // ResultForwarder writes the entered value back into tag.text before passing it to
        // listener; tag.text is also handed to the dialog.
        InputDialog inputDialog = new InputDialog(
                new ResultForwarder(tag, listener), context,
                tag.text);

        inputDialog.start();
    }

    /**
     * 某个活动的新前活动
     */
    public static void startActivityWithFlags(Activity context,
                                              Class<? extends Activity> targetActivity, boolean clearTop) {

        Intent intent = new Intent(context, targetActivity);
        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing instance of the target
        // in the task, so no second copy is stacked on top.
        if (clearTop) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        startActivityWithAnim(context, intent);
    }

    /**
     * 某个活动的新前活动
     */
    public static void startActivityForResultWithFlags(Activity context,
                                                       Class<? extends Activity> targetActivity, boolean clearTop,
                                                       int requestCode) {

        Intent intent = new Intent(context, targetActivity);
        if (clearTop) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        // Same as startActivityWithFlags, but the result comes back to the caller's
        // onActivityResult under requestCode.
        startActivityForResultWithAnim(context, intent, requestCode);
    }

    /**
     * 跳转到"搜索结果"
     */
    public static void openSearch(Activity context, String searchWord) {

        // 存储搜索历史记录
        SearchHistoryStore.addHistory(context, searchWord);

        // The history entry is stored first, so it exists even if starting the activity throws.
        // CLEAR_TOP returns to an existing search result screen in the task instead of stacking
        // another one.
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("searchWord", searchWord);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        // 动画
        context.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
    }

    /**
     * 打开WebView
     */
    public static void openWebView(Activity context, String url, String title) {

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("_webview_url", url);
        intent.putExtra("_webview_title", title);
        context.startActivity(intent);
        // 动画
        context.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
    }

    /**
     * 启动网络状态处理，结果转交给listener
     */
    public static void runActionTask(Context context, NetworkListener listener) {
        // The presenter's online or offline outcome reaches listener through ListenerForwarder.
        NetworkAwarePresenter presenter = new NetworkAwarePresenter(context,
                new ListenerForwarder(listener));
        presenter.start();
    }

    /**
     * Toast消息
     *
     * @param msg 文本
     */
    public static void showToast(final Context context, final String msg) {
        // Only an Activity can post to its UI thread here; any other Context makes this call do
        // nothing. Posting lets background threads call it.
        if (context instanceof Activity)
            ((Activity) context).runOnUiThread(new ToastRunnable(context, msg));
    }

    /**
     * 分享消息
     *
     * @param context
     */
    public static void shareContent(Context context, String triggerText,
                                    String subject, String text, String imagePath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // A non-empty path naming an existing file is attached as EXTRA_STREAM with type
        // image/png. If that file is missing, neither type nor stream is set and only subject and
        // text go out. A null or empty path sends plain text.
        if (imagePath != null && !imagePath.equals("")) {
            File file = new File(imagePath);
            if (file != null && file.exists() && file.isFile()) {
                intent.setType("image/png");
                Uri u = Uri.fromFile(file);
                intent.putExtra(Intent.EXTRA_STREAM, u);
            }
        } else {
            intent.setType("text/plain");
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NEW_TASK is set on the chooser too, which startActivity needs when context is not an
        // Activity.
        context.startActivity(Intent.createChooser(intent, triggerText)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 适应ListView高
     *
     * @param listView
     */
    public static void fixListViewHeight(ListView listView) {

        // 如果没有设置数据适配器，则ListView没有子项，返回。
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int index = 0, len = listAdapter.getCount(); index < len; index++) {
            // Each item view is built fresh, with no convertView, only to be measured, so getView
            // runs once per item on every call.
            View listViewItem = listAdapter.getView(index, null, listView);
            if (listViewItem == null) {
                continue;
            }
            // 计算子项View 的宽高
            listViewItem
                    .setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            // measure(0, 0) passes two UNSPECIFIED specs of size 0, so each item reports its
            // natural height, unconstrained by the list width.
            listViewItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listViewItem.getMeasuredHeight();
        }

        // The total is the sum of item heights plus one divider between each pair; e.g. 3 items of
        // 100 px with a 2 px divider give 304. The list must already have layout params, since
        // they are changed in place.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        params.height = totalHeight
                + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));
        listView.setLayoutParams(params);
    }

    /**
     * 打字机效果
     */
    public static void typewriterEffect(TextView textView, String textMsg,
                                        long timeInterval, Callback callback) {
        // The map holds the shared "showNum" counter. The background thread reads it to decide
        // when to stop, and each UI-thread step advances it after appending one character.
        Map<String, Integer> showMap = new HashMap<String, Integer>();
        // The text is cleared first because each step appends to the current text.
        textView.setText(""); // reset
        showMap.put("showNum", 0);
        Runnable finishedTask = new CallbackRunnable(callback);

        // The callback is reached through finishTask when the loop sees every character shown, and
        // it is also given to each step.
        Thread pThread = new Thread(new TypewriterRunnable(showMap, textMsg,
                textView, finishedTask, timeInterval, callback));
        pThread.start();
    }

    /**
     * 通过ShareSDK一键分享
     */
    public static void shareViaSdk(String strTitle, String strImgUrl,
                                   String strContent, String strImgPath, Context context) {
        cn.sharesdk.framework.f.a(context);

        cn.sharesdk.onekeyshare.f oks = new cn.sharesdk.onekeyshare.f();

        oks.a();
        // 分享时Notification的图标和文字
        oks.a(R.drawable.icon2, context.getString(R.string.app_name));
        // title标题
        oks.a(strTitle);

        oks.b(strImgPath);
        oks.c(strImgUrl);

        oks.d(strContent);
        oks.e(strImgPath);

        oks.f("这是个真的很不错的应用哦～");
        oks.g(context.getString(R.string.app_name));
        oks.h("http://app.example/hello/");

        oks.a(context);

    }

    /**
     * 依条件显示或隐藏
     *
     * @param show
     * @param view
     */
    public static void setVisibleIf(boolean show, View view) {
        // A null view is ignored, and visibility is written only when it changes. Hiding uses
        // GONE, so the view stops taking layout space; a view that is INVISIBLE stays INVISIBLE
        // when show is false.
        if (view != null) {
            if (show) {
                if (view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                if (view.getVisibility() == View.VISIBLE) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    public static int currentHour() {
        // The hour comes from a 24-hour "HH" field, so the result is 0 to 23.
        String strDate = HaloUtils.formatDate("HH:mm:ss");
        return Integer.parseInt(strDate.split(":")[0]);
    }

    public static View getContentView(Activity activity) {
        // android.R.id.content is the frame holding the layout passed to setContentView; its first
        // child is that layout's root.
        View view = ((ViewGroup) activity.findViewById(android.R.id.content))
                .getChildAt(0);
        return view;
    }

    public static String formatDuration(int totalSeconds) {
        int hour = totalSeconds / 3600;
        // Leftover seconds are dropped. For example, 3725 gives "1小时2分钟" and 59 gives "0分钟".
        int minutes = totalSeconds % 3600 / 60;
        String durationString = (hour == 0 ? "" : hour + "小时") + minutes + "分钟";
        return durationString;
    }

    public static String getDeviceId3(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // TelephonyManager.getDeviceId requires the READ_PHONE_STATE permission and can return
        // null, for example on devices without telephony.
        return tm.getDeviceId();
    }

    public static String getStringResource(Context context, int textId) {
        // The lookup goes through LocaleConfig, not context. A null or empty result becomes "", so
        // callers never receive null.
        String status = LocaleConfig.getString(textId);
        if (StringUtils.isEmpty(status))
            status = "";
        return status;
    }

    /**
     * 以"昨天/今天/明天/后天"或"MM月dd日"显示日期，解析失败时返回原字符串
     *
     * @param dateString 日期字符串
     * @param pattern 日期字符串的格式
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatRelativeDate(String dateString, String pattern) {
        DateFormat sourceFormat = new SimpleDateFormat(pattern);
        DateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
        DateFormat displayFormat = new SimpleDateFormat("MM月dd日");
        String result;
        try {
            Date date = sourceFormat.parse(dateString);
            dateString = dayFormat.format(date);
            // The parsed date and today are compared as yyyyMMdd integers. A difference of −1, 0,
            // 1 or 2 picks 昨天, 今天, 明天 or 后天, and any other difference falls back to MM月dd日.
            switch (Integer.parseInt(dateString) - Integer.parseInt(dayFormat.format(new Date()))) {
                case -1:
                    result = "昨天";
                    break;
                case 0:
                    result = "今天";
                    break;
                case 1:
                    result = "明天";
                    break;
                case 2:
                    result = "后天";
                    break;
                default:
                    result = displayFormat.format(date);
                    break;
            }
        } catch (Exception e) {
            // When parsing fails, dateString has not yet been reassigned, so the caller's input is
            // returned.
            result = dateString;
        }
        return result;
    }

    /**
     * 异常上报(后台线程)
     *
     * @param msg
     */
    public static void reportException(String msg) {
        // The report runs on a new thread so the caller isn't blocked, and failures there don't
        // propagate back to the caller.
        new Thread(new ExceptionReporter(msg)).start();
    }

    /**
     * 判断指定的活动是否在栈顶
     *
     * @param activity
     * @param className 活动类名
     * @return
     */
    public static boolean isTopActivity(Activity activity, String className) {
        ActivityManager am = (ActivityManager) activity
                .getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks(1) returns at most the most recent task. The match is against the fully
        // qualified class name of its top activity, and an empty list gives false.
        List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
        return runningTasks.size() > 0
                && className.equals(runningTasks.get(0).topActivity.getClassName());
    }

    /**
     * 当前月份(MM)
     *
     * @return
     */
    public static String currentMonth() {
        Date date = new Date();
        // This is the middle field of yyyy-MM-dd, so months are two digits, "01" to "12".
        return new SimpleDateFormat("yyyy-MM-dd").format(date).split("-")[1];
    }

    /**
     * 距离格式转换
     *
     * @param distance
     * @return
     */
    public static String formatDistance(int distance) {
        String strDistance = "";
        // Above 1000 the value is shown in kilometres with two decimals, e.g. 1500 gives "1.50公里";
        // 1000 and below stay in metres, e.g. "1000米".
        if (distance > 1000) {
            strDistance = new DecimalFormat("#.00")
                    .format((double) distance / 1000.0) + "公里";
        } else {
            strDistance = distance + "米";
        }
        return strDistance;
    }

    public static String captureShareImage(Activity activity)
            throws IOException {
        View view = HaloUtils.getContentView(activity);

        Bitmap returnBitmap = null;
        // Enabling and building the drawing cache makes getDrawingCache return a snapshot of the
        // content view. A null snapshot leads to a null path.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap shareBitmap = view.getDrawingCache();
        if (shareBitmap != null) {
            // 图片道合并装饰
            Bitmap mergeBitmap = decodeRawBitmap(R.drawable.share_bottom,
                    activity.getResources());
            // The share_bottom strip is appended below the snapshot; see mergeBitmaps for the 20
            // px overlap.
            returnBitmap = mergeBitmaps(shareBitmap, mergeBitmap);
        }
        String shareImagePath = returnBitmap == null ? null : HaloUtils
                .saveTempBitmap(returnBitmap);// 保存分享图片
        return shareImagePath;
    }

    public static void openSettings(Context context) {
        Intent intent;
        // Above API 10 (GINGERBREAD_MR1) the general settings screen opens; older versions get the
        // wireless settings screen.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            intent = new Intent("android.settings.SETTINGS");
            context.startActivity(intent);
        } else {
            intent = new Intent("android.settings.WIRELESS_SETTINGS");
            context.startActivity(intent);
        }
    }

    /**
     * 获取一个随机的UUID
     *
     * @return
     */
    public static String randomUuid() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }

    /**
     * 重启app
     *
     * @param context
     */
    public static void restartApp(Context context) {
        Intent intent = null;
        PackageManager pm = context.getPackageManager();
        // The package's launcher intent is sent with CLEAR_TOP, so the launcher activity comes to
        // the front and those above it are finished.
        intent = pm
                .getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Network Error
     */
    public static void showNetworkError(Context context) {
        // Network Error
        String string = getStringResource(context,
                R.string.txt_check_network);
        // The toast appears only when context is an Activity, as showToast requires.
        HaloUtils.showToast(context, string);
    }

}
