/*
 * Immutable title-and-drawable pair: MainActivity builds one for each side-menu row and hands the
 * list to ListViewAdapter.
 */
package com.cysalor.narutosounds;

import android.graphics.drawable.Drawable;

/**
 * A row of the side menu: a page's title and icon.
 */
public class CustomMenuItem {

    private final String title;
    private final Drawable icon;

    public CustomMenuItem(String title, Drawable icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }
}
