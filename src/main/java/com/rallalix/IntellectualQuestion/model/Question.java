/*
 * Holds one quiz question and the user's progress on it: text, options, correct index, tip and
 * analysis, score values for each action, counters, and three dates. Each date is paired with
 * cached yyyy-MM-dd text. State sits in private fields behind getters and setters, except for the
 * dates and their texts, which are public. The date setters fill a date and its text in one step.
 * Equality and hashing use only the id, so questions are matched in sets and maps by id alone.
 */
package com.rallalix.IntellectualQuestion.model;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Question {
    /**
     * Plain int codes; the setters here accept any int, so nothing limits the fields to these
     * values.
     */
    public static final int LEVEL_EASY = 1;
    public static final int LEVEL_HARD = 2;
    public static final int MODE_NORMAL = 0;
    public static final int MODE_REVIEW = 1;
    public static final int NO_ANSWER = -1;
    public static final int ORDER_DEFAULT = 0;
    public static final int RESULT_CORRECT = 1;
    public static final int RESULT_NONE = 0;
    public static final int STATUS_ANSWERED = 1;
    public static final int STATUS_UNANSWERED = 0;
    public static final int TYPE_FILL = 3;
    public static final int TYPE_JUDGE = 2;
    public static final int TYPE_MULTIPLE = 1;
    public static final int TYPE_SINGLE = 0;
    /**
     * The answer dialog listeners read this as 1 or 2 to choose analytics event names; it starts
     * at 0.
     */
    private int answerState;
    private String category;
    private int wrongScore;
    /**
     * Public date and text pairs: assigning a date field directly leaves its text unchanged, while
     * the matching setter updates both.
     */
    public Date skipDate;
    public String skipDateText;
    public Date answerDate;
    public String answerDateText;
    private String content;
    /**
     * Boxed Boolean, so setFavorite(null) makes getFavorite return null.
     */
    private Boolean favorite;
    /**
     * Defaults to 0 until setId runs, and equals and hashCode rely on it alone.
     */
    private int id;
    private String imageUrl;
    private int level;
    private List<String> options;
    private int userAnswer;
    private int wrongAnalysisScore;
    private int collected;
    private int score;
    private int shareScore;
    private int skipCount;
    public Date collectDate;
    public String collectDateText;
    private int analyzed;
    private String tip;
    private String type;
    private int correctScore;
    private int correctAnalysisScore;
    private int correctIndex;
    private String difficulty;
    private int directAnalysisScore;
    private String analysis;
    private int skipScore;

    /**
     * A new question has an empty options list, userAnswer NO_ANSWER (-1), favorite false, and all
     * three dates set to the current time. The date texts stay null until a date setter runs.
     */
    public Question() {
        this.options = new ArrayList();
        this.answerState = 0;
        this.skipCount = 0;
        this.userAnswer = NO_ANSWER;
        this.analyzed = 0;
        this.collected = 0;
        this.favorite = Boolean.valueOf(false);
        this.score = 0;
        this.collectDate = new Date();
        this.answerDate = new Date();
        this.skipDate = new Date();
    }

    /**
     * Returns "space!" when skipDate is null; otherwise the cached text, which is null if
     * setSkipDate was never called.
     */
    public String getSkipDateText() {
        if (this.skipDate == null) {
            return "space!";
        }
        return this.skipDateText;
    }

    public Boolean getFavorite() {
        return this.favorite;
    }

    public String getType() {
        return this.type;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    public void setCollectDate(Date collectDate) {
        this.collectDate = collectDate;
        // A new SimpleDateFormat is made on each call, and formatting uses the default time zone,
        // so the text follows the device's local calendar day.
        this.collectDateText = new SimpleDateFormat("yyyy-MM-dd").format(collectDate);
    }

    /**
     * The list is stored by reference, so later changes made through the caller's list show up
     * here.
     */
    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getDifficulty() {
        return this.difficulty;
    }

    public void setAnswerDate(Date answerDate) {
        this.answerDate = answerDate;
        this.answerDateText = new SimpleDateFormat("yyyy-MM-dd").format(answerDate);
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    /**
     * Not checked against the size of the options list.
     */
    public void setCorrectIndex(int correctIndex) {
        this.correctIndex = correctIndex;
    }

    public String getCategory() {
        return this.category;
    }

    public void setSkipDate(Date skipDate) {
        this.skipDate = skipDate;
        this.skipDateText = new SimpleDateFormat("yyyy-MM-dd").format(skipDate);
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setAnswerState(int answerState) {
        this.answerState = answerState;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Counters start at 0 and are replaced whole by the setters; nothing here increments them.
     */
    public void setSkipCount(int skipCount) {
        this.skipCount = skipCount;
    }

    public String getTip() {
        return this.tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getLevel() {
        return this.level;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * No check against the options size or NO_ANSWER; any int is kept.
     */
    public void setUserAnswer(int userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public String getAnalysis() {
        return this.analysis;
    }

    public void setAnalyzed(int analyzed) {
        this.analyzed = analyzed;
    }

    /**
     * Null only if setOptions was given null, since the constructor starts with an empty
     * ArrayList.
     */
    public List<String> getOptions() {
        return this.options;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCorrectIndex() {
        return this.correctIndex;
    }

    public void setCorrectScore(int correctScore) {
        this.correctScore = correctScore;
    }

    public int getAnswerState() {
        return this.answerState;
    }

    public void setWrongScore(int wrongScore) {
        this.wrongScore = wrongScore;
    }

    public int getSkipCount() {
        return this.skipCount;
    }

    public void setSkipScore(int skipScore) {
        this.skipScore = skipScore;
    }

    public int getScore() {
        return this.score;
    }

    public void setCorrectAnalysisScore(int correctAnalysisScore) {
        this.correctAnalysisScore = correctAnalysisScore;
    }

    public int getUserAnswer() {
        return this.userAnswer;
    }

    public void setWrongAnalysisScore(int wrongAnalysisScore) {
        this.wrongAnalysisScore = wrongAnalysisScore;
    }

    public int getCollected() {
        return this.collected;
    }

    public void setDirectAnalysisScore(int directAnalysisScore) {
        this.directAnalysisScore = directAnalysisScore;
    }

    public int getAnalyzed() {
        return this.analyzed;
    }

    public void setShareScore(int shareScore) {
        this.shareScore = shareScore;
    }

    public int getId() {
        return this.id;
    }

    public int getCorrectScore() {
        return this.correctScore;
    }

    public int getWrongScore() {
        return this.wrongScore;
    }

    public int getSkipScore() {
        return this.skipScore;
    }

    public int getCorrectAnalysisScore() {
        return this.correctAnalysisScore;
    }

    public int getWrongAnalysisScore() {
        return this.wrongAnalysisScore;
    }

    public int getDirectAnalysisScore() {
        return this.directAnalysisScore;
    }

    public int getShareScore() {
        return this.shareScore;
    }

    public String getCollectDateText() {
        // Follows the same rule as the skip date: the text is whatever setCollectDate last stored,
        // or null if it never ran.
        if (this.collectDate == null) {
            return "space!";
        }
        return this.collectDateText;
    }

    public String getAnswerDateText() {
        // The constructor sets answerDate, so "space!" appears only after the field is assigned
        // null directly.
        if (this.answerDate == null) {
            return "space!";
        }
        return this.answerDateText;
    }

    @Override
    public boolean equals(Object o) {
        // Two questions are equal when their ids match, whatever their content, and null or a
        // non-Question gives false. With ids left unset, any two questions compare equal because
        // both ids are 0.
        if ((o instanceof Question) && getId() == ((Question) o).getId()) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Returning the id keeps hashCode consistent with equals; a HashSet given questions with
        // ids 3, 3 and 5 keeps two entries.
        return getId();
    }
}
