package sortorder

import app.button.SortOption
import app.button.toSortOption
import com.prinovo.app.motion.persist.PersistSettings

/** Reads the stored sort order of the project and template lists. */
class SortOrderGetter {
    operator fun invoke(): SortOption = PersistSettings.projectListSortOrder.toSortOption()
}
