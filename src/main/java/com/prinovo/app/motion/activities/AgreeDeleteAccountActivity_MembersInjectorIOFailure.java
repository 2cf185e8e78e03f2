/*
 * Empty unchecked exception, caught and ignored by the AgreeDeleteAccountActivityInjector setters.
 */
package com.prinovo.app.motion.activities;

public class AgreeDeleteAccountActivity_MembersInjectorIOFailure extends RuntimeException {
    public AgreeDeleteAccountActivity_MembersInjectorIOFailure() { super(); }
}
