// Stand-in for the Smaato SDK's MraidInteractor (SDK not served): keeps the MRAID state and events asked for, and hands each change to its Callback.
package com.smaato.sdk.richmedia.mraid.interactor;

import android.graphics.Rect;

import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAudioVolumeLevel;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidLocationProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType;

import java.util.LinkedHashSet;
import java.util.Set;

public final class MraidInteractor {
    public final Callback callback;
    public final Set<String> eventListeners = new LinkedHashSet<>();
    public MraidStateMachineFactory.State state = MraidStateMachineFactory.State.LOADING;

    public MraidInteractor(Callback callback) {
        this.callback = callback;
    }

    public void handleUrlOpen(String url) {
        notifyOpen(url, callback);
    }

    public void handleAddEventListener(String event) {
        eventListeners.add(event);
    }

    public void handlePlayVideo(String url) {
        callback.processPlayVideo(url);
    }

    public static void notifyOpen(String url, Callback callback) {
        callback.processOpen(url);
    }

    public static void notifyCurrentPositionChange(Rect rect, Callback callback) {
        callback.processCurrentPositionChange(rect);
    }

    public static void notifyDefaultPositionChange(Rect rect, Callback callback) {
        callback.processDefaultPositionChange(rect);
    }

    public static void notifyMaxSizeChange(Rect rect, Callback callback) {
        callback.processMaxSizeChange(rect);
    }

    public static void notifyExposureChange(MraidExposureProperties exposure, Callback callback) {
        callback.processExposureChange(exposure);
    }

    public static void notifyAudioVolumeChange(MraidAudioVolumeLevel volume, Callback callback) {
        callback.processAudioVolumeChange(volume);
    }

    public static void notifyAppOrientationChange(MraidAppOrientation orientation, Callback callback) {
        callback.processAppOrientationChange(orientation);
    }

    public static void notifyOrientationPropertiesChange(MraidOrientationProperties properties, Callback callback) {
        callback.processOrientationPropertiesChange(properties);
    }

    public static void notifyLocationPropertiesChange(MraidLocationProperties location, Callback callback) {
        callback.processLocationPropertiesChange(location);
    }

    public static void notifyStateChange(MraidStateMachineFactory.State state, Callback callback) {
        callback.processStateChange(state);
    }

    public static void notifyCurrentState(MraidInteractor interactor, Callback callback) {
        callback.processStateChange(interactor.state);
    }

    public static void notifyPlacementType(PlacementType placementType, Callback callback) {
        callback.processPlacementType(placementType);
    }

    public static void notifyLoadCompleted(Callback callback) {
        callback.processLoadCompleted();
    }

    public static void notifyResize(Callback callback) {
        callback.processResize();
    }

    public static void notifyClose(Callback callback) {
        callback.processClose();
    }

    public static void notifyUnload(Callback callback) {
        callback.processUnload();
    }

    /** What the interactor hands on; a presenter hears only what it overrides. */
    public interface Callback {
        default void processLoadCompleted() {
        }

        default void processVisibilityParamsCheck() {
        }

        default void processCollapse() {
        }

        default void processHide() {
        }

        default void processClose() {
        }

        default void processUnload() {
        }

        default void processResize() {
        }

        default void processRestoreOriginalOrientation() {
        }

        default void processOpen(String url) {
        }

        default void processPlayVideo(String url) {
        }

        default void processStateChange(MraidStateMachineFactory.State state) {
        }

        default void processPlacementType(PlacementType placementType) {
        }

        default void processCurrentPositionChange(Rect rect) {
        }

        default void processDefaultPositionChange(Rect rect) {
        }

        default void processMaxSizeChange(Rect rect) {
        }

        default void processExposureChange(MraidExposureProperties exposure) {
        }

        default void processAudioVolumeChange(MraidAudioVolumeLevel volume) {
        }

        default void processAppOrientationChange(MraidAppOrientation orientation) {
        }

        default void processOrientationPropertiesChange(MraidOrientationProperties properties) {
        }

        default void processLocationPropertiesChange(MraidLocationProperties location) {
        }
    }
}
