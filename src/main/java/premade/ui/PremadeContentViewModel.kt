/*
 * Holds a FilterState of categories, selected category id and type filters, and publishes it as
 * PremadeContentState through the base mapper, which calls resolve on it. onInitialState seeds
 * that state from the categories use case. selectCategory and toggleTypeFilter then copy
 * currentState() with one field changed; before a successful load currentState() yields null.
 */
package premade.ui

import app.export2.EventListener
import app.export2.AdEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.content.TypeFilter

import app.premade.categories.GetPremadeCategoriesUseCase
import functional.Either
import viewmodel.BaseViewModel2
import kotlinx.coroutines.launch

class PremadeContentViewModel(
    private val getPremadeCategoriesUseCase: GetPremadeCategoriesUseCase,
    private val eventLogger: EventListener,
    val imageLoader: coil.ImageLoader,
    private val typeFilters: List<TypeFilter>
) : BaseViewModel2<FilterState, PremadeContentState, Any>(stateMapper = { _state ->
    _state.resolve()
}) {

    interface AssistedFactory {
       fun create2(typeFilters: List<TypeFilter>): PremadeContentViewModel
    }

    companion object {
        /**
         * The factory ignores modelClass and always builds this view model, so it is only valid
         * for PremadeContentViewModel requests.
         */
        fun createFactory(assistedFactory: AssistedFactory, typeFilters: List<TypeFilter>): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create2(typeFilters) as T
                }
            }
    }

    fun selectCategory(categoryId: String) {
        // The event is logged even when no state exists yet.
        eventLogger.onEvent(AdEvent.CategoryParams(categoryId))
        setState(currentState()?.copy(selectedCategoryId = categoryId))
    }

    override fun onInitialState() {
        viewModelScope.launch {
            when(val result = getPremadeCategoriesUseCase.loadCategories()){
                is Either.Right -> {
                    // The first category is preselected; an empty list gives a null id. A Left
                    // result sets no state.
                    setState(FilterState(result.value, result.value.getOrNull(0)?.id, typeFilters))
                }
                is Either.Left -> {

                }
            }
        }
    }

    fun toggleTypeFilter(selectedTypeFilter: TypeFilter) {
        currentState()?.let { uiState ->
            val typeFilters = uiState.typeFilters
            // Switching off the last enabled filter turns all filters back on.
            val shouldReset = selectedTypeFilter.enabled && typeFilters.none { it != selectedTypeFilter && it.enabled }
            // For example, with A on and B, C off, toggling A yields A off, B and C on; with A and
            // B on, only A turns off.
            val newFilters = typeFilters.map { typeFilter ->
                when {
                    typeFilter == selectedTypeFilter -> typeFilter.copy(enabled = !selectedTypeFilter.enabled)
                    shouldReset -> typeFilter.copy(enabled = true)
                    else -> typeFilter
                }
            }
            // Only typeFilters changes; categories and selection carry over.
            setState(currentState()?.copy(typeFilters = newFilters))
        }
    }
}
