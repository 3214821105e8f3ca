/*
 * Exposes one fixed base address; callers append page file names such as privacy.html directly to
 * it.
 */
package app.helper

object ServerConfig {

    //页面服务器地址，以"/"结尾
    private const val BASE_URL = "https://assets.cdn.example/app/"

    fun baseUrl(): String {
        return BASE_URL
    }
}
