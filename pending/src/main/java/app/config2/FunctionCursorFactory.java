/*
 * CursorFactory that lets a four-argument function build cursors; every newCursor call passes the
 * stored Function4 and the framework's four arguments to CursorFactories.createFunctionCursor and
 * returns its cursor.
 */
package app.config2;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import kotlin.jvm.functions.Function4;

/**
 * [SQLiteDatabase.CursorFactory] that hands cursor creation to a function.
 */
public final class FunctionCursorFactory implements SQLiteDatabase.CursorFactory {
    /**
     * Declared as a raw Function4, so the compiler checks neither its argument types nor its
     * result type.
     */
    public final Function4
            function;

    public FunctionCursorFactory(Function4 function) {
        this.function = function;
    }

    @Override
    public final Cursor newCursor(
            SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        return CursorFactories.createFunctionCursor(function, db, masterQuery, editTable, query);
    }
}
