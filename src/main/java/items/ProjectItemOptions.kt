package items

/** The display options that a caller may hand a project item; none of the callers sets any. */
class ProjectItemOptions
