/*
 * Reads and writes a question's answer options in the answers table. insertAnswers stores one row
 * per option, keyed by its position in the list. getAnswers reads them back sorted by that
 * position, so the list order survives the round trip.
 */
package com.rallalix.IntellectualQuestion;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

class AnswerDao {
    private Context context;

    public AnswerDao(Context context) {
        this.context = context;
    }

    /**
     * Option text comes from column 2, in the order of the stored position (number).
     */
    public List<String> getAnswers(int questionId) {
        // Opens and closes its own helper on each call. An id with no rows gives an empty list.
        List<String> answers = new ArrayList<String>();

        // query
        QuestionDbHelper helper = new QuestionDbHelper(context);

        String[] args = {questionId + ""};

        SQLiteDatabase db = helper.getReadableDatabase();

        String sql = "select * from answers where questionId = ? order by number";
        Cursor cursor = db.rawQuery(sql, args);
        while (cursor.moveToNext()) {
            String option = cursor.getString(2);
            answers.add(option);
        }
        cursor.close();

        helper.close();

        return answers;
    }

    /**
     * Uses the caller's db and leaves it open, so the rows join any transaction the caller began.
     * For ["A","B"] and id 7 it inserts (auto id, 0, A, 7) and (auto id, 1, B, 7).
     */
    public void insertAnswers(List<String> answers, int questionId, SQLiteDatabase db) {
        for (int i = 0; i < answers.size(); i++) {
            db.execSQL("insert into answers values (null, ?, ?, ?)", new String[]{i + "", answers.get(i), questionId + ""});
        }
    }
}
