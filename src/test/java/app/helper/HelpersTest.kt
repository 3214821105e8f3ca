/*
 * Runs the helper and util extensions under Robolectric and checks their visible results: span
 * placement on yuan text, tap throttling with its scale animation, delayed launches bound to a
 * lifecycle, the agreement flag, memory text, version comparison and maker-specific page links.
 * Timed behaviour is driven by advancing the main looper explicitly with idle or idleFor, so
 * posted work and animations run only at those points.
 */
package app.helper

import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Looper
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.util.NumberFormatter.highlightYuan
import app.util.ViewClickHelper.clickWithTrigger
import app.util.ViewClickHelper.setLastClickTime
import app.util.launchDelayed
import com.dreamlin.data_core.interceptor.Common
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Shadow of the main looper; the tests advance it by hand to run delayed work and animations.
     */
    private val looper = shadowOf(Looper.getMainLooper())

    @Test
    fun highlightYuanColoursOnlyATrailingYuan() {
        val text = "1.23元".highlightYuan(Color.RED)
        val span = text.getSpans(0, 5, ForegroundColorSpan::class.java).single()
        assertEquals(Color.RED, span.foregroundColor)
        // "1.23元" has five characters and 元 sits at index 4, so the single span starts there and
        // covers only that character.
        assertEquals(4, text.getSpanStart(span))
        // When 元 is not the last character it gets no span of any kind.
        assertEquals(0, "元1".highlightYuan(Color.RED).getSpans(0, 2, Any::class.java).size)
    }

    @Test
    fun clickWithTriggerLetsOneTapThroughPerIntervalAndScales() {
        // Records the largest scaleX ever set, which captures the peak of the press animation.
        var peakScale = 0f
        val view = object : View(context) {
            override fun setScaleX(scaleX: Float) {
                peakScale = maxOf(peakScale, scaleX)
                super.setScaleX(scaleX)
            }
        }
        var taps = 0
        view.clickWithTrigger { taps++ }
        view.performClick()
        // This tap comes right after the first one, falls inside the interval and is dropped.
        view.performClick()
        assertEquals(1, taps)
        // Moving the last click time 500 ms into the past is enough for the next tap to pass.
        view.setLastClickTime(System.currentTimeMillis() - 500)
        view.performClick()
        assertEquals(2, taps)
        // Running the looper plays the animation, and its peak scale must be 1.1 within 0.01.
        looper.idle()
        assertEquals(1.1f, peakScale, 0.01f)
    }

    @Test
    fun launchDelayedRunsAfterTheDelayUnlessDestroyed() {
        val owner = object : LifecycleOwner {
            // A bare LifecycleRegistry lets the test set states directly, and lifecycleScope
            // follows them.
            override val lifecycle = LifecycleRegistry(this)
        }
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        var runs = 0
        owner.lifecycleScope.launchDelayed(1000) { runs++ }
        // At 999 ms nothing has run yet; one more millisecond reaches the 1000 ms delay and the
        // block runs once.
        looper.idleFor(Duration.ofMillis(999))
        assertEquals(0, runs)
        looper.idleFor(Duration.ofMillis(1))
        assertEquals(1, runs)
        owner.lifecycleScope.launchDelayed(1000) { runs++ }
        // Destroying the owner cancels its scope, so the second block never runs even after 2 s.
        owner.lifecycle.currentState = Lifecycle.State.DESTROYED
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(1, runs)
    }

    @Test
    fun agreementIsRememberedOnceSet() {
        assertFalse(AppUtils.isAgreed)
        AppUtils.setAgreed()
        assertTrue(AppUtils.isAgreed)
    }

    @Test
    fun memoryInfoTextWithAndWithoutTheService() {
        val activityManager = context.getSystemService(ActivityManager::class.java)
        shadowOf(activityManager).setMemoryInfo(ActivityManager.MemoryInfo().apply {
            // shl 20 turns MiB into bytes: 4096 total and 1024 available, so used is 4096 - 1024 =
            // 3072.
            totalMem = 4096L shl 20
            availMem = 1024L shl 20
        })
        assertEquals("总内存:4096MB\n已使用内存:3072MB\n可用内存:1024MB", AppUtils.getMemoryInfoText(context))
        val noService = object : ContextWrapper(context) {
            // Returning null for every service forces the helper into its text without numbers.
            override fun getSystemService(name: String): Any? = null
        }
        assertEquals("总内存：\n已使用内存\n可用内存:", AppUtils.getMemoryInfoText(noService))
    }

    @Test
    fun compareVersionBySegmentsAndReportsABadOne() {
        // Missing segments count as zero, so 1.2 equals 1.2.0. Segments compare as numbers, so
        // 1.10 beats 1.9 because 10 > 9.
        assertEquals(0, AppUtils.compareVersion("1.2", "1.2.0"))
        assertEquals(1, AppUtils.compareVersion("1.10", "1.9"))
        assertEquals(-1, AppUtils.compareVersion("1.2", "1.2.1"))
        // A segment that is not a plain number, as in 1.2-beta, gives -1 even against the lower
        // 1.0.
        assertEquals(-1, AppUtils.compareVersion("1.2-beta", "1.0"))
    }

    @Test
    fun pageLinksByMakerWithTheCommonHeaders() {
        // Maker matching ignores case: HUAWEI and honor each select their own links, and any other
        // maker falls back to the generic ones.
        ShadowBuild.setManufacturer("HUAWEI")
        assertEquals(PrivacyUrls.huaweiPrivacyUrl, PrivacyUrls.getVendorPrivacyUrl())
        assertEquals(PrivacyUrls.huaweiAgreementUrl, PrivacyUrls.getVendorAgreementUrl())
        ShadowBuild.setManufacturer("honor")
        assertEquals(PrivacyUrls.honorPrivacyUrl, PrivacyUrls.getVendorPrivacyUrl())
        assertEquals(PrivacyUrls.honorAgreementUrl, PrivacyUrls.getVendorAgreementUrl())
        ShadowBuild.setManufacturer("unknown")
        assertEquals(PrivacyUrls.privacyUrl, PrivacyUrls.getVendorPrivacyUrl())
        assertEquals(PrivacyUrls.agreementUrl, PrivacyUrls.getVendorAgreementUrl())
        assertEquals(ServerConfig.baseUrl() + "privacy.html", PrivacyUrls.getPrivacyUrl())
        // The third-party sharing list page ships in the app's assets at web/third.html.
        assertTrue(context.assets.open("web/third.html").reader().readText().contains("第三方信息共享清单"))
        // Headers become query parameters in insertion order, giving a=1&b=2. They are cleared in
        // finally because Common is shared by every test in the process.
        Common.headers["a"] = "1"
        Common.headers["b"] = "2"
        try {
            assertEquals("https://x.example/p?a=1&b=2", PrivacyUrls.appendHeaders("https://x.example/p"))
        } finally {
            Common.headers.clear()
        }
    }
}
