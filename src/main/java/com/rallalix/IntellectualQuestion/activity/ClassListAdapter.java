/*
 * List adapter that draws one row per Option on the class selection screen. Each row shows an icon
 * and a badge, both taken from the option's numbers as drawable resource ids, and the option's key
 * as the name in the activity's font.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallalix.IntellectualQuestion.model.Option;
import com.rallalix.puzzlezhentan.R;

import java.util.ArrayList;

class ClassListAdapter extends BaseAdapter {

    final SelectActivity activity;
    private ArrayList<Option> classes;

    /**
     * The list is taken as a raw ArrayList. Any element that is not an Option fails when a row is
     * drawn.
     */
    public ClassListAdapter(SelectActivity activity, ArrayList classes) {
        this.activity = activity;
        this.classes = classes;
    }

    @Override
    public int getCount() {
        return classes.size();
    }

    @Override
    public Object getItem(int index) {

        return classes.get(index);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup group) {
        View view = convertView;

        // Rows are inflated only when no recycled view is given. That is why every field below is
        // set on every call.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            view = inflater.inflate(R.layout.question_class_item, null);

        }
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        TextView name = (TextView) view.findViewById(R.id.class_name);
        ImageView badge = (ImageView) view.findViewById(R.id.badge);
        Option option = classes.get(i);
        // A weight of 0 clears the icon, because a recycled row may still be showing one.
        if (option.getWeight() != 0)
            icon.setImageResource(option.getWeight());
        else
            icon.setImageDrawable(null);
        // A points value of 0 hides the badge with GONE, so it takes no space. Any other value is
        // used as the badge's drawable id.
        if (option.getPoints() != 0) {
            badge.setImageResource(option.getPoints());
            badge.setVisibility(View.VISIBLE);
        } else
            badge.setVisibility(View.GONE);
        name.setText(option.getKey());
        name.setTypeface(activity.fontTypeface);
        return view;
    }

}
