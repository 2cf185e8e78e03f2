/*
 * Signs each outgoing OkHttp request with a time, a random id and a signature header. The
 * interceptor takes the current time and a fresh UUID and passes them to buildSignature. It then
 * adds the time, the id, the signature and one fixed header to a rebuilt request before
 * proceeding. buildSignature formats the URL (with one substring replaced), the hex body, the
 * timestamp and the id into a payload, then computes a Mac over it keyed by the config secret.
 */
package request.signing

import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import keycodec.KeyedStringDecoder
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import util.StringDecoder
import util.common.HexUtils

internal class RequestSigner(
    private val config: SigningConfig,
) : InterceptorProvider {

    // Adds timestamp, request id and signature headers before proceeding with the request.
    override val interceptor: (Interceptor.Chain) -> Response = { chain ->
        val time = System.currentTimeMillis()
        val requestId = UUID.randomUUID()
        val signature = chain.request().buildSignature(time, requestId)
        chain.proceed(
            chain.request().newBuilder()
                .addHeader(KeyedStringDecoder.decode(3, ""), time.toString())
                .addHeader(KeyedStringDecoder.decode(156, ""), requestId.toString())
                .addHeader(KeyedStringDecoder.decode(1715, ""), signature)
                .addHeader(KeyedStringDecoder.decode(142, ""), KeyedStringDecoder.decode(99, ""))
                .build(),
        )
    }

    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun Request.buildSignature(
        timestamp: Long,
        requestId: UUID,
    ): String {
        // Lowercasing makes the hex body independent of the case HexUtils produces; a missing body
        // or a failed write gives an empty string here.
        val requestBody =
            this
                .readRequestBody()
                .lowercase(Locale.ROOT)
        val payload = String.format(
            StringDecoder.decode("", 132),
            this.url.toString().replace(StringDecoder.decode("", 121), StringDecoder.decode("", -41)),
            requestBody,
            timestamp.toString(),
            requestId.toString(),
        ).toByteArray(Charset.forName(StringDecoder.decode("", 663)))

        val mac = Mac.getInstance(StringDecoder.decode("", 125))
        // A new Mac is created and keyed on every call, so concurrent requests share no Mac state.
        mac.init(SecretKeySpec(config.secret.toByteArray(Charsets.UTF_8), StringDecoder.decode("", 4)))
        return HexUtils.toHexString(mac.doFinal(payload)).lowercase(Locale.ROOT)
    }
}
