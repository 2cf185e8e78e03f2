/*
 * Unchecked exception that each SortField injector method catches and then ignores.
 */
package com.prinovo.app.motion.activities.main;

public class CreateProjectFragmentMembersInjectorFailure extends RuntimeException {
}
