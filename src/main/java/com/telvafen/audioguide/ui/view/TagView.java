/*
 * A LinearLayout whose only constructor passes a null context upward.
 */
package com.telvafen.audioguide.ui.view;

import android.widget.LinearLayout;

public class TagView extends LinearLayout {

    protected TagView() {
        super(null);
    }

}
