/*
 * Loads the premade categories from the settings JSON and returns them as localized sections, or a
 * Result2 failure. Items are parsed first. Each category then resolves its item ids against them.
 * One Random seeded from the client id shuffles items and categories when the flag is set. Any
 * thrown error is mapped and logged.
 */
package app.premade.categories

import app.export2.EventListener
import app.content.PremadeSection

import app.features.mapObjects
import localization.LocalizationsDeserializer
import localization.LocalizedStrings
import app.brimedex.Concierge
import app.settings2.OracleResultHandler
import app.strings.LocaleResolver
import com.dormevan.concierge.domain.entities.Id
import reporting.logFailure
import reporting.mapFailure
import functional.Either
import functional.runSuspendCatching
import functional.valueOrNull
import org.json.JSONObject
import errors.Result2
import util.StringDecoder
import java.util.Random

class GetPremadeCategoriesUseCaseImpl(
    private val getAlightSettingsUseCase: OracleResultHandler,
    private val concierge: Concierge,
    private val eventLogger: EventListener
) : GetPremadeCategoriesUseCase {

    override suspend fun loadCategories(): Either<Result2, List<PremadeSection>> =
        runSuspendCatching {
            // Only a null settings JSON falls back to an empty object; with org.json, a missing
            // key makes getJSONObject throw.
            val settings = getAlightSettingsUseCase.getSettingsJson()?.getJSONObject(StringDecoder.decode("", 95)) ?: JSONObject()
            val localizationsJson = getAlightSettingsUseCase.getSettingsJson()?.getJSONObject(StringDecoder.decode("", 4)) ?: JSONObject()
            val localizations = LocalizationsDeserializer.fromJsonObject(localizationsJson)
            // If no localization matches, empty strings are used rather than failing.
            val defaultLocalization = LocaleResolver.findLocalization(localizations) ?: LocalizedStrings.getEmpty()
            // The local concierge holds the id lookup result and shadows the field.
            @Suppress("NAME_SHADOWING")
            val concierge = concierge.getInternalId(Id.Predefined.Internal.IdType.BACKUP_PERSISTENT_ID)
            val clientId = concierge.valueOrNull()
            // Seeded by the client id so the order stays stable for the same user
            val rnd = Random(clientId?.value?.hashCode()?.toLong() ?: 0L)
            // Shuffling is off when the settings object is null.
            val shouldShuffle = getAlightSettingsUseCase()?.xmlImportEnabled ?: false
            // Items must be parsed before categories, because CategoryParser only looks ids up in
            // this list.
            val items = settings.getJSONArray(StringDecoder.decode("", 22)).mapObjects { PremadeItemParser.parseItem(it) }
            // The item shuffles inside each category use rnd before the category shuffle does, so
            // this order of calls fixes the result for a given seed.
            settings.getJSONArray(StringDecoder.decode("", 1677)).mapObjects(
                CategoryParser(
                    shuffleItems = shouldShuffle,
                    random = rnd,
                    strings = defaultLocalization,
                    items = items
                )::parseCategory
            ).let { contents ->
                // The first category keeps its place, the rest are shuffled
                if (shouldShuffle) {
                    val list = contents.subList(1, contents.size)
                    // With four categories, index 0 stays first and the other three are reordered.
                    listOf(contents[0]) + list.shuffled(rnd)
                } else contents
            }
        }
            .mapFailure(code = Result2.Code.GET_PREMADE_CATEGORIES, category = Result2.Category.CONTENT)
            .logFailure(eventLogger)
}
