/*
 * String constants naming the facebook, cellphone and sms login methods.
 */
package account.login.country

object LoginType {
val facebookType = "facebook"
val cellphoneType = "cellphone"
val smsType = "sms"
}
