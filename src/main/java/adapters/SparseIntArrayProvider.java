/*
 * Zero-argument Kotlin function object that yields a new empty SparseIntArray on each invoke;
 * INSTANCE shares one function, not one array.
 */
package adapters;

import android.util.SparseIntArray;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SparseIntArrayProvider extends Lambda implements Function0 {
    public static final SparseIntArrayProvider INSTANCE = new SparseIntArrayProvider();

    public SparseIntArrayProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new SparseIntArray();
    }
}
