/*
 * Declares Dimension marker types and a factory that wraps SolverDimension values in
 * DismissClickListener2. spread and suggestedWrap build suggested sizes, and fixedWrap builds a
 * fixed one.
 */
package app.callbacks

import solver.SolverDimension

interface Dimension {

  interface DimensionMarker : Dimension

  interface DimensionSpec : Dimension

  companion object DimensionFactory {
    fun spread(): DimensionSpec =
      DismissClickListener2 { SolverDimension.Suggested(SolverDimension.SPREAD_DIMENSION) }

    fun suggestedWrap(): DimensionSpec =
      DismissClickListener2 { SolverDimension.Suggested(SolverDimension.WRAP_DIMENSION) }

    /**
     * Returned as plain Dimension rather than DimensionSpec.
     */
    fun fixedWrap(): Dimension =
      DismissClickListener2 { SolverDimension.Fixed(SolverDimension.WRAP_DIMENSION) }
  }
}
