/*
 * Holds the query callback that DispatchTask's type 1 case invokes.
 */
package app.playback;

import sqlite.CallHook;

public final class ResultHolder implements CallHook {
    public query.QueryDatabase.QueryCallback callback;
}
