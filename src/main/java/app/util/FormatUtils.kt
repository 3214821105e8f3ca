/*
 * Top-level formatting helpers: shared DecimalFormat instances with fixed rounding modes, and thin
 * wrappers over NumberFormatter, which divides amounts by 10000. It also has a coroutine helper
 * that runs a callback after a delay inside a lifecycle scope.
 */
package app.util

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * The "0.00" pattern always prints two decimals, and HALF_DOWN sends an exact tie down, so 0.125
 * becomes "0.12".
 */
val twoDecimalFormat = DecimalFormat("0.00").apply {
    roundingMode = RoundingMode.HALF_DOWN
}
private val downThreeDecimalFormat = DecimalFormat("#.###").apply {
    roundingMode = RoundingMode.DOWN
}
private val halfDownTwoDecimalFormat = DecimalFormat("#.##").apply {
    roundingMode = RoundingMode.HALF_DOWN
}
private val oneDecimalFormat = DecimalFormat("#.#").apply {
    roundingMode = RoundingMode.HALF_DOWN
}

@Suppress("unused")
fun formatFloat(amount: Float) =
    NumberFormatter.formatDoubleYuan(amount.toDouble(), isWithUnit = false)


@Suppress("unused")
fun formatCashRate(rate: Int): String {
    // A rate of 1234 becomes 0.1234f and prints as "0.12".
    return twoDecimalFormat.format(rate / 10000f)
}

fun formatIntYuan(value: Int) =
    NumberFormatter.formatLongYuan(value.toLong(), isWithUnit = false)


fun getOneDecimalFormat(): DecimalFormat {
    return oneDecimalFormat
}

/**
 * The job belongs to the scope, so if the scope is cancelled before the delay ends, func never
 * runs.
 */
fun LifecycleCoroutineScope.launchDelayed(timeMillis: Long, func: () -> Unit): Job {
    return this.launch {
        delay(timeMillis)
        func()
    }
}
