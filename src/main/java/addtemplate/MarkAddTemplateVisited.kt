/*
 * Clears the persisted add-template new-tag flag on the IO dispatcher, so AddTemplateNewTagQuery
 * then evaluates true.
 */
package addtemplate

import app.tasks.SuspendingAction
import com.prinovo.app.motion.persist.PersistSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MarkAddTemplateVisited(): SuspendingAction {
    override suspend fun execute() {
        withContext(Dispatchers.IO) {
            PersistSettings.showNewTagForAddTemplateElement = false
        }
    }
}
