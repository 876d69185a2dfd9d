/*
 * Passes a String, with o0_2.a_2.STRING, to j0_2; a() builds a new NativeRealmAny from
 * super.g(String.class) on every call.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class l1_2 extends j0_2 {
    l1_2(String value) {
        super(value, o0_2.a_2.STRING);
    }

    l1_2(NativeRealmAny nativeRealmAny) {
        super(nativeRealmAny.asString(), o0_2.a_2.STRING, nativeRealmAny);
    }

    @Override
    protected NativeRealmAny a() {
        return new NativeRealmAny(super.g(String.class));
    }
}
