package access

/** What an action needs before it runs; DEFAULT: nothing beyond a running activity. */
enum class AccessRequirement { DEFAULT }
