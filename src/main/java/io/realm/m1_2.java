/*
 * Handles UUID elements for y_2. e lets null and any UUID through, and throws
 * IllegalArgumentException naming the actual class for anything else. c, i and p cast the value to
 * UUID with no conversion. c passes it to b.m, while i and p pass it to b.E or b.V at location. f
 * casts the result of b.r back to UUID.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;
import java.util.UUID;

final class m1_2 extends y_2<UUID> {
    m1_2(a_2 baseRealm, OsList osList, Class<UUID> clazz) {
        super(baseRealm, osList, clazz);
    }

    @Override
    public void c(Object value) {
        this.b.m((UUID) value);
    }

    @Override
    protected void e(Object value) {
        if (value == null) {
            return;
        }
        if (!(value instanceof UUID)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    "java.util.UUID",
                    value.getClass().getName()));
        }
    }

    @Override
    public void i(int location, Object value) {
        this.b.E(location, (UUID) value);
    }

    @Override
    protected void p(int location, Object value) {
        this.b.V(location, (UUID) value);
    }

    @Override
    public UUID f(int location) {
        return (UUID) this.b.r(location);
    }
}
