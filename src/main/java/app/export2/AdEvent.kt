package app.export2

import app.rewards.AdFormat
import errors.Result2
import java.text.ParseException
import text.StringTable
import util.StringDecoder

sealed class AdEvent {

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

}
