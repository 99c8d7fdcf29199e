/*
 * Splits a block of SMS text into per-message maps on a background thread, then on the UI thread
 * starts a task for the message given to the constructor through TaskStarter. Each line of the
 * input becomes one map with the keys "to" and "text".
 */
package com.beltebex.halo.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.beltebex.halo.data.TaskStarter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * parse SMS message in background
 * 
 */
public class SmsParseTask extends AsyncTask<String, String, ArrayList<HashMap<String, String>>> {

    private Activity activity;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss");

    private String message;

    public SmsParseTask(Activity activity, String message) {
        super();
        this.activity = activity;
        this.message = message;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<HashMap<String, String>> doInBackground(String... detail) {

        ArrayList<HashMap<String, String>> msgs = null;
        // A null or blank first argument yields null rather than an empty list.
        if (detail[0] == null || detail[0].trim().length() == 0) {
            return msgs;
        }

        msgs = new ArrayList<HashMap<String, String>>();
        String[] messages = detail[0].split("\n");

        for (String msg : messages) {
            HashMap<String, String> map = new HashMap<String, String>();
            // Only the first "|" separates recipient from text: "home|hi|there" gives to "home"
            // and text "hi|there", while a line without "|" gets an empty recipient.
            int pos = msg.indexOf("|");
            if (pos < 0) {
                map.put("to", "");
                map.put("text", msg);
            } else {
                String to = msg.substring(0, pos);
                String text = msg.substring(pos + 1);

                map.put("to", to);
                map.put("text", text);
            }
            msgs.add(map);
        }

        return msgs;
    }

    @Override
    protected void onProgressUpdate(String... value) {
        super.onProgressUpdate(value);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    // part of process is handled in UI thread
    @Override
    protected void onPostExecute(ArrayList<HashMap<String, String>> msgs) {

        // Runs before the null check, so the constructor's message is started even when parsing
        // produced nothing.
        TaskStarter.startTaskWithoutHandler(message, activity, true);

        if (msgs != null && msgs.size() == 0) {
            return;
        }

    }
}
