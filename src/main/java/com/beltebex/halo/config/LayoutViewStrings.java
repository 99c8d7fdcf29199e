/*
 * A static table from a layout resource id to the text resources for views in that layout. Each
 * value is an array of {view id, string id} rows, filled once by the static block when the class
 * is initialized. Many view ids, such as txt_input, txt_result_hint or txt_more_pic, recur under
 * several layouts with different strings, so a row only has meaning together with its layout key.
 * Adding a screen means building one array and putting it under that screen's layout id.
 */
package com.beltebex.halo.config;

import android.annotation.SuppressLint;

import com.beltebex.halo.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 本配置的目的，是为了避免硬编码显示语言文字
 * <p/>
 * <p/>
 * 本表取 R.layout 项对应的 R.string 项。
 */
@SuppressLint("UseSparseArrays")
public class LayoutViewStrings {
    /**
     * Keys are R.layout ids. In each row, index 0 holds an R.id and index 1 an R.string. final
     * fixes only the reference, so entries can still be put or replaced later. get returns null
     * for a layout not listed here, such as activity_semantic_test.
     */
    public static final Map<Integer, Integer[][]> LAYOUT_VIEW_STRINGS = new HashMap<Integer, Integer[][]>();

    static {
        // 主页
        Integer[][] mainPage = new Integer[][]{
                // 输入框
                {R.id.txt_input, R.string.txt_say_something},
                // 加载提示
                {R.id.txt_loading_hint, R.string.xlistview_header_hint_loading},
        };
        // txt_loading_hint takes xlistview_header_hint_loading here, and that same view and string
        // pair appears again under activity_search_result and list_item_plane.
        LAYOUT_VIEW_STRINGS.put(R.layout.activity_main, mainPage);

        // 内置浏览器
        Integer[][] webView = new Integer[][]{
                {R.id.web_title, R.string.app_name}
        };
        // A single row; app_name is used nowhere else in this table.
        LAYOUT_VIEW_STRINGS.put(R.layout.activity_webview, webView);


        // 语音识别界面
        Integer[][] speek = new Integer[][]{
                // 话筒下面的提示语句
                {R.id.speek_tips_you_map_ask, R.string.speek_tips_you_map_ask},
                {R.id.speek_tips_torromow_weather, R.string.speek_tips_torromow_weather},
                {R.id.speek_tips_look_pic, R.string.speek_tips_look_pic},
                {R.id.speek_tips_listener_miusic, R.string.speek_tips_listener_miusic}
        };
        // Each tip view id here has the same name as its string, which makes the four pairs easy
        // to check against each other.
        LAYOUT_VIEW_STRINGS.put(R.layout.activity_microphone, speek);

        // 底部提示信息，快到底了
        Integer[][] searchResult = new Integer[][]{
                {R.id.txt_loading_hint, R.string.xlistview_header_hint_loading}
        };
        // Same row as the main screen's loading hint, but in its own array, so each can be changed
        // without touching the other.
        LAYOUT_VIEW_STRINGS.put(R.layout.activity_search_result, searchResult);

        // 搜索界面
        Integer[][] search = new Integer[][]{
                {R.id.txt_input, R.string.txt_input_content},
                {R.id.btn_search, R.string.txt_search},
                {R.id.txt_no_history, R.string.txt_no_history},
                {R.id.btn_history_clear, R.string.txt_clear_history}
        };
        // The txt_input and btn_search rows recur with the same strings under
        // home_list_item_route_plan_place_select. The two layouts have separate keys, so editing
        // one array leaves the other unchanged.
        LAYOUT_VIEW_STRINGS.put(R.layout.activity_search, search);

        // 设置城市
        Integer[][] city_settings = {
                {R.id.txt_city_title, R.string.txt_city_setting},
                {R.id.txt_input, R.string.txt_input_content},
                {R.id.txt_current_city_title, R.string.txt_title_current_city},
                {R.id.txt_current_city_name, R.string.txt_title_current_city},
        };
        // Both current-city views point at txt_title_current_city. A trailing comma after the last
        // row is legal Java and adds no row.
        LAYOUT_VIEW_STRINGS.put(R.layout.activity_city_setting, city_settings);

        // 右上角弹出的输入框
        Integer[][] topInput = {
                // 输入框
                {R.id.txt_content, R.string.txt_input_content},
                // 对话框标题
                {R.id.ico_card_menu, R.string.home_title_suggestion},
                // 确定按钮
                {R.id.btn_sure, R.string.txt_confirm_sure},
        };
        // ico_card_menu takes home_title_suggestion here and again under
        // home_list_item_suggestion, while the nearby-recommend card gives it home_title_nearby.
        LAYOUT_VIEW_STRINGS.put(R.layout.dialog_top_input, topInput);

        // 星座预测第一项：星座设定
        Integer[][] consSettings = {
                // 星座名称
                {R.id.constellation_name, R.string.subscription_constellation},
                };
        // A single row; subscription_constellation appears under no other layout.
        LAYOUT_VIEW_STRINGS.put(R.layout.home_list_item_constellation_settings, consSettings);

        // 豆瓣同城活动
        Integer[][] doubanActive = {
                // 活动第一项
                {R.id.txt_result_hint, R.string.home_title_douban_active},
                // 更多活动
                {R.id.TextView01, R.string.home_more_actives}
        };
        // TextView01 is a generic id, but it is only matched under this layout key.
        LAYOUT_VIEW_STRINGS.put(R.layout.home_list_item_douban_active, doubanActive);

        // 豆瓣同城活动：活动项
        Integer[][] doubanActiveItem = {
                // 豆瓣同城活动--名称
                {R.id.txt_active_name, R.string.active_name},
                // 时间
                {R.id.txt_active_time, R.string.txt_time},
        };
        // The sub item has its own layout and key, separate from its parent card above, so each
        // needs its own entry.
        LAYOUT_VIEW_STRINGS.put(R.layout.home_list_item_douban_actives_sub_item, doubanActiveItem);

        // 语言设定
        Integer[][] languageSettings = {
                // 语言设置标题
                {R.id.sys_language_settings_title, R.string.sys_language_settings_title},
        };
        // Shares sys_language_settings_title with the sliding menu's txt_language_settings row, so
        // one string edit changes both.
        LAYOUT_VIEW_STRINGS.put(R.layout.home_list_item_language_settings, languageSettings);

        // 附近查询（推荐）
        Integer[][] recommendNearby = {
                // 附近找
                {R.id.ico_card_menu, R.string.home_title_nearby},
        };
        // Here ico_card_menu gets home_title_nearby, unlike the top input dialog and the
        // suggestion card.
        LAYOUT_VIEW_STRINGS.put(R.layout.home_list_item_recommand_nearby, recommendNearby);

        // 路径规划，打车
        Integer[][] routePlanning = {
                // 路径规划，打车按钮
                {R.id.take_taxi_title, R.string.home_route_plan_take_taxi},
                // 路径规划，打车金额
                {R.id.home_route_plan_yuan, R.string.home_route_plan_yuan},
                // 点击设置地名
                {R.id.click_to_settings_place, R.string.home_route_plan_click_to_settings_place},
        };
        // Three rows, each using one of the home_route_plan strings.
        LAYOUT_VIEW_STRINGS.put(R.layout.home_list_item_route_planning, routePlanning);

        // 订阅信息子项
        Integer[][] pushListItem = {
                // 名称
                {R.id.txt_subscription_name, R.string.subscription_nearby},
                // 描述
                {R.id.txt_subscription_desc, R.string.subscription_nearby_desc},
        };
        // Name and description rows use the subscription_nearby string and its matching _desc
        // string.
        LAYOUT_VIEW_STRINGS.put(R.layout.home_list_item_subscription_sub_item, pushListItem);

        // 订阅中心项
        Integer[][] moreItem = {
                // 订阅中心
                {R.id.subscription_center, R.string.more_subscription_center},
        };
        // Uses the same more_subscription_center string as the sliding menu's txt_subscription
        // row.
        LAYOUT_VIEW_STRINGS.put(R.layout.home_list_item_subscription, moreItem);

        // 星座预测列表项
        Integer[][] constellation = {
                // 更多运程！
                {R.id.txt_more_fortune, R.string.txt_more_fortune},
                // 幸运方向
                {R.id.constellation_luck_direction_title, R.string.txt_luck_direction_title},
                // 幸运色彩
                {R.id.constellation_luck_color_title, R.string.txt_luck_color_title},
                // 贵人物品
                {R.id.constellation_luck_goods_title, R.string.txt_luck_goods_title},
                // 健康系数
                {R.id.constellation_health_num_title, R.string.txt_health_num_title},
                // 收起
                {R.id.txt_pack_up, R.string.txt_pack_up},
        };
        // Six rows. The txt_more_fortune row also appears, alone, under
        // list_item_en_constellation.
        LAYOUT_VIEW_STRINGS.put(R.layout.list_item_constellation, constellation);

        // 联系人
        Integer[][] contactSubItem = {
                // 联系人姓名
                {R.id.txt_person_name, R.string.txt_person_name},
                // 拔号与发短信
                {R.id.txt_tel_title, R.string.txt_tel_title},
                {R.id.txt_sms_title, R.string.txt_sms_title},
        };
        // The tel and sms titles are separate views with separate strings; txt_person_name pairs
        // with the string of the same name.
        LAYOUT_VIEW_STRINGS.put(R.layout.list_item_contact_sub_item, contactSubItem);


        // 联系人主项
        Integer[][] contactItem = {
                // 打开通讯录查询
                {R.id.txt_open_contact, R.string.txt_open_contact}
        };
        // Parent card for contacts; list_item_contact_sub_item has its own entry above.
        LAYOUT_VIEW_STRINGS.put(R.layout.list_item_contact, contactItem);

        // 外国附近美食
        Integer[][] enNearby = {
                {R.id.perCapita_title, R.string.txt_average_consume}
        };
        // This key is put again further down with enNearbySubItem. A later put replaces the value,
        // so once the static block finishes this layout maps to that four-row array.
        LAYOUT_VIEW_STRINGS.put(R.layout.list_item_en_nearby_sub_food_item, enNearby);

        // 附近查询项
        Integer[][] nearby = {
                // 您正在查...附近
                {R.id.find_address_title, R.string.txt_find_address_title},
                // 您正在查找的物品名称
                {R.id.nearby_keywords, R.string.txt_default_find_goods_name},
                // 找到多少家
                {R.id.txt_result_num_title, R.string.txt_result_num_title},
                // 更多
                {R.id.txt_more_result, R.string.txt_more_result},
                // 数据来自百度地图
                {R.id.data_come_from, R.string.txt_data_come_from_baidu_map}
        };
        // The five rows match list_item_nearby_more's rows but sit in a separate array, so a
        // change must be made in both to keep the two layouts alike.
        LAYOUT_VIEW_STRINGS.put(R.layout.list_item_nearby, nearby);

        // 新闻
        Integer[][] news = {
                // 您想查询的新闻
                {R.id.txt_search_words, R.string.txt_news_about_today},
                // 刷新时间
                {R.id.news_refresh_time, R.string.txt_def_news_refresh_time},
                // 数据来源
                {R.id.news_comefrom_title, R.string.txt_news_data_come_from},
                // 更多信息
                {R.id.txt_more_news_title, R.string.txt_more_news_title}
        };
        // These four strings are used by no other layout.
        LAYOUT_VIEW_STRINGS.put(R.layout.list_item_news, news);

        // 图片查询
        Integer[][] pic = {
                // 找到以下图片...
                {R.id.txt_more_pic, R.string.more_pic_hint_info}
        };
        // txt_more_pic recurs under list_item_movie, list_item_music and home_list_item_help, each
        // time with a different string.
        LAYOUT_VIEW_STRINGS.put(R.layout.list_item_pic, pic);
        // 飞机
        Integer[][] plane = {
                // 您正在查询...信息
                {R.id.find_address_title, R.string.txt_find_result_address_title},
                // 日期范围
                {R.id.query_date, R.string.txt_def_date},
                // 从...
                {R.id.from_title, R.string.txt_from_title},
                // 出发地
                {R.id.setout_address, R.string.txt_def_station},
                // 到...
                {R.id.go_title, R.string.txt_to_title},
                // 目的地
                {R.id.dest_address, R.string.txt_def_station},
                // 之间
                {R.id.andTitle, R.string.txt_de},
                // 查询的飞班类型
                {R.id.travel_type, R.string.txt_def_travel_type},
                // 找到....条
                {R.id.txt_result_num_title, R.string.txt_result_num_title},
                // 数据来源
                {R.id.data_come_from, R.string.txt_data_come_from_xiecheng},
                // 底部提示信息，快到底了
                {R.id.txt_loading_hint, R.string.xlistview_header_hint_loading},

        };
        // Eleven rows, the most of any layout here. setout_address and dest_address share
        // txt_def_station, and find_address_title takes txt_find_result_address_title, as it does
        // in list_item_train.
        LAYOUT_VIEW_STRINGS.put(R.layout.list_item_plane, plane);

        // 应用程序搜索
        Integer[][] searchApp = {
                // 应用程序搜索...
                {R.id.txt_result_hint, R.string.txt_find_app_result_title},
        };
        // txt_result_hint gets a different string in each of its five layouts: the activity card,
        // app search, joke, movie and help.
        LAYOUT_VIEW_STRINGS.put(R.layout.list_item_search_app, searchApp);

        // 证券股票
        Integer[][] stock = {
                //开盘
                {R.id.stock_totoday_col1_title, R.string.stock_open},
                //最高
                {R.id.stock_hight_title, R.string.stock_height},
                //成交量
                {R.id.stock_totoday_col2_title, R.string.stock_volume},
                //最低
                {R.id.stock_low_title, R.string.stock_low},
                //更新时间
                {R.id.stock_update_time_title, R.string.stock_update_time},
                // 最底部显示数据来自网上
                {R.id.data_come_from, R.string.data_from_net},
        };
        // Here data_come_from takes data_from_net, while the nearby and plane layouts give that
        // view their own source strings.
        LAYOUT_VIEW_STRINGS.put(R.layout.list_item_stock, stock);

        // 名词解析
        Integer[][] wiki = {
                //简介
                {R.id.txt_wiki_profile, R.string.txt_def_wiki_profile},
                //摘要
                {R.id.txt_wiki_summary, R.string.txt_def_wiki_profile},
                //更多信息
                {R.id.txt_more_wiki_title, R.string.txt_def_more_wiki_info},
        };
        // The profile and summary views share txt_def_wiki_profile.
        LAYOUT_VIEW_STRINGS.put(R.layout.list_item_wiki, wiki);
        // 笑话
        Integer[][] joke = {
                // 为您找到一个笑话...
                {R.id.txt_result_hint, R.string.find_joke_result_hint},
        };
        // find_joke_result_hint is also the string given to txt_answer under list_item_normal.
        LAYOUT_VIEW_STRINGS.put(R.layout.list_item_joke, joke);

        // 普通回答
        Integer[][] normal = {
                // 正常的回答
                {R.id.txt_answer, R.string.find_joke_result_hint},
        };
        LAYOUT_VIEW_STRINGS.put(R.layout.list_item_normal, normal);

        // 侧滑菜单
        Integer[][] slidingmenu = {
                // 语言设置
                {R.id.txt_language_settings, R.string.sys_language_settings_title},
                // 订阅中心
                {R.id.txt_subscription, R.string.more_subscription_center},
                // 版本号
                {R.id.txt_version_title, R.string.sys_version},
                // 设置城市
                {R.id.txt_city_setting, R.string.txt_city_setting},
        };
        // Each of the four strings is shared with another layout: the language settings card, the
        // subscription card, the search screen's neighbour activity_city_setting title, and the
        // version row's sys_version stands alone.
        LAYOUT_VIEW_STRINGS.put(R.layout.sildingmenu_left, slidingmenu);

        // xlistview 底部
        Integer[][] xlistView_footer = {
                // 加载更多...
                {R.id.xlistview_footer_hint_textview, R.string.xlistview_footer_hint_normal},
        };
        // The list footer and header are separate layouts, so each has its own entry.
        LAYOUT_VIEW_STRINGS.put(R.layout.xlistview_footer, xlistView_footer);

        Integer[][] xlistView_header = {
                // 下拉刷新
                {R.id.xlistview_header_hint_textview, R.string.xlistview_header_hint_normal},
                // 上次刷新时间
                {R.id.xlistview_header_last_time, R.string.xlistview_header_last_time},
        };
        // The header hint takes xlistview_header_hint_normal, not the
        // xlistview_header_hint_loading used by the loading-hint rows elsewhere.
        LAYOUT_VIEW_STRINGS.put(R.layout.xlistview_header, xlistView_header);

        // 列表项星座，外国版
        Integer[][] enConstellation = {
                // 更多运程！
                {R.id.txt_more_fortune, R.string.txt_more_fortune},
        };

        // Only the more-fortune row of list_item_constellation is carried over to this layout.
        LAYOUT_VIEW_STRINGS.put(R.layout.list_item_en_constellation, enConstellation);
        // 列表项美食子项
        Integer[][] nearbySubItem = {
                // 人均价
                {R.id.perCapita_title, R.string.txt_average_consume},
                // 拨打...
                {R.id.txt_call, R.string.nearby_call},
                // 导航...
                {R.id.txt_navi, R.string.nearby_navi},
                // 分享...
                {R.id.txt_share, R.string.nearby_share},
        };
        // The same four rows are repeated in a separate array for the en variant below.
        LAYOUT_VIEW_STRINGS.put(R.layout.list_item_nearby_sub_food_item, nearbySubItem);
        // 列表项美食子项，外国版
        Integer[][] enNearbySubItem = {
                // 人均价
                {R.id.perCapita_title, R.string.txt_average_consume},
                // 拨打...
                {R.id.txt_call, R.string.nearby_call},
                // 导航...
                {R.id.txt_navi, R.string.nearby_navi},
                // 分享...
                {R.id.txt_share, R.string.nearby_share},
        };
        // Second put for list_item_en_nearby_sub_food_item, which replaces the earlier one-row
        // enNearby value. Its rows match nearbySubItem's.
        LAYOUT_VIEW_STRINGS.put(R.layout.list_item_en_nearby_sub_food_item, enNearbySubItem);
        // 列表项电影
        Integer[][] movie = {
                // 为您找到主项。。。。
                {R.id.txt_result_hint, R.string.txt_find_movie_result_title},
                // 查看更多
                {R.id.txt_more_pic, R.string.more_movie_hint_info},
        };
        // txt_find_movie_result_title is also the string given to txt_score under the movie sub
        // item.
        LAYOUT_VIEW_STRINGS.put(R.layout.list_item_movie, movie);

        // 列表项电影子项
        Integer[][] movieSubItem = {
                // 评分
                {R.id.txt_score, R.string.txt_find_movie_result_title},
                // 电影名称
                {R.id.txt_movie_name, R.string.txt_default_music_name},
                // 电影描述、演员表
                {R.id.txt_movie_desc, R.string.txt_default_music_singer},

                // 播放次数 -- 总分
                {R.id.txt_play_times, R.string.txt_default_score},
        };
        LAYOUT_VIEW_STRINGS.put(R.layout.list_item_movie_sub_item, movieSubItem);

        // 更多附近服务项
        Integer[][] nearbyMore = {
                // 您正在查...附近
                {R.id.find_address_title, R.string.txt_find_address_title},
                // 您正在查找的物品名称
                {R.id.nearby_keywords, R.string.txt_default_find_goods_name},
                // 找到多少家
                {R.id.txt_result_num_title, R.string.txt_result_num_title},
                // 更多
                {R.id.txt_more_result, R.string.txt_more_result},
                // 数据来自百度地图
                {R.id.data_come_from, R.string.txt_data_come_from_baidu_map}
        };
        // Mirrors list_item_nearby's five rows; keep both arrays in step when editing either.
        LAYOUT_VIEW_STRINGS.put(R.layout.list_item_nearby_more, nearbyMore);

        // 意见反馈
        Integer[][] suggestion = {
                // 推荐进行反馈，提交反馈
                {R.id.ico_card_menu, R.string.home_title_suggestion},
                // 发表您的心声
                {R.id.txt_submit_suggestion, R.string.txt_submit_suggestion},
                // 谢谢！
                {R.id.txt_thanks, R.string.txt_thanks},
        };
        // The title reuses the home_title_suggestion string from the top input dialog.
        LAYOUT_VIEW_STRINGS.put(R.layout.home_list_item_suggestion, suggestion);

        // 帮助
        Integer[][] help = {
                // 查看帮助命令
                {R.id.txt_more_pic, R.string.txt_title_more_help_open},
                // 帮助！查看一些帮助命令
                {R.id.txt_result_hint, R.string.txt_title_help},
                // 收起
                {R.id.txt_more_help_close, R.string.txt_title_more_help_close},
        };
        // The open and close help strings recur in the help sub item below, where
        // txt_more_help_close again takes the close string.
        LAYOUT_VIEW_STRINGS.put(R.layout.home_list_item_help, help);

        // 帮助子项
        Integer[][] helpItem = {
                // 查看帮助命令
                {R.id.txt_help_title, R.string.txt_title_more_help_open},
                // 帮助示例
                {R.id.txt_help_example, R.string.txt_title_more_help_open},
                // 收起
                {R.id.txt_more_help_close, R.string.txt_title_more_help_close},
        };
        // txt_help_title and txt_help_example both take txt_title_more_help_open.
        LAYOUT_VIEW_STRINGS.put(R.layout.home_list_item_help_sub_item, helpItem);

        // 列表项音乐
        Integer[][] music = {
                // 为您找到以下歌曲...
                {R.id.txt_more_pic, R.string.more_music_hint_info},
        };
        // more_music_hint_info appears under no other layout.
        LAYOUT_VIEW_STRINGS.put(R.layout.list_item_music, music);

        // 火车票详情
        Integer[][] trainDetailInfo = {
                // 车站时刻表
                {R.id.txt_more_station_title, R.string.txt_more_station_title},
                // 官方订票网站
                {R.id.txt_def_online_booking_web, R.string.txt_def_online_booking_web},
                {R.id.txt_booking_web_12306, R.string.txt_booking_web_12306},
                // 由...助手提供
                {R.id.txt_uwen_assist_name, R.string.txt_uwen_assist_name},
        };
        // SearchTrainDetailInfoActivity uses this layout and passes its id to
        // ViewHintBinder.applyTextResources. The booking-web row recurs with the same string under
        // home_list_item_route_plan_place_select.
        LAYOUT_VIEW_STRINGS.put(R.layout.list_item_train_detail_info, trainDetailInfo);

        // 火车列表项
        Integer[][] train = {
                // 您正在查...信息
                {R.id.find_address_title, R.string.txt_find_result_address_title},
                // 从...
                {R.id.from_title, R.string.txt_from_title},
                // 到...
                {R.id.go_title, R.string.txt_to_title},
                // 查询的车次类型
                {R.id.travel_type, R.string.txt_def_train_type},
                // 找到....条达到您目的地的火车
                {R.id.txt_result_num_title, R.string.txt_result_num_title},
        };
        // SearchTrainActivity uses this layout. It has five rows, fewer than plane's, with no
        // date, station, source or loading rows, and travel_type takes txt_def_train_type.
        LAYOUT_VIEW_STRINGS.put(R.layout.list_item_train, train);

        // 登机乘车时用的地名查询项
        Integer[][] routePlaceSelect = {
                // 查询
                {R.id.btn_search, R.string.txt_search},
                // 输入框
                {R.id.txt_input, R.string.txt_input_content},
                // 直接购票可访问 12306.cn 官网！
                {R.id.txt_booking_web_12306, R.string.txt_booking_web_12306},
        };
        // Three rows: two shared with activity_search and one with the train detail layout.
        LAYOUT_VIEW_STRINGS.put(R.layout.home_list_item_route_plan_place_select, routePlaceSelect);

        // 登机乘车路线列表项
        Integer[][] route = {
                {R.id.see_detail_btn, R.string.txt_see},
        };
        // txt_see appears under no other layout.
        LAYOUT_VIEW_STRINGS.put(R.layout.list_item_route, route);

        // 日程提醒
        Integer[][] remind = {
                {R.id.txt_title_remind, R.string.txt_title_remind},
        };
        // The reminder screen's sub items are keyed separately under activity_remind_sub_item.
        LAYOUT_VIEW_STRINGS.put(R.layout.activity_remind, remind);

        // 编辑提醒项
        Integer[][] editremind = {
                {R.id.txt_title_edit_remind, R.string.txt_title_edit_remind},
                {R.id.txt_remind_content, R.string.txt_input_content},
                {R.id.btn_save, R.string.btn_save_remid},
                {R.id.btn_delete, R.string.btn_delete_remind},
        };
        // txt_remind_content takes txt_input_content in every reminder layout except
        // activity_remind_sub_item. The btn_save and btn_delete strings repeat in
        // list_item_remind_setting.
        LAYOUT_VIEW_STRINGS.put(R.layout.activity_edit_remind, editremind);

        // 提醒列表项
        Integer[][] remindItem = {
                {R.id.txt_remind_title, R.string.txt_remid_title},
                {R.id.txt_remind_content, R.string.txt_input_content},
                {R.id.btn_save, R.string.btn_save_remid},
                {R.id.btn_cancel, R.string.btn_cancel_remid},
        };
        // Has btn_cancel with btn_cancel_remid where the edit and setting layouts have btn_delete.
        LAYOUT_VIEW_STRINGS.put(R.layout.list_item_remind, remindItem);

        // 设置提醒项
        Integer[][] remindSetting = {
                {R.id.txt_remind_title, R.string.txt_remid_title},
                {R.id.txt_remind_content, R.string.txt_input_content},
                {R.id.btn_save, R.string.btn_save_remid},
                {R.id.btn_delete, R.string.btn_delete_remind},
                {R.id.txt_remind_content, R.string.txt_input_content},
                {R.id.txt_all_reminds, R.string.txt_show_all_reminds},
        };
        // Six rows, with the txt_remind_content pair listed twice with the same string, so
        // anything walking the rows meets it twice.
        LAYOUT_VIEW_STRINGS.put(R.layout.list_item_remind_setting, remindSetting);

        // 设定了提醒的回答
        Integer[][] remindSuccess = {
                {R.id.txt_remind_title, R.string.txt_remid_success},
                {R.id.txt_remind_content, R.string.txt_input_content},
                {R.id.txt_all_reminds, R.string.txt_show_all_reminds},
        };
        // The success and failed layouts differ only in the title string: txt_remid_success here,
        // txt_remid_cancel below.
        LAYOUT_VIEW_STRINGS.put(R.layout.list_item_remind_success, remindSuccess);

        // 取消了提醒的回答
        Integer[][] remindFailed = {
                {R.id.txt_remind_title, R.string.txt_remid_cancel},
                {R.id.txt_remind_content, R.string.txt_input_content},
                {R.id.txt_all_reminds, R.string.txt_show_all_reminds},
        };
        LAYOUT_VIEW_STRINGS.put(R.layout.list_item_remind_failed, remindFailed);

        // 提醒的子项
        Integer[][] remindsubItem = {
                {R.id.txt_remind_content, R.string.subscription_nearby},
                // 已经过期
                {R.id.txt_expired, R.string.txt_expired},
        };
        // txt_expired appears under no other layout.
        LAYOUT_VIEW_STRINGS.put(R.layout.activity_remind_sub_item, remindsubItem);

        // 查看更多卡片按钮
        Integer[][] cardAdd = {
                // 查看更多卡片
                {R.id.txt_card_more, R.string.home_card_add_more},
        };
        // This is the last put, so the map is complete once class initialization finishes.
        LAYOUT_VIEW_STRINGS.put(R.layout.home_list_item_card_more, cardAdd);
    }

}
