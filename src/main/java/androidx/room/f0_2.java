/*
 * Function bound to one RoomDatabase that forwards it, together with the incoming
 * SupportSQLiteDatabase, to RoomDatabase.b.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class f0_2 implements Function
{
    public final RoomDatabase database;

    public f0_2(RoomDatabase database)
    {
        this.database = database;
    }

    @Override
    public final Object apply(Object obj)
    {
        return RoomDatabase.b(database, (SupportSQLiteDatabase)obj);
    }
}
