package app.export2

import app.ads2.PaywallType
import app.bundle.LayerType
import app.bundle.PlacementLocation
import app.billing.SubscriptionTier
import app.rewards.AdFormat
import errors.Result2
import java.text.ParseException
import text.StringTable
import util.StringDecoder

sealed class AdEvent {

    // Paywall and purchase events.

    /** The store had no offer for a configured product id. */
    data class SkuSelected(val sku: String) : AdEvent()

    /** A purchase was bought from the paywall, with the paywall's context. */
    data class PaywallRequest(
        val productId: String,
        val hook: String?,
        val numberOfSessions: Int,
        val isFirstPaywall: Boolean,
        val subscriptionTier: SubscriptionTier,
        val availableProducts: List<String>,
        val paywallType: PaywallType?,
    ) : AdEvent()

    /** A purchase flow from a hook ended without a purchase. */
    data class ProductHookRequest(val productId: String, val hook: String?) : AdEvent()

    /** A subscription purchase finished. */
    object PurchaseFinishedEvent : AdEvent()

    object Empty2: AdEvent()

    class CodedFailure(val description: String?, val errorCode: String): AdEvent() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CodedFailure) return false

            if (description != other.description) return false
            if (errorCode != other.errorCode) return false

            return true
        }

        override fun hashCode(): Int {
            var result = description?.hashCode() ?: 0
            result = 31 * result + errorCode.hashCode()
            return result
        }

        override fun toString(): String {
            return buildString {
                append(StringTable.decode("", 2867))
                append(description)
                append(StringTable.decode("", 111))
                append(errorCode)
                append(')')
            }
        }
    }

    class ExceptionFailure(val exception: Exception): AdEvent() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            try {
                if (other !is ExceptionFailure) return false

                if (exception != other.exception) return false
            } catch (e: ParseException) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            return try {
                exception.hashCode()
            } catch (e: ParseException) {
                0
            }
        }

        override fun toString(): String {
            return buildString {
                append(StringTable.decode("", 3))
                append(exception)
                append(')')
            }
        }
    }
    object Idle5 : AdEvent()

    /** A step of the app failed with [error]. */
    data class Failed(val error: Result2) : AdEvent()


    class ErrorInfo protected constructor() : AdEvent() {
        // Only readable from outside; the values are filled in elsewhere.
        var code: AdFormat? = null
            private set
        var title: String? = null
            private set
        var label: String? = null
            private set
        var hint: String? = null
            private set
        var url: String? = null
            private set
        var source: String? = null
            private set
        var body: String? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorInfo) return false

            if (code != other.code) return false
            if (title != other.title) return false
            if (label != other.label) return false
            if (hint != other.hint) return false
            if (url != other.url) return false
            if (source != other.source) return false
            if (body != other.body) return false

            return true
        }

        override fun hashCode(): Int {
            var result = code!!.hashCode()
            result = 31 * result + title!!.hashCode()
            result = 31 * result + label!!.hashCode()
            result = 31 * result + hint!!.hashCode()
            result = 31 * result + url!!.hashCode()
            result = 31 * result + source!!.hashCode()
            result = 31 * result + body!!.hashCode()
            return result
        }

        override fun toString(): String {
            return buildString {
                append(StringDecoder.decode(105, ""))
                append(code)
                append(StringDecoder.decode(13, ""))
                append(title)
                append(StringDecoder.decode(109, ""))
                append(label)
                append(StringDecoder.decode(131, ""))
                append(hint)
                append(StringDecoder.decode(126, ""))
                append(url)
                append(StringDecoder.decode(71, ""))
                append(source)
                append(StringDecoder.decode(111, ""))
                append(body)
                append(')')
            }
        }
    }


    /** The app's setup began. */
    object SetupStarted : AdEvent()

    /** Every setup step finished without a fatal error. */
    object SetupCompleted : AdEvent()

    /** A setup step failed fatally, for [reason]. */
    data class SetupFailed(val reason: String) : AdEvent()

    data class Rewarded(
        val type: AdFormat,
        val location: String,
        val responseId: String,
        val unitId: String,
        val mediator: String,
        val network: String,
        val rewardContent: String
    ) : AdEvent()
    
    object Fallback : AdEvent()

    object StringDecoder2 : AdEvent()

    /**
     * An ad event with the identifiers and results reported for it.
     */
    data class AdEventData(
        val type: AdFormat,
        val location: String,
        val responseId: String,
        val unitId: String,
        val mediator: String,
        val network: String,
        val rewardContent: String,
        val error: String
    ) : AdEvent()
    object Empty : AdEvent()
    object Idle : AdEvent()

    class AdRequest(val type: AdFormat,
                    val location: String,
                    val responseId: String? = null,
                    val unitId: String,
                    val mediator: String,
                    val network: String? = null,
                    val rewardContent: String? = null) : AdEvent() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdRequest) return false

            if (type != other.type) return false
            if (location != other.location) return false

            if (responseId != other.responseId) return false
            if (unitId != other.unitId) return false
            if (mediator != other.mediator) return false

            if (network != other.network) return false
            if (rewardContent != other.rewardContent) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + location.hashCode()
            result = 31 * result + responseId.hashCode()

            result = 31 * result + unitId.hashCode()
            result = 31 * result + mediator.hashCode()
            result = 31 * result + network.hashCode()
            result = 31 * result + rewardContent.hashCode()

            return result
        }

        override fun toString(): String {
            return buildString {
                // The field labels are stored encoded and decoded at runtime.
                var key = StringDecoder.key()
                append(StringDecoder.decode(138, if (key * 3 % key == 0) "" else StringTable.decode("", 8)))
                append(type)

                key = StringDecoder.key()
                append(StringDecoder.decode(3, if (key * 5 % key == 0) "" else StringTable.decode("", 82)))
                append(location)

                key = StringDecoder.key()
                append(StringDecoder.decode(-1, if (key * 3 % key == 0) "" else StringTable.decode("", 83)))
                append(responseId)

                key = StringDecoder.key()
                append(StringDecoder.decode(-70, if (key * 5 % key == 0) "" else StringTable.decode("", 39)))
                append(unitId)

                key = StringDecoder.key()
                append(StringDecoder.decode(178, if (key * 2 % key == 0) "" else StringDecoder.decode(104, "")))
                append(mediator)

                key = StringDecoder.key()
                append(StringDecoder.decode(245, if (key * 2 % key == 0) "" else StringDecoder.decode(18, "")))
                append(network)

                key = StringDecoder.key()
                append(StringDecoder.decode(2331, if (key * 4 % key == 0) "" else StringDecoder.decode(13, "")))
                append(rewardContent)

                append(')')
            }
        }
    }

    object Requested : AdEvent()

    data class Loaded(
        val type: AdFormat,
        val location: String,
        val responseId: String,
        val unitId: String,
        val mediator: String,
        val network: String,
        val rewardContent: String
    ) : AdEvent()

    // Layers.
    data class LayerPresetPlacement(val projectId: String?, val presetId: String, val layerType: LayerType?, val location: PlacementLocation) : AdEvent()

    // Projects: references, canvas settings and errors.
    data class ProjectKey(val projectId: String): AdEvent()
    data class ProjectError(val projectPackageId: String, val errorInfo: String): AdEvent()
    data class ProjectCanvas(val projectId: String, val projectWidth: Int, val projectHeight: Int, val frameRate: Int, val background: String): AdEvent()
    data class ProjectReference(val projectId: String): AdEvent()

    object Default: AdEvent()

}
