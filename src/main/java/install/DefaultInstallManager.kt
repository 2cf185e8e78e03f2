/*
 * Decides whether the app was installed or updated since the last run, and keeps the facts for
 * that decision in a KeyValueStorage backed by SharedPreferences. fetchInstallEvent reads the
 * stored version name and version code and gets the two persistent ids from Concierge. It builds
 * an InstallEventData from their creation types and the versions, and only then overwrites the
 * stored versions. loadInstallResult turns the stored first-install time, update time and old-user
 * flag into an InstallInfo, fills gaps from the clock and config, and memoizes it. readValue and
 * writeValue lock on the storage object and keep its in-memory map and the preferences in step.
 */
package install

import resources.strings.EncodedStrings
import android.content.Context
import app.install.InstallInfo
import app.util.DeviceHelper
import com.dormevan.concierge.domain.entities.CreationType
import com.dormevan.concierge.domain.entities.Id
import com.dormevan.install.InstallEventData
import com.dormevan.install.`InstallManagerImpl$Exception`
import app.brimedex.Concierge
import functional.valueOrNull
import app.serialization.MoshiHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.KeyValueStorage
import java.io.IOException
import java.util.Date

class DefaultInstallManager(
    private val context: Context,
    private val concierge: Concierge,
    private val config: InstallManager.InstallConfig,
) : InstallManager {
    companion object {
        /**
         * Holds the version name that fetchInstallEvent writes on every call.
         */
        private val versionKey = KeyValueStorage.Key<String>(
            util.StringDecoder.h(-10, util.StringDecoder.seed().let { i -> if (i * 4 % i == 0) EncodedStrings.VERSION_KEY else util.StringDecoder.h(14, "") })
        )
        /**
         * Holds the version code as text; on the next run it is read back as oldBundleVersion.
         */
        private val deviceIdKey = KeyValueStorage.Key<String>(
            util.StringDecoder.h(689, util.StringDecoder.seed().let { i -> if (i * 5 % i == 0) "" else util.StringDecoder.h("", 19) })
        )
        /**
         * First install time in epoch milliseconds, written only while the key is absent.
         */
        private val installTimeKey = KeyValueStorage.Key<Long>(
            util.StringDecoder.h(4, util.StringDecoder.seed().let { i -> if (i * 4 % i != 0) util.StringDecoder.h(120, "") else "" })
        )
        /**
         * Update time in epoch milliseconds, written only when an install event was produced.
         */
        private val updateTimeKey = KeyValueStorage.Key<Long>(
            util.StringDecoder.h(6, util.StringDecoder.seed().let { i -> if (i * 4 % i != 0) util.StringDecoder.h(4, "") else "" })
        )
        /**
         * Old-user flag, written only while the key is absent.
         */
        private val oldUserKey = KeyValueStorage.Key<Boolean>(
            util.StringDecoder.h(-63, util.StringDecoder.seed().let { i -> if (i * 3 % i != 0) util.StringDecoder.h("", 9) else "" })
        )
    }

    /**
     * Set by the first loadInstallResult call and returned from then on, so later storage writes,
     * such as the update time, do not change what this instance reports.
     */
    private var cachedResult: InstallInfo? = null

    /**
     * Unencrypted storage in which Moshi serializes any value that is not a Boolean, Int, Long,
     * Float or String.
     */
    private val cache: KeyValueStorage =
        KeyValueStorage(
            util.StringDecoder.h(10, util.StringDecoder.seed().let { i -> if (i * 3 % i != 0) util.StringDecoder.h(63, "") else "" }),
            context,
            encrypted = false,
            moshi = MoshiHolder.moshi
        )

    /**
     * Runs on the IO dispatcher. Returns null when either persistent id is unavailable, when both
     * ids were read from file and the version name is unchanged, or when building the event
     * throws.
     */
    override suspend fun fetchInstallEvent(): InstallEventData? = withContext(Dispatchers.IO) {
        // Both old versions must be read before the writes further down overwrite them; on a first
        // run they are null because the keys are absent.
        val oldAppVersion = readValue(versionKey)
        val oldBundleVersion = readValue(deviceIdKey)
        val backupPersistentId =
            concierge.getInternalId(Id.Predefined.Internal.IdType.BACKUP_PERSISTENT_ID).valueOrNull() as? Id.Predefined.Internal.BackupPersistentId
        val nonBackupPersistentId =
            concierge.getInternalId(Id.Predefined.Internal.IdType.NON_BACKUP_PERSISTENT_ID).valueOrNull() as? Id.Predefined.Internal.NonBackupPersistentId
        // Loaded before any write, so on a first run both dates are the current time and the
        // old-user flag comes from config.
        val installInfo = loadInstallResult()
        val installEvent = createInstallEvent(
            backupPersistentId = backupPersistentId,
            nonBackupPersistentId = nonBackupPersistentId,
            isOldUser = installInfo.isOldUser,
            currentAppVersion = DeviceHelper.getVersionName(context),
            oldAppVersion = oldAppVersion,
            oldBundleVersion = oldBundleVersion
        )
        // These two keys are written only once, so later runs keep the first recorded values.
        if (!cache.contains(installTimeKey))
            writeValue(installTimeKey, installInfo.firstInstallDate.time)
        if (!cache.contains(oldUserKey))
            writeValue(oldUserKey, installInfo.isOldUser)
        writeValue(versionKey, DeviceHelper.getVersionName(context))
        writeValue(deviceIdKey, DeviceHelper.getVersionCode(context).toString())
        // The stored update time is the lastInstallDate already held in installInfo.
        if (installEvent != null)
            writeValue(updateTimeKey, installInfo.lastInstallDate.time)
        return@withContext installEvent
    }

    override suspend fun loadInstallResult(): InstallInfo {
        // Fast path that returns without switching dispatchers.
        this.cachedResult?.let {
            return it
        }

        return withContext(Dispatchers.IO) {
            // Each missing key falls back on its own: an absent time becomes the current moment,
            // and an absent flag comes from config.isOldUser().
            val installInfo = InstallInfo(
                firstInstallDate = readValue(installTimeKey)?.let { Date(it) } ?: Date(),
                lastInstallDate = readValue(updateTimeKey)?.let { Date(it) } ?: Date(),
                isOldUser = readValue(oldUserKey) ?: config.isOldUser()
            )
            setCachedResult(installInfo)
            return@withContext installInfo
        }
    }

    // Reads a stored value: the in-memory copy first, then the preferences (JSON for non-primitive types).
    private inline fun <reified T : Any> readValue(key: KeyValueStorage.Key<T>): T? =
        synchronized(cache) {
            // Absent keys return null, so the type defaults below are used only for keys that are
            // stored.
            if (!cache.contains(key)) {
                return@synchronized null
            }
            if (cache.cacheInMemory) {
                // A missing memory entry, or one of another type, falls through to the
                // preferences.
                val cached = cache.getCache().get(key) as? T
                if (cached != null) {
                    return@synchronized cached
                }
            }
            val name = key.name
            // T is reified, so the branch follows the requested type; for example, installTimeKey
            // is a Long key and is read with getLong.
            val value: T? = when (T::class) {
                Boolean::class -> cache.getSharedPreferences().getBoolean(name, false) as T
                Int::class -> cache.getSharedPreferences().getInt(name, 0) as T
                Long::class -> cache.getSharedPreferences().getLong(name, 0L) as T
                Float::class -> cache.getSharedPreferences().getFloat(name, 0.0f) as T
                String::class -> cache.getSharedPreferences().getString(name, "") as T
                else -> try {
                    // Other types are stored as JSON strings; a parse failure reported as
                    // IOException yields null.
                    cache.getSharedPreferences().getString(name, "")?.let {
                        cache.moshi.adapter(T::class.java).fromJson(it)
                    }
                } catch (e: IOException) {
                    null
                }
            }
            // A successful read is copied into memory, so the next read skips the preferences.
            if (cache.cacheInMemory && value != null) {
                cache.getCache().put(key, value)
            }
            value
        }

    // Stores a value in memory and in the preferences, then notifies the storage of the change.
    private inline fun <reified T : Any> writeValue(key: KeyValueStorage.Key<T>, value: T) {
        synchronized(cache) {
            if (cache.cacheInMemory) {
                cache.getCache().put(key, value)
            }
            val name = key.name
            val editor = cache.getSharedPreferences().edit()
            // The runtime type picks the editor method, matching the branches in readValue so that
            // a value reads back as the same type.
            when (value) {
                is Boolean -> editor.putBoolean(name, value)
                is Int -> editor.putInt(name, value)
                is Long -> editor.putLong(name, value)
                is Float -> editor.putFloat(name, value)
                is String -> editor.putString(name, value)
                else -> editor.putString(name, cache.moshi.adapter(T::class.java).toJson(value))
            }
            // apply() updates the preferences in memory at once and writes to disk in the
            // background, so the caller does not block on disk I/O.
            editor.apply()
            cache.put(key, value)
        }
    }

    private fun buildInstallEvent(
        backupPersistentId: Id.Predefined.Internal.BackupPersistentId?,
        nonBackupPersistentId: Id.Predefined.Internal.NonBackupPersistentId?,
        isOldUser: Boolean,
        currentAppVersion: String,
        oldAppVersion: String?,
        oldBundleVersion: String?
    ): InstallEventData? {
        // Both ids are required; if either lookup failed or returned another id type, no event is
        // reported.
        if (backupPersistentId != null && nonBackupPersistentId != null) {
            return try {
                // Both ids read from existing files plus an unchanged version name means nothing
                // new happened. Example: stored "2.0" and current "2.0" gives null, while a first
                // run with no stored version gives an event even if both ids came from files.
                if (backupPersistentId.creationType == CreationType.READ_FROM_FILE &&
                    nonBackupPersistentId.creationType == CreationType.READ_FROM_FILE &&
                    oldAppVersion == currentAppVersion
                ) {
                    null
                } else {
                    // Any other case, such as a newly created id or a version change, yields an
                    // event that carries both creation types and both old values.
                    InstallEventData(
                        isOldUser,
                        backupPersistentId.creationType,
                        nonBackupPersistentId.creationType,
                        currentAppVersion,
                        oldAppVersion,
                        oldBundleVersion
                    )
                }
            } catch (e: `InstallManagerImpl$Exception`) {
                null
            }
        }
        return null
    }

    private fun setCachedResult(installInfo: InstallInfo) {
        try {
            this.cachedResult = installInfo
        } catch (e: `InstallManagerImpl$Exception`) {
        }
    }

    /**
     * Wraps buildInstallEvent and turns its exception type into null, so fetchInstallEvent still
     * goes on to store the current versions.
     */
    private fun createInstallEvent(
        backupPersistentId: Id.Predefined.Internal.BackupPersistentId?,
        nonBackupPersistentId: Id.Predefined.Internal.NonBackupPersistentId?,
        isOldUser: Boolean,
        currentAppVersion: String,
        oldAppVersion: String?,
        oldBundleVersion: String?
    ): InstallEventData? {
        return try {
            buildInstallEvent(
                backupPersistentId,
                nonBackupPersistentId,
                isOldUser,
                currentAppVersion,
                oldAppVersion,
                oldBundleVersion
            )
        } catch (e: `InstallManagerImpl$Exception`) {
            null
        }
    }
}
