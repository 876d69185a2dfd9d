/*
 * Wraps a Realm object as a RealmAny value of type OBJECT, keeping the object in d and its runtime
 * class in c. It is built either from a model instance or from a native value, in which case h()
 * loads the object by the row key that value carries. Equality, hashing and text all defer to the
 * wrapped object.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.core.NativeRealmAny;

import java.util.Collections;

class c1_2 extends RealmAnyOperator {

    private final RealmModel d;
    private final Class<? extends RealmModel> c;

    c1_2(RealmModel model) {
        super(RealmAny.Type.OBJECT);

        this.d = model;
        this.c = model.getClass();
    }

    <T extends RealmModel> c1_2(BaseRealm realm, NativeRealmAny nativeValue, Class<T> clazz) {
        super(RealmAny.Type.OBJECT, nativeValue);
        this.c = clazz;
        this.d = h(realm, clazz, nativeValue);
    }

    private static <T extends RealmModel> T h(BaseRealm realm, Class<T> clazz, NativeRealmAny nativeValue) {
        return realm.V(clazz, nativeValue.getRealmModelRowKey(), false, Collections.<String>emptyList());
    }

    @Override
    protected NativeRealmAny a() {
        // Only proxies can become a native value; an unmanaged model reaches the throw.
        if (d instanceof RealmObjectProxy) {
            return new NativeRealmAny(g(RealmObjectProxy.class));
        } else {
            throw new IllegalStateException("Native RealmAny instances only allow managed Realm objects or primitives");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if ((obj == null) || (!getClass().equals(obj.getClass()))) {
            return false;
        }

        c1_2 anotherRealmAny = (c1_2) obj;

        if (d == null) {
            return (anotherRealmAny.d == null);
        } else {
            return d.equals(anotherRealmAny.d);
        }
    }

    @Override
    Class<?> f() {
        // Proxy classes subclass their model class, as c2_2 extends LatLngRealm, so for them the
        // superclass is returned and callers see the model type.
        if (RealmObjectProxy.class.isAssignableFrom(c)) {
            return c.getSuperclass();
        } else {
            return c;
        }
    }

    @Override
    <T> T g(Class<T> clazz) {
        return clazz.cast(d);
    }

    @Override
    public int hashCode() {
        return d.hashCode();
    }

    @Override
    public String toString() {
        return d.toString();
    }
}
