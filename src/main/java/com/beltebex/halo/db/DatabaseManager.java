/*
 * Holds a DatabaseHelper built for the given context; it offers no operations.
 */
package com.beltebex.halo.db;

import android.content.Context;

public class DatabaseManager {
    private DatabaseHelper helper;
    public DatabaseManager(Context ctx) {
        helper = new DatabaseHelper(ctx);


    }
}
