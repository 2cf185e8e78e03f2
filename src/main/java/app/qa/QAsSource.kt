package app.qa

/** Which questions-and-answers page is opened. */
enum class QAsSource {
    DEFAULT,
    ALTERNATE,
    RANKING
}
