// Stand-in for the Open Measurement SDK's receiver of device volume changes, as VolumeObserver names it.
package volume.observer;

public interface VolumeTarget {
}
