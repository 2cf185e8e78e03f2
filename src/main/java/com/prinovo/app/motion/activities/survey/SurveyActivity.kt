/*
 * Reads a serialized survey, its localizations and a survey id from the launching intent, parses
 * them, and shows a Compose survey screen driven by a view model built from those values. If an
 * extra is missing or the survey cannot be parsed, the activity finishes before any content is
 * set.
 */
package com.prinovo.app.motion.activities.survey

import android.os.Bundle
import androidx.activity.compose.setContent
import com.prinovo.app.motion.R
import localization.LocalizationsDeserializer
import survey.serialization.SurveyDeserializer
import util.StringDecoder
import viewmodel.lifecycleAwareViewModel

class SurveyActivity : GeneratedSurveyActivityBase() {

    open class IOException : RuntimeException()
    open class ParseException : RuntimeException()
    /**
     * Must be assigned before the composition runs, because the view model is built from it there;
     * reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var dependencies: SurveyViewModel.AssistedFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setBackgroundDrawableResource(R.color.surveyBackground)
        super.onCreate(savedInstanceState)
        // Each elvis fallback calls finish and returns from onCreate, so later lookups and
        // setContent are skipped.
        val surveyString = intent?.getStringExtra(StringDecoder.decode("", 5))?: run {
            finish()
            return
        }
        val localizationString = intent?.getStringExtra(StringDecoder.decode("", 5))?: run {
            finish()
            return
        }
        val surveyId = intent?.getStringExtra(StringDecoder.decode("", 2025))?: run {
            finish()
            return
        }
        // A null result from parseSurveys is handled the same way as a missing extra.
        val survey = SurveyDeserializer.parseSurveys(surveyString) ?: run {
            finish()
            return
        }

        setContent {
            // The view model is created through the factory and bound to the composition's lifecycle
            val vm = lifecycleAwareViewModel<SurveyViewModel>(
                SurveyViewModel.create(dependencies, survey, LocalizationsDeserializer.parse(localizationString), surveyId)
            )
            SurveyActivityScreen(vm, this@SurveyActivity)
        }
    }

}
