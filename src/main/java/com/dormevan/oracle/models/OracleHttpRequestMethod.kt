package com.dormevan.oracle.models

/** HTTP methods of the service's requests; the name is the method sent. */
enum class OracleHttpRequestMethod {
    GET,
    POST,
    DELETE
}
