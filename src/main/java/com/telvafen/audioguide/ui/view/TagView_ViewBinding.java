/*
 * Builds the ButterKnife binding for a TagView by looking up its required tvTag TextView in the
 * source view; its unbind method always throws IllegalStateException.
 */
package com.telvafen.audioguide.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telvafen.audioguide.R;

import butterknife.internal.Utils;

public class TagView_ViewBinding implements Unbinder {
  public TagView_ViewBinding(TagView target, View source) {
    TextView tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
