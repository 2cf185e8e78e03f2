package app.config2;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * [SQLiteDatabase.CursorFactory] that creates cursors for a stored [SupportSQLiteQuery].
 */
public final class ConfigCursorFactory implements SQLiteDatabase.CursorFactory {
    public final SupportSQLiteQuery config;

    public ConfigCursorFactory(SupportSQLiteQuery config) {
        this.config = config;
    }

    @Override
    public final Cursor newCursor(
            SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        // Called for each query run through this factory; the stored SupportSQLiteQuery is passed along so
        // CursorFactories.createCursor can build the cursor from it.
        return CursorFactories.createCursor(config, db, masterQuery, editTable, query);
    }
}
