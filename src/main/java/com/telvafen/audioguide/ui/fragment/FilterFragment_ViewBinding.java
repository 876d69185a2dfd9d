/*
 * Attaches FilterFragment's view fields to views found by id in the given layout, and clears them
 * again in unbind. The constructor looks up every field and fails with an exception if a view is
 * missing or has the wrong type; unbind may run only once per binding.
 */
package com.telvafen.audioguide.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telvafen.audioguide.R;

import butterknife.internal.Utils;

public class FilterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it is set to null in unbind, which marks the binding as
   * cleared.
   */
  private FilterFragment target;

  /**
   * Requires the inflated fragment_filter layout as source; every lookup must succeed or
   * construction stops with an exception.
   */
  public FilterFragment_ViewBinding(FilterFragment target, View source) {
    this.target = target;

    // The string names the field so that a failed lookup says which binding broke.
    target.tvTourLanguages = Utils.findRequiredViewAsType(source, R.id.tvTourLanguages, "field 'tvTourLanguages'", TextView.class);
    target.tvTourRegion = Utils.findRequiredViewAsType(source, R.id.tvTourRegion, "field 'tvTourRegion'", TextView.class);
    target.tvTourDuration = Utils.findRequiredViewAsType(source, R.id.tvTourDuration, "field 'tvTourDuration'", TextView.class);
    target.tvTourType = Utils.findRequiredViewAsType(source, R.id.tvTourType, "field 'tvTourType'", TextView.class);
    target.cbTours = Utils.findRequiredViewAsType(source, R.id.cbTours, "field 'cbTours'", CheckBox.class);
    target.cbQuests = Utils.findRequiredViewAsType(source, R.id.cbQuests, "field 'cbQuests'", CheckBox.class);
    target.cbMuseums = Utils.findRequiredViewAsType(source, R.id.cbMuseums, "field 'cbMuseums'", CheckBox.class);
    target.cbFreeOnly = Utils.findRequiredViewAsType(source, R.id.cbFreeOnly, "field 'cbFreeOnly'", CheckBox.class);
    target.cbPromotionOnly = Utils.findRequiredViewAsType(source, R.id.cbPromotionOnly, "field 'cbPromotionOnly'", CheckBox.class);
    // The two frame layouts are bound here but are not read anywhere in FilterFragment.
    target.flFreeOnly = Utils.findRequiredViewAsType(source, R.id.flFreeOnly, "field 'flFreeOnly'", FrameLayout.class);
    target.flPromotionOnly = Utils.findRequiredViewAsType(source, R.id.flPromotionOnly, "field 'flPromotionOnly'", FrameLayout.class);
    target.txtFilterExcursions = Utils.findRequiredViewAsType(source, R.id.txt_filter_excursions, "field 'txtFilterExcursions'", TextView.class);
    target.txtFilterFreeOnly = Utils.findRequiredViewAsType(source, R.id.txt_filter_freeonly, "field 'txtFilterFreeOnly'", TextView.class);
    target.txtFilterPromotionOnly = Utils.findRequiredViewAsType(source, R.id.txtFilterPromotionOnly, "field 'txtFilterPromotionOnly'", TextView.class);
    target.txtWhatShowCatalog = Utils.findRequiredViewAsType(source, R.id.txt_filter_what_show_catalog, "field 'txtWhatShowCatalog'", TextView.class);
    target.txtFilterDuration = Utils.findRequiredViewAsType(source, R.id.txt_filter_durations, "field 'txtFilterDuration'", TextView.class);
    target.txtFilterTourType = Utils.findRequiredViewAsType(source, R.id.txtFilterTourType, "field 'txtFilterTourType'", TextView.class);
    target.txtRegion = Utils.findRequiredViewAsType(source, R.id.txt_region, "field 'txtRegion'", TextView.class);
    target.txtQuests = Utils.findRequiredViewAsType(source, R.id.txt_filter_quests, "field 'txtQuests'", TextView.class);
    target.txtMuseums = Utils.findRequiredViewAsType(source, R.id.txt_filter_museums, "field 'txtMuseums'", TextView.class);
    target.txtLanguage = Utils.findRequiredViewAsType(source, R.id.txt_filter_language, "field 'txtLanguage'", TextView.class);
  }

  /**
   * Clears every bound field so that the fragment no longer holds its destroyed views.
   */
  @Override
  public void unbind() {
    FilterFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the guard above catches a
    // later call even if clearing stops partway.
    this.target = null;

    target.tvTourLanguages = null;
    target.tvTourRegion = null;
    target.tvTourDuration = null;
    target.tvTourType = null;
    target.cbTours = null;
    target.cbQuests = null;
    target.cbMuseums = null;
    target.cbFreeOnly = null;
    target.cbPromotionOnly = null;
    target.flFreeOnly = null;
    target.flPromotionOnly = null;
    target.txtFilterExcursions = null;
    target.txtFilterFreeOnly = null;
    target.txtFilterPromotionOnly = null;
    target.txtWhatShowCatalog = null;
    target.txtFilterDuration = null;
    target.txtFilterTourType = null;
    target.txtRegion = null;
    target.txtQuests = null;
    target.txtMuseums = null;
    target.txtLanguage = null;
  }
}
