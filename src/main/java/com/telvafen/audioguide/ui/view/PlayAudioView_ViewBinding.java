/*
 * Binding object that ButterKnife.bind creates for PlayAudioView. The constructor fills the view's
 * @BindView fields from the inflated children and wires the two @OnClick methods, and unbind
 * clears them again. The two click views are kept in their own fields so that unbind can remove
 * their listeners after the target's fields have been nulled.
 */
package com.telvafen.audioguide.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telvafen.audioguide.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlayAudioView_ViewBinding implements Unbinder {
  private PlayAudioView target;

  private View ivNextView;

  private View ivPausePlayView;

  public PlayAudioView_ViewBinding(PlayAudioView target, View source) {
    this.target = target;

    // Each required lookup throws with the given field description if the id is missing or has the
    // wrong type, so the layout must contain every one of these views.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.rlAudio = Utils.findRequiredViewAsType(source, R.id.rlAudio, "field 'rlAudio'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ivNext, "field 'ivNext' and method 'nextClicked'");
    target.ivNext = Utils.castView(view, R.id.ivNext, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPausePlay, "field 'ivPausePlay' and method 'pausePlayClicked'");
    target.ivPausePlay = Utils.castView(view, R.id.ivPausePlay, "field 'ivPausePlay'", ImageView.class);
    ivPausePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pausePlayClicked();
      }
    });
    target.llObject = Utils.findRequiredViewAsType(source, R.id.llObject, "field 'llObject'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tvStep, "field 'tvStep'", TextView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayAudioView target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.rlAudio = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.ivNext = null;
    target.ivPausePlay = null;
    target.llObject = null;
    target.tvName = null;
    target.tvStep = null;
    target.tvSkip = null;

    // Removing the listeners drops the anonymous classes, which hold the captured target.
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivPausePlayView.setOnClickListener(null);
    ivPausePlayView = null;
  }
}
