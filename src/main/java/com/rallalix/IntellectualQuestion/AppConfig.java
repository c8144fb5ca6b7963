/*
 * Compile-time switches: logging and test mode, both off, plus the puzzle variant being built.
 */
package com.rallalix.IntellectualQuestion;

/**
* 包含了变体的控制信息。
*/
public class AppConfig {

    public static final boolean ENABLE_LOG = false;   // 控制开发时的日志是否输出
    public static final boolean ENABLE_TEST = false;

    public static final PuzzleType flavor = PuzzleType.Puzzlezhentan;



}
