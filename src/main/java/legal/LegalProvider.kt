package legal

/**
 * The legal library's entry point: the terms of service and privacy notice the user agrees to, and
 * the trackers they allow. The library's factory makes it; its members join as their callers build.
 */
interface LegalProvider
