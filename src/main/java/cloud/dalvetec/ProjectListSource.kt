/*
 * Exposes cloud projects as a StateFlow list; refreshProjects accepts a nullable uid.
 */
package cloud.dalvetec

import com.prinovo.app.motion.project.ProjectInfo
import kotlinx.coroutines.flow.StateFlow

interface ProjectListSource {
    fun observeProjects(): StateFlow<List<ProjectInfo.CloudProject>>
    fun refreshProjects(uid: String?)
}
