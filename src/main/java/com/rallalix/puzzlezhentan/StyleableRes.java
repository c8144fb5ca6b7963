/*
 * Pairs two int arrays with index constants that name their slots, so
 * ButtonBarContainerTheme[ButtonBarContainerTheme_metaButtonBarStyle] reads element 0, which is
 * 0x7f010000.
 */
package com.rallalix.puzzlezhentan;

public final class StyleableRes {
    public static final int[] ButtonBarContainerTheme = { 0x7f010000, 0x7f010001 };
    public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 1;
    public static final int ButtonBarContainerTheme_metaButtonBarStyle = 0;
    /**
     * Example: shift_button[shift_button_textColor] is element 2, 0x7f010004. Unlike the int
     * constants, these arrays are not inlined; every reader shares the one array object at run
     * time.
     */
    public static final int[] shift_button = { 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005 };
    public static final int shift_button_shift = 0;
    public static final int shift_button_text = 1;
    public static final int shift_button_textColor = 2;
    public static final int shift_button_text_size = 3;
}
