package com.dormevan.concierge.domain.entities

/**
 * An identifier of the user or the device: the predefined ones the app computes itself (internal)
 * or takes from Google Play services (external), and custom ones handed in by other parts of the app.
 * Each has a [name] (stable across runs, used as a key where ids are listed) and a [value].
 */
sealed class Id {
    abstract val name: String
    abstract val value: String

    /** An id supplied by a [ads.identity.CustomIdSource] under a name of its choosing. */
    data class CustomId(override val name: String, override val value: String) : Id() {
        companion object {
            fun create(name: String, value: String): CustomId = CustomId(name, value)
        }
    }

    sealed class Predefined : Id() {

        sealed class Internal : Predefined() {
            abstract val idType: IdType
            override val name: String get() = idType.key

            /** The internal ids, each with the key it is known by. */
            enum class IdType(val key: String) {
                ANDROID_ID("android_id"),
                BACKUP_PERSISTENT_ID("backup_persistent_id"),
                NON_BACKUP_PERSISTENT_ID("non_backup_persistent_id"),
            }

            /** The device's SSAID; computed each time, never stored. */
            data class AndroidId(override val value: String) : Internal() {
                override val idType: IdType get() = IdType.ANDROID_ID
            }

            /** An id kept in storage that goes into the device's backups, so it survives a reinstall. */
            data class BackupPersistentId(
                override val value: String,
                val creationType: CreationType,
            ) : Internal() {
                override val idType: IdType get() = IdType.BACKUP_PERSISTENT_ID
            }

            /** An id kept in storage left out of backups, so a reinstall gets a new one. */
            data class NonBackupPersistentId(
                override val value: String,
                val creationType: CreationType,
            ) : Internal() {
                override val idType: IdType get() = IdType.NON_BACKUP_PERSISTENT_ID
            }
        }

        sealed class External : Predefined() {
            abstract val idType: IdType

            /** Time (ms since the epoch) after which the value is fetched again. */
            abstract val expirationTimestamp: Long
            override val name: String get() = idType.key

            /** The external ids, each with the key it is known by. */
            enum class IdType(val key: String) {
                AAID("aaid"),
                APP_SET_ID("app_set_id"),
            }

            /** The advertising id. */
            data class AAID(
                override val value: String,
                override val expirationTimestamp: Long,
            ) : External() {
                override val idType: IdType get() = IdType.AAID
            }

            /** The app set id, with its scope (app or developer). */
            data class AppSetId(
                override val value: String,
                override val expirationTimestamp: Long,
                val scope: Int,
            ) : External() {
                override val idType: IdType get() = IdType.APP_SET_ID
            }
        }
    }
}
