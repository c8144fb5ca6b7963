/*
 * Maps rows of the questions table to Question objects and back, and hands each question's options
 * to AnswerDao. Reads select whole rows and copy columns 0 to 20 by position, so they depend on
 * the table's column order. Options are fetched with one extra query per question, except in
 * getCollectedQuestions. Writes either insert whole rows inside one transaction or update only the
 * per-user state columns by id. Every method opens a fresh QuestionDbHelper and closes it before
 * returning.
 */
package com.rallalix.IntellectualQuestion;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.rallalix.IntellectualQuestion.log.Logger;
import com.rallalix.IntellectualQuestion.model.Question;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuestionDao {
    public static final int pageSize = 50;
    public static final String TAG = "QuestionService";
    private Context context;
    private AnswerDao answerDao;

    public QuestionDao(Context context) {
        this.context = context;
        // Created once here and shared by every read that loads options.
        answerDao = new AnswerDao(context);
    }

    public List<Question> getAllQuestions() {
        // query
        Logger.verbose("QUESTIONSERVICE","enter database1");
        // Starts at id 1, so rows with an id of 0 or below are never returned.
        return loadQuestionsFrom(1);
    }

    /**
     * Returns every question whose id is at or above fromId, in ascending id order, each with its
     * options. For fromId 5 over ids 3, 5 and 9 it returns 5 and 9.
     */
    public List<Question> loadQuestionsFrom(int fromId) {
        List<Question> questions = new ArrayList<Question>();


        String id = String.valueOf(fromId);

        String[] args = {id};
        QuestionDbHelper helper = new QuestionDbHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        String sql = "select * from questions where id >= ? order by id";
        Cursor cursor = db.rawQuery(sql, args);
        while (cursor.moveToNext()) {
            Question question = new Question();
            // Each row runs one more query through AnswerDao, which opens and closes its own
            // helper while this cursor is still open.
            question.setOptions(answerDao.getAnswers(cursor.getInt(0)));
            question.setId(cursor.getInt(0));
            question.setType(cursor.getString(1));
            question.setDifficulty(cursor.getString(2));
            question.setContent(cursor.getString(3));
            question.setImageUrl(cursor.getString(4));
            question.setCorrectScore(cursor.getInt(5));
            question.setWrongScore(cursor.getInt(6));
            question.setSkipScore(cursor.getInt(7));
            question.setCorrectAnalysisScore(cursor.getInt(8));
            question.setWrongAnalysisScore(cursor.getInt(9));
            question.setDirectAnalysisScore(cursor.getInt(10));
            question.setShareScore(cursor.getInt(11));
            question.setAnalysis(cursor.getString(12));

            // Columns 13 to 20 hold the user's state: correct index, answer state, chosen answer,
            // collected and analyzed flags, then the collect, answer and skip date texts.
            question.setCorrectIndex(cursor.getInt(13));
            question.setAnswerState(cursor.getInt(14));
            question.setUserAnswer(cursor.getInt(15));
            question.setCollected(cursor.getInt(16));
            question.setAnalyzed(cursor.getInt(17));
            // The three date texts are written straight to the fields, not through setters.
            question.collectDateText = cursor.getString(18);
            question.answerDateText = cursor.getString(19);
            question.skipDateText = cursor.getString(20);

            questions.add(question);
        }
        cursor.close();

        helper.close();

        return questions;
    }

    public void addQuestion(Question question) {

    }

    /**
     * Inserts all questions and their options in one transaction that is always marked successful.
     * Every row that went in is committed even when others failed, and count tracks only the
     * questions whose whole block ran.
     */
    public void insertQuestions(List<Question> questions) {

        QuestionDbHelper helper = new QuestionDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        int count = 0;
        for(Question question : questions) {
            // Values are in table column order. The "" + getter form turns ints into text and
            // turns a null date text into the string null, which is what gets stored.
            String[] sql1 = {
                    "" + question.getId(),
                    question.getType(),
                    question.getDifficulty(),
                    question.getContent(),
                    question.getImageUrl(),
                    "" + question.getCorrectScore(),
                    "" + question.getWrongScore(),
                    "" + question.getSkipScore(),
                    "" + question.getCorrectAnalysisScore(),
                    "" + question.getWrongAnalysisScore(),
                    "" + question.getDirectAnalysisScore(),
                    "" + question.getShareScore(),
                    question.getAnalysis(),
                    "" + question.getCorrectIndex(),
                    "" + question.getAnswerState(),
                    "" + question.getUserAnswer(),
                    ""+question.getCollected(),
                    ""+question.getAnalyzed(),
                    ""+question.getCollectDateText(),
                    ""+question.getAnswerDateText(),
                    ""+question.getSkipDateText()
            };
            // The 21 placeholders must match the 21 values in sql1 and the table's column count,
            // or every insert throws and is silently counted as a repeat. Options are inserted
            // only with a new question row, so a repeated question adds none.
            try {
                db.execSQL("insert into questions values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )", sql1);
                answerDao.insertAnswers(question.getOptions(), question.getId(), db);
                count++;
            } catch (Exception e) {
                Logger.debug(TAG, "repeat insertion");
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        // Compares the inserted count with the input size; for example 48 of 50 means two
        // questions took the catch branch.
        Logger.debug(TAG, "插入了"+count+"条数据" + "size="+questions.size());
        helper.close();
    }

    /**
     * Writes answerState, userAnswer, collected, analyzed and the collect date text into the
     * answerState, userAnswer, isCollected, isAnalyzed and collDate columns for each question in
     * the map.
     */
    public void updateQuestionStates(Map<Integer, Question> statusMap) {
        // Updates run one at a time with no transaction, so entries handled before a failure stay
        // written. Only each question's own id is used, not the map key. The answer and skip dates
        // are left untouched, unlike in updateQuestion.
        String updateSql = "update questions set answerState = ?, userAnswer = ?, isCollected = ?, isAnalyzed = ?," +
                "collDate = ?  where id = ?";
        QuestionDbHelper helper = new QuestionDbHelper(context);
        for (Map.Entry<Integer, Question> entry : statusMap.entrySet()) {
            Question question = entry.getValue();
            String[] sql = {
                    "" + question.getAnswerState(),
                    "" + question.getUserAnswer(),
                    "" + question.getCollected(),
                    "" + question.getAnalyzed(),
                    "" + question.getCollectDateText(),
                    "" + question.getId()
            };
            Logger.debug("testtest",""+question.getId()+sql[0]);
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL(updateSql, sql);
        }
        helper.close();
        Logger.debug(TAG, "更新了" + statusMap.size() + "数据");

    }

    /**
     * Returns questions whose isCollected column is 1; options are not loaded, columns 0 to 20
     * are read.
     */
    public List<Question> getCollectedQuestions() {
        List<Question> questions = new ArrayList<Question>();

        QuestionDbHelper helper = new QuestionDbHelper(context);

        // There is no order by, so the list comes back in whatever order SQLite yields.
        String sql = "select * from questions where isCollected = ?";
        String[] sql_params = {"1"};
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, sql_params);
        while (cursor.moveToNext()) {
            Question question = new Question();
            question.setId(cursor.getInt(0));
            question.setType(cursor.getString(1));
            question.setDifficulty(cursor.getString(2));
            question.setContent(cursor.getString(3));
            question.setImageUrl(cursor.getString(4));
            question.setCorrectScore(cursor.getInt(5));
            question.setWrongScore(cursor.getInt(6));
            question.setSkipScore(cursor.getInt(7));
            question.setCorrectAnalysisScore(cursor.getInt(8));
            question.setWrongAnalysisScore(cursor.getInt(9));
            question.setDirectAnalysisScore(cursor.getInt(10));
            question.setShareScore(cursor.getInt(11));
            question.setAnalysis(cursor.getString(12));

            question.setCorrectIndex(cursor.getInt(13));
            question.setAnswerState(cursor.getInt(14));
            question.setUserAnswer(cursor.getInt(15));
            question.setCollected(cursor.getInt(16));
            question.setAnalyzed(cursor.getInt(17));
            question.collectDateText = cursor.getString(18);
            question.answerDateText = cursor.getString(19);
            question.skipDateText = cursor.getString(20);

            questions.add(question);
        }
        cursor.close();
        helper.close();

        return questions;
    }

    public void removeQuestion(int questionId) {
    }

    /**
     * Writes the seven state columns of the row matched by id. If no row has that id, the update
     * changes nothing and raises no error. Null date texts are stored as the string null.
     */
    public void updateQuestion(Question question) {
        QuestionDbHelper helper = new QuestionDbHelper(context);
        Log.d("iscollected",""+question.getCollected());
        String[] sql = {
                "" + question.getAnswerState(),
                "" + question.getUserAnswer(),
                "" + question.getCollected(),
                "" + question.getAnalyzed(),
                "" + question.getCollectDateText(),
                "" + question.getAnswerDateText(),
                ""+question.getSkipDateText(),
                ""+question.getId()
        };
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("update questions set answerState = ?, userAnswer = ?, isCollected = ?, isAnalyzed = ?,collDate = ?," +
                "answerDate =?, skipDate = ?  where id = ?", sql);
        helper.close();

    }

    public void removeQuestions(List<Question> questions) {
    }

    /**
     * Returns a new, empty Question when no row matches, never null, so a null check cannot detect
     * a miss. If several rows matched, the last one read would win.
     */
    public Question getQuestion(int id) {
        String sql = "select * from questions where id = ?";
        String[] sql_params = {id+""};
        QuestionDbHelper helper = new QuestionDbHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, sql_params);
        Question question = new Question();
        while (cursor.moveToNext()) {
            Log.d("ID",""+cursor.getInt(0));
            question.setOptions(answerDao.getAnswers(cursor.getInt(0)));
            question.setId(cursor.getInt(0));
            question.setType(cursor.getString(1));
            question.setDifficulty(cursor.getString(2));
            question.setContent(cursor.getString(3));
            question.setImageUrl(cursor.getString(4));
            question.setCorrectScore(cursor.getInt(5));
            question.setWrongScore(cursor.getInt(6));
            question.setSkipScore(cursor.getInt(7));
            question.setCorrectAnalysisScore(cursor.getInt(8));
            question.setWrongAnalysisScore(cursor.getInt(9));
            question.setDirectAnalysisScore(cursor.getInt(10));
            question.setShareScore(cursor.getInt(11));
            question.setAnalysis(cursor.getString(12));

            question.setCorrectIndex(cursor.getInt(13));
            question.setAnswerState(cursor.getInt(14));
            question.setUserAnswer(cursor.getInt(15));
            question.setCollected(cursor.getInt(16));
            question.setAnalyzed(cursor.getInt(17));
            question.collectDateText = cursor.getString(18);
            question.answerDateText = cursor.getString(19);
            question.skipDateText = cursor.getString(20);

        }
        cursor.close();
        helper.close();
        return question;
    }
}
