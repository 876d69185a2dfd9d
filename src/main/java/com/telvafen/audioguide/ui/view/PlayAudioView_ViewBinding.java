package com.telvafen.audioguide.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telvafen.audioguide.R;

import e1.b_2;
import e1.c_2;

/**
 * Connects PlayAudioView's annotated fields and click handlers to the views found in the source
 * tree.
 */
public class PlayAudioView_ViewBinding implements Unbinder {
  private PlayAudioView target;

  private View ivNextView;

  private View ivPausePlayView;

  public PlayAudioView_ViewBinding(PlayAudioView target, View source) {
    this.target = target;

    target.image = c_2.d(source, R.id.image, "field 'image'", ImageView.class);
    target.rlAudio = c_2.d(source, R.id.rlAudio, "field 'rlAudio'", RelativeLayout.class);
    target.tvTime = c_2.d(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTitle = c_2.d(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // For ivNext and ivPausePlay the found view is kept, so unbind can detach their click
    // listeners.
    View view = c_2.c(source, R.id.ivNext, "field 'ivNext' and method 'nextClicked'");
    target.ivNext = c_2.a(view, R.id.ivNext, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.nextClicked();
      }
    });
    view = c_2.c(source, R.id.ivPausePlay, "field 'ivPausePlay' and method 'pausePlayClicked'");
    target.ivPausePlay = c_2.a(view, R.id.ivPausePlay, "field 'ivPausePlay'", ImageView.class);
    ivPausePlayView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.pausePlayClicked();
      }
    });
    target.llObject = c_2.d(source, R.id.llObject, "field 'llObject'", LinearLayout.class);
    target.tvName = c_2.d(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvStep = c_2.d(source, R.id.tvStep, "field 'tvStep'", TextView.class);
    target.tvSkip = c_2.d(source, R.id.tvSkip, "field 'tvSkip'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayAudioView target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails at the check above.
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

    // The click listeners call back into the target, so they are removed to drop that reference
    // along with the fields.
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivPausePlayView.setOnClickListener(null);
    ivPausePlayView = null;
  }
}
