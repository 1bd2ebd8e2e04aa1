// Stand-in for Firebase Remote Config's task continuation (not served for this build): a stored value completes with no result.
package app.tasks;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

import app.configcache.ConfigSnapshot;

public final class Continuations {
    public static final SuccessContinuation<ConfigSnapshot, Void> SUCCESS_CONTINUATION = result -> Tasks.forResult(null);

    private Continuations() {
    }
}
