/*
 * Grid adapter for the level buttons on the section screen. The cell count is rounded past the
 * unlocked count to whole rows of five. Each cell shows a locked image, an unanswered number or an
 * answered number, and all cells send their clicks to the activity with the position as the tag.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.rallalix.IntellectualQuestion.QuestionManager;
import com.rallalix.IntellectualQuestion.model.Question;
import com.rallalix.puzzlezhentan.R;

import java.util.List;

class SectionGridAdapter extends BaseAdapter {

    final SectionActivity activity;
    private int unlockedCount;
    private List<Question> items;

    SectionGridAdapter(SectionActivity activity, int unlockedCount, List items) {
        this.activity = activity;
        this.unlockedCount = unlockedCount;
        this.items = items;
    }

    public int getUnlockedCount() {
        return unlockedCount;
    }

    public void setUnlockedCount(int unlockedCount) {

        this.unlockedCount = unlockedCount;
    }

    public void setItems(List<Question> items) {
        this.items = items;
    }

    public Question getItemAt(int position) {
        if (items != null && position < items.size()) {
            return this.items.get(position);
        } else {

            return null;
        }
    }

    public List<Question> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        // The count is always past unlockedCount and always a multiple of five. For example, 7
        // gives 7+5-2=10, 10 gives 15 (a whole extra row), and 0 gives 5.
        return unlockedCount + 5 - unlockedCount % 5;
    }

    @Override
    public Object getItem(int position) {
        return this.getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        if (items != null && position < items.size()) {
            return this.items.get(position).getId();
        } else {

            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null)
            convertView=activity.getLayoutInflater().inflate(R.layout.section_select_grid_item, null);
        Button btn=(Button)convertView.findViewById(R.id.section_btn);
        btn.setTypeface(activity.fontTypeface);
        // Cells at or beyond the unlocked count are locked and show no number.
        if (position >= unlockedCount) {
            btn.setText("");
            btn.setBackgroundResource(R.drawable.level_lock);
        } else if (position > QuestionManager.getInstance().getLastVisit()) {
            btn.setText(String.valueOf(position + 1));
            btn.setTextColor(activity.getResources().getColor(R.color.section_not_answered_question_index));
            btn.setBackgroundResource(R.drawable.level_btn);
        } else {
            btn.setText(String.valueOf(position + 1));
            btn.setBackgroundResource(R.drawable.level_choose_btn_selector);
            btn.setTextColor(activity.getResources().getColor(R.color.section_answered_question_index));
        }
        // The activity tells the tapped level apart by reading this position tag.
        btn.setTag(position);
        btn.setOnClickListener(activity);
        return convertView;
    }
}
