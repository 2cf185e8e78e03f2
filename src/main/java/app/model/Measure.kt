/*
 * A BaseState holding an optional scale and count, null unless set inside the class.
 */
package app.model

class Measure protected constructor() : BaseState() {
    var scale: Float? = null
        private set
    var count: Int? = null
        private set
}
