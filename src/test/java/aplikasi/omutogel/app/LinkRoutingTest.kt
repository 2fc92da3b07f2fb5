/*
 * Drives MainActivity's WebView client with sample links and checks where each one goes. Chat-app
 * schemes are rewritten to web pages loaded in the WebView. LiveChat links start
 * ChatWindowActivity with the licence taken from the URL. Store and outside-domain links are
 * handed to the system as ACTION_VIEW. Robolectric shadows record the last loaded URL and the next
 * started activity, so each test reads them right after routing.
 */
package aplikasi.omutogel.app

import android.content.Intent
import com.livechatinc.inappchat.ChatWindowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LinkRoutingTest {
    /**
     * Built through setup, so onCreate has already wired the WebView and its client.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Calls the client as the WebView would, and each test asserts the Boolean result.
     */
    private fun route(url: String) =
        shadowOf(activity.webView).webViewClient.shouldOverrideUrlLoading(activity.webView, url)

    private fun loadedUrl() = shadowOf(activity.webView).lastLoadedUrl

    private fun started() = shadowOf(activity).nextStartedActivity

    /**
     * Reads the next started activity once, so it is called once per routed link. The group is
     * always 0 and the visitor name is empty.
     */
    private fun assertChatWindow(licence: String) {
        val intent = started()
        assertEquals(ChatWindowActivity::class.java.name, intent.component!!.className)
        assertEquals(licence, intent.getStringExtra("KEY_LICENCE_NUMBER"))
        assertEquals("0", intent.getStringExtra("KEY_GROUP_ID"))
        assertEquals("", intent.getStringExtra("KEY_VISITOR_NAME"))
    }

    private fun assertViewed(url: String) {
        val intent = started()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(url, intent.dataString)
    }

    @Test
    fun whatsAppLinkOpensItsWebPage() {
        assertFalse(route("whatsapp://send/?phone=6281234"))
        assertEquals("https://api.whatsapp.com/send/?phone=6281234", loadedUrl())
    }

    @Test
    fun telegramLinkOpensItsWebPage() {
        assertFalse(route("tg:resolve?domain=omutogel"))
        assertEquals("https://t.me/omutogel", loadedUrl())
    }

    @Test
    fun directLiveChatLinkOpensTheChatWindow() {
        assertTrue(route("https://direct.lc.chat/1234567"))
        assertChatWindow("1234567")
    }

    @Test
    fun enterpriseLiveChatLinkTakesTheLicenceFromPathOrQuery() {
        assertTrue(route("https://secure.livechatenterprise.com/licence/7654321/open_chat.cgi"))
        assertChatWindow("7654321")
        assertTrue(route("https://secure.livechatenterprise.com/customer/action/open_chat?license_id=555"))
        assertChatWindow("555")
        // An empty licence segment starts nothing and leaves the link to the WebView.
        assertFalse(route("https://secure.livechatenterprise.com/licence//open_chat.cgi"))
        assertNull(started())
    }

    @Test
    fun playStoreLinkIsViewedByTheSystem() {
        // The intent scheme is turned into https before the link is viewed.
        assertTrue(route("intent://play.google.com/store/apps/details?id=aplikasi.omutogel.app"))
        assertViewed("https://play.google.com/store/apps/details?id=aplikasi.omutogel.app")
    }

    @Test
    fun outsideDomainIsViewedByTheSystem() {
        assertTrue(route("https://forms.example/kyc/form?user=1"))
        assertViewed("https://forms.example/kyc/form?user=1")
    }

    @Test
    fun otherLinkStaysInTheWebView() {
        assertFalse(route("https://omutogel.example/games"))
        assertEquals("https://omutogel.example/games", loadedUrl())
        assertNull(started())
    }
}
