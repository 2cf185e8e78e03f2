package sortorder

import app.button.toSortOption
import com.prinovo.app.motion.persist.PersistSettings

/** Reads the project list's stored kind filter and sort order. */
class GetProjectListSortOrderUseCase {
    operator fun invoke(): ProjectListSortOrder =
        ProjectListSortOrder(PersistSettings.projectListFilter, PersistSettings.projectListSortOrder.toSortOption())
}
