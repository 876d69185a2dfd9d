// Stand-in for the VK SDK 1.6 (remote sign-in): an access token with the user's id and e-mail.
package com.vk.sdk;

import java.util.Map;

public class VKAccessToken {
    public String accessToken;
    public String userId;
    public String email;

    private VKAccessToken() {
    }

    public static VKAccessToken tokenFromParameters(Map<String, String> parameters) {
        if (parameters == null || parameters.get("access_token") == null) {
            return null;
        }
        VKAccessToken token = new VKAccessToken();
        token.accessToken = parameters.get("access_token");
        token.userId = parameters.get("user_id");
        token.email = parameters.get("email");
        return token;
    }
}
