/*
 * Looks up PurchasesFragment's five views by id and assigns them to its fields. unbind clears them
 * so the fragment stops holding the views. No click listeners are set, because the fragment wires
 * its own.
 */
package com.telvafen.audioguide.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.ui.view.TextViewWithImages;

public class PurchasesFragment_ViewBinding implements Unbinder {
  private PurchasesFragment target;

  /**
   * Each required lookup throws if its id is missing or the view has a different type, so the
   * layout must contain all five.
   */
  public PurchasesFragment_ViewBinding(PurchasesFragment target, View source) {
    this.target = target;

    target.rvPurchased = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvPurchased'", RecyclerView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.progressOverview, "field 'loadingProgress'", ProgressBar.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.doLoginBtnLayout = Utils.findRequiredViewAsType(source, R.id.doLoginBtnLayout, "field 'doLoginBtnLayout'", LinearLayout.class);
    target.doLoginBtn = Utils.findRequiredViewAsType(source, R.id.doLoginBtn, "field 'doLoginBtn'", TextViewWithImages.class);
  }

  /**
   * Can run only once: after the first call target is null, and a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    PurchasesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPurchased = null;
    target.loadingProgress = null;
    target.tvNoData = null;
    target.doLoginBtnLayout = null;
    target.doLoginBtn = null;

  }
}
