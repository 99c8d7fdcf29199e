/*
 * Checks the typed query before committing it: blank text is cleared and answered with a prompt,
 * while real text is stored first, so the refreshed list can include it, and then opened.
 */
package com.beltebex.halo.views.creates.impl.search;

import android.content.Context;
import android.view.View;

import com.beltebex.halo.R;
import com.beltebex.halo.data.SearchHistoryStore;
import com.beltebex.halo.util.HaloUtils;

import org.apache.commons.lang3.StringUtils;

// 搜索历史页「搜索」按钮的点击监听器。
//
//   ① 获取输入框文本并去除首尾空格
//   ② 输入为空时清空输入框并弹出提示
//   ③ 否则保存搜索词、刷新历史列表并打开搜索

class SearchClickListener implements View.OnClickListener {

    final SearchHistoryView outer;

    SearchClickListener(SearchHistoryView outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        // 获取输入框文本并去除首尾空格
        String inputValue = this.outer.inputField.getText().toString().trim();
        // trim() has already removed surrounding spaces, so input such as three spaces counts as
        // empty here and takes the else branch.
        if (StringUtils.isNotEmpty(inputValue)) {
            // 将搜索词保存到历史记录
            SearchHistoryStore.addHistory(this.outer.activity, inputValue);
            // 刷新历史列表并显示"清除历史"按钮
            this.outer.showHistory(null);
            // This is set to true without checking the list, because a word was just added to the
            // store.
            this.outer.setHistoryVisible(true);
            // 打开搜索，传入搜索词
            HaloUtils.openSearch(this.outer.activity, inputValue.trim());
        } else {
            // 空输入：清空输入框
            this.outer.inputField.setText(null);
            // 提示用户输入内容
            HaloUtils.showToast((Context) this.outer.activity, HaloUtils.getStringResource(this.outer.activity, R.string.txt_input_content));
        }
    }
}
