package sortorder

import app.button.toSortOrder
import com.prinovo.app.motion.persist.PersistSettings

/** Stores the project list's kind filter and sort order. */
class SetProjectListSortOrderUseCase {
    operator fun invoke(sortOrder: ProjectListSortOrder) {
        PersistSettings.projectListFilter = sortOrder.type
        PersistSettings.projectListSortOrder = sortOrder.option.toSortOrder()
    }
}
