/*
 * Binds SettingsFragment's six text views by id and routes clicks on the profile, pocket,
 * preferences and feedback entries to its onClick, which tells them apart by view id. Each
 * clickable view is kept in its own field so unbind can detach its listener after nulling the
 * fragment's fields. unbind may run only once and throws on a second call.
 */
package com.telvafen.audioguide.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telvafen.audioguide.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * Each of these four fields holds a clickable view only so unbind can remove its listener.
   */
  private View viewTvProfile;

  private View viewTvPocket;

  private View viewTvInstallations;

  private View viewTvFeedback;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // tvAppVersion and tvUpdate get no click listener here; the update line receives one at
    // runtime from SettingsFragment.
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tvAppVersion, "field 'tvAppVersion'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tvUpdate, "field 'tvUpdate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvProfile, "field 'tvProfile' and method 'onClick'");
    target.tvProfile = Utils.castView(view, R.id.tvProfile, "field 'tvProfile'", TextView.class);
    viewTvProfile = view;
    // All four listeners pass the clicked view itself, since onClick needs its id to pick the
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPocket, "field 'tvPocket' and method 'onClick'");
    target.tvPocket = Utils.castView(view, R.id.tvPocket, "field 'tvPocket'", TextView.class);
    viewTvPocket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInstallations, "field 'tvInstallations' and method 'onClick'");
    target.tvInstallations = Utils.castView(view, R.id.tvInstallations, "field 'tvInstallations'", TextView.class);
    viewTvInstallations = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFeedback, "field 'tvFeedback' and method 'onClick'");
    target.tvFeedback = Utils.castView(view, R.id.tvFeedback, "field 'tvFeedback'", TextView.class);
    viewTvFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // Throws on a repeated unbind rather than clearing twice.
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;

      target.tvAppVersion = null;
      target.tvUpdate = null;
      target.tvProfile = null;
      target.tvPocket = null;
      target.tvInstallations = null;
      target.tvFeedback = null;

      // Listeners are removed after the fields are nulled, so no click reaches the fragment after
      // unbinding.
      viewTvProfile.setOnClickListener(null);
      viewTvProfile = null;
      viewTvPocket.setOnClickListener(null);
      viewTvPocket = null;
      viewTvInstallations.setOnClickListener(null);
      viewTvInstallations = null;
      viewTvFeedback.setOnClickListener(null);
      viewTvFeedback = null;
    }
  }
}
