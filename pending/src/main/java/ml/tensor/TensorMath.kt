package ml.tensor

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import kotlin.math.exp

/**
 * CPU tensor operations.
 *
 * All operations work on [Tensor] wrapping flat [FloatArray] data
 * with explicit shape tracking. No native libraries required.
 *
 * Every operation first asks [CrashShieldHandler] whether it may run and does nothing
 * (returning null) if not; any throwable is handed to [CrashShieldHandler] and null is returned.
 */
object TensorMath {

    // ---- Matrix operations ----

    /** Returns x @ w, where x is [M, K], w is [K, N] → result is [M, N]. */
    @JvmStatic
    fun matMul(x: Tensor, w: Tensor): Tensor? {
        // The guard check sits outside the try, so anything it throws is not passed to CrashShieldHandler.
        if (CrashShieldHandler.isObjectCrashing(TensorMath::class.java)) return null
        try {
            val m = x.getDim(0)
            val k = w.getDim(0)
            val n = w.getDim(1)
            // K comes from w only; x is read as row-major with K columns. Example: x [2, 3], w [3,
            // 4] gives [2, 4], and result (1, 2) sits at 1 * 4 + 2 = 6.
            val c = Tensor(intArrayOf(m, n))
            val aData = x.data
            val bData = w.data
            val cData = c.data
            for (i in 0 until m) {
                for (j in 0 until n) {
                    var sum = 0f
                    for (p in 0 until k) {
                        sum += aData[i * k + p] * bData[p * n + j]
                    }
                    cData[i * n + j] = sum
                }
            }
            return c
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, TensorMath::class.java)
            return null
        }
    }

    /** out = x @ w + b. x: [B, in], w: [in, out], b: [out] → out: [B, out]. */
    @JvmStatic
    fun linear(x: Tensor, w: Tensor, b: Tensor): Tensor? {
        if (CrashShieldHandler.isObjectCrashing(TensorMath::class.java)) return null
        try {
            val batch = x.getDim(0)
            val outDim = b.getDim(0)
            // If matMul returns null, the NullPointerException is caught below and reported again,
            // and null is returned.
            val result = matMul(x, w)!!
            // Add bias
            val bData = b.data
            val rData = result.data
            // The row stride is taken from b, so b's length must match w's second dimension.
            for (i in 0 until batch) {
                for (j in 0 until outDim) {
                    rData[i * outDim + j] += bData[j]
                }
            }
            return result
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, TensorMath::class.java)
            return null
        }
    }

    /** Transposes a 2D tensor [M, N] → [N, M]. */
    @JvmStatic
    fun transpose(x: Tensor): Tensor? {
        if (CrashShieldHandler.isObjectCrashing(TensorMath::class.java)) return null
        try {
            val m = x.getDim(0)
            val n = x.getDim(1)
            val out = Tensor(intArrayOf(n, m))
            val xData = x.data
            val oData = out.data
            for (i in 0 until m) {
                for (j in 0 until n) {
                    // Example M = 2, N = 3: x (1, 2) at 1 * 3 + 2 = 5 lands at out (2, 1), index 2
                    // * 2 + 1 = 5.
                    oData[j * m + i] = xData[i * n + j]
                }
            }
            return out
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, TensorMath::class.java)
            return null
        }
    }

    /** 1D batched convolution over the width dimension.
     *  x: [B, W, C_in], w: [K, C_in, C_out] → output: [B, W-K+1, C_out].
     *  Stride = 1, no padding (valid).
     */
    @JvmStatic
    fun conv1d(x: Tensor, w: Tensor): Tensor? {
        if (CrashShieldHandler.isObjectCrashing(TensorMath::class.java)) return null
        try {
            val batch = x.getDim(0)
            val width = x.getDim(1)
            val cIn = x.getDim(2)
            val kSize = w.getDim(0)
            // w is [K, C_in, C_out]
            val cOut = w.getDim(2)
            // Example W = 10, K = 3 gives 8. If K > W + 1 the width is negative, the array
            // allocation throws, and null is returned; K = W + 1 gives an empty result.
            val outWidth = width - kSize + 1
            val output = Tensor(intArrayOf(batch, outWidth, cOut))
            val inData = x.data
            val outData = output.data
            val kData = w.data
            for (b in 0 until batch) {
                for (pos in 0 until outWidth) {
                    for (oc in 0 until cOut) {
                        var sum = 0f
                        for (k in 0 until kSize) {
                            for (ic in 0 until cIn) {
                                // Both x and w are read row-major; the kernel window starts at pos
                                // and spans K positions.
                                val inIdx = b * width * cIn + (pos + k) * cIn + ic
                                val kIdx = k * cIn * cOut + ic * cOut + oc
                                sum += inData[inIdx] * kData[kIdx]
                            }
                        }
                        outData[b * outWidth * cOut + pos * cOut + oc] = sum
                    }
                }
            }
            return output
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, TensorMath::class.java)
            return null
        }
    }

    /** Element-wise ReLU. */
    @JvmStatic
    fun reluInPlace(x: Tensor) {
        if (CrashShieldHandler.isObjectCrashing(TensorMath::class.java)) return
        try {
            val data = x.data
            for (i in data.indices) {
                // NaN compares false, so NaN values are left as they are.
                if (data[i] < 0f) data[i] = 0f
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, TensorMath::class.java)
        }
    }

    /** 1D max pooling with stride 1, no padding.
     *  x: [B, W, C] → output: [B, W-poolSize+1, C].
     */
    @JvmStatic
    fun maxPool1d(x: Tensor, poolSize: Int): Tensor? {
        if (CrashShieldHandler.isObjectCrashing(TensorMath::class.java)) return null
        try {
            val batch = x.getDim(0)
            val width = x.getDim(1)
            val channels = x.getDim(2)
            // Stride 1: W = 5 and poolSize 2 give width 4, each output the max of two neighbours.
            val outWidth = width - poolSize + 1
            val output = Tensor(intArrayOf(batch, outWidth, channels))
            val inData = x.data
            val outData = output.data
            for (b in 0 until batch) {
                for (w in 0 until outWidth) {
                    for (c in 0 until channels) {
                        var maxVal = Float.NEGATIVE_INFINITY
                        for (p in 0 until poolSize) {
                            val idx = b * width * channels + (w + p) * channels + c
                            maxVal = maxOf(maxVal, inData[idx])
                        }
                        outData[b * outWidth * channels + w * channels + c] = maxVal
                    }
                }
            }
            return output
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, TensorMath::class.java)
            return null
        }
    }

    /** Flattens all dimensions from [startDim] on into one, in place (row-major). */
    @JvmStatic
    fun flattenFrom(x: Tensor, startDim: Int) {
        if (CrashShieldHandler.isObjectCrashing(TensorMath::class.java)) return
        try {
            // Nothing to merge, so the shape is left unchanged.
            if (startDim >= x.rank) return
            var flatSize = 1
            for (i in startDim until x.rank) {
                flatSize *= x.getDim(i)
            }
            val newShape = IntArray(startDim + 1)
            for (i in 0 until startDim) newShape[i] = x.getDim(i)
            newShape[startDim] = flatSize
            // The element count is unchanged, so reshape keeps every value. Example: [2, 3, 4]
            // from 1 becomes [2, 12]; from 0 it becomes [24].
            x.reshape(newShape)
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, TensorMath::class.java)
        }
    }

    /** Applies softmax along the last dimension in-place. */
    @JvmStatic
    fun softmaxRows(x: Tensor) {
        if (CrashShieldHandler.isObjectCrashing(TensorMath::class.java)) return
        try {
            val rows = x.getDim(0)
            val cols = x.getDim(1)
            val data = x.data
            for (r in 0 until rows) {
                // Only dimensions 0 and 1 are read, so x is treated as [rows, cols].
                val offset = r * cols
                var maxVal = Float.NEGATIVE_INFINITY
                for (c in 0 until cols) {
                    val v = data[offset + c]
                    if (v > maxVal) maxVal = v
                }
                var sum = 0f
                for (c in 0 until cols) {
                    // Subtracting the row maximum keeps exp from overflowing on large inputs
                    // without changing the normalised result.
                    data[offset + c] = exp((data[offset + c] - maxVal).toDouble()).toFloat()
                    sum += data[offset + c]
                }
                for (c in 0 until cols) {
                    data[offset + c] /= sum
                }
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, TensorMath::class.java)
        }
    }

    /** Adds the vector [b] to every [i, t, :] row of x: [B, S, D], in place. */
    @JvmStatic
    fun addInPlace(x: Tensor, b: Tensor) {
        if (CrashShieldHandler.isObjectCrashing(TensorMath::class.java)) return
        try {
            val batch = x.getDim(0)
            val seq = x.getDim(1)
            val dim = x.getDim(2)
            val xData = x.data
            val bData = b.data
            for (i in 0 until batch) {
                for (t in 0 until seq) {
                    for (d in 0 until dim) {
                        // b must have at least dim elements; extra ones are ignored.
                        xData[i * seq * dim + t * dim + d] += bData[d]
                    }
                }
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, TensorMath::class.java)
        }
    }

    /** Computes out[b, s, :] = w[ids(texts[b])[s], :] for each position. */
    @JvmStatic
    fun embedTokens(texts: Array<String>, seqLength: Int, w: Tensor): Tensor? {
        if (CrashShieldHandler.isObjectCrashing(TensorMath::class.java)) return null
        try {
            val batch = texts.size
            val dim = w.getDim(1)
            val out = Tensor(intArrayOf(batch, seqLength, dim))
            val outData = out.data
            val wData = w.data
            for (b in 0 until batch) {
                val ids = TextTokenizer.tokenize(texts[b], seqLength)
                for (s in 0 until seqLength) {
                    // Each id selects a row of w; an id at or beyond w's first dimension makes
                    // arraycopy throw and null is returned.
                    val row = ids[s] * dim
                    System.arraycopy(wData, row, outData, b * seqLength * dim + s * dim, dim)
                }
            }
            return out
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, TensorMath::class.java)
            return null
        }
    }

    /** Concatenates N tensors along dimension 1 (last dim).
     *  Each input must be 2D [B, Ci] → output [B, sum(Ci)].
     */
    @JvmStatic
    fun concatLastDim(tensors: Array<Tensor>): Tensor? {
        if (CrashShieldHandler.isObjectCrashing(TensorMath::class.java)) return null
        try {
            // The batch size comes from the first tensor; an empty array throws here and null is
            // returned.
            val batch = tensors[0].getDim(0)
            var totalCols = 0
            for (t in tensors) {
                totalCols += t.getDim(1)
            }
            val out = Tensor(intArrayOf(batch, totalCols))
            val outData = out.data
            for (b in 0 until batch) {
                var col = 0
                for (t in tensors) {
                    val tData = t.data
                    val tCols = t.getDim(1)
                    // Example [2, 3] and [2, 5] give [2, 8]; row 1 of the second tensor starts at
                    // 1 * 8 + 3 = 11.
                    System.arraycopy(tData, b * tCols, outData, b * totalCols + col, tCols)
                    col += tCols
                }
            }
            return out
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, TensorMath::class.java)
            return null
        }
    }

    /** Permutes a 3D tensor [B, S, D] → [D, S, B]. */
    @JvmStatic
    fun permute3d(x: Tensor): Tensor? {
        if (CrashShieldHandler.isObjectCrashing(TensorMath::class.java)) return null
        try {
            val b = x.getDim(0)
            val s = x.getDim(1)
            val d = x.getDim(2)
            val out = Tensor(intArrayOf(d, s, b))
            val xData = x.data
            val oData = out.data
            for (i in 0 until b) {
                for (j in 0 until s) {
                    for (k in 0 until d) {
                        // Example B = 2, S = 3, D = 4: x (1, 2, 3) at 1 * 12 + 2 * 4 + 3 = 23
                        // lands at out (3, 2, 1), index 3 * 6 + 2 * 2 + 1 = 23.
                        oData[k * b * s + j * b + i] = xData[i * s * d + j * d + k]
                    }
                }
            }
            return out
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, TensorMath::class.java)
            return null
        }
    }
}
