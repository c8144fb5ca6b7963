package com.rallalix.IntellectualQuestion.reward;

/**
 * The screen or dialog a rewarded video was started from.
 */
public enum QuestionState {

    /**
     * getCurrentStateName returns these names, so renaming one changes its text.
     */
    mainPage, detailPage, wrong, redo, analysis

}
