/*
 * Drives SurveyViewModel through a two-question survey the way its screen would: it picks an
 * answer by index, types into an open-text answer, advances, goes back and finishes. Each step is
 * checked through the Content page that state holds, through the AdEvents the listener collects,
 * and, at the end, through actions. A title comes from the Localizations map when the map has its
 * key, and from the LocalizableString's own text otherwise. Two further tests give
 * SurveyDeserializer texts that are JSON but no survey, and expect null.
 */
package com.prinovo.app.motion.activities.survey

import android.content.Intent
import app.export2.AdEvent
import app.export2.EventListener
import app.survey.answers.QuestionList
import app.survey.answers.SurveyAnswer
import app.survey.answers.SurveyQuestion
import localization.LocalizableString
import localization.Localizations
import localization.LocalizedStrings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import survey.serialization.SurveyDeserializer
import util.StringDecoder

/**
 * The survey's questions, answers and submit, as SurveyActivity drives its view model. Nothing in
 * the sources opens the activity, and its extras and the survey's JSON fields are hidden texts that
 * read as one key, so the survey is built here as SurveyObjectMapper would build it.
 */
@RunWith(RobolectricTestRunner::class)
class SurveyViewModelTest {

    @Test
    fun answeringEachQuestionWithAChoiceOrAnOpenTextSubmitsAtTheLast() {
        // Collects every event the view model reports, so the free-text answer's event can be read
        // as the last one.
        val events = mutableListOf<AdEvent>()
        // q1 offers a choice and an open-text answer; q2 offers a single choice.
        val survey = QuestionList(listOf(
            SurveyQuestion("q1", LocalizableString("q1_text", "Why?"), null, null, listOf(
                SurveyAnswer.ChoiceAnswer("fun", LocalizableString("fun_text", "For fun")),
                SurveyAnswer.TextAnswer("other", LocalizableString("other_text", "Other")),
            )),
            SurveyQuestion("q2", LocalizableString("q2_text", "Again?"), null, null, listOf(
                SurveyAnswer.ChoiceAnswer("yes", LocalizableString("yes_text", "Yes")),
            )),
        ))
        // Only q1_text is localized, so the second title and all answer texts fall back to their
        // inline texts.
        val localization = Localizations(mapOf("en" to LocalizedStrings(mapOf("q1_text" to "Why do you edit?"))))
        val viewModel = SurveyViewModel(survey, localization, "hook", object : EventListener {
            override fun onEvent(event: AdEvent) { events += event }
        })
        // An active observer keeps state delivering updates, which a LiveData derived from others
        // computes only while it is observed.
        viewModel.state.observeForever {}

        var page = viewModel.state.value as SurveyViewState.Content
        assertEquals("Why do you edit?", page.surveyPageUIModel.title)
        assertEquals(listOf("For fun", "Other"), page.surveyPageUIModel.answers.map { it.text })
        // No answer is chosen yet, so the button stays off.
        assertFalse(page.isCtaButtonEnabled)

        // Index 1 picks Other, the open-text answer, whose typed text putAnswer then stores under
        // its id.
        viewModel.jumpTo(1)
        viewModel.putAnswer("other", "Music videos")
        page = viewModel.state.value as SurveyViewState.Content
        assertTrue(page.isCtaButtonEnabled)
        assertEquals(mapOf("other" to "Music videos"), page.openFieldValues)
        // Advancing past an open-text answer reports the hook given to the view model, the answer
        // id and the typed text.
        viewModel.advance()
        assertEquals(AdEvent.HookAnswerFreeTextParams("hook", "other", "Music videos"), events.last())

        page = viewModel.state.value as SurveyViewState.Content
        assertEquals("Again?", page.surveyPageUIModel.title)
        assertEquals(1, page.surveyPageUIModel.questionIndex)
        // Back from an answer of the second question returns to the first with its answer.
        viewModel.jumpTo(0)
        viewModel.back()
        page = viewModel.state.value as SurveyViewState.Content
        assertEquals("Why do you edit?", page.surveyPageUIModel.title)
        assertEquals(0, page.surveyPageUIModel.questionIndex)
        // The first question kept its answer, so advance works without choosing again.
        viewModel.advance()
        viewModel.jumpTo(0)
        // At the last question advance posts Finish to actions instead of showing another page.
        viewModel.advance()
        assertEquals(SurveyActivityAction.Finish, viewModel.actions.value)
    }

    @Test
    fun aSurveyTextThatIsNoJsonArrayReadsAsNoSurvey() {
        // A JSON object, not an array, gives null rather than an exception.
        assertNull(SurveyDeserializer.parseSurveys("{\"q1\": 1}"))
        // The survey screen given such a text closes instead of crashing.
        val intent = Intent(RuntimeEnvironment.getApplication(), SurveyActivity::class.java).putExtra(StringDecoder.decode("", 5), "{\"q1\": 1}")
        assertTrue(Robolectric.buildActivity(SurveyActivity::class.java, intent).setup().get().isFinishing)
    }

    @Test
    fun aSurveyArrayWhoseEntryIsNoQuestionReadsAsNoSurvey() {
        // An array whose entry is a number, not a question object, also gives null.
        assertNull(SurveyDeserializer.parseSurveys("[1]"))
    }
}
