/*
 * Holds one int identifier, shake_sound, in a 0x7f05 range that no other class here uses.
 */
package com.rallalix.puzzlezhentan;

public final class RawRes {
    public static final int shake_sound = 0x7f050000;
}
