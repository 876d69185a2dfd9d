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

import e1.b_2;
import e1.c_2;

/**
 * Assigns SearchFragment's view fields and routes btnSearch clicks to onViewClicked. unbind sets
 * every field to null, which is why the fragment null-checks views in code that can run later.
 */
public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  private View viewBtnSearch;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = c_2.d(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoReviews = c_2.d(source, R.id.tvNoReviews, "field 'tvNoReviews'", TextView.class);
    target.txtRecentlySearched = c_2.d(source, R.id.txtRecentlySearched, "field 'txtRecentlySearched'", TextView.class);
    view = c_2.c(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = c_2.a(view, R.id.btnSearch, "field 'btnSearch'", ImageView.class);
    // The button is kept in its own field so unbind can remove its listener.
    viewBtnSearch = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onViewClicked();
      }
    });
    target.txtPopularSearch = c_2.d(source, R.id.txtPopularSearch, "field 'txtPopularSearch'", TextView.class);
    target.etSearch = c_2.d(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.rlRoot = c_2.d(source, R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
    target.loadingProgress = c_2.d(source, R.id.loadingProgress, "field 'loadingProgress'", ProgressBar.class);
    target.layoutSearchedBlock = c_2.c(source, R.id.layout_searched_block, "field 'layoutSearchedBlock'");
    target.btnSearchedClear = c_2.d(source, R.id.txtSearchedClear, "field 'btnSearchedClear'", TextView.class);
    target.recyclerViewSearched = c_2.d(source, R.id.recycler_searched, "field 'recyclerViewSearched'", RecyclerView.class);
    target.recyclerPopularSearch = c_2.d(source, R.id.recyclerPopularSearch, "field 'recyclerPopularSearch'", RecyclerView.class);
    target.lPopularSearchBlock = c_2.c(source, R.id.lPopularSearchBlock, "field 'lPopularSearchBlock'");
    target.viewSeparatorLine = c_2.c(source, R.id.viewSeparatorLine, "field 'viewSeparatorLine'");
    target.btnVoice = c_2.c(source, R.id.btnVoice, "field 'btnVoice'");
    target.lSearchesFields = c_2.d(source, R.id.lSearchesFields, "field 'lSearchesFields'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // A binding can be unbound only once. A second call throws IllegalStateException.
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;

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

      // The anonymous listener captures the fragment, so removing it stops the button from keeping
      // the fragment reachable.
      viewBtnSearch.setOnClickListener(null);
      viewBtnSearch = null;
    }
  }
}
