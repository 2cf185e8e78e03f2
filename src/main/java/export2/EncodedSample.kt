/*
 * Models an export's state as a sealed set of cases: the Idle singleton, three cases that carry a
 * nullable export format and a list of project ids, two cases that carry a project snapshot, and a
 * Failed case that also holds an exception. Each class case writes its own equals and hashCode so
 * that its instances compare by field value, as data classes would. Each toString joins decoded
 * label pieces with the field values.
 */
package export2

import com.prinovo.logging.Event
import app.bundle.ProjectExportInfo

import text.StringTable
import app.ui.binding.TextTable
// The toString labels are kept encoded and decoded when the text is built.
sealed class EncodedSample {
    /**
     * Equality needs the same case class, so Pending(1, ids) never equals Requested(1, ids) or
     * Queued(1, ids).
     */
    class Pending(val exportFormat: Int?, val projectIds: List<String>) : EncodedSample() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Pending) return false

            if (exportFormat != other.exportFormat) return false
            // List equality is ordered and element-wise, so ["a","b"] and ["b","a"] differ.
            if (projectIds != other.projectIds) return false

            return true
        }

        override fun hashCode(): Int {
            // A null format adds 0; for example, format 2 with an empty list (hash 1) gives 2*31+1
            // = 63.
            var result = exportFormat?.hashCode() ?: 0
            result = 31 * result + projectIds.hashCode()
            return result
        }

        override fun toString(): String {
            // The literal ")" closes the text after the last decoded label and the list value.
            return "${StringTable.Decoder.decode(1519, "")}$exportFormat${StringTable.Decoder.decode(867, "")}$projectIds)"
        }
    }

    /**
     * A single instance, so it compares by identity and needs no overrides.
     */
    object Idle : EncodedSample()

    class Requested(val exportFormat: Int?, val projectIds: List<String>) : EncodedSample() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Requested) return false

            if (exportFormat != other.exportFormat) return false
            if (projectIds != other.projectIds) return false

            return true
        }

        override fun hashCode(): Int {
            var result = exportFormat?.hashCode() ?: 0
            result = 31 * result + projectIds.hashCode()
            return result
        }

        override fun toString(): String {
            // This case calls the TextTable decoder, which takes the string argument first and the
            // number second.
            return "${TextTable.Decoder.decode("", 1125)}$exportFormat${TextTable.Decoder.decode("", 63)}$projectIds)"
        }
    }

    class Queued(val exportFormat: Int?, val projectIds: List<String>) : EncodedSample() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Queued) return false

            if (exportFormat != other.exportFormat) return false
            if (projectIds != other.projectIds) return false

            return true
        }

        override fun hashCode(): Int {
            var result = exportFormat?.hashCode() ?: 0
            result = 31 * result + projectIds.hashCode()
            return result
        }

        override fun toString(): String {
            return "${StringTable.Decoder.decode(96, "")}$exportFormat${StringTable.Decoder.decode(79, "")}$projectIds)"
        }
    }

    class Ready(val exportSnapshot: ProjectExportInfo) : EncodedSample() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The try covers the type check and the snapshot comparison, so a ParseException
            // thrown while comparing makes the instances unequal.
            try {
                if (other !is Ready) return false

                if (exportSnapshot != other.exportSnapshot) return false
            } catch (e: Event.ParseException) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            // If the snapshot's hashCode throws a ParseException, the hash falls back to 0.
            return try {
                exportSnapshot.hashCode()
            } catch (e: Event.ParseException) {
                0
            }
        }

        override fun toString(): String {
            return "${StringTable.Decoder.decode(4, "")}$exportSnapshot)"
        }
    }

    /**
     * qrCodeGenerationError defaults to false when only a snapshot is given.
     */
    class Completed(val exportSnapshot: ProjectExportInfo, val qrCodeGenerationError: Boolean = false) : EncodedSample() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Completed) return false

            if (exportSnapshot != other.exportSnapshot) return false
            if (qrCodeGenerationError != other.qrCodeGenerationError) return false

            return true
        }

        override fun hashCode(): Int {
            var result = exportSnapshot.hashCode()
            // The flag adds 1 or 0, so a snapshot hash h with the flag set gives 31*h+1.
            result = 31 * result + (if (qrCodeGenerationError) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "${StringTable.Decoder.decode(3, "")}$exportSnapshot${StringTable.Decoder.decode(-24, "")}$qrCodeGenerationError)"
        }
    }

    class Failed(val exportFormat: Int?, val projectIds: List<String>, val exception: java.lang.Exception) : EncodedSample() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failed) return false

            if (exportFormat != other.exportFormat) return false
            if (projectIds != other.projectIds) return false
            // Throwable does not override equals, so two exception instances match only when they
            // are the same object, even if their messages match.
            if (exception != other.exception) return false

            return true
        }

        override fun hashCode(): Int {
            var result = exportFormat?.hashCode() ?: 0
            result = 31 * result + projectIds.hashCode()
            // Hash folding follows the field order used in equals: format, then ids, then
            // exception.
            result = 31 * result + exception.hashCode()
            return result
        }

        override fun toString(): String {
            return "${StringTable.Decoder.decode(235, "")}$exportFormat${StringTable.Decoder.decode(-35, "")}$projectIds${StringTable.Decoder.decode(35, "")}$exception)"
        }
    }

}
