/*
 * Holds display helpers: dp and sp conversion to pixels using the device metrics, drawing centered
 * white 14sp text onto a drawable, looking up localized tour and excursion type names through
 * StringProvider, and wrapping stored strings for media display. The methods are independent
 * static calls with no shared state.
 */
package app.support;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.StringProvider;
import com.telvafen.audioguide.model.ImageOrVideoWrapper;
import com.telvafen.audioguide.model.RealmStringWrapper;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class UiUtils {

    /**
     * The cast drops the fractional part, so 1.5 px becomes 1.
     */
    public static int dpToPx(float dp, DisplayMetrics displayMetrics) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    public static int spToPx(float sp, DisplayMetrics displayMetrics) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, displayMetrics);
    }


    /**
     * Copies the decoded drawable to a mutable ARGB_8888 bitmap, because a Canvas can only draw on
     * a mutable bitmap. It then draws the text centered horizontally at imageWidth / 2, with its
     * baseline at imageHeight / 2.
     */
    public static Bitmap drawTextOnBitmap(int imageId, String text, int imageWidth, int imageHeight, Resources resources) {



            Bitmap mutableBitmap = BitmapFactory
                    .decodeResource(resources, imageId)
                    .copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(mutableBitmap);

            Paint paint = new Paint();
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.WHITE);
            int textSize = (int) UiUtils.spToPx(14, resources.getDisplayMetrics());
            paint.setTextSize(textSize);

        int xPos = (imageWidth / 2);
            int yPos = imageHeight / 2;

            canvas.drawText(text, xPos, yPos, paint);



        return mutableBitmap;
    }


    /**
     * Passes half the bitmap height as the image height, so the text baseline lands at a quarter
     * of the real height. For example, a 200 px tall icon gets its baseline at y = 50.
     */
    public static Bitmap drawTextOnBitmapTopHalf(int imageId, String text, Resources resources) {


        Bitmap bitmap = BitmapFactory
                .decodeResource(resources, imageId);

        return drawTextOnBitmap(imageId, text, bitmap.getWidth(), bitmap.getHeight() / 2, resources);
    }


    /**
     * Uses tourType as an index into raw_tour_type and passes that raw entry to StringProvider as
     * a key. An index outside the array throws ArrayIndexOutOfBoundsException.
     */
    public static String getTourTypeName(int tourType, Context context, StringProvider sp) {
        String type = context.getResources().getStringArray(R.array.raw_tour_type)[tourType];
        return sp.getText(type);
    }

    /**
     * Wraps each stored string in a new list, passing false as the wrapper's first argument and
     * keeping the input order.
     */
    public static List<ImageOrVideoWrapper> toImageWrappers(RealmList<RealmStringWrapper> items) {
        List<ImageOrVideoWrapper> wrappers = new ArrayList<>();
        for (RealmStringWrapper item : items) {
            wrappers.add(new ImageOrVideoWrapper(false, item.getValue()));
        }
        return wrappers;
    }

    /**
     * Works like getTourTypeName but reads raw_excursion_type.
     */
    public static String getExcursionTypeName(int tourType, Context context, StringProvider sp) {
        String type = context.getResources().getStringArray(R.array.raw_excursion_type)[tourType];
        return sp.getText(type);
    }

}
