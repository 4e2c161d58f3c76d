/*
 * Signals that AES encoding failed, as an IOException without a message.
 */
package com.zenrodor.framework.http.enc

import java.io.IOException

class AesEncodeFaildException:IOException()
