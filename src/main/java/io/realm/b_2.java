/*
 * ManagedListOperator for byte[] elements. c, i and p cast the incoming value to byte[] before
 * handing it to b, and f casts what b.r returns back to byte[].
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

/**
 * Specific for {@code byte[]}.
 */
final class b_2 extends ManagedListOperator<byte[]>
{

    b_2(BaseRealm realm, OsList osList, Class<byte[]> tClass) {
        super(realm, osList, tClass);
    }

    @Override
    public void c(Object value) {
        b.a((byte[]) value);
    }

    @Override
    protected void e(Object value) {
        // Null passes validation; any other value that is not a byte[] throws, naming its class in
        // the message.
        if (value == null) {
            return;
        }
        if (!(value instanceof byte[])) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    "byte[]", value.getClass().getName()));
        }
    }

    @Override
    public void i(int index, Object element) {
        b.s(index, (byte[]) element);
    }

    @Override
    protected void p(int index, Object element) {
        b.J(index, (byte[]) element);
    }

    @Override
    public byte[] f(int index) {
        return (byte[]) b.r(index);
    }
}
