/*
 * Wires the tour information screen's views into TourInfoFragment and connects one click handler.
 * The constructor resolves every id against the inflated source view and writes the result into
 * the matching fragment field. For rlGuideInfo it also installs a listener that calls
 * openGuideInfo. unbind reverses both steps: it nulls each field, then detaches that listener
 * through the view kept in guideInfoView. A binding instance is used once, and a second unbind
 * throws.
 */
package com.telvafen.audioguide.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.ui.view.SnapRecyclerView;
import com.telvafen.audioguide.ui.view.StarView;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TourInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is cleared first in unbind, so a repeated unbind is caught.
   */
  private TourInfoFragment target;

  /**
   * The guide-info view that carries the click listener, kept only so unbind can remove it; by
   * then the fragment's own rlGuideInfo field is already null.
   */
  private View guideInfoView;

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public TourInfoFragment_ViewBinding(final TourInfoFragment target, View source) {
    this.target = target;

    // Required lookups: ButterKnife's Utils throws IllegalStateException naming the quoted field
    // when an id is not found in source or the view cannot be cast to the given class. The layout
    // must therefore provide every id listed here, with a matching view type.
    target.tourInfoLayout = Utils.findRequiredViewAsType(source, R.id.tourInfoLayout, "field 'tourInfoLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvTourType = Utils.findRequiredViewAsType(source, R.id.tvTourType, "field 'tvTourType'", TextView.class);
    target.tvTourPlace = Utils.findRequiredViewAsType(source, R.id.tvTourPlace, "field 'tvTourPlace'", TextView.class);
    target.imgPlace = Utils.findRequiredViewAsType(source, R.id.imgPlace, "field 'imgPlace'", ImageView.class);
    target.tvTourTitle = Utils.findRequiredViewAsType(source, R.id.tvTourTitle, "field 'tvTourTitle'", TextView.class);
    target.rlInfoImagesContainer = Utils.findRequiredViewAsType(source, R.id.rlInfoImagesContainer, "field 'rlInfoImagesContainer'", RelativeLayout.class);
    target.rvTourImages = Utils.findRequiredViewAsType(source, R.id.rvTourImages, "field 'rvTourImages'", RecyclerView.class);
    target.llPageIndicators = Utils.findRequiredViewAsType(source, R.id.llPageIndicators, "field 'llPageIndicators'", LinearLayout.class);
    target.btnBuyTour = Utils.findRequiredViewAsType(source, R.id.btnBuyTour, "field 'btnBuyTour'", TextView.class);
    target.btnDemo = Utils.findRequiredViewAsType(source, R.id.btnDemo, "field 'btnDemo'", TextView.class);
    target.starView = Utils.findRequiredViewAsType(source, R.id.starView, "field 'starView'", StarView.class);
    target.tvReviewsCount = Utils.findRequiredViewAsType(source, R.id.tvReviewsCount, "field 'tvReviewsCount'", TextView.class);
    target.tvShowReviews = Utils.findRequiredViewAsType(source, R.id.tvShowReviews, "field 'tvShowReviews'", TextView.class);
    target.etvDescription = Utils.findRequiredViewAsType(source, R.id.etvDescription, "field 'etvDescription'", ExpandableTextView.class);
    target.tvTourDistance = Utils.findRequiredViewAsType(source, R.id.tvTourDistance, "field 'tvTourDistance'", TextView.class);
    target.tvTourTime = Utils.findRequiredViewAsType(source, R.id.tvTourTime, "field 'tvTourTime'", TextView.class);
    target.ivGuideAvatar = Utils.findRequiredViewAsType(source, R.id.ivGuideAvatar, "field 'ivGuideAvatar'", CircleImageView.class);
    target.tvGuideName = Utils.findRequiredViewAsType(source, R.id.tvGuideName, "field 'tvGuideName'", TextView.class);
    target.tvCertifiedGuide = Utils.findRequiredViewAsType(source, R.id.tvCertifiedGuide, "field 'tvCertifiedGuide'", TextView.class);
    target.guideInfo = Utils.findRequiredViewAsType(source, R.id.guideInfo, "field 'guideInfo'", LinearLayout.class);
    target.tvShowAllAnnual = Utils.findRequiredViewAsType(source, R.id.tvShowAllAnnual, "field 'tvShowAllAnnual'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", FrameLayout.class);
    target.rvAnnualTours = Utils.findRequiredViewAsType(source, R.id.rvAnnualTours, "field 'rvAnnualTours'", SnapRecyclerView.class);
    target.downloadPlayWrapper = Utils.findRequiredViewAsType(source, R.id.downloadPlayWrapper, "field 'downloadPlayWrapper'", LinearLayout.class);
    // Several ids differ from their field names, such as buy_and_demo for downloadBuyDemoWrapper
    // and btnDownloadOrPlayTour for btnFullDownloadOrPlayTour. Renaming an id in the layout means
    // changing it here too.
    target.downloadBuyDemoWrapper = Utils.findRequiredViewAsType(source, R.id.buy_and_demo, "field 'downloadBuyDemoWrapper'", LinearLayout.class);
    target.havePromoButton = Utils.findRequiredViewAsType(source, R.id.have_promo_button, "field 'havePromoButton'", TextView.class);
    target.btnFullDownloadOrPlayTour = Utils.findRequiredViewAsType(source, R.id.btnDownloadOrPlayTour, "field 'btnFullDownloadOrPlayTour'", TextView.class);
    target.tvAuditionsLeft = Utils.findRequiredViewAsType(source, R.id.tvAuditionsLeft, "field 'tvAuditionsLeft'", TextView.class);
    target.downloadProgressPanel = Utils.findRequiredViewAsType(source, R.id.downloadProgressPanel, "field 'downloadProgressPanel'", LinearLayout.class);
    target.downloadProgress = Utils.findRequiredViewAsType(source, R.id.downloadProgress, "field 'downloadProgress'", ProgressBar.class);
    target.downloadPercentTv = Utils.findRequiredViewAsType(source, R.id.downloadPercentTv, "field 'downloadPercentTv'", TextView.class);
    target.downloadedSizeTv = Utils.findRequiredViewAsType(source, R.id.downloadedSizeTv, "field 'downloadedSizeTv'", TextView.class);
    // expandable_text and expand_collapse are searched in the whole source tree, so they are found
    // even when nested inside another bound view such as etvDescription.
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
    target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", ImageButton.class);
    target.tvTourRoute = Utils.findRequiredViewAsType(source, R.id.tvTourRoute, "field 'tvTourRoute'", TextView.class);
    target.llReviewsContainer = Utils.findRequiredViewAsType(source, R.id.llReviewsContainer, "field 'llReviewsContainer'", LinearLayout.class);
    target.tvTourSort = Utils.findRequiredViewAsType(source, R.id.tvTourSort, "field 'tvTourSort'", TextView.class);
    // Holds the raw lookup for the one element that is both a field and a click target.
    View view;
    // findRequiredView returns a plain View because the same view is needed twice: castView checks
    // and casts it for the field, and the uncast reference is kept for the listener. The
    // description names both the field and the method, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.rlGuideInfo, "field 'rlGuideInfo' and method 'openGuideInfo'");
    target.rlGuideInfo = Utils.castView(view, R.id.rlGuideInfo, "field 'rlGuideInfo'", RelativeLayout.class);
    guideInfoView = view;
    // ButterKnife's DebouncingOnClickListener skips clicks until a re-enable it posts to the view
    // has run, so a fast double tap calls openGuideInfo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openGuideInfo();
      }
    });
    // Lookups resume after the click wiring. Their order only decides which missing id is reported
    // first, since the first failure ends the constructor.
    target.txtOptourGranted = Utils.findRequiredViewAsType(source, R.id.txt_optour_granted, "field 'txtOptourGranted'", TextView.class);
    target.txtHasQuiz = Utils.findRequiredViewAsType(source, R.id.txt_has_quiz, "field 'txtHasQuiz'", TextView.class);
    target.imgIconQuiz = Utils.findRequiredViewAsType(source, R.id.img_icon_quiz, "field 'imgIconQuiz'", ImageView.class);
    // No type is passed, so this field, layoutHowToGetThere and lSimilarToursBlock only need to
    // hold a View, and any view class in the layout satisfies them.
    target.layoutTxtDifficulty = Utils.findRequiredView(source, R.id.layout_txt_difficulty, "field 'layoutTxtDifficulty'");
    target.txtDifficultyLevel = Utils.findRequiredViewAsType(source, R.id.txt_difficulty_level, "field 'txtDifficultyLevel'", TextView.class);
    target.txtDifficulty = Utils.findRequiredViewAsType(source, R.id.txt_difficulty, "field 'txtDifficulty'", TextView.class);
    target.imgDifficulty = Utils.findRequiredViewAsType(source, R.id.img_quest_difficulty, "field 'imgDifficulty'", ImageView.class);
    target.txtBtnShowAllSimilarTours = Utils.findRequiredViewAsType(source, R.id.txtBtnShowAllSimilarTours, "field 'txtBtnShowAllSimilarTours'", TextView.class);
    target.layoutHowToGetThere = Utils.findRequiredView(source, R.id.layoutHowToGetThere, "field 'layoutHowToGetThere'");
    target.txtHowToGetThere = Utils.findRequiredViewAsType(source, R.id.txtHowToGetThere, "field 'txtHowToGetThere'", TextView.class);
    target.imgScreenshot = Utils.findRequiredViewAsType(source, R.id.imgScreenshot, "field 'imgScreenshot'", ImageView.class);
    target.snapSimilarToursRecycler = Utils.findRequiredViewAsType(source, R.id.snapSimilarTours, "field 'snapSimilarToursRecycler'", SnapRecyclerView.class);
    target.lSimilarToursBlock = Utils.findRequiredView(source, R.id.lSimilarToursBlock, "field 'lSimilarToursBlock'");
    target.txtSimilarToursText = Utils.findRequiredViewAsType(source, R.id.txtSimilarToursText, "field 'txtSimilarToursText'", TextView.class);
    // These six containers are typed LinearLayout, so changing any of them to another ViewGroup in
    // the layout makes castView throw at bind time.
    target.layoutTourRoute = Utils.findRequiredViewAsType(source, R.id.layoutTourRoute, "field 'layoutTourRoute'", LinearLayout.class);
    target.layoutDifficulty = Utils.findRequiredViewAsType(source, R.id.layoutDifficulty, "field 'layoutDifficulty'", LinearLayout.class);
    target.layoutTourSort = Utils.findRequiredViewAsType(source, R.id.layoutTourSort, "field 'layoutTourSort'", LinearLayout.class);
    target.layoutTourDistance = Utils.findRequiredViewAsType(source, R.id.layoutTourDistance, "field 'layoutTourDistance'", LinearLayout.class);
    target.layoutQuiz = Utils.findRequiredViewAsType(source, R.id.layoutQuiz, "field 'layoutQuiz'", LinearLayout.class);
    target.layoutTourTime = Utils.findRequiredViewAsType(source, R.id.layoutTourTime, "field 'layoutTourTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TourInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the check above the guard for every later call.
    this.target = null;

    // Every field set in the constructor is nulled, including rlGuideInfo, so the fragment keeps
    // no reference into this view tree.
    target.tourInfoLayout = null;
    target.scrollView = null;
    target.tvTourType = null;
    target.tvTourPlace = null;
    target.imgPlace = null;
    target.tvTourTitle = null;
    target.rlInfoImagesContainer = null;
    target.rvTourImages = null;
    target.llPageIndicators = null;
    target.btnBuyTour = null;
    target.btnDemo = null;
    target.starView = null;
    target.tvReviewsCount = null;
    target.tvShowReviews = null;
    target.etvDescription = null;
    target.tvTourDistance = null;
    target.tvTourTime = null;
    target.ivGuideAvatar = null;
    target.tvGuideName = null;
    target.tvCertifiedGuide = null;
    target.guideInfo = null;
    target.tvShowAllAnnual = null;
    target.top = null;
    target.rvAnnualTours = null;
    target.downloadPlayWrapper = null;
    target.downloadBuyDemoWrapper = null;
    target.havePromoButton = null;
    target.btnFullDownloadOrPlayTour = null;
    target.tvAuditionsLeft = null;
    target.downloadProgressPanel = null;
    target.downloadProgress = null;
    target.downloadPercentTv = null;
    target.downloadedSizeTv = null;
    target.expandableText = null;
    target.expandCollapse = null;
    target.tvTourRoute = null;
    target.llReviewsContainer = null;
    target.tvTourSort = null;
    target.rlGuideInfo = null;
    target.txtOptourGranted = null;
    target.txtHasQuiz = null;
    target.imgIconQuiz = null;
    target.layoutTxtDifficulty = null;
    target.txtDifficultyLevel = null;
    target.txtDifficulty = null;
    target.imgDifficulty = null;
    target.txtBtnShowAllSimilarTours = null;
    target.layoutHowToGetThere = null;
    target.txtHowToGetThere = null;
    target.imgScreenshot = null;
    target.snapSimilarToursRecycler = null;
    target.lSimilarToursBlock = null;
    target.txtSimilarToursText = null;
    target.layoutTourRoute = null;
    target.layoutDifficulty = null;
    target.layoutTourSort = null;
    target.layoutTourDistance = null;
    target.layoutQuiz = null;
    target.layoutTourTime = null;

    // The listener captures target, so it is removed too. Otherwise the view would keep the
    // fragment reachable and still call openGuideInfo on a tap. guideInfoView is always set once
    // the constructor has finished.
    guideInfoView.setOnClickListener(null);
    guideInfoView = null;
  }
}
