/*
 * Holds an HTTP request's endpoint, method, query parameters, headers and optional body as a value
 * object. equals and hashCode both use all five fields, so requests built from equal values can
 * stand in for one another as map keys or set members. toString writes each field after its own
 * label and closes with a parenthesis.
 */
package oracle.request

import resources.strings.EncodedStrings
import com.dormevan.oracle.models.OracleHttpRequestMethod
import util.StringDecoder
import util.StringMask

/**
 * BodyT is declared out, so an OracleRequest of a subtype can be passed where one of a supertype
 * is expected; only body uses it.
 */
class OracleRequest<out BodyT>(
    val endpoint: String,
    val method: OracleHttpRequestMethod,
    val queryParameters: Map<String, String> = emptyMap(),
    val headers: Map<String, String> = emptyMap(),
    val body: BodyT? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The check uses OracleRequest<*> because the type argument isn't known at runtime, so
        // requests with different declared body types still compare equal when their bodies are
        // equal.
        if (other !is OracleRequest<*>) return false

        if (endpoint != other.endpoint) return false
        if (method != other.method) return false
        if (queryParameters != other.queryParameters) return false
        if (headers != other.headers) return false
        // A null body equals only another null body.
        if (body != other.body) return false

        return true
    }
    
    /**
     * Folds the same five fields as equals, in the same order, multiplying by 31 each step, so
     * equal requests get equal hash codes; a null body adds 0.
     */
    override fun hashCode(): Int {
        var result = endpoint.hashCode()
        result = 31 * result + method.hashCode()
        result = 31 * result + queryParameters.hashCode()
        result = 31 * result + headers.hashCode()
        result = 31 * result + (body?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            // Labels are stored encoded and decoded on each call.
            var seed = StringDecoder.seed()
            append(StringDecoder.decode(1575, if (seed * 5 % seed != 0) StringMask.unmask("", 114) else ""))
            append(endpoint)
            seed = StringDecoder.seed()
            append(StringDecoder.decode(2065, if (seed * 3 % seed == 0) "" else StringDecoder.decode(67, "")))
            append(method)
            seed = StringDecoder.seed()
            append(StringDecoder.decode(1653,
                if (seed * 2 % seed == 0) "" else StringDecoder.decode(42, EncodedStrings.ALTERNATE)))
            append(queryParameters)
            seed = StringDecoder.seed()
            append(StringDecoder.decode(164, if (seed * 4 % seed == 0) "" else StringDecoder.decode(12, "")))
            append(headers)
            seed = StringDecoder.seed()
            append(StringDecoder.decode(-80, if (seed * 3 % seed == 0) "" else StringDecoder.decode(91, "")))
            // StringBuilder.append writes a null body as the text "null".
            append(body)
            append(')')
        }
    }
}
