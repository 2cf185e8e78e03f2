package storage.migration2

import android.content.Context
import app.brimedex.BackupPersistentIds
import app.brimedex.NonBackupPersistentIds
import datastore.DataStoreHelpers
import storage.datastore.MigrationSpec
import storage.datastore.SharedPreferencesMigrationFactory
import storage.migration.KeyFilteredPreferences
import storage.migration.SharedPreferencesMigration
import util.StringDecoder
import text.TextDecoder
import java.io.File

/**
 * Migrations for the backup and non backup DataStores.
 */
internal object PersistentIdMigrations {

    /**
     * List of migrations for moving the ID from the legacy file storage to the non backup
     * [DataStore].
     */
    fun nonBackupMigrations(context: Context): List<MigrationSpec<NonBackupPersistentIds>> {
        val fileToBeMigrated: () -> File = {
            File(context.noBackupFilesDir, TextDecoder.decode("", 88))
        }
        return listOf(
            MigrationSpec(
                fileToBeMigrated,
                { _: File, datastore: NonBackupPersistentIds ->
                    // migrate only while the datastore is empty
                    isNonBackupEmpty(datastore)
                },
                ::migrateNonBackupId,
                false,
            ),
        )
    }

    /**
     * List of migrations for moving the ID from the legacy SharedPreferences storage to the backup
     * [DataStore].
     */
    fun backupMigrations(context: Context): List<SharedPreferencesMigration<BackupPersistentIds>> {
        return listOf(
            SharedPreferencesMigrationFactory.create(
                context,
                StringDecoder.decode(6, ""),
                false,
                ::isBackupEmpty,
                ::migrateBackupId,
            ),
        )
    }

    /**
     * Returns true if the non backup DataStore is empty.
     */
    fun isNonBackupEmpty(datastore: NonBackupPersistentIds): Boolean {
        return !datastore.hasEntries() || datastore.entryCount() < 1
    }

    /**
     * Returns true if the backup DataStore is empty.
     */
    fun isBackupEmpty(datastore: BackupPersistentIds): Boolean {
        return !datastore.hasEntries() || datastore.entryCount() < 1
    }

    /**
     * Copies a non-blank ID found in [fileToBeMigrated] into [datastore] and sets its version to 1.
     *
     * @return the updated [NonBackupPersistentIds].
     */
    fun migrateNonBackupId(
        fileToBeMigrated: File,
        datastore: NonBackupPersistentIds,
    ): NonBackupPersistentIds {
        // Read from legacy file
        val legacyFile = fileToBeMigrated
        return DataStoreHelpers.updateMessage(datastore) { data: NonBackupPersistentIds.Builder ->
            if (legacyFile.exists()) {
                val legacyId = legacyFile.readText()
                if (legacyId.isNotBlank()) {
                    data.putString(legacyId)
                }
            }
            data.setVersion(1)
        }
    }

    /**
     * Copies the ID found in [prefsToBeMigrated] into [datastore] and sets its version to 1.
     *
     * @return the updated [BackupPersistentIds].
     */
    fun migrateBackupId(
        prefsToBeMigrated: KeyFilteredPreferences,
        datastore: BackupPersistentIds,
    ): BackupPersistentIds {
        // Retrieve entries from SharedPreferences
        return DataStoreHelpers.updateMessage(datastore) { data: BackupPersistentIds.Builder ->
            val legacyId = prefsToBeMigrated.getString(
                StringDecoder.decode(989, ""),
                null,
            )
            if (null != legacyId) {
                data.putString(legacyId)
            }
            data.setVersion(1)
        }
    }
}
