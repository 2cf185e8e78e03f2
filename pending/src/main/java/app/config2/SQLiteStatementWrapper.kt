package app.config2

import android.database.sqlite.SQLiteStatement
import cursor.SqliteStatement

class SQLiteStatementWrapper(delegate: SQLiteStatement) : SQLiteProgramWrapper(delegate),
    SqliteStatement {
    /**
     * Held again with its own type, because the base class keeps it privately as SQLiteProgram.
     */
    private val statement = delegate

    override fun executeUpdateDelete(): Int {
        return statement.executeUpdateDelete()
    }

    override fun executeInsert(): Long {
        return statement.executeInsert()
    }
}
