/*
 * Lets one platform SQLiteStatement fill both roles: the inherited methods handle binding, and the
 * execution calls below go straight to the same statement.
 */
package app.config2

import android.database.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

class SQLiteStatementWrapper(delegate: SQLiteStatement) : SQLiteProgramWrapper(delegate),
    SupportSQLiteStatement {
    /**
     * Held with its statement type so that the execution methods are reachable.
     */
    private val statement = delegate

    override fun executeUpdateDelete(): Int {
        return statement.executeUpdateDelete()
    }

    override fun executeInsert(): Long {
        return statement.executeInsert()
    }

    override fun execute() {
        statement.execute()
    }

    override fun simpleQueryForLong(): Long {
        return statement.simpleQueryForLong()
    }

    override fun simpleQueryForString(): String? {
        return statement.simpleQueryForString()
    }
}
