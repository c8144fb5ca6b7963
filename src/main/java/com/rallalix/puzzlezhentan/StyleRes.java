/*
 * Maps each style name to a fixed int in the 0x7f0b range, with 31 constants and no value
 * repeated. Lines follow ASCII name order, capitals first, and values mostly rise by one per line.
 * One entry breaks that run, so a value cannot be worked out from its line position.
 */
package com.rallalix.puzzlezhentan;

public final class StyleRes {
    public static final int AnimActivityTheme = 0x7f0b0000;
    public static final int AppTheme = 0x7f0b0001;
    public static final int ButtonBar = 0x7f0b0002;
    public static final int ButtonBarButton = 0x7f0b0003;
    public static final int Dialog_Fullscreen = 0x7f0b0004;
    public static final int FeelyouWindowAnimTheme = 0x7f0b0005;
    /**
     * Out of step: by position this would be 0x7f0b0006, but it holds 0x7f0b001e, one past the
     * last line's 0x7f0b001d. FullscreenTheme on the next line takes 0x7f0b0006 instead.
     */
    public static final int FullscreenActionBarStyle = 0x7f0b001e;
    public static final int FullscreenTheme = 0x7f0b0006;
    public static final int Notitle_Fullscreen = 0x7f0b0007;
    public static final int QuestionAlertDialog = 0x7f0b0008;
    public static final int Theme_UMDefault = 0x7f0b0009;
    public static final int Theme_UMDialog = 0x7f0b000a;
    public static final int WaitDialog = 0x7f0b000b;
    /**
     * activityTheme follows WaitDialog because lowercase 'a' (0x61) is above 'W' (0x57).
     */
    public static final int activityTheme = 0x7f0b000c;
    public static final int lan_DialogWindowAnim = 0x7f0b000d;
    public static final int notitleDialog = 0x7f0b000e;
    public static final int scrshot_dlg_style = 0x7f0b000f;
    public static final int snapshotDialogWindowAnim = 0x7f0b0010;
    public static final int umeng_fb_image_dialog_anim = 0x7f0b0011;
    public static final int umeng_fb_speech_dialog_style = 0x7f0b0012;
    public static final int umeng_socialize_action_bar_item_im = 0x7f0b0013;
    public static final int umeng_socialize_action_bar_item_tv = 0x7f0b0014;
    public static final int umeng_socialize_action_bar_itemlayout = 0x7f0b0015;
    public static final int umeng_socialize_dialog_anim_fade = 0x7f0b0016;
    public static final int umeng_socialize_dialog_animations = 0x7f0b0017;
    public static final int umeng_socialize_divider = 0x7f0b0018;
    public static final int umeng_socialize_edit_padding = 0x7f0b0019;
    public static final int umeng_socialize_list_item = 0x7f0b001a;
    public static final int umeng_socialize_popup_dialog = 0x7f0b001b;
    public static final int umeng_socialize_popup_dialog_anim = 0x7f0b001c;
    public static final int umeng_socialize_shareboard_animation = 0x7f0b001d;
}
