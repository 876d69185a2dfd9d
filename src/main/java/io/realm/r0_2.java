/*
 * Base for wrappers of a NativeRealmAny. The static b() picks one wrapper class for each value
 * type. Each wrapper keeps that type and a native value, which is built lazily when it was not
 * supplied.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.core.NativeRealmAny;

public abstract class r0_2 {
    private o0_2.a_2 type;
    private NativeRealmAny nativeRealmAny;

    protected r0_2(o0_2.a_2 type) {
        this.type = type;
    }

    protected r0_2(o0_2.a_2 type, NativeRealmAny nativeRealmAny) {
        this.type = type;
        this.nativeRealmAny = nativeRealmAny;
    }

    /**
     * OBJECT values become c1_2 only in an n0_2 realm where getModelClass resolves a class. A
     * RealmException from that call, or any other kind of realm, yields o_2. A type outside the
     * listed cases throws ClassCastException.
     */
    static r0_2 b(a_2 realm, NativeRealmAny nativeRealmAny) {
        o0_2.a_2 type = nativeRealmAny.getType();
        switch (type) {
            case NULL:
                return new c0_2(nativeRealmAny);
            case INTEGER:
                return new w_2(nativeRealmAny);
            case BOOLEAN:
                return new e_2(nativeRealmAny);
            case STRING:
                return new l1_2(nativeRealmAny);
            case BINARY:
                return new c_2(nativeRealmAny);
            case DATE:
                return new i_2(nativeRealmAny);
            case FLOAT:
                return new r_2(nativeRealmAny);
            case DOUBLE:
                return new m_2(nativeRealmAny);
            case DECIMAL128:
                return new k_2(nativeRealmAny);
            case OBJECT_ID:
                return new f0_2(nativeRealmAny);
            case UUID:
                return new n1_2(nativeRealmAny);
            case OBJECT:
                if (realm instanceof n0_2) {
                    Class clazz;
                    try {
                        clazz = nativeRealmAny.getModelClass(realm.n, realm.l.o());
                        return new c1_2(realm, nativeRealmAny, clazz);
                    } catch (RealmException e) {
                        // fall back to the dynamic object below
                    }
                }
                return new o_2(realm, nativeRealmAny);
            default:
                throw new ClassCastException("Couldn't cast to " + type);
        }
    }

    /**
     * Synchronized, so concurrent first calls share the single native value that a() creates.
     */
    private synchronized NativeRealmAny getNativeRealmAny() {
        if (nativeRealmAny == null) {
            nativeRealmAny = a();
        }
        return nativeRealmAny;
    }

    protected abstract NativeRealmAny a();

    o0_2.a_2 e() {
        return type;
    }

    Class<?> f() {
        return type.e();
    }

    /**
     * Reading the pointer forces the native value to exist first.
     */
    long c() {
        return getNativeRealmAny().getNativePtr();
    }

    abstract <T> T g(Class<T> clazz);
}
