/*
 * Holds three int view identifiers; the same names appear in LayoutRes, but with different values.
 */
package com.rallalix.puzzlezhentan;

public final class IdRes {
    public static final int activity_main = 0x7f0c0000;
    public static final int activity_share_login_view = 0x7f0c0001;
    public static final int view_comment = 0x7f0c0002;
}
