/*
 * FLOAT wrapper holding a Float, either read from a native value or given directly; in the second
 * case a() builds the native value from the stored Float.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class r_2 extends j0_2 {
    r_2(NativeRealmAny nativeRealmAny) {
        super(Float.valueOf(nativeRealmAny.asFloat()), o0_2.a_2.FLOAT, nativeRealmAny);
    }

    r_2(Float value) {
        super(value, o0_2.a_2.FLOAT);
    }

    @Override
    protected NativeRealmAny a() {
        return new NativeRealmAny(super.g(Float.class));
    }
}
