/*
 * Callback pair, onSuccess or onFailure, for reporting how an initialization ended.
 */
package com.rallalix.IntellectualQuestion;

public interface InitCallback {
    void onSuccess();

    void onFailure();
}
