/*
 * DatabaseErrorHandler that keeps an open-helper callback and a ConfigValues.TrackEntry; when the
 * platform reports a corrupt database, onCorruption passes both, with the database, to
 * ConfigValues.Loading.handleCorruption, which does all recovery.
 */
package app.config2;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * [DatabaseErrorHandler] for handling database corruption.
 */
public final class CorruptionHandler implements DatabaseErrorHandler {
    public final SupportSQLiteOpenHelper.Callback config;
    public final ConfigValues.TrackEntry handler;

    public CorruptionHandler(SupportSQLiteOpenHelper.Callback config, ConfigValues.TrackEntry handler) {
        this.config = config;
        this.handler = handler;
    }

    @Override
    public final void onCorruption(SQLiteDatabase db) {
        ConfigValues.Loading.handleCorruption(config, handler, db);
    }
}
