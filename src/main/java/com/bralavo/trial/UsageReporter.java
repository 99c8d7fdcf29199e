/*
 * Decides when to send a usage report for a product and starts it on a ReportThread. launch is the
 * entry point. It checks the product, the INTERNET permission and shouldReport, then creates the
 * single instance, sets its timeouts and target, and starts the thread when the network allows.
 * HttpRequest reads the timeouts and endpoint through the static getters, and ReportCallback posts
 * to this instance's Handler, so all later steps depend on the instance launch creates.
 */
package com.bralavo.trial;

import android.Manifest;
import android.os.Handler;
import android.text.format.DateUtils;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Random;

public class UsageReporter {

    private static UsageReporter instance;
    
    private static final String REPORT_URL = PackedString.decodeString(new long[]{8656045116256528119L, 66463228118262147L, 6220138392882162217L, -2408888299333089658L, -5572938905433557233L, 3643101725686848964L});
    static final String API_URL = PackedString.decodeString(new long[]{-4709883442987489880L, 2689848881997083241L});
    static final String HEADER_APP = PackedString.decodeString(new long[]{2152438399055091169L, -425802334113309263L});
    static final String HEADER_DEVICE_ID = PackedString.decodeString(new long[]{3008248818117293413L, -6543254139439464608L});
    static final String HEADER_PACKAGE = PackedString.decodeString(new long[]{-3126133723616052278L, 995036769116245125L});
    static final String FLAG_KEY = PackedString.decodeString(new long[]{-5755331237027936596L, 7158355649052376407L, -7885313711817906469L});
    static final String PARAM_ID = PackedString.decodeString(new long[]{-6562490887472688184L, 8954202163443468547L, 3670696905830619874L});
    static final String PARAM_NAME = PackedString.decodeString(new long[]{-5979629585311090356L, -3922348448943012811L, 959333882771354276L});
    static final String PARAM_VERSION = PackedString.decodeString(new long[]{5418188913898831624L, 3092931155612792975L, 657643408441300448L});
    static final String HEADER_CHECK = PackedString.decodeString(new long[]{1130658292774114944L, 3181131538623623180L});
    
    /**
     * Evaluated once, when the class is initialised.
     */
    private static final boolean hasInternetPermission =
            BralaVoCore.hasPermission(Manifest.permission.INTERNET);
    
    private int connectTimeout;
    private int readTimeout;
    
    /**
     * Created with the instance, so it is bound to the Looper of the thread whose launch call
     * first creates the instance.
     */
    final Handler handler = new Handler();
    ProductInfo target;
    
    private UsageReporter() {
        
    }
    
    static int getConnectTimeout() {
        return getInstance().connectTimeout;
    }
    
    private static void setConnectTimeout(int timeout) {
        getInstance().connectTimeout = timeout;
    }
    
    static int getReadTimeout() {
        return getInstance().readTimeout;
    }
    
    private static void setReadTimeout(int timeout) {
        getInstance().readTimeout = timeout;
    }
    
    /**
     * Returns null if the URL cannot be turned into a URI.
     */
    static URI getReportUri() {
        URI uri = null;
        try {
            uri = getReportUrl().toURI();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return uri;
    }

    private static UsageReporter getInstance() {
        return instance;
    }
    
    public static void launch(ProductInfo target, Object... when) {
        if(target != null && hasInternetPermission && shouldReport(target.getSignature())) {
            // Created once and reused; a later launch replaces the target and sets the timeouts
            // again.
            if (instance == null) {
                instance = new UsageReporter();
            }
            
            // Values are in milliseconds: 2000 to connect and 5000 between reads.
            setConnectTimeout(2000);
            setReadTimeout(5000);
            
            instance.target = target;
            
            instance.reportIfNeeded(when);
        }
    }

    private void reportIfNeeded(Object... when) {
        // When the app cannot check network state, the report is attempted anyway.
        if (!BralaVoCore.hasPermission(Manifest.permission.ACCESS_NETWORK_STATE) ||
                HttpClientFactory.isNetworkAvailable()) {
            startReportThread();
        }
    }

    private void startReportThread() {
        new ReportThread(getInstance(), new ReportCallback(getInstance())).start();
    }

    private static boolean shouldReport(String signature) {
        long now = System.currentTimeMillis();
        // Seeded with the current time, this makes about one launch in seven report regardless of
        // when the last check-in was.
        boolean shakeIt = Math.abs(new Random(now).nextInt()) % 7 == 0;
        // A signature with no stored time reads as 0, so its first launch always reports. After
        // that, a report is due once more than 1,209,600,000 ms have passed since ReportCallback
        // stored the last success.
        long lastCheckin = BralaVoCore.getPrefs().getLong(signature, 0L);

        // two weeks
        return shakeIt || (now - lastCheckin > DateUtils.WEEK_IN_MILLIS * 2);
    }

    private static URL getReportUrl() {
        URL url = null;
        try {
            // Returns null, after printing the stack trace, if REPORT_URL is malformed.
            url = new URL(REPORT_URL);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return url;
    }
}
