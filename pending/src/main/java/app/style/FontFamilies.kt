package app.style

import mS9.Ikr
import mS9.LZn
import mS9.mVo
import mS9.z9

object FontFamilies {
    val primaryFamily: z9 = LZn.XF(
        Ikr.h(
            2131296264
            , null, 0, 0, 14, null
        ),
        Ikr.h(
            2131296262
            , mVo.Z.qu(), 0, 0, 12, null
        ),
        Ikr.h(
            2131296261
            , mVo.Z.XF(), 0, 0, 12, null
        )
    )

    val secondaryFamily: z9 = LZn.XF(
        Ikr.h(
            2131296269
            , mVo.Z.r5(), 0, 0, 12, null
        ),
        Ikr.h(
            2131296271
            , null, 0, 0, 14, null
        ),
        Ikr.h(
            2131296270
            , mVo.Z.qu(), 0, 0, 12, null
        ),
        Ikr.h(
            2131296272
            , mVo.Z.D3D(), 0, 0, 12, null
        ),
        Ikr.h(
            2131296268
            , mVo.Z.XF(), 0, 0, 12, null
        )
    )

    private val tertiaryFamily: z9 = LZn.XF(
        Ikr.h(
            2131296257
            , mVo.Z.r5(), 0, 0, 12, null
        ),
        Ikr.h(
            2131296259
            , null, 0, 0, 14, null
        ),
        Ikr.h(
            2131296258
            , mVo.Z.qu(), 0, 0, 12, null
        ),
        Ikr.h(
            2131296260
            , mVo.Z.D3D(), 0, 0, 12, null
        ),
        Ikr.h(
            2131296256
            , mVo.Z.XF(), 0, 0, 12, null
        )
    )
}
