/*
 * Binds GuideExcursionsFragment's single list field to its view by id, and clears it again in
 * unbind.
 */
package com.telvafen.audioguide.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telvafen.audioguide.R;

import butterknife.internal.Utils;

public class GuideExcursionsFragment_ViewBinding implements Unbinder {
  private GuideExcursionsFragment target;

  public GuideExcursionsFragment_ViewBinding(GuideExcursionsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GuideExcursionsFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
