/*
 * Shows the player's error-question list, read from the app's shared answer statistics, in a
 * ListView, or a message text when the list is empty. onCreate binds the layout views, fills the
 * list and applies the custom font. It then registers with ViewRegistry and has it notify
 * listeners with the current theme, so onModeChanged colors the screen at once. onResume refills
 * the list, so the first start runs refreshList twice. When the list is not empty, the second run
 * reuses the adapter the first one built.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.ModeChangeListener;
import com.rallalix.IntellectualQuestion.QuestionDao;
import com.rallalix.IntellectualQuestion.QuestionListAdapter;
import com.rallalix.IntellectualQuestion.ViewRegistry;
import com.rallalix.IntellectualQuestion.log.Logger;
import com.rallalix.IntellectualQuestion.model.Question;
import com.rallalix.puzzlezhentan.R;

import java.util.List;

public class MyErrorCollection extends InterAdActivity implements ModeChangeListener {

    /**
     * The question collection helper.
     */
    private QuestionDao collectionHelper;

    /** The collection adapter. */
    private QuestionListAdapter collectionAdapter = null;

    /** The no collection text. */
    private TextView noCollectionText;

    /** The ListView of error collection. */
    private ListView collectionList;

    /** The returnView back to setting. */
    private View returnView;

    /** The parent layout of the activity. */
    private View parentLayout;

    /**
     * Apply typeface.
     */
    private void applyTypeface() {
        // Builds the Typeface from the asset on each call and sets it on the title and return
        // labels. It looks these views up by id, so it must run after setContentView.
        Typeface typeface = Typeface.createFromAsset(getAssets(),
                "fonts/mini.ttf");
        TextView errorTitle = (TextView) findViewById(R.id.coll_text);
        errorTitle.setTypeface(typeface);
        TextView returnText = (TextView) findViewById(R.id.return_text);
        returnText.setTypeface(typeface);
    }

    /**
     * Repaints the background and the empty-list message for the given mode; any mode other than
     * STYLE_LIGHT takes the dark drawable and white text.
     */
    @Override
    public void onModeChanged(final int mode) {
        // 0 is the day mode
        if (mode == ViewRegistry.STYLE_LIGHT) {
            parentLayout.setBackgroundColor(getResources().getColor(
                    R.color.background_day));
            noCollectionText.setTextColor(Color.BLACK);
        } else {
            parentLayout
                    .setBackgroundResource(R.drawable.entire_circle_corner_dark);
            noCollectionText.setTextColor(Color.WHITE);
        }

    }

    /**
     * Update the question collection.
     */
    public void refreshList() {
        // The list is fetched again on every call rather than kept, so changes made on other
        // screens show up on the next refresh.
        List<Question> result = MainApp.getInstance().answerStats.getErrorQuestions();
        Logger.verbose("length", result.size() + "");
        // An empty list hides the ListView but leaves the adapter, if one exists, holding the
        // previous questions.
        if (result.size() == 0) {
            collectionList.setVisibility(View.INVISIBLE);
            noCollectionText.setVisibility(View.VISIBLE);
        } else {
            collectionList.setVisibility(View.VISIBLE);
            noCollectionText.setVisibility(View.INVISIBLE);
            // The adapter is built once, on the first non-empty result; later calls hand it the
            // new list and notify it instead of rebuilding.
            if (collectionAdapter == null) {
                collectionAdapter = new QuestionListAdapter(this, result, 1);

                collectionList.setAdapter(collectionAdapter);
            } else {
                // Reading element 0 holds here because this branch runs only when the list has at
                // least one entry.
                Logger.verbose("enterenter", "result:"
                        + result.get(0).getAnswerState());
                collectionAdapter.setQuestions(result);
                collectionAdapter.notifyDataSetChanged();

            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_collection);

        returnView = findViewById(R.id.return_view);
        parentLayout = findViewById(R.id.parent_layout);

        collectionList = (ListView) findViewById(R.id.collection_list);

        collectionHelper = new QuestionDao(this);

        noCollectionText = (TextView) findViewById(R.id.no_colleciton);
        noCollectionText.setText(getResources().getString(
                R.string.no_error_collection_text));

        returnView.setOnClickListener(new BackClickListener(MyErrorCollection.this));

        // 设置类型为易错
        TextView typeText = (TextView) findViewById(R.id.coll_text);
        typeText.setText(getResources().getText(R.string.errorText));

        // refreshList, applyTypeface and the theme notification below all use the views found
        // above, so they must stay after those lookups.
        refreshList();
        applyTypeface();

        ViewRegistry.getInstance().registerModeListener(this);
        ViewRegistry.getInstance().notifyModeListeners(
                ViewRegistry.getInstance().getTheme());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refills the list each time the screen comes back to the foreground.
        refreshList();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
