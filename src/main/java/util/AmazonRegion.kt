package util

/** The Amazon store whose gift card a PRO reward is redeemed for: its code sent to the server and its name shown. */
enum class AmazonRegion(private val code: String, private val label: String) {
    US("us", "United States"),
    UK("uk", "United Kingdom"),
    DE("de", "Deutschland"),
    FR("fr", "France"),
    IT("it", "Italia"),
    ES("es", "España"),
    CA("ca", "Canada"),
    JP("jp", "日本");

    fun value(): String = code

    fun displayName(): String = label
}
