/*
 * Packs several single-argument callbacks into one Consumer class: the kind fixed at construction
 * picks which static helper or listener method receives the accepted value, and the value is cast
 * to the type that branch expects. The constants below hold one shared instance for each kind from
 * 0 to 9.
 */
package app.video;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.player.VastVideoPlayer;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.widget.VastVideoPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class VastActionConsumer implements Consumer
{
    /**
     * Selects the branch in accept; being final, it fixes each instance to a single action.
     */
    public final int kind;

    @Override
    public void accept( final Object value )
    {
        // A value whose type does not match the branch for this kind fails its cast with a
        // ClassCastException.
        switch( kind ){
            case 0:
            {
                VideoModuleInterface.B( (DiRegistry ) value );
                break;
            }
            case 1:
            {
                VideoModuleInterface.m( (DiRegistry ) value );
                break;
            }
            case 2:
            {
                MediaFileParser.b( (ParseError ) value );
                break;
            }
            case 3:
            {
                ( (VastVideoPlayer.EventListener ) value ).onVideoImpression();
                break;
            }
            case 4:
            {
                ( (VastVideoPlayer.EventListener ) value ).onComplete();
                break;
            }
            case 5:
            {
                ( (VastVideoPlayerView ) value ).showProgressIndicator( false );
                break;
            }
            case 6:
            {
                ( (com.smaato.sdk.video.vast.player.VideoPlayerPresenter.Listener ) value ).h();
                break;
            }
            case 7:
            {
                DiMacros.o( (DiRegistry ) value );
                break;
            }
            case 8:
            {
                DiMacros.c( (DiRegistry ) value );
                break;
            }
            // Catches kind 9 and any number outside 0 to 8, all of which treat the value as a
            // VastElementPresenter.
            default:
            {
                ( (VastElementPresenter ) value ).onConfigurationChanged();
                break;
            }
        }
    }


    /**
     * Kinds are not in constant order; for example PARSE_ERROR uses kind 2, and
     * CONFIGURATION_CHANGED uses 9, which reaches the default branch.
     */
    public static final VastActionConsumer REGISTER_VIDEO_MODULE = new VastActionConsumer( 0 );
    public static final VastActionConsumer REGISTER_MODULE_SERVICES = new VastActionConsumer( 1 );
    public static final VastActionConsumer REGISTER_MACROS = new VastActionConsumer( 7 );
    public static final VastActionConsumer VIDEO_IMPRESSION = new VastActionConsumer( 3 );
    public static final VastActionConsumer PARSE_ERROR = new VastActionConsumer( 2 );
    public static final VastActionConsumer VIDEO_COMPLETE = new VastActionConsumer( 4 );
    public static final VastActionConsumer HIDE_PROGRESS = new VastActionConsumer( 5 );
    public static final VastActionConsumer PLAYER_RESET = new VastActionConsumer( 6 );
    public static final VastActionConsumer CONFIGURATION_CHANGED = new VastActionConsumer( 9 );
    public static final VastActionConsumer REGISTER_MACRO_REPLACEMENTS = new VastActionConsumer( 8 );

    /**
     * Any int is accepted; values outside 0 to 8 behave like kind 9.
     */
    public VastActionConsumer( int type )
    {
        kind = type;
    }
}
