/*
 * Adapts a project-summary check into a function that returns Unit on success and null when the
 * imported IOException type is thrown.
 */
package app.projectlist

import com.prinovo.app.motion.activities.main.maintabs.projectlist.ui.`ProjectListTabKt$ProjectListTab$7$IOException`
import com.prinovo.app.motion.project.ProjectInfo

object ProjectInfoConsumer2 : (ProjectInfo.ProjectSummary) -> Unit? {

    // Does nothing beyond the non-null check on the parameter.
    fun checkInfo(ns: ProjectInfo.ProjectSummary) {
    }

    override operator fun invoke(ns: ProjectInfo.ProjectSummary): Unit? {
        return try {
            checkInfo(ns)
            Unit
        } catch (e: `ProjectListTabKt$ProjectListTab$7$IOException`) {
            // Callers see that failure only as null.
            null
        }
    }
}
