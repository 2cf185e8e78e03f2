/*
 * Returns the long from Z3.Q8S.h with Z3.J_2.f(48f) on both sides; density is not read.
 */
package androidx.compose.ui.platform;

public final class KDI {

    public static long XF(Gw density) {
        return Z3.Q8S.h(Z3.J_2.f(48f), Z3.J_2.f(48f));
    }
}
