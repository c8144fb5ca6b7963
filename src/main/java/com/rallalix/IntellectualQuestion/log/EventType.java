package com.rallalix.IntellectualQuestion.log;

/**
 * Kinds of user actions reported to the statistic server; the name is sent as the type value.
 */
public enum EventType {
    /**
     * Renaming a constant changes the type value the server receives.
     */
    share, correct, wrong, favorite, correctAnalysis, wrongAnalysis, defaultAnalysis
}
