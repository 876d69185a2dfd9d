/*
 * Declares the backend HTTP API as a Retrofit interface in which each method maps to one relative
 * endpoint. Calling a method returns an RxJava 1 Observable that runs the request when subscribed
 * and emits the parsed response. Nearly every method wraps its payload in NewServerResponse, and
 * getFeedbacks alone uses ServerResponse. Path placeholders are filled from @Path arguments and
 * @Query values are added to the URL. @Body objects, which are request classes, maps or lists, are
 * serialised by the converter the Retrofit instance was built with.
 */
package com.telvafen.audioguide.api;

import rx.Observable;

import com.telvafen.audioguide.api.request.FeedbackRequest;
import com.telvafen.audioguide.api.request.QuestResultRequest;
import com.telvafen.audioguide.api.request.ReceiptDataRequest;
import com.telvafen.audioguide.api.request.SearchRequest;
import com.telvafen.audioguide.api.request.UpdatePasswordRequest;
import com.telvafen.audioguide.api.request.UpdateProfileRequest;
import com.telvafen.audioguide.api.request.UpdateTourProgressRequest;
import com.telvafen.audioguide.api.response.DecreaseListensResponse;
import com.telvafen.audioguide.api.response.FeedbackListResponse;
import com.telvafen.audioguide.api.response.GetMoneyResponse;
import com.telvafen.audioguide.api.response.LogResponse;
import com.telvafen.audioguide.api.response.LoginResponse;
import com.telvafen.audioguide.api.response.PopularSearchResponse;
import com.telvafen.audioguide.api.response.RegistrationResponse;
import com.telvafen.audioguide.api.response.ResponseDataBanner;
import com.telvafen.audioguide.api.response.ResponseDeletePurchase;
import com.telvafen.audioguide.api.response.ResultResponse;
import com.telvafen.audioguide.api.response.ServerResponse;
import com.telvafen.audioguide.api.response.new_version_response.BaseErrorResponse;
import com.telvafen.audioguide.api.response.new_version_response.BuyCoinsResult;
import com.telvafen.audioguide.api.response.new_version_response.GuideProfileResponse;
import com.telvafen.audioguide.api.response.new_version_response.LastUpdateResponse;
import com.telvafen.audioguide.api.response.new_version_response.MainScreenResponse;
import com.telvafen.audioguide.api.response.new_version_response.NewServerResponse;
import com.telvafen.audioguide.api.response.new_version_response.ReviewsResponse;
import com.telvafen.audioguide.api.response.new_version_response.UpdateImageResponse;
import com.telvafen.audioguide.model.BuyTourItem;
import com.telvafen.audioguide.model.LogDbItem;
import com.telvafen.audioguide.model.User;
import com.telvafen.audioguide.model.new_version_model.TourModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IBackendService {
    @Headers({"Content-Type: application/json"})
    @POST("user/favorite/{id}")
    Observable<NewServerResponse<BaseErrorResponse>> deleteFavourite(@Path("id") String tourId);

    /**
     * The tour id travels only in the path, and the POST carries no body.
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/favorite/{id}")
    Observable<NewServerResponse<BaseErrorResponse>> addFavourite(@Path("id") String tourId);

    /**
     * Guide feedback comes back in the ServerResponse wrapper, not NewServerResponse, so its
     * result type differs from the tour reviews call below.
     */
    @GET("user/getFeedbacks/{id}")
    Observable<ServerResponse<FeedbackListResponse>> getFeedbacks(@Path("id") String guideId);

    @GET("excursion/getFeedbacks/{id}")
    Observable<NewServerResponse<ReviewsResponse>> getTourReviews(@Path("id") String tourId);

    @GET("popularsearch")
    Observable<NewServerResponse<PopularSearchResponse>> getPopularSearch();

    /**
     * The value goes in the query string as old, so lastUpdate(12345) posts to
     * last_update?old=12345. The unit is whatever the caller passes.
     */
    @Headers({"Content-Type: application/json"})
    @POST("last_update")
    Observable<NewServerResponse<LastUpdateResponse>> lastUpdate(@Query("old") long currentTime);

    @Headers({"Content-Type: application/json"})
    @POST("excursion/setFeedback")
    Observable<NewServerResponse<BaseErrorResponse>> sendFeedback(@Body FeedbackRequest request);

    /**
     * The whole list is sent as one JSON array body, while sendTestLogs below posts a single item
     * instead.
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/log_array")
    Observable<NewServerResponse<LogResponse>> sendLogs(@Body List<LogDbItem> logs);

    @Headers({"Content-Type: application/json"})
    @POST("user/flist")
    Observable<NewServerResponse<MainScreenResponse>> getFavourites();

    @Headers({"Content-Type: application/json"})
    @POST("payment/recharge")
    Observable<NewServerResponse<BuyCoinsResult>> sendReceiptData(@Body ReceiptDataRequest data);

    /**
     * The device string is sent as a query parameter, not in a body.
     */
    @Headers({"Content-Type: application/json"})
    @POST("hello")
    Observable<NewServerResponse<LoginResponse>> getToken(@Query("device") String device);

    /**
     * The payload is a plain string-to-string map of labels.
     */
    @Headers({"Content-Type: application/json"})
    @POST("textlabels")
    Observable<NewServerResponse<Map<String, String>>> getTextLabels();

    /**
     * The relative URL already carries a fixed type=1 query. Retrofit fills {id} and {code} with
     * path-encoded text, so a code such as A/B is sent as A%2FB instead of adding a path segment.
     */
    @Headers({"Content-Type: application/json"})
    @POST("excursion/promo/{id}/{code}?type=1")
    Observable<NewServerResponse<BuyTourItem>> buyTourByPromoCode(@Path("id") String tourId, @Path("code") String promoCode);

    /**
     * This returns the tour model, not a purchase item. The ids here are strings, unlike
     * getFullTour and buyTour, which take int.
     */
    @Headers({"Content-Type: application/json"})
    @POST("apply_promo/{tour_id}/{code}")
    Observable<NewServerResponse<TourModel>> applyPromo(@Path("tour_id") String id, @Path("code") String promoCode);

    @Headers({"Content-Type: application/json"})
    @POST("user/list")
    Observable<NewServerResponse<MainScreenResponse>> getPurchases();

    @Headers({"Content-Type: application/json"})
    @POST("list_new")
    Observable<NewServerResponse<MainScreenResponse>> getMainDataList();

    @Headers({"Content-Type: application/json"})
    @POST("excursion/full/{id}")
    Observable<NewServerResponse<TourModel>> getFullTour(@Path("id") int id);

    @Headers({"Content-Type: application/json"})
    @POST("excursion/buy/{id}?type=1")
    Observable<NewServerResponse<BuyTourItem>> buyTour(@Path("id") int id);

    /**
     * This uses the same fixed type=1 query as buyTour, with the coupon as a second path segment.
     */
    @Headers({"Content-Type: application/json"})
    @POST("excursion/buy/{id}/{coupon}?type=1")
    Observable<NewServerResponse<BuyTourItem>> buyTourByCoupon(@Path("id") String tourId, @Path("coupon") String coupon);

    @Headers({"Content-Type: application/json"})
    @POST("excursion/result")
    Observable<NewServerResponse<ResultResponse>> sendQuestResult(@Body QuestResultRequest request);

    @Headers({"Content-Type: application/json"})
    @POST("user/log/test")
    Observable<NewServerResponse<LogResponse>> sendTestLogs(@Body LogDbItem item);

    /**
     * The request combines a path id with a JSON body, so the caller must supply both the tour id
     * and the progress request.
     */
    @Headers({"Content-Type: application/json"})
    @POST("excursion/progress/{id}")
    Observable<NewServerResponse<ResultResponse>> updateTourProgress(@Path("id") int tourId, @Body UpdateTourProgressRequest request);

    @Headers({"Content-Type: application/json"})
    @POST("search")
    Observable<NewServerResponse<MainScreenResponse>> search(@Body SearchRequest request);

    /**
     * There is no JSON header here because Retrofit builds a multipart body with its own boundary
     * content type. The caller supplies the single Part, including its form name and file body.
     */
    @Multipart
    @POST("user/avatar")
    Observable<NewServerResponse<UpdateImageResponse>> updatePhoto(@Part MultipartBody.Part file);

    /**
     * The request is a POST with no body and no JSON header, and only the id in the path
     * identifies the purchase.
     */
    @POST("excursion/delete/{id}")
    Observable<NewServerResponse<ResponseDeletePurchase>> deletePurchase(@Path("id") String id);

    /**
     * This is a plain GET with the id in the path, and it shares DecreaseListensResponse with
     * clearProgress.
     */
    @GET("excursion/listen/{id}")
    Observable<NewServerResponse<DecreaseListensResponse>> decreaseListening(@Path("id") String id);

    @GET("excursion/clear_progress/{id}")
    Observable<NewServerResponse<DecreaseListensResponse>> clearProgress(@Path("id") String id);

    @GET("promobanner")
    Observable<NewServerResponse<ResponseDataBanner>> getBannerWhatsNew();

    @Headers({"Content-Type: application/json"})
    @POST("user/profile")
    Observable<NewServerResponse<User>> updateProfile(@Body UpdateProfileRequest request);

    @Headers({"Content-Type: application/json"})
    @POST("user/password")
    Observable<NewServerResponse<BaseErrorResponse>> changePassword(@Body UpdatePasswordRequest request);

    /**
     * The map is serialised as a JSON object, so a single entry k to v becomes {"k":"v"}.
     */
    @Headers({"Content-Type: application/json"})
    @POST("set_push_token")
    Observable<NewServerResponse<ResultResponse>> sendPushToken(@Body HashMap<String, String> token);

    /**
     * The request is a bare GET that sends no parameters.
     */
    @GET("set_location")
    Observable<NewServerResponse<ResultResponse>> sendLocation();
    /**
     * Credentials go as a string map in the JSON body, so the key names must match what the server
     * reads. registerUser and loginBySocial follow the same pattern.
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/login")
    Observable<NewServerResponse<LoginResponse>> loginByEmail(@Body HashMap<String, String> parameters);

    @Headers({"Content-Type: application/json"})
    @POST("user/registration")
    Observable<NewServerResponse<RegistrationResponse>> registerUser(@Body HashMap<String, String> parameters);


    @Headers({"Content-Type: application/json"})
    @POST("user/connect")
    Observable<NewServerResponse<LoginResponse>> loginBySocial(@Body HashMap<String, String> parameters);

    @GET("user/getmoney")
    Observable<NewServerResponse<GetMoneyResponse>> getMoney();

    /**
     * This is the only GET here that also sets the JSON Content-Type header, and the two
     * annotations may appear in either order.
     */
    @GET("guide/profile/{id}")
    @Headers({"Content-Type: application/json"})
    Observable<NewServerResponse<GuideProfileResponse>> getGuideInfo(@Path("id") String id);
}
