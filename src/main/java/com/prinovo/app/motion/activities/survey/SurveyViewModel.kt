/*
 * Drives a survey screen: questions are localized once at construction, and the navigation state
 * holds the question index, a path of visited questions and chosen answers, and typed free-text
 * values. Every user method starts from currentState, so nothing happens until onInitialState has
 * seeded it. Each step is reported to the event listener tagged with hook, and finishing or
 * dismissing reaches the activity as an action.
 */
package com.prinovo.app.motion.activities.survey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.export2.AdEvent
import app.export2.EventListener
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import localization.LocalizedStrings
import localization.Localizations
import app.survey.answers.QuestionList
import app.survey.answers.SurveyAnswer2
import app.survey.answers.SurveyQuestion2
import app.survey.answers.toPresentation
import app.strings.LocaleResolver
import viewmodel.BaseViewModel2

class SurveyViewModel @AssistedInject constructor(
  @Assisted survey: QuestionList,
  @Assisted localization: Localizations,
  @Assisted private val hook: String,
  private val eventLogger: EventListener,
) : BaseViewModel2<SurveyNavigationState, SurveyViewState, SurveyActivityAction>(
  { state -> state.toViewState() }
) {

  @dagger.assisted.AssistedFactory
  interface AssistedFactory {
    fun create(
      survey: QuestionList,
      localization: Localizations,
      hook: String,
    ): SurveyViewModel
  }

  // Falls back to empty strings when no localization matches, so the questions are still built.
  private val questions: List<SurveyQuestion2> =
    (LocaleResolver.findLocalization(localization) ?: LocalizedStrings.getEmpty()).let { strings ->
      survey.questions.map {
        it.toPresentation(
          strings,
        )
      }
    }

  // Logs the dismissal before asking the activity to exit.
  fun dismiss() {
    eventLogger.onEvent(AdEvent.HookOnlyParams(hook))
    sendAction(SurveyActivityAction.Exit)
  }

  override fun onInitialState() {
    // Starts at question 0 with the path holding only the first question; with no questions the
    // path is empty.
    setState(SurveyNavigationState(
        questions,
        0,
        path = listOfNotNull(questions.firstOrNull()),
        openFieldValues = mutableMapOf(),
    ))

    eventLogger.onEvent(AdEvent.HookParams(hook))
  }

  fun advance() {
    currentState()
      ?.let { state ->
        val currentIndex = state.findCurrentIndex() ?: return

        state.getChildren()?.getOrNull(currentIndex)?.let { answer ->
          val answerValue = if (answer is SurveyAnswer2.TextAnswer) state.openFieldValues[answer.id] ?: "" else null
          eventLogger.onEvent(
              AdEvent.HookAnswerFreeTextParams(hook, answer.id, answerValue)
          )

          // On the last question the survey finishes instead of moving on: with 3 questions, index
          // 2 sends Finish.
          if (state.questionIndex == state.questions.size - 1) {
            sendAction(SurveyActivityAction.Finish)
          } else {
            // Appends the next question to the path so back can pop it later.
            setState(
                state.copy(
                    questionIndex = state.questionIndex + 1,
                    path = state.path + questions[state.questionIndex + 1],
                )
            )
          }
        }
      }
  }

  fun jumpTo(index: Int) {
    currentState()
      ?.let { state ->
        val currentIndex = state.findCurrentIndex()

        // Picking the answer that is already selected changes nothing and logs nothing.
        if (currentIndex == index) return

        // An index with no matching child is ignored.
        state.getChildren()?.getOrNull(index)?.let { answer ->
          // the current node is an answer: replace it in the path with the new one
          if(state.currentNode is SurveyAnswer2.TextAnswer || state.currentNode is SurveyAnswer2.ChoiceAnswer ) {
            setState(
                state.copy(
                    path = state.path.dropLast(1) + answer,
                )
            )
          } else {
            // Otherwise the current node is a question, so the answer goes after it.
            setState(
                state.copy(
                    path = state.path + answer,
                )
            )
          }

          eventLogger.onEvent(AdEvent.HookAnswerParams(hook, answer.id),)
        }
      }
  }

  fun back() {
    val state = currentState() ?: return

    // An answer on top of the path is removed together with the node before it; otherwise only the
    // top node is removed.
    val hops = when(state.currentNode) {
      is SurveyAnswer2.TextAnswer, is SurveyAnswer2.ChoiceAnswer -> 2
      else -> 1
    }

    // Example: path [Q0, A, Q1, B] with B current drops Q1 and B and, since Q1 is a question,
    // lowers questionIndex by one; requiring size above hops keeps at least one node.
    if (state.path.size > hops) {
      setState(
          state.copy(
              questionIndex =
                  when(state.path.takeLast(hops).first()) {
                    is SurveyQuestion2 -> state.questionIndex - 1
                    else -> state.questionIndex
                  },
              path = state.path.dropLast(hops),
          )
      )
    }

    // Logged even when nothing was popped.
    eventLogger.onEvent(AdEvent.HookResultParams(hook))
  }

  fun putAnswer(id: String, value: String) {
    val state = currentState() ?: return
    val index = state.findCurrentIndex() ?: return

    // Values are stored under the given id only while the selected answer is free text; the map is
    // copied so the previous state's map stays unchanged.
    when(val answer = state.getChildren()?.getOrNull(index)) {
      is SurveyAnswer2.TextAnswer -> {
        setState(state.copy(openFieldValues = state.openFieldValues.toMutableMap().apply {
          put(id, value)
        }))
      }
      else -> {}
    }

  }

  companion object {
    fun create(
      assistedFactory: AssistedFactory,
      survey: QuestionList,
      localization: Localizations,
      hook: String
    ): ViewModelProvider.Factory = AssistedViewModelFactory(assistedFactory, survey, localization, hook)

    /**
     * Builds the view model through the assisted factory with the captured arguments whatever
     * modelClass is requested, hence the unchecked cast.
     */
    private class AssistedViewModelFactory(
      private val assistedFactory: AssistedFactory,
      private val survey: QuestionList,
      private val localization: Localizations,
      private val hook: String
    ) : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(
        modelClass: Class<T>,
      ): T = assistedFactory.create(survey, localization, hook) as T
    }
  }
}
