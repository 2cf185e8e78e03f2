/*
 * Checks the library's runCatching, which wraps a thrown exception as the error and a returned
 * value as the value. It also checks collectResults, which gives the first error in a list, or
 * Unit when every item is a value.
 */
package functional

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class EitherKtTest {

    @Test
    fun aThrowingActionIsCaughtAsLeftAndAReturningOneIsRight() {
        val failure = IllegalArgumentException("bad")
        assertEquals(failure, functional.runCatching<Int> { throw failure }.errorOrNull())
        assertNull(functional.runCatching<Int> { throw failure }.valueOrNull())
        assertEquals(4, functional.runCatching { 2 + 2 }.valueOrNull())
        assertNull(functional.runCatching { 2 + 2 }.errorOrNull())
    }

    @Test
    fun collectingResultsStopsAtTheFirstError() {
        // Two Lefts follow a Right, and only "first" comes back, so errors after the first are not
        // reported.
        val results = listOf<Either<String, Int>>(Either.Right(1), Either.Left("first"), Either.Left("second"))
        assertEquals("first", results.collectResults().errorOrNull())
        // When every item is Right, the values themselves are dropped and Unit is returned.
        assertEquals(Unit, listOf<Either<String, Int>>(Either.Right(1), Either.Right(2)).collectResults().valueOrNull())
    }
}
