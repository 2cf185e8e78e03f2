package app.ads2

/** Which of the two destinations an experience's payload names. */
enum class RouteTarget { Primary, Secondary }
