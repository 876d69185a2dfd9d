/*
 * Connects GuideInfoFragment's annotated fields and click handlers to the views of an inflated
 * layout, as Butter Knife's Unbinder contract expects. The constructor looks up each id under
 * source and stores the typed view into the fragment field. For the eleven clickable views it also
 * installs a listener that forwards the click to the matching fragment method. Those eleven views
 * are kept in private fields so unbind can detach their listeners. unbind may run only once; it
 * nulls each fragment field it bound and then removes the listeners.
 */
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GuideInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; null marks the binding as already cleared.
   */
  private GuideInfoFragment target;

  /**
   * Each of these view fields holds a view that has a listener, kept only so unbind can clear it.
   */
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
   * source is the root of the inflated layout. Every id below must exist under it, or construction
   * fails before any later field is set.
   */
  public GuideInfoFragment_ViewBinding(final GuideInfoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same instance becomes both the typed fragment field
    // and the listener holder.
    View view;
    // When the id is absent or has another type, the quoted text is used in the error message to
    // name the field.
    target.tvAboutGuide = Utils.findRequiredViewAsType(source, R.id.tvAboutGuide, "field 'tvAboutGuide'", TextView.class);
    target.tvLivingPlace = Utils.findRequiredViewAsType(source, R.id.tvLivingPlace, "field 'tvLivingPlace'", TextView.class);
    target.tvLanguages = Utils.findRequiredViewAsType(source, R.id.tvLanguages, "field 'tvLanguages'", TextView.class);
    target.tvCertifiedGuide = Utils.findRequiredViewAsType(source, R.id.tvCertifiedGuide, "field 'tvCertifiedGuide'", TextView.class);
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rvVideos, "field 'rvVideos'", RecyclerView.class);
    // Clickable views use a two-step lookup: findRequiredView, then castView. The description
    // names both the field and the method, so an error points to either one.
    view = Utils.findRequiredView(source, R.id.tvEmail, "field 'tvEmail' and method 'clickSendEmail'");
    target.tvEmail = Utils.castView(view, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    emailView = view;
    // The anonymous listener captures the final target and passes the clicked view on. That is why
    // click handlers such as clickFb can cast their argument to TextView. The debouncing base
    // class ignores a repeat click that arrives before the previous one's re-enable step has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSendEmail(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'clickCall'");
    target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickCall(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSkype, "field 'tvSkype' and method 'clickSkype'");
    target.tvSkype = Utils.castView(view, R.id.tvSkype, "field 'tvSkype'", TextView.class);
    skypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSkype(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVk, "field 'tvVk' and method 'clickVk'");
    target.tvVk = Utils.castView(view, R.id.tvVk, "field 'tvVk'", TextView.class);
    vkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickVk(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFb, "field 'tvFb' and method 'clickFb'");
    target.tvFb = Utils.castView(view, R.id.tvFb, "field 'tvFb'", TextView.class);
    fbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickFb(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInstagram, "field 'tvInstagram' and method 'clickInstagram'");
    target.tvInstagram = Utils.castView(view, R.id.tvInstagram, "field 'tvInstagram'", TextView.class);
    instagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickInstagram(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWebsite, "field 'tvWebsite' and method 'clickWeb'");
    target.tvWebsite = Utils.castView(view, R.id.tvWebsite, "field 'tvWebsite'", TextView.class);
    websiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickWeb(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWhatsapp, "field 'ivWhatsapp' and method 'clickWhatsapp'");
    target.ivWhatsapp = Utils.castView(view, R.id.ivWhatsapp, "field 'ivWhatsapp'", ImageView.class);
    whatsappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickWhatsapp(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivViber, "field 'ivViber' and method 'clickViber'");
    target.ivViber = Utils.castView(view, R.id.ivViber, "field 'ivViber'", ImageView.class);
    viberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickViber(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTelegram, "field 'ivTelegram' and method 'clickTelegram'");
    target.ivTelegram = Utils.castView(view, R.id.ivTelegram, "field 'ivTelegram'", ImageView.class);
    telegramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickTelegram(clicked);
      }
    });
    // These views only display data, so they are bound in one step with no listener.
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.gridLayout, "field 'gridLayout'", GridLayout.class);
    target.ivEmail = Utils.findRequiredViewAsType(source, R.id.ivEmail, "field 'ivEmail'", ImageView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
    target.llMessengers = Utils.findRequiredViewAsType(source, R.id.llMessengers, "field 'llMessengers'", LinearLayout.class);
    target.ivSkype = Utils.findRequiredViewAsType(source, R.id.ivSkype, "field 'ivSkype'", ImageView.class);
    target.ivVk = Utils.findRequiredViewAsType(source, R.id.ivVk, "field 'ivVk'", ImageView.class);
    target.ivFb = Utils.findRequiredViewAsType(source, R.id.ivFb, "field 'ivFb'", ImageView.class);
    target.ivInstagram = Utils.findRequiredViewAsType(source, R.id.ivInstagram, "field 'ivInstagram'", ImageView.class);
    target.ivWebsite = Utils.findRequiredViewAsType(source, R.id.ivWebsite, "field 'ivWebsite'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.txtGuideInfoAboutMe = Utils.findRequiredViewAsType(source, R.id.txt_guide_prof_info_about_me, "field 'txtGuideInfoAboutMe'", TextView.class);
    target.txtGuideInfo = Utils.findRequiredViewAsType(source, R.id.txt_guide_prof_info_ilive, "field 'txtGuideInfo'", TextView.class);
    target.txtGuideInfoLang = Utils.findRequiredViewAsType(source, R.id.txt_guide_prof_info_lang, "field 'txtGuideInfoLang'", TextView.class);
    target.txtGuideContacs = Utils.findRequiredViewAsType(source, R.id.txt_guide_contacs, "field 'txtGuideContacs'", TextView.class);
    // The listen button is bound last; its clicks go to clickListen, which builds, prepares and
    // starts the player.
    view = Utils.findRequiredView(source, R.id.btnListenAboutGuide, "field 'btnListenAboutGuide' and method 'clickListen'");
    target.btnListenAboutGuide = Utils.castView(view, R.id.btnListenAboutGuide, "field 'btnListenAboutGuide'", Button.class);
    listenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickListen(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GuideInfoFragment target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binder no longer refers to the fragment once unbind returns.
    this.target = null;

    // After this point, fragment code that touches these fields, such as fillData, would throw
    // NullPointerException.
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

    // The listeners hold the fragment through the captured target. Removing them stops views that
    // outlive the fragment from keeping it reachable.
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
