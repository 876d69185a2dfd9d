// Stand-in for the VK SDK 1.6 utilities: SHA-1 fingerprints of a package's signing certificates.
package com.vk.sdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

public class VKUtil {
    public static String[] getCertificateFingerprint(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (info.signatures == null) {
                return new String[0];
            }
            String[] result = new String[info.signatures.length];
            for (int i = 0; i < info.signatures.length; i++) {
                MessageDigest md = MessageDigest.getInstance("SHA-1");
                md.update(info.signatures[i].toByteArray());
                StringBuilder hex = new StringBuilder();
                for (byte b : md.digest()) {
                    hex.append(String.format("%02X", b));
                }
                result[i] = hex.toString();
            }
            return result;
        } catch (Exception e) {
            return new String[0];
        }
    }
}
