/*
 * Tutorial page data: title and text plus colour and drawable resource ids, fixed at construction.
 * It is Serializable so TutorialPageFragment can put it in its argument Bundle and read it back.
 */
package page;

import java.io.Serializable;

public class TutorialPage implements Serializable {
    private final String title;
    private final String text;
    private final int colorRes;
    private final int drawableRes;

    public TutorialPage(String title, String text, int colorRes, int drawableRes) {
        this.title = title;
        this.text = text;
        this.colorRes = colorRes;
        this.drawableRes = drawableRes;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public int getColorRes() {
        return colorRes;
    }

    public int getDrawableRes() {
        return drawableRes;
    }
}
