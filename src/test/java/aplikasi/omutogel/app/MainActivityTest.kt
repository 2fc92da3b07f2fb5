package aplikasi.omutogel.app

import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launchLoadsTheSiteWithTheApkVersionHeader() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val webView = activity.findViewById<WebView>(R.id.WV)
        val shadow = shadowOf(webView)
        assertEquals(activity.getString(R.string.website_url), shadow.lastLoadedUrl)
        assertEquals(mapOf("Apk-Version" to "V.2.0"), shadow.lastAdditionalHttpHeaders)
    }
}
