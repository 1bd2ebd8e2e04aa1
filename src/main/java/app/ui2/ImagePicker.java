/*
 * Lets an Activity pick an image and copies it, on the shared background handler thread, into
 * pictures/<millis>.jpg under the AnalyticsHelper base directory. It then reports the absolute
 * path to an ImageSavedListener on the main thread. Control passes from pickImage to the host's
 * onActivityResult, then to onResult with code 1 on the worker thread, and onResult with code 2 on
 * the main thread. Each step registers this object in a MessageDispatcher callback Vector before
 * sending its message, because the handlers pair messages with callbacks only by order.
 */
package app.ui2;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;

import app.analytics.AnalyticsHelper;
import text.StringUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Vector;

public final class ImagePicker implements MessageDispatcher.ResultCallback {
    /**
     * The what codes both handlers pass back into onResult: 1 is handled on the background thread
     * and 2 on the main thread.
     */
    private static final int MSG_THREAD_PROCESS_IMAGE = 1;
    private static final int MSG_UI_IMAGE_PROCESSED = 2;

    public Activity activity;
    /**
     * When null, the saved path is dropped.
     */
    public ImageSavedListener listener;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public void pickImage() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Request code 2 must match the check in onActivityResult.
        activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled results and other request codes are ignored, so the host can forward all its
        // results here.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            if (intent != null) {
                Uri uri = intent.getData();
                if (uri == null) {
                    return;
                }
                if (MessageDispatcher.threadCallbacks == null) {
                    MessageDispatcher.threadCallbacks = new Vector<>();
                }
                // Registering before sending ensures the background handler finds this callback
                // first in the queue when the message arrives.
                MessageDispatcher.threadCallbacks.add(this);
                Message.obtain(MessageDispatcher.getThreadHandler(), MSG_THREAD_PROCESS_IMAGE, uri).sendToTarget();
            }
        }
    }

    @Override
    public void onResult(int what, int arg1, Object result) {
        switch (what) {
            case MSG_UI_IMAGE_PROCESSED:
                if (listener != null) {
                    listener.onImageSaved((String) result);
                }
                break;
            case MSG_THREAD_PROCESS_IMAGE:
                // The file name comes from the current millisecond time, for example
                // pictures/<millis>.jpg.
                File file = new File(AnalyticsHelper.getInstance().getBaseDir(),
                        StringUtils.newBuilder("pictures/").append(System.currentTimeMillis()).append(".jpg").toString());
                File parent = file.getParentFile();
                if (parent == null) {
                    return;
                } else if (!parent.exists()) {
                    // Creation is retried once; if both attempts fail, nothing is saved and the
                    // listener is never called.
                    if (!parent.mkdirs()) {
                        if (parent.mkdirs())
                            ;
                        else
                            return;
                    }
                }

                Uri uri = (Uri) result;
                ContentResolver resolver = activity.getContentResolver();
                try (InputStream is = resolver.openInputStream(uri)) {
                    // A null stream means nothing is copied and no result is posted.
                    if (is != null) {
                        try (FileOutputStream fos = new FileOutputStream(file);
                             BufferedOutputStream bos = new BufferedOutputStream(fos)) {
                            // The image is copied in 512 KiB chunks until read returns -1 at end
                            // of stream.
                            byte[] buffer = new byte[524288];
                            int byteCount = 0;
                            while ((byteCount = is.read(buffer)) != -1)
                                bos.write(buffer, 0, byteCount);
                            bos.flush();
                        }
                        String path = file.getAbsolutePath();

                        if (MessageDispatcher.mainCallbacks == null) {
                            MessageDispatcher.mainCallbacks = new Vector<>();
                        }
                        // This repeats MessageDispatcher.postToMain, except arg1 arrives as 0 and
                        // the path travels as msg.obj.
                        MessageDispatcher.mainCallbacks.add(this);
                        if (MessageDispatcher.mainHandler == null) {
                            MessageDispatcher.mainHandler = new MainThreadHandler(Looper.getMainLooper());
                        }
                        Message m = MessageDispatcher.mainHandler.obtainMessage(MSG_UI_IMAGE_PROCESSED, path);
                        m.sendToTarget();
                    }
                } catch (Exception e) {
                    // On any I/O failure the error is printed and the listener isn't called.
                    e.printStackTrace();
                }
                break;
        }
    }

    public interface ImageSavedListener {
        void onImageSaved(String path);
    }

}
