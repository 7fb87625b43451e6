/*
 * Runs a caller's function inside one SQLite transaction, exclusive or non-exclusive, and returns
 * the function's result.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class DatabaseTransactionsKt {
    public static final <T> T inTransaction(@NotNull SQLiteDatabase database, boolean exclusive, @NotNull Function1<? super SQLiteDatabase, ? extends T> body) {
        if (exclusive) {
            database.beginTransaction();
        } else {
            database.beginTransactionNonExclusive();
        }
        T invoke;
        // setTransactionSuccessful is reached only if body returns normally. The endTransaction in
        // finally therefore commits on success, and when body throws it rolls back and the
        // exception propagates.
        try {
            invoke = body.invoke(database);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return invoke;
    }

    public static Object inTransaction$default(SQLiteDatabase database, boolean exclusive, Function1 body, int mask, Object obj) {
        // bit 0 set means no value was passed for exclusive, which then defaults to true
        boolean useExclusive = (mask & 1) != 0 ? true : exclusive;
        // Example: mask 1 with exclusive false still begins an exclusive transaction, while mask 0
        // with false begins a non-exclusive one.
        if (useExclusive) {
            database.beginTransaction();
        } else {
            database.beginTransactionNonExclusive();
        }
        Object invoke;
        try {
            invoke = body.invoke(database);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return invoke;
    }
}
