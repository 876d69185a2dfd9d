// Stand-in for the Facebook SDK (remote sign-in): its base exception.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
