package resample

class Resampler {

    companion object {

        val ProcessRefG = object : (SrcState, SrcData) -> Unit {
            override fun invoke(p1: SrcState, p2: SrcData) {
                val state = p1
                val data = p2
                processG(state, data)
            }
        }

        val ProcessRefBW = object : (SrcState, SrcData) -> Unit {
            override fun invoke(p1: SrcState, p2: SrcData) {
                val state = p1
                val data = p2
                processBW(state, data)
            }
        }

        val ProcessRefZ = object : (SrcState, SrcData) -> Unit {
            override fun invoke(p1: SrcState, p2: SrcData) {
                val state = p1
                val data = p2
                processZ(state, data)
            }
        }
    }
}
