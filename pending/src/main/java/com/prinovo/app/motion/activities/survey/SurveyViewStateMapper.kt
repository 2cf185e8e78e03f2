@file:JvmName("SurveyViewStateMapper")

package com.prinovo.app.motion.activities.survey

/**
 * Maps SurveyNavigationState -> SurveyViewState.
 * Yields [SurveyViewState.Empty] while the current node, question or children are missing.
 */
fun SurveyNavigationState.toViewState(): SurveyViewState {
    val curNode: SurveyTree.Localized = currentNode ?: return SurveyViewState.Empty
    val surveyQ: SurveyTree.SurveyQuestion = currentQuestion ?: return SurveyViewState.Empty
    val allChildren: List<SurveyTree.Answer> = children ?: return SurveyViewState.Empty

    val subtitle: String? = when {
        curNode is SurveyTree.Answer.GroupedAnswer -> curNode.text
        (curNode is SurveyTree.Answer.ChoiceAnswer || curNode is SurveyTree.Answer.TextAnswer) && parentNode !is SurveyTree.SurveyQuestion -> parentNode?.text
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
            add(
                SurveyUi.SurveyAnswer(
                    a.id,
                    a.text,
                    a is SurveyTree.Answer.TextAnswer
                )
            )
        }
    }

    val pageModel = SurveyUi.Question(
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

    return SurveyViewState.Content(
        surveyPageUIModel = pageModel,
        openFieldValues = openFieldValues,
        isBackButtonVisible = countNestedNodes() > 1,
        isSkipButtonVisible = true,
        ctaButtonText = ctaTextRes,
        isCtaButtonEnabled = findCurrentIndex() != null
    )
}
