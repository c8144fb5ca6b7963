package com.rallalix.IntellectualQuestion.reward;

/**
 * Rewarded-video state: the points a finished video earns (the startup config's
 * video_reward_points), whether a video was asked for, and the state it was started from.
 */
public class GameState {

    /**
     * This value is used until the startup config calls setVideoReward.
     */
    private static int videoReward = 10;

    private static boolean adsEnabled = false;

    /**
     * Starts at mainPage. getCurrentStateName returns the enum name of whatever was set last.
     */
    private static QuestionState currentState = QuestionState.mainPage;

    public static int getVideoReward() {
        return videoReward;
    }

    public static void setVideoReward(int reward) {
        videoReward = reward;
    }

    public static void setAdsEnabled(boolean enabled) {
        adsEnabled = enabled;
    }

    public static void setCurrentState(QuestionState state) {
        currentState = state;
    }

    public static String getCurrentStateName() {
        return currentState.name();
    }

}
