/*
 * Opens a city-name SQLite database kept under the app's data directory, copying it out of a raw
 * resource the first time. open builds the file path and stores the opened database in a field,
 * and close closes it only if it is open. The database field holds nothing until open has been
 * called.
 */
package com.beltebex.halo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.beltebex.halo.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ChinaCityManager {
    public static final String dbDir = "/data"+ Environment.getDataDirectory().getAbsolutePath()+"/com.beltebex.halo";
    private SQLiteDatabase database;
    private final int bufferSize = 10000 * 40;
    private Context context;

    public ChinaCityManager(Context ctx){
        context=ctx;
    }

    // copies the bundled database out of the raw resources on first use
    private SQLiteDatabase openOrCopyDatabase(String dbFilename){
        // If the copy throws, the method returns the current database field, which is null before
        // the first successful open.
        boolean dbExists = (new File(dbFilename)).exists();
        SQLiteDatabase db = database;


        if (!dbExists) {
            InputStream is = context.getResources().openRawResource(R.raw.china_city_name);
            try {
                FileOutputStream fos = new FileOutputStream(dbFilename);

                byte[] buffer = new byte[bufferSize];
                int read;
                // Copies in chunks of bufferSize (400,000 bytes) until read returns -1 at end of
                // stream, or 0.
                while((read=is.read(buffer))>0){
                    fos.write(buffer,0,read);
                }

                fos.close();
                is.close();
                db=SQLiteDatabase.openOrCreateDatabase(dbFilename,null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            db=SQLiteDatabase.openOrCreateDatabase(dbFilename,null);
        }
        return db;
    }

    public void open() {
        String dbFilename = dbDir + "/" + "china_city_name.db";
        database = openOrCopyDatabase(dbFilename);
    }

    public void close(){
        if (database!=null && database.isOpen())
            database.close();
    }

}
