package app.util2

fun request(
    eventLogger: Analytics.EventLogger,
    isGranted: Boolean,
    location: Permissions.Location2,
    projectIds: Array<String>?,
    authType: Permissions.AuthType = Permissions.AuthType.DEFAULT,
    onDenied: () -> Unit = {},
    onGranted: () -> Unit,
) {
    eventLogger.log(Analytics.Event.PermissionEvent(isGranted.toGrantState(), authType, location, projectIds))

    when {
        isGranted -> onGranted()
        else -> onDenied()
    }
}

private fun Boolean.toGrantState(): Permissions.GrantState {
    return if (this) Permissions.GrantState.GRANTED else Permissions.GrantState.DENIED
}
