// Stand-in for the Realm Java SDK (native core can't load on a JVM): in-memory object store.
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    /**
     * Data lives only in this map for the life of the process, one store per configuration path;
     * unlike Realm, nothing is written to a file.
     */
    private static final Map<String, Store> STORES = new HashMap<>();

    // Rows per model class, keyed by primary key (or by a fresh key for classes without one), and
    // the key of every stored row. One write transaction at a time, held by its thread.
    private static final class Store {
        final Map<Class<?>, Map<Object, Object>> tables = new HashMap<>();
        final Map<Object, Object> keys = new IdentityHashMap<>();
        final ReentrantLock writeLock = new ReentrantLock();
        volatile int version;
    }

    private final Store store;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        // Only a default configuration set through setDefaultConfiguration counts here; in Realm,
        // init alone already sets one, so this call would succeed after init.
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(STORES.computeIfAbsent(defaultConfiguration.getPath(), path -> new Store()));
    }

    @Override
    public void close() {
        // Closing only marks this instance; unlike Realm, there is no reference count per thread,
        // and no instance is tied to the thread that opened it.
        closed = true;
    }

    public void beginTransaction() {
        checkOpen();
        if (store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction. Nested transactions are not allowed.");
        }
        store.writeLock.lock();
    }

    public void commitTransaction() {
        checkInTransaction();
        store.version++;
        store.writeLock.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            // On an exception the lock is released too; changes already made are not rolled back.
            store.version++;
            store.writeLock.unlock();
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copyToRealmOrUpdate(Collections.singletonList(object)).get(0);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        // The returned objects are the stored rows themselves, so setting their fields changes
        // stored data with no transaction check, where a managed Realm object throws when written
        // outside a transaction.
        checkInTransaction();
        List<E> managed = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        synchronized (store) {
            for (E object : objects) {
                checkHasPrimaryKey(object.getClass());
                managed.add((E) copy(object, done, true));
            }
        }
        return managed;
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return copyFromRealm(Collections.singletonList(realmObject)).get(0);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        // Any object is copied here, managed or not; Realm rejects objects that aren't valid
        // managed ones.
        List<E> copies = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        synchronized (store) {
            for (E object : realmObjects) {
                copies.add((E) copy(object, done, false));
            }
        }
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        synchronized (store) {
            Map<Object, Object> table = store.tables.remove(clazz);
            if (table != null) {
                for (Object row : table.values()) {
                    store.keys.remove(row);
                }
            }
        }
    }

    public void deleteAll() {
        checkInTransaction();
        synchronized (store) {
            store.tables.clear();
            store.keys.clear();
        }
    }

    int version() {
        return store.version;
    }

    List<Object> rows(Class<?> clazz) {
        synchronized (store) {
            Map<Object, Object> table = store.tables.get(clazz);
            return table == null ? new ArrayList<>() : new ArrayList<>(table.values());
        }
    }

    void remove(Object row) {
        synchronized (store) {
            if (store.keys.containsKey(row)) {
                store.tables.get(row.getClass()).remove(store.keys.remove(row));
            }
        }
    }

    void checkInTransaction() {
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private static void checkHasPrimaryKey(Class<?> clazz) {
        if (primaryKey(clazz) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
    }

    // Copies the kept fields of source, and of the models and lists it links, into a new object,
    // or, when manage is set, into the stored row with the same primary key (a new row if none).
    private Object copy(Object source, Map<Object, Object> done, boolean manage) {
        Object target = done.get(source);
        if (target != null) {
            return target;
        }
        Class<?> clazz = source.getClass();
        if (manage) {
            Map<Object, Object> table = store.tables.computeIfAbsent(clazz, c -> new LinkedHashMap<>());
            Field key = primaryKey(clazz);
            Object id = key != null ? read(key, source) : store.keys.get(source);
            target = key != null ? table.get(id) : id != null ? source : null;
            if (target == null) {
                target = newInstance(clazz);
                if (key == null) {
                    id = new Object();
                }
                table.put(id, target);
                store.keys.put(target, id);
            }
        } else {
            target = newInstance(clazz);
        }
        done.put(source, target);
        for (Field field : fields(clazz)) {
            Object value = read(field, source);
            if (value instanceof RealmModel) {
                value = copy(value, done, manage);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (RealmList<?>) value) {
                    list.add(item instanceof RealmModel ? copy(item, done, manage) : item);
                }
                value = list;
            }
            write(field, target, value);
        }
        return target;
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    // The fields Realm keeps: declared ones up to RealmObject, without static, transient and @Ignore.
    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isAnnotationPresent(Ignore.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Field field(Class<?> clazz, String fieldName) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + clazz.getSimpleName());
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Could not read " + field.getName(), e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException("Could not write " + field.getName(), e);
        }
    }

    // Order of stored values: null first, numbers by value, anything else by its natural order.
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            if (isIntegral(a) && isIntegral(b)) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    private static boolean isIntegral(Object number) {
        return number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte;
    }
}
