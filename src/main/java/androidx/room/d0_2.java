/*
 * Runnable that wraps one QueryInterceptorStatement and passes it to QueryInterceptorStatement.q
 * when run.
 */
package androidx.room;

public final class d0_2 implements Runnable
{
    public final QueryInterceptorStatement statement;

    public d0_2(QueryInterceptorStatement statement)
    {
        this.statement = statement;
    }

    @Override
    public final void run()
    {
        QueryInterceptorStatement.q(statement);
    }
}
