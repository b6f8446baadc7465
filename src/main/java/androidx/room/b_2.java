/*
 * Function that stores an SQL prefix, a suffix and bind arguments, and applies them to whatever
 * SupportSQLiteDatabase it receives through AutoClosingSupportSQLiteDatabase.r.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class b_2 implements Function
{
    public final Object[] bindArgs;
    public final String sqlPrefix;
    public final String sqlSuffix;

    public b_2(String sqlPrefix, String sqlSuffix, Object[] bindArgs)
    {
        this.sqlPrefix = sqlPrefix;
        this.sqlSuffix = sqlSuffix;
        this.bindArgs = bindArgs;
    }

    @Override
    public final Object apply(Object obj)
    {
        // Arguments go in the order prefix, suffix, arguments, with the database last.
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.r(sqlPrefix, sqlSuffix, bindArgs, (SupportSQLiteDatabase)obj);
    }
}
