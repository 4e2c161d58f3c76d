/*
 * Carries an activation outcome: error code, auth type and code.
 */
package app.login.activate

data class ActivateLiveData(val errorCode: Int, val authType: String, val code: String)

typealias ActivateResult = ActivateLiveData
