/*
 * Adapts a platform SQLiteProgram to the androidx SupportSQLiteProgram interface by forwarding
 * each binding call and close to it unchanged. Subclasses reuse the same delegate to execute
 * statements.
 */
package app.config2

import android.database.sqlite.SQLiteProgram
import androidx.sqlite.db.SupportSQLiteProgram

/**
 * Delegates argument binding and closing to the wrapped [SQLiteProgram].
 */
open class SQLiteProgramWrapper(delegate: SQLiteProgram) : SupportSQLiteProgram {
    /**
     * Indices are passed through as given, so they follow SQLite's 1-based parameter numbering.
     */
    private val program = delegate

    override fun bindNull(index: Int) {
        program.bindNull(index)
    }

    override fun bindDouble(index: Int, value: Double) {
        program.bindDouble(index, value)
    }

    override fun bindString(index: Int, value: String) {
        program.bindString(index, value)
    }

    override fun close() {
        return program.close()
    }

    override fun bindBlob(index: Int, value: ByteArray) {
        program.bindBlob(index, value)
    }

    override fun bindLong(index: Int, value: Long) {
        program.bindLong(index, value)
    }

    override fun clearBindings() {
        program.clearBindings()
    }
}
