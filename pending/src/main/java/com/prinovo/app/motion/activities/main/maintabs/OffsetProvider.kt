package com.prinovo.app.motion.activities.main.maintabs

class OffsetProvider(private val density: Z3.Mk_2, private val dpValue: compose.runtime.Dy_2<u.Q8S>) : Function0<Any?> {
    fun computeOffset(): Float {
         return density.uhm(u.Q8S.s(dpValue.value.D()))
     }
    override fun invoke(): Any? {
         return Z3.J_2.D3D(computeOffset())
     }
}
