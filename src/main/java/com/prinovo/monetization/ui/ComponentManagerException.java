/*
 * Unchecked exception that ComponentManagerActivity catches and turns into null results or no-ops.
 */
package com.prinovo.monetization.ui;

public class ComponentManagerException extends RuntimeException {
}
