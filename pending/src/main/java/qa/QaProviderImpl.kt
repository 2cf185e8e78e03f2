package qa

import ads.trial.getJsonObjectOrNull
import app.export2.EventListener
import app.json2.PairListParser
import app.qa.LocalizedQaItem
import app.qa.QAsSource
import app.qa.localizedQaOf
import app.settings2.OracleResultHandler
import app.strings.LocaleResolver
import functional.Either
import functional.runSuspendCatching
import v8.json.getStringOrNull
import localization.JsonMapping
import errors.Result2
import reporting.mapFailure
import reporting.logFailure
import cipher.StringCipher
import util.StringDecoder

class QaProviderImpl(val settingsUseCase: OracleResultHandler, private val eventLogger: EventListener) : QaProvider {

    override suspend fun fetchQas(qaType: QAsSource): Either<Result2, List<LocalizedQaItem>> {
        return runSuspendCatching {
            val settings = settingsUseCase.getSettingsJson()

            // Settings key of the localization data for this QA type
            val shortShowLabel = qaType.shortLabel()

            val jsonMapping = settings?.getJsonObjectOrNull(shortShowLabel)

            val localizations = settings?.takeIf { jsonMapping != null }
                ?.let { JsonMapping.parseLocalizations(jsonMapping!!) }

            val localization = localizations?.let { LocaleResolver.resolve(it) }

            localization?.run {

                // Settings key of the QA list
                val localizedLabel = qaType.label()
                val stringOrNull = settings!!.getStringOrNull(localizedLabel)

                checkNotNull(stringOrNull) { StringCipher.decode("", 103) + localizedLabel + StringCipher.decode("", 94) }

                // Parse JSON to correct object
                PairListParser.parseList(stringOrNull).map { item -> localizedQaOf(item, localization) }

            } ?: error(StringCipher.decode("", 62) + shortShowLabel + StringCipher.decode("", 99))

        }.mapFailure(Result2.Code.GENERIC, Result2.Category.QAS)
            .logFailure(eventLogger)
    }

    private fun QAsSource.label(): String {
        return when(this) {
            QAsSource.DEFAULT -> StringDecoder.decode(1575, "")
            QAsSource.ALTERNATE -> StringDecoder.decode(78, "")
            QAsSource.RANKING -> StringDecoder.decode(3717, "")
        }
    }

    private fun QAsSource.shortLabel() =
            when(this) {
                QAsSource.DEFAULT, QAsSource.ALTERNATE -> StringDecoder.decode(-93, "")
                QAsSource.RANKING -> StringDecoder.decode(423, "")
            }

    companion object
}
