/*
 * Supplies one TextView per option of a question to a list, styled from the registry's current
 * theme and text size mode. Each getView call registers this adapter as a mode listener and as a
 * refreshable, asks the registry to notify both groups, and then picks the font size and colors.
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

public class CommentItem extends BaseAdapter implements ModeChangeListener {

    private Question questionData;
    private int colorState;
    private Context context;
    private int textSizeState;

    public CommentItem(Question data, Context ctx) {
        this.questionData = data;
        this.context = ctx;
    }

    /**
     * getView overwrites colorState from the registry before it uses it.
     */
    public void onModeChanged(int state) {
        colorState = state;
    }

    public void setQuestionData(Question data) {
        questionData = data;
    }

    /**
     * Count and items come straight from the question's options list, so the question held must
     * not be null when the list asks for them.
     */
    public int getCount() {
        return questionData.getOptions().size();
    }

    public Object getItem(int pos) {
        return questionData.getOptions().get(pos);
    }

    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        TextView answer = null;
        colorState = ViewRegistry.getInstance().getTheme();
        textSizeState = ViewRegistry.getInstance().getTextSizeMode();
        LayoutInflater li = LayoutInflater.from(this.context);
        // A new view is inflated on every call, and convertView is not reused.
        View v = li.inflate(R.layout.anwser_list_item_layout, null);
        answer = (TextView) v;
        answer.setText(questionData.getOptions().get(pos));
        ViewRegistry.getInstance().registerModeListener(this);
        ViewRegistry.getInstance().notifyModeListeners(ViewRegistry.getInstance().getTheme());
        ViewRegistry.getInstance().registerRefreshable(this);
        ViewRegistry.getInstance().notifyAnswerAdapters();
        // Only FONT_SIZE_SMALL gives size 15; any other mode gives 20.
        if (textSizeState == ViewRegistry.FONT_SIZE_SMALL) {
            answer.setTextSize(15);
        } else {
            answer.setTextSize(20);
        }
        // Only STYLE_LIGHT gives black text on the gray background; any other theme gives white
        // text on the dark background.
        if (colorState == ViewRegistry.STYLE_LIGHT) {
            answer.setTextColor(Color.BLACK);
            answer.setBackgroundResource(R.drawable.entire_circle_corner_gray);
        } else {
            answer.setTextColor(Color.WHITE);
            answer.setBackgroundResource(R.drawable.entire_circle_corner_darkbutton);
        }
        return answer;
    }
}
