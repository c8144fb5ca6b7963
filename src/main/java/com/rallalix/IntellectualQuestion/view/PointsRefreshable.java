package com.rallalix.IntellectualQuestion.view;

/**
 * A dialog that shows the points balance and redraws it when the balance changes.
 */
public interface PointsRefreshable {

    /**
     * Implementations here reread the balance on each call instead of keeping a copy.
     */
    void refreshPoints();
}
