package com.beltebex.halo.util;

import com.beltebex.halo.model.result.NewMusicResultVO;
import com.beltebex.halo.views.callback.IndexListener;
import com.beltebex.halo.views.callback.ResultListener;

import java.util.List;

class MusicCallback implements IndexListener {
    final SemanticDispatcher handler;
    private final String action;
    private final ResultListener listener;

    MusicCallback(SemanticDispatcher handler, String action, ResultListener listener) {
        this.handler = handler;
        this.action = action;
        this.listener = listener;
    }

    @Override
    public void onIndexed(int index, Object obj) {
        // A null list at index 0, and -1 (SongFailureCallback: no song found or the request
        // failed, with no list), report a null raw result.
        if (index == 0 || index == -1) {
            if (obj != null) {
                List mp3InfoList = (List) obj;

                // The answer text is the dispatcher's full query, not the music keyword that was
                // searched.
                NewMusicResultVO result = new NewMusicResultVO(handler.query, action, mp3InfoList);
                listener.onResult(result);
            } else {
                listener.onRawResult(null);
            }
        }
    }
}
