/*
 * Debounced click handling for views. clickWithTrigger stores an interval in a view tag, and its
 * listener calls isClickAllowed. That call compares the current time with the last-click time held
 * in another tag, and records the new time on every call. An allowed click can play a short scale
 * pulse before block runs.
 */
package app.util

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.LinearInterpolator
import com.hnly.zadsg.R

object ViewClickHelper {

    /**
     * 防抖点击事件
     * interval, Long, 间隔
     * scaleAnimation, Boolean, 是否开启缩放动画
     * block, (T) -> Unit, Unit
     */
    fun <T : View> T.clickWithTrigger(
        interval: Long = 500, scaleAnimation: Boolean = true, block: (T) -> Unit
    ) {
        // The interval lives in a tag on this view, so each view debounces on its own. Calling
        // this again replaces both the interval and the listener.
        setClickInterval(interval)
        setOnClickListener {
            if (isClickAllowed()) {
                if (scaleAnimation) {
                    playScaleAnimation()
                }
                block(this)
            }
        }
    }


    /**
     * 上次点击时间
     */
    fun <T : View> T.setLastClickTime(time: Long) {
        setTag(R.id.last_click_time, time)
    }

    /**
     * 点击间隔
     */
    fun <T : View> T.setClickInterval(interval: Long) {
        setTag(R.id.click_interval, interval)
    }

    /**
     * 获取上次点击时间
     */
    fun <T : View> T.getLastClickTime(): Long {
        return if (getTag(R.id.last_click_time) != null) {
            // Only setLastClickTime writes this tag, so the stored value is a Long.
            getTag(R.id.last_click_time) as Long
        } else {
            0L
        }
    }

    /**
     * 当前点击是否允许
     */
    fun <T : View> T.isClickAllowed(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // On the first click the last time is 0, so the difference equals the current epoch millis
        // and the click is allowed.
        val clickInterval = currentTimeMillis - getLastClickTime()
        val allow = clickInterval >= getClickInterval()
        // The time is recorded even when a click is rejected. With a 500 ms interval, taps every
        // 300 ms keep being rejected until a gap of at least 500 ms occurs.
        setLastClickTime(currentTimeMillis)
        return allow
    }

    /**
     * 获取点击间隔
     */
    fun <T : View> T.getClickInterval(): Long {
        // When no interval is stored, -1 makes every click pass, since the elapsed time is
        // normally non-negative.
        return (getTag(R.id.click_interval) as Long?) ?: -1L
    }


    /**
     * 按钮缩放动画
     */
    fun View.playScaleAnimation() {
        // Both axes go from scale 1 to 1.1 at the midpoint and back to 1, over 150 ms at a linear
        // rate.
        val scaleKeyFrame1 = Keyframe.ofFloat(0f, 1f)
        val scaleKeyFrame2 = Keyframe.ofFloat(0.5f, 1.1f)
        val scaleKeyFrame3 = Keyframe.ofFloat(1f, 1f)
        val scaleXKeyValHolder = PropertyValuesHolder.ofKeyframe(
            "scaleX",
            scaleKeyFrame1,
            scaleKeyFrame2,
            scaleKeyFrame3
        )
        val scaleYKeyValHolder = PropertyValuesHolder.ofKeyframe(
            "scaleY",
            scaleKeyFrame1,
            scaleKeyFrame2,
            scaleKeyFrame3
        )

        //投射给控件实现动画效果
        ObjectAnimator.ofPropertyValuesHolder(this, scaleXKeyValHolder, scaleYKeyValHolder).apply {
            duration = 150
            interpolator = LinearInterpolator()
            // repeatCount stays at its default of 0, so the pulse plays once per allowed click.
            repeatMode = ObjectAnimator.RESTART
        }.start()
    }
}
