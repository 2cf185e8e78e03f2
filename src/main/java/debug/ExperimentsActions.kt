package debug

import app.experiments.ExperimentsService

/** The debug menu's experiments actions, over the experiments service's two calls. */

/** Fetches the backend's experiments anew. */
suspend fun runExperimentsAction(experiments: ExperimentsService) = experiments.fetchSegments()

/** Clears this user's segment overrides: posts none, and the backend answers the settings anew. */
suspend fun runAlternateExperimentsAction(experiments: ExperimentsService) =
    experiments.postSegments(emptyMap()) ?: functional.Either.Left(IllegalStateException())
