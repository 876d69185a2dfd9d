/*
 * Wraps a Realm binary value as a RealmAny of type BINARY, reading it out as a byte array and
 * rebuilding the native value from that array.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

import java.util.Arrays;

// Holds a binary (byte[]) value.
final class c_2 extends PrimitiveRealmAnyOperator {

    c_2(NativeRealmAny value) {
        super(value.asBinary(), RealmAny.Type.BINARY, value);
    }

    @Override
    protected NativeRealmAny createNativeRealmAny() {
        return new NativeRealmAny(super.getValue(byte[].class));
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj != null && c_2.class.equals(obj.getClass()))) return false;
        final RealmAnyOperator that = (RealmAnyOperator) obj;
        // Compares array contents, so two distinct arrays holding the same bytes count as equal.
        return Arrays.equals((byte[]) this.getValue(byte[].class), (byte[]) that.getValue(byte[].class));
    }
}
