/*
 * Runnable that captures a QueryInterceptorDatabase and a query and, when run, hands both to
 * QueryInterceptorDatabase.t.
 */
package androidx.room;

public final class c0_2 implements Runnable
{
    public final QueryInterceptorDatabase database;
    public final String query;

    public c0_2(QueryInterceptorDatabase database, String query)
    {
        this.database = database;
        this.query = query;
    }

    @Override
    public final void run()
    {
        QueryInterceptorDatabase.t(database, query);
    }
}
