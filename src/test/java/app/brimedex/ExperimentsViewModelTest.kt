package app.brimedex

import android.os.Looper
import app.brimedex.experiments.ExperimentsViewModel
import app.brimedex.experiments.ExperimentsViewModelEvent
import app.experiments.ExperimentsService
import app.experiments.Segments
import app.experiments.Segments.ExperimentState
import app.experiments.Segments.SegmentType
import com.dormevan.networking.NetworkError
import com.dormevan.oracle.models.ErrorResponse
import com.dormevan.oracle.models.OracleResponse
import functional.Either
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException

/** The rules of the debug menu's experiments screen: which experiments it lists, its search, and the segments it posts. */
@RunWith(RobolectricTestRunner::class)
class ExperimentsViewModelTest {

    private val posted = mutableListOf<Map<String, Int>>()

    private val service = object : ExperimentsService {
        override suspend fun fetchSegments(): Either<NetworkError<ErrorResponse>, List<Segments>> = Either.Right(
            listOf(
                Segments("speed", null, ExperimentState.COMPLETED, listOf(0), listOf(SegmentType(0, "slow"), SegmentType(1, "fast"))),
                Segments("layout", null, ExperimentState.DRAFT, emptyList(), listOf(SegmentType(0, "grid"))),
                Segments("color", SegmentType(0, "red"), ExperimentState.RUNNING, listOf(0, 1), listOf(SegmentType(0, "red"), SegmentType(1, "blue"))),
            )
        )

        override suspend fun postSegments(segmentsMap: Map<String, Int>): Either<NetworkError<ErrorResponse>, OracleResponse>? {
            posted += segmentsMap
            return Either.Left(NetworkError.IoError(IOException("offline")))
        }
    }

    private fun ExperimentsViewModel.shown(): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        return uiState.value.experiments.map { it.name }
    }

    @Test
    fun listsCompatibleExperimentsBySearchAndPostsTheChosenSegments() {
        val viewModel = ExperimentsViewModel(service)
        // Running experiments first; one that this user can't join only when all are shown.
        assertEquals(listOf("color", "speed"), viewModel.shown())
        viewModel.setShowAllExperiments(true)
        assertEquals(listOf("color", "layout", "speed"), viewModel.shown())
        // The search matches a segment's label as well as the name, in any case.
        viewModel.setSearchQuery("BLUE")
        assertEquals(listOf("color"), viewModel.shown())
        viewModel.setSearchQuery("")

        // Nothing chosen yet: nothing is posted.
        viewModel.forceSegments()
        viewModel.shown()
        assertTrue(posted.isEmpty())
        // A segment that the experiment doesn't have is ignored; one it has is posted by its id.
        viewModel.updateSegment("color", SegmentType(7, "green"))
        viewModel.updateSegment("speed", SegmentType(1, "fast"))
        assertEquals(SegmentType(1, "fast"), viewModel.uiState.value.experiments.single { it.name == "speed" }.segment)
        viewModel.forceSegments()
        viewModel.shown()
        assertEquals(listOf(mapOf("speed" to 1)), posted)
        val events = runBlocking { viewModel.actions.first(); viewModel.actions.first() }
        assertTrue((events as ExperimentsViewModelEvent.Error).error.contains("offline"))
    }
}
