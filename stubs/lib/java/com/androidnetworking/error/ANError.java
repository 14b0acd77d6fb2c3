// Stand-in for Fast Android Networking's ANError: only what this app calls.
package com.androidnetworking.error;

/** Why a request failed: no answer, an HTTP error status or a body that is not JSON. */
public class ANError extends Exception {
    public ANError(String message, Throwable cause) {
        super(message, cause);
    }
}
