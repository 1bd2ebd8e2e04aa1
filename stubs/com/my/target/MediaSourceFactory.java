// Stand-in for the myTarget SDK (not served): a media source for a Uri.
package com.my.target;

import android.content.Context;
import android.net.Uri;
import q7.MediaSource;

public final class MediaSourceFactory {
    public static MediaSource create(Uri uri, Context context) {
        return new MediaSource() {
            @Override
            public Uri getUri() {
                return uri;
            }

            @Override
            public Context getContext() {
                return context;
            }
        };
    }
}
