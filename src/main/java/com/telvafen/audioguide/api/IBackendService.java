package com.telvafen.audioguide.api;

import ae.d_2;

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

import xc.MultipartBody;

import zd.Body;
import zd.GET;
import zd.Headers;
import zd.Multipart;
import zd.POST;
import zd.Part;
import zd.Path;
import zd.Query;

public interface IBackendService {
    @Headers({"Content-Type: application/json"})
    @POST("user/favorite/{id}")
    d_2<NewServerResponse<BaseErrorResponse>> deleteFavourite(@Path("id") String tourId);

    @Headers({"Content-Type: application/json"})
    @POST("user/favorite/{id}")
    d_2<NewServerResponse<BaseErrorResponse>> addFavourite(@Path("id") String tourId);

    /**
     * Unlike the other calls, this one returns the ServerResponse envelope, so callers must unwrap
     * it differently from NewServerResponse.
     */
    @GET("user/getFeedbacks/{id}")
    d_2<ServerResponse<FeedbackListResponse>> getFeedbacks(@Path("id") String guideId);

    @GET("excursion/getFeedbacks/{id}")
    d_2<NewServerResponse<ReviewsResponse>> getTourReviews(@Path("id") String tourId);

    @GET("popularsearch")
    d_2<NewServerResponse<PopularSearchResponse>> getPopularSearch();

    /**
     * The timestamp goes in the query string as "old", and the request body stays empty.
     */
    @Headers({"Content-Type: application/json"})
    @POST("last_update")
    d_2<NewServerResponse<LastUpdateResponse>> lastUpdate(@Query("old") long currentTime);

    @Headers({"Content-Type: application/json"})
    @POST("excursion/setFeedback")
    d_2<NewServerResponse<BaseErrorResponse>> sendFeedback(@Body FeedbackRequest request);

    /**
     * The whole list is serialized as one JSON array body, so an empty list sends "[]".
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/log_array")
    d_2<NewServerResponse<LogResponse>> sendLogs(@Body List<LogDbItem> logs);

    @Headers({"Content-Type: application/json"})
    @POST("user/flist")
    d_2<NewServerResponse<MainScreenResponse>> getFavourites();

    @Headers({"Content-Type: application/json"})
    @POST("payment/recharge")
    d_2<NewServerResponse<BuyCoinsResult>> sendReceiptData(@Body ReceiptDataRequest data);

    /**
     * The device string is sent as a query parameter, not in the body.
     */
    @Headers({"Content-Type: application/json"})
    @POST("hello")
    d_2<NewServerResponse<LoginResponse>> getToken(@Query("device") String device);

    @Headers({"Content-Type: application/json"})
    @POST("textlabels")
    d_2<NewServerResponse<Map<String, String>>> getTextLabels();

    /**
     * The fixed "type=1" query is part of the path string and goes out with every call, next to
     * the two path values.
     */
    @Headers({"Content-Type: application/json"})
    @POST("excursion/promo/{id}/{code}?type=1")
    d_2<NewServerResponse<BuyTourItem>> buyTourByPromoCode(@Path("id") String tourId, @Path("code") String promoCode);

    @Headers({"Content-Type: application/json"})
    @POST("apply_promo/{tour_id}/{code}")
    d_2<NewServerResponse<TourModel>> applyPromo(@Path("tour_id") String id, @Path("code") String promoCode);

    @Headers({"Content-Type: application/json"})
    @POST("user/list")
    d_2<NewServerResponse<MainScreenResponse>> getPurchases();

    @Headers({"Content-Type: application/json"})
    @POST("list_new")
    d_2<NewServerResponse<MainScreenResponse>> getMainDataList();

    /**
     * The id is an int here and in buyTour and updateTourProgress, but a String in most other
     * calls. Either way it is written into the URL as text.
     */
    @Headers({"Content-Type: application/json"})
    @POST("excursion/full/{id}")
    d_2<NewServerResponse<TourModel>> getFullTour(@Path("id") int id);

    @Headers({"Content-Type: application/json"})
    @POST("excursion/buy/{id}?type=1")
    d_2<NewServerResponse<BuyTourItem>> buyTour(@Path("id") int id);

    @Headers({"Content-Type: application/json"})
    @POST("excursion/buy/{id}/{coupon}?type=1")
    d_2<NewServerResponse<BuyTourItem>> buyTourByCoupon(@Path("id") String tourId, @Path("coupon") String coupon);

    @Headers({"Content-Type: application/json"})
    @POST("excursion/result")
    d_2<NewServerResponse<ResultResponse>> sendQuestResult(@Body QuestResultRequest request);

    @Headers({"Content-Type: application/json"})
    @POST("user/log/test")
    d_2<NewServerResponse<LogResponse>> sendTestLogs(@Body LogDbItem item);

    @Headers({"Content-Type: application/json"})
    @POST("excursion/progress/{id}")
    d_2<NewServerResponse<ResultResponse>> updateTourProgress(@Path("id") int tourId, @Body UpdateTourProgressRequest request);

    @Headers({"Content-Type: application/json"})
    @POST("search")
    d_2<NewServerResponse<MainScreenResponse>> search(@Body SearchRequest request);

    /**
     * There is no JSON header here because a multipart request carries its own Content-Type with
     * the part boundary.
     */
    @Multipart
    @POST("user/avatar")
    d_2<NewServerResponse<UpdateImageResponse>> updatePhoto(@Part MultipartBody.Part file);

    @POST("excursion/delete/{id}")
    d_2<NewServerResponse<ResponseDeletePurchase>> deletePurchase(@Path("id") String id);

    @GET("excursion/listen/{id}")
    d_2<NewServerResponse<DecreaseListensResponse>> decreaseListening(@Path("id") String id);

    @GET("excursion/clear_progress/{id}")
    d_2<NewServerResponse<DecreaseListensResponse>> clearProgress(@Path("id") String id);

    @GET("promobanner")
    d_2<NewServerResponse<ResponseDataBanner>> getBannerWhatsNew();

    @Headers({"Content-Type: application/json"})
    @POST("user/profile")
    d_2<NewServerResponse<User>> updateProfile(@Body UpdateProfileRequest request);

    @Headers({"Content-Type: application/json"})
    @POST("user/password")
    d_2<NewServerResponse<BaseErrorResponse>> changePassword(@Body UpdatePasswordRequest request);

    /**
     * The map is serialized as a JSON object, so its keys are the field names the server receives.
     */
    @Headers({"Content-Type: application/json"})
    @POST("set_push_token")
    d_2<NewServerResponse<ResultResponse>> sendPushToken(@Body HashMap<String, String> token);

    @GET("set_location")
    d_2<NewServerResponse<ResultResponse>> sendLocation();
    /**
     * Map keys become JSON field names, so the key strings callers put in define the request. The
     * same holds for registerUser and loginBySocial.
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/login")
    d_2<NewServerResponse<LoginResponse>> loginByEmail(@Body HashMap<String, String> parameters);

    @Headers({"Content-Type: application/json"})
    @POST("user/registration")
    d_2<NewServerResponse<RegistrationResponse>> registerUser(@Body HashMap<String, String> parameters);


    @Headers({"Content-Type: application/json"})
    @POST("user/connect")
    d_2<NewServerResponse<LoginResponse>> loginBySocial(@Body HashMap<String, String> parameters);

    @GET("user/getmoney")
    d_2<NewServerResponse<GetMoneyResponse>> getMoney();

    @GET("guide/profile/{id}")
    @Headers({"Content-Type: application/json"})
    d_2<NewServerResponse<GuideProfileResponse>> getGuideInfo(@Path("id") String id);
}
