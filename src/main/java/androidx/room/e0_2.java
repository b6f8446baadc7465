/*
 * Function bound to one RoomDatabase that forwards it, together with the incoming
 * SupportSQLiteDatabase, to RoomDatabase.a.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class e0_2 implements Function
{
    public final RoomDatabase database;

    public e0_2(RoomDatabase database)
    {
        this.database = database;
    }

    @Override
    public final Object apply(Object obj)
    {
        return RoomDatabase.a(database, (SupportSQLiteDatabase)obj);
    }
}
