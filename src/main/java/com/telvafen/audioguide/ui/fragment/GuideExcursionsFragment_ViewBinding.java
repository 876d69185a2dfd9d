package com.telvafen.audioguide.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telvafen.audioguide.R;

import e1.c_2;

public class GuideExcursionsFragment_ViewBinding implements Unbinder {
  private GuideExcursionsFragment target;

  /**
   * Binds the single recyclerView field. a() sets it back to null and throws if called twice.
   */
  public GuideExcursionsFragment_ViewBinding(GuideExcursionsFragment target, View source) {
    this.target = target;

    target.recyclerView = c_2.d(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void a() {
    GuideExcursionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
