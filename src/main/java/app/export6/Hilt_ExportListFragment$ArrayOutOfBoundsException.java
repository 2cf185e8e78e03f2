package app.export6;

/**
 * Unchecked exception caught by BaseFragment around injection and component lookup.
 */
public class Hilt_ExportListFragment$ArrayOutOfBoundsException extends RuntimeException {
}
