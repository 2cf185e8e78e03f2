package app.externalids

import errors.ExternalIdError
import app.safecall.runSuspendOrError
import app.safecall.runSuspendUnitOrError
import app.brimedex.BillingResult
import app.storage.EncodedSample
import com.dormevan.concierge.domain.entities.Id
import androidx.datastore.core.DataStore
import datastore.firstOrDefault
import datastore.updateProto

/**
 * Storage in which external ids are stored.
 *
 * @param externalIdsDatastore The datastore instance that will handle the storage of externalId instances
 * type.
 */
internal class DSExternalIdStorage(
    private val externalIdsDatastore: DataStore<BillingResult>
) : EncodedSample {

    /**
     * If there is an app set id value stored, returns the value. null otherwise.
     */
    private suspend fun getAppSetId(): functional.NS<ExternalIdError, Id.Predefined.External.AppSetId?> {
        return runSuspendOrError(ExternalIdError.ErrorCategory.STORAGE, ExternalIdError.ErrorField.EXTERNAL_ID) {
            val dsValue = DataStoreHelpers.firstOrDefault(externalIdsDatastore, BillingResult.getDefaultInstance())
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
    private suspend fun clearAppSetId(): functional.NS<ExternalIdError, Unit> {
        return runSuspendUnitOrError(ExternalIdError.ErrorCategory.STORAGE, ExternalIdError.ErrorField.EXTERNAL_ID) {
            DataStoreHelpers.updateData(externalIdsDatastore, ClearAppSetIdEditor)
        }
    }

    /**
     * Stores the given app set id value
     */
    private suspend fun setAppSetId(g: Id.Predefined.External.AppSetId): functional.NS<ExternalIdError, Unit> {
        return runSuspendUnitOrError(ExternalIdError.ErrorCategory.STORAGE, ExternalIdError.ErrorField.EXTERNAL_ID) {
            DataStoreHelpers.updateData(externalIdsDatastore, SetAppSetIdEditor(g))
        }
    }

    /**
     * Clears the stored AAID value
     */
    private suspend fun clearAAID(): functional.NS<ExternalIdError, Unit> {
        return runSuspendUnitOrError(ExternalIdError.ErrorCategory.STORAGE, ExternalIdError.ErrorField.EXTERNAL_ID) {
            DataStoreHelpers.updateData(externalIdsDatastore, ClearAAIDEditor)
        }
    }

    /**
     * Stores the given AAID value
     */
    private suspend fun setAAID(g: Id.Predefined.External.AAID): functional.NS<ExternalIdError, Unit> {
        return runSuspendUnitOrError(ExternalIdError.ErrorCategory.STORAGE, ExternalIdError.ErrorField.EXTERNAL_ID) {
            DataStoreHelpers.updateData(externalIdsDatastore, SetAAIDEditor(g))
        }
    }

    /**
     * If there is an AAID value stored, returns the value. null otherwise.
     */
    private suspend fun getAAID(): functional.NS<ExternalIdError, Id.Predefined.External.AAID?> {
        return runSuspendOrError(ExternalIdError.ErrorCategory.STORAGE, ExternalIdError.ErrorField.EXTERNAL_ID) {
            val dsValue = DataStoreHelpers.firstOrDefault(externalIdsDatastore, BillingResult.getDefaultInstance())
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

    override suspend fun getExternalId(idType: Id.Predefined.External.Type): functional.NS<ExternalIdError, Id.Predefined.External?> = when (idType) {
        Id.Predefined.External.Type.AAID -> getAAID()
        Id.Predefined.External.Type.AppSetId -> getAppSetId()
    }
    override suspend fun setExternalId(id: Id.Predefined.External): functional.NS<ExternalIdError, Unit> = when (id) {
        is Id.Predefined.External.AAID -> setAAID(id)
        is Id.Predefined.External.AppSetId -> setAppSetId(id)
    }

    /**
     * Clears the stored external id value for the given [idType]
     *
     * @param idType The type of external identifier to be cleared.
     */
    override suspend fun clearExternalId(idType: Id.Predefined.External.Type): functional.NS<ExternalIdError, Unit> = when (idType) {
        Id.Predefined.External.Type.AAID -> clearAAID()
        Id.Predefined.External.Type.AppSetId -> clearAppSetId()
    }
}
