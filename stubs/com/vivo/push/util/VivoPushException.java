// Stand-in for vivo push's VivoPushException (outside code, see README).
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
