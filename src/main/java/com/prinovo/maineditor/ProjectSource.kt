/*
 * Models the ways a project can be identified for loading as a closed set of variants: two
 * stateless singletons, an ID alone, an ID with a package ID in two distinct classes, and a Uri.
 * Because the interface is sealed, a when over ProjectSource can cover every variant without an
 * else branch. Each data-carrying class defines value equality and a matching hashCode over its
 * own fields, so recreated instances compare equal and work as map keys. Their toString builds a
 * label prefix through RandomUtils or StringDecoder, then appends the fields and a closing
 * parenthesis.
 */
package com.prinovo.maineditor

import android.net.Uri
import util.StringDecoder
import util.RandomUtils

/**
 * Represents where a project comes from/how it should be loaded.
 */
sealed interface ProjectSource {
    /**
     * These singletons have no state and use identity equality, which is sufficient since each has
     * exactly one instance.
     */
    object EmptySource: ProjectSource
    object NullSource: ProjectSource

    /** Project referenced by its ID only */
    class ProjectId (val projectId: String): ProjectSource {
        /**
         * Equality depends on projectId alone. A ProjectIdentity with the same projectId is still
         * unequal because the is-check fails.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProjectId) return false

            if (projectId != other.projectId) return false

            return true
        }

        override fun hashCode(): Int {
            return projectId.hashCode()
        }

        override fun toString(): String {
            val guard = StringDecoder.randomInt()
            return StringDecoder.decode(if (guard * 4 % guard != 0) RandomUtils.xorChars(96, "") else "", -27) + projectId + ")"
        }
    }

    /** Project referenced by its ID and package ID */
    class ProjectIdentity (val projectId: String, val projectPackageId: String): ProjectSource {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The is-check keeps a ProjectIdentity and a ProjectLocator with identical fields from
            // comparing equal, since neither class is a subtype of the other.
            if (other !is ProjectIdentity) return false

            if (projectId != other.projectId) return false
            if (projectPackageId != other.projectPackageId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = projectId.hashCode()
            // Mixes both hashes with the usual 31 multiplier. For example, field hashes 1 and 2
            // give 31*1+2 = 33, and swapping the two fields changes the result.
            result = 31 * result + projectPackageId.hashCode()
            return result
        }

        override fun toString(): String = buildString {
            val guard = RandomUtils.randomInt()
            append(RandomUtils.xorChars(2337, if (guard * 2 % guard != 0) RandomUtils.xorChars(45, "") else ""))
            append(projectId)
            val packageGuard = RandomUtils.randomInt()
            append(RandomUtils.xorChars(2205, if (packageGuard * 4 % packageGuard != 0) RandomUtils.xorChars(84, "") else ""))
            append(projectPackageId)
            append(')')
        }

    }

    /** Project location given by its ID and package ID */
    class ProjectLocator(val projectId: String, val projectPackageId: String): ProjectSource {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProjectLocator) return false

            if (projectId != other.projectId) return false
            if (projectPackageId != other.projectPackageId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = projectId.hashCode()
            result = 31 * result + projectPackageId.hashCode()
            return result
        }

        override fun toString(): String = buildString {
            val guard = StringDecoder.randomInt()
            append(StringDecoder.decode(if (guard * 2 % guard != 0) RandomUtils.xorChars(77, "") else "", 47))
            append(projectId)
            val packageGuard = StringDecoder.randomInt()
            append(StringDecoder.decode(if (packageGuard * 3 % packageGuard != 0) StringDecoder.decode("", 28) else "", 67))
            append(projectPackageId)
            append(')')
        }
    }

    /**
     * Project file opened through its Uri.
     */
    class UriLink (val linkUri: Uri): ProjectSource {
        /**
         * Relies on Uri's own equals, so two links are equal exactly when their Uri objects
         * compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UriLink) return false

            if (linkUri != other.linkUri) return false

            return true
        }

        override fun hashCode(): Int {
            return linkUri.hashCode()
        }

        override fun toString(): String {
            val guard = RandomUtils.randomInt()
            return RandomUtils.xorChars(114, if (guard * 5 % guard != 0) RandomUtils.xorChars(36, "") else "") + linkUri + ")"
        }
    }
}
