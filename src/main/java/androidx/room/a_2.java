/*
 * Function whose selector, fixed at construction, picks one of four operations on the input, which
 * must be a SupportSQLiteDatabase for selectors 0 and 1 and a SupportSQLiteStatement otherwise.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class a_2 implements Function
{
    public final int selector;

    public a_2(int selector)
    {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object input)
    {
        switch (selector)
        {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.G((SupportSQLiteDatabase)input);

            case 1:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.I((SupportSQLiteDatabase)input);

            case 2:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSqliteStatement.b((SupportSQLiteStatement)input);

            case 3:
            // Selector 3 and any unlisted value run executeUpdateDelete; its int count is returned
            // boxed as an Integer.
            default:
                return ((SupportSQLiteStatement)input).executeUpdateDelete();
        }
    }
}
