/*
 * A marker type returned by ZalneVanFactory that adds nothing beyond Releasable2.
 */
package zalnevan

import app.imaging.Releasable2

interface BitmapLooperHandle : Releasable2 {
}
