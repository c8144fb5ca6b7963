package com.rallalix.IntellectualQuestion.activity;

/**
 * The dialogs a puzzle screen keeps one of each, keyed by this type.
 */
public enum AlertDialogType {
	/**
	 * AnswerSubmitClickListener casts the answerAlertDialog entry to AnswerSelectionDialog2, so
	 * that key must map to that class.
	 */
	skipAlertDialog, answerAlertDialog, analysisAlertDialog, clearAnswerAlertDialog, rewardAlertDialog
}
