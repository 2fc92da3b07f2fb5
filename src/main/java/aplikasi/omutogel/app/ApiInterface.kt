/*
 * Declares one Retrofit suspend GET to apkgenerator/geturl/, sending agentId as agent_id.
 */
package aplikasi.omutogel.app

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInterface {
    @GET("apkgenerator/geturl/")
    suspend fun getUrl(@Query("agent_id") agentId: String): Response<UrlResponse>
}
