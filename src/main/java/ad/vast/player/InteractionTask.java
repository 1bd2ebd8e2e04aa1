/*
 * Background task that calls onInteraction on an interaction view's listener. AdIconView starts it
 * only when the click-through URL is non-empty.
 */
package ad.vast.player;

public final class InteractionTask implements Runnable {

    public final AdInteractionView owner;

    public InteractionTask(AdInteractionView adInteractionView) {
        this.owner = adInteractionView;
    }

    @Override
    public final void run() {
        if (owner.listener != null) {
            ((VastAdController.Interaction) owner.listener).onInteraction();
        }
    }
}
