/*
 * Binds a RealmStringWrapper to one stored row with a single string column, and routes reads and
 * writes of value through that row. The nested column info resolves that column by name from the
 * schema. The static methods copy objects in both directions: d and c write an unmanaged object
 * into a realm as a new row, f builds a depth-limited unmanaged copy, and i creates a proxy for an
 * existing row. equals and hashCode identify an object by realm path, table and row key, not by
 * its value.
 */
package io.realm;

import com.telvafen.audioguide.model.RealmStringWrapper;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class q2_2 extends RealmStringWrapper
        implements io.realm.internal.p_2 {

    /**
     * Column info for this type: e holds the long that a() resolves for the "value" column of
     * RealmStringWrapper, and every read and write below goes through e rather than the column
     * name.
     */
    static final class a_2 extends io.realm.internal.c_2 {
        long e;

        a_2(OsSchemaInfo schemaInfo) {
            super(1);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("RealmStringWrapper");
            this.e = a("value", "value", objectSchemaInfo);
        }

        @Override
        protected final void b(io.realm.internal.c_2 rawSrc, io.realm.internal.c_2 rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
        }
    }

    /**
     * Built once when the class loads; h() returns this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private q2_2.a_2 columnInfo;
    private k0_2<RealmStringWrapper> proxyState;

    q2_2() {
        proxyState.p();
    }

    /**
     * Fills columnInfo and proxyState from the shared object context on the first call only. A
     * later call returns at once, so the first binding stays. It copies whatever the context holds
     * when it runs, so it needs the context filled first, as g() does in i().
     */
    @Override
    public void b() {
        if (proxyState != null) {
            return;
        }
        final io.realm.a_2.d_2 context = io.realm.a_2.t.get();
        columnInfo = (q2_2.a_2) context.c();
        proxyState = new k0_2<RealmStringWrapper>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public String realmGet$value() {
        // The realm's o() runs on every read, before the column is read through the bound row.
        proxyState.f().o();
        return proxyState.g().E(columnInfo.e);
    }

    @Override
    public void realmSet$value(String value) {
        // When i() holds, the write goes through the row's table using the row's Q() key, and it
        // is dropped unless d() also holds.
        if (proxyState.i()) {
            if (proxyState.d()) {
                final io.realm.internal.r_2 row = proxyState.g();
                if (value == null) {
                    row.o().E(columnInfo.e, row.Q(), true);
                } else {
                    row.o().F(columnInfo.e, row.Q(), value, true);
                }
            }
        } else {
            // Otherwise o() runs first; a null clears the column through r and returns, and any
            // other string is stored through i.
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.e);
                return;
            }
            proxyState.g().i(columnInfo.e, value);
        }
    }

    /**
     * The expected schema is class "RealmStringWrapper" with one STRING column named "value".
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("", "RealmStringWrapper", false, 1, 0);
        builder.b("", "value", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static q2_2.a_2 e(OsSchemaInfo schemaInfo) {
        return new q2_2.a_2(schemaInfo);
    }

    public static OsObjectSchemaInfo h() {
        return expectedObjectSchemaInfo;
    }

    /**
     * A non-frozen proxy that already has a realm is checked first. A differing k throws
     * IllegalArgumentException. An equal Z() path returns the object unchanged. An equal k with
     * another path falls through and is copied. Anything else is looked up in cache, so a source
     * already copied in this operation maps to the same copy; only a miss reaches c(), which makes
     * a new row.
     */
    public static RealmStringWrapper d(n0_2 realm, q2_2.a_2 columnInfo, RealmStringWrapper object, boolean update, Map<a1_2, io.realm.internal.p_2> cache, Set<v_2> flags) {
        if (object instanceof io.realm.internal.p_2 && !d1_2.isFrozen(object)) {
            final io.realm.internal.p_2 objProxy = (io.realm.internal.p_2) object;
            if (objProxy.a().f() != null) {
                final io.realm.a_2 otherRealm = objProxy.a().f();
                if (otherRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.Z().equals(realm.Z())) {
                    return object;
                }
            }
        }
        final io.realm.a_2.d_2 context = io.realm.a_2.t.get();
        io.realm.internal.p_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmStringWrapper) cachedRealmObject;
        }

        return c(realm, columnInfo, object, update, cache, flags);
    }

    public static RealmStringWrapper c(n0_2 realm, q2_2.a_2 columnInfo, RealmStringWrapper newObject, boolean update, Map<a1_2, io.realm.internal.p_2> cache, Set<v_2> flags) {
        // Checked here as well because c() is public and can be called directly; without it, a
        // source seen earlier would get a second row.
        io.realm.internal.p_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmStringWrapper) cachedRealmObject;
        }

        // The builder takes the table for RealmStringWrapper and the caller's flags and collects
        // the value column. C0() then creates the row with that value in one step.
        OsObjectBuilder builder = new OsObjectBuilder(realm.E0(RealmStringWrapper.class), flags);
        builder.A0(columnInfo.e, newObject.realmGet$value());

        // Create the underlying object and cache it
        io.realm.internal.r_2 row = builder.C0();
        q2_2 realmObjectCopy = i(realm, row);
        // Caching the source against its new proxy makes later d() or c() calls with the same
        // source return this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Makes an unmanaged copy, or returns null for null input or once past maxDepth. The cache
     * records each copy with the depth it was made at. A source met again at an equal or greater
     * depth returns the copy as is. Met shallower, the copy is refilled and its recorded depth
     * lowered. Example: a source first copied at depth 2 and then reached at depth 1 gets depth 1
     * and its value copied again.
     */
    public static RealmStringWrapper f(RealmStringWrapper realmObject, int currentDepth, int maxDepth, Map<a1_2, io.realm.internal.p_2.a_2<a1_2>> cache) {
        // Current depth exceed maximum depth
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.p_2.a_2<a1_2> cachedObject = cache.get(realmObject);
        RealmStringWrapper unmanagedObject;
        if (cachedObject == null) {
            // Create unmanaged copy of this object.
            unmanagedObject = new RealmStringWrapper();
            cache.put(realmObject, new io.realm.internal.p_2.a_2<a1_2>(currentDepth, unmanagedObject));
        } else {
            // Already copied at the same or a lower depth
            if (currentDepth >= cachedObject.a) {
                return (RealmStringWrapper) cachedObject.b;
            }
            // Get the cached copy to be updated.
            unmanagedObject = (RealmStringWrapper) cachedObject.b;
            // Update the cached depth.
            cachedObject.a = currentDepth;
        }

        n0_2 realm = (n0_2) ((io.realm.internal.p_2) realmObject).a().f();
        // Field 'value'
        unmanagedObject.realmSet$value(realmObject.realmGet$value());

        return unmanagedObject;
    }

    // Binds a new proxy to the given row through the thread's object context
    static q2_2 i(io.realm.a_2 realm, io.realm.internal.r_2 row) {
        // g() loads the realm, the row and this type's column info into the context, with false
        // and an empty list. The proxy is then constructed, and a() is called on the context
        // afterwards.
        final io.realm.a_2.d_2 objectContext = io.realm.a_2.t.get();
        objectContext.g(realm, row,
                realm.a0().e(RealmStringWrapper.class),
                false, Collections.<String>emptyList());
        q2_2 obj = new q2_2();
        objectContext.a();
        return obj;
    }

    @Override
    public k0_2<?> a() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when realm path, e0() value, version ID, table name and row
        // key all match. The stored value is never compared, so two rows holding the same string
        // are unequal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        q2_2 aRealmStringWrapper = (q2_2)o;

        io.realm.a_2 realm = proxyState.f();
        io.realm.a_2 otherRealm = aRealmStringWrapper.proxyState.f();
        String path = realm.Z();
        String otherPath = otherRealm.Z();
        // A null-safe comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.e0() != otherRealm.e0()) return false;
        // The same row seen through realms at different versions is unequal.
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

        String tableName = proxyState.g().o().p();
        String otherTableName = aRealmStringWrapper.proxyState.g().o().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().Q() != aRealmStringWrapper.proxyState.g().Q()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The version is left out of the hash. Equal objects still hash alike, because they share
        // path, table and row key.
        String realmName = proxyState.f().Z();
        String tableName = proxyState.g().o().p();
        long rowIndex = proxyState.g().Q();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key to 32 bits by xoring its halves. Key 5 gives 5; key 4294967299
        // (2^32 + 3) gives 4294967298, whose low 32 bits are 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // A proxy that fails d1_2.isValid prints only "Invalid object". Otherwise, value "abc"
        // prints as RealmStringWrapper = proxy[{value:abc}], and a null value prints as
        // value:null.
        if (!d1_2.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmStringWrapper = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("value:");
        stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
