/*
 * Lets the user email support with an encrypted diagnostics block appended to their message.
 * sendEmail builds the email intent and calls requestSupportTicket to get the block.
 * requestSupportTicket gathers app, device and user details, wraps them with the caller's custom
 * data, and encrypts the JSON with a fresh AES key and IV. The AES key is then encrypted with an
 * RSA public key taken from the cached AppSettings response, and the resulting envelope is
 * returned as Base64 text.
 */
package app.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import crypto.AesCipher
import crypto.RsaCipher
import events.DebugEvent
import app.encoding.encodeToBase64
import app.encoding.toBase64
import app.encoding.toBytes
import app.logging.prefix.withPrefixCategory
import app.oracle.AppSettings
import app.oracle.fetchNotNullCachedResponse
import app.proto.AnalyticsLogger
import app.proto.emit
import app.brimedex.Concierge
import app.serialization2.PrimitiveMap
import app.util.DeviceHelper
import app.util.TextSource
import com.dormevan.concierge.domain.entities.Id
import com.squareup.moshi.Moshi
import functional.valueOrNull
import java.nio.charset.Charset
import java.security.SecureRandom
import java.util.Locale
import util.StringDecoder
import util.RandomUtils

/**
 * Opens a chooser for a message to the given addresses, with an encrypted
 * diagnostics block appended to the body. If that block can't be built,
 * the message is sent without it.
 */
class CustomerSupportEmailer(
    private val config: FeedbackSender.Config,
    private val context: Context,
    private val concierge: Concierge,
    private val oracleResponseStore: AppSettings,
    private val moshi: Moshi,
    private val activeSubscriptionIdsProvider: suspend () -> List<String>,
    private val deviceInfoProvider: TextSource,
    spiderSense: AnalyticsLogger,
) : FeedbackSender {

    /**
     * Only the catch block in requestSupportTicket uses this reporter, to log why the diagnostics
     * block could not be built.
     */
    private val errorReporter = spiderSense.withPrefixCategory(StringDecoder.decode("", 2655))

    /**
     * The context argument, not the constructor's, starts the chooser, while the constructor's
     * context supplies version details. The body is the message, a separator, the diagnostics
     * block or nothing, and a closing string.
     */
    override suspend fun sendEmail(
        context: Context,
        emails: List<String>,
        ccEmails: List<String>,
        message: String,
        subject: String,
        customData: Map<String, Any?>,
    ) {
        val emailIntent = Intent(RandomUtils.xorChars(133, "")).apply {
            data = Uri.parse(RandomUtils.xorChars(48, ""))
            putExtra(RandomUtils.xorChars(4, ""), emails.toTypedArray())
            putExtra(RandomUtils.xorChars(129, ""), ccEmails.toTypedArray())
            putExtra(RandomUtils.xorChars(-35, ""), subject)
            putExtra(
                RandomUtils.xorChars(3, ""),
                StringBuilder().apply {
                    append(message)
                    append(RandomUtils.xorChars(-80, ""))
                    // A null result from requestSupportTicket becomes an empty string, so the
                    // email still goes out with both separators around nothing.
                    append(requestSupportTicket(customData) ?: "")
                    append(RandomUtils.xorChars(38, ""))
                }.toString(),
            )
        }

        // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when the passed context is not an
        // Activity. A null title gives the chooser its default heading.
        context.startActivity(
            Intent.createChooser(emailIntent, null)
                .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK },
        )
    }

    private suspend fun requestSupportTicket(
        customData: Map<String, Any?>,
    ): String? {
        // Any Throwable thrown while collecting, encrypting or serializing is caught here. The
        // function then reports it and returns null instead of failing the send.
        return try {
            val appIdentifier = config.appIdentifier()
            val versionName = DeviceHelper.getVersionName(context)
            val versionCode = DeviceHelper.getVersionCode(context)
            val sdkVersion = DeviceHelper.sdkVersion
            val deviceCountry = Locale.getDefault().country
            val deviceLanguage = Locale.getDefault().language
            val activeSubscriptionIds = activeSubscriptionIdsProvider()
            // Null when the ID lookup yields no value, so the user section can carry a null entry.
            val internalId = concierge.getInternalId(Id.Predefined.Internal.IdType.NON_BACKUP_PERSISTENT_ID).valueOrNull()?.value

            val appDetails =
                mapOf(
                    StringDecoder.decode("", 161) to appIdentifier,
                    StringDecoder.decode("", 224) to versionName,
                    StringDecoder.decode("", 51) to versionCode.toString(),
                    StringDecoder.decode("", 5) to StringDecoder.decode("", 5),
                    StringDecoder.decode("", 8) to sdkVersion.toString(),
                    StringDecoder.decode("", 783) to buildDeviceLine(),
                )
            // Mutable so that putAll can merge the concierge IDs in below.
            val userDetails =
                mutableMapOf<String, Any?>(
                    StringDecoder.decode("", 102) to deviceCountry,
                    StringDecoder.decode("", 117) to deviceLanguage,
                    StringDecoder.decode("", 10) to internalId,
                    StringDecoder.decode("", 102) to activeSubscriptionIds.isNotEmpty(),
                    StringDecoder.decode("", 6) to activeSubscriptionIds,
                )
            // Each ID becomes a name-to-value entry, and an ID whose name matches an existing key
            // replaces that entry's value.
            userDetails.putAll(
                concierge.getAllIds().associate { it.name to it.value },
            )
            val requestData =
                mapOf(
                    StringDecoder.decode("", 4) to appDetails,
                    StringDecoder.decode("", 6) to userDetails,
                    StringDecoder.decode("", 225) to customData,
                )

            // The request data is encrypted with a random symmetric key and IV;
            // the key itself is encrypted with the public key from the remote settings.
            val aesKey =
                ByteArray(16).apply { SecureRandom().nextBytes(this) }
            // Both the key and the IV are 16 random bytes, generated anew for every ticket, so two
            // tickets never share a key.
            val iv =
                ByteArray(16).apply { SecureRandom().nextBytes(this) }

            val supportSettings = oracleResponseStore.fetchNotNullCachedResponse().settings
            // Two marker strings and all newlines are removed from the configured key text, and
            // trimIndent then trims it. Only the remaining key body is passed to decodePublicKey.
            val publicKeyString =
                supportSettings
                    .encryptionPublicKey
                    .replace(
                        StringDecoder.decode("", 65),
                        "",
                    )
                    .replace(StringDecoder.decode("", -11), "")
                    .replace("\n", "")
                    .trimIndent()

            val keyId = supportSettings.encryptionKeyId
            val algorithmId = supportSettings.encryptionAlgorithm
            // The key text is converted to bytes in a charset supplied by StringDecoder before
            // RsaCipher parses it.
            val publicKey =
                RsaCipher().decodePublicKey(
                    publicKeyString.toByteArray(Charset.forName(StringDecoder.decode("", -12))),
                )
            // Only this RSA-encrypted copy of aesKey goes into the payload, and the raw key is
            // never written out.
            val encryptedAesKey =
                RsaCipher().encryptWithKey(aesKey, publicKey)
            // requestData is serialized to JSON with Moshi, turned into bytes, and encrypted with
            // aesKey and iv.
            val encryptedPayload =
                AesCipher().encrypt(
                    moshi.adapter(Map::class.java)
                        .toJson(requestData).toBytes(),
                    aesKey,
                    iv,
                )
            // The IV travels in the clear beside the ciphertext, because decryption needs it
            // together with the unwrapped AES key.
            val payload =
                mapOf(
                    StringDecoder.decode("", 1173) to iv.toBase64(),
                    StringDecoder.decode("", 1887) to
                        encryptedPayload.toBase64(
                            2,
                        ),
                    StringDecoder.decode("", 4) to keyId,
                    StringDecoder.decode("", 4) to algorithmId,
                    StringDecoder.decode("", 1749) to encryptedAesKey.toBase64(),
                )
            // The envelope is itself serialized to JSON and then Base64-encoded, so the email body
            // gets a single text block.
            moshi.adapter(
                Map::class.java,
            ).toJson(payload).encodeToBase64()
        } catch (exception: Throwable) {
            // The exception message is attached only when it is not null.
            val details = PrimitiveMap()
            exception.message?.let {
                details.putString(StringDecoder.decode("", 38), it)
            }
            errorReporter.emit(
                listOf(StringDecoder.decode("", 5)),
                DebugEvent.ErrorCategory.ERROR,
                StringDecoder.decode("", 54),
                info = details,
            )
            // Null tells sendEmail to append an empty block.
            null
        }
    }

    /**
     * Avoids repeating the label when the description already begins with it, ignoring case. For
     * example, label "Acme" with description "acme X1" gives "acme X1", while label "Acme" with
     * "X1" gives "Acme X1". An empty label always matches, so the description is returned alone.
     */
    private fun buildDeviceLine(): String {
        val label = deviceInfoProvider.getLabel().orEmpty()
        val description = deviceInfoProvider.getDescription().orEmpty()

        return if (description.startsWith(label, ignoreCase = true)) {
            description
        } else {
            "$label $description"
        }
    }
}
