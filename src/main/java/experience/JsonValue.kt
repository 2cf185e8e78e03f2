package experience

/** A remote experience's configuration, as parsed from its JSON payload. */
interface JsonValue
