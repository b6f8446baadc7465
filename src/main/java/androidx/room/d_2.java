/*
 * Function that keeps one int and, on each apply, passes it with the input SupportSQLiteDatabase
 * to AutoClosingSupportSQLiteDatabase.C.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class d_2 implements Function
{
    public final int value;

    public d_2(int value)
    {
        this.value = value;
    }

    @Override
    public final Object apply(Object obj)
    {
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.C(value, (SupportSQLiteDatabase)obj);
    }
}
