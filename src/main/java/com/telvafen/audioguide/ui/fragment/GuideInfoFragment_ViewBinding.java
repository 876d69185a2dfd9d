package com.telvafen.audioguide.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telvafen.audioguide.R;

import e1.b_2;
import e1.c_2;

/**
 * Links the fragment's fields to views in its layout and wires the click handlers. Each clickable
 * view is also kept in its own field so that a() can detach its listener.
 */
public class GuideInfoFragment_ViewBinding implements Unbinder {
  /**
   * a() sets this to null, which makes a second call throw.
   */
  private GuideInfoFragment target;

  private View emailView;

  private View phoneView;

  private View skypeView;

  private View vkView;

  private View fbView;

  private View instagramView;

  private View websiteView;

  private View whatsappView;

  private View viberView;

  private View telegramView;

  private View listenView;

  /**
   * target is final so the anonymous listeners can call its handlers. Each listener keeps the
   * fragment reachable from its view until a() removes it.
   */
  public GuideInfoFragment_ViewBinding(final GuideInfoFragment target, View source) {
    this.target = target;

    View view;
    target.tvAboutGuide = c_2.d(source, R.id.tvAboutGuide, "field 'tvAboutGuide'", TextView.class);
    target.tvLivingPlace = c_2.d(source, R.id.tvLivingPlace, "field 'tvLivingPlace'", TextView.class);
    target.tvLanguages = c_2.d(source, R.id.tvLanguages, "field 'tvLanguages'", TextView.class);
    target.tvCertifiedGuide = c_2.d(source, R.id.tvCertifiedGuide, "field 'tvCertifiedGuide'", TextView.class);
    target.rvVideos = c_2.d(source, R.id.rvVideos, "field 'rvVideos'", RecyclerView.class);
    // For a clickable view, the same view object becomes the field value and hosts the listener.
    // The description string names both the field and its handler.
    view = c_2.c(source, R.id.tvEmail, "field 'tvEmail' and method 'clickSendEmail'");
    target.tvEmail = c_2.a(view, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    emailView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clicked) {
        target.clickSendEmail(clicked);
      }
    });
    view = c_2.c(source, R.id.tvPhone, "field 'tvPhone' and method 'clickCall'");
    target.tvPhone = c_2.a(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clicked) {
        target.clickCall(clicked);
      }
    });
    view = c_2.c(source, R.id.tvSkype, "field 'tvSkype' and method 'clickSkype'");
    target.tvSkype = c_2.a(view, R.id.tvSkype, "field 'tvSkype'", TextView.class);
    skypeView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clicked) {
        target.clickSkype(clicked);
      }
    });
    view = c_2.c(source, R.id.tvVk, "field 'tvVk' and method 'clickVk'");
    target.tvVk = c_2.a(view, R.id.tvVk, "field 'tvVk'", TextView.class);
    vkView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clicked) {
        target.clickVk(clicked);
      }
    });
    view = c_2.c(source, R.id.tvFb, "field 'tvFb' and method 'clickFb'");
    target.tvFb = c_2.a(view, R.id.tvFb, "field 'tvFb'", TextView.class);
    fbView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clicked) {
        target.clickFb(clicked);
      }
    });
    view = c_2.c(source, R.id.tvInstagram, "field 'tvInstagram' and method 'clickInstagram'");
    target.tvInstagram = c_2.a(view, R.id.tvInstagram, "field 'tvInstagram'", TextView.class);
    instagramView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clicked) {
        target.clickInstagram(clicked);
      }
    });
    view = c_2.c(source, R.id.tvWebsite, "field 'tvWebsite' and method 'clickWeb'");
    target.tvWebsite = c_2.a(view, R.id.tvWebsite, "field 'tvWebsite'", TextView.class);
    websiteView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clicked) {
        target.clickWeb(clicked);
      }
    });
    // The messenger icons are bound as ImageViews, each with its own handler, like the text rows
    // above.
    view = c_2.c(source, R.id.ivWhatsapp, "field 'ivWhatsapp' and method 'clickWhatsapp'");
    target.ivWhatsapp = c_2.a(view, R.id.ivWhatsapp, "field 'ivWhatsapp'", ImageView.class);
    whatsappView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clicked) {
        target.clickWhatsapp(clicked);
      }
    });
    view = c_2.c(source, R.id.ivViber, "field 'ivViber' and method 'clickViber'");
    target.ivViber = c_2.a(view, R.id.ivViber, "field 'ivViber'", ImageView.class);
    viberView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clicked) {
        target.clickViber(clicked);
      }
    });
    view = c_2.c(source, R.id.ivTelegram, "field 'ivTelegram' and method 'clickTelegram'");
    target.ivTelegram = c_2.a(view, R.id.ivTelegram, "field 'ivTelegram'", ImageView.class);
    telegramView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clicked) {
        target.clickTelegram(clicked);
      }
    });
    // The remaining views are plain fields without a click handler, so no view reference is kept
    // for them.
    target.gridLayout = c_2.d(source, R.id.gridLayout, "field 'gridLayout'", GridLayout.class);
    target.ivEmail = c_2.d(source, R.id.ivEmail, "field 'ivEmail'", ImageView.class);
    target.ivPhone = c_2.d(source, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
    target.llMessengers = c_2.d(source, R.id.llMessengers, "field 'llMessengers'", LinearLayout.class);
    target.ivSkype = c_2.d(source, R.id.ivSkype, "field 'ivSkype'", ImageView.class);
    target.ivVk = c_2.d(source, R.id.ivVk, "field 'ivVk'", ImageView.class);
    target.ivFb = c_2.d(source, R.id.ivFb, "field 'ivFb'", ImageView.class);
    target.ivInstagram = c_2.d(source, R.id.ivInstagram, "field 'ivInstagram'", ImageView.class);
    target.ivWebsite = c_2.d(source, R.id.ivWebsite, "field 'ivWebsite'", ImageView.class);
    target.nestedScrollView = c_2.d(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.txtGuideInfoAboutMe = c_2.d(source, R.id.txt_guide_prof_info_about_me, "field 'txtGuideInfoAboutMe'", TextView.class);
    target.txtGuideInfo = c_2.d(source, R.id.txt_guide_prof_info_ilive, "field 'txtGuideInfo'", TextView.class);
    target.txtGuideInfoLang = c_2.d(source, R.id.txt_guide_prof_info_lang, "field 'txtGuideInfoLang'", TextView.class);
    target.txtGuideContacs = c_2.d(source, R.id.txt_guide_contacs, "field 'txtGuideContacs'", TextView.class);
    // The listen button is the only Button here, and it is kept in listenView just like the
    // contact rows.
    view = c_2.c(source, R.id.btnListenAboutGuide, "field 'btnListenAboutGuide' and method 'clickListen'");
    target.btnListenAboutGuide = c_2.a(view, R.id.btnListenAboutGuide, "field 'btnListenAboutGuide'", Button.class);
    listenView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clicked) {
        target.clickListen(clicked);
      }
    });
  }

  /**
   * Clears the fields first and the listeners second. The stored View references are what let the
   * listeners be removed once the fragment's fields are already null.
   */
  @Override
  public void a() {
    GuideInfoFragment target = this.target;
    // target is already null on a second call, so this guard rejects it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAboutGuide = null;
    target.tvLivingPlace = null;
    target.tvLanguages = null;
    target.tvCertifiedGuide = null;
    target.rvVideos = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.tvSkype = null;
    target.tvVk = null;
    target.tvFb = null;
    target.tvInstagram = null;
    target.tvWebsite = null;
    target.ivWhatsapp = null;
    target.ivViber = null;
    target.ivTelegram = null;
    target.gridLayout = null;
    target.ivEmail = null;
    target.ivPhone = null;
    target.llMessengers = null;
    target.ivSkype = null;
    target.ivVk = null;
    target.ivFb = null;
    target.ivInstagram = null;
    target.ivWebsite = null;
    target.nestedScrollView = null;
    target.txtGuideInfoAboutMe = null;
    target.txtGuideInfo = null;
    target.txtGuideInfoLang = null;
    target.txtGuideContacs = null;
    target.btnListenAboutGuide = null;

    // Removing each listener drops the view's hold on the anonymous class, and through it on the
    // fragment.
    emailView.setOnClickListener(null);
    emailView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    skypeView.setOnClickListener(null);
    skypeView = null;
    vkView.setOnClickListener(null);
    vkView = null;
    fbView.setOnClickListener(null);
    fbView = null;
    instagramView.setOnClickListener(null);
    instagramView = null;
    websiteView.setOnClickListener(null);
    websiteView = null;
    whatsappView.setOnClickListener(null);
    whatsappView = null;
    viberView.setOnClickListener(null);
    viberView = null;
    telegramView.setOnClickListener(null);
    telegramView = null;
    listenView.setOnClickListener(null);
    listenView = null;
  }
}
