/*
 * Starts an app search for a query by wiring an ActionDispatcher to the search activity. Its
 * handler comes from attachViews, and both volumes of its MusicPlaybackController come from
 * loadLayoutId, with the controller's enabled flag from onViewsReady. The query becomes the action
 * name, and all of this is set before startAppSearch hands the dispatcher to its task.
 */
package com.beltebex.halo.command;

import com.beltebex.halo.activities.search.SearchActivity;
import com.beltebex.halo.views.creates.impl.dispatch.ActionDispatcher;
import com.beltebex.halo.views.creates.impl.dispatch.MusicPlaybackController;

public class SearchDispatcher {

    public static void dispatchSearch(String query, SearchActivity activity) {
        ActionDispatcher dispatcher = new ActionDispatcher(activity);
        dispatcher.setHandler(activity.attachViews());
        MusicPlaybackController playbackController = new MusicPlaybackController();
        playbackController.setLeftVolume(activity.loadLayoutId());
        playbackController.setRightVolume(activity.loadLayoutId());
        dispatcher.setPlaybackController(playbackController);
        playbackController.setEnabled(activity.onViewsReady());
        dispatcher.setActionName(query);
        CommandHandler.startAppSearch(dispatcher);
    }
}
