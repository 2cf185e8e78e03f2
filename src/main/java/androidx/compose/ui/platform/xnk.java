/*
 * Changes the given matrix in place so that it maps the view's local coordinates to screen
 * coordinates, through View.transformMatrixToGlobal.
 */
package androidx.compose.ui.platform;

import android.graphics.Matrix;
import android.view.View;

public final class xnk {

    public static void XF(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

}
