package com.privevia.network.http;

/**
 * A call that produced no usable answer: no connection, an HTTP status other than 2xx, or a body
 * that could not be parsed.
 */
public class HttpException extends Exception {
    public HttpException(String message) {
        super(message);
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
