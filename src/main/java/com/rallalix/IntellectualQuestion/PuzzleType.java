/*
 * Enumeration with a single constant, Puzzlezhentan.
 */
package com.rallalix.IntellectualQuestion;

public enum PuzzleType {
	Puzzlezhentan
}
