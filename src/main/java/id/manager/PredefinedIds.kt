/*
 * Loads every internal and external predefined id type once, when the file is first used, and maps
 * each internal id type to the Persistence it is stored with.
 */
package id.manager

import com.dormevan.concierge.domain.entities.Id
import com.dormevan.concierge.domain.entities.Id.Predefined.Internal.IdType
import model.Persistence

private val internalIds: List<IdType> = IdType.values().toList()
private val externalIds: List<Id.Predefined.External.IdType> = Id.Predefined.External.IdType.values().toList()

internal fun getInternalIds(): List<IdType> = internalIds
internal fun getExternalIds(): List<Id.Predefined.External.IdType> = externalIds

/**
 * Returns true for the backup and non-backup persistent ids, and false for ANDROID_ID, which maps
 * to NONE.
 */
internal fun isPersisted(idType: IdType): Boolean = getPersistence(idType) != Persistence.NONE

/**
 * The when has no else branch, so any new IdType constant stops compilation until it gets a
 * Persistence here.
 */
internal fun getPersistence(idType: IdType): Persistence = when (idType) {
    IdType.BACKUP_PERSISTENT_ID -> Persistence.BACKUP
    IdType.NON_BACKUP_PERSISTENT_ID -> Persistence.NON_BACKUP
    IdType.ANDROID_ID -> Persistence.NONE
}
