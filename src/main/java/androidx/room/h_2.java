/*
 * Function that holds a table name, a conflict algorithm and ContentValues, and on each apply
 * passes them with the incoming SupportSQLiteDatabase to AutoClosingSupportSQLiteDatabase.F.
 */
package androidx.room;

import android.content.ContentValues;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class h_2 implements Function
{
    public final int conflictAlgorithm;
    public final String table;
    public final ContentValues values;

    public h_2(String table, int conflictAlgorithm, ContentValues values)
    {
        this.table = table;
        this.conflictAlgorithm = conflictAlgorithm;
        this.values = values;
    }

    @Override
    public final Object apply(Object obj)
    {
        // The constructor takes the table first, but the values are passed as they were given,
        // with the database appended last.
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.F(table, conflictAlgorithm, values, (SupportSQLiteDatabase)obj);
    }
}
