/*
 * Fixed drawer row data: the icon, title and divider flag are set once in the constructor and only
 * read afterwards, since no setters exist.
 */
package com.telvafen.audioguide.model;

/**
 *
 * Drawer item simple java object (not realm object)
 */
public class DrawerItem {

    private int icon;
    private String title;
    private boolean hasDivider;

    public DrawerItem(int icon, String title, boolean hasDivider) {
        this.icon = icon;
        this.title = title;
        this.hasDivider = hasDivider;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasDivider() {
        return hasDivider;
    }

}
