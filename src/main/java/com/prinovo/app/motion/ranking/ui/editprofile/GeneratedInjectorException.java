/*
 * Plain RuntimeException subclass declaring no fields or methods.
 */
package com.prinovo.app.motion.ranking.ui.editprofile;

public class GeneratedInjectorException extends RuntimeException {
}
