// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: AnalyticsListener with its callbacks renamed and argument-less.
package app.callbacks;

import analytics.PlaybackEventListener;

public interface AdEventListener extends PlaybackEventListener {
    void onIndexedAction();
    void onMenuSequenceStarted();
    void onMenuSequenceUpdated();
    void onEventSequenceEnded();
    void onFirstQuartilePlayed();
    void onSecondQuartilePlayed();
    void onThirdQuartilePlayed();
    void onPrepareAction();
    void onRegistrationStarted();
    void onRegistrationUpdated();
    void onRangedAction();
    void onRangedSeek();
    void onResumeAction();
    void onStarted();
    void onResumed();
    void onSwitchedEvent();
    void onFailed();
    void onCompleted();
    void onIndexedEvent();
    void onPauseStarted();
    void onPauseFinished();
    void onSessionStarted();
    void onSessionFinished();
    void onTimedAction();
    void onVolumeChanged();
}
