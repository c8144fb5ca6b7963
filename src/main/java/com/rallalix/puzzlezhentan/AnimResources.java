/*
 * Holds int constants for animation resource IDs, each packed in Android's 0xPPTTEEEE layout:
 * package byte 0x7f, type byte 0x04 shared by every entry here, and a 16-bit entry index. The 19
 * entries take indexes 0 through 0x12 with no gap and are listed in name order.
 */
package com.rallalix.puzzlezhentan;

public final class AnimResources {
	public static final int in_from_left = 0x7f040000;
	public static final int in_from_right = 0x7f040001;
	public static final int out_from_left = 0x7f040002;
	public static final int out_from_right = 0x7f040003;
	public static final int shake_umeng_socialize_cycle_5 = 0x7f040004;
	public static final int shake_umeng_socialize_dlg_alpha = 0x7f040005;
	public static final int shake_umeng_socialize_dlg_scale = 0x7f040006;
	public static final int shake_umeng_socialize_edit_anim = 0x7f040007;
	public static final int shake_umeng_socialize_imageview_rotate = 0x7f040008;
	public static final int shake_umeng_socialize_scrshot_dlg = 0x7f040009;
	/**
	 * Entry 0x0a is index 10, the eleventh in the run; only these low hex digits differ between
	 * entries.
	 */
	public static final int umeng_fb_audio_play_anim = 0x7f04000a;
	public static final int umeng_fb_dialog_enter_anim = 0x7f04000b;
	public static final int umeng_fb_dialog_exit_anim = 0x7f04000c;
	public static final int umeng_socialize_fade_in = 0x7f04000d;
	public static final int umeng_socialize_fade_out = 0x7f04000e;
	public static final int umeng_socialize_shareboard_animation_in = 0x7f04000f;
	public static final int umeng_socialize_shareboard_animation_out = 0x7f040010;
	public static final int umeng_socialize_slide_in_from_bottom = 0x7f040011;
	public static final int umeng_socialize_slide_out_from_bottom = 0x7f040012;
}
