/*
 * Options subclass for the credentials client. Its Builder adds only the switch that turns auto
 * sign-in on. DEFAULT is a build with no builder calls made.
 */
package auth.credentials;

@Deprecated
public final class CredentialsOptions extends authapi.AuthServices.Options {

  public static final CredentialsOptions DEFAULT = new Builder().build();

  /**
   * The AccessMarker argument is unused here, and build passes null for it.
   */
  CredentialsOptions(Builder builder, AccessMarker marker) {
    super(builder);
  }

  public static final class Builder extends authapi.AuthServices.Options.Builder {

    public Builder enableAutoSignIn() {
      this.autoSignInEnabled = Boolean.TRUE;
      return this;
    }

    public CredentialsOptions build() {
      return new CredentialsOptions(this, null);
    }
  }
}
