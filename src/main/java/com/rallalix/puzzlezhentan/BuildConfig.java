package com.rallalix.puzzlezhentan;

public final class BuildConfig {
	public static final boolean DEBUG = false;
	public static final String CHANNEL_PACKAGE = "com.wandoujia";
	public static final String RELEASE_NAME = "AppPuzzlezhentanRelease";
	public static final String PACKAGE_NAME = "com.rallalix.puzzlezhentan";
	public static final String VERSION_NAME = "1.0.6";
	public static final int VERSION_CODE = 4;
}
