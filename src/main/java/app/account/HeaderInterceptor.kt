package app.account

import core.app.common.config.AppConfig
import language.LanguageSpUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

/**
 * Adds the app's headers to every request of the shared client: the account token as the cookie
 * (as LoginApi sends it), the user agent and the app language. Headers a request already has stay.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val token = AccountManager.getInstance().token
        if (!token.isNullOrEmpty() && request.header("cookie") == null) {
            builder.header("cookie", token)
        }
        if (request.header("User-Agent") == null) {
            builder.header("User-Agent", AppConfig.getUserAgent())
        }
        var lang = LanguageSpUtils.instance.getLanguage()
        if (lang.isNullOrEmpty()) {
            lang = Locale.getDefault().language
        }
        if (request.header("Accept-Language") == null && !lang.isNullOrEmpty()) {
            builder.header("Accept-Language", lang)
        }
        return chain.proceed(builder.build())
    }
}
