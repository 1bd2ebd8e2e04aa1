// Stand-in for the Smaato SDK's value notifier (SDK not served): holds a value and tells its listeners of each new one.
package com.smaato.sdk.core.util.notifier;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ValueNotifier<T> {
    public final List<Consumer<T>> listeners = new ArrayList<>();
    private T value;

    public ValueNotifier(T initialValue) {
        this.value = initialValue;
    }

    public T getValue() {
        return value;
    }

    public void newValue(T newValue) {
        value = newValue;
        for (Consumer<T> listener : listeners) {
            listener.accept(newValue);
        }
    }
}
