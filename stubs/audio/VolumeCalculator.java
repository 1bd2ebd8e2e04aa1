// Stand-in for the Open Measurement SDK's device volume calculator, as VolumeObserver names it.
package audio;

public class VolumeCalculator {
    /** The volume as a fraction of the maximum, 0 when the maximum is not positive. */
    public float calculate(int volume, int maxVolume) {
        return maxVolume <= 0 ? 0f : (float) volume / maxVolume;
    }
}
