/*
 * Shows the steps of one chosen route between two places. The start and end names, the route type,
 * and the price and time text arrive as intent extras, which start() packs under the same keys.
 * The route itself is read from the static RoutePlanActivity.selectedRoute. showRoutes wraps the
 * route's steps with the start and end names and hands them to a RouteStepAdapter. It also titles
 * the return label by route type.
 */
package com.beltebex.halo.activities.routeplan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.search.core.RouteLine;
import com.beltebex.halo.R;
import com.beltebex.halo.adapter.route.RouteStepAdapter;
import com.beltebex.halo.util.HaloUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线规划详情
 */
public class RoutePlanDetailActivity extends Activity {

    // 起点终点
    private TextView autv_start, autv_end;
    // 耗时
    private TextView tv_cost_time;
    private TextView tv_take_car_price;

    private ListView lv_plan_route;
    private View rl_return;
    private TextView txtReturn;

    /**
     * The next five fields hold the intent extras until fillViews copies them into the views. If
     * no extras were passed they stay null, and selectRoute stays 0.
     */
    private String starting;
    private String destination;
    /**
     * Route mode, the same codes RoutePlanTabClickListener uses: 1 transit, 2 driving, 3 walking.
     */
    private int selectRoute;
    private String tv_take_car_p;
    private String tv_cost_time_f;

    /**
     * Taken from the static selectedRoute in fillViews. If it is null, showRoutes leaves the list
     * and title untouched.
     */
    private RouteLine route;

    /**
     * The keys read here must match those written by start().
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            starting = bundle.getString("fromPlace");
            destination = bundle.getString("toPlace");
            selectRoute = bundle.getInt("routeType");
            tv_take_car_p = bundle.getString("taxiPrice");
            tv_cost_time_f = bundle.getString("costTimeAndDistance");
        } else {
            showTip("详情参数不能为空");
        }
    }

    /**
     * Created in fillViews and reused by RoutePlanDetailTipRunnable, which changes its text and
     * shows it again rather than making a new toast each time.
     */
    Toast tipToast;

    /**
     * Posts to the UI thread so the toast is touched only there, whatever thread calls this.
     */
    private void showTip(String message) {
        runOnUiThread(new RoutePlanDetailTipRunnable(this, message));
    }

    /**
     * Writes each value under the key readIntentExtras reads back. HaloUtils then launches the
     * screen from the given activity with its transition animation.
     */
    public static void start(final String starting, final String destination, final String tv_take_car_price, final String tv_cost_time, final int selectRoute, final Activity from) {
        Intent intent = new Intent(from, RoutePlanDetailActivity.class);
        intent.putExtra("fromPlace", starting);
        intent.putExtra("toPlace", destination);
        intent.putExtra("routeType", selectRoute);
        intent.putExtra("taxiPrice", tv_take_car_price);
        intent.putExtra("costTimeAndDistance", tv_cost_time);
        HaloUtils.startActivityWithAnim(from, intent);
    }

    private void bindViews() {
        autv_start = (TextView) this.findViewById(R.id.start);
        autv_end = (TextView) this.findViewById(R.id.end);

        tv_cost_time = (TextView) this.findViewById(R.id.cost_time);
        tv_take_car_price = (TextView) this.findViewById(R.id.take_car_price);


        lv_plan_route = (ListView) this.findViewById(R.id.route_detail_listView);

        rl_return = this.findViewById(R.id.return_lay);
        txtReturn = (TextView) this.findViewById(R.id.txt_return);
    }

    private void fillViews() {
                // RoutePlanItemClickListener sets this static field before launching, so the
                // detail shows the row that was tapped.
                route    = RoutePlanActivity.selectedRoute;
        tipToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);


        autv_start.setText(starting);
        autv_end.setText(destination);


        tv_take_car_price.setText(tv_take_car_p);

        tv_cost_time.setText(tv_cost_time_f);
    }

    private void bindListeners() {
        rl_return.setOnClickListener(new RoutePlanDetailBackListener(this));
    }

    private void showRoutes() {
        if (route != null && route.getAllStep() != null) {

            // Unchecked cast to a list of Object, so plain place names can sit in one list beside
            // step objects.
            List<Object> routeList = (List<Object>) route.getAllStep();
            // 为了在listview显示出来走哪儿，所以添加过来
            List<Object> addList = new ArrayList<Object>();
            // 源
            addList.add(starting);
            // listview需要显示的东西我们的页面上应该显示出来，这个地方把他们集合在一起，方便操作
            addList.addAll(routeList);
            // With three steps the list holds five items. The start name is at index 0, the steps
            // at 1 to 3, and the destination at 4.
            addList.add(destination);


            RouteStepAdapter routeStepAdapter = new RouteStepAdapter(this, addList, starting, destination);
            lv_plan_route.setAdapter(routeStepAdapter);

            String tv_title = null;
            // Maps the route code to a title word: 1 transit, 2 driving, 3 walking.
            switch (selectRoute) {
                case 1:
                    tv_title = "公交";
                    break;
                case 2:
                    tv_title = "驾车";
                    break;
                case 3:
                    tv_title = "步行";
                    break;
            }

            tv_title = tv_title + "路线详情";

            txtReturn.setText(tv_title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routeplan_detail);

        // Order matters: extras must be read and views bound before fillViews sets texts.
        // fillViews must load the route before showRoutes uses it.
        readIntentExtras();
        bindViews();
        fillViews();
        bindListeners();
        showRoutes();
    }
}
