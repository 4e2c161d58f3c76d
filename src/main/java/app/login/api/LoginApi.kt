/*
 * Builds the account HTTP requests for login, logout, token renewal, SMS send and resend, mobile
 * binding and deactivation. Each returns the raw response body as a String. Each method fills a
 * parameter map and passes it to the inherited post or get, joined to the base URL. defaultHeaders
 * supplies the stored account token as a cookie. A single instance is reached through the
 * companion, which reads it from the private holder object.
 */
package app.login.api

import app.account.AccountManager
import e.n.c.network.GraphqlResponseParser

class LoginApi private constructor() : GraphqlResponseParser() {

    fun login(authType: String, code: String, messageId: String?, phoneNum: String?, activate: Boolean): String {
        val params = HashMap<String, String?>()
        params["auth_type"] = authType
        params["code"] = code
        // A null messageId is sent as an empty string, while phoneNum is left out of the map when
        // it is null or empty.
        params["messageId"] = messageId ?: ""
        if (!phoneNum.isNullOrEmpty()) {
            params["phoneNum"] = phoneNum
        }
        // The flag travels as the text "true" or "false".
        params["activate"] = activate.toString()

        return post(API + "/user/login", params)
    }

    fun logout(): String {
        return get(API + "/user/logout")
    }

    fun renewToken(): String {
        return get(API + "/user/renew_token")
    }

    fun resendSms(messageId: String?, phoneNumber: String, countryCode: String): String {
        val params = HashMap<String, String?>()
        params["messageId"] = messageId ?: ""
        params["phoneNumber"] = phoneNumber
        params["countryCode"] = countryCode

        return post(API + "/user/resendsms", params)
    }

    fun sendSms(phoneNumber: String, countryCode: String): String {
        val params = HashMap<String, String>()
        params.put("phoneNumber", phoneNumber)
        params.put("countryCode", countryCode)


        return post(API + "/user/sendsms", params)
    }

    fun bindMobile(firebaseToken: String): String {
        val params = HashMap<String, String?>()
        params["firebase_token"] = firebaseToken

        return post(API + "/user/bindMobile", params)
    }

    /**
     * Returns a one-entry map with the token under "cookie", or null when there is no token or it
     * is empty.
     */
    override fun defaultHeaders(): Map<String, String>? {
        AccountManager.getInstance().getToken()?.let { token ->
            if (token.isNotEmpty()) {
                val header = HashMap<String, String>(1)
                header["cookie"] = token
                return header
            }
        }
        return null
    }

    fun deactivate(type: String, text: String): String {
        val params = HashMap<String, String?>()
        params["type"] = type
        params["text"] = text

        return post(API + "/user/deactive", params)
    }

    companion object {
        val instance: LoginApi
            get() = LoginApiHolder.instance

        /** the API server's base URL (GraphqlResponseParser.baseUrl) without its trailing slash */
        val API: String
            get() = baseUrl.trimEnd('/')
    }

    /**
     * The holder object makes every caller of instance share one LoginApi.
     */
    private object LoginApiHolder {
        val instance = LoginApi()
    }
}
