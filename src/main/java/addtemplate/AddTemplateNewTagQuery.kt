/*
 * Evaluates true once the add-template new-tag flag has been cleared, reading the persisted
 * setting on the IO dispatcher.
 */
package addtemplate

import app.tasks.SuspendingPredicate
import com.prinovo.app.motion.persist.PersistSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddTemplateNewTagQuery(): SuspendingPredicate {
    override suspend fun evaluate(): Boolean {
        return withContext(Dispatchers.IO) {
            !PersistSettings.showNewTagForAddTemplateElement
        }
    }
}
