// Stand-in for the Yahoo Ads SDK's HTTP helper (SDK not served): a POST, and an image GET, over HttpURLConnection.
package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import ads.component.YASLogger;
import yi.StreamUtils;

public final class ImageLoader {
    private static final YASLogger LOGGER = new YASLogger(ImageLoader.class.getSimpleName());

    public static final class Response {
        public int statusCode;
        public String body;
    }

    public static final class ImageResult {
        public int statusCode;
        public Bitmap bitmap;
    }

    /** Returns the status and the decoded image, or null when no answer came. */
    public static ImageResult load(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            ImageResult result = new ImageResult();
            result.statusCode = connection.getResponseCode();
            if (result.statusCode == 200) {
                try (InputStream in = connection.getInputStream()) {
                    result.bitmap = BitmapFactory.decodeStream(in);
                }
            }
            return result;
        } catch (IOException e) {
            LOGGER.error("GET of " + url + " failed", e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Returns the status and body, or null when no answer came. */
    public static Response post(String url, String data, String contentType, Map<String, String> headers, int timeout) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(data.getBytes(StandardCharsets.UTF_8));
            }
            Response response = new Response();
            response.statusCode = connection.getResponseCode();
            InputStream in = response.statusCode < 400 ? connection.getInputStream() : connection.getErrorStream();
            response.body = in == null ? null : StreamUtils.readString(in, null);
            StreamUtils.closeQuietly(in);
            return response;
        } catch (IOException e) {
            LOGGER.error("POST to " + url + " failed", e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
