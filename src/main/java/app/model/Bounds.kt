/*
 * A BaseState holding optional float and int pairs, null unless set inside the class.
 */
package app.model

class Bounds protected constructor() : BaseState() {
    var floats: Pair<Float, Float>? = null
        private set
    var ints: Pair<Int, Int>? = null
        private set
}
