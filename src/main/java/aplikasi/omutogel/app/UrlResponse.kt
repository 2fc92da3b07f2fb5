/*
 * Holds the single url field that Gson fills from the geturl JSON reply.
 */
package aplikasi.omutogel.app

data class UrlResponse(val url: String)
