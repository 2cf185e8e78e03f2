package app.oracle

import com.dormevan.oracle.models.OracleResponse
import com.squareup.moshi.JsonReader
import functional.Either
import kotlinx.coroutines.flow.first
import okio.Buffer

/**
 * Reads the raw JSON of one top-level field of the object in [OracleResponse.rawBody].
 *
 * @return A left value when the body is missing, when it cannot be parsed or when the
 * field is absent; otherwise a right value holding the field's raw JSON text.
 */
fun OracleResponse.extractBodyField(): Either<Throwable, String> {

    val x: OracleResponse = this

    val xhRawBody: String = x.rawBody
        ?: return Either.Left(Throwable(util.StringDecoder.h(117, "")))

    val jsonBodyExtractor: () -> String = fun (): String {

        val bufferedSource = Buffer().writeUtf8(xhRawBody)

        val jsonReader = JsonReader.of(bufferedSource)

        jsonReader.use { jsonReader2 ->

            jsonReader2.beginObject()

            while (jsonReader2.hasNext()) {

                val name = jsonReader2.nextName()

                if (name != util.StringDecoder.h("", 2623)) {

                    jsonReader2.skipValue()

                    continue
                }

                val inputStream = jsonReader2.nextSource()

                return inputStream.use { it.readUtf8() }
            }

            throw IllegalArgumentException(util.StringDecoder.h("", 108))
        }
    }

    return functional.runCatching(jsonBodyExtractor)
}

suspend fun <T> SettingsProvider<T>.currentValue(): T? =
    flow.first()
