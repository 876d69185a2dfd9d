/*
 * Fills the four @BindView fields of TourDetailFeedbackFragment from the inflated layout and
 * clears them again on unbind, which may be called only once per binding.
 */
package com.telvafen.audioguide.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.ui.view.StarView;

import butterknife.internal.Utils;

public class TourDetailFeedbackFragment_ViewBinding implements Unbinder {
  private TourDetailFeedbackFragment target;

  public TourDetailFeedbackFragment_ViewBinding(TourDetailFeedbackFragment target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // absent or the view has another type.
    target.rvReviews = Utils.findRequiredViewAsType(source, R.id.rvReviews, "field 'rvReviews'", RecyclerView.class);
    target.tvViews = Utils.findRequiredViewAsType(source, R.id.tvViews, "field 'tvViews'", TextView.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tvComments, "field 'tvComments'", TextView.class);
    target.svStars = Utils.findRequiredViewAsType(source, R.id.svStars, "field 'svStars'", StarView.class);
  }

  @Override
  public void unbind() {
    TourDetailFeedbackFragment target = this.target;
    // Clearing target right after this check makes any repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReviews = null;
    target.tvViews = null;
    target.tvComments = null;
    target.svStars = null;
  }
}
