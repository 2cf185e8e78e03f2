/*
 * Holds a one-element Migration1To2 array, or null if its construction throws the aliased
 * exception.
 */
package app.assets

import app.db.migration.Migration1To2
import com.prinovo.room.`AlightDatabaseKt$NullPointerException` as NullPointerException

object SharedArrayHolder {
    val instances: Array<Migration1To2>? = (try {
        arrayOf(
            Migration1To2()
        )
    } catch (e: NullPointerException) {
        null
    })
}
