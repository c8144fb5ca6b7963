/*
 * Backs a list of questions with one CollQuestionView per row, each tagged with listTag. Creating
 * an adapter registers it with ViewRegistry and makes every registered answer adapter redraw.
 */
package com.rallalix.IntellectualQuestion;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rallalix.IntellectualQuestion.log.Logger;
import com.rallalix.IntellectualQuestion.model.Question;

import java.util.List;

public class QuestionListAdapter extends BaseAdapter {

    private static final String LOG_TAG = "QuestionListAdapter";

    private Activity activity = null;

    private List<Question> questions = null;

    private int listTag;

    public QuestionListAdapter(Activity activity, List<Question> questions, int listTag) {
        this.questions = questions;
        this.activity = activity;
        this.listTag = listTag;
        ViewRegistry.getInstance().registerQuestionAdapter(this);
        ViewRegistry.getInstance().notifyAnswerAdapters();
    }

    public void setListTag(int listTag){
        this.listTag = listTag;
    }

    /**
     * Does not notify the list; call notifyDataSetChanged afterwards.
     */
    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Object getItem(int i) {
        return questions.get(i);
    }

    @Override
    public long getItemId(int i) {
        Question question = questions.get(i);
        // A null entry in the list gets the id -1.
        return (question == null) ? -1 : question.getId();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Logger.d("listAdapter","getViewi="+i);
        // Builds a new view on every call and ignores the recycled one, so text size and tag are
        // always set on a fresh view.
        CollQuestionView questionView = new CollQuestionView(activity, questions.get(i));
        questionView.updateTextSize();
        questionView.setTag(listTag);
        return questionView;
    }

}
