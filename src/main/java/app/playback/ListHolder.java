/*
 * Holds the item list that CallbackTask's query case reads.
 */
package app.playback;

import java.util.ArrayList;

import sqlite.ListHook;

public final class ListHolder implements ListHook {
    public ArrayList items;
}
