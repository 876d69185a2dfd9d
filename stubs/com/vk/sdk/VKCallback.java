// Stand-in for the VK SDK 1.6 (remote sign-in): the result callback of a login.
package com.vk.sdk;

import com.vk.sdk.api.VKError;

public interface VKCallback<RESULT> {
    void onResult(RESULT res);

    void onError(VKError error);
}
