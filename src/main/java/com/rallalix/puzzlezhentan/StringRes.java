/*
 * Maps each string entry name to a fixed int, with 238 public constants running from 0x7f0a0000 to
 * 0x7f0a00ed. Lines follow ASCII name order, so every name that starts with a capital comes before
 * every lowercase name. Values rise by one per line, so an entry's value is 0x7f0a0000 plus its
 * position counted from zero. The class holds only these numbers, and no string text appears in
 * it. Because the values are compile-time constants, they are inlined into each using class, which
 * must be recompiled after any value here changes.
 */
package com.rallalix.puzzlezhentan;

public final class StringRes {
    /**
     * Position 0 holds the base value. The capitalized names from here through UMUpdateTitle
     * (0x7f0a000d) sort ahead of all lowercase names because 'U' (0x55) is below 'a' (0x61).
     */
    public static final int UMAppUpdate = 0x7f0a0000;
    public static final int UMBreak_Network = 0x7f0a0001;
    public static final int UMDialog_InstallAPK = 0x7f0a0002;
    public static final int UMGprsCondition = 0x7f0a0003;
    public static final int UMIgnore = 0x7f0a0004;
    public static final int UMNewVersion = 0x7f0a0005;
    public static final int UMNotNow = 0x7f0a0006;
    public static final int UMTargetSize = 0x7f0a0007;
    public static final int UMToast_IsUpdating = 0x7f0a0008;
    public static final int UMUpdateCheck = 0x7f0a0009;
    public static final int UMUpdateContent = 0x7f0a000a;
    public static final int UMUpdateNow = 0x7f0a000b;
    public static final int UMUpdateSize = 0x7f0a000c;
    public static final int UMUpdateTitle = 0x7f0a000d;
    /**
     * First lowercase name, at position 14 = 0x0e, straight after the last capitalized one.
     */
    public static final int ads_filter_url = 0x7f0a000e;
    public static final int ads_of_baidu_name_link = 0x7f0a000f;
    public static final int ads_of_baidu_text_link = 0x7f0a0010;
    /**
     * Worked position: app_name is the 18th line, position 17 = 0x11, so its value is 0x7f0a0000 +
     * 0x11 = 0x7f0a0011.
     */
    public static final int app_name = 0x7f0a0011;
    public static final int app_name_en = 0x7f0a0012;
    public static final int azad_id = 0x7f0a0013;
    public static final int base_url = 0x7f0a0014;
    public static final int channel_alias = 0x7f0a0015;
    public static final int check_in_base_url = 0x7f0a0016;
    /**
     * collectionText comes before the next names because, at the first differing character, 'l'
     * (0x6c) is below 'm' (0x6d). Sorting uses raw character codes, not word breaks.
     */
    public static final int collectionText = 0x7f0a0017;
    /**
     * A run of 25 names sharing one prefix fills 0x7f0a0018 through 0x7f0a0030, since 0x30 - 0x18
     * + 1 = 25.
     */
    public static final int com_facebook_choose_friends = 0x7f0a0018;
    public static final int com_facebook_dialogloginactivity_ok_button = 0x7f0a0019;
    public static final int com_facebook_internet_permission_error_message = 0x7f0a001a;
    public static final int com_facebook_internet_permission_error_title = 0x7f0a001b;
    public static final int com_facebook_loading = 0x7f0a001c;
    public static final int com_facebook_loginview_cancel_action = 0x7f0a001d;
    public static final int com_facebook_loginview_log_in_button = 0x7f0a001e;
    public static final int com_facebook_loginview_log_out_action = 0x7f0a001f;
    public static final int com_facebook_loginview_log_out_button = 0x7f0a0020;
    public static final int com_facebook_loginview_logged_in_as = 0x7f0a0021;
    public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f0a0022;
    public static final int com_facebook_logo_content_description = 0x7f0a0023;
    public static final int com_facebook_nearby = 0x7f0a0024;
    public static final int com_facebook_picker_done_button_text = 0x7f0a0025;
    public static final int com_facebook_placepicker_subtitle_catetory_only_format = 0x7f0a0026;
    public static final int com_facebook_placepicker_subtitle_format = 0x7f0a0027;
    public static final int com_facebook_placepicker_subtitle_were_here_only_format = 0x7f0a0028;
    public static final int com_facebook_requesterror_password_changed = 0x7f0a0029;
    public static final int com_facebook_requesterror_permissions = 0x7f0a002a;
    public static final int com_facebook_requesterror_reconnect = 0x7f0a002b;
    public static final int com_facebook_requesterror_relogin = 0x7f0a002c;
    public static final int com_facebook_requesterror_web_login = 0x7f0a002d;
    public static final int com_facebook_usersettingsfragment_log_in_button = 0x7f0a002e;
    public static final int com_facebook_usersettingsfragment_logged_in = 0x7f0a002f;
    public static final int com_facebook_usersettingsfragment_not_logged_in = 0x7f0a0030;
    /**
     * count_url follows that run at 0x7f0a0031 because its third character 'u' is above 'm'.
     */
    public static final int count_url = 0x7f0a0031;
    public static final int dummy_button = 0x7f0a0032;
    public static final int dummy_content = 0x7f0a0033;
    public static final int errorText = 0x7f0a0034;
    public static final int flickr_content = 0x7f0a0035;
    public static final int flickr_no_client = 0x7f0a0036;
    public static final int flickr_no_content = 0x7f0a0037;
    public static final int flickr_showword = 0x7f0a0038;
    public static final int hello_world = 0x7f0a0039;
    public static final int kakao_content = 0x7f0a003a;
    public static final int kakao_no_client = 0x7f0a003b;
    public static final int kakao_no_content = 0x7f0a003c;
    public static final int kakao_showword = 0x7f0a003d;
    public static final int line_content = 0x7f0a003e;
    public static final int line_no_client = 0x7f0a003f;
    public static final int line_no_content = 0x7f0a0040;
    public static final int line_showword = 0x7f0a0041;
    public static final int linkedin_content = 0x7f0a0042;
    public static final int linkedin_no_client = 0x7f0a0043;
    public static final int linkedin_showword = 0x7f0a0044;
    /**
     * log_state sorts before logsvr because '_' (0x5f) is below 's' (0x73), so they take the
     * adjacent values 0x7f0a0045 and 0x7f0a0046.
     */
    public static final int log_state = 0x7f0a0045;
    public static final int logsvr = 0x7f0a0046;
    public static final int menu_settings = 0x7f0a0047;
    public static final int mmad_id = 0x7f0a0048;
    public static final int mogo_id = 0x7f0a0049;
    public static final int name_for_points = 0x7f0a004a;
    /**
     * Capitals inside a name do not move it. Only the first differing character counts, here 'i'
     * against 'o' in the next line, which puts this entry at 0x7f0a004b.
     */
    public static final int ningmengPublisher_id = 0x7f0a004b;
    public static final int no_collection_text = 0x7f0a004c;
    public static final int no_error_collection_text = 0x7f0a004d;
    public static final int no_skip_collection_text = 0x7f0a004e;
    public static final int pocket_content = 0x7f0a004f;
    public static final int pocket_no_client = 0x7f0a0050;
    public static final int pocket_showword = 0x7f0a0051;
    public static final int pull_to_refresh_pull_label = 0x7f0a0052;
    public static final int pull_to_refresh_refreshing_label = 0x7f0a0053;
    public static final int pull_to_refresh_release_label = 0x7f0a0054;
    public static final int pull_to_refresh_tap_label = 0x7f0a0055;
    /**
     * push_check_URL comes after the pull_to_refresh names because 's' is above 'l'. Its trailing
     * capitals do not affect its place.
     */
    public static final int push_check_URL = 0x7f0a0056;
    /**
     * qq_id sorts before qq_id_mani because a name that is a prefix of another comes first, giving
     * 0x7f0a0057 and then 0x7f0a0058.
     */
    public static final int qq_id = 0x7f0a0057;
    public static final int qq_id_mani = 0x7f0a0058;
    public static final int qq_key = 0x7f0a0059;
    /**
     * These eight names come in _1/_2 pairs, and each pair takes two adjacent values; for example,
     * this pair is 0x7f0a005a and 0x7f0a005b.
     */
    public static final int share_content_after_reading_analysis_1 = 0x7f0a005a;
    public static final int share_content_after_reading_analysis_2 = 0x7f0a005b;
    public static final int share_content_before_reading_analysis_on_skip_state_1 = 0x7f0a005c;
    public static final int share_content_before_reading_analysis_on_skip_state_2 = 0x7f0a005d;
    public static final int share_content_before_reading_analysis_on_wrong_state_1 = 0x7f0a005e;
    public static final int share_content_before_reading_analysis_on_wrong_state_2 = 0x7f0a005f;
    public static final int share_content_on_right_state_1 = 0x7f0a0060;
    public static final int share_content_on_right_state_2 = 0x7f0a0061;
    /**
     * skipText lands after all the share_ names because, at the second character, 'k' is above
     * 'h'.
     */
    public static final int skipText = 0x7f0a0062;
    public static final int statistic_url = 0x7f0a0063;
    public static final int tb_munion_tip_download_prefix = 0x7f0a0064;
    public static final int test_url = 0x7f0a0065;
    public static final int title_activity_blank = 0x7f0a0066;
    public static final int title_activity_fullscreen = 0x7f0a0067;
    public static final int title_activity_fullscreen_picview = 0x7f0a0068;
    public static final int title_activity_main = 0x7f0a0069;
    public static final int tumblr_content = 0x7f0a006a;
    public static final int tumblr_no_client = 0x7f0a006b;
    public static final int tumblr_no_content = 0x7f0a006c;
    public static final int tumblr_showword = 0x7f0a006d;
    /**
     * The longest run of shared-prefix names starts here at 0x7f0a006e and ends at 0x7f0a00dd,
     * which makes 0xdd - 0x6e + 1 = 112 values.
     */
    public static final int umeng_common_action_cancel = 0x7f0a006e;
    public static final int umeng_common_action_continue = 0x7f0a006f;
    public static final int umeng_common_action_info_exist = 0x7f0a0070;
    public static final int umeng_common_action_pause = 0x7f0a0071;
    public static final int umeng_common_download_failed = 0x7f0a0072;
    public static final int umeng_common_download_finish = 0x7f0a0073;
    public static final int umeng_common_download_notification_prefix = 0x7f0a0074;
    public static final int umeng_common_icon = 0x7f0a0075;
    public static final int umeng_common_info_interrupt = 0x7f0a0076;
    public static final int umeng_common_network_break_alert = 0x7f0a0077;
    public static final int umeng_common_patch_finish = 0x7f0a0078;
    public static final int umeng_common_pause_notification_prefix = 0x7f0a0079;
    public static final int umeng_common_silent_download_finish = 0x7f0a007a;
    public static final int umeng_common_start_download_notification = 0x7f0a007b;
    public static final int umeng_common_start_patch_notification = 0x7f0a007c;
    public static final int umeng_example_home_btn_plus = 0x7f0a007d;
    public static final int umeng_fb_back = 0x7f0a007e;
    public static final int umeng_fb_change_contact_title = 0x7f0a007f;
    public static final int umeng_fb_contact_email = 0x7f0a0080;
    public static final int umeng_fb_contact_info = 0x7f0a0081;
    public static final int umeng_fb_contact_info_hint = 0x7f0a0082;
    public static final int umeng_fb_contact_key_email = 0x7f0a0083;
    public static final int umeng_fb_contact_key_other = 0x7f0a0084;
    public static final int umeng_fb_contact_key_phone = 0x7f0a0085;
    public static final int umeng_fb_contact_key_qq = 0x7f0a0086;
    public static final int umeng_fb_contact_other = 0x7f0a0087;
    public static final int umeng_fb_contact_phone = 0x7f0a0088;
    public static final int umeng_fb_contact_qq = 0x7f0a0089;
    public static final int umeng_fb_contact_save = 0x7f0a008a;
    public static final int umeng_fb_count_down = 0x7f0a008b;
    public static final int umeng_fb_feedback = 0x7f0a008c;
    public static final int umeng_fb_no_record_permission = 0x7f0a008d;
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7f0a008e;
    public static final int umeng_fb_notification_content_formatter_single_msg = 0x7f0a008f;
    public static final int umeng_fb_notification_ticker_text = 0x7f0a0090;
    public static final int umeng_fb_please_select_picture = 0x7f0a0091;
    public static final int umeng_fb_press_speech = 0x7f0a0092;
    public static final int umeng_fb_questions_anwser = 0x7f0a0093;
    public static final int umeng_fb_questions_question = 0x7f0a0094;
    public static final int umeng_fb_record_fail = 0x7f0a0095;
    public static final int umeng_fb_record_time_short = 0x7f0a0096;
    public static final int umeng_fb_release_cancel = 0x7f0a0097;
    public static final int umeng_fb_release_send = 0x7f0a0098;
    public static final int umeng_fb_reply_content_default = 0x7f0a0099;
    public static final int umeng_fb_send = 0x7f0a009a;
    public static final int umeng_fb_send_fail = 0x7f0a009b;
    public static final int umeng_fb_sending = 0x7f0a009c;
    public static final int umeng_fb_slide_up_cancel = 0x7f0a009d;
    public static final int umeng_fb_time_minutes_ago = 0x7f0a009e;
    public static final int umeng_fb_time_pre_year_format = 0x7f0a009f;
    public static final int umeng_fb_time_right_now = 0x7f0a00a0;
    public static final int umeng_fb_time_this_year_format = 0x7f0a00a1;
    public static final int umeng_fb_title = 0x7f0a00a2;
    public static final int umeng_fb_write_contact_title = 0x7f0a00a3;
    /**
     * This entry sits in the middle of that run because, at the first differing character, 'i'
     * falls between the 'f' of the names above and the 's' of the names below.
     */
    public static final int umeng_id = 0x7f0a00a4;
    public static final int umeng_socialize_back = 0x7f0a00a5;
    public static final int umeng_socialize_cancel_btn_str = 0x7f0a00a6;
    public static final int umeng_socialize_comment = 0x7f0a00a7;
    public static final int umeng_socialize_comment_detail = 0x7f0a00a8;
    public static final int umeng_socialize_content_hint = 0x7f0a00a9;
    public static final int umeng_socialize_friends = 0x7f0a00aa;
    public static final int umeng_socialize_img_des = 0x7f0a00ab;
    public static final int umeng_socialize_laiwang_default_content = 0x7f0a00ac;
    public static final int umeng_socialize_login = 0x7f0a00ad;
    public static final int umeng_socialize_login_qq = 0x7f0a00ae;
    public static final int umeng_socialize_msg_hor = 0x7f0a00af;
    public static final int umeng_socialize_msg_min = 0x7f0a00b0;
    public static final int umeng_socialize_msg_sec = 0x7f0a00b1;
    public static final int umeng_socialize_near_At = 0x7f0a00b2;
    public static final int umeng_socialize_network_break_alert = 0x7f0a00b3;
    public static final int umeng_socialize_send = 0x7f0a00b4;
    public static final int umeng_socialize_send_btn_str = 0x7f0a00b5;
    public static final int umeng_socialize_share = 0x7f0a00b6;
    public static final int umeng_socialize_share_content = 0x7f0a00b7;
    public static final int umeng_socialize_text_add_custom_platform = 0x7f0a00b8;
    public static final int umeng_socialize_text_authorize = 0x7f0a00b9;
    public static final int umeng_socialize_text_choose_account = 0x7f0a00ba;
    public static final int umeng_socialize_text_comment_hint = 0x7f0a00bb;
    public static final int umeng_socialize_text_douban_key = 0x7f0a00bc;
    public static final int umeng_socialize_text_friend_list = 0x7f0a00bd;
    public static final int umeng_socialize_text_laiwang_dynamic_key = 0x7f0a00be;
    public static final int umeng_socialize_text_laiwang_key = 0x7f0a00bf;
    public static final int umeng_socialize_text_loading_message = 0x7f0a00c0;
    public static final int umeng_socialize_text_login_fail = 0x7f0a00c1;
    public static final int umeng_socialize_text_qq_key = 0x7f0a00c2;
    public static final int umeng_socialize_text_qq_zone_key = 0x7f0a00c3;
    public static final int umeng_socialize_text_renren_key = 0x7f0a00c4;
    public static final int umeng_socialize_text_sina_key = 0x7f0a00c5;
    public static final int umeng_socialize_text_tencent_key = 0x7f0a00c6;
    public static final int umeng_socialize_text_tencent_no_connection = 0x7f0a00c7;
    public static final int umeng_socialize_text_tencent_no_install = 0x7f0a00c8;
    public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f0a00c9;
    public static final int umeng_socialize_text_tencent_version_no_match = 0x7f0a00ca;
    public static final int umeng_socialize_text_ucenter = 0x7f0a00cb;
    public static final int umeng_socialize_text_unauthorize = 0x7f0a00cc;
    public static final int umeng_socialize_text_visitor = 0x7f0a00cd;
    public static final int umeng_socialize_text_waitting = 0x7f0a00ce;
    public static final int umeng_socialize_text_waitting_message = 0x7f0a00cf;
    public static final int umeng_socialize_text_waitting_qq = 0x7f0a00d0;
    public static final int umeng_socialize_text_waitting_qzone = 0x7f0a00d1;
    public static final int umeng_socialize_text_waitting_redirect = 0x7f0a00d2;
    public static final int umeng_socialize_text_waitting_share = 0x7f0a00d3;
    public static final int umeng_socialize_text_waitting_weixin = 0x7f0a00d4;
    public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f0a00d5;
    public static final int umeng_socialize_text_waitting_yixin = 0x7f0a00d6;
    public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f0a00d7;
    public static final int umeng_socialize_text_weixin_circle_key = 0x7f0a00d8;
    public static final int umeng_socialize_text_weixin_key = 0x7f0a00d9;
    public static final int umeng_socialize_tip_blacklist = 0x7f0a00da;
    public static final int umeng_socialize_tip_loginfailed = 0x7f0a00db;
    public static final int umeng_socialize_ucenter_login_title_guide = 0x7f0a00dc;
    public static final int umeng_socialize_ucenter_login_title_platform = 0x7f0a00dd;
    /**
     * wap_offer_id is the first entry after that run, at position 222 = 0xde, so its value is
     * 0x7f0a00de.
     */
    public static final int wap_offer_id = 0x7f0a00de;
    public static final int weixin_id = 0x7f0a00df;
    public static final int weixin_secret = 0x7f0a00e0;
    public static final int whatsapp_content = 0x7f0a00e1;
    public static final int whatsapp_no_client = 0x7f0a00e2;
    public static final int whatsapp_no_content = 0x7f0a00e3;
    public static final int whatsapp_showword = 0x7f0a00e4;
    public static final int xinge_id = 0x7f0a00e5;
    public static final int xinge_key = 0x7f0a00e6;
    public static final int xinge_secret_key = 0x7f0a00e7;
    public static final int ynote_content = 0x7f0a00e8;
    public static final int ynote_no_client = 0x7f0a00e9;
    public static final int ynote_no_content = 0x7f0a00ea;
    public static final int ynote_showword = 0x7f0a00eb;
    public static final int youmi_video_app_id = 0x7f0a00ec;
    /**
     * Last entry, position 237 = 0xed, so the 238 values span 0x7f0a0000 to 0x7f0a00ed with no
     * gaps.
     */
    public static final int youmi_video_secret_key = 0x7f0a00ed;
}
