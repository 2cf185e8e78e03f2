package app.brimedex

import ads.identity.CustomIdSource
import android.content.Context
import app.clock.ExternalIdManager
import app.clock.InternalIdManager
import app.idmanager.CustomIdManager
import app.proto.AnalyticsLogger
import com.dormevan.concierge.domain.entities.Id
import errors.ExternalIdError
import functional.Either
import id.manager.ConciergeWarmupManagerImpl
import id.manager.IdManager
import install.Analytics

/** The app's identifiers: the internal and external ids of the user and device, and custom ones. */
interface Concierge {
    /** The stored external id of [idType]; null until it has been fetched once. */
    suspend fun getExternalId(idType: Id.Predefined.External.IdType): Either<ExternalIdError, Id.Predefined.External?>

    suspend fun getInternalId(idType: Id.Predefined.Internal.IdType): Either<ExternalIdError, Id.Predefined.Internal>

    /** The custom id called [name] of the registered sources. */
    suspend fun getCustomId(name: String): Either<ExternalIdError, Id.CustomId>

    suspend fun getAllIds(): Set<Id>

    /** Forgets the stored internal and external ids, so new ones are made. */
    suspend fun resetUserIds(): Either<ExternalIdError, Unit>

    /** Registers a source of custom ids. */
    fun setProvider(provider: CustomIdSource)

    companion object {
        /**
         * Builds the app's ids and starts getting every id ready in the background; how that goes
         * is logged to [logger]. Call once per process: each id store has one owner.
         */
        fun create(context: Context, logger: AnalyticsLogger): Concierge {
            val internal = InternalIdManager.create(context)
            val external = ExternalIdManager.create(context)
            ConciergeWarmupManagerImpl(internal, external, logger).warmUp()
            return IdManager(internal, external, CustomIdManager())
        }

        /** As [create]; the ids' items (new test ids, the list of ids) join the debug [menu] when there is one. */
        fun create(context: Context, menu: Analytics?, logger: AnalyticsLogger): Concierge =
            BrimeDexInitializer(context, logger, menu).invoke()
    }
}
