/*
 * Checked exception constructed with an integer HTTP status code.
 */
package com.galravan.http;

public class HttpCodeException extends Exception {

    public HttpCodeException(int code) {
    }
}
