package auth.credentials;

/** Marker parameter type for the {@link CredentialsOptions} constructor. */
public final class AccessMarker {}
