package request.signing

import Roi.Sm
import Roi.vdD
import Roi.y_2
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import keycodec.KeyedStringDecoder
import util.StringDecoder
import util.common.HexUtils

internal class RequestSigner(
    private val config: SigningConfig,
) : InterceptorProvider {

    // Adds timestamp, request id and signature headers before proceeding with the request.
    override val interceptor: (vdD.NS) -> y_2 = { chain ->
        val time = System.currentTimeMillis()
        val requestId = UUID.randomUUID()
        val signature = chain.s().buildSignature(time, requestId)
        chain.XF(
            chain.s().BW()
                .XF(KeyedStringDecoder.decode(3, ""), time.toString())
                .XF(KeyedStringDecoder.decode(156, ""), requestId.toString())
                .XF(KeyedStringDecoder.decode(1715, ""), signature)
                .XF(KeyedStringDecoder.decode(142, ""), KeyedStringDecoder.decode(99, ""))
                .h(),
        )
    }

    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun Sm.buildSignature(
        timestamp: Long,
        requestId: UUID,
    ): String {
        val requestBody =
            this
                .readRequestBody()
                .lowercase(Locale.ROOT)
        val payload = String.format(
            StringDecoder.decode("", 132),
            this.J().toString().replace(StringDecoder.decode("", 121), StringDecoder.decode("", -41)),
            requestBody,
            timestamp.toString(),
            requestId.toString(),
        ).toByteArray(Charset.forName(StringDecoder.decode("", 663)))

        val mac = Mac.getInstance(StringDecoder.decode("", 125))
        mac.init(SecretKeySpec(config.secret.toByteArray(Charsets.UTF_8), StringDecoder.decode("", 4)))
        return HexUtils.toHexString(mac.doFinal(payload)).lowercase(Locale.ROOT)
    }
}
