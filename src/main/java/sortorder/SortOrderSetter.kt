package sortorder

import app.button.SortOption
import app.button.toSortOrder
import com.prinovo.app.motion.persist.PersistSettings

/** Stores the sort order of the project and template lists. */
class SortOrderSetter {
    operator fun invoke(option: SortOption) {
        PersistSettings.projectListSortOrder = option.toSortOrder()
    }
}
