package app.mediation;

/**
 * MediationAdapter calls these through its MediaSession only when the session's listener is
 * non-null. onRewarded receives no reward name or amount.
 */
public interface AdEventListener {

    /**
     * 曝光成功
     */
    void onShowSuccess();

    /**
     * 曝光失败
     */
    void onShowFailure(String message);

    /**
     * 广告被关闭
     * @param isUserClicked 用户是否已经点击广告
     */
    void onClosed(boolean isUserClicked);

    /**
     * 广告没有被展示过
     */
    void onSkip();

    /**
     * 广告被点击
     */
    void onClicked();

    /**
     * 广告加载成功
     */
    void onAdReady();

    /**
     * 广告进度
     */
    void onTick();

    /**
     * 视频广告播放完成可以奖励
     */
    void onRewarded();

    /**
     * 视频／插屏广告关闭回调
     */
    void onAdDismissed();

    /**
     * 用户不喜欢此广告
     */
    void onDislike();

    /**
     * No adapter of the session loaded.
     */
    void onLoadFailure(String message);

    /**
     * The session's load time ran out before any adapter loaded.
     */
    void onTimeout();
}
