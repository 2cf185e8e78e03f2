package components

/** Whether a survey answer is the picked one. */
enum class AnswerState { Selected, Unselected }
