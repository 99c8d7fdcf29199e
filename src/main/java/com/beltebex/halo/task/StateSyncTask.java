package com.beltebex.halo.task;

import android.os.AsyncTask;

import com.beltebex.halo.command.CommandHandler;
import com.beltebex.halo.views.creates.impl.dispatch.AnswerHandler;

/**
 * Hands an answer that is not ready yet to the command handler and
 * dispatches it once the task has finished.
 */
public class StateSyncTask extends AsyncTask<String, String, Integer> {

    private AnswerHandler view;
    
    public StateSyncTask(AnswerHandler view) {
        super();
        this.view = view;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before the readiness check.
        view.onStart(view.getActionName());
        view.onPause();
    }

    @Override
    protected Integer doInBackground(String... detail) {
        
        // if current answer is not ready, hand it to the command handler
        if (!view.isReady()) {
            // Handled on the background thread; returning 1 makes onPostExecute dispatch.
            CommandHandler.handleRequest(view);
            return 1;
        }
        return 0;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    // part of process is handled in UI thread
    @Override
    protected void onPostExecute(Integer needDispatch) {
        // onFinish always runs; dispatch follows only for answers that were not ready.
        view.onFinish(view.getAnswerValue());
        
        if(needDispatch != 0){
            CommandHandler.dispatch(view);
        }
    }
}
