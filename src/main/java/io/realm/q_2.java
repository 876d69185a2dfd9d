/*
 * Accessor for a list of Float values held in b. Every write narrows the given Number with
 * floatValue. e() lets null or any Number through and rejects any other type with
 * IllegalArgumentException naming the actual class.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

final class q_2 extends y_2<Float> {

    q_2(a_2 realm, OsList osList, Class<Float> aClass) {
        super(realm, osList, aClass);
    }

    @Override
    public void c(Object value) {
        // Example: Integer 3 is stored as 3.0f, and a Double beyond float range becomes infinity.
        b.f(((Number) value).floatValue());
    }

    @Override
    protected void e(Object value) {
        if (value == null) {
            return;
        }

        if (value instanceof Number) {
            return;
        }

        throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "java.lang.Number", value.getClass().getName()));
    }

    @Override
    public Float f(int index) {
        return (Float) b.r(index);
    }

    @Override
    public void i(int location, Object value) {
        b.x(location, ((Number) value).floatValue());
    }

    @Override
    protected void p(int location, Object value) {
        b.O(location, ((Number) value).floatValue());
    }
}
