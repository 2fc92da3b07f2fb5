/*
 * Checks that ApiInterface.getUrl sends the agent id as an agent_id query on the apkgenerator
 * geturl path and that Gson turns the JSON body into a UrlResponse, using a MockWebServer as the
 * backend.
 */
package aplikasi.omutogel.app

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiInterfaceTest {
    @Test
    fun getUrlAsksForTheAgentsAddress() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"url":"https://agent.example/"}"""))
            val api = Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(ApiInterface::class.java)
            // getUrl is a suspend call, so runBlocking drives it on the test thread.
            val response = runBlocking { api.getUrl("42") }
            assertEquals("/apkgenerator/geturl/?agent_id=42", server.takeRequest().path)
            assertEquals(UrlResponse("https://agent.example/"), response.body())
        }
    }
}
