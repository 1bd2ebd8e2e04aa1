/*
 * Sets the owning controller's ready flag to true when run. It never clears the flag.
 */
package ad.vast.player;

public final class EnableFlagTask implements Runnable {

    public final VastAdController owner;

    public EnableFlagTask(VastAdController vastAdController) {
        this.owner = vastAdController;
    }

    @Override
    public final void run() {
        this.owner.ready = true;
    }
}
