package com.prinovo.app.motion.activities.main.maintabs

/** One-off events of the templates tab's view model. */
sealed class TemplateListEvent {
    /** The picker was closed. */
    object Dismissed : TemplateListEvent()

    /** An import ended without a result (none picked, or it failed). */
    data class ImportStarted(val isSingleImport: Boolean) : TemplateListEvent()

    /** An import finished: the single project's id, or the counts of a zip's successes and failures. */
    data class ImportFinished(
        val projectId: String?,
        val importTemplateSuccessAndFailCount: Pair<Int, Int>?
    ) : TemplateListEvent()
}
