/*
 * Binds SearchFragment's view fields to views found by id in an inflated layout, and wires the
 * search button to onViewClicked. The constructor looks up each view as required, so a missing id
 * or wrong type fails at bind time. It also stores the search button so its click listener can be
 * detached later. unbind nulls every bound field and removes that listener; it may run once, and a
 * second call throws.
 */
package com.telvafen.audioguide.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telvafen.audioguide.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private SearchFragment target;

  /**
   * Kept only so unbind can remove the click listener from the search button.
   */
  private View viewBtnSearch;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoReviews = Utils.findRequiredViewAsType(source, R.id.tvNoReviews, "field 'tvNoReviews'", TextView.class);
    target.txtRecentlySearched = Utils.findRequiredViewAsType(source, R.id.txtRecentlySearched, "field 'txtRecentlySearched'", TextView.class);
    // The button is fetched as a plain View first and then cast, so the same reference serves both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", ImageView.class);
    viewBtnSearch = view;
    // doClick forwards to onViewClicked; the voice path in the fragment reaches this same listener
    // through callOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.txtPopularSearch = Utils.findRequiredViewAsType(source, R.id.txtPopularSearch, "field 'txtPopularSearch'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loadingProgress, "field 'loadingProgress'", ProgressBar.class);
    // Found without a type cast because the field is declared as a plain View.
    target.layoutSearchedBlock = Utils.findRequiredView(source, R.id.layout_searched_block, "field 'layoutSearchedBlock'");
    target.btnSearchedClear = Utils.findRequiredViewAsType(source, R.id.txtSearchedClear, "field 'btnSearchedClear'", TextView.class);
    target.recyclerViewSearched = Utils.findRequiredViewAsType(source, R.id.recycler_searched, "field 'recyclerViewSearched'", RecyclerView.class);
    target.recyclerPopularSearch = Utils.findRequiredViewAsType(source, R.id.recyclerPopularSearch, "field 'recyclerPopularSearch'", RecyclerView.class);
    target.lPopularSearchBlock = Utils.findRequiredView(source, R.id.lPopularSearchBlock, "field 'lPopularSearchBlock'");
    target.viewSeparatorLine = Utils.findRequiredView(source, R.id.viewSeparatorLine, "field 'viewSeparatorLine'");
    target.btnVoice = Utils.findRequiredView(source, R.id.btnVoice, "field 'btnVoice'");
    target.lSearchesFields = Utils.findRequiredViewAsType(source, R.id.lSearchesFields, "field 'lSearchesFields'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // A repeated unbind throws instead of silently succeeding.
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Cleared before the fields, so any later call sees the cleared state.
      this.target = null;

      // After this the fragment's view fields are null, so fragment code that runs later must not
      // rely on them.
      target.recyclerView = null;
      target.tvNoReviews = null;
      target.txtRecentlySearched = null;
      target.btnSearch = null;
      target.txtPopularSearch = null;
      target.etSearch = null;
      target.rlRoot = null;
      target.loadingProgress = null;
      target.layoutSearchedBlock = null;
      target.btnSearchedClear = null;
      target.recyclerViewSearched = null;
      target.recyclerPopularSearch = null;
      target.lPopularSearchBlock = null;
      target.viewSeparatorLine = null;
      target.btnVoice = null;
      target.lSearchesFields = null;

      // Removing the listener stops the button from calling into the fragment once the bindings
      // are gone.
      viewBtnSearch.setOnClickListener(null);
      viewBtnSearch = null;
    }
  }
}
