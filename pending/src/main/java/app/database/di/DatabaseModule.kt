/*
 * Opens the Room database under a name decoded at runtime, registers the migrations from
 * SharedArrayHolder, and hands out its dao as an UnlockManager, so provideDao needs a database
 * that provideDatabase returned.
 */
package app.database.di

import android.content.Context
import androidx.room.Room
import app.assets.SharedArrayHolder
import app.unlock.UnlockManager
import com.prinovo.room.AlightDatabase
import util.StringDecoder
import util.RandomUtils

object DatabaseModule {
    fun provideDatabase(
        context: Context,
    ): AlightDatabase {
        val seed = StringDecoder.seed()
        // A seed check picks one of two encoded literals, and StringDecoder then decodes the
        // chosen one with key 18.
        val databaseName = if (seed * 3 % seed == 0) "s\u007f}r~cGtuourp@d`vbfdub&mh"
            else RandomUtils.decode("`e643m`mveengmu{\"%h\u007fs+xg)(/,~cikb143", 83)
        return Room.databaseBuilder(
                context,
                AlightDatabase::class.java,
                StringDecoder.decode(18, databaseName)
            ).addMigrations(*SharedArrayHolder.migrations())
                .build()
    }

    fun provideDao(alightDatabase: AlightDatabase): UnlockManager {
        return alightDatabase.dao
    }
}
