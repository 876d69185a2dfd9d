/*
 * Shows the quest introduction for the first station of the tour held by the host activity: intro
 * text, an optional image, localized labels and a toolbar that changes as the page scrolls. The
 * host is kept in onAttach as a PlayerController, and the same activity is also cast to
 * BaseActivity and TourPlayTourDetailsActivity, so it must be all three. onViewCreated binds the
 * views and then calls setupToolbar. onActivityCreated adds the scroll listener only if those
 * views were bound. The from_map argument is passed to setRepeat when the read button is tapped.
 * It also decides whether the back arrow plays the station and removes this fragment or does a
 * normal back press.
 */
package app.guide.fragment;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.support.AppLogger;
import app.support.PlayerController;
import app.support.StateFlags;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.model.new_version_model.StantionItem;
import com.telvafen.audioguide.model.new_version_model.TourElementWrapper;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.ui.activity.BaseActivity;
import com.telvafen.audioguide.ui.activity.TourPlayTourDetailsActivity;

public class QuestIntroFragment extends Fragment {
	private static final String TAG = QuestIntroFragment.class.getSimpleName();

	private NestedScrollView scrollView;
	private TextView introText;
	private TextView firstTimeText;

	private TextView titleText;

	private Button readButton;
	private ImageView image;
	private Toolbar toolbar;
	private View shadow;

	private PlayerController host;
	private boolean fromMap;

	private StantionItem stantion;
	private TourModel tour;

	private void setupScrollListener(){
		scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> updateToolbarOnScroll(v, scrollX, scrollY, oldScrollX, oldScrollY));
	}

	// Shows the title in the toolbar once the heading has scrolled out of view
	private void updateToolbarOnScroll(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY){
		// Any exception is logged and leaves the toolbar as it was, for example a null context
		// once the fragment is detached.
		try {
			int[] offset = new int[2];
			titleText.getLocationInWindow(offset);
			// The branches are tried in order and only the first match runs, so each scroll event
			// applies at most one change. Example: scrolling down to scrollY 60 while the title's
			// top is still at 10 px skips the first branch, and the two middle branches need an
			// upward scroll, so the last branch turns the toolbar white.
			if (offset[1] <= 0 && scrollY > oldScrollY){
				toolbar.setTitle(titleText.getText());
			} else if (scrollY < titleText.getMeasuredHeight() && scrollY < oldScrollY) {
				// Scrolling up while still within the title's height restores the transparent
				// toolbar and hides the shadow.
				toolbar.setBackgroundColor(ContextCompat.getColor(getContext(),android.R.color.transparent));
				shadow.setVisibility(View.GONE);
			} else if (offset[1] + titleText.getMeasuredHeight() > 0 && scrollY < oldScrollY) {
				// Scrolling up while any part of the title is back in the window clears the
				// toolbar title.
				toolbar.setTitle("");
			} else if (scrollY >= 50 && scrollY > oldScrollY){
				// Scrolling down past 50 px shows a white toolbar with its shadow.
				toolbar.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.simpleWhite));
				shadow.setVisibility(View.VISIBLE);
			}
		} catch (Exception e){
			Log.e(TAG, "onScrollChange: ", e);
		}

	}

	private void onReadButtonClick(View view){
			host.setRepeat(fromMap);

	}

	/**
	 * Android recreates fragments through this no-argument constructor, so state must travel in
	 * the arguments Bundle instead.
	 */
	public QuestIntroFragment() {
	}

	public static QuestIntroFragment newInstance(boolean fromMap) {
		QuestIntroFragment fragment = new QuestIntroFragment();
		Bundle args = new Bundle();
		args.putBoolean("from_map",fromMap);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_quest_intro,container,false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		AppLogger.logStartPage(TAG);

		BaseActivity c = ((BaseActivity)getActivity());
		c.setHomeUpEnabled(true);
		setHasOptionsMenu(true);

		// getArguments is non-null only when the fragment was built through newInstance.
		fromMap=getArguments().getBoolean("from_map");
		tour=((TourPlayTourDetailsActivity)getActivity()).getTour();
		// Only the first station is used. If it is null, setup stops with the views unbound, and
		// onActivityCreated then skips the scroll listener because scrollView is still null.
		stantion=(StantionItem) tour.getStantions().get(0);
		if(stantion==null)
		{
			Log.i(TAG, "onViewCreated: stantion = null !");
			return;
		}
		toolbar=view.findViewById(R.id.tour_detail_toolbar);
		scrollView=view.findViewById(R.id.scrollView);
		titleText=view.findViewById(R.id.txt_quest_intro_title);
		shadow=view.findViewById(R.id.toolbarShadow);
		introText=view.findViewById(R.id.txt_intro);
		introText.setText(stantion.getIntro());
		readButton=view.findViewById(R.id.btn_intro_read_spec);
		readButton.setOnClickListener(this::onReadButtonClick);
		readButton.setText(c.getStringProvider().getText("qst_instr_intro_inner_title2_btn"));
		image=view.findViewById(R.id.img_intro);
		// host must already be set by onAttach, which runs before onViewCreated.
		TourElementWrapper<StantionItem> element = new TourElementWrapper<>(stantion, "stantion_intro", host.getTour().getId(), getContext());
		// An empty image path hides the image view; otherwise Glide loads it and shows the drawer
		// header drawable until it arrives.
		if (!TextUtils.isEmpty(element.getImage().getPath())){
			com.bumptech.glide.Glide.with(getContext()).load(element.getImage().getPath()).placeholder(R.drawable.bg_drawer_header).into(image);
		} else {
			image.setVisibility(View.GONE);
		}
		firstTimeText=view.findViewById(R.id.txt_intro_if_first_time);
		firstTimeText.setText(c.getStringProvider().getText("qst_instr_intro_inner_title2"));
		titleText.setText(c.getStringProvider().getText("qst_instr_intro"));

		setupToolbar();

	}

	void setupToolbar() {
		BaseActivity c = ((BaseActivity)getActivity());
		c.setSupportActionBar(toolbar);
		c.enableHomeUp();
	    // The icon is tinted after home-up is enabled on this toolbar.
	    toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.toolbarBackArrow), PorterDuff.Mode.SRC_ATOP);

		toolbar.setTitleTextColor(ResourcesCompat.getColor(getResources(),R.color.simpleBlack, null));
		c.setToolbarTitle("");
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (fromMap){
					// From the map, the station is played with point type 8 and fresh flags. Then
					// only this fragment is removed instead of the activity handling back.
					host.playTourPoint(stantion.getId(), 8, new StateFlags());
					getActivity().getSupportFragmentManager().beginTransaction().remove(QuestIntroFragment.this).commit();
				}
				else
					getActivity().onBackPressed();
			}
		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// onActivityCreated runs after onViewCreated, so scrollView is null here only when setup
		// stopped early.
		if (scrollView != null)
			setupScrollListener();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		host = (PlayerController) activity;
	}


}
