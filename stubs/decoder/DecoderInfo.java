// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: DecoderReuseEvaluation.
package decoder;

public class DecoderInfo {
}
