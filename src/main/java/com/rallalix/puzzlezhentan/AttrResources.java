/*
 * Holds attribute resource IDs under type byte 0x01, listed by name rather than by ID.
 */
package com.rallalix.puzzlezhentan;

public final class AttrResources {
	public static final int metaButtonBarButtonStyle = 0x7f010001;
	/**
	 * Index 0, one below the entry declared above it.
	 */
	public static final int metaButtonBarStyle = 0x7f010000;
	public static final int shift = 0x7f010002;
	public static final int text = 0x7f010003;
	public static final int textColor = 0x7f010004;
	public static final int text_size = 0x7f010005;
}
