/*
 * Maps each layout name to a fixed int, one public constant per layout, with 92 entries and no
 * value repeated. Lines are in ASCII name order and values rise by one per line from the first
 * entry to the last. All entries are compile-time constants, so Java copies each number into every
 * class that uses it, and a changed value reaches those classes only once they are recompiled. The
 * class holds no run-time state and runs no code.
 */
package com.rallalix.puzzlezhentan;

public final class LayoutRes {
    /**
     * Base value 0x7f030000: every later entry equals this base plus its position counted from
     * zero, with no gaps.
     */
    public static final int activity_blank = 0x7f030000;
    /**
     * Same name as IdRes.activity_main but a different number (0x7f030001 here, 0x7f0c0000 there).
     * Both are plain ints, so the compiler cannot catch one passed where the other is meant.
     */
    public static final int activity_main = 0x7f030001;
    public static final int activity_question_list = 0x7f030002;
    public static final int activity_section = 0x7f030003;
    public static final int activity_select = 0x7f030004;
    /**
     * Also named in IdRes, where it is 0x7f0c0001; here it is position 5, so its value is
     * 0x7f030005.
     */
    public static final int activity_share_login_view = 0x7f030005;
    public static final int ads_of_baidu_layout = 0x7f030006;
    public static final int analysis_alert_layout = 0x7f030007;
    public static final int analysis_layout = 0x7f030008;
    public static final int answer_selection_alert_layout = 0x7f030009;
    public static final int anwser_list_item_layout = 0x7f03000a;
    public static final int class_selector_listview = 0x7f03000b;
    public static final int class_selector_listview_item = 0x7f03000c;
    public static final int clear_answer_selection_alert_layout = 0x7f03000d;
    public static final int coll_item_view = 0x7f03000e;
    public static final int detailed_question = 0x7f03000f;
    public static final int dialog_answer_selection_alert_layout = 0x7f030010;
    public static final int fullscreen_picview = 0x7f030011;
    public static final int intellectual_test_entrance = 0x7f030012;
    public static final int level_up_alert_layout = 0x7f030013;
    public static final int list_items_joke_comment_title = 0x7f030014;
    public static final int list_items_joke_comments = 0x7f030015;
    public static final int load_alert_dialog_layout = 0x7f030016;
    /**
     * Worked position: main is the 24th line, position 23 = 0x17, so its value is 0x7f030000 +
     * 0x17 = 0x7f030017.
     */
    public static final int main = 0x7f030017;
    public static final int my_collection = 0x7f030018;
    public static final int my_setting = 0x7f030019;
    public static final int navigation_bar = 0x7f03001a;
    public static final int question_class_item = 0x7f03001b;
    public static final int question_list_item = 0x7f03001c;
    public static final int reward_alert_dialog_layout = 0x7f03001d;
    public static final int section_select_grid_item = 0x7f03001e;
    public static final int server_load_alert_dialog_layout = 0x7f03001f;
    public static final int shake_umeng_socialize_scrshot_snapshot = 0x7f030020;
    public static final int shake_umeng_socialize_share_dlg = 0x7f030021;
    public static final int skip_alert_layout = 0x7f030022;
    public static final int tb_munion_aditem = 0x7f030023;
    public static final int tb_munion_adview = 0x7f030024;
    public static final int umeng_bak_at_list = 0x7f030025;
    public static final int umeng_bak_at_list_item = 0x7f030026;
    public static final int umeng_bak_platform_item_simple = 0x7f030027;
    public static final int umeng_bak_platform_selector_dialog = 0x7f030028;
    public static final int umeng_common_download_notification = 0x7f030029;
    public static final int umeng_fb_activity_conversation = 0x7f03002a;
    public static final int umeng_fb_activity_help = 0x7f03002b;
    public static final int umeng_fb_audio_dialog = 0x7f03002c;
    public static final int umeng_fb_contact = 0x7f03002d;
    public static final int umeng_fb_contact_spinner = 0x7f03002e;
    public static final int umeng_fb_fragment = 0x7f03002f;
    public static final int umeng_fb_fragment_question = 0x7f030030;
    public static final int umeng_fb_image_dialog = 0x7f030031;
    public static final int umeng_fb_input_contact = 0x7f030032;
    public static final int umeng_fb_input_conversation = 0x7f030033;
    public static final int umeng_fb_input_conversation_audio = 0x7f030034;
    public static final int umeng_fb_reply_item_audio = 0x7f030035;
    public static final int umeng_fb_reply_item_image = 0x7f030036;
    public static final int umeng_fb_reply_item_text = 0x7f030037;
    public static final int umeng_fb_welcome_item = 0x7f030038;
    public static final int umeng_socialize_actionbar = 0x7f030039;
    public static final int umeng_socialize_at_item = 0x7f03003a;
    public static final int umeng_socialize_at_overlay = 0x7f03003b;
    public static final int umeng_socialize_at_view = 0x7f03003c;
    public static final int umeng_socialize_base_alert_dialog = 0x7f03003d;
    public static final int umeng_socialize_base_alert_dialog_button = 0x7f03003e;
    public static final int umeng_socialize_bind_select_dialog = 0x7f03003f;
    public static final int umeng_socialize_comment_content = 0x7f030040;
    public static final int umeng_socialize_comment_detail = 0x7f030041;
    public static final int umeng_socialize_comment_detail_nomap = 0x7f030042;
    public static final int umeng_socialize_comment_item = 0x7f030043;
    public static final int umeng_socialize_comment_more = 0x7f030044;
    public static final int umeng_socialize_comment_view = 0x7f030045;
    public static final int umeng_socialize_composer_header = 0x7f030046;
    public static final int umeng_socialize_facebook_login_activity_layout = 0x7f030047;
    public static final int umeng_socialize_failed_load_page = 0x7f030048;
    public static final int umeng_socialize_full_alert_dialog = 0x7f030049;
    public static final int umeng_socialize_full_alert_dialog_item = 0x7f03004a;
    public static final int umeng_socialize_full_curtain = 0x7f03004b;
    public static final int umeng_socialize_oauth_dialog = 0x7f03004c;
    public static final int umeng_socialize_post_comment = 0x7f03004d;
    public static final int umeng_socialize_post_comment_platform = 0x7f03004e;
    public static final int umeng_socialize_post_share = 0x7f03004f;
    public static final int umeng_socialize_pull_to_refresh_header = 0x7f030050;
    public static final int umeng_socialize_shareboard_item = 0x7f030051;
    public static final int umeng_socialize_simple_spinner_item = 0x7f030052;
    public static final int umeng_socialize_titile_bar = 0x7f030053;
    public static final int umeng_socialize_titile_bar_comment = 0x7f030054;
    public static final int umeng_socialize_ucenter = 0x7f030055;
    public static final int umeng_socialize_ucenter_platform_item = 0x7f030056;
    public static final int umeng_update_dialog = 0x7f030057;
    /**
     * view_comment also exists in IdRes as 0x7f0c0002; this one is position 88 = 0x58, giving
     * 0x7f030058.
     */
    public static final int view_comment = 0x7f030058;
    public static final int view_joke_comment = 0x7f030059;
    public static final int view_login = 0x7f03005a;
    /**
     * Last entry, position 91 = 0x5b, which is why the class holds 92 values.
     */
    public static final int welcome = 0x7f03005b;
}
