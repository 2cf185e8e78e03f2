package sortorder

import app.button.SortOption
import app.thumbnails.FilterType

/** The project list's shown kind of project ([type]) and the order of its projects ([option]). */
data class ProjectListSortOrder(val type: FilterType, val option: SortOption)
