/*
 * Bare RuntimeException subtype declaring nothing and holding no extra state.
 */
package com.prinovo.importer.domain;

public class TextFileReaderException extends RuntimeException {
}
