/*
 * Holds the query callback that the task classes' query cases invoke.
 */
package app.playback;

import sqlite.CursorHook;

public final class ConfigHolder implements CursorHook {
    public query.QueryDatabase.QueryCallback callback;
}
