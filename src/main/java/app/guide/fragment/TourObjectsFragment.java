/*
 * Lists the points of the host's tour in a RecyclerView and routes taps back to the host
 * PlayerController. Views are found in onCreateView. onViewCreated builds the adapter from a copy
 * of the tour's ordered items and sets the toolbar up as the support action bar. onResume and
 * onAudioViewUpdateState both push the player's current audio item and playing state into the
 * adapter to move the highlight. Every tour lookup goes through host, so onAttach must run before
 * any of this.
 */
package app.guide.fragment;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ObjectListAdapter;

import app.support.AppLogger;
import app.support.PlayerController;
import app.support.StateFlags;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.eventBus.new_api_events.AudioViewUpdateStateEvent;
import com.telvafen.audioguide.model.new_version_model.NewObjectItem;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.model.new_version_model.TourPointsModel;
import com.telvafen.audioguide.model.new_version_model.TransitionItem;
import com.telvafen.audioguide.ui.activity.BaseActivity;
import com.telvafen.audioguide.ui.fragment.BaseAudioFragment;

import java.util.ArrayList;
import java.util.List;

public class TourObjectsFragment extends BaseAudioFragment {


    /**
     * Adapter positions index into this list, so it must be the same list passed to setPoints.
     */
    private List<TourPointsModel> points;
    /**
     * Reads the tour from host on every call, so it only works after onAttach.
     */
    private TourModel getTour()
    {
        return host.getTour();
    }

    private static final String TAG = TourObjectsFragment.class.getSimpleName();
    private static final String TOUR_ID = "tour_id";

    private TextView titleView;
    private RecyclerView recyclerView;
    private Toolbar toolbar;


    private ObjectListAdapter adapter;

    private PlayerController host;

    private class ObjectClickListener implements ObjectListAdapter.OnObjectClickListener
    {
        @Override
        public void onItemClick(int position) {
            TourPointsModel point=points.get(position);
            // Types 0 and 1 carry a NewObjectItem and type 2 a TransitionItem, and each is played
            // by its id and type with fresh StateFlags. Type 14 sets the current object by the
            // point's own id and then goes back. Any other type is ignored.
            switch (point.getType())
            {
                // object points
                case 0:
                case 1:
                    host.playTourPoint(((NewObjectItem)point.getObject()).getId(),point.getType(),new StateFlags());
                    break;
                // transition points
                case 2:
                    host.playTourPoint(((TransitionItem)point.getObject()).getId(),point.getType(),new StateFlags());
                    break;
                case 14:
                    host.setCurrentObject(point.getId());
                    getActivity().onBackPressed();
                    break;
                default:
                    break;
            }
        }
    }



    /**
     * The id is stored under tour_id, but the shown code takes the tour from host instead.
     */
    public static TourObjectsFragment newInstance(String tourId ) {
        Bundle args = new Bundle();
        args.putString(TOUR_ID,tourId);

        TourObjectsFragment fragment = new TourObjectsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onResume()
    {
        super.onResume();
        AudioViewUpdateStateEvent event=host.getAudioPlayer().getViewUpdateStateEvent();
        // Re-syncs the highlight from the player's current state each time the fragment resumes.
        // The second argument is true when nothing is playing.
        adapter.updateSelection(event.getAudioItem(),!event.isPlaying());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppLogger.logStartPage(TAG);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);

        // The copy decouples the adapter's list from the tour's own collection.
        points=new ArrayList<>(getTour().getOrderedItems());

        // stringProvider is inherited from BaseAudioFragment.
        adapter=new ObjectListAdapter(getContext(),stringProvider,getTour(),new ObjectClickListener());
        adapter.setPoints(points);
        recyclerView.setAdapter(adapter);

        titleView.setText(getTour().getName());

        BaseActivity c = ((BaseActivity) getActivity());
        c.setSupportActionBar(toolbar);

        setHasOptionsMenu(true);
        c.enableHomeUp();

        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.toolbarBackArrow), PorterDuff.Mode.SRC_ATOP);
        toolbar.setTitleTextColor(ResourcesCompat.getColor(getResources(), R.color.simpleBlack, null));

        if (getTour().isExcursion())
            c.setToolbarTitle(stringProvider.getText("open_obj_list_title"));
        else
            c.setToolbarTitle(stringProvider.getText("open_exp_list_title"));

    }



    @Override
    protected void onAudioViewUpdateState(AudioViewUpdateStateEvent event){
        Log.d(TAG, "*****handleAudioViewUpdateStateEvent: "+event.toString());
        // Same update as in onResume, driven by each player event.
        adapter.updateSelection(event.getAudioItem(),!event.isPlaying());
    }



    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        host = (PlayerController) activity;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Clearing first removes items already added, leaving only the empty menu resource.
        menu.clear();
        inflater.inflate(R.menu.menu_empty, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up here so onViewCreated can use them straight away.
        final View v = inflater.inflate(R.layout.activity_tour_objects, container, false);

        titleView=v.findViewById(R.id.objects_list_tour_name);
        recyclerView=v.findViewById(R.id.rvObjects);

        toolbar=v.findViewById(R.id.toolbar);

        return v;
    }

}
