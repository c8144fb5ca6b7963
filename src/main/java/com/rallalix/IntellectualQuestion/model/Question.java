package com.rallalix.IntellectualQuestion.model;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A quiz question and its play statistics. Equality and hashing use only the id, so two questions
 * with the same id are equal in sets and maps.
 */
public class Question {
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
    private int attempts;
    private String category;
    private int difficulty;
    public Date dueDate;
    public String dueDateText;
    public Date endDate;
    public String endDateText;
    private String explanation;
    private Boolean favorite;
    private int id;
    private String imageUrl;
    private int level;
    private List<String> options;
    private int order;
    private int pauseCount;
    private int rank;
    private int score;
    private int shareCount;
    private int skipCount;
    public Date startDate;
    public String startDateText;
    private int streak;
    private String tip;
    private String title;
    private int timeLimit;
    private int timeSpent;
    private int total;
    private String answer;
    private int viewCount;
    private String source;
    private int wrongCount;

    /**
     * A new question has an empty options list, order NO_ANSWER (-1), favorite false, and all
     * three dates set to the current time. The date texts stay null until a date setter runs.
     */
    public Question() {
        this.options = new ArrayList();
        this.attempts = 0;
        this.skipCount = 0;
        this.order = NO_ANSWER;
        this.streak = 0;
        this.rank = 0;
        this.favorite = Boolean.valueOf(false);
        this.score = 0;
        this.startDate = new Date();
        this.endDate = new Date();
        this.dueDate = new Date();
    }

    /**
     * Returns "space!" when dueDate is null; otherwise the cached text, which is null if
     * setDueDate was never called.
     */
    public String getDueDateText() {
        if (this.dueDate == null) {
            return "space!";
        }
        return this.dueDateText;
    }

    public Boolean getFavorite() {
        return this.favorite;
    }

    public String getTitle() {
        return this.title;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * The text form is cached as yyyy-MM-dd, for example 2020-03-05. A null date makes format
     * throw.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
        this.startDateText = new SimpleDateFormat("yyyy-MM-dd").format(startDate);
    }

    /**
     * Keeps the given list itself, so later changes to it show through getOptions.
     */
    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getAnswer() {
        return this.answer;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
        this.endDateText = new SimpleDateFormat("yyyy-MM-dd").format(endDate);
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getCategory() {
        return this.category;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
        this.dueDateText = new SimpleDateFormat("yyyy-MM-dd").format(dueDate);
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public String getExplanation() {
        return this.explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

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

    public void setOrder(int order) {
        this.order = order;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getSource() {
        return this.source;
    }

    public void setStreak(int streak) {
        this.streak = streak;
    }

    public List<String> getOptions() {
        return this.options;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTotal() {
        return this.total;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public int getAttempts() {
        return this.attempts;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public int getSkipCount() {
        return this.skipCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    public int getScore() {
        return this.score;
    }

    public void setTimeSpent(int timeSpent) {
        this.timeSpent = timeSpent;
    }

    public int getOrder() {
        return this.order;
    }

    public void setPauseCount(int pauseCount) {
        this.pauseCount = pauseCount;
    }

    public int getRank() {
        return this.rank;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getStreak() {
        return this.streak;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getId() {
        return this.id;
    }

    public int getTimeLimit() {
        return this.timeLimit;
    }

    public int getDifficulty() {
        return this.difficulty;
    }

    public int getWrongCount() {
        return this.wrongCount;
    }

    public int getTimeSpent() {
        return this.timeSpent;
    }

    public int getPauseCount() {
        return this.pauseCount;
    }

    public int getViewCount() {
        return this.viewCount;
    }

    public int getShareCount() {
        return this.shareCount;
    }

    /**
     * Returns "space!" only when the date is null. The text is null if the date came from the
     * constructor and not from the setter.
     */
    public String getStartDateText() {
        if (this.startDate == null) {
            return "space!";
        }
        return this.startDateText;
    }

    public String getEndDateText() {
        if (this.endDate == null) {
            return "space!";
        }
        return this.endDateText;
    }

    @Override
    public boolean equals(Object o) {
        // Only the id is compared, so the other fields do not matter for equality.
        if ((o instanceof Question) && getId() == ((Question) o).getId()) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals: equal ids give equal hashes.
        return getId();
    }
}
