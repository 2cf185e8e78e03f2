/*
 * Loads experiment segments once when created and keeps them with the user's chosen segment per
 * experiment, a show-all toggle and a search text, each in its own state flow. Any change to those
 * flows rebuilds one screen state, which filters, sorts and maps the segments to items.
 * forceSegments posts the chosen segments and reports the outcome as one-shot events through a
 * bounded channel exposed as actions.
 */
package app.brimedex.experiments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.experiments.ExperimentsService
import app.experiments.Segments
import app.experiments.Segments.SegmentType
import com.dormevan.networking.formatNetworkError
import functional.Either
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import util.StringDecoder

class ExperimentsViewModel(
    private val experimentsUseCase: ExperimentsService,
) : ViewModel() {
    /**
     * Stays empty until the fetch succeeds, and is set back to empty if the fetch fails.
     */
    private val segmentsFlow = MutableStateFlow<List<Segments>>(emptyList())
    /**
     * Keyed by experiment name; a value here overrides that experiment's current segment when
     * items are built.
     */
    private val segmentMapFlow = MutableStateFlow<Map<String, SegmentType>>(emptyMap())
    private val showAllFlow = MutableStateFlow(false)
    private val searchQueryFlow = MutableStateFlow("")

    /**
     * Sends use trySend, so they never suspend; if more than 10 events wait uncollected, the
     * oldest are dropped.
     */
    private val actionChannel = Channel<ExperimentsViewModelEvent>(
        capacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Rebuilt whenever any of the four flows emits; incompatible experiments are hidden unless
     * showAll is true.
     */
    private val uiStateFlow = combine(
        segmentsFlow,
        segmentMapFlow,
        showAllFlow,
        searchQueryFlow
    ) { segments, segmentsMap, showAll, search ->
        val displayedSegmentsFilter1 = segments.filter { showAll || it.isCompatible }
        val displayedSegmentsFilter2 = displayedSegmentsFilter1.filter {
            // The search matches without regard to case, on the experiment name or on any segment
            // label; for example, "beta" keeps an experiment named "BetaCheckout".
            search.isEmpty() ||
                    it.name.contains(search, ignoreCase = true) ||
                    it.allSegments.any { it.label?.contains(search, ignoreCase = true) == true }
        }
        // Sorts by ascending state priority; sortedWith is stable, so equal priorities keep their
        // filtered order.
        val displayedSegments = displayedSegmentsFilter2.sortedWith(SegmentOrderComparator())
        ExperimentsScreenState(
            experiments = displayedSegments.map { segments ->
                createItem(segments, segmentsMap[segments.name])
            },
            showAllSegments = showAll,
            searchText = search
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = ExperimentsScreenState(
            experiments = emptyList(),
            showAllSegments = false
        )
    )

    val uiState: StateFlow<ExperimentsScreenState> = uiStateFlow
    val actions: Flow<ExperimentsViewModelEvent> = actionChannel.receiveAsFlow()

    init {
        // Runs in viewModelScope, so the fetch is cancelled if the view model is cleared first.
        viewModelScope.launch {
            loadExperiments()
        }
    }

    private fun createItem(segment: Segments, updatedSegment: SegmentType?): ExperimentItemState {
        // A selection made through updateSegment takes precedence; the subtitle joins its id and
        // label.
        val segmentType = updatedSegment ?: segment.current
        return ExperimentItemState(
            name = segment.name,
            segment = segmentType,
            subtitle = if (segmentType !== null) "${segmentType.id}${
                StringDecoder.decode(222, "")
            }${segmentType.label}" else StringDecoder.decode(33, ""),
            allSegments = segment.allSegments,
            state = segment.state,
            isCompatible = segment.isCompatible
        )
    }

    private suspend fun loadExperiments() {
        when (val result = experimentsUseCase.fetchSegments()) {
            is Either.Right -> {
                segmentsFlow.value = result.value
            }

            is Either.Left -> {
                segmentsFlow.value = emptyList()
            }
        }
    }

    fun forceSegments() {
        // With no selections, no request is made and an error event is sent instead.
        if (segmentMapFlow.value.isNotEmpty()) {
            viewModelScope.launch {
                // Only each chosen segment's id is sent, keyed by experiment name.
                val result = experimentsUseCase.postSegments(segmentsMap = segmentMapFlow.value.mapValues { (_, value) ->
                    value.id
                })
                when (result) {
                    is Either.Right -> actionChannel.trySend(ExperimentsViewModelEvent.Idle)
                    is Either.Left -> actionChannel.trySend(
                        ExperimentsViewModelEvent.Error(
                            formatNetworkError(result.error),
                        ),
                    )
                    // A null result sends no event.
                    null -> {}
                }
            }
        } else {
            actionChannel.trySend(ExperimentsViewModelEvent.Error(StringDecoder.decode(1365, "")))
        }

    }

    fun updateSegment(name: String, segment: SegmentType) {
        // Accepts only a segment equal to one in that experiment's allSegments; an unknown name or
        // segment is ignored silently.
        val segmentType = segmentsFlow.value.find { it.name == name }?.allSegments?.find { it == segment }
        if (segmentType != null) {
            // Adding the pair replaces any earlier choice for the same name and emits a new map,
            // which rebuilds the screen state.
            segmentMapFlow.value = segmentMapFlow.value + Pair(name, segmentType)
        }
    }

    fun setShowAllExperiments(showAllExperiments: Boolean) {
        showAllFlow.value = showAllExperiments
    }

    fun setSearchQuery(newSearch: String) {
        searchQueryFlow.value = newSearch
    }

    companion object Factory {
        /**
         * Passes the given service into each view model that the factory creates.
         */
        fun createFor(experimentsUseCase: ExperimentsService): ViewModelProvider.Factory = viewModelFactory {
                initializer {
                    ExperimentsViewModel(
                        experimentsUseCase = experimentsUseCase
                    )
                }
            }
    }
}

class SegmentOrderComparator : Comparator<Segments> {
        override fun compare(a: Segments, b: Segments): Int {
            // Lower priority values sort first; compareValues returns zero for equal priorities.
            return compareValues(a.state.priority, b.state.priority)
        }

    }
