package com.beltebex.halo.views.creates.impl.base;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Every entry point runs the hooks once, views before data before listeners before logic, and
 * start()/show() overridden as hooks run inside the template, not instead of it.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseCreateViewTest {

    /** Records the hooks of the first families (views, data, listeners, logic), as screens use them. */
    static class Recorder extends BaseCreateView {
        final List<String> calls = new ArrayList<String>();

        @Override public void initViews() { calls.add("initViews"); }
        @Override public void findViews() { calls.add("findViews"); }
        @Override public void bindData() { calls.add("bindData"); }
        @Override public void loadData() { calls.add("loadData"); }
        @Override public void bindListeners() { calls.add("bindListeners"); }
        @Override public void initLogic() { calls.add("initLogic"); }
        @Override public void onStart() { calls.add("onStart"); }
        @Override public void requestData() { calls.add("requestData"); }
    }

    /** Like AddCardView or SettingsCard: start() is its logic step. */
    static class StartHook extends Recorder {
        @Override public void start() { calls.add("start"); }
    }

    /** Like TrainDetailCreator or StockCardCreator: show() is its logic step. */
    static class ShowHook extends Recorder {
        @Override public void show() { calls.add("show"); }
    }

    private static final List<String> TEMPLATE = Arrays.asList("initViews", "findViews", "bindData",
            "loadData", "bindListeners", "initLogic", "onStart", "requestData");

    @Test
    public void everyEntryPointRunsTheHooksOnceInOrder() {
        Recorder view = new Recorder();
        view.create();
        assertEquals(TEMPLATE, view.calls);

        for (int entry = 0; entry < 3; entry++) {
            view = new Recorder();
            if (entry == 0) view.start(); else if (entry == 1) view.show(); else view.init();
            assertEquals(TEMPLATE, view.calls);
        }
    }

    @Test
    public void startAndShowOverriddenAsHooksRunInTheLogicStep() {
        List<String> withStart = new ArrayList<String>(TEMPLATE);
        withStart.add(TEMPLATE.indexOf("onStart"), "start");
        List<String> withShow = new ArrayList<String>(TEMPLATE);
        withShow.add(TEMPLATE.indexOf("onStart"), "show");

        StartHook card = new StartHook();
        card.create();
        assertEquals(withStart, card.calls);
        card = new StartHook();
        card.show();
        assertEquals(withStart, card.calls);

        ShowHook creator = new ShowHook();
        creator.init();
        assertEquals(withShow, creator.calls);
        creator = new ShowHook();
        creator.start();
        assertEquals(withShow, creator.calls);
    }
}
