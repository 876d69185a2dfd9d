/*
 * Fills BookmarksFragment's view fields by finding each id under the root view passed in, and
 * clears them again on unbind. ButterKnife.bind creates it in the fragment's onCreateView, and the
 * fragment calls unbind in onDestroyView.
 */
package com.telvafen.audioguide.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.telvafen.audioguide.R;

public class BookmarksFragment_ViewBinding implements Unbinder {
  private BookmarksFragment target;

  public BookmarksFragment_ViewBinding(BookmarksFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class, so a layout change fails at bind time, not later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlEmptyList = Utils.findRequiredViewAsType(source, R.id.rlEmptyList, "field 'rlEmptyList'", RelativeLayout.class);
    target.textBookmarks = Utils.findRequiredViewAsType(source, R.id.text_bookmaks, "field 'textBookmarks'", TextView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmptyList, "field 'textEmpty'", TextView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loadingProgress, "field 'loadingProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BookmarksFragment target = this.target;
    // Only the first unbind does any work; the target is dropped next, so a repeated call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rlEmptyList = null;
    target.textBookmarks = null;
    target.textEmpty = null;
    target.loadingProgress = null;
  }
}
