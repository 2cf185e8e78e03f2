/*
 * Describes how a navigation should run: whether it launches single-top, whether it restores
 * state, which back-stack entry to pop up to, whether that entry is included or saved, and four
 * animation values. A Builder collects these settings through chained setters. Its build method
 * picks one of two constructors, depending on whether the pop-up target was given as a route or as
 * a numeric id. The route form derives an id from the route and also keeps the raw route
 * privately, so equals and hashCode compare both.
 */
package navigation

import kotlin.jvm.JvmOverloads

class NavOptions(
    val singleTop: Boolean,
    val restoreState: Boolean,
    val popUpToId: Int,
    val popUpToInclusive: Boolean,
    val popUpToSaveState: Boolean,
    val enterAnim: Int,
    val exitAnim: Int,
    val popEnterAnim: Int,
    val popExitAnim: Int
) {
    /**
     * Route form: the id passed on is the hashCode of what Destination.createRoute returns for the
     * route, and the route itself is stored after delegation.
     */
    constructor(
        singleTop: Boolean,
        restoreState: Boolean,
        popUpToRoute: String?,
        popUpToInclusive: Boolean,
        popUpToSaveState: Boolean,
        enterAnim: Int,
        exitAnim: Int,
        popEnterAnim: Int,
        popExitAnim: Int
    ) : this(
        singleTop,
        restoreState,
        Destination.createRoute(popUpToRoute).hashCode(),
        popUpToInclusive,
        popUpToSaveState,
        enterAnim,
        exitAnim,
        popEnterAnim,
        popExitAnim
    ) {
        // Property initializers run inside the primary constructor call and set popUpToRoute to
        // null. This body runs afterwards, so the route given here is the value that remains. When
        // only the primary constructor is used, popUpToRoute stays null.
        this.popUpToRoute = popUpToRoute
    }

    private var popUpToRoute: String? = null

    /**
     * Returns true only for an object of exactly the NavOptions class whose nine constructor
     * values and private route all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || NavOptions::class.java != other::class.java) {
            return false
        }
        val navOptions = other as NavOptions
        return this.singleTop == navOptions.singleTop && this.restoreState == navOptions.restoreState && this.popUpToId == navOptions.popUpToId && this.popUpToRoute == navOptions.popUpToRoute && this.popUpToInclusive == navOptions.popUpToInclusive && this.popUpToSaveState == navOptions.popUpToSaveState && this.enterAnim == navOptions.enterAnim && this.exitAnim == navOptions.exitAnim && this.popEnterAnim == navOptions.popEnterAnim && this.popExitAnim == navOptions.popExitAnim
    }

    /**
     * Folds the same ten values as equals with the multiply-by-31 scheme, so equal objects hash
     * alike. Booleans count as 1 or 0 and a null route as 0. For example, singleTop true and
     * restoreState false give (1*31+0)*31 = 961 before popUpToId is added.
     */
    override fun hashCode(): Int {
        val i = ((((if (this.singleTop) 1 else 0) * 31) + (if (this.restoreState) 1 else 0)) * 31 + this.popUpToId) * 31
        val str = this.popUpToRoute
        return ((((((i + (str?.hashCode() ?: 0)) * 31 + (if (this.popUpToInclusive) 1 else 0)) * 31 + (if (this.popUpToSaveState) 1 else 0)) * 31 + this.enterAnim) * 31 + this.exitAnim) * 31 + this.popEnterAnim) * 31 + this.popExitAnim
    }

    /**
     * The animation values and popUpToId start at -1, and every flag starts at false.
     */
    class Builder() {
        private var singleTop = false
        private var restoreState = false
        private var enterAnim = -1
        private var exitAnim = -1
        private var popEnterAnim = -1
        private var popExitAnim = -1
        private var popUpToId = -1
        private var popUpToRoute: String? = null
        private var popUpToInclusive = false
        private var saveState = false

        fun setSingleTop(singleTop: Boolean): Builder {
            this.singleTop = singleTop
            return this
        }

        fun setRestoreState(restoreState: Boolean): Builder {
            this.restoreState = restoreState
            return this
        }

        fun setEnterAnim(enterAnim: Int): Builder {
            this.enterAnim = enterAnim
            return this
        }

        fun setExitAnim(exitAnim: Int): Builder {
            this.exitAnim = exitAnim
            return this
        }

        fun setPopEnterAnim(popEnterAnim: Int): Builder {
            this.popEnterAnim = popEnterAnim
            return this
        }

        fun setPopExitAnim(popExitAnim: Int): Builder {
            this.popExitAnim = popExitAnim
            return this
        }

        /**
         * Sets an id target and clears any route, so when several pop-up setters are called the
         * last one wins. saveState is false when omitted.
         */
        @JvmOverloads
        fun setPopUpToId(destinationId: Int, inclusive: Boolean, saveState: Boolean = false): Builder {
            this.popUpToId = destinationId
            this.popUpToRoute = null
            this.popUpToInclusive = inclusive
            this.saveState = saveState
            return this
        }

        @JvmOverloads
        fun setPopUpToRoute(route: String?, inclusive: Boolean, saveState: Boolean): Builder {
            this.popUpToRoute = route
            this.popUpToId = -1
            this.popUpToInclusive = inclusive
            this.saveState = saveState
            return this
        }

        /**
         * A non-null route selects the route constructor; otherwise the id constructor is used.
         * Example: setPopUpToRoute("home", true, false) followed by setPopUpToId(5, true) leaves
         * the route null and the id 5, so the id constructor runs.
         */
        fun build(): NavOptions {
            val route = this.popUpToRoute
            return if (route != null) {
                NavOptions(
                    this.singleTop,
                    this.restoreState,
                    route,
                    this.popUpToInclusive,
                    this.saveState,
                    this.enterAnim,
                    this.exitAnim,
                    this.popEnterAnim,
                    this.popExitAnim
                )
            } else {
                NavOptions(
                    this.singleTop,
                    this.restoreState,
                    this.popUpToId,
                    this.popUpToInclusive,
                    this.saveState,
                    this.enterAnim,
                    this.exitAnim,
                    this.popEnterAnim,
                    this.popExitAnim
                )
            }
        }
    }
}
