/*
 * Shows the saved reminders list. initData loads the reminders through RemindStore. fillData then
 * either binds them to a RemindListAdapter or, when there are none, hides the list and shows the
 * empty-state text. bindViews must run before bindListeners and fillData, since both use the views
 * it looks up; the back row finishes the activity through RemindBackClickListener.
 */
package com.beltebex.halo.views.creates.impl.remind;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.adapter.remind.RemindListAdapter;
import com.beltebex.halo.data.RemindStore;
import com.beltebex.halo.model.remind.RemindVO;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

import java.util.List;

/**
 * 提醒日历和时间列表
 */
public class RemindCreator extends BaseCreateView {
    
    private ListView listView;
    private TextView emptyView;
    private View backView;
    Handler handler = new Handler();
    Activity activity;
    SharedPreferences prefs;
    private List<RemindVO> reminds;
    private View rootView;
    public RemindCreator(Activity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }
    
    /**
     * 日历提醒从设置信息加载到内存
     */
    private void loadReminds() {
        // Whatever RemindStore returns, including null, is kept as is; fillData treats null like
        // an empty list.
        reminds = RemindStore.getReminders(activity);
    }

    @Override
    public void bindViews() {
        listView = (ListView) rootView.findViewById(R.id.listview_remind);
        backView = rootView.findViewById(R.id.lay_return);
        emptyView = (TextView) rootView.findViewById(R.id.txt_no_remind);
    }

    @Override
    public void initData() {

        prefs = activity.getSharedPreferences("com.beltebex.halo.sys.settings", Activity.MODE_PRIVATE);
        loadReminds();
    }

    @Override
    public void bindListeners() {
        // 添加返回
        backView.setOnClickListener(new RemindBackClickListener(this));
    }

    @Override
    public void fillData() {
        
        // After each call exactly one of the list and the empty text is visible, so calling
        // fillData again after reloading switches between them.
        if (reminds == null || reminds.size() <= 0) {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // 填充适配器
            RemindListAdapter adapter = new RemindListAdapter(activity, reminds);
            listView.setAdapter(adapter);

            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

    }
}
