package survey

import app.brimedex.Concierge

/** The parameters that a feed survey's link carries: the user's ids, each under its name. */
suspend fun collectSurveyParameters(ids: Concierge): Map<String, String> =
    ids.getAllIds().associate { it.name to it.value }
