package survey.ui

data class Question constructor(val id: String,
                                val title: String,
                                val description: String?,
                                val answers: List<SurveyAnswer>,
                                val subtitle: String?,
                                val imageResId: Int,
                                val selectedAnswerIndex: Int?,
                                val questionCount: Int,
                                val questionIndex: Int,
                                val depth: Int)
