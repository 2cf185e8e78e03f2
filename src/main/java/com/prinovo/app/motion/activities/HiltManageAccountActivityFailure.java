/*
 * Unchecked exception that GeneratedActivity catches around its injection and component setup.
 */
package com.prinovo.app.motion.activities;

public class HiltManageAccountActivityFailure extends RuntimeException {
}
