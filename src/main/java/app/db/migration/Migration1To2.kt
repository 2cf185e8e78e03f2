/*
 * Upgrades a Room database from schema version 1 to 2 by running four SQL statements in order,
 * each text produced by StringDecoder.decode just before execSQL receives it.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import util.StringDecoder
import util.RandomUtils

public class Migration1To2 : Migration(1, 2) {
  override fun migrate(database: SupportSQLiteDatabase) {
    // Each statement is decoded at run time right before it is executed.
    val value = StringDecoder.randomInt()
    // The inner argument is picked by a test on a fresh random int, while the outer decode call
    // gets a fixed second number that differs per statement.
    database.execSQL(
      StringDecoder.decode(if (value * 3 % value != 0) StringDecoder.decode("", 52) else "", -37)
    )
    val value2 = StringDecoder.randomInt()
    database.execSQL(
      StringDecoder.decode(if (value2 * 4 % value2 != 0) StringDecoder.decode("", 19) else "", 2279)
    )
    val value3 = StringDecoder.randomInt()
    database.execSQL(
      StringDecoder.decode(if (value3 * 2 % value3 == 0) "" else RandomUtils.xorChars(121, ""), 1215)
    )
    val value4 = StringDecoder.randomInt()
    database.execSQL(
      StringDecoder.decode(if (value4 * 5 % value4 == 0) "" else RandomUtils.xorChars(72, ""), -13)
    )
  }
}
