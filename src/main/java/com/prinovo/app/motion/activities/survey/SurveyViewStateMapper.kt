/*
 * Converts navigation state into the screen's view state in one pass: it checks the required
 * pieces, derives a subtitle and CTA label, maps children into answer models, then assembles the
 * page model. JvmName fixes the Java class name for this top-level function.
 */
@file:JvmName("SurveyViewStateMapper")

package com.prinovo.app.motion.activities.survey

import app.survey.answers.Localized
import app.survey.answers.SurveyAnswer2
import app.survey.answers.SurveyQuestion2

/**
 * Maps SurveyNavigationState -> SurveyViewState.
 * Yields [SurveyViewState.Empty] while the current node, question or children are missing.
 */
fun SurveyNavigationState.toViewState(): SurveyViewState {
    val curNode: Localized = currentNode ?: return SurveyViewState.Empty
    val surveyQ: SurveyQuestion2 = currentQuestion ?: return SurveyViewState.Empty
    val allChildren: List<SurveyAnswer2> = getChildren() ?: return SurveyViewState.Empty

    // Grouped nodes show their own text, while choice or text answers whose parent is not a
    // question show that parent's text.
    val subtitle: String? = when {
        curNode is SurveyAnswer2.GroupedAnswer -> curNode.text
        (curNode is SurveyAnswer2.ChoiceAnswer || curNode is SurveyAnswer2.TextAnswer) && parentNode !is SurveyQuestion2 -> parentNode?.text
        else -> null
    }

    // CTA label resource: one while further questions follow, another on the last question
    val ctaTextRes = if (questionIndex + 1 < questions.size) {
        2132017413
    } else {
        2132017418
    }

    // Map raw domain children -> presentation answers
    val answerUis = buildList {
        for (a in allChildren) {
            // The third argument is true only for TextAnswer children.
            add(
                survey.ui.SurveyAnswer(
                    a.id,
                    a.text,
                    a is SurveyAnswer2.TextAnswer
                )
            )
        }
    }

    val pageModel = survey.ui.Question(
        curNode.id,
        surveyQ.text,
        surveyQ.description,
        answerUis,
        subtitle,
        surveyQ.imageResId,
        findCurrentIndex(),
        questions.size,
        questionIndex,
        countNestedNodes()
    )

    // Back shows only when countNestedNodes exceeds 1 (e.g. 2), and the CTA enables once
    // findCurrentIndex returns non-null.
    return SurveyViewState.Content(
        surveyPageUIModel = pageModel,
        openFieldValues = openFieldValues,
        isBackButtonVisible = countNestedNodes() > 1,
        isSkipButtonVisible = true,
        ctaButtonText = ctaTextRes,
        isCtaButtonEnabled = findCurrentIndex() != null
    )
}
