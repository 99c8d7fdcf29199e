/*
 * SQLiteOpenHelper for the app database whose name comes from a string resource, at schema version
 * 2, holding reminder, native question and FAQ tables.
 */
package com.beltebex.halo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.beltebex.halo.R;

public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(final Context context) {
        super(context, context.getResources().getString(R.string.app_db_name), null, 2);
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        return super.getReadableDatabase();
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        return super.getWritableDatabase();
    }


    @Override
    public void onCreate(final SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS t_reminder(id integer primary key autoincrement,status integer, title text ,day_time text);");
        db.execSQL("CREATE TABLE IF NOT EXISTS t_native_question(id integer primary key autoincrement, question text );");
        db.execSQL("CREATE TABLE IF NOT EXISTS t_native_faq ( id integer primary key autoincrement,  question text , answer text , datetime text );");
    }

    @Override
    public void onOpen(final SQLiteDatabase db) {
        super.onOpen(db);


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops all three tables and recreates them empty, so stored rows are
        // lost; onCreate's IF NOT EXISTS lets it be reused here.
        db.execSQL("DROP  TABLE IF EXISTS t_reminder");
        db.execSQL("DROP  TABLE IF EXISTS t_native_question");
        db.execSQL("DROP TABLE IF EXISTS t_native_faq");

        this.onCreate(db);
    }
}
