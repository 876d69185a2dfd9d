// Stand-in for the Realm Java SDK (native core can't load on a JVM): the stored rows a query finds, run again after each commit.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Supplier<List<E>> query;
    private List<E> rows;
    private int version;

    RealmResults(Realm realm, Class<E> clazz, Supplier<List<E>> query) {
        this.realm = realm;
        this.clazz = clazz;
        this.query = query;
    }

    // Live like Realm's results: a commit since the last look runs the query again.
    private List<E> rows() {
        if (rows == null || version != realm.version()) {
            version = realm.version();
            rows = query.get();
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Field field = Realm.field(clazz, fieldName);
        int sign = sortOrder == Sort.DESCENDING ? -1 : 1;
        return new RealmResults<>(realm, clazz, () -> {
            List<E> sorted = new ArrayList<>(query.get());
            sorted.sort((a, b) -> sign * Realm.compare(Realm.read(field, a), Realm.read(field, b)));
            return sorted;
        });
    }

    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        List<E> found = new ArrayList<>(rows());
        for (E row : found) {
            realm.remove(row);
        }
        return !found.isEmpty();
    }
}
