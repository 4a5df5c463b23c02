// Stand-in for Huawei Mobile Services' ApiException (outside code, see README).
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
