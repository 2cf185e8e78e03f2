/*
 * Empty RuntimeException subclass, usable only as a distinct type to throw or catch.
 */
package com.prinovo.importer.data;

public class XmlValidationBackend_FactoryArrayOutOfBoundsException extends RuntimeException {
}
