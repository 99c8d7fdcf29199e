package com.beltebex.halo.places;

import static com.beltebex.halo.User.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.core.RouteLine;
import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.User;
import com.beltebex.halo.activities.routeplan.RoutePlanActivity;
import com.beltebex.halo.activities.routeplan.RoutePlanDetailActivity;
import com.beltebex.halo.model.routeplan.RouteplanSemanticParams;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.views.callback.ItemListener;
import com.beltebex.halo.views.creates.impl.routeplan.RouteInfoView;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Route planning: a route question opens the route screen with three modes, a transit list and the step detail. */
@RunWith(RobolectricTestRunner.class)
public class RoutePlanTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void routeQuestionShowsThreeModesAndSteps() {
        RoutePlanActivity route = Places.next(User.ask("从人民广场到陆家嘴怎么走", true), RoutePlanActivity.class);
        // driving first, with start and end markers on the map and the taxi fare
        String driving = text(route, R.id.cost_time);
        assertTrue(driving, driving.matches("\\d+分钟/.+"));
        assertTrue(text(route, R.id.take_car_price).endsWith("元"));
        MapView map = (MapView) route.findViewById(R.id.map);
        assertTrue(map.getMap().overlays.get(1) instanceof BitmapDescriptor);

        route.findViewById(R.id.walk).performClick();
        StandIns.settle();
        assertNotEquals(driving, text(route, R.id.cost_time));

        route.findViewById(R.id.transit).performClick();
        StandIns.settle();
        ListView buses = (ListView) route.findViewById(R.id.bus_route_listView);
        View row = buses.getAdapter().getView(0, null, buses);
        RouteLine line = (RouteLine) buses.getAdapter().getItem(0);
        assertEquals(HaloUtils.formatDuration(line.getDuration()), text(row, R.id.txt_cost_time));

        buses.performItemClick(row, 0, 0);
        RoutePlanDetailActivity detail = Places.next(route, RoutePlanDetailActivity.class);
        List<String> texts = User.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("公交路线详情") && texts.contains("1") && texts.contains("陆家嘴"));
    }

    @Test
    public void unknownPlaceGivesNotFound() {
        User.language(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoutePlanActivity.class)
                .putExtra("fromPlace", "人民广场").putExtra("toPlace", "不存在的地方").putExtra("route_type", 2);
        Places.open(RoutePlanActivity.class, intent);
        assertEquals("抱歉，未找到结果", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ambiguousPlaceTakesTheFirstSuggestion() {
        User.language(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoutePlanActivity.class)
                .putExtra("fromPlace", "人民广场").putExtra("toPlace", "火车站").putExtra("route_type", 2);
        RoutePlanActivity route = Places.open(RoutePlanActivity.class, intent);
        assertEquals("上海站", text(route, R.id.end));
        assertTrue(text(route, R.id.cost_time).contains("分钟"));
    }

    @Test
    public void severalAnswersShowTheRouteInline() {
        // SemanticDispatcher's uRoute branch when the semantic server gave more than one answer
        User.language(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final View[] shown = new View[1];
        RouteplanSemanticParams params = new Gson().fromJson("{\"fromStation\":\"\",\"toStation\":\"外滩\"}", RouteplanSemanticParams.class);
        new RouteInfoView(activity, params, new ItemListener() {
            @Override
            public void onItemClick(View itemView, String alias, Object vo) {
                shown[0] = itemView;
            }

            @Override
            public void onCancel() {
            }
        }).start();
        assertEquals("为您找到从当前位置到外滩的路线", text(shown[0], R.id.route_info));
        shown[0].findViewById(R.id.see_detail_btn).performClick();
        Intent route = shadowOf(activity).getNextStartedActivity();
        assertEquals("外滩", route.getStringExtra("toPlace"));
        assertEquals(2, route.getIntExtra("route_type", 0));
    }
}
