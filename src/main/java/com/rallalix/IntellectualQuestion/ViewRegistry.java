/*
 * Holds process-wide display settings, together with the screens and adapters that must follow
 * them, as one instance created when the class loads. Adapters read theme and textSizeMode in
 * their getView, so a setter takes effect at the next redraw. notifyModeListeners and
 * notifyAnswerAdapters push changes to whatever is registered. Each register method appends to its
 * own list, and unregister takes an object out of every list at once.
 */
package com.rallalix.IntellectualQuestion;

import com.rallalix.IntellectualQuestion.activity.AnalysisActivity;
import com.rallalix.IntellectualQuestion.activity.DetailedQuestionView;
import com.rallalix.IntellectualQuestion.activity.MainActivity;
import com.rallalix.IntellectualQuestion.activity.ShareLoginView;
import com.rallalix.IntellectualQuestion.comment.PuzzleComment;

import java.util.ArrayList;
import java.util.List;

public class ViewRegistry {

    /**
     * Has the same value as STYLE_DARK.
     */
    public final static int THEME_DARK = 1;

    public final static int FONT_SIZE_SMALL = 0;

    public final static String READ_MODE_TAB_KEY = "read_mode_tab";

    public final static int STYLE_DARK = 1;

    /**
     * Also the starting theme, since theme begins at 0.
     */
    public final static int STYLE_LIGHT = 0;

    public final static String READ_MODE_KEY = "read_mode";

    private final static ViewRegistry INSTANCE = new ViewRegistry();

    private List<ModeChangeListener> modeListeners;

    private List<AnswerListAdapter> answerAdapters;

    private int theme = 0;

    private int textSizeMode = 0;

    private List<ShareLoginView> shareLoginViews;

    private List<AnalysisActivity> analysisActivities;

    private List<PuzzleComment> puzzleComments;

    private List<CommentItem> refreshables;

    private List<MainActivity> mainActivities;

    private List<DetailedQuestionView> detailedQuestionViews;

    private List<QuestionListAdapter> questionAdapters;

    public static ViewRegistry getInstance() {
        return INSTANCE;
    }

    public ViewRegistry() {
        this.modeListeners = new ArrayList<ModeChangeListener>();
        this.answerAdapters = new ArrayList<AnswerListAdapter>();

        this.shareLoginViews = new ArrayList<ShareLoginView>();
        this.analysisActivities = new ArrayList<AnalysisActivity>();
        this.puzzleComments = new ArrayList<PuzzleComment>();
        this.refreshables = new ArrayList<CommentItem>();
        this.mainActivities = new ArrayList<MainActivity>();
        this.detailedQuestionViews = new ArrayList<DetailedQuestionView>();
        this.questionAdapters = new ArrayList<QuestionListAdapter>();
    }

    /**
     * Calls listeners in registration order; AnswerListAdapter only stores the mode, so its rows
     * need refreshViews before they change.
     */
    public void notifyModeListeners(int mode) {
        for (ModeChangeListener listener : modeListeners) {
            listener.onModeChanged(mode);
        }
    }

    public void registerRefreshable(CommentItem item) {
        refreshables.add(item);
    }

    public void registerAnalysisActivity(AnalysisActivity activity) {
        analysisActivities.add(activity);
    }

    public void registerDetailedQuestionView(DetailedQuestionView view) {
        detailedQuestionViews.add(view);
    }

    public void registerMainActivity(MainActivity view) {
        mainActivities.add(view);
    }
    public void registerShareLoginView(ShareLoginView loginView) {
        shareLoginViews.add(loginView);
    }

    public void registerPuzzleComment(PuzzleComment comment) {
        puzzleComments.add(comment);
    }

    public void registerModeListener(ModeChangeListener listener) {
        // Skips a listener that is already in the list, since AnswerListAdapter registers itself
        // on every getView.
        if (!modeListeners.contains(listener)) {
            modeListeners.add(listener);
        }
    }

    /**
     * Drops a closed screen or dialog from every list it was registered in.
     */
    public void unregister(Object item) {
        // List.remove(Object) matches by equals and drops only the first match; a list that does
        // not hold the item is left unchanged.
        modeListeners.remove(item);
        answerAdapters.remove(item);
        shareLoginViews.remove(item);
        analysisActivities.remove(item);
        puzzleComments.remove(item);
        refreshables.remove(item);
        mainActivities.remove(item);
        detailedQuestionViews.remove(item);
        questionAdapters.remove(item);
    }

    public void registerAnswerAdapter(AnswerListAdapter adapter) {
        // Appends with no duplicate check, unlike registerModeListener, so an adapter registered
        // from each getView is listed once per call and gets notifyDataSetChanged once per entry.
        answerAdapters.add(adapter);
    }

    public void registerQuestionAdapter(QuestionListAdapter adapter) {
        questionAdapters.add(adapter);
    }

    /**
     * Only asks each adapter to redraw; the adapters then reread theme and text size from this
     * registry in getView.
     */
    public void notifyAnswerAdapters() {
        for (AnswerListAdapter adapter : answerAdapters) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }

    public void setTextSizeMode(int sizeMode) {
        textSizeMode = sizeMode;
    }

    public int getTextSizeMode() {
        return textSizeMode;
    }

}
