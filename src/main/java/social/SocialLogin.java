/*
 * Creates a SocialLoginManager for a context and defines the supported providers. Each provider's
 * toString gives a short tag matching the tag LoginResultHandler passes to the repository for that
 * provider.
 */
package social;

import android.content.Context;

public abstract class SocialLogin {

    public static SocialLoginManager create(Context context) {
        return new SocialLoginManager(context);
    }

    public enum SocialProvider {
        FACEBOOK {
            @Override
            public String toString() {
                return "fb";
            }
        },
        GOOGLE_PLUS {
            @Override
            public String toString() {
                return "gp";
            }
        },
        VKONTAKTE {
            @Override
            public String toString() {
                return "vk";
            }
        },
    }
}
