/*
 * Opens or creates the SQLite database "IntellectualQuestion" at version 1. On first creation it
 * builds the questions table and an answers table whose rows point back to a question through
 * questionId. onUpgrade is empty, so raising the version leaves the schema unchanged.
 */
package com.rallalix.IntellectualQuestion;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class QuestionDbHelper extends SQLiteOpenHelper {
	private String dbName;
	public static final String DATABASE_NAME = "IntellectualQuestion";
	/**
	 * Raising this makes Android call onUpgrade, which alters nothing.
	 */
	private static final int DATABASE_VERSION = 1;
	public static final String TABLE_QUESTIONS = "questions";
	public static final String TABLE_ANSWERS = "answers";
	
	/**
	 * Column names must be used exactly as written here in queries. Because id is an integer
	 * primary key, it aliases the rowid and is assigned automatically when an insert omits it.
	 */
	public static final String CREATE_QUESTIONS_TABLE =
		"create table if not exists "
		+ TABLE_QUESTIONS + " ("
		+ "id integer primary key, "
		+ "type text, "
		+ "difficuty text, "
		+ "content text, "
		+ "imgurl text, "
		+ "correctScore integer, "
		+ "wrongScore integer, "
		+ "skipScore integer, "
		+ "correctAnalysisScore integer, "
		+ "wrongAnalysisScore integer, "
		+ "dirrectAnalysisScore integer, "
		+ "shareScore integer, "
		+ "analysis text, "
		+ "correctCursor integer, "
		+ "answerState integer, "
		+ "userAnswer integer, "
		+ "isCollected integer, "
		+ "isAnalyzed integer, "
		+ "collDate text,"
		+ "answerDate text, "
		+ "skipDate text)";
	
	/**
	 * "if not exists" makes running these statements against a database that already has the
	 * tables harmless.
	 */
	public static final String CREATE_ANSWERS_TABLE = 
		"create table if not exists "
		+ TABLE_ANSWERS + " ("
		+ "id integer primary key autoincrement, "
		+ "number integer, "
		+ "content text, "
		+ "questionId integer)";

	public QuestionDbHelper(Context cxt) {
		super(cxt, DATABASE_NAME, null, DATABASE_VERSION);
		dbName = "IntellectualQuestion";
	}

	//create table
	private void createTables(SQLiteDatabase db) {
		db.execSQL(CREATE_QUESTIONS_TABLE);
		db.execSQL(CREATE_ANSWERS_TABLE);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
