/*
 * A function from Language to LiveData. It builds the config URL, returns an empty LiveData at
 * once and fills it from a new thread with a SuccessResult holding the body text or an
 * ErrorResult. Each call makes its own OkHttpClient and thread, and only the package name of
 * application enters the URL.
 */
package app.playback;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.IOException;

import app.billing2.Language;
import app.result.ErrorResult;
import app.result.ServiceResult;
import app.result.SuccessResult;
import kotlin.jvm.functions.Function1;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the media service for the app's config in a language, off the main thread: the reply body
 * as it came, or the error.
 */
public final class ResultMapper implements Function1<Language, LiveData<ServiceResult<String>>> {
    /** The media service for every request of the app; a test may point it at a local server. */
    public static String BASE_URL = "https://v2.api.media-service.example";

    /** The address in use: the system property media.service.url when set, else BASE_URL. */
    public static String baseUrl() {
        return System.getProperty("media.service.url", BASE_URL);
    }

    public final Application application;
    public final int kind;

    public ResultMapper(Application application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public LiveData<ServiceResult<String>> invoke(Language language) {
        MutableLiveData<ServiceResult<String>> result = new MutableLiveData<>();
        // Example: value en with region US gives en_US, en with an empty region gives en, and a
        // null language or an empty value gives auto.
        String tag = language == null || language.getValue().isEmpty() ? "auto" : language.getValue() + (language.getRegion().isEmpty() ? "" : "_" + language.getRegion());
        Request request = new Request.Builder()
                .url(baseUrl() + "/v1.0/config/" + application.getPackageName() + "?language=" + tag).build();
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                // postValue is used because this runs off the main thread; a non-2xx reply becomes
                // an ErrorResult such as HTTP 404 without the body being read.
                result.postValue(response.isSuccessful() ? new SuccessResult<>(response.body().string()) : new ErrorResult("HTTP " + response.code()));
            } catch (IOException e) {
                // A network failure becomes an ErrorResult whose message may be null, since an
                // IOException may carry no message.
                result.postValue(new ErrorResult(e.getMessage()));
            }
        }, "config").start();
        return result;
    }
}
