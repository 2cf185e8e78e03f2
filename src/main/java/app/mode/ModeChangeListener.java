package app.mode;

/** Hears that a mode changed: its name, the new mode, whether the user chose it, and a detail. */
public interface ModeChangeListener {
    void onModeChanged(String name, int mode, boolean byUser, String detail);
}
