package storage2

import android.content.Context
import android.content.Intent
import cursor.DataStore
import database.Callback
import database.JournalMode
import database.MigrationContainer
import database.PrepackagedCallback
import java.io.File
import java.io.InputStream
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/**
 * Configuration for a database.
 */
open class DatabaseConfiguration(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val sqliteOpenHelperFactory: DataStore.OpenHelperFactory,
    @JvmField val migrationContainer: MigrationContainer,
    @JvmField val callbacks: List<Callback>?,
    @JvmField val allowMainThreadQueries: Boolean,
    @JvmField val journalMode: JournalMode,
    @JvmField val queryExecutor: Executor,
    @JvmField val transactionExecutor: Executor,
    @JvmField val multiInstanceInvalidationServiceIntent: Intent?,
    @JvmField val requireMigration: Boolean,
    @JvmField val allowDestructiveMigrationOnDowngrade: Boolean,
    private val migrationNotRequiredFrom: Set<Int>?,
    @JvmField val copyFromAssetPath: String?,
    @JvmField val copyFromFile: File?,
    @JvmField val copyFromInputStream: Callable<InputStream>?,
    prepackagedDatabaseCallback: PrepackagedCallback?,
    @JvmField val typeConverters: List<Any>,
    @JvmField val autoMigrationSpecs: List<Any>,
) {
    /**
     * Whether a multi-instance invalidation service intent was given.
     */
    @JvmField
    val hasMultiInstanceInvalidation: Boolean

    /**
     * Determines whether a migration is needed given the current and the target versions.
     *
     * @param fromVersion The current version of the database.
     * @param toVersion The new database version.
     * @return True if a migration is needed, false otherwise.
     */
    open fun isMigrationRequired(
        fromVersion: Int,
        toVersion: Int,
    ): Boolean {
        if (fromVersion > toVersion && allowDestructiveMigrationOnDowngrade) {
            return false
        }
        return requireMigration && (migrationNotRequiredFrom?.contains(fromVersion) != true)
    }

    init {
        this.hasMultiInstanceInvalidation = multiInstanceInvalidationServiceIntent != null
    }
}
