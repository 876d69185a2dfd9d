/*
 * Handles Double elements for y_2. e lets null and any Number through, and throws
 * IllegalArgumentException naming the actual class for anything else. c, i and p convert the value
 * with doubleValue() first, so an Integer 3 is stored as 3.0. c passes the result to b.e, while i
 * and p pass it to b.w or b.N at location. f casts the result of b.r back to Double.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

final class l_2 extends y_2<Double> {
    l_2(a_2 baseRealm, OsList osList, Class<Double> clazz) {
        super(baseRealm, osList, clazz);
    }

    @Override
    public void c(Object value) {
        this.b.e(((Number) value).doubleValue());
    }

    @Override
    protected void e(Object value) {
        if (value == null) {
            return;
        }
        if (!(value instanceof Number)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    "java.lang.Number",
                    value.getClass().getName()));
        }
    }

    @Override
    public void i(int location, Object value) {
        this.b.w(location, ((Number) value).doubleValue());
    }

    @Override
    protected void p(int location, Object value) {
        this.b.N(location, ((Number) value).doubleValue());
    }

    @Override
    public Double f(int location) {
        return (Double) this.b.r(location);
    }
}
