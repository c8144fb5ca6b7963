/*
 * Supplies one TextView per answer option of a Question to a list and styles each row by the
 * current theme and text size. getView reads both settings from ViewRegistry, fills in the option
 * text, registers the adapter with the registry, styles the row and remembers it with its position
 * as the tag. refreshViews later restyles every remembered row from that tag, so the look of
 * visible rows can change without rebuilding the list.
 */
package com.rallalix.IntellectualQuestion;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallalix.IntellectualQuestion.model.Question;
import com.rallalix.puzzlezhentan.R;

import java.util.HashSet;

/**
 * @brief 答案列表的适配器
 */
public class AnswerListAdapter extends BaseAdapter implements ModeChangeListener {

    private Question question;

    private Context context;

    /**
     * Every TextView this adapter has handed out; because it is a HashSet, a recycled view is held
     * once however often getView reuses it.
     */
    private HashSet views;

    /**
     * Set from the registry on each getView and by onModeChanged; it is compared only with
     * ViewRegistry.STYLE_LIGHT, so any other value gives the dark style.
     */
    private int theme;

    private int textSizeMode;

    public AnswerListAdapter(Question question, Context context) {
        this.question = question;
        this.context = context;
        views = new HashSet();
    }

    /**
     * Size 17 in small mode and 20 otherwise. In the light style the user's chosen option gets the
     * grey background. In the dark style, once the answer state is 1 or 2, the correct option is
     * highlighted instead of the chosen one: correctIndex 2 with user answer 0 highlights row 2.
     */
    private void applyItemStyle(TextView textView, int position) {
        if (textSizeMode == ViewRegistry.FONT_SIZE_SMALL) {
            textView.setTextSize(17);
        } else {
            textView.setTextSize(20);
        }

        if (theme == ViewRegistry.STYLE_LIGHT) {
            if (position == question.getUserAnswer()) {
                textView.setBackgroundResource(R.drawable.entire_circle_corner_gray);
            } else {
                textView.setBackgroundResource(R.drawable.entire_circle_corner_white);
            }
        } else {
            textView.setTextColor(Color.WHITE);
            if (question.getAnswerState() == 2 || question.getAnswerState() == 1) {
                if (position == question.getCorrectIndex()) {
                    textView.setBackgroundResource(R.drawable.entire_circle_corner_dark_on_button);
                } else {
                    textView.setBackgroundResource(R.drawable.dark_button);
                }
            } else {
                if (position == question.getUserAnswer()) {
                    textView.setBackgroundResource(R.drawable.entire_circle_corner_dark_on_button);
                } else {
                    textView.setBackgroundResource(R.drawable.dark_button);
                }
            }

        }
    }

    /**
     * Reads the tag that getView set as the row's position, so the tag must stay an Integer for
     * this cast.
     */
    public void refreshViews() {
        for (Object o : views) {
            TextView view = (TextView) o;
            if (view != null) {
                applyItemStyle(view, (Integer) view.getTag());
            }
        }
    }

    @Override
    public void onModeChanged(int mode) {
        // Only stores the mode; rows keep their old look until refreshViews or the next getView.
        this.theme = mode;
    }

    /**
     * Does not notify the list; call notifyDataSetChanged after swapping questions so that
     * getCount and the rows follow the new one.
     */
    public void setQuestion(Question question) {
        this.question = question;
    }

    @Override
    public int getCount() {
        return question.getOptions().size();
    }

    @Override
    public Object getItem(int position) {
        return question.getOptions().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rereads both settings so each row built or rebuilt here follows the registry even if
        // onModeChanged was never called.
        theme = ViewRegistry.getInstance().getTheme();
        textSizeMode = ViewRegistry.getInstance().getTextSizeMode();

        TextView textView = null;
        if (convertView == null) {
            textView = (TextView) LayoutInflater.from(context).inflate(R.layout.anwser_list_item_layout, null);
        } else {
            textView = (TextView) convertView;
        }
        textView.setText(question.getOptions().get(position));

        // Registered for later changes only.
        ViewRegistry.getInstance().registerModeListener(this);
        ViewRegistry.getInstance().registerAnswerAdapter(this);

        applyItemStyle(textView, position);
        textView.setTag(position);
        views.add(textView);
        return textView;
    }

}
