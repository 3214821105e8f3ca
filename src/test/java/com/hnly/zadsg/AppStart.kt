/*
 * Starts MainActivity through create, start and resume with native graphics. It then walks the
 * window's view tree for visible strings and draws the decor view into an ARGB bitmap that is
 * written out as PNG.
 */
package com.hnly.zadsg

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hnly.zadsg.business.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream

/** Starts the app as Android does, prints what the screen shows and saves it to target/screen.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    /**
     * Walks the tree depth first in child order. TextView and its subclasses, such as Button, give
     * their text; groups recurse; any other view gives nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        println(texts(root).joinToString("\n"))
        // Uses the decor view's size after setup's layout pass; native graphics mode makes draw
        // produce real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the stream throws if the target
        // folder does not exist.
        FileOutputStream("target/screen.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
