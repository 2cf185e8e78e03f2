/*
 * Runs one prepared OkHttp request through the executor's client, with Firebase Performance
 * monitoring around it, and turns the outcome into an Either. A missing body or an IOException
 * becomes IoError, a non-2xx status becomes HttpError carrying the error serializer's parse (or
 * null), and a 2xx body is parsed by the success serializer or fails as ParseError.
 */
package app.headers

import app.serialization.JsonSerializer
import com.dormevan.networking.NetworkError
import com.dormevan.oracle.models.OracleResponse
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.squareup.moshi.JsonDataException
import functional.Either
import functional.valueOrNull
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import cipher.StringCipher
import java.io.IOException

internal class ExecuteCall<R, E>(
    private val executor: OracleCallExecutor,
    private val request: Request,
    private val successSerializer: JsonSerializer<R>,
    private val errorSerializer: JsonSerializer<E>,
) {
    suspend fun runCall(scope: CoroutineScope): Either<NetworkError<E>, R> {
        return try {
            FirebasePerfOkHttpClient.execute(executor.client.newCall(request)).use { rawResponse ->
                val body = rawResponse.body
                // The body is read into a string only once, and that same text feeds both parsers.
                val rawBody = body?.string()

                if (body == null || rawBody == null) {
                    return Either.Left(NetworkError.IoError(IOException(StringCipher.decode("", 15))))
                }

                if (!rawResponse.isSuccessful) {
                    return Either.Left(
                        NetworkError.HttpError(rawResponse.code, errorSerializer.fromJson(rawBody).valueOrNull())
                    )
                }

                // A parsed OracleResponse keeps this exact text in rawBody for later storage.
                when (val parsed = successSerializer.fromJson(rawBody)) {
                    is Either.Left -> Either.Left(NetworkError.ParseError(JsonDataException(parsed.value)))
                    is Either.Right -> parsed.also {
                        (it.value as? OracleResponse)?.rawBody = rawBody
                    }
                }
            }
        } catch (e: IOException) {
            // IOException covers failures both when executing the call and when reading the body.
            Either.Left(NetworkError.IoError(e))
        }
    }
}
