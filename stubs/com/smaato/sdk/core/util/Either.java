// Stand-in for the Smaato SDK (SDK not served): Either.
package com.smaato.sdk.core.util;

public final class Either<L, R> {
    public final L left;
    public final R right;

    public Either(L left, R right) {
        this.left = left;
        this.right = right;
    }
}
