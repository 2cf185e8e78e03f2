/*
 * Experiment rows plus a show-all-segments flag and search text, empty by default.
 */
package app.brimedex.experiments

data class ExperimentsScreenState(
    val experiments: List<ExperimentItemState>,
    val showAllSegments: Boolean,
    val searchText: String = ""
)
