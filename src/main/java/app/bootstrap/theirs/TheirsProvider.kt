package app.bootstrap.theirs

/**
 * The third-party SDKs' session (install referrer, Adjust, Firebase Analytics), which the settings
 * step holds. Its implementation, `app.bootstrap.Session`, waits with its trackers; nothing calls it.
 */
interface TheirsProvider
