/*
 * Builds each open helper by passing the configuration's context, name, callback,
 * no-backup-directory flag and data-loss-on-recovery flag into ConfigValues.
 */
package app.config2

import androidx.sqlite.db.SupportSQLiteOpenHelper

class ConfigFactory : SupportSQLiteOpenHelper.Factory {

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper = ConfigValues(
        configuration.context,
        configuration.name,
        configuration.callback,
        configuration.useNoBackupDirectory,
        configuration.allowDataLossOnRecovery
    )
}
