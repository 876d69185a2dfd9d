/*
 * Looks up ReviewsFragment's list and empty-state text by id and assigns them to its fields.
 * unbind clears them.
 */
package com.telvafen.audioguide.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.audioguide.R;

public class ReviewsFragment_ViewBinding implements Unbinder {
  private ReviewsFragment target;

  /**
   * Each lookup throws if the layout lacks the id or the view has another type.
   */
  public ReviewsFragment_ViewBinding(ReviewsFragment target, View source) {
    this.target = target;

    target.rvReviews = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvReviews'", RecyclerView.class);
    target.tvNoReviews = Utils.findRequiredViewAsType(source, R.id.tvNoReviews, "field 'tvNoReviews'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because target is already null.
   */
  @Override
  public void unbind() {
    ReviewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReviews = null;
    target.tvNoReviews = null;

  }
}
