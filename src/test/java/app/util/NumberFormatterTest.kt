/*
 * Pins the money formatters' output. Amounts are in ten-thousandths of a yuan, so 12345 prints as
 * 1.23元 and 100000 as 10.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Test

class NumberFormatterTest {

    @Test
    fun amountsAsYuanText() {
        assertEquals("1.23元", NumberFormatter.formatLongYuan(12345))
        assertEquals("1元", NumberFormatter.formatLongYuan(10000))
        // The Long formatter cuts 1.2345 to 1.23, but the Double formatter gives -1.24 here, so
        // the two round differently.
        assertEquals("-1.24元", NumberFormatter.formatDoubleYuan(-12345.0))
        assertEquals("10", formatIntYuan(100000))
        assertEquals("1.5", formatFloat(15000f))
        assertEquals("1.24", NumberFormatter.formatDoubleDecimal(12350.0, 10000, 2, true, true))
        assertEquals("1.00", NumberFormatter.formatLongDecimal(10000, 10000, 2, false, false))
        assertEquals("0.12", formatCashRate(1234))
        // 0.25 becomes 0.2, so a tie at one decimal is not rounded up.
        assertEquals("0.2", getOneDecimalFormat().format(0.25))
    }
}
