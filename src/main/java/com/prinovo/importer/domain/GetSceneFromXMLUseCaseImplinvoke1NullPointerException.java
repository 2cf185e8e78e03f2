/*
 * Unchecked exception class that keeps RuntimeException's behaviour unchanged and adds nothing.
 */
package com.prinovo.importer.domain;

public class GetSceneFromXMLUseCaseImplinvoke1NullPointerException extends RuntimeException {
}
