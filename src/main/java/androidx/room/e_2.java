/*
 * Function that keeps one long and, on each apply, passes it with the input SupportSQLiteDatabase
 * to AutoClosingSupportSQLiteDatabase.t.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class e_2 implements Function
{
    public final long value;

    public e_2(long value)
    {
        this.value = value;
    }

    @Override
    public final Object apply(Object obj)
    {
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.t(value, (SupportSQLiteDatabase)obj);
    }
}
