/*
 * Shows the site named by the website_url string resource in a WebView and decides, link by link,
 * where each navigation goes. onCreate loads the first page with an extra header, installs a
 * chrome client that lays full-screen custom views over the window, and installs a view client.
 * That client's shouldOverrideUrlLoading tests URL prefixes in a fixed order. WhatsApp and
 * Telegram links are rewritten to https and loaded in place, chat links open the LiveChat
 * ChatWindowActivity, and store and listed external links go to ACTION_VIEW. The back key walks
 * WebView history before leaving the activity.
 */
package aplikasi.omutogel.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.livechatinc.inappchat.ChatWindowActivity

class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; onBackPressed reads it, so it must not run before onCreate.
     */
    lateinit var webView: WebView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        webView = findViewById(R.id.WV)

        webView.webViewClient = WebViewClient()

        // Every request from this WebView carries this fixed mobile-browser user agent in place of
        // the default one.
        webView.settings.userAgentString="Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/116.0.5845.163 Mobile Safari/537.36"

        webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
        }
        // Headers given to loadUrl go only with this first request, not with later navigations.
        val extraHeaders = mapOf("Apk-Version" to "V.2.0")

        // Memuat URL di WebView dengan menggunakan header ekstra yang ditambahkan
        webView.loadUrl(resources.getString(R.string.website_url), extraHeaders)

        val webSettings = webView.settings
        // Captured by both full-screen callbacks below, so they share the view currently laid over
        // the window.
        var fullScreen: View? = null

        webView.webChromeClient = object : WebChromeClient() {
            //FULLSCREEN VIDEO
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                // Hides the page, detaches any earlier custom view from the decor view, then adds
                // the new one filling the window.
                webView.visibility = View.GONE
                if (fullScreen != null) {
                    (window.decorView as FrameLayout).removeView(fullScreen)
                }
                fullScreen = view!!
                (window.decorView as FrameLayout).addView(
                    fullScreen,
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                )
                fullScreen!!.visibility = View.VISIBLE
            }


            //HIDE FULLSCREEN
            override fun onHideCustomView() {
                super.onHideCustomView()
                // The custom view is only hidden here; it stays attached until the next
                // onShowCustomView removes it.
                fullScreen!!.visibility = View.GONE

                webView.visibility = View.VISIBLE
            }


            // Page console output goes to logcat, and returning true marks the message as handled.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                Log.d("chrome client", consoleMessage.message())
                return true
            }
        }

        // handle update url
        webView.webViewClient = object : WebViewClient() {

            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {

                // A scale of 0 leaves the initial zoom to WebView's default; only the exact URL
                // "cmd" asks for 1 percent.
                if (url == "cmd") {
                    webView.setInitialScale(1);
                } else {
                    webView.setInitialScale(0);
                }
                super.doUpdateVisitedHistory(view, url, isReload)
            }

            // The checks run in source order, and the first prefix that matches decides the
            // result.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                if (url != null) {
                    if (url.startsWith("whatsapp://")) {
                        // Modifikasi URL asli
                        val modifiedUri = url.replaceFirst("whatsapp://send/", "https://api.whatsapp.com/send/")


                        webView.loadUrl(modifiedUri)

                        return  false

                        }
                    }


                if (url != null) {
                    if (url.startsWith("tg:resolve?")) {
                        // Modifikasi URL asli
                        val modifiedUri = url.replaceFirst("tg:resolve?domain=", "https://t.me/")


                        webView.loadUrl(modifiedUri)

                        return  false

                          }
                         }



                if (url != null) {
                    if (url.startsWith("https://direct.lc.chat/")) {
                        val uri = Uri.parse(url)

                        val licenseIdParam = uri.lastPathSegment

                        val chatWindowIntent = Intent(this@MainActivity, ChatWindowActivity::class.java)
                        chatWindowIntent.putExtra("KEY_GROUP_ID", "0")
                        chatWindowIntent.putExtra("KEY_LICENCE_NUMBER", licenseIdParam)
                        chatWindowIntent.putExtra("KEY_VISITOR_NAME", "")
                        startActivity(chatWindowIntent)

                        // Returning true keeps the WebView from loading the chat page itself.
                        return  true


                    }
                }

                if (url != null) {
                    if (url.startsWith("https://secure.livechatenterprise.com/")) {

                        var uri = Uri.parse(url)


                        val segments = url.split("/")
                        // For .../licence/999/chat, "999" follows "licence". If "licence" is
                        // absent, indexOf gives -1, the index becomes 0 and the value is "https:".
                        val pathLicenceId = segments.getOrNull(segments.indexOf("licence") + 1)

                        val queryLicenceId = uri.getQueryParameter("license_id")

                        //Check if values exist
                        println("looog Path Segments: $segments")
                        println("looog licence Param Path: $pathLicenceId")
                        println("looog license_id Param Query: $queryLicenceId")

                        // A null or empty value (URL ending in "licence" or "licence/") returns
                        // false so the page loads normally.
                        if (pathLicenceId.isNullOrEmpty()) {
                            return false
                        }

                        else {
                            // "https:" means no licence path segment was found, so the license_id
                            // query value is sent.
                            if(pathLicenceId=="https:") {
                                println ("looog gw masih stay disini anjg")
                                val chatWindowIntent = Intent(this@MainActivity, ChatWindowActivity::class.java)
                                chatWindowIntent.putExtra("KEY_GROUP_ID", "0")
                                chatWindowIntent.putExtra("KEY_LICENCE_NUMBER", queryLicenceId)
                                chatWindowIntent.putExtra("KEY_VISITOR_NAME", "") // You can provide a visitor name if available
                                startActivity(chatWindowIntent)
                                return  true

                            }

                            val chatWindowIntent = Intent(this@MainActivity, ChatWindowActivity::class.java)
                            chatWindowIntent.putExtra("KEY_GROUP_ID", "0")
                            chatWindowIntent.putExtra("KEY_LICENCE_NUMBER", pathLicenceId)
                            chatWindowIntent.putExtra("KEY_VISITOR_NAME", "") // You can provide a visitor name if available
                            startActivity(chatWindowIntent)

                            return true }


                    }
                }

                if (url != null) {
                    if (url.startsWith("intent://play.google.com/")) {
                        // Modifikasi URL asli
                        val modifiedUri = url.replaceFirst("intent://play.google.com/store/apps/details?", "https://play.google.com/store/apps/details?")

                        // Buat intent dengan URL yang dimodifikasi


                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(modifiedUri))
                        startActivity(intent)
                        return true
                    }
                }

                /////////////// external domains //////////////////////
                if (url != null) {
                    // These two prefixes open in whatever app handles ACTION_VIEW instead of
                    // inside the WebView.
                    if (url.startsWith("https://forms.example/kyc/form?")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        return true
                    }
                }
                if (url != null) {
                    if (url.startsWith("https://builder.example/api/")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        return true
                    }
                }

                ////////////////////////////////////////////////////////
                view.loadUrl(url!!)
                // Any URL not caught above is loaded into this same WebView.
                return false
            }
        }


        // Enable zooming in web view
        webSettings.setBuiltInZoomControls(true)
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webSettings.displayZoomControls = false

        // Scripts, window.open without a user gesture, DOM storage and the database API are all
        // allowed for the pages.
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.domStorageEnabled = true
        // Together with useWideViewPort, pages lay out at their viewport width and open zoomed out
        // to fit the screen.
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true

        webSettings.databaseEnabled = true;
        // With multiple windows off, links that target a new window load in this WebView.
        webSettings.setSupportMultipleWindows(false);
        webSettings.allowFileAccess = true;
        webView.getSettings().setLoadsImagesAutomatically(true);
    }


    /**
     * Back first steps through the WebView's history and leaves the activity only when there is
     * none left.
     */
    override fun onBackPressed() {
        if(webView.canGoBack()){
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
