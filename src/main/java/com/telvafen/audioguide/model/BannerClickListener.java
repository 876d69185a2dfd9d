/*
 * Callbacks for banner taps; only the versus callback receives an id.
 */
package com.telvafen.audioguide.model;

public interface BannerClickListener {
    void onWhatsNewBannerClick();
    void onTagBannerClick();
    void onVersusBannerClick(String id);
}
