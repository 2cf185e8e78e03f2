package app.qa

/** The kinds of questions-and-answers page: the welcome, the resolution and the success page. */
enum class QAType {
    Welcome,
    Resolution,
    Success
}
