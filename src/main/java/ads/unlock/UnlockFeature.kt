/*
 * Models features that can be unlocked within a project as a sealed hierarchy of five subclasses.
 * Each subclass supplies its own key, and qualifiedKey builds a project-wide key from projectId, a
 * decoded separator and that key. Equality and hashing depend only on the type and its ids, so two
 * instances built from the same ids are interchangeable in sets and maps. All five subclasses pass
 * false for oneTime.
 */
package ads.unlock

import com.prinovo.ads.data.`UnlockFeature$ArrayOutOfBoundsException` as ArrayOutOfBoundsException
import util.StringDecoder
import util.RandomUtils

/**
 * projectId is open so each subclass overrides it with its own constructor property and hands the
 * same value to this constructor.
 */
sealed class UnlockFeature(
    open val projectId: String,
    val oneTime: Boolean
) {
    /**
     * Returns a key-identifier for the unlocked feature.
     */
    abstract val key: String

    /**
     * The project id joined with [key].
     */
    val qualifiedKey: String
        get() = StringBuilder()
            .append(projectId)
            .append(RandomUtils.decode(72, ""))
            .append(key)
            .toString()

    class ProjectUnlock(
        override val projectId: String
    ) : UnlockFeature(projectId, false) {
        // This uses the same decode call and arguments as the separator in qualifiedKey.
        override val key: String
            get() = RandomUtils.decode(72, "")

        // Two ProjectUnlock("p1") are equal, but ProjectUnlock("p1") never equals
        // ServiceUnlock("p1") because the type check fails first.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            try {
                if (other !is ProjectUnlock) return false
                return projectId == other.projectId
            } catch (e: ArrayOutOfBoundsException) {
                return false
            }
        }

        // Hashing only projectId keeps this consistent with equals, which compares nothing else.
        override fun hashCode(): Int {
            return try {
                projectId.hashCode()
            } catch (e: ArrayOutOfBoundsException) {
                0
            }
        }

        override fun toString() = "${StringDecoder.decode("", 59)}$projectId)"
    }

    /**
     * A feature unlock for the effect identified by [effectId] within a project.
     */
    class EffectUnlock(
        override val projectId: String,
        val effectId: String
    ) : UnlockFeature(projectId, false) {
        /**
         * Appending effectId makes each effect in a project yield a distinct key, and so a
         * distinct qualifiedKey.
         */
        override val key: String
            get() = "${StringDecoder.decode("", -39)}$effectId"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            try {
                if (other !is EffectUnlock) return false
                // Both ids must match, so the same effect in two projects counts as two unlocks.
                return projectId == other.projectId && effectId == other.effectId
            } catch (e: ArrayOutOfBoundsException) {
                return false
            }
        }

        override fun hashCode(): Int {
            // With the usual 31 multiplier, swapping projectId and effectId gives a different
            // hash, for example ("a","b") versus ("b","a").
            var result = projectId.hashCode()
            result = 31 * result + effectId.hashCode()
            return result
        }

        override fun toString() =
            "${StringDecoder.decode("", 99)}$projectId${StringDecoder.decode("", 193)}$effectId)"
    }

    class ServiceUnlock(override val projectId: String) : UnlockFeature(projectId, false) {
        /**
         * The key is constant for this class, so each project has exactly one service unlock key.
         */
        override val key: String
            get() = StringDecoder.decode("", 146)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            try {
                if (other !is ServiceUnlock) return false
                return projectId == other.projectId
            } catch (e: ArrayOutOfBoundsException) {
                return false
            }
        }

        override fun hashCode(): Int {
            return try {
                projectId.hashCode()
            } catch (e: ArrayOutOfBoundsException) {
                0
            }
        }

        override fun toString() = "${RandomUtils.decode(28, "")}$projectId)"
    }

    class PurchaseUnlock(override val projectId: String) : UnlockFeature(projectId, false) {
        /**
         * Like the other per-project unlocks, the key ignores projectId, which enters only through
         * qualifiedKey.
         */
        override val key: String
            get() = StringDecoder.decode("", 94)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PurchaseUnlock) return false
            return projectId == other.projectId
        }

        override fun hashCode(): Int {
            return try {
                projectId.hashCode()
            } catch (e: ArrayOutOfBoundsException) {
                0
            }
        }

        override fun toString() = "${RandomUtils.decode(855, "")}$projectId)"
    }

    class ProductUnlock(override val projectId: String) : UnlockFeature(projectId, false) {
        override val key: String
            get() = RandomUtils.decode(92, "")

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductUnlock) return false
            return projectId == other.projectId
        }

        override fun hashCode(): Int {
            return try {
                projectId.hashCode()
            } catch (e: ArrayOutOfBoundsException) {
                0
            }
        }

        override fun toString() = "${RandomUtils.decode(627, "")}$projectId)"
    }

    /**
     * An unchecked exception with no message or cause, left open so it can be subclassed.
     */
    open class ArrayOutOfBoundsException : RuntimeException()
}
