// Stand-in for the Facebook SDK (remote sign-in): a login refused by the server.
package com.facebook;

public class FacebookAuthorizationException extends FacebookException {
    public FacebookAuthorizationException(String message) {
        super(message);
    }
}
