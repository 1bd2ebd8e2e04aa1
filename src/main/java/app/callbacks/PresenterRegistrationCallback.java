/*
 * Acts as a registry event that fires the registration listener calls, and also as a supplier that
 * stores an interstitial presenter in a presenter registry under a UUID key. Both roles read the
 * same three fields: get casts them to the registry, the key and the presenter, and invoke ignores
 * them.
 */
package app.callbacks;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.util.fi.NullableSupplier;
import events.ListenerRegistry;
import presenters.PresenterRegistry;

import java.util.UUID;

public final class PresenterRegistrationCallback implements ListenerRegistry.Event, NullableSupplier {


    public final Object registry;
    public final Object key;
    public final Object presenter;

    public PresenterRegistrationCallback(Object registry, Object key, Object presenter) {
        this.registry = registry;
        this.key = key;
        this.presenter = presenter;
    }


    @Override
    public final void invoke(Object obj) {
        AdEventListener listener = (AdEventListener) obj;
        // Started, updated and ended are called in this order on the same listener.
        listener.onRegistrationStarted();
        listener.onRegistrationUpdated();
        listener.onEventSequenceEnded();
    }

    @Override
    public final Object get() {
        PresenterRegistry registry = (PresenterRegistry) this.registry;
        UUID adId = (UUID) key;
        InterstitialAdPresenter presenter = (InterstitialAdPresenter) this.presenter;
        // Stores the presenter under the key and returns whatever put returns, replacing any
        // presenter already held for that UUID.
        return registry.presenters.put(adId, presenter);
    }

}
