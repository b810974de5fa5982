/*
 * Keeps the quiz state in SQLite: a hard table whose status is 0 for open and 1 for solved
 * questions, and a score table of named integers seeded with life = 5. The constructor forces the
 * database open so the first instance builds and seeds it; afterwards getHardQuestion lists the
 * open questions, getHardSolved counts solved ones, updateStatus moves one id to solved, and
 * checkScore and updatedetails read and overwrite a score by name.
 */
package com.ixnelio.quiz.accountingquiz.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixnelio.quiz.accountingquiz.model.QuizModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's "user" database: the hard questions with their solved status, and named scores such
 * as "life".
 */
public class NewDataBaseHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "user";
    private static final int DATABASE_VERSION = 1;
    private static final int START_LIFE = 5;

    // question, answer
    private static final String[][] HARD_QUESTIONS = {
            {"What is owned by a business and has value?", "ASSET"},
            {"Which entry is made on the left side of an account?", "DEBIT"},
            {"Revenue less expenses, when positive?", "PROFIT"},
            {"How many months are in a fiscal year?", "12"},
            {"Expenses above revenue give a net what?", "LOSS"},
    };

    public NewDataBaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // opening creates the database with its starting rows when it does not exist yet
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE hard (id INTEGER PRIMARY KEY, question TEXT, ans TEXT, status INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE score (name TEXT PRIMARY KEY, value INTEGER)");
        // Rows go in array order and SQLite fills the INTEGER PRIMARY KEY itself, so the ids run 1
        // to 5: ASSET is 1 and 12 is 4.
        for (String[] row : HARD_QUESTIONS) {
            db.execSQL("INSERT INTO hard (question, ans) VALUES (?, ?)", row);
        }
        db.execSQL("INSERT INTO score (name, value) VALUES ('life', ?)", new Object[]{START_LIFE});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The hard questions not solved yet, in id order. */
    public List<QuizModel> getHardQuestion() {
        List<QuizModel> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT id, question, ans FROM hard WHERE status = 0 ORDER BY id", null);
        while (cursor.moveToNext()) {
            // The integer id is read as text, for example "1", so callers must parse it back
            // before passing it to updateStatus.
            list.add(new QuizModel(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return list;
    }

    public String getHardSolved() {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM hard WHERE status = 1", null);
        // COUNT(*) always yields exactly one row, so moveToFirst cannot miss; the count comes back
        // as a string such as "0".
        cursor.moveToFirst();
        String solved = cursor.getString(0);
        cursor.close();
        return solved;
    }

    public void updateStatus(int id) {
        ContentValues values = new ContentValues();
        values.put("status", 1);
        // An id with no row updates nothing, and re-solving a question leaves its status at 1, so
        // it is never counted twice.
        getWritableDatabase().update("hard", values, "id = ?", new String[]{String.valueOf(id)});
    }

    public int checkScore(String name) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT value FROM score WHERE name = ?", new String[]{name});
        // A name with no row reads as 0 instead of failing.
        int value = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return value;
    }

    public void updatedetails(String name, int value) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("value", value);
        // name is the primary key, so CONFLICT_REPLACE swaps out an existing row and otherwise
        // adds one; writing life = 2 over 5 leaves a single life row holding 2.
        getWritableDatabase().insertWithOnConflict("score", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
