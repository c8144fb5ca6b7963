/*
 * Integer resource ids for thumbnail picture height and width dimensions.
 */
package com.rallalix.puzzlezhentan;

public final class ThumbnailDimenIds {
    public static final int thumbnail_pic_height_dp = 0x7f090000;
    public static final int thumbnail_pic_width_dp = 0x7f090001;
}
