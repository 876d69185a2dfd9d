/*
 * Holds an integer value tagged INTEGER, built from an Integer, a Long or a NativeRealmAny read
 * through asLong(); equals accepts only w_2 and compares longValue(), so Integer 5 equals Long 5.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class w_2 extends j0_2 {
    w_2(NativeRealmAny nativeRealmAny) {
        super(Long.valueOf(nativeRealmAny.asLong()), o0_2.a_2.INTEGER, nativeRealmAny);
    }

    w_2(Integer value) {
        super(value, o0_2.a_2.INTEGER);
    }

    w_2(Long value) {
        super(value, o0_2.a_2.INTEGER);
    }

    @Override
    protected NativeRealmAny a() {
        return new NativeRealmAny(g(Number.class));
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;

        if (obj != null && w_2.class.equals(obj.getClass())) {
            r0_2 other = (r0_2) obj;
            isEqual = g(Number.class).longValue() == other.g(Number.class).longValue();
        }

        return isEqual;
    }
}
