/*
 * Turns integer-scaled amounts into decimal strings. The value is divided by divisor (10000 by
 * default) to scale digits with FLOOR or HALF_UP rounding. Trailing zeros can be stripped, and the
 * yuan variants append "元". The Double and Long paths mirror each other, and highlightYuan colours
 * that trailing "元".
 */
package app.util

import android.text.SpannableString
import span.SpannableBuilder
import java.math.BigDecimal
import java.math.RoundingMode

object NumberFormatter {

    //double，保留小数位，double转，单位是，元
    fun formatDoubleYuan(
        n: Double,
        divisor: Int = 10000,
        scale: Int = 2,
        isRoundingModel: Boolean = false,
        isDropZero: Boolean = true,
        isWithUnit: Boolean = true,
    ): String {
        return formatDoubleDecimal(n, divisor, scale, isRoundingModel, isDropZero) +
            if (isWithUnit) "元" else ""
    }

    //double，保留小数位
    fun formatDoubleDecimal(
        n: Double,
        divisor: Int,
        scale: Int,
        isRoundingModel: Boolean,
        isDropZero: Boolean,
    ): String {
        // BigDecimal(n) takes the exact binary value of the double. FLOOR rounds toward negative
        // infinity, so -12345.0 / 10000 at scale 2 gives -1.24, not -1.23.
        val decimal =
            BigDecimal(n).divide(divisor.toBigDecimal(), scale,
                if (isRoundingModel) RoundingMode.HALF_UP else RoundingMode.FLOOR)
        // toPlainString keeps the strip from producing exponent form. 200000 / 10000 = 20.00
        // strips to 2E+1 but prints "20", and 15000 gives "1.5".
        return if (isDropZero) {
            decimal.stripTrailingZeros().toPlainString()
        } else {
            decimal.toPlainString()
        }
    }


    fun formatLongYuan(
        n: Long,
        divisor: Int = 10000,
        scale: Int = 2,
        isRoundingModel: Boolean = false,
        isDropZero: Boolean = true,
        isWithUnit: Boolean = true,
    ): String {
        return formatLongDecimal(n, divisor, scale, isRoundingModel, isDropZero) +
            if (isWithUnit) "元" else ""
    }

    //long，保留小数位
    fun formatLongDecimal(
        n: Long,
        divisor: Int,
        scale: Int,
        isRoundingModel: Boolean,
        isDropZero: Boolean,
    ): String {
        // With scale 2, 12399 / 10000 gives 1.23 under FLOOR and 1.24 under HALF_UP. A divisor of
        // 0 throws ArithmeticException.
        val decimal =
            n.toBigDecimal().divide(
                divisor.toBigDecimal(),
                scale,
                if (isRoundingModel) RoundingMode.HALF_UP else RoundingMode.FLOOR
            )
        return if (isDropZero) {
            decimal.stripTrailingZeros().toPlainString()
        } else {
            decimal.toPlainString()
        }
    }

    fun String.highlightYuan(color: Int): SpannableString {
        // last() throws NoSuchElementException on an empty string. The colour span covers only the
        // final character, the "元".
        return if (last() == '元') {
            SpannableBuilder.from(this).setColor(color, length - 1, length).toSpannable()
        } else {
            SpannableBuilder.from(this).toSpannable()
        }
    }

}
