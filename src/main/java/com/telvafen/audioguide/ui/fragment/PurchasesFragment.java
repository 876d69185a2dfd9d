/*
 * Lists the user's purchased tours and follows their downloads. onStart first shows what local
 * storage holds, then asks the repository for purchases. It skips that request only when nothing
 * is stored and the network is unusable. onPurchasesSuccess reloads the list from local storage. A
 * broadcast receiver, registered in onStart and unregistered in onDestroyView, selects or
 * deselects tour rows as download broadcasts arrive. Deleting a row needs a confirmation dialog,
 * and a failed delete asks for the list again. A scroll listener switches the toolbar title and
 * the floating button as the scroll direction changes.
 */
package com.telvafen.audioguide.ui.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import adapter.PurchasesAdapter;

import app.guide.fragment.BaseTourFragment;
import app.support.AppLogger;
import app.support.NetworkUtils;
import app.support.TourPreferences;

import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.eventBus.DeletePurchaseSuccessEvent;
import com.telvafen.audioguide.api.eventBus.FailureEvent;
import com.telvafen.audioguide.api.eventBus.PurchasesSuccessEvent;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.ui.activity.MainActivityNew;
import com.telvafen.audioguide.ui.view.TextViewWithImages;
import com.telvafen.audioguide.util.DownloadService;

import java.util.List;

public class PurchasesFragment extends BaseTourFragment {
    private static final String TAG = PurchasesFragment.class.getSimpleName();

    @BindView(R.id.recyclerView)
    RecyclerView rvPurchased;
    @BindView(R.id.progressOverview)
    ProgressBar loadingProgress;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.doLoginBtnLayout)
    LinearLayout doLoginBtnLayout;
    @BindView(R.id.doLoginBtn)
    TextViewWithImages doLoginBtn;

    /**
     * Vertical manager set up in onViewCreated.
     */
    LinearLayoutManager layoutManager;

    /**
     * Starts true and flips only when the scroll direction changes. The toolbar and fab calls
     * therefore run once per change, not on every scroll event.
     */
    private boolean showingTitle = true;
    private PurchasesAdapter purchasesAdapter;
    /**
     * Created in onViewCreated, registered in onStart and unregistered in onDestroyView. The
     * lifecycle order guarantees it exists before it is registered.
     */
    private DownloadReceiver downloadReceiver;

    public static PurchasesFragment newInstance() {
        return new PurchasesFragment();
    }

    /**
     * At the top of the list, where it cannot scroll up, the toolbar is switched to mode 202. For
     * example, dy values 5, 8 and 3 call animateFab(true) and set the "bbar_purchases" title only
     * on the 5. A following dy of -4 calls animateFab(false) once. A dy of 0 changes nothing.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (!recyclerView.canScrollVertically(-1)) {
                (((MainActivityNew) getActivity())).transformToolbar(202, null, null);
            }
            if (dy > 0) {
                if (showingTitle) {
                    showingTitle = false;

                    (((MainActivityNew) getActivity())).animateFab(true);
                    (((MainActivityNew) getActivity())).transformToolbar(606, getStringProvider().getText("bbar_purchases"), null);
                }
            } else if (dy < 0) {
                if (!showingTitle) {
                    showingTitle = true;

                    (((MainActivityNew) getActivity())).animateFab(false);
                }
            }
        }
    };

    /**
     * Runs the adapter-supplied confirmation and then closes the dialog. It is static and touches
     * no fragment state.
     */
    private static void onDeleteConfirmed(PurchasesAdapter.Confirmation deleteListener, DialogInterface dialog, int which) {
        deleteListener.run();
        dialog.dismiss();
    }

    /**
     * A non-empty list hides both empty-state views and goes to the adapter. An empty list hands
     * over to showEmptyState.
     */
    private void loadPurchasedFromDb() {
        AppLogger.logAction("loadPurchasedToursFromDb");
        List<TourModel> purchasedTours = QwixiApp.getInstance().getLocalStorage().getPurchasedTours();
        if (!purchasedTours.isEmpty()) {
            tvNoData.setVisibility(View.GONE);
            doLoginBtnLayout.setVisibility(View.GONE);
            purchasesAdapter.setTours(purchasedTours);
        } else {
            showEmptyState();
        }
    }

    /**
     * Returns early only when nothing is stored locally and the network is not usable. With stored
     * tours the request is made without a spinner, so the cached list stays visible. With no
     * stored tours and a usable network, the spinner is shown.
     */
    private void loadPurchasedFromNet() {
        boolean hasData = QwixiApp.getInstance().getLocalStorage().hasPurchasedTours();
        if (!hasData && NetworkUtils.isNetworkUsable(getContext()) != true) {
            return;
        }
        AppLogger.logAction("loadPurchasedToursFromNet");
        loadingProgress.setVisibility(hasData ? View.GONE : View.VISIBLE);
        QwixiApp.getInstance().getRepository().getPurchases();
    }

    /**
     * The positive button runs the confirmation through onDeleteConfirmed. The negative button has
     * no listener, so AlertDialog just dismisses the dialog.
     */
    private void showDeleteDialog(PurchasesAdapter.Confirmation deleteListener) {
        AppLogger.logAction("showDeleteItemDialog");
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());

        alertDialogBuilder.setMessage(getStringProvider().getText("delete_popup_txt"));

        alertDialogBuilder.setPositiveButton(getStringProvider().getText("ok"), (dialog, which) -> onDeleteConfirmed(deleteListener,dialog, which));

        alertDialogBuilder.setNegativeButton(getStringProvider().getText("cancel"), null);

        alertDialogBuilder.show();
    }

    /**
     * Logged-in users get only the empty text. Everyone else also gets a login button, which opens
     * SignInFragment with the argument "close".
     */
    private void showEmptyState() {
        if (TourPreferences.getInstance().isLoggedIn()) {
            tvNoData.setText(getStringProvider().getText("purchases_empty"));
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setText(getStringProvider().getText("purchases_empty_withoutLogin_txt"));
            tvNoData.setVisibility(View.VISIBLE);

            doLoginBtn.setText(getStringProvider().getText("purchases_empty_withoutLogin_btn"));
            doLoginBtnLayout.setVisibility(View.VISIBLE);
            doLoginBtnLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    (((MainActivityNew) getActivity())).showFragment(SignInFragment.newInstance("close"));
                }
            });
        }
    }

    /**
     * The receiver that uses the adapter was already unregistered in onDestroyView, which runs
     * before onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        purchasesAdapter = null;
    }


    /**
     * The event's contents are not read. The spinner is hidden and the list is rebuilt from local
     * storage.
     */
    @Override
    protected void onPurchasesSuccess(PurchasesSuccessEvent event) {
        super.onPurchasesSuccess(event);
        AppLogger.logAction("handlePurchases");
        loadingProgress.setVisibility(View.GONE);
        loadPurchasedFromDb();
    }

    /**
     * The listener is removed while rvPurchased is still bound. unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, and that case is ignored.
     */
    @Override
    public void onDestroyView() {
        rvPurchased.removeOnScrollListener(scrollListener);
        try {
            getActivity().unregisterReceiver(downloadReceiver);
        } catch (IllegalArgumentException e) {
            // "already unregistered"
        }
        super.onDestroyView();
    }

    /**
     * onStart has already registered the receiver, so broadcasts prompted by this status check can
     * be received.
     */
    @Override
    public void onResume() {
        super.onResume();
        DownloadService.checkDownloadingStatus(getContext());
    }

    /**
     * The local list is shown first, so the screen fills at once while the network request runs.
     */
    @Override
    public void onStart() {
        super.onStart();
        (((MainActivityNew) getActivity())).setFabVisible(false);

        loadPurchasedFromDb();
        loadPurchasedFromNet();

    // These four actions are the only ones the receiver's branches expect; "download_finished"
    // falls to its final else.
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("downloading_status");
    intentFilter.addAction("download_finished");
    intentFilter.addAction("download_fail");
    intentFilter.addAction("download_progress");
    getActivity().registerReceiver(downloadReceiver, intentFilter);

  }

  /**
   * The receiver is created here so that onStart, which runs afterwards, can register it.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    AppLogger.logStartPage(TAG);
    rvPurchased.setNestedScrollingEnabled(false);

    downloadReceiver = new DownloadReceiver();

    layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    rvPurchased.setLayoutManager(layoutManager);

    tvNoData.setText(getStringProvider().getText("purchases_empty"));

    // Deleting a row goes through requestConfirm and the dialog. When the adapter empties, onEmpty
    // shows the plain empty text without the login check that showEmptyState does.
    purchasesAdapter = new PurchasesAdapter(getContext(), getStringProvider(), new PurchasesAdapter.PurchaseCallbacks() {
      @Override
      public void requestConfirm(PurchasesAdapter.Confirmation deleteListener) {
          showDeleteDialog(deleteListener);
      }

      @Override
      public void onEmpty() {
        tvNoData.setText(getStringProvider().getText("purchases_empty"));
        tvNoData.setVisibility(View.VISIBLE);
      }
    });

    rvPurchased.setAdapter(purchasesAdapter);

    rvPurchased.addOnScrollListener(scrollListener);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_recyclerview;
  }

  /**
   * Asks for the purchase list again, as loadPurchasedFromNet does, so the rows can be redrawn
   * once onPurchasesSuccess reloads them.
   */
  @Override
  protected void onDeletePurchaseFailure(String message) {
    super.onDeletePurchaseFailure(message);
    AppLogger.logAction("handleDeletePurchaseFailureEvent");
    QwixiApp.getInstance().getRepository().getPurchases();
  }

  @Override
  protected void onDeletePurchaseSuccess(DeletePurchaseSuccessEvent event) {
    super.onDeletePurchaseSuccess(event);
  }

  /**
   * Hides the spinner and leaves whatever list is already shown.
   */
  @Override
  protected void onFailure(FailureEvent event) {
    super.onFailure(event);
    AppLogger.logAction("handleFailureEvent");
    loadingProgress.setVisibility(View.GONE);
  }

  /**
   * An inner class, so it can reach purchasesAdapter and the fragment's string provider.
   */
  private final class DownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      // Intents without an action are ignored.
      if(TextUtils.isEmpty(intent.getAction()))
          return;

      String updatedTourId = intent.getStringExtra("tour_id");
      if (intent.getAction().equals("downloading_status")) {
          // The count defaults to -1 when the extra is missing. This branch only logs.
          long count = intent.getLongExtra("count_extra", -1L);
          Log.d(TAG, "***onReceive DOWNLOADING_STATUS_ACTION updatedTourId: " + updatedTourId + "  count: " + count);

      } else if (intent.getAction().equals("download_progress")) {
        long count = intent.getLongExtra("count_extra", -1L);
        Log.d(TAG, "***onReceive updatedTourId: " + updatedTourId + "  count: " + count);

        // A count of -1, whether sent or defaulted, deselects the tour row, and any other value
        // selects it. For example, a count of 0 selects the row and a missing extra deselects it.
        if (count == -1L) {
          purchasesAdapter.deselect(updatedTourId);
        } else {
          purchasesAdapter.select(updatedTourId);
        }
      } else if (intent.getAction().equals("download_fail")) {
          Toast.makeText(getContext(), getStringProvider().getText("no_audio_or_server_problems"), Toast.LENGTH_SHORT).show();
          Log.d(TAG, "***onReceive DOWNLOAD_FAIL_ACTION: ");
      } else {
        Log.d(TAG, "***onReceive finish: ");
        purchasesAdapter.deselect(updatedTourId);
      }
    }
  }
}
