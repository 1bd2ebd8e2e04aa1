package app.value;

import com.smaato.sdk.core.util.notifier.ValueNotifier;

// Passes a new value on only when it differs from the current one.
public final class DistinctValueNotifier<T> extends ValueNotifier<T>{
    /**
     * Passes the starting value to the ValueNotifier superclass without checking it.
     */
    public DistinctValueNotifier( T initialVal ) {
        super( initialVal);
    }

    @Override
    public void newValue( T newVal) {
        // newVal must not be null, since equals is called on it. Values are compared with equals,
        // not by identity.
        if (!newVal.equals( getValue() ) ) {
            super.newValue( newVal);
        }
    }
}
