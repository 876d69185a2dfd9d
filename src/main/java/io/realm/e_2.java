/*
 * Passes a Boolean to j0_2 with o0_2.a_2.BOOLEAN, taken from a NativeRealmAny holder or given
 * directly; a() rebuilds a NativeRealmAny from g(Boolean.class).
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class e_2 extends j0_2 {

    e_2(NativeRealmAny nativeRealmAnyHolder) {
        super(nativeRealmAnyHolder.asBoolean(), o0_2.a_2.BOOLEAN, nativeRealmAnyHolder);
    }

    e_2(Boolean value) {
        super(value, o0_2.a_2.BOOLEAN);
    }

    @Override
    protected NativeRealmAny a() {
        return new NativeRealmAny(super.g(Boolean.class));
    }
}
