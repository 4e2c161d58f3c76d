package app.location

import java.util.BitSet

/**
 * Geohash bits of one coordinate: each of the bitCount bits halves the range [min, max] and is
 * set when the value lies in the upper half. Callers interleave longitude and latitude bits and
 * write the number in the base32 alphabet. getBits/numBits/digits are the same under the names
 * the address screen uses.
 */
class GeoHasher {
    companion object {
        const val bitCount = 6 * 5
        const val numBits = bitCount
        val base32 = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'b', 'c', 'd', 'e', 'f', 'g',
            'h', 'j', 'k', 'm', 'n', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'
        )
        val digits = base32
    }

    fun encodeBits(value: Double, min: Double, max: Double): BitSet {
        var floor = min
        var ceiling = max
        val bits = BitSet(bitCount)
        for (i in 0 until bitCount) {
            val mid = (floor + ceiling) / 2
            if (value >= mid) {
                bits.set(i)
                floor = mid
            } else {
                ceiling = mid
            }
        }
        return bits
    }

    fun getBits(value: Double, min: Double, max: Double): BitSet = encodeBits(value, min, max)
}
