/*
 * Wraps the app's remote service calls (RxJava 1 observables from provider.service) and keeps the
 * local tour database and preferences in step with the server's answers. No method returns a
 * result: each one starts a request on Schedulers.io(), then reports the outcome by sending a
 * success or failure event object through RxBus, so callers listen on the bus for the event type
 * that matches their call. Listens, feedback, progress clears, purchase deletions and logs that
 * cannot be sent are recorded locally. The public send* replay methods later push them through the
 * same request methods that recorded them. getMainDataList first asks the server for its last
 * update time and refetches the tour list only when that value or the database state calls for it.
 */
package com.telvafen.audioguide.api;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.AsyncTaskLoader;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.media.UriFileConverter;
import app.support.AppLogger;
import app.support.DeviceInfo;
import app.support.ErrorMessages;
import app.support.FileUtils;
import app.support.NetworkUtils;
import app.support.TourHelper;
import app.support.TourPreferences;
import app.support.TourUtils;

import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.api.eventBus.BannerWhatsNewFailureEvent;
import com.telvafen.audioguide.api.eventBus.BannerWhatsNewSuccessEvent;
import com.telvafen.audioguide.api.eventBus.BookmarkAddedSuccessEvent;
import com.telvafen.audioguide.api.eventBus.BookmarkDeletedSuccessEvent;
import com.telvafen.audioguide.api.eventBus.BookmarksDataSuccessEvent;
import com.telvafen.audioguide.api.eventBus.BuyCoinsSuccessEvent;
import com.telvafen.audioguide.api.eventBus.BuyTourFailureEvent;
import com.telvafen.audioguide.api.eventBus.BuyTourSuccessEvent;
import com.telvafen.audioguide.api.eventBus.ClearProgressFailureEvent;
import com.telvafen.audioguide.api.eventBus.ClearProgressSuccessEvent;
import com.telvafen.audioguide.api.eventBus.DecreaseListeningFailureEvent;
import com.telvafen.audioguide.api.eventBus.DecreaseListeningSuccessEvent;
import com.telvafen.audioguide.api.eventBus.DeletePurchaseFailureEvent;
import com.telvafen.audioguide.api.eventBus.DeletePurchaseSuccessEvent;
import com.telvafen.audioguide.api.eventBus.FailureEvent;
import com.telvafen.audioguide.api.eventBus.FeedbacksSuccessEvent;
import com.telvafen.audioguide.api.eventBus.GetGuideSuccessEvent;
import com.telvafen.audioguide.api.eventBus.GetMoneySuccessEvent;
import com.telvafen.audioguide.api.eventBus.LoginSuccessEvent;
import com.telvafen.audioguide.api.eventBus.MainDataSuccessEvent;
import com.telvafen.audioguide.api.eventBus.PopularSearchSuccessEvent;
import com.telvafen.audioguide.api.eventBus.PurchasesSuccessEvent;
import com.telvafen.audioguide.api.eventBus.RegistrationSuccessEvent;
import com.telvafen.audioguide.api.eventBus.ReviewsSuccessEvent;
import com.telvafen.audioguide.api.eventBus.RxBus;
import com.telvafen.audioguide.api.eventBus.SearchSuccessEvent;
import com.telvafen.audioguide.api.eventBus.SendFeedbackSuccessEvent;
import com.telvafen.audioguide.api.eventBus.SendFireBaseTokenSuccessEvent;
import com.telvafen.audioguide.api.eventBus.SendLogSuccessEvent;
import com.telvafen.audioguide.api.eventBus.StringResourcesFailureEvent;
import com.telvafen.audioguide.api.eventBus.StringResourcesSuccessEvent;
import com.telvafen.audioguide.api.eventBus.SuccessEvent;
import com.telvafen.audioguide.api.eventBus.SuccessWithErrorsEvent;
import com.telvafen.audioguide.api.eventBus.TokenSuccessEvent;
import com.telvafen.audioguide.api.eventBus.TourSuccessFullWithErrorsEvent;
import com.telvafen.audioguide.api.eventBus.UpdateProfileFailureEvent;
import com.telvafen.audioguide.api.eventBus.UpdateProfileSuccessEvent;
import com.telvafen.audioguide.api.eventBus.UpdateProgressFailureEvent;
import com.telvafen.audioguide.api.eventBus.UpdateProgressSuccessEvent;
import com.telvafen.audioguide.api.eventBus.UploadPhotoSuccessEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.PromoAppliedFailureEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.PromoAppliedSuccessEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.TourSuccessFullEvent;
import com.telvafen.audioguide.api.request.FeedbackRequest;
import com.telvafen.audioguide.api.request.QuestResultRequest;
import com.telvafen.audioguide.api.request.ReceiptDataRequest;
import com.telvafen.audioguide.api.request.SearchRequest;
import com.telvafen.audioguide.api.request.UpdatePasswordRequest;
import com.telvafen.audioguide.api.request.UpdateProfileRequest;
import com.telvafen.audioguide.api.request.UpdateTourProgressRequest;
import com.telvafen.audioguide.api.response.FeedbackListResponse;
import com.telvafen.audioguide.api.response.LoginResponse;
import com.telvafen.audioguide.api.response.PopularSearchResponse;
import com.telvafen.audioguide.api.response.ResponseDataBanner;
import com.telvafen.audioguide.api.response.ResponseDeletePurchase;
import com.telvafen.audioguide.api.response.ServerResponse;
import com.telvafen.audioguide.api.response.new_version_response.BaseErrorResponse;
import com.telvafen.audioguide.api.response.new_version_response.LastUpdateResponse;
import com.telvafen.audioguide.api.response.new_version_response.MainScreenResponse;
import com.telvafen.audioguide.api.response.new_version_response.NewServerResponse;
import com.telvafen.audioguide.model.BannerWhatsNew;
import com.telvafen.audioguide.model.BuyTourItem;
import com.telvafen.audioguide.model.FeedbackItem;
import com.telvafen.audioguide.model.LogDbItem;
import com.telvafen.audioguide.model.User;
import com.telvafen.audioguide.model.new_version_model.TourModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.tours.TourRepository;

/**
 * Most chains switch to AndroidSchedulers.mainThread() before their consumers run, so events
 * usually arrive on the main thread. updateTourProgress is an exception: its handlers and events
 * run on an io thread. The Subscription returned by each subscribe call is not kept, so a started
 * request runs to its end whatever happens to the screen that asked for it. Many methods have both
 * a doOnError hook and an error consumer that each send a failure event, so listeners can receive
 * two events for one failure.
 */
public class Repository {
    private static final String TAG = "Repository";
    /**
     * Listen count written onto a tour after a purchase by promo code or coupon. It is stored
     * through setListen as the string "3".
     */
    private static final int START_NUMBER_OF_LISTENS = 3;
    /**
     * Used for the network checks, connection toasts, deleting a tour's external file and sending
     * the "action_refresh" broadcast.
     */
    private Context context;
    private NetworkServiceProvider provider;
    /**
     * Shared by every decreaseListenings call. It is reset to false at the start of each call and
     * set to true once an error path has recorded a deferred listen. While it is true, the error
     * paths skip recording another one.
     */
    private boolean mustListenBeDiferred;
    /**
     * Local store used for tours, bookmarks, feedback items and log rows, and for the
     * deferred-listen counters and deferred-progress flags that the replay methods read back.
     */
    private TourRepository dbManager;
    /**
     * Holds the token, the user, the last database update timestamp, text labels, the banner id
     * and the set of deferred purchase deletions.
     */
    private TourPreferences preferences;
    /**
     * This is the id for the next save loader. LoaderManager.initLoader reuses an existing loader
     * with the same id instead of calling onCreateLoader. The id is therefore advanced as each
     * save starts, so the next tour gets a new loader.
     */
    private int loaderId = 0;

    /**
     * The preferences come from the TourPreferences singleton rather than from a parameter, so
     * every Repository shares the same stored user and token.
     */
    public Repository(Context context, TourRepository tourRepository, NetworkServiceProvider provider) {
        this.dbManager = tourRepository;
        this.provider = provider;
        this.context = context;
        preferences = TourPreferences.getInstance();
    }

    // Emits the server's last update timestamp, or 0 when the server reports an error.
    private Observable<Long> checkLastUpdateObs() {
        // Registers the request name with AppLogger before the call is built; the request itself
        // starts only when getMainDataList subscribes.
        AppLogger.logRequest("last_update");
        // Sends the stored timestamp along with the request. The map step turns a response with
        // any error entry into 0, and otherwise into the update value of the LastUpdateResponse.
        // For example, stored 1000 and a clean reply of 1500 emits 1500. With no observeOn here,
        // the map runs on an io thread.
        return provider.service.lastUpdate(preferences.getLastDbUpdateTimestamp())
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    // A 0 here differs from any nonzero stored timestamp, so getMainDataList
                    // treats a server error as a change and refetches the list.
                    if (response.getError().size() > 0)
                        return 0L;
                    else
                        return ((LastUpdateResponse) response.getData()).getUpdate();
                });

    }

    /**
     * Posts a batch of log rows, with two outcomes. On success every stored log row is cleared and
     * SendLogSuccessEvent is sent. On failure the batch is written to the database so that
     * sendDefferedLogs can try again later.
     */
    private void sendLogs(List<LogDbItem> items) {
        Log.d(TAG, "sendLogs: ");
        provider.service.sendLogs(items)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            Log.d(TAG, "sendLogs: Success");
                            // clearLogs is called with no argument, so even a success for the
                            // single new row sent by sendLog also empties rows queued earlier.
                            dbManager.clearLogs();
                            RxBus.getInstance().send(new SendLogSuccessEvent());
                        },
                        throwable -> {
                            Log.d(TAG, "sendLogs: error: " + throwable.getMessage());
                            // Only the failed batch is written back. No event is sent on failure,
                            // so callers learn nothing through the bus.
                            addLogToDeffered(items);
                            AppLogger.logRequestError(throwable.getMessage());
                        }
                );
    }

    /**
     * The text comes from the app's string provider under the key "connection_error", and the
     * Repository's own context builds the toast. The Rx callers reach it on the main thread.
     * getFavourites and getFeedbacks post it through a main-looper Handler, because their check
     * runs on an io thread.
     */
    private void showConnectionErrorToast() {
        String message = QwixiApp.getInstance().getStringProvider().getText("connection_error");
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Uses the key "no_internet_connection", a short duration, and the application instance
     * instead of the context field. The callers in getToken and getFeedbacks keep going after
     * showing it.
     */
    private void showNoInternetConnectionErrorToast() {
        String message = QwixiApp.getInstance().getStringProvider().getText("no_internet_connection");
        Toast.makeText(QwixiApp.getInstance(), message, Toast.LENGTH_SHORT).show();

    }

    /**
     * Records one listen that still has to be reported to the server. The tour is looked up by the
     * numeric id (Integer.parseInt throws on a non-numeric id), its deferred counter is
     * incremented, and it is saved with an update time. If no tour is found, nothing is recorded.
     * sendDeferredListens later drains the counter.
     */
    private void addDeferredListenToTour(String tourId) {
        TourModel tourModel = dbManager.getTourById(Integer.parseInt(tourId));
        if (tourModel == null) return;
        tourModel.addDeferredListen();
        saveTourToDB(tourModel);
    }

    /**
     * Attaches a feedback request to the tour so that sendDeferredFeedbacks can send it later. If
     * the tour already holds one, the new request is dropped, so the first deferred feedback wins.
     * For example, an offline 4-star rating followed by an offline 5-star rating keeps the 4-star
     * one.
     */
    private void saveTourWithDeferredFeedback(String tourId, FeedbackRequest request) {
        TourModel tourModel = dbManager.findTourById(tourId);
        if (tourModel.getDeferredFeedback() != null) return;
        tourModel.setDeferredFeedback(request);
        saveTourToDB(tourModel);
    }

    /**
     * The id goes into a set kept in preferences, which sendDeferredPurchaseDeletings copies and
     * replays.
     */
    private void addPurchaseDeletingToDeferred(String tourId) {
        preferences.addDeferredPurchase(tourId);
    }

    /**
     * Writes the rows through saveAll so they survive until sendDefferedLogs reads them back with
     * getAllLogs.
     */
    private void addLogToDeffered(List<LogDbItem> dbItemList) {
        dbManager.saveAll(dbItemList);
    }

    public void addFavourite(String id) {
        // When the connectivity check returns false, only the toast is shown. No request is made
        // and no event is sent, so listeners get nothing.
        if (!NetworkUtils.notifyNoConnection(context)) {
            showConnectionErrorToast();
            return;
        }
        Log.d(TAG, "**addFavourite: ");
        AppLogger.logRequest("user/favorite/" + id);
        // The server code is a string parsed to int. The first doOnNext turns a code of 400 or
        // above, such as "404", into an exception. That skips the bookmark write below and routes
        // the call to the error path. A non-numeric code also throws in parseInt and takes the
        // same path.
        provider.service.addFavourite(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    if (Integer.parseInt(response.code) >= 400) {
                        throw new RuntimeException();
                    }
                })
                .doOnNext(response -> {
                    // The bookmark is stored locally only after the server has accepted it. This
                    // runs on the main thread because it comes after observeOn(mainThread).
                    dbManager.addBookmark(id);
                })
                .doOnError(throwable -> {
                    // Both this hook and the subscriber's error consumer run for the same error,
                    // so one failure sends FailureEvent twice.
                    throwable.printStackTrace();
                    RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                })
                .subscribe(
                        response -> {
                            // The event carries no data; listeners read the bookmark state from
                            // the database.
                            RxBus.getInstance().send(new BookmarkAddedSuccessEvent());
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            AppLogger.logRequestError(throwable.getMessage());
                            RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                        });
    }

    public void applyPromo(String id, String promo) {
        // Offline: toast and return, with no PromoAppliedFailureEvent.
        if (!NetworkUtils.notifyNoConnection(context)) {
            showConnectionErrorToast();
            return;
        }

        // Builds a log label with each value in braces; id "12" and promo "ABC" give
        // "apply_promo/{12}/{ABC}".
        String requestName = String.format("apply_promo/{%s}/{%s}", id, promo);
        Log.d(TAG, requestName);
        AppLogger.logRequest(requestName);
        provider.service.applyPromo(id, promo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NewServerResponse<TourModel>>() {

                    @Override
                    public void call(NewServerResponse<TourModel> data) {
                        Log.i("Repository", "**applyPromo: response");
                        int code = Integer.parseInt(data.getCode());
                        // Only a code of exactly 200 counts as success. Anything else, 201
                        // included, sends the failure event with the error list's toString as the
                        // message.
                        if (code != 200) {
                            RxBus.getInstance().send(new PromoAppliedFailureEvent(data.getError().toString()));
                            return;
                        }

                        TourModel tour = data.getData();
                        // The promo-priced tour from the server replaces the stored one. A 200
                        // reply with a null tour or an empty id sends no event at all, so a
                        // listener waiting for either event gets none.
                        if (tour != null && !TextUtils.isEmpty(tour.getId())) {
                            Log.d(TAG, "**applyPromo getPrice: " + tour.getPrice());
                            dbManager.saveWithUpdateTime(tour);
                            RxBus.getInstance().send(new PromoAppliedSuccessEvent(tour));
                        }
                    }
                }, throwable -> {
                            // Transport errors use PromoAppliedFailureEvent rather than
                            // FailureEvent, so promo screens only need to listen for the promo
                            // event types.
                            throwable.printStackTrace();
                            AppLogger.logRequestError(throwable.getMessage());
                            RxBus.getInstance().send(new PromoAppliedFailureEvent(throwable.getMessage()));
                        }
                );

    }

    public void buyTour(String id) {

        if (!NetworkUtils.notifyNoConnection(context)) {
            showConnectionErrorToast();
            return;
        }
        Log.d(TAG, "buyTour: id = " + id);
        AppLogger.logRequest("excursion/buy/" + id + "?type=1");

        // Integer.parseInt runs before any Rx step, so a non-numeric id throws straight to the
        // caller. Of the two observeOn calls, only the later one decides where the steps below
        // run, so the hook and the consumers run on the main thread. That lets doOnError show its
        // toast directly.
        provider.service.buyTour(Integer.parseInt(id))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    showConnectionErrorToast();
                    throwable.printStackTrace();
                    RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                })
                .subscribe(data -> {
                            // Each error entry whose message is exactly "not-enough" sends
                            // BuyTourFailureEvent; other messages send nothing here. The success
                            // check below runs regardless, so such a response without a success
                            // payload sends BuyTourFailureEvent twice.
                            if (data.getError().size() > 0) {
                                for (BaseErrorResponse error : data.getError()) {
                                    if (error.getMsg().equals("not-enough")) {
                                        RxBus.getInstance().send(new BuyTourFailureEvent());
                                    }
                                }
                            }

                            // Success needs a success value equal to "true" and a non-null
                            // excursion. The server's excursion is stored and carried in
                            // BuyTourSuccessEvent; every other outcome sends BuyTourFailureEvent.
                            if (data.getData() != null && data.getData().getSuccess().equals("true")) {
                                if (data.getData().getExcursion() != null) {
                                    TourModel tourModel = data.getData().getExcursion();
                                    dbManager.saveWithUpdateTime(tourModel);
                                    RxBus.getInstance().send(new BuyTourSuccessEvent(tourModel));
                                } else {
                                    RxBus.getInstance().send(new BuyTourFailureEvent());
                                }
                            } else {
                                RxBus.getInstance().send(new BuyTourFailureEvent());
                            }
                        }
                , throwable -> {
                            throwable.printStackTrace();
                            AppLogger.logRequestError(throwable.getMessage());
                            RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                        }
                );
    }

    public void buyTourByPromoCode(String id, String promo){
        if (!NetworkUtils.notifyNoConnection(context)) {
            showConnectionErrorToast();
            return;
        }
        Log.d(TAG, "**buyTourByPromoCode: ");
        // The log label carries the id and promo code as plain path segments plus "?type=1".
        AppLogger.logRequest("excursion/promo/" + id + "/" + promo + "?type=1");
        provider.service.buyTourByPromoCode(id, promo)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    throwable.printStackTrace();
                    RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                })
                .subscribe(data -> {
                    int code = Integer.parseInt(data.getCode());
                    // A code of 300 or more, for example "302", or a success value other than
                    // "true" means failure. "true".equals(...) keeps a null success value on the
                    // failure branch instead of throwing.
                    if (code >= 300 || !"true".equals(data.getData().getSuccess())) {
                        RxBus.getInstance().send(new BuyTourFailureEvent());
                        return;
                    }

                    // The reply carries no tour, so the stored tour is marked bought, given
                    // START_NUMBER_OF_LISTENS listens and saved with an update time before the
                    // success event carries it.
                    TourModel tourModel = dbManager.findTourById(id);
                    tourModel.setBought(1);
                    tourModel.setListen(String.valueOf(START_NUMBER_OF_LISTENS));
                    dbManager.saveWithUpdateTime(tourModel);
                    RxBus.getInstance().send(new BuyTourSuccessEvent(tourModel));
                }, throwable -> {
                    throwable.printStackTrace();
                    AppLogger.logRequestError(throwable.getMessage());
                    RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                });
    }

    public void buyTourByCoupon(String id, String couponId){
        if (!NetworkUtils.notifyNoConnection(context)) {
            showConnectionErrorToast();
            return;
        }
        Log.d(TAG, "**buyTourByCoupon: ");
        // Same flow as buyTourByPromoCode, but with a coupon id in the request and the log label.
        AppLogger.logRequest("excursion/buy/" + id + "/" + couponId + "?type=1");
        provider.service.buyTourByCoupon(id, couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    throwable.printStackTrace();
                    RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                })
                .subscribe(new Action1<NewServerResponse<BuyTourItem>>() {
                    @Override
                    public void call(NewServerResponse<BuyTourItem> response) {
                        int code = Integer.parseInt(response.getCode());
                        // Same rule as the promo purchase: a code of 300 or more, or a success
                        // value that is not exactly "true", sends BuyTourFailureEvent and stops.
                        if (code >= 300 || !"true".equals(response.getData().getSuccess())) {
                            RxBus.getInstance().send(new BuyTourFailureEvent());
                            return;
                        }

                        // On success the local tour is updated the same way as after a promo
                        // purchase: bought set to 1 and listens reset to START_NUMBER_OF_LISTENS.
                        TourModel tourModel = dbManager.findTourById(id);
                        tourModel.setBought(1);
                        tourModel.setListen(String.valueOf(START_NUMBER_OF_LISTENS));
                        dbManager.saveWithUpdateTime(tourModel);
                        RxBus.getInstance().send(new BuyTourSuccessEvent(tourModel));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Like the other purchase methods, a transport error reaches both the
                        // doOnError hook and this consumer, so FailureEvent is sent twice.
                        throwable.printStackTrace();
                        AppLogger.logRequestError(throwable.getMessage());
                        RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                    }
                });

    }

    public void changePassword(String password) {
        if (!NetworkUtils.notifyNoConnection(context)) {
            showConnectionErrorToast();
            return;
        }
        Log.d(TAG, "**changePassword: ");
        // The password is turned into its SHA-256 hex digest before the request is built, so only
        // the digest goes into UpdatePasswordRequest.
        String hashedPassword = TourHelper.sha256Hex(password);
        AppLogger.logRequest("user/password");
        provider.service.changePassword(new UpdatePasswordRequest(hashedPassword))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    throwable.printStackTrace();
                    RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                })
                .subscribe(
                        response -> {
                            // The response body is not inspected; any reply that is not an Rx
                            // error counts as success.
                            RxBus.getInstance().send(new SuccessEvent());
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            AppLogger.logRequestError(throwable.getMessage());
                            RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                        });
    }

    public void checkTextLabels() {
        Log.d(TAG, "**checkTextLabels: ");
        // The labels are fetched only while none are stored. A successful getTextLabels stores
        // them, so later calls do nothing until the stored labels are empty again.
        if (preferences.isTextLabelsEmpty()) {
            getTextLabels();
        }
    }

    public void clearProgress(String id) {

        // Uses isNetworkUsable, with no toast. Offline, the tour is flagged for a deferred clear,
        // sendClearDeferredProgresses picks it up, and no event is sent.
        if (!NetworkUtils.isNetworkUsable(context)) {
            dbManager.updateDeferredClearProgress(id, true);
            return;
        }

        Log.d(TAG, "**clearProgress: ");
        AppLogger.logRequest("excursion/clear_progress/" + id);
        provider.service.clearProgress(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            Log.d(TAG, "**clearProgress: success");
                            // Success clears the deferred flag, so a replay that gets through
                            // removes the tour from getDeferredClearProgressTours.
                            dbManager.updateDeferredClearProgress(id, false);
                            RxBus.getInstance().send(new ClearProgressSuccessEvent());
                        },
                        throwable -> {
                            Log.d(TAG, "**clearProgress: error: " + throwable.getMessage());
                            // A failed request flags the tour again, so it stays in the replay
                            // list until a request succeeds.
                            dbManager.updateDeferredClearProgress(id, true);
                            RxBus.getInstance().send(new ClearProgressFailureEvent(throwable.getMessage()));
                        });
    }

    public void decreaseListenings(String id) {
        // A public call counts as a new listen: if it cannot be reported, one deferred listen is
        // recorded for it.
        decreaseListenings(id, false);
    }

    /**
     * replay is true for calls from sendDeferredListens and for this method calling itself. Those
     * listens are already counted in the tour's deferred counter, so no path records another one.
     */
    private void decreaseListenings(String id, boolean replay) {
        mustListenBeDiferred = false;

        // Offline, a new listen adds to the counter. A replay returns without touching it, so the
        // counter waits for the next replay.
        if (!NetworkUtils.isNetworkUsable(context)) {
            if (!replay) addDeferredListenToTour(id);
            return;
        }
        Log.d(TAG, "**decreaseListening: ");
        AppLogger.logRequest("excursion/listen/" + id);
        provider.service.decreaseListening(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    // An error list in the reply is handled like a transport error: a new listen
                    // is recorded as deferred, and the first error message goes out in
                    // DecreaseListeningFailureEvent.
                    if (response.getError() != null && response.error.size() > 0) {
                        if (!mustListenBeDiferred && !replay) {
                            addDeferredListenToTour(id);
                            mustListenBeDiferred = true;
                        }
                        RxBus.getInstance().send(new DecreaseListeningFailureEvent(response.getError().get(0).getMsg()));
                    } else {
                        // A successful listen is also reported as a "decrease_listening" log row
                        // carrying the user's location, through sendLog.
                        sendLog(new LogDbItem(id, preferences.getUserLocation(), "decrease_listening"));
                        String leftListens = response.getData().getListen();
                        // When the server reports "0" listens left, the tour's downloaded external
                        // file is deleted through FileUtils.
                        if (leftListens.equals("0")) {
                            FileUtils.deleteExternalFile(context, id);
                        }

                        // Drains the deferred counter one request at a time. Each success takes
                        // one off, marks the tour completed, saves it, and sends a replay request
                        // while any remain. Example: a counter of 2 drops to 1 and sends a replay;
                        // that success drops it to 0, stores the server's remaining count as the
                        // listen value, saves, and broadcasts "action_refresh".
                        TourModel tour = dbManager.findTourById(id);
                        // Sent once for every successful request, each replay included, so a drain
                        // of N deferred listens produces N+1 events when it starts from a new
                        // listen.
                        RxBus.getInstance().send(new DecreaseListeningSuccessEvent());
                        if (tour != null && tour.getDeferredListens() > 0) {
                            tour.decreaseDeferredListens();
                            tour.setIsCompleted(1);
                            saveTourToDB(tour);
                            if (tour.getDeferredListens() > 0) {
                                decreaseListenings(id, true);
                            } else {
                                tour.setListen(leftListens);
                                saveTourToDB(tour);
                                context.sendBroadcast(new Intent("action_refresh"));
                            }
                        }
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    AppLogger.logRequestError(throwable.getMessage());
                    // Same deferral rule as the error-list branch: only a new listen that has not
                    // yet been recorded in this call adds to the counter.
                    if (!mustListenBeDiferred && !replay) {
                        addDeferredListenToTour(id);
                        mustListenBeDiferred = true;
                    }
                    RxBus.getInstance().send(new DecreaseListeningFailureEvent(throwable.getMessage()));
                });

    }

    /**
     * Saves on the calling thread; the Rx handlers that call it run on the main thread.
     */
    public void saveTourToDB(TourModel tour) {
        dbManager.saveWithUpdateTime(tour);
    }

    /**
     * Saves the tour off the main thread through the activity's LoaderManager, so the loader is
     * tied to that activity's lifecycle.
     */
    public void saveTourToDB(final TourModel tour, Activity activity) {
        LoaderManager loaderManager = activity.getLoaderManager();
        AsyncTaskLoader<TourModel> loader = new AsyncTaskLoader<TourModel>(activity) {
            @Override
            public TourModel loadInBackground() {
                Log.i(TAG, "loadInBackground: thread : saveObject: " + Thread.currentThread().getName());
                // The save is the only effect. loadInBackground always returns null, so
                // onLoadFinished receives null.
                dbManager.saveWithUpdateTime(tour);
                return null;
            }
        };

        // Each call uses a new id, so initLoader calls onCreateLoader, which returns the loader
        // built above. forceLoad is needed because this AsyncTaskLoader does not override
        // onStartLoading, so nothing would start the background save otherwise.
        loaderManager.initLoader(loaderId++, null, new LoaderManager.LoaderCallbacks<TourModel>() {
            @Override
            public Loader<TourModel> onCreateLoader(int id, Bundle args) {
                Log.i(TAG, "**onCreateLoader: thread : saveObject: ");
                return loader;
            }

            @Override
            public void onLoadFinished(Loader<TourModel> loader, TourModel data) {
                Log.i(TAG, "**onLoadFinished: thread : saveObject: ");
            }

            @Override
            public void onLoaderReset(Loader<TourModel> loader) {
                Log.i(TAG, "**onLoaderReset: thread : saveObject: ");

            }
        }).forceLoad();
    }

    public void deleteFavourite(String id) {
        // Mirrors addFavourite: offline means a toast and no request or event.
        if (!NetworkUtils.notifyNoConnection(context)) {
            showConnectionErrorToast();
            return;
        }
        Log.d(TAG, "**deleteFavourite: ");
        AppLogger.logRequest("user/favorite/" + id);
        // A code of 400 or above, or a non-numeric code, is turned into an exception. The local
        // bookmark removal is then skipped and the error path runs.
        provider.service.deleteFavourite(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    if (Integer.parseInt(response.code) >= 400) {
                        throw new RuntimeException();
                    }
                })
                .doOnNext(response -> {
                    // The bookmark is removed locally only after the server has accepted the
                    // deletion.
                    dbManager.removeBookmark(id);
                })
                .doOnError(throwable -> {
                    throwable.printStackTrace();
                    RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                })
                .subscribe(
                        response -> {
                            RxBus.getInstance().send(new BookmarkDeletedSuccessEvent());
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            AppLogger.logRequestError(throwable.getMessage());
                            RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                        });
    }

    public void deletePurchase(String id) {
        // Unlike most requests here, an offline deletion is not dropped: the id is added to the
        // deferred set after the toast, and sendDeferredPurchaseDeletings retries it.
        if (!NetworkUtils.notifyNoConnection(context)) {
            showConnectionErrorToast();
            addPurchaseDeletingToDeferred(id);
            return;
        }
        Log.d(TAG, "**deletePurchase: ");
        // The label is the literal path text "excursion/delete/{id}"; the actual id appears only
        // in the request.
        AppLogger.logRequest("excursion/delete/{id}");
        provider.service.deletePurchase(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    // This hook only prints, so the error consumer below is the only source of the
                    // failure event.
                    throwable.printStackTrace();
                })
                .subscribe(response -> {
                            // An error list keeps the id in the deferred set, or adds it, and
                            // reports the first message.
                            if (response.getError() != null && response.getError().size() > 0) {
                                addPurchaseDeletingToDeferred(id);
                                RxBus.getInstance().send(new DeletePurchaseFailureEvent(response.getError().get(0).getMsg()));
                            } else {
                                //result expected in data. If errors - find in error
                                ResponseDeletePurchase data = response.getData();
                                Log.i(TAG, "deletePurchase: data = " + data);
                                // The success event carries the scalar value from the response
                                // data. The id leaves the deferred set only after that event has
                                // been sent.
                                RxBus.getInstance().send(new DeletePurchaseSuccessEvent(data.getScalar()));
                                preferences.removeDeferredPurchase(id);
                            }
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            AppLogger.logRequestError(throwable.getMessage());
                            // A transport failure also defers the deletion, so every failed
                            // attempt stays queued for the next replay.
                            addPurchaseDeletingToDeferred(id);
                            RxBus.getInstance().send(new DeletePurchaseFailureEvent(throwable.getMessage()));
                        });
    }

    public void getBannerWhatsNew() {
        // There is no connectivity check; offline, the request fails and a
        // BannerWhatsNewFailureEvent is sent.
        Log.d(TAG, "**getBannerWhatsNew: ");
        AppLogger.logRequest("promobanner");
        provider.service.getBannerWhatsNew()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    throwable.printStackTrace();
                    // Both this hook and the error consumer send BannerWhatsNewFailureEvent, so
                    // one failure produces two.
                    RxBus.getInstance().send(new BannerWhatsNewFailureEvent(throwable.getMessage()));
                })
                .subscribe(
                        response -> {
                            if (response.getError() != null && response.getError().size() > 0) {
                                RxBus.getInstance().send(new BannerWhatsNewFailureEvent(response.getError().get(0).getMsg()));
                            } else {
                                ResponseDataBanner dataBanner = response.getData();
                                BannerWhatsNew bannerWhatsNew = dataBanner.getBanner();
                                // A reply without a banner ends here: nothing is saved and no
                                // event is sent.
                                if (bannerWhatsNew == null) return;
                                // The banner is written to the app's local storage before the
                                // event, so a listener can read it back right away.
                                QwixiApp.getInstance().getLocalStorage().save(bannerWhatsNew);
                                RxBus.getInstance().send(new BannerWhatsNewSuccessEvent(bannerWhatsNew));
                            }
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            AppLogger.logRequestError(throwable.getMessage());
                            RxBus.getInstance().send(new BannerWhatsNewFailureEvent(throwable.getMessage()));
                        });
    }

    public void getFavourites() {
        // The try block only catches exceptions thrown while building and subscribing the chain;
        // errors that happen later go to the Rx error handlers.
        try {
            Log.d(TAG, "**getFavourites: ");
            AppLogger.logRequest("user/flist");

            // There is no connectivity check before the call. The check inside flatMap runs only
            // after a response arrives, on an io thread.
            provider.service.getFavourites()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap(new Func1<NewServerResponse<MainScreenResponse>, Observable<TourModel>>() {
                        @Override
                        public Observable<TourModel> call(NewServerResponse<MainScreenResponse> response) {
                            if (!NetworkUtils.notifyNoConnection(context)) {
                                // Toasts need a Looper thread, so the toast is posted to the main
                                // looper. Observable.error then sends the chain to its error path.
                                new Handler(Looper.getMainLooper()).post(Repository.this::showConnectionErrorToast);
                                return Observable.error(new Throwable());
                            }

                            // Null data, or a null or empty excursion list, completes without
                            // items. toList then emits an empty list, and
                            // BookmarksDataSuccessEvent carries it.
                            if (response.getData() == null)
                                return Observable.empty();

                            List<TourModel> tourModels = response.getData().getExcursions();
                            if (tourModels != null && !tourModels.isEmpty())
                                return Observable.from(tourModels);
                            else
                                return Observable.empty();
                        }
                    })
                    .doOnNext(tourModel -> {
                        // Merges each remote tour into the local store. A tour already stored
                        // keeps its local fields, gets its bookmark flag set and is saved. A tour
                        // not yet stored is saved as received.
                        TourModel localModel = dbManager.findTourById(tourModel.getId());
                        if (localModel == null) {
                            dbManager.saveWithUpdateTime(tourModel);
                        } else {
                            localModel.setBookmark(true);
                            dbManager.saveWithUpdateTime(localModel);
                        }

                    })
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> {
                        // On failure, listeners first get BookmarksDataSuccessEvent built from the
                        // locally stored bookmarks, and then FailureEvent from the consumer below.
                        throwable.printStackTrace();
                        RxBus.getInstance().send(new BookmarksDataSuccessEvent(dbManager.getBookmarks()));
                    })
                    .subscribe(data -> {
                                // The list holds the server's models as emitted, not the local
                                // copies updated in doOnNext.
                                RxBus.getInstance().send(new BookmarksDataSuccessEvent(data));
                            },
                            throwable -> {
                                throwable.printStackTrace();
                                RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                            });
        } catch (Exception e) {
            // Logged under the tag "Tour" rather than TAG.
            Log.d("Tour", "getFavourites: " + e);
            RxBus.getInstance().send(new FailureEvent(e.getMessage()));
        }
    }

    public void getFeedbacks(String tourId) {
        try {
            // Only a toast: the method goes on and makes the request anyway.
            if (!TourHelper.isNetworkAvailable(QwixiApp.getInstance())) {
                showNoInternetConnectionErrorToast();
            }

            Log.d(TAG, "**getFeedbacks: ");
            AppLogger.logRequest("user/getFeedbacks/" + tourId);

            provider.service.getFeedbacks(tourId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap(new Func1<ServerResponse<FeedbackListResponse>, Observable<FeedbackItem>>() {

                        @Override
                        public Observable<FeedbackItem> call(ServerResponse<FeedbackListResponse> response) {
                            // Checked again once the response arrives, on an io thread. The toast
                            // is posted to the main looper, and the error is turned into stored
                            // feedback by onErrorReturn below.
                            if (!NetworkUtils.notifyNoConnection(context)) {
                                new Handler(Looper.getMainLooper()).post(Repository.this::showConnectionErrorToast);
                                return Observable.error(new Throwable());
                            }
                            // Every feedback item in the reply is emitted one by one and saved
                            // through doOnNext before toList gathers them.
                            return Observable.from(response.getData().getFeedbacks());
                        }
                    })
                    .doOnNext(commentItem -> dbManager.save(commentItem))
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn(throwable -> {
                        // Any error upstream, including the in-stream offline check or a failed
                        // request, is replaced by the feedback stored locally, so listeners get
                        // FeedbacksSuccessEvent in those cases too.
                        throwable.printStackTrace();
                        return dbManager.getFeedback();
                    })
                    .subscribe(new Action1<List<FeedbackItem>>() {
                                   @Override
                                   public void call(List<FeedbackItem> commentItems) {
                                       // The list is either the freshly saved server items or the
                                       // stored fallback; the event does not say which.
                                       RxBus.getInstance().send(new FeedbacksSuccessEvent(commentItems));
                                   }
                               },
                            throwable -> {
                                throwable.printStackTrace();
                                AppLogger.logRequestError(throwable.getMessage());
                                RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                            });
        } catch (Exception e) {
            Log.d("Tour", "getFeedbacks: " + e);
            RxBus.getInstance().send(new FailureEvent(e.getMessage()));
        }
    }

    public void getGuideInfo(String id) {
        if (!NetworkUtils.notifyNoConnection(context)) {
            showConnectionErrorToast();
            return;
        }
        Log.d(TAG, "**getGuideInfo: ");
        AppLogger.logRequest("guide/profile/" + id);
        // The response data is passed on unchecked in GetGuideSuccessEvent; nothing is stored
        // locally.
        provider.service.getGuideInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> RxBus.getInstance().send(new GetGuideSuccessEvent(response.getData())),
                        throwable -> {
                            throwable.printStackTrace();
                            AppLogger.logRequestError(throwable.getMessage());
                            RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                        });
    }

    public void getMainDataList() {
        if (!NetworkUtils.notifyNoConnection(context)) {
            showConnectionErrorToast();
            return;
        }
            // "list" is logged before the timestamp check, so it appears even when the list is not
            // fetched.
            Log.d(TAG, "***getMainDataList: ");
            AppLogger.logRequest("list");

            // Two steps: the last update timestamp is read first, and the full list is requested
            // only when the decision below calls for it.
            checkLastUpdateObs()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(lastUpdate -> {
                        Log.d(TAG, "***lastUpdate: " + lastUpdate);
                        Log.d(TAG, "***lastUpdate pref: " + preferences.getLastDbUpdateTimestamp());
                        // The list is fetched when the server timestamp differs from the stored
                        // one or the database is marked outdated. Example: stored 1000, server
                        // 1000, not outdated means no request and no event, so callers keep using
                        // stored tours. Stored 1000 and a server error (0) means a refetch.
                        if (preferences.getLastDbUpdateTimestamp() != lastUpdate || preferences.isDatabaseOutdated()) {
                            provider.service.getMainDataList()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(Schedulers.io())
                                    .doOnNext(response -> {
                                        // Runs on an io thread, so all database writes for the
                                        // list happen off the main thread.
                                        MainScreenResponse msr = response.getData();
                                        if (msr != null) {

                                            Log.d(TAG, "**getMainDataList getBannerId: " + msr.getBannerId());
                                            // The banner id is updated whenever the reply has
                                            // data, even when the tour list is empty.
                                            preferences.setNewBannerId(msr.getBannerId());

                                            List<TourModel> exs = msr.getExcursions();
                                            // Stored tours are replaced and removed ones scheduled
                                            // for deletion only for a non-empty list; an empty
                                            // list leaves the local tours as they are.
                                            if (!exs.isEmpty()) {
                                                dbManager.saveAllWithUpdateTime(exs);
                                                dbManager.scheduleDeleteRemovedTours();
                                            }
                                            // The new timestamp is stored only after the saves
                                            // above. If a save throws, the old value stays and the
                                            // next call refetches. A server error leads to 0 being
                                            // stored here.
                                            preferences.setLastDbUpdateTimestamp(lastUpdate);
                                        }
                                    })
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(response -> {
                                                Log.i(TAG, "**getMainDataList: MainDataSuccessEvent");

                                                // The event carries the server's list; a reply
                                                // without data sends no event.
                                                MainScreenResponse msr = response.getData();
                                                if (msr != null) {
                                                    RxBus.getInstance().send(new MainDataSuccessEvent(msr.getExcursions()));
                                                }
                                            },
                                            throwable -> {
                                                // Failures of the list request and of the timestamp
                                                // request (below) both send FailureEvent.
                                                AppLogger.logRequestError(throwable.getMessage());
                                                RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                                            }
                                    );
                        }
                    }, throwable -> {
                        AppLogger.logRequestError(throwable.getMessage());
                        RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                    });
    }

    public void getMoney() {
        // Offline, the method returns without a toast or an event.
        if (!NetworkUtils.notifyNoConnection(context)) {
            return;
        }
        Log.d(TAG, "**getMoney: ");
        AppLogger.logRequest("user/getmoney");
        provider.service.getMoney()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    throwable.printStackTrace();
                    RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                })
                .subscribe(response -> {
                            // The stored user's balance is replaced by the server's value and
                            // written back. This relies on a user already being stored in
                            // preferences.
                            String money = response.getData().getMoney();
                            User user = preferences.getUser();
                            user.setMoney(money);
                            preferences.setUser(user);
                            RxBus.getInstance().send(new GetMoneySuccessEvent(money));
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            AppLogger.logRequestError(throwable.getMessage());
                            RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                        });
    }

    public void getPopularSearch() {
        // There is no connectivity check; offline, the request fails and FailureEvent is sent
        // twice, once from the hook and once from the consumer.
        Log.d(TAG, "**getPopularSearch: ");
        AppLogger.logRequest("popularsearch");
        provider.service.getPopularSearch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    throwable.printStackTrace();
                    RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                })
                .subscribe(response -> {
                            PopularSearchResponse searchPopularResponse = response.getData();
                            // Only the texts of the popular search reply go out; nothing is
                            // stored.
                            RxBus.getInstance().send(new PopularSearchSuccessEvent(searchPopularResponse.getTexts()));
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            AppLogger.logRequestError(throwable.getMessage());
                            RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                        });
    }

    public void getPurchases() {
        if (!NetworkUtils.notifyNoConnection(context)) {
            showConnectionErrorToast();
            return;
        }
        Log.d(TAG, "**getPurchases: ");
        AppLogger.logRequest("user/list");
        provider.service.getPurchases()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            // An error list short-circuits with the first message in FailureEvent;
                            // no tours are touched.
                            if (response.getError().size() > 0) {
                                AppLogger.logRequestError(response.getError().get(0).getMsg());
                                RxBus.getInstance().send(new FailureEvent(response.getError().get(0).getMsg()));
                                return;
                            }
                            List<TourModel> toursList = response.getData().getExcursions();
                            // A null or empty list sends an empty PurchasesSuccessEvent without
                            // writing to the database.
                            if (toursList == null || toursList.isEmpty()) {
                                RxBus.getInstance().send(new PurchasesSuccessEvent(new ArrayList<>()));
                            } else {
                                // The purchased tours are saved with an update time before the
                                // event, so the local store matches the list sent out.
                                dbManager.saveAllWithUpdateTime(toursList);
                                RxBus.getInstance().send(new PurchasesSuccessEvent(toursList));
                            }
                        },
                        throwable -> {
                            AppLogger.logRequestError(throwable.getMessage());
                            RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                        });
    }

    public void getReviews(String id) {
        if (!NetworkUtils.notifyNoConnection(context)) {
            showConnectionErrorToast();
            return;
        }
        Log.d(TAG, "**getReviews: " + id);
        // The label is the literal "excursion/getFeedbacks/{id}"; the id itself is logged in the
        // debug line above.
        AppLogger.logRequest("excursion/getFeedbacks/{id}");

        // The reviews from the response data go out unchanged; nothing is saved locally.
        provider.service.getTourReviews(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> RxBus.getInstance().send(new ReviewsSuccessEvent(response.getData().getReviews())),
                        throwable -> {
                            throwable.printStackTrace();
                            AppLogger.logRequestError(throwable.getMessage());
                            RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                        });
    }

    public void getTextLabels() {
        if (!NetworkUtils.notifyNoConnection(context)) {
            showConnectionErrorToast();
            return;
        }
        Log.d(TAG, "**getTextLabels: ");
        AppLogger.logRequest("textlabels");
        provider.service.getTextLabels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            // An error list sends the first message in
                            // StringResourcesFailureEvent; a null data map sends the event without
                            // a message.
                            if (response.error.size() > 0) {
                                RxBus.getInstance().send(new StringResourcesFailureEvent(response.error.get(0).getMsg()));
                                return;
                            }
                            Map data = response.getData();
                            if (data == null) {
                                RxBus.getInstance().send(new StringResourcesFailureEvent());
                                return;
                            }
                            // The labels are stored before the event, so checkTextLabels stops
                            // fetching once this succeeds.
                            preferences.setTextLabels(data);
                            RxBus.getInstance().send(new StringResourcesSuccessEvent(data));
                        },
                        throwable -> {
                            AppLogger.logRequestError(throwable.getMessage());
                            RxBus.getInstance().send(new StringResourcesFailureEvent(throwable.getMessage()));
                        });
    }

    public void getToken() {
        // Returns at once when a token is already stored, so the request runs only while
        // preferences hold no token.
        if (!TextUtils.isEmpty(preferences.getToken())) return;
        // Offline only shows the toast; the request is still made and fails into FailureEvent.
        if (!TourHelper.isNetworkAvailable(QwixiApp.getInstance())) {
            showNoInternetConnectionErrorToast();
        }
        Log.d(TAG, "**getToken: ");
        AppLogger.logRequest("hello");
        provider.service.getToken(DeviceInfo.describeDevice())
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> {
                    if (!TextUtils.isEmpty(response.getData().token)) {
                        preferences.setToken(response.getData().token);
                        preferences.setUser(new User(response.getData()));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            // Code 400 sends the formatted server errors in
                            // SuccessWithErrorsEvent. Any other code sends TokenSuccessEvent, even
                            // when the reply held an empty token and nothing was stored.
                            if (Integer.valueOf(response.code) == 400) {
                                RxBus.getInstance().send(new SuccessWithErrorsEvent(ErrorMessages.formatErrors(response.getError())));
                            } else {
                                RxBus.getInstance().send(new TokenSuccessEvent());
                            }
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            AppLogger.logRequestError(throwable.getMessage());
                            RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                        });
    }

    public void getTourFullInfoNew(int id) {
        // Offline, the method returns without a toast or an event.
        if (!NetworkUtils.notifyNoConnection(context)) {
            return;
        }

        Log.d(TAG, "**getTourFullInfoNew: ");
        AppLogger.logRequest("excursion/full/" + id);
        provider.service.getFullTour(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            TourModel tour = data.getData();
                            // A tour counts as present only with a non-empty id. It is saved with
                            // an update time and sent; otherwise TourSuccessFullWithErrorsEvent
                            // carries "Tour is empty".
                            if (tour != null && !TextUtils.isEmpty(tour.getId())) {
                                dbManager.saveWithUpdateTime(tour);
                                RxBus.getInstance().send(new TourSuccessFullEvent(tour));
                            } else {
                                RxBus.getInstance().send(new TourSuccessFullWithErrorsEvent("Tour is empty"));
                            }
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            AppLogger.logRequestError(throwable.getMessage());
                            // Transport errors also use TourSuccessFullWithErrorsEvent rather than
                            // FailureEvent, so the tour screen listens for one failure type.
                            RxBus.getInstance().send(new TourSuccessFullWithErrorsEvent(throwable.getMessage()));
                        });

    }

    public void loginViaEmail(String userName, String password) {
        if (!NetworkUtils.notifyNoConnection(context)) {
            showConnectionErrorToast();
            return;
        }

        Log.d(TAG, "**loginViaEmail: ");
        AppLogger.logRequest("user/login");
        // The request body is a map with email, password and the device description.
        HashMap<String, String> request = new HashMap<>();
        request.put("email", userName);
        request.put("password", password);
        request.put("device", DeviceInfo.describeDevice());
        provider.service.loginByEmail(request)
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> {
                    // The user and token are stored only when the code is not 400.
                    if (Integer.valueOf(response.code) != 400) {
                        preferences.setUser(new User(response.getData()));
                        preferences.setToken(response.getData().token);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NewServerResponse<LoginResponse>>() {
                           @Override
                           public void call(NewServerResponse<LoginResponse> response) {
                               // Mirrors the storage rule in doOnNext: 400 sends the formatted
                               // errors, any other code sends LoginSuccessEvent with the reply
                               // data.
                               if (Integer.valueOf(response.code) == 400) {
                                   RxBus.getInstance().send(new SuccessWithErrorsEvent(ErrorMessages.formatErrors(response.getError())));
                               } else {
                                   RxBus.getInstance().send(new LoginSuccessEvent(response.getData()));
                               }
                           }
                       },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                AppLogger.logRequestError(throwable.getMessage());
                                RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                            }
                        });
    }

    public void loginViaSocial(String social, String email, String token) {
        if (!NetworkUtils.notifyNoConnection(context)) {
            showConnectionErrorToast();
            return;
        }
        Log.d(TAG, "**loginViaSocial: ");
        AppLogger.logRequest("user/connect");
        HashMap<String, String> request = new HashMap<>();
        // The provider token, the social type and the device description go into the map.
        request.put("token", token);
        request.put("type", social);
        request.put("device ", DeviceInfo.describeDevice());
        // uid is added only when an email is given.
        if (!TextUtils.isEmpty(email)) {
            request.put("uid", email);
        }
        provider.service.loginBySocial(request)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<NewServerResponse<LoginResponse>>() {
                    @Override
                    public void call(NewServerResponse<LoginResponse> response) {
                        // Stores the user when the reply carries a token. Unlike loginViaEmail,
                        // this step does not write the token to preferences.
                        if (!TextUtils.isEmpty(response.getData().token)) {
                            preferences.setUser(new User(response.getData()));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NewServerResponse<LoginResponse>>() {
                           @Override
                           public void call(NewServerResponse<LoginResponse> response) {
                               // Code 400 sends the formatted server errors; any other code sends
                               // LoginSuccessEvent with the reply data.
                               if (Integer.valueOf(response.code) == 400) {
                                   RxBus.getInstance().send(new SuccessWithErrorsEvent(ErrorMessages.formatErrors(response.getError())));
                               } else {
                                   RxBus.getInstance().send(new LoginSuccessEvent(response.getData()));
                               }
                           }
                       },
                        throwable -> {
                            throwable.printStackTrace();
                            AppLogger.logRequestError(throwable.getMessage());
                            RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                        });
    }

    public void registerUser(String userName, String email, String password) {
        if (!NetworkUtils.notifyNoConnection(context)) {
            showConnectionErrorToast();
            return;
        }
        Log.d(TAG, "**registerUser: ");
        AppLogger.logRequest("user/registration");
        // The name, email and password go into the map as given; nothing about the new user is
        // stored locally.
        HashMap<String, String> user = new HashMap<>();

        user.put("name", userName);
        user.put("email", email);
        user.put("password", password);

        provider.service.registerUser(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            // Code 400 sends the formatted errors; other codes send
                            // RegistrationSuccessEvent with the reply data.
                            if (Integer.valueOf(response.code) == 400) {
                                RxBus.getInstance().send(new SuccessWithErrorsEvent(ErrorMessages.formatErrors(response.getError())));
                            } else {
                                RxBus.getInstance().send(new RegistrationSuccessEvent(response.getData()));
                            }
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            AppLogger.logRequestError(throwable.getMessage());
                            RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                        });
    }

    public void search(String query) {
        if (!NetworkUtils.notifyNoConnection(context)) {
            showConnectionErrorToast();
            return;
        }
        Log.d(TAG, "**search: " + query);
        AppLogger.logRequest("search: " + query);
        provider.service.search(new SearchRequest(query))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            // When the server flags changed prices, the returned tours are saved
                            // so local prices match. The event is always sent with the whole reply
                            // data.
                            if (response.getData().isPriceChanged()) {
                                List<TourModel> tours = response.getData().getExcursions();
                                if (!tours.isEmpty()) {
                                    Log.d(TAG, "**search priceChanged size: " + tours.size());
                                    dbManager.saveAllWithUpdateTime(tours);
                                }
                            }
                            RxBus.getInstance().send(new SearchSuccessEvent(response.getData()));
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            AppLogger.logRequestError(throwable.getMessage());
                            RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                        });

    }

    public void sendClearDeferredProgresses() {
        // Each clearProgress call checks the network again. Offline, every tour is simply flagged
        // again, and no events are sent.
        for (TourModel tour : dbManager.getDeferredClearProgressTours()) {
            Log.d(TAG, "**sendClearDeferredProgresses: " + tour.getId());
            clearProgress(tour.getId());
        }
    }

    public void sendDeferredFeedbacks() {
        // Only tours returned by getCompletedToursByDistance are checked. A deferred feedback on
        // another tour waits until that tour appears in this list.
        for (TourModel tour : dbManager.getCompletedToursByDistance()) {
            if (tour.getDeferredFeedback() != null) {
                // The request is rebuilt from the stored fields. sendFeedback clears the stored
                // copy on success and keeps it on failure.
                sendFeedback(tour.getDeferredFeedback().getId(), tour.getDeferredFeedback().getStars(), tour.getDeferredFeedback().getText());
            }
        }
    }

    public void sendDeferredListens() {
        // One replay request per tour; decreaseListenings itself keeps sending requests until that
        // tour's counter reaches zero.
        List<TourModel> tours = dbManager.getDeferredListenTours();
        for (TourModel tour : tours) {
            decreaseListenings(tour.getId(), true);
        }
    }

    public void sendDeferredProgresses() {
        List<TourModel> tours = dbManager.getDeferredProgressTours();
        for (TourModel tour : tours) {
            Log.d(TAG, "**sendDeferredProgresses: " + tour.getId());
            // A tour with no request, or with no object progress entries, is skipped and its
            // deferral is left in place.
            UpdateTourProgressRequest request = TourUtils.createProgressRequest(tour);
            if (request == null || request.getTourObjectProgressRequest().isEmpty()) {
                continue;
            }
            // The tour id is parsed to an Integer for the request path. A success clears the
            // deferral in updateTourProgress.
            updateTourProgress(Integer.valueOf(tour.getId()), request);
        }
    }

    public void sendDeferredPurchaseDeletings() {
        // The loop walks its own copy of the ids, so additions and removals made by deletePurchase
        // during the loop do not change what is iterated.
        ArrayList<String> ids = new ArrayList<>(preferences.getDeferredPurchases());
        for (String id : ids) {
            deletePurchase(id);
        }
    }

    public void sendDefferedLogs() {
        List<LogDbItem> list = dbManager.getAllLogs();
        // With no stored rows, no request is made.
        if (list.isEmpty()) return;
        sendLogs(list);
    }

    public void sendFeedback(String tourId, float rateNumber, String reviewText) {
        // The request is built before the network check so that it can be stored as deferred
        // feedback when offline.
        final FeedbackRequest request = new FeedbackRequest();
        request.setId(tourId);
        request.setStars(rateNumber);
        request.setText(reviewText);

        if (!NetworkUtils.isNetworkUsable(context)) {
            saveTourWithDeferredFeedback(tourId, request);
            return;
        }

        Log.d(TAG, "**sendFeedback: ");
        AppLogger.logRequest("excursion/setFeedback");
        provider.service.sendFeedback(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            // A server error list sends FailureEvent and leaves any stored
                            // deferred feedback as it is.
                            if (response.getError() != null && response.error.size() > 0) {
                                RxBus.getInstance().send(new FailureEvent(response.getError().get(0).getMsg()));
                            } else {
                                // Success clears the deferred feedback on the stored tour and
                                // saves it, which stops sendDeferredFeedbacks from sending it
                                // again.
                                TourModel tour = dbManager.findTourById(tourId);
                                tour.clearDeferredFeedback();
                                saveTourToDB(tour);
                                RxBus.getInstance().send(new SendFeedbackSuccessEvent());
                            }
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            // A transport failure stores this request for later, unless the tour
                            // already holds a deferred feedback.
                            saveTourWithDeferredFeedback(tourId, request);
                            AppLogger.logRequestError(throwable.getMessage());
                            RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                        });

    }

    public void sendLocation() {
        Log.d(TAG, "**sendLocation: ");
        // The request takes no arguments here, and the result is only logged; no event is sent
        // either way.
        provider.service.sendLocation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            Log.d(TAG, "**sendLocation: response");
                        },
                        throwable -> {
                            Log.d(TAG, "**sendLocation: throwable " + throwable.getMessage());
                        });
    }

    public void sendLog(LogDbItem item) {
        Log.d(TAG, "sendLog: ");

        // Wraps the row in a one-item list so it shares sendLogs' success and failure handling.
        ArrayList<LogDbItem> list = new ArrayList<>();
        list.add(item);
        sendLogs(list);
    }

    public void sendPushToked(String pushToken) {
        AppLogger.logRequest("sendPushToked");
        Log.d(TAG, "**sendPushToked: ");

        HashMap<String, String> request = new HashMap<>();
        request.put("token", pushToken);
        // The request body is a map with the single key "token".
        provider.service.sendPushToken(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            Log.d(TAG, "**sendPushToken: response");
                            // The push token is stored only after the server accepts it. A failure
                            // is only logged, sends no event and stores nothing, so a later call
                            // sends it again.
                            TourPreferences.getInstance().setFirebaseToken(pushToken);
                            RxBus.getInstance().send(new SendFireBaseTokenSuccessEvent());
                        },
                        throwable -> {
                            Log.d(TAG, "**sendPushToken: throwable " + throwable.getMessage());
                        });
    }

    public void sendQuestResult(QuestResultRequest questResultRequest) {
        Log.d(TAG, "**sendQuestResult: ");
        // There is no connectivity check. Success reuses SendFeedbackSuccessEvent, so listeners
        // for that event also see quest results.
        provider.service.sendQuestResult(questResultRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if (response.getError() != null && response.getError().size() > 0) {
                                RxBus.getInstance().send(new FailureEvent(response.getError().get(0).getMsg()));
                            } else {
                                RxBus.getInstance().send(new SendFeedbackSuccessEvent());
                            }
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                        });
    }

    public void sendReceiptData(ReceiptDataRequest receiptData) {
        if (!NetworkUtils.notifyNoConnection(context)) {
            showConnectionErrorToast();
            return;
        }
        Log.d(TAG, "**sendReceiptData: ");
        AppLogger.logRequest("payment/recharge");

        // One hook and the error consumer both send FailureEvent, so a failed recharge produces
        // two.
        provider.service.sendReceiptData(receiptData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    throwable.printStackTrace();
                    RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                })
                .subscribe(
                        response -> {
                            // The stored user's balance is replaced by the coins value from the
                            // reply before BuyCoinsSuccessEvent carries the same value. This
                            // relies on a stored user.
                            User user = preferences.getUser();
                            user.setMoney(response.getData().getCoins());
                            preferences.setUser(user);
                            RxBus.getInstance().send(new BuyCoinsSuccessEvent(response.getData().getCoins()));
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            AppLogger.logRequestError(throwable.getMessage());
                            RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                        });
    }

    public void sendTestLog(String message) {
    }

    public void updateProfile(String text1, String text2, String text3, String[] files) {
        if (!NetworkUtils.notifyNoConnection(context)) {
            showConnectionErrorToast();
            return;
        }
        Log.d(TAG, "**updateProfile: ");
        AppLogger.logRequest("user/profile");
        // The third value passes through TourHelper.toLanguageCode before the request is built;
        // the file paths go in unchanged.
        UpdateProfileRequest request = new UpdateProfileRequest(text1, text2, TourHelper.toLanguageCode(text3), files);
        provider.service.updateProfile(request)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    // This hook only prints, so only the consumer below sends
                    // UpdateProfileFailureEvent.
                    throwable.printStackTrace();
                })
                .subscribe(
                        response -> {
                            if (response.getError() != null && response.getError().size() > 0) {
                                RxBus.getInstance().send(new UpdateProfileFailureEvent(response.getError().get(0).getMsg()));
                            } else {
                                RxBus.getInstance().send(new UpdateProfileSuccessEvent(response.getData()));
                            }
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            AppLogger.logRequestError(throwable.getMessage());
                            RxBus.getInstance().send(new UpdateProfileFailureEvent(throwable.getMessage()));
                        });
    }

    public void updateTourProgress(int tourId, UpdateTourProgressRequest request) {
        // Offline sends UpdateProgressFailureEvent at once, with no toast. This method does not
        // mark the progress as deferred itself.
        if (!NetworkUtils.notifyNoConnection(context)) {
            RxBus.getInstance().send(new UpdateProgressFailureEvent());
            return;
        }
        Log.d(TAG, "**updateTourProgress: ");
        AppLogger.logRequest("excursion/progress/" + tourId);
        // There is no switch to the main thread: both consumers and their RxBus events run on an
        // io thread, so listeners that touch views must change threads themselves.
        provider.service.updateTourProgress(tourId, request)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        response -> {
                            if (response.getError() != null && response.getError().size() > 0) {
                                Log.d(TAG, "**updateTourProgress getError: " + response.getError());
                                RxBus.getInstance().send(new UpdateProgressFailureEvent());
                            } else {
                                Log.d(TAG, "**updateTourProgress: Success");
                                // Success clears the tour's deferred progress, so
                                // sendDeferredProgresses stops resending it.
                                dbManager.clearDeferredProgress(tourId);
                                RxBus.getInstance().send(new UpdateProgressSuccessEvent());
                            }
                        },
                        throwable -> {
                            Log.d(TAG, "**updateTourProgress getError: " + throwable.getMessage());
                            AppLogger.logRequestError(throwable.getMessage());
                            RxBus.getInstance().send(new UpdateProgressFailureEvent());
                        });
    }

    public void uploadPhoto(Uri uri) {
        if (!NetworkUtils.notifyNoConnection(context)) {
            showConnectionErrorToast();
            return;
        }
        Log.d(TAG, "**uploadPhoto: ");
        AppLogger.logRequest("user/avatar");
        // UriFileConverter.convert is an argument, so it runs on the calling thread before
        // subscribeOn takes effect. The map then keeps only the response data.
        provider.service.updatePhoto(UriFileConverter.convert(QwixiApp.getInstance(), uri))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(NewServerResponse::getData)
                .doOnNext(response -> {
                    // Runs on an io thread: the stored user's image URL is replaced with the
                    // uploaded one before the success event is sent.
                    User user = preferences.getUser();
                    user.setImg(response.getImageUrl());
                    preferences.setUser(user);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    throwable.printStackTrace();
                    RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                })
                .subscribe(
                        response -> {
                            RxBus.getInstance().send(new UploadPhotoSuccessEvent());
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            AppLogger.logRequestError(throwable.getMessage());
                            RxBus.getInstance().send(new FailureEvent(throwable.getMessage()));
                        });
    }
}
