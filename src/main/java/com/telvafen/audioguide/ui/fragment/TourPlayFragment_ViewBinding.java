/*
 * Binds the tour play screen. The constructor stores twenty-one views from the inflated source
 * into TourPlayFragment fields and makes fabList and fabNearMe call the fragment's moveToTour and
 * moveToMe when tapped. Those two buttons get no field; their views are held only here, so that
 * unbind can remove their listeners after nulling every field. Each instance supports one unbind,
 * and a second one throws.
 */
package com.telvafen.audioguide.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.mapbox.mapboxsdk.maps.MapView;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.ui.view.SnapRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TourPlayFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind nulls it, and that is how a repeated unbind is detected.
   */
  private TourPlayFragment target;

  /**
   * View carrying the moveToTour listener, kept only for unbind.
   */
  private View fabListView;

  /**
   * View carrying the moveToMe listener, kept only for unbind.
   */
  private View fabNearMeView;

  public TourPlayFragment_ViewBinding(final TourPlayFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required and throws IllegalStateException naming the quoted field if the id
    // is absent or has another type. The map view comes from tour_list_map, and several menu views
    // use ids unlike their field names.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.tour_list_map, "field 'mapView'", MapView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.snapRecyclerView = Utils.findRequiredViewAsType(source, R.id.snapRecyclerView, "field 'snapRecyclerView'", SnapRecyclerView.class);
    target.btnCompassOff = Utils.findRequiredViewAsType(source, R.id.img_btn_compass_off, "field 'btnCompassOff'", ImageView.class);
    target.btnCompassOn = Utils.findRequiredViewAsType(source, R.id.img_btn_compass_on, "field 'btnCompassOn'", ImageView.class);
    target.blockCompass = Utils.findRequiredViewAsType(source, R.id.compass_block, "field 'blockCompass'", FrameLayout.class);
    target.questToolbar = Utils.findRequiredViewAsType(source, R.id.quest_custom_toolbar, "field 'questToolbar'", CardView.class);
    // A plain findRequiredView, as for toolbarShadow, questIndicator, emptyIndicator and
    // blockMapSettingsBtns, so these fields only need to hold a View.
    target.btnCloseQuest = Utils.findRequiredView(source, R.id.img_menu_btn_close, "field 'btnCloseQuest'");
    target.btnQuestInfo = Utils.findRequiredViewAsType(source, R.id.img_menu_tour_list, "field 'btnQuestInfo'", ImageView.class);
    target.btnQuestSettings = Utils.findRequiredViewAsType(source, R.id.img_menu_tour_settings, "field 'btnQuestSettings'", ImageView.class);
    target.toolbarShadow = Utils.findRequiredView(source, R.id.toolbarShadow, "field 'toolbarShadow'");
    target.txtQuestPassed = Utils.findRequiredViewAsType(source, R.id.menu_quest_passed, "field 'txtQuestPassed'", TextView.class);
    target.txtPassedMenu = Utils.findRequiredViewAsType(source, R.id.txt_passed_menu, "field 'txtPassedMenu'", TextView.class);
    target.txtQuestScore = Utils.findRequiredViewAsType(source, R.id.menu_quest_my_score, "field 'txtQuestScore'", TextView.class);
    target.txtMyScoreMenu = Utils.findRequiredViewAsType(source, R.id.txt_myscore_menu, "field 'txtMyScoreMenu'", TextView.class);
    target.questIndicator = Utils.findRequiredView(source, R.id.quest_indicator, "field 'questIndicator'");
    target.emptyIndicator = Utils.findRequiredView(source, R.id.empty_indicator, "field 'emptyIndicator'");
    target.layoutQuestIndicator = Utils.findRequiredViewAsType(source, R.id.layout_quest_indicator, "field 'layoutQuestIndicator'", FrameLayout.class);
    target.blockMapSettingsBtns = Utils.findRequiredView(source, R.id.block_map_settings_btns, "field 'blockMapSettingsBtns'");
    target.layoutMarqueeText = Utils.findRequiredViewAsType(source, R.id.layoutMarqueeText, "field 'layoutMarqueeText'", FrameLayout.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TextView.class);
    // Looked up for its click only. The description names the method, so a missing fabList reports
    // moveToTour.
    view = Utils.findRequiredView(source, R.id.fabList, "method 'moveToTour'");
    fabListView = view;
    // ButterKnife's debouncing listener ignores further clicks until a re-enable posted to the
    // view has run, so a double tap moves once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moveToTour();
      }
    });
    // Same pattern as fabList, routing taps to moveToMe.
    view = Utils.findRequiredView(source, R.id.fabNearMe, "method 'moveToMe'");
    fabNearMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moveToMe();
      }
    });
  }

  @Override
  public void unbind() {
    TourPlayFragment target = this.target;
    // target is cleared before anything else, so this check makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.toolbar = null;
    target.snapRecyclerView = null;
    target.btnCompassOff = null;
    target.btnCompassOn = null;
    target.blockCompass = null;
    target.questToolbar = null;
    target.btnCloseQuest = null;
    target.btnQuestInfo = null;
    target.btnQuestSettings = null;
    target.toolbarShadow = null;
    target.txtQuestPassed = null;
    target.txtPassedMenu = null;
    target.txtQuestScore = null;
    target.txtMyScoreMenu = null;
    target.questIndicator = null;
    target.emptyIndicator = null;
    target.layoutQuestIndicator = null;
    target.blockMapSettingsBtns = null;
    target.layoutMarqueeText = null;
    target.marqueeText = null;

    // The listeners capture target, so they are detached after the fields are nulled. Otherwise a
    // later tap would still reach moveToTour or moveToMe on the fragment.
    fabListView.setOnClickListener(null);
    fabListView = null;
    fabNearMeView.setOnClickListener(null);
    fabNearMeView = null;
  }
}
