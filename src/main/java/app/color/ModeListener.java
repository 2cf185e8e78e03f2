/*
 * Records the int mode from the latest onModeChanged call, starting at 1, for getMode to return.
 */
package app.color;

public class ModeListener implements app.mode.ModeChangeListener
{

    private int mode = 1;

    @Override
    public void onModeChanged(String s, int mode, boolean b, String d) {
        this.mode = mode;
    }

    public int getMode(){
        return mode;
    }
}
