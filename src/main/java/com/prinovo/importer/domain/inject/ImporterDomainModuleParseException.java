/*
 * Unchecked exception with an empty body and no added state.
 */
package com.prinovo.importer.domain.inject;

public class ImporterDomainModuleParseException extends RuntimeException {
}
