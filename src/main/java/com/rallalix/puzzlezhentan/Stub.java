/*
 * Declares a final class with no members, only the implicit constructor.
 */
package com.rallalix.puzzlezhentan;

public final class Stub {}
