/*
 * Holds 335 named int constants, one per field, so other code can refer to each value by name
 * instead of by raw number; the class has no methods and no state beyond these constants. Values
 * start at 2130837504 with activity_return and rise by exactly one per field down to 2130837838
 * for wrong_btn, while the field names run in ascending character order, so every value is
 * distinct. Each field is a public static final int set from a literal, which makes it a
 * compile-time constant that the Java compiler copies into any class that reads it.
 */
package com.rallalix.puzzlezhentan;

/**
 * Being final, the class cannot be subclassed; with no constructor written, Java supplies a
 * default public one, but an instance would carry no fields, so every use goes through static
 * access such as Drawables.welcome.
 */
public final class Drawables
{
  /**
   * First and lowest value; subtracting 2130837504 from any constant gives its zero-based position
   * in this list, for example all_class is 2130837505, so position 1, and analysis is 2130837506,
   * position 2.
   */
  public static final int activity_return = 2130837504;
  /**
   * Since the compiler copies these literals into reading classes, changing a value here reaches
   * other code only after those classes are recompiled as well; until then they keep the old
   * number.
   */
  public static final int all_class = 2130837505;
  public static final int analysis = 2130837506;
  public static final int analysis_bg = 2130837507;
  public static final int analysis_btn = 2130837508;
  public static final int analysis_btn_pressed = 2130837509;
  /**
   * The selector entry sits between analysis_btn_pressed and analysis_dark only because of name
   * order, not grouping: 2130837509, 2130837510, 2130837511 are consecutive across the three.
   */
  public static final int analysis_btn_selector = 2130837510;
  public static final int analysis_dark = 2130837511;
  public static final int analysis_layout = 2130837512;
  public static final int analysis_layout_dark = 2130837513;
  public static final int answer_item_selector = 2130837514;
  public static final int baidu_logo = 2130837515;
  public static final int baiduadlayout = 2130837516;
  public static final int begin_btn_pressed = 2130837517;
  public static final int beginbtn = 2130837518;
  /**
   * All values are distinct compile-time constants, so any of them may appear as a case label in a
   * Java switch over an int without a duplicate-label error.
   */
  public static final int class_arrow = 2130837519;
  public static final int class_select_item_selector = 2130837520;
  public static final int clear_select = 2130837521;
  public static final int close = 2130837522;
  public static final int coll_item_background = 2130837523;
  public static final int coll_itme_header_background = 2130837524;
  public static final int comment = 2130837525;
  public static final int comment_bg = 2130837526;
  public static final int correct = 2130837527;
  public static final int correct_btn = 2130837528;
  public static final int cry = 2130837529;
  /**
   * The three d_ entries, 2130837530 to 2130837532, come before dark_button at 2130837533 because
   * the underscore character sorts before the letter a.
   */
  public static final int d_button_back = 2130837530;
  public static final int d_right = 2130837531;
  public static final int d_wrong = 2130837532;
  public static final int dark_button = 2130837533;
  public static final int dark_iq = 2130837534;
  public static final int dark_reply_comment = 2130837535;
  public static final int detective_class = 2130837536;
  public static final int entire_circle_corner = 2130837537;
  public static final int entire_circle_corner_analysis = 2130837538;
  public static final int entire_circle_corner_blue = 2130837539;
  public static final int entire_circle_corner_collection = 2130837540;
  public static final int entire_circle_corner_dark = 2130837541;
  /**
   * dark_on_button precedes darkbutton for the same reason, the underscore sorting before b,
   * giving 2130837542 and then 2130837543.
   */
  public static final int entire_circle_corner_dark_on_button = 2130837542;
  public static final int entire_circle_corner_darkbutton = 2130837543;
  public static final int entire_circle_corner_dialog_bg = 2130837544;
  public static final int entire_circle_corner_ensure_btn = 2130837545;
  public static final int entire_circle_corner_gray = 2130837546;
  public static final int entire_circle_corner_green = 2130837547;
  public static final int entire_circle_corner_help = 2130837548;
  public static final int entire_circle_corner_orange = 2130837549;
  public static final int entire_circle_corner_red = 2130837550;
  public static final int entire_circle_corner_video_ad_btn = 2130837551;
  public static final int entire_circle_corner_white = 2130837552;
  public static final int entire_out_k = 2130837553;
  public static final int exit_black = 2130837554;
  public static final int exit_white = 2130837555;
  public static final int favorite = 2130837556;
  public static final int favorite_btn = 2130837557;
  public static final int favorite_btn_pressed = 2130837558;
  public static final int favorite_btn_selector = 2130837559;
  public static final int favorite_u_btn = 2130837560;
  public static final int favorite_u_btn_pressed = 2130837561;
  public static final int favorite_u_btn_selector = 2130837562;
  public static final int free_add = 2130837563;
  public static final int fun_class = 2130837564;
  public static final int gotoshopping = 2130837565;
  public static final int had_collect = 2130837566;
  public static final int hot_badge = 2130837567;
  public static final int ic_action_search = 2130837568;
  public static final int ic_launcher = 2130837569;
  /**
   * image_loading and its three numbered entries take four adjacent values, 2130837570 through
   * 2130837573, with the unnumbered name first because a shorter prefix sorts ahead of its
   * extensions.
   */
  public static final int image_loading = 2130837570;
  public static final int image_loading_1 = 2130837571;
  public static final int image_loading_2 = 2130837572;
  public static final int image_loading_3 = 2130837573;
  public static final int incomment = 2130837574;
  public static final int iq = 2130837575;
  public static final int last = 2130837576;
  public static final int left_arrow = 2130837577;
  public static final int level_background = 2130837578;
  public static final int level_btn = 2130837579;
  public static final int level_btn_pressed = 2130837580;
  public static final int level_choose_btn_selector = 2130837581;
  public static final int level_lock = 2130837582;
  public static final int loading = 2130837583;
  /**
   * loading_1 to loading_8 fill 2130837584 through 2130837591, eight adjacent values after loading
   * at 2130837583; loading_white follows at 2130837592 because digits sort before letters.
   */
  public static final int loading_1 = 2130837584;
  public static final int loading_2 = 2130837585;
  public static final int loading_3 = 2130837586;
  public static final int loading_4 = 2130837587;
  public static final int loading_5 = 2130837588;
  public static final int loading_6 = 2130837589;
  public static final int loading_7 = 2130837590;
  public static final int loading_8 = 2130837591;
  public static final int loading_white = 2130837592;
  public static final int logic_class = 2130837593;
  public static final int login_qzone_log = 2130837594;
  public static final int login_sina_log = 2130837595;
  public static final int login_tencent_log = 2130837596;
  public static final int math_class = 2130837597;
  public static final int mine = 2130837598;
  public static final int mine_white = 2130837599;
  /**
   * n_clearselect, at 2130837600, lands after mine_white and before next because the first letter
   * n outranks m, and the underscore sorts before e.
   */
  public static final int n_clearselect = 2130837600;
  public static final int next = 2130837601;
  public static final int next_btn = 2130837602;
  public static final int next_btn_pressed = 2130837603;
  public static final int ningmob_ic_bt_exit_appwall = 2130837604;
  public static final int ningmob_ic_game_folder = 2130837605;
  public static final int ningmob_ic_loading = 2130837606;
  public static final int ningmob_ic_loading2 = 2130837607;
  /**
   * not_collect at 2130837608 follows the ningmob entries since o sorts after i at the second
   * character; number_class then follows at 2130837609.
   */
  public static final int not_collect = 2130837608;
  public static final int number_class = 2130837609;
  public static final int owl = 2130837610;
  public static final int picture_class = 2130837611;
  public static final int pre_btn = 2130837612;
  public static final int pre_btn_pressed = 2130837613;
  public static final int qzone = 2130837614;
  public static final int qzone_on = 2130837615;
  public static final int recommend_class = 2130837616;
  public static final int redo_image = 2130837617;
  public static final int redo_image_dark = 2130837618;
  public static final int reply_comment = 2130837619;
  public static final int right_arrow = 2130837620;
  public static final int save = 2130837621;
  public static final int section_begin_btn_selector = 2130837622;
  public static final int section_bg = 2130837623;
  public static final int section_next_btn_pressed = 2130837624;
  public static final int section_next_btn_selector = 2130837625;
  public static final int section_pre_btn_selector = 2130837626;
  /**
   * The eight shake_ entries run from 2130837627 to 2130837634 and precede share at 2130837635
   * because k sorts before r at the fourth character.
   */
  public static final int shake_umeng_socialize_close = 2130837627;
  public static final int shake_umeng_socialize_close_button_style = 2130837628;
  public static final int shake_umeng_socialize_close_pressed = 2130837629;
  public static final int shake_umeng_socialize_edittext_corner = 2130837630;
  public static final int shake_umeng_socialize_imgview_border = 2130837631;
  public static final int shake_umeng_socialize_preview_edit_corners_style = 2130837632;
  public static final int shake_umeng_socialize_shake_layout_corner = 2130837633;
  public static final int shake_umeng_socialize_share_btn_style = 2130837634;
  public static final int share = 2130837635;
  public static final int share_4 = 2130837636;
  public static final int share_btn = 2130837637;
  public static final int share_btn_pressed = 2130837638;
  public static final int share_btn_selector = 2130837639;
  public static final int shopping = 2130837640;
  public static final int sina = 2130837641;
  public static final int sina_on = 2130837642;
  public static final int skip_forward = 2130837643;
  public static final int streamer = 2130837644;
  public static final int submit = 2130837645;
  public static final int submit_bg = 2130837646;
  public static final int submit_btn = 2130837647;
  public static final int submit_btn_pressed = 2130837648;
  public static final int submit_btn_selector = 2130837649;
  public static final int switch_down_arrow = 2130837650;
  public static final int switch_up_arrow = 2130837651;
  public static final int tb_munion_icon = 2130837652;
  public static final int tb_munion_item_selector = 2130837653;
  public static final int tengxun = 2130837654;
  public static final int tengxun_oon = 2130837655;
  public static final int testintellectualwelcome = 2130837656;
  public static final int twister_class = 2130837657;
  public static final int ufavorite = 2130837658;
  /**
   * From here the umeng_ prefixed names occupy an unbroken run of 175 values, 2130837659 through
   * 2130837833, ending just before vision_class.
   */
  public static final int umeng_common_gradient_green = 2130837659;
  public static final int umeng_common_gradient_orange = 2130837660;
  public static final int umeng_common_gradient_red = 2130837661;
  public static final int umeng_fb_action_replay = 2130837662;
  public static final int umeng_fb_arrow_right = 2130837663;
  public static final int umeng_fb_audio_dialog_cancel = 2130837664;
  public static final int umeng_fb_audio_dialog_content = 2130837665;
  public static final int umeng_fb_audio_play_01 = 2130837666;
  public static final int umeng_fb_audio_play_02 = 2130837667;
  public static final int umeng_fb_audio_play_03 = 2130837668;
  public static final int umeng_fb_audio_play_bg = 2130837669;
  public static final int umeng_fb_help_tab_bg = 2130837670;
  public static final int umeng_fb_keyboard = 2130837671;
  public static final int umeng_fb_plus = 2130837672;
  public static final int umeng_fb_record = 2130837673;
  public static final int umeng_fb_round_white_bg = 2130837674;
  public static final int umeng_socialize_action_back = 2130837675;
  public static final int umeng_socialize_action_back_normal = 2130837676;
  public static final int umeng_socialize_action_back_selected = 2130837677;
  public static final int umeng_socialize_action_like = 2130837678;
  public static final int umeng_socialize_action_personal_icon = 2130837679;
  public static final int umeng_socialize_action_personal_normal = 2130837680;
  public static final int umeng_socialize_action_personal_selected = 2130837681;
  public static final int umeng_socialize_action_share_icon = 2130837682;
  public static final int umeng_socialize_action_share_normal = 2130837683;
  public static final int umeng_socialize_action_share_selected = 2130837684;
  public static final int umeng_socialize_action_unlike = 2130837685;
  public static final int umeng_socialize_actionbar_bg = 2130837686;
  public static final int umeng_socialize_at_button = 2130837687;
  public static final int umeng_socialize_at_normal = 2130837688;
  public static final int umeng_socialize_at_selected = 2130837689;
  public static final int umeng_socialize_bind_bg = 2130837690;
  public static final int umeng_socialize_button_blue = 2130837691;
  public static final int umeng_socialize_button_grey = 2130837692;
  public static final int umeng_socialize_button_grey_blue = 2130837693;
  public static final int umeng_socialize_button_login = 2130837694;
  public static final int umeng_socialize_button_login_normal = 2130837695;
  public static final int umeng_socialize_button_login_pressed = 2130837696;
  public static final int umeng_socialize_button_red = 2130837697;
  public static final int umeng_socialize_button_red_blue = 2130837698;
  public static final int umeng_socialize_button_white = 2130837699;
  public static final int umeng_socialize_button_white_blue = 2130837700;
  public static final int umeng_socialize_checked = 2130837701;
  public static final int umeng_socialize_comment_bg = 2130837702;
  public static final int umeng_socialize_comment_icon = 2130837703;
  public static final int umeng_socialize_comment_item_bg_shape = 2130837704;
  public static final int umeng_socialize_comment_normal = 2130837705;
  public static final int umeng_socialize_comment_selected = 2130837706;
  /**
   * commnet_header_bg sits after comment_selected because the two names first differ at the fifth
   * character, where e precedes n; the name must be matched exactly as written by any code that
   * uses it.
   */
  public static final int umeng_socialize_commnet_header_bg = 2130837707;
  public static final int umeng_socialize_default_avatar = 2130837708;
  public static final int umeng_socialize_divider_line = 2130837709;
  public static final int umeng_socialize_douban_off = 2130837710;
  public static final int umeng_socialize_douban_on = 2130837711;
  public static final int umeng_socialize_evernote = 2130837712;
  public static final int umeng_socialize_evernote_gray = 2130837713;
  public static final int umeng_socialize_facebook = 2130837714;
  public static final int umeng_socialize_facebook_close = 2130837715;
  public static final int umeng_socialize_facebook_off = 2130837716;
  public static final int umeng_socialize_fetch_image = 2130837717;
  public static final int umeng_socialize_fetch_location_disabled = 2130837718;
  public static final int umeng_socialize_flickr = 2130837719;
  public static final int umeng_socialize_flickr_gray = 2130837720;
  public static final int umeng_socialize_follow_check = 2130837721;
  public static final int umeng_socialize_follow_off = 2130837722;
  public static final int umeng_socialize_follow_on = 2130837723;
  public static final int umeng_socialize_gmail_off = 2130837724;
  public static final int umeng_socialize_gmail_on = 2130837725;
  public static final int umeng_socialize_google = 2130837726;
  public static final int umeng_socialize_instagram_off = 2130837727;
  public static final int umeng_socialize_instagram_on = 2130837728;
  public static final int umeng_socialize_kakao = 2130837729;
  public static final int umeng_socialize_kakao_gray = 2130837730;
  public static final int umeng_socialize_laiwang = 2130837731;
  public static final int umeng_socialize_laiwang_dynamic = 2130837732;
  public static final int umeng_socialize_laiwang_dynamic_gray = 2130837733;
  public static final int umeng_socialize_laiwang_gray = 2130837734;
  public static final int umeng_socialize_light_bar_bg = 2130837735;
  public static final int umeng_socialize_light_bar_bg_pad = 2130837736;
  public static final int umeng_socialize_line = 2130837737;
  public static final int umeng_socialize_line_gray = 2130837738;
  public static final int umeng_socialize_linkedin = 2130837739;
  public static final int umeng_socialize_linkedin_gray = 2130837740;
  public static final int umeng_socialize_location_grey = 2130837741;
  public static final int umeng_socialize_location_ic = 2130837742;
  public static final int umeng_socialize_location_mark = 2130837743;
  public static final int umeng_socialize_location_off = 2130837744;
  public static final int umeng_socialize_location_on = 2130837745;
  public static final int umeng_socialize_nav_bar_bg = 2130837746;
  public static final int umeng_socialize_nav_bar_bg_pad = 2130837747;
  public static final int umeng_socialize_oauth_check = 2130837748;
  public static final int umeng_socialize_oauth_check_off = 2130837749;
  public static final int umeng_socialize_oauth_check_on = 2130837750;
  public static final int umeng_socialize_pinterest = 2130837751;
  public static final int umeng_socialize_pinterest_gray = 2130837752;
  public static final int umeng_socialize_pocket = 2130837753;
  public static final int umeng_socialize_pocket_gray = 2130837754;
  public static final int umeng_socialize_pulltorefresh_arrow = 2130837755;
  public static final int umeng_socialize_pv = 2130837756;
  public static final int umeng_socialize_qq_off = 2130837757;
  public static final int umeng_socialize_qq_on = 2130837758;
  public static final int umeng_socialize_qzone_off = 2130837759;
  public static final int umeng_socialize_qzone_on = 2130837760;
  /**
   * umeng_socialize_refersh, at 2130837761, must also be referenced exactly as written; it falls
   * after qzone_on and before the renren entries because ref sorts before ren.
   */
  public static final int umeng_socialize_refersh = 2130837761;
  public static final int umeng_socialize_renren_off = 2130837762;
  public static final int umeng_socialize_renren_on = 2130837763;
  public static final int umeng_socialize_search_icon = 2130837764;
  public static final int umeng_socialize_shape_solid_black = 2130837765;
  public static final int umeng_socialize_shape_solid_grey = 2130837766;
  public static final int umeng_socialize_share_music = 2130837767;
  public static final int umeng_socialize_share_pic = 2130837768;
  public static final int umeng_socialize_share_to_button = 2130837769;
  public static final int umeng_socialize_share_transparent_corner = 2130837770;
  public static final int umeng_socialize_share_video = 2130837771;
  public static final int umeng_socialize_shareboard_item_background = 2130837772;
  public static final int umeng_socialize_sidebar_normal = 2130837773;
  public static final int umeng_socialize_sidebar_selected = 2130837774;
  public static final int umeng_socialize_sidebar_selector = 2130837775;
  public static final int umeng_socialize_sina_off = 2130837776;
  public static final int umeng_socialize_sina_on = 2130837777;
  public static final int umeng_socialize_sms_off = 2130837778;
  public static final int umeng_socialize_sms_on = 2130837779;
  public static final int umeng_socialize_switchimage_choose = 2130837780;
  public static final int umeng_socialize_switchimage_unchoose = 2130837781;
  public static final int umeng_socialize_title_back_bt = 2130837782;
  public static final int umeng_socialize_title_back_bt_normal = 2130837783;
  public static final int umeng_socialize_title_back_bt_selected = 2130837784;
  public static final int umeng_socialize_title_right_bt = 2130837785;
  public static final int umeng_socialize_title_right_bt_normal = 2130837786;
  public static final int umeng_socialize_title_right_bt_selected = 2130837787;
  public static final int umeng_socialize_title_tab_button_left = 2130837788;
  public static final int umeng_socialize_title_tab_button_right = 2130837789;
  public static final int umeng_socialize_title_tab_left_normal = 2130837790;
  public static final int umeng_socialize_title_tab_left_pressed = 2130837791;
  public static final int umeng_socialize_title_tab_right_normal = 2130837792;
  public static final int umeng_socialize_title_tab_right_pressed = 2130837793;
  public static final int umeng_socialize_tumblr = 2130837794;
  public static final int umeng_socialize_tumblr_gray = 2130837795;
  public static final int umeng_socialize_twitter = 2130837796;
  public static final int umeng_socialize_tx_off = 2130837797;
  public static final int umeng_socialize_tx_on = 2130837798;
  public static final int umeng_socialize_wechat = 2130837799;
  public static final int umeng_socialize_wechat_gray = 2130837800;
  public static final int umeng_socialize_whatsapp = 2130837801;
  public static final int umeng_socialize_whatsapp_gray = 2130837802;
  public static final int umeng_socialize_window_shadow_pad = 2130837803;
  public static final int umeng_socialize_wxcircle = 2130837804;
  public static final int umeng_socialize_wxcircle_gray = 2130837805;
  public static final int umeng_socialize_x_button = 2130837806;
  public static final int umeng_socialize_yixin = 2130837807;
  public static final int umeng_socialize_yixin_circle = 2130837808;
  public static final int umeng_socialize_yixin_circle_gray = 2130837809;
  public static final int umeng_socialize_yixin_gray = 2130837810;
  public static final int umeng_socialize_ynote = 2130837811;
  public static final int umeng_socialize_ynote_gray = 2130837812;
  /**
   * The umeng_update entries take the last 21 values of the umeng run, 2130837813 through
   * 2130837833.
   */
  public static final int umeng_update_btn_check_off_focused_holo_light = 2130837813;
  public static final int umeng_update_btn_check_off_holo_light = 2130837814;
  public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837815;
  public static final int umeng_update_btn_check_on_focused_holo_light = 2130837816;
  public static final int umeng_update_btn_check_on_holo_light = 2130837817;
  public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837818;
  public static final int umeng_update_button_cancel_bg_focused = 2130837819;
  public static final int umeng_update_button_cancel_bg_normal = 2130837820;
  public static final int umeng_update_button_cancel_bg_selector = 2130837821;
  public static final int umeng_update_button_cancel_bg_tap = 2130837822;
  public static final int umeng_update_button_check_selector = 2130837823;
  public static final int umeng_update_button_close_bg_selector = 2130837824;
  public static final int umeng_update_button_ok_bg_focused = 2130837825;
  public static final int umeng_update_button_ok_bg_normal = 2130837826;
  public static final int umeng_update_button_ok_bg_selector = 2130837827;
  public static final int umeng_update_button_ok_bg_tap = 2130837828;
  public static final int umeng_update_close_bg_normal = 2130837829;
  public static final int umeng_update_close_bg_tap = 2130837830;
  public static final int umeng_update_dialog_bg = 2130837831;
  public static final int umeng_update_title_bg = 2130837832;
  public static final int umeng_update_wifi_disable = 2130837833;
  /**
   * vision_class resumes the unprefixed names at 2130837834, one past the final umeng_update
   * entry.
   */
  public static final int vision_class = 2130837834;
  public static final int welcome = 2130837835;
  public static final int write_comment = 2130837836;
  public static final int wrong = 2130837837;
  /**
   * Highest value, 2130837838, at offset 334, making it the 335th entry; the gap to
   * Integer.MAX_VALUE of 2147483647 is 16645809, so further one-step values stay inside int range.
   * Keeping the one-step, name-ordered pattern when inserting a name mid-list would mean
   * renumbering every later entry.
   */
  public static final int wrong_btn = 2130837838;
}
