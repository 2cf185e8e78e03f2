package composition

import app.composition.CompositionSlice

/**
 * Contract for a class that slices a composition into a list of fragments
 */
interface CompositionSlicer {

    /**
     * Slices a composition into a list of fragments
     *
     * @param compositionSlice the slice to slice
     * @return the list of fragments
     */
    fun slice(compositionSlice: CompositionSlice): List<FragmentKey>
}
