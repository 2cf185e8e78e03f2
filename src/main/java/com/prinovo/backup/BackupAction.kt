/*
 * Models three kinds of backup action as a closed set: a cloud project identified by id, a backup
 * of one project summary with the callback that requested it, and a storage quota with an upgrade
 * flag. Each case writes its own equality, hashing and text over its fields, so instances compare
 * by value.
 */
package com.prinovo.backup

import codec.StringCodec
import com.prinovo.app.motion.project.ProjectInfo
import app.ui.animation.Hashing
import app.bundle.UploadCallback
import util.RandomUtils

public sealed class BackupAction {
    /**
     * The private constructor keeps every subclass inside this declaration, so a when over
     * BackupAction can cover all three cases.
     */
    private constructor()

    public class CloudProject(public val cloudProjectId: String) : BackupAction() {

        override fun equals(other: Any?) : Boolean {
            if (this === other)
                return true
            if (other !is CloudProject)
                return false
            if (cloudProjectId != other.cloudProjectId)
                return false
            return true
        }

        override fun hashCode() : Int {
            return cloudProjectId.hashCode()
        }

        override fun toString() : String {
            return RandomUtils.xorChars(-27, "") + cloudProjectId + ')'
        }
    }

    public class ProjectBackup(
        public val projectInfo: ProjectInfo.ProjectSummary,
        public val requestTriggerPoint: UploadCallback
    ) : BackupAction() {

        override fun equals(other: Any?) : Boolean {
            if (this === other)
                return true
            if (other !is ProjectBackup)
                return false
            if (projectInfo != other.projectInfo)
                return false
            // The callback is compared by reference, not equals, so backups of equal summaries
            // differ unless they share one callback instance.
            if (requestTriggerPoint !== other.requestTriggerPoint)
                return false
            return true
        }

        override fun hashCode() : Int {
            return projectInfo.hashCode() * 31 + requestTriggerPoint.hashCode()
        }

        override fun toString() : String {
            return StringCodec.decode("", 3) + projectInfo + StringCodec.decode("", 174) + requestTriggerPoint + ')'
        }
    }

    public class StorageQuota(
        public val allowedStorage: Long,
        public val canUpgrade: Boolean
    ) : BackupAction() {

        override fun equals(other: Any?) : Boolean {
            if (this === other)
                return true
            if (other !is StorageQuota)
                return false
            if (allowedStorage != other.allowedStorage)
                return false
            if (canUpgrade != other.canUpgrade)
                return false
            return true
        }

        override fun hashCode() : Int {
            // For example, a quota of 5 with upgrade allowed hashes to hashLong(5) * 31 + 1, one
            // more than the non-upgradable case.
            return Hashing.hashLong(allowedStorage) * 31 + (if (canUpgrade) 1 else 0)
        }

        override fun toString() : String {
            return RandomUtils.xorChars(90, "") + allowedStorage + RandomUtils.xorChars(19, "") + canUpgrade + ')'
        }
    }
}
