/*
 * Binds the views of the GuideActivityNew layout to the activity's fields, and releases them
 * again. The constructor lets the base binding do its own lookups first, then resolves each
 * required view from the source view by id and cast type. unbind clears the same fields and then
 * calls the base unbind, the reverse of construction. The stored target is the only state, and a
 * null target marks the binding as released.
 */
package com.telvafen.audioguide.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.ui.view.StarView;

import butterknife.internal.Utils;

public class GuideActivityNew_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can reach the same activity; unbind sets it to null to mark the binding as
   * cleared.
   */
  private GuideActivityNew target;

  public GuideActivityNew_ViewBinding(GuideActivityNew target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife's findRequiredViewAsType fails when the id is missing or the view is not of the
    // given class; the quoted text names the field in that error.
    target.ivGuidePhoto = Utils.findRequiredViewAsType(source, R.id.ivGuidePhoto, "field 'ivGuidePhoto'", ImageView.class);
    target.tvGuideName = Utils.findRequiredViewAsType(source, R.id.tvGuideName, "field 'tvGuideName'", TextView.class);
    target.starView = Utils.findRequiredViewAsType(source, R.id.starView, "field 'starView'", StarView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigationView'", ViewGroup.class);
    target.llNavBar = Utils.findRequiredViewAsType(source, R.id.llNavBar, "field 'llNavBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GuideActivityNew target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGuidePhoto = null;
    target.tvGuideName = null;
    target.starView = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.tabs = null;
    target.viewPager = null;
    target.bottomNavigationView = null;
    target.llNavBar = null;

    // The base class's fields are cleared last, after this class's own.
    super.unbind();
  }
}
