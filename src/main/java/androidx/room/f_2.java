/*
 * Function that captures an SQL string and its bind arguments and, for each SupportSQLiteDatabase
 * it is applied to, passes all three to AutoClosingSupportSQLiteDatabase.b.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class f_2 implements Function
{
    public final Object[] bindArgs;
    public final String sql;

    public f_2(String sql, Object[] bindArgs)
    {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    @Override
    public final Object apply(Object obj)
    {
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.b(sql, bindArgs, (SupportSQLiteDatabase)obj);
    }
}
