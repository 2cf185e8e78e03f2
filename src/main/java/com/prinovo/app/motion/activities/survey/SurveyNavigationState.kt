package com.prinovo.app.motion.activities.survey

import app.survey.answers.Localized
import app.survey.answers.SurveyAnswer2
import app.survey.answers.SurveyAnswer2.ChoiceAnswer
import app.survey.answers.SurveyAnswer2.GroupedAnswer
import app.survey.answers.SurveyAnswer2.TextAnswer
import app.survey.answers.SurveyQuestion2

data class SurveyNavigationState(
    val questions: List<SurveyQuestion2>,
    val questionIndex: Int,
    val path: List<Localized>,
    val openFieldValues: MutableMap<String, String>
) {

    val currentNode = path.lastOrNull()

    val parentNode = path.getOrNull(path.size - 2)

    val currentQuestion = questions.getOrNull(questionIndex)

    fun countNestedNodes() = path.count { it is GroupedAnswer || it is SurveyQuestion2 }

    /**
     * Returns the index of current node in the sub-answers of its parent, or -1 if it is not there,
     * or null if current node is not a text or choice answer or parent cannot have sub-answers
     */
    fun findCurrentIndex() = when (currentNode) {
        is TextAnswer -> {
            when (val parent = parentNode) {
                is SurveyQuestion2 -> parent.answers.indexOfLast { it.id == currentNode.id }
                is GroupedAnswer -> parent.subAnswers.indexOfLast { it.id == currentNode.id }
                else -> null
            }
        }

        is ChoiceAnswer -> {
            when (val parent = parentNode) {
                is SurveyQuestion2 -> parent.answers.indexOfLast { it.id == currentNode.id }
                is GroupedAnswer -> parent.subAnswers.indexOfLast { it.id == currentNode.id }
                else -> null
            }
        }

        else -> null
    }


    /**
     * Returns sub-nodes of current node, or those of its parent when current node is a text or choice answer
     */
    fun getChildren(): List<SurveyAnswer2>? = when (currentNode) {
        is SurveyQuestion2 -> currentNode.answers
        is GroupedAnswer -> currentNode.subAnswers
        is TextAnswer -> when (val parent = parentNode) {
            is SurveyQuestion2 -> parent.answers
            is GroupedAnswer -> parent.subAnswers
            else -> null
        }

        is ChoiceAnswer -> when (val parent = parentNode) {
            is SurveyQuestion2 -> parent.answers
            is GroupedAnswer -> parent.subAnswers
            else -> null
        }

        else -> null
    }


}
