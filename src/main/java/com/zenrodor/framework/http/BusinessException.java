/*
 * Checked exception that pairs a message with a numeric error code, read through getErrorCode or
 * the public field.
 */
package com.zenrodor.framework.http;

public class BusinessException extends Exception {

    public int errorCode;

    public BusinessException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
