package app.externalids

import errors.ExternalIdError
import app.safecall.runSuspendOrError
import app.safecall.runSuspendUnitOrError
import app.brimedex.ExternalIds
import app.storage.ExternalIdStorage
import com.dormevan.concierge.domain.entities.Id
import androidx.datastore.core.DataStore
import datastore.firstOrDefault
import datastore.updateProto
import functional.Either

/**
 * Storage in which external ids are stored.
 *
 * @param externalIdsDatastore The datastore instance that will handle the storage of externalId instances
 * type.
 */
internal class DSExternalIdStorage(
    private val externalIdsDatastore: DataStore<ExternalIds>
) : ExternalIdStorage {

    /**
     * If there is an app set id value stored, returns the value. null otherwise.
     */
    private suspend fun getAppSetId(): Either<ExternalIdError, Id.Predefined.External.AppSetId?> {
        return runSuspendOrError(ExternalIdError.ErrorCategory.STORAGE, ExternalIdError.ErrorField.EXTERNAL_ID) {
            val dsValue = externalIdsDatastore.firstOrDefault(ExternalIds.getDefaultInstance())
            if (dsValue.hasAppSetId()) {
                Id.Predefined.External.AppSetId(
                    dsValue.appSetId.value,
                    dsValue.appSetId.expirationTimestamp,
                    dsValue.appSetId.scope
                )
            } else {
                null
            }
        }
    }

    /**
     * Clears the stored app set id value
     */
    private suspend fun clearAppSetId(): Either<ExternalIdError, Unit> {
        return runSuspendUnitOrError(ExternalIdError.ErrorCategory.STORAGE, ExternalIdError.ErrorField.EXTERNAL_ID) {
            externalIdsDatastore.updateProto(ClearAppSetIdEditor)
        }
    }

    /**
     * Stores the given app set id value
     */
    private suspend fun setAppSetId(g: Id.Predefined.External.AppSetId): Either<ExternalIdError, Unit> {
        return runSuspendUnitOrError(ExternalIdError.ErrorCategory.STORAGE, ExternalIdError.ErrorField.EXTERNAL_ID) {
            externalIdsDatastore.updateProto(SetAppSetIdEditor(g))
        }
    }

    /**
     * Clears the stored AAID value
     */
    private suspend fun clearAAID(): Either<ExternalIdError, Unit> {
        return runSuspendUnitOrError(ExternalIdError.ErrorCategory.STORAGE, ExternalIdError.ErrorField.EXTERNAL_ID) {
            externalIdsDatastore.updateProto(ClearAAIDEditor)
        }
    }

    /**
     * Stores the given AAID value
     */
    private suspend fun setAAID(g: Id.Predefined.External.AAID): Either<ExternalIdError, Unit> {
        return runSuspendUnitOrError(ExternalIdError.ErrorCategory.STORAGE, ExternalIdError.ErrorField.EXTERNAL_ID) {
            externalIdsDatastore.updateProto(SetAAIDEditor(g))
        }
    }

    /**
     * If there is an AAID value stored, returns the value. null otherwise.
     */
    private suspend fun getAAID(): Either<ExternalIdError, Id.Predefined.External.AAID?> {
        return runSuspendOrError(ExternalIdError.ErrorCategory.STORAGE, ExternalIdError.ErrorField.EXTERNAL_ID) {
            val dsValue = externalIdsDatastore.firstOrDefault(ExternalIds.getDefaultInstance())
            if (dsValue.hasAaid()) {
                Id.Predefined.External.AAID(
                    dsValue.aaid.value,
                    dsValue.aaid.expirationTimestamp
                )
            } else {
                null
            }
        }
    }

    override suspend fun getExternalId(idType: Id.Predefined.External.IdType): Either<ExternalIdError, Id.Predefined.External?> = when (idType) {
        Id.Predefined.External.IdType.AAID -> getAAID()
        Id.Predefined.External.IdType.APP_SET_ID -> getAppSetId()
    }
    override suspend fun setExternalId(id: Id.Predefined.External): Either<ExternalIdError, Unit> = when (id) {
        is Id.Predefined.External.AAID -> setAAID(id)
        is Id.Predefined.External.AppSetId -> setAppSetId(id)
    }

    /**
     * Clears the stored external id value for the given [idType]
     *
     * @param idType The type of external identifier to be cleared.
     */
    override suspend fun clearExternalId(idType: Id.Predefined.External.IdType): Either<ExternalIdError, Unit> = when (idType) {
        Id.Predefined.External.IdType.AAID -> clearAAID()
        Id.Predefined.External.IdType.APP_SET_ID -> clearAppSetId()
    }
}
