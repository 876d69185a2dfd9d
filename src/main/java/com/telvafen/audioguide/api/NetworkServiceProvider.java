/*
 * Builds the Retrofit client for the backend API and keeps it in the public service field, created
 * once in the constructor. Each request first passes through RequestInterceptor, which sets
 * location, device, language and, for a signed-in user, token headers. It then passes through
 * QuotInterceptor, which rewrites HTML entities in the response body, and then through an HTTP
 * logger at BASIC level. Responses are parsed by the Gson from getGson, which skips @Exclude
 * fields and uses custom adapters for PathParse, string lists and QuizItem. The base URL comes
 * from the system property audioguide.backend.url when it is set.
 */
package com.telvafen.audioguide.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.support.DeviceInfo;
import app.support.TourHelper;
import app.support.TourPreferences;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.telvafen.audioguide.model.QuizItem;
import com.telvafen.audioguide.model.RealmStringWrapper;
import com.telvafen.audioguide.model.User;
import com.telvafen.audioguide.model.new_version_model.PathParse;

import io.realm.RealmList;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkServiceProvider {
    public static final String TAG = NetworkServiceProvider.class.getSimpleName();
    /**
     * Set once by the constructor; callers reach the endpoints declared by IBackendService through
     * it.
     */
    public IBackendService service;

    public NetworkServiceProvider() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs only the request and response lines with status and size, so headers such as
        // token, and bodies, stay out of this log.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Interceptors run in the order added: RequestInterceptor rebuilds the outgoing request
        // first, and QuotInterceptor rewrites the body after the inner logging interceptor has
        // handed the response back. Read and connect timeouts are 30 seconds each.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(new QuotInterceptor())
                .addInterceptor(loggingInterceptor)
                .build();
        // Retrofit rejects a base URL whose path does not end in a slash, so a value given through
        // the property must keep the trailing slash.
        service = new Retrofit.Builder()
                .baseUrl(System.getProperty("audioguide.backend.url", "https://backend.example/api2/"))
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .callbackExecutor(new Executor() {
                    // Created once with the executor; posting to it moves Retrofit callback
                    // delivery onto the main thread's message queue.
                    final Handler handler = new Handler(Looper.getMainLooper());

                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .client(okHttpClient)
                .build()
                .create(IBackendService.class);
    }

    /**
     * Lenient parsing accepts slightly malformed JSON. The QuizItem adapter turns any non-object
     * value into null instead of failing the whole response.
     */
    private Gson getGson() {
        return new GsonBuilder()
                .setLenient()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }

                    @Override
                    public boolean shouldSkipField(FieldAttributes field) {
                        return field.getAnnotation(Exclude.class) != null;
                    }
                })
                .registerTypeAdapter(new TypeToken<PathParse>() {
                }.getType(), ListInListTypeAdapter.INSTANCE)
                .registerTypeAdapter(new TypeToken<RealmList<RealmStringWrapper>>() {
                }.getType(), RealmStringListTypeAdapter.INSTANCE)
                .registerTypeAdapter(QuizItem.class, new TypeAdapter<QuizItem>() {
                    // A separate Gson does the actual object mapping so that reading a QuizItem
                    // does not re-enter this adapter; it registers only the string-list adapter.
                    private final Gson gson = new GsonBuilder()
                            .registerTypeAdapter(new TypeToken<RealmList<RealmStringWrapper>>() {
                            }.getType(), RealmStringListTypeAdapter.INSTANCE)
                            .create();

                    @Override
                    public QuizItem read(JsonReader in) throws IOException {
                        // A value such as {...} is parsed normally, while [] or false is skipped
                        // and read as null.
                        if (in.peek() == JsonToken.BEGIN_OBJECT) {
                            return (QuizItem) gson.fromJson(in, QuizItem.class);
                        } else {
                            in.skipValue();
                            return null;
                        }
                    }

                    @Override
                    public void write(JsonWriter out, QuizItem value) throws IOException {
                        gson.toJson(value, QuizItem.class, out);
                    }
                })
                .create();
    }

    /**
     * Runs first in the chain. preferences is fetched when the interceptor is built, and location,
     * user and language are read from it on every request.
     */
    private class RequestInterceptor implements Interceptor {

        TourPreferences preferences = TourPreferences.getInstance();

        public RequestInterceptor() {
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            List<String> userLocation = preferences.getUserLocation();
            Request.Builder requestBuilder;
            // Copy of the incoming request that keeps its URL, method and body; only its headers
            // are changed below.
            requestBuilder = request.newBuilder()
                    .method(request.method(), request.body());

            Map<String, String> headers = new HashMap<>();
            // A non-empty location list needs at least two entries: the first becomes lat and the
            // second becomes lng.
            if (userLocation != null && userLocation.size() != 0) {
                headers.put("lat", userLocation.get(0));
                headers.put("lng", userLocation.get(1));
            }
            headers.put("device", DeviceInfo.describeDevice());
            headers.put("type", "Android");
            User user = preferences.getUser();
            // token and uid are sent only when a user is stored and has a non-empty token;
            // otherwise the request goes out without them.
            if (user != null && !TextUtils.isEmpty(user.getToken())) {
                headers.put("token", user.getToken());
                headers.put("uid", String.valueOf(user.getId()));
            }
            headers.put("lang", TourHelper.getPreferredLanguage(preferences));

            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // the auth token is not written to the log
                String value = "token".equals(entry.getKey()) ? "***" : entry.getValue();
                Log.i(TAG, "intercept: header: " + entry.getKey() + " = " + value);
            }
            // This replaces the whole header set of the request, so any header it carried before
            // is dropped and only the map entries are sent.
            requestBuilder.headers(Headers.of(headers));

            return chain.proceed(requestBuilder.build());
        }
    }

    /**
     * Rewrites every response body. Both entities become two single quotes: "Say &quot;hi&quot;"
     * becomes "Say ''hi''", and "A &amp; B" becomes "A '' B".
     */
    public class QuotInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            // The body is read fully into memory as a string. string() also closes the original
            // body, so a new body must be built for the returned response.
            Response originalResponse = chain.proceed(chain.request());

            ResponseBody responseBody = originalResponse.body();

            String strResponseBody = responseBody.string();
            strResponseBody = strResponseBody.replaceAll("&quot;", "''");
            strResponseBody = strResponseBody.replaceAll("&amp;", "''");

            // Keeping the original content type lets converters decode the rewritten string with
            // the same charset.
            ResponseBody body = ResponseBody.create(responseBody.contentType(), strResponseBody);

            return originalResponse.newBuilder().body(body).build();
        }
    }

    public class AnnotationExclusionStrategy implements ExclusionStrategy {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getAnnotation(Exclude.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }

    /**
     * Marks fields that are skipped during (de)serialization.
     */
    @Target(ElementType.FIELD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Exclude {
    }

}
