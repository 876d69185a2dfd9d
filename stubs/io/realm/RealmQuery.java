// Stand-in for the Realm Java SDK (native core can't load on a JVM): a query over the stored rows of one model class.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, stored -> same(stored, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, stored -> same(stored, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, stored -> same(stored, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return where(fieldName, stored -> !same(stored, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return where(fieldName, stored -> !same(stored, value));
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return where(fieldName, stored -> stored != null && Realm.compare(stored, value) < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, float value) {
        return where(fieldName, stored -> stored != null && Realm.compare(stored, value) < 0);
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, () -> {
            List<E> matches = new ArrayList<>();
            for (Object row : realm.rows(clazz)) {
                if (matches(row)) {
                    matches.add((E) row);
                }
            }
            return matches;
        });
    }

    @SuppressWarnings("unchecked")
    public E findFirst() {
        for (Object row : realm.rows(clazz)) {
            if (matches(row)) {
                // Gives back the stored object itself, not a managed proxy as Realm does.
                return (E) row;
            }
        }
        return null;
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        Field field = Realm.field(clazz, fieldName);
        conditions.add(row -> test.test(Realm.read(field, row)));
        return this;
    }

    private boolean matches(Object row) {
        for (Predicate<Object> condition : conditions) {
            if (!condition.test(row)) {
                return false;
            }
        }
        return true;
    }

    // A value of another type than the field (such as "true" for a boolean) is compared as text.
    private static boolean same(Object stored, Object value) {
        if (stored == null || value == null) {
            return stored == value;
        }
        if (stored instanceof Number && value instanceof Number) {
            return Realm.compare(stored, value) == 0;
        }
        return String.valueOf(stored).equals(String.valueOf(value));
    }
}
