package com.beltebex.halo.travel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.activities.semantic.SemanticTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTravelTest {
    static void dump(View v, String indent) {
        if (v instanceof TextView) System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ");
        if (v instanceof ListView) { ListView l = (ListView) v; for (int i = 0; i < l.getAdapter().getCount(); i++) dump(l.getAdapter().getView(i, null, l), indent + " row" + i + " "); }
    }

    @Test
    public void viaSearchResult() {
        StandIns.start();
        String[][] qs = {{"true", "明天上海到北京的火车"}, {"true", "后天上海到北京的机票"}, {"false", "flights from San Francisco to New York tomorrow"}, {"false", "trains from Shanghai to Beijing tomorrow"}};
        for (String[] q : qs) {
            com.beltebex.halo.location.AppState.englishMode = Boolean.parseBoolean(q[0]);
            Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.beltebex.halo.activities.search.SearchResultActivity.class);
            i.putExtra("searchWord", q[1]);
            Activity a = Robolectric.buildActivity(com.beltebex.halo.activities.search.SearchResultActivity.class, i).setup().get();
            StandIns.settle();
            System.out.println("== " + q[1]);
            dump(a.getWindow().getDecorView(), "");
        }
    }

    @Test
    public void viaSemanticTest() {
        StandIns.start();
        for (String q : new String[] {"明天上海去长沙的火车", "后天上海到北京的机票"}) {
            Activity a = Robolectric.buildActivity(SemanticTestActivity.class).setup().get();
            ((EditText) a.findViewById(R.id.txt_input)).setText(q);
            a.findViewById(R.id.btn_search).performClick();
            StandIns.settle();
            Intent next = shadowOf(a).getNextStartedActivity();
            System.out.println("== " + q + " -> " + next);
            if (next == null) continue;
            Class<? extends Activity> type = next.getComponent().getClassName().contains("Plane")
                    ? com.beltebex.halo.activities.plane.SearchPlaneActivity.class
                    : com.beltebex.halo.activities.train.SearchTrainActivity.class;
            Activity b = Robolectric.buildActivity(type, next).setup().get();
            StandIns.settle();
            System.out.println("WIDTH " + ((com.beltebex.halo.activities.base.BaseActivity) b).logicView.getWidth() + " of " + b.getWindow().getDecorView().getWidth());
        }
    }
}
