package app.survey.answers

/** A survey as the server sends it: its questions, in order (read by SurveyObjectMapper). */
data class QuestionList(val questions: List<SurveyQuestion>)
