/*
 * Fills the four view fields of MainActivityNew from the inflated layout after the parent binding
 * has filled its own, and clears them on unbind. findRequiredViewAsType throws if a view is
 * missing or of the wrong type, so the layout must contain all four ids.
 */
package com.telvafen.audioguide.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.ui.view.PlayAudioView;

import butterknife.internal.Utils;

public class MainActivityNew_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivityNew activity3;

  public MainActivityNew_ViewBinding(MainActivityNew target, View source) {
    super(target, source);

    this.activity3 = target;
      activity3.playAudioView = Utils.findRequiredViewAsType(source, R.id.playAudioView, "field 'playAudioView'", PlayAudioView.class);
      activity3.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigationView'", ViewGroup.class);
      activity3.llNavBar = Utils.findRequiredViewAsType(source, R.id.llNavBar, "field 'llNavBar'", LinearLayout.class);
      activity3.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    MainActivityNew target = this.activity3;
    // A second unbind throws, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity3 = null;

    target.playAudioView = null;
    target.bottomNavigationView = null;
    target.llNavBar = null;
    target.fab = null;

    super.unbind();
  }
}
