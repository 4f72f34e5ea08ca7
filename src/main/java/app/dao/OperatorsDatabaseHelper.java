/*
 * Opens a plain SQLite database named operators at schema version 7 holding one table,
 * SameNameStreet. Creation and every upgrade build the same table, and an upgrade drops it first,
 * so existing rows are discarded whatever oldVersion is.
 */
package app.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class OperatorsDatabaseHelper extends SQLiteOpenHelper {
    public OperatorsDatabaseHelper(Context context) {
        super(context, "operators", null, 7);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // localCityID is an autoincrementing integer key; the other four columns are text.
        db.execSQL("CREATE TABLE SameNameStreet (localCityID INTEGER PRIMARY KEY AutoIncrement,cityCode TEXT,cityName TEXT,streetsNameWithSameName TEXT,aroundStreet TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS SameNameStreet");
        db.execSQL("CREATE TABLE SameNameStreet (localCityID INTEGER PRIMARY KEY AutoIncrement,cityCode TEXT,cityName TEXT,streetsNameWithSameName TEXT,aroundStreet TEXT)");
    }
}
