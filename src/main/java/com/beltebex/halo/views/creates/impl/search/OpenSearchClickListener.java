/*
 * Reopens the search screen, carrying the text currently shown at the top of the result page as
 * the inputValue extra.
 */
package com.beltebex.halo.views.creates.impl.search;

import android.content.Intent;
import android.view.View;

import com.beltebex.halo.R;
import com.beltebex.halo.activities.search.SearchActivity;

// 语义搜索结果页顶部输入框的点击监听器：跳转到 SearchActivity 重新编辑关键词。

class OpenSearchClickListener implements View.OnClickListener {

    final SemanticResultView outer;

    OpenSearchClickListener(SemanticResultView outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        // 构建 SearchActivity 的 Intent
        Intent intent = new Intent(this.outer.activity, SearchActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP：清除目标 Activity 之上的所有 Activity
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // 将当前搜索词传给 SearchActivity
        intent.putExtra("inputValue", outer.inputText.getText().toString());
        // With CLEAR_TOP, if a SearchActivity is already in the task, every activity above it is
        // finished, this result page included, so the back stack does not grow with each re-edit.
        this.outer.activity.startActivity(intent);
        // 设置过渡动画
        this.outer.activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
    }
}
