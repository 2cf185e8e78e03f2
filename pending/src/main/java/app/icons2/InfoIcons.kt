package app.icons2

import Z3.J_2
import core.sentinel.D_2
import i80.JDF
import i80.Mk_2
import i80.f_2
import app.graphics.cq_2
import app.graphics.fWM
import app.graphics.vP
import app.graphics.xn_2

// Built on first access and reused afterwards
private var _infoIcon: f_2? = null

public val D_2.lf.infoIcon: f_2
    get() {
        // After the first build every access returns this same instance. The cache is private to
        // this file and is only ever assigned, never cleared.
        val cached = _infoIcon
        if (cached != null) return cached
        val builder = f_2.NS(
            name = "Outlined.Info",
            defaultWidth = J_2.f(24.0F),
            defaultHeight = J_2.f(24.0F),
            viewportWidth = 24.0F,
            viewportHeight = 24.0F,
        )
        val fillType = JDF.h()
        val fill = xn_2(cq_2.h.XF())
        val strokeCap = vP.h.XF()
        val strokeJoin = fWM.h.XF()
        val path = Mk_2()
        // Dot of the "i"
        path.J(11.0F, 7.0F)
        path.g(2.0F)
        path.q(2.0F)
        path.g(-2.0F)
        path.h()
        // Stem of the "i"
        path.J(11.0F, 11.0F)
        path.g(2.0F)
        path.q(6.0F)
        path.g(-2.0F)
        path.h()
        // Outer circle
        path.J(12.0F, 2.0F)
        // Offsets of 10 around (12,12) give an outer edge from 2 to 22, inside the 24-unit
        // viewport.
        path.r5(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F)
        path.pdH(4.48F, 10.0F, 10.0F, 10.0F)
        path.pdH(10.0F, -4.48F, 10.0F, -10.0F)
        path.f(17.52F, 2.0F, 12.0F, 2.0F)
        path.h()
        // Inner circle of the ring
        path.J(12.0F, 20.0F)
        // Starting at (12,20) with offsets of 8 gives an inner edge 2 units inside the outer one,
        // which sets the ring's thickness.
        path.qu(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F)
        path.pdH(3.59F, -8.0F, 8.0F, -8.0F)
        path.pdH(8.0F, 3.59F, 8.0F, 8.0F)
        path.pdH(-3.59F, 8.0F, -8.0F, 8.0F)
        path.h()
        return builder.qu(
            path.Z(),
            fillType,
            "",
            fill,
            1.0F,
            null,
            1.0F,
            1.0F,
            strokeCap,
            strokeJoin,
            1.0F,
        ).D3D().also {
            // Stored only after the build succeeds, so later accesses skip building again.
            _infoIcon = it
        }
    }
