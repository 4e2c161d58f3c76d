/*
 * Shared client for user and app endpoints. Each method builds a path on the inherited API prefix
 * and calls doGet or doPost, returning the raw response string, except uploadContacts, which
 * discards it. Exceptions from doGet or doPost are not caught here.
 */
package app.report

import e.n.c.network.GraphqlResponseParser
import java.util.Collections

class UserApi : GraphqlResponseParser() {

    @Throws(Exception::class)
    fun fetchBlockDocument(): String {
        return doGet(API + "/user/getBlockDocument")
    }


    @Throws(Exception::class)
    fun uploadContacts(contact: String) {
        val sb = StringBuilder()
        sb.append(API)
        sb.append("/user/contacts/upload")
        val url = sb.toString()
        // Sends the whole contact payload as the single contacts_json field.
        doPost(url, Collections.singletonMap<String, String>("contacts_json", contact))
    }

    @Throws(Exception::class)
    fun switchGender(): String {
        return doGet(API + "/user/switchGender")
    }

    @Throws(Exception::class)
    fun fetchflashchat(): String {
        return doGet(API + "/app/vallaria")
    }

    fun fetchPraisePopup(): String {
        return doGet(API + "/user/praisePopup")
    }

    companion object {

        private val instance = UserApi()

        fun getInstance(): UserApi {
            return instance
        }
    }
}
