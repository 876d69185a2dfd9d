// Stand-in for the VK SDK 1.6 (remote sign-in): an error of a login.
package com.vk.sdk.api;

public class VKError {
    public static final int VK_CANCELED = -102;

    public int errorCode;
    public String errorMessage;

    public VKError(int errorCode) {
        this.errorCode = errorCode;
    }
}
