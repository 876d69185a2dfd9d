// Stand-in for the Mapbox Maps SDK 9 (its renderer is native, Android ABIs only): makes marker icons from bitmaps and drawables.
package com.mapbox.mapboxsdk.annotations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * One shared factory numbers icon ids from 1; fromResource draws the drawable into a bitmap at
 * least 1 by 1 pixel.
 */
public final class IconFactory {
    private static final String ICON_ID_PREFIX = "com.mapbox.icons.icon_";
    private static IconFactory instance;

    private final Context context;
    private int nextId = 0;

    private IconFactory(Context context) {
        this.context = context;
    }

    public static synchronized IconFactory getInstance(Context context) {
        if (instance == null) {
            instance = new IconFactory(context.getApplicationContext());
        }
        return instance;
    }

    public Icon fromBitmap(Bitmap bitmap) {
        nextId++;
        return new Icon(ICON_ID_PREFIX + nextId, bitmap);
    }

    public Icon fromResource(int resourceId) {
        Drawable drawable = context.getResources().getDrawable(resourceId, context.getTheme());
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return fromBitmap(bitmap);
    }
}
