/*
 * Function that keeps one boolean and, on each apply, passes it with the incoming
 * SupportSQLiteDatabase to AutoClosingSupportSQLiteDatabase.c.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class i_2 implements Function
{
    public final boolean enabled;

    public i_2(boolean enabled)
    {
        this.enabled = enabled;
    }

    @Override
    public final Object apply(Object obj)
    {
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.c(enabled, (SupportSQLiteDatabase)obj);
    }
}
