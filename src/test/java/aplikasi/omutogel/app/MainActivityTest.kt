/*
 * Launches MainActivity under Robolectric and checks the WebView setup it performs. It covers the
 * first load with its Apk-Version header, the chrome client's fullscreen video handling and
 * console logging, and back handling that walks the WebView history before finishing the activity.
 */
package aplikasi.omutogel.app

import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val shadowWebView = shadowOf(activity.findViewById<WebView>(R.id.WV))

    @Test
    fun launchLoadsTheSiteWithTheApkVersionHeader() {
        assertEquals(activity.getString(R.string.website_url), shadowWebView.lastLoadedUrl)
        assertEquals(mapOf("Apk-Version" to "V.2.0"), shadowWebView.lastAdditionalHttpHeaders)
    }

    @Test
    fun fullscreenVideoShowsItsViewOverTheWindowThenHidesIt() {
        val video = View(activity)
        // The null callback is passed as is, since the test checks only the swap of visibility.
        shadowWebView.webChromeClient!!.onShowCustomView(video, null)
        assertEquals(View.GONE, activity.webView.visibility)
        assertEquals(View.VISIBLE, video.visibility)
        // The video view is attached to the window's decor view, over the hidden WebView.
        assertSame(activity.window.decorView, video.parent)
        shadowWebView.webChromeClient!!.onHideCustomView()
        assertEquals(View.GONE, video.visibility)
        assertEquals(View.VISIBLE, activity.webView.visibility)
    }

    @Test
    fun pageConsoleIsLoggedUnderChromeClient() {
        val message = ConsoleMessage("hello", "page.js", 1, ConsoleMessage.MessageLevel.LOG)
        // A true result means the message counts as handled, and its text is logged under that
        // tag.
        assertTrue(shadowWebView.webChromeClient!!.onConsoleMessage(message))
        assertEquals(listOf("hello"), ShadowLog.getLogsForTag("chrome client").map { it.msg })
    }

    @Test
    fun backGoesBackInTheWebViewWhileItCanElseCloses() {
        shadowWebView.setCanGoBack(true)
        activity.onBackPressed()
        // Only one goBack happens per press while history remains.
        assertEquals(1, shadowWebView.goBackInvocations)
        assertFalse(activity.isFinishing)
        shadowWebView.setCanGoBack(false)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
