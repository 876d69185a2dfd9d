/*
 * Realm proxy for LatLngRealm that maps lat and lng as doubles and isDefaultPathPoint as a boolean
 * onto columns of the LatLngRealm table. The static schema from g() and the column keys in a_2 use
 * the same three names, and the accessors read and write the bound row through the ProxyState k.
 * i() places realm, row and column info in the thread-local context before constructing a proxy,
 * and b() reads that context to fill k and j. d() and c() copy an object into a realm, while f()
 * copies a managed one out to a detached LatLngRealm.
 */
package io.realm;

import com.telvafen.audioguide.model.LatLngRealm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class c2_2 extends LatLngRealm
    implements RealmObjectProxy {

    /**
     * Column keys for lat (e), lng (f) and isDefaultPathPoint (g), resolved by name from the
     * LatLngRealm schema so the accessors can address cells by key.
     */
    static final class a_2 extends ColumnInfo {
        long e;
        long f;
        long g;

        a_2(OsSchemaInfo schemaInfo) {
            // The 3 is the column count and matches the three keys assigned below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("LatLngRealm");
            this.e = a("lat", "lat", objectSchemaInfo);
            this.f = a("lng", "lng", objectSchemaInfo);
            this.g = a("isDefaultPathPoint", "isDefaultPathPoint", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
        }
    }

    /**
     * Built once when the class loads and shared by all proxies through h().
     */
    private static final OsObjectSchemaInfo l = g();

    private a_2 j;
    private ProxyState<LatLngRealm> k;

    c2_2() {
        k.p();
    }

    @Override
    public void b() {
        // Guard so the context is applied once; a later call leaves the existing state and column
        // info in place.
        if (k != null) {
            return;
        }

        // Reads the per-thread context that i() fills, so this must run while that context is
        // still set.
        final BaseRealm.RealmObjectContext context = BaseRealm.t.get();
        j = (a_2) context.c();
        k = new ProxyState<>(this);
        k.r(context.e());
        k.s(context.f());
        k.o(context.b());
        k.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$lat() {
        k.f().o();
        return (double) k.g().x(j.e);
    }

    @Override
    public void realmSet$lat(double value) {
        // Two write paths: when k.i() holds, the value goes through the row's table by column key
        // and row key Q(), and nothing is written if k.d() is false; otherwise o() is called on
        // the realm from k.f() and the value is set on the row directly.
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            Row row = k.g();
            row.o().A(j.e, row.Q(), value, true);
        } else {
            k.f().o();
            k.g().N(j.e, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$lng() {
        k.f().o();
        return (double) k.g().x(j.f);
    }

    @Override
    public void realmSet$lng(double value) {
        // Same two write paths as realmSet$lat, applied to column f.
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            Row row = k.g();
            row.o().A(j.f, row.Q(), value, true);
        } else {
            k.f().o();
            k.g().N(j.f, value);
        }
    }

    @Override
    public boolean realmGet$isDefaultPathPoint() {
        k.f().o();
        return (boolean) k.g().z(j.g);
    }

    @Override
    public void realmSet$isDefaultPathPoint(boolean value) {
        // Same two write paths as realmSet$lat, applied to the boolean column g.
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            Row row = k.g();
            row.o().z(j.g, row.Q(), value, true);
        } else {
            k.f().o();
            k.g().t(j.g, value);
        }
    }

    @Override
    public ProxyState<?> a() {
        return k;
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo g() {
        // The 3 matches the three properties added below: two doubles and one boolean.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "LatLngRealm", false, 3, 0);
        builder.b("", "lat", RealmFieldType.DOUBLE, false, false, true);
        builder.b("", "lng", RealmFieldType.DOUBLE, false, false, true);
        builder.b("", "isDefaultPathPoint", RealmFieldType.BOOLEAN, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo h() {
        return l;
    }

    public static a_2 e(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * The context is filled before the constructor runs and a() is called on it afterwards, so the
     * new proxy is bound to the given row of the LatLngRealm table in this realm.
     */
    static c2_2 i(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        objectContext.g(realm, row, realm.a0().e(LatLngRealm.class), false, Collections.<String> emptyList());
        c2_2 obj = new c2_2();
        objectContext.a();
        return obj;
    }

    public static LatLngRealm d(Realm realm, a_2 columnInfo, LatLngRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object that is not frozen is returned unchanged when its realm has the same
        // path Z(); one whose realm has a different k throws IllegalArgumentException instead of
        // being copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            if (objectProxy.a().f() != null) {
                BaseRealm otherRealm = objectProxy.a().f();
                if (otherRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.Z().equals(realm.Z())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        // The cache maps source objects to proxies already made during this copy, so an object
        // reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LatLngRealm) cachedRealmObject;
        }

        return c(realm, columnInfo, object, update, cache, flags);
    }

    public static LatLngRealm c(Realm realm, a_2 columnInfo, LatLngRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LatLngRealm) cachedRealmObject;
        }

        // Writes the three values into a builder for the LatLngRealm table; C0() then produces the
        // row that i() wraps.
        Table table = realm.E0(LatLngRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.r0(columnInfo.e, object.realmGet$lat());
        builder.r0(columnInfo.f, object.realmGet$lng());
        builder.q0(columnInfo.g, object.realmGet$isDefaultPathPoint());

        // Create the underlying object and cache it
        c2_2 proxy = i(realm, builder.C0());
        // Caching before returning lets later references to the same source object reuse this
        // proxy instead of creating a second row.
        cache.put(object, proxy);

        return proxy;
    }

    public static LatLngRealm f(LatLngRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth past maxDepth or a null input gives null; for example, currentDepth 3 with
        // maxDepth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LatLngRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LatLngRealm();
            // A new entry records the depth at which the object was first met; if it is later
            // reached at depth 1 after first being met at depth 2, it is refilled and minDepth
            // becomes 1.
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (LatLngRealm)cachedObject.object;
            }
            unmanagedObject = (LatLngRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        BaseRealm objectRealm = ((RealmObjectProxy) realmObject).a().f();
        Realm realmSource = (Realm) objectRealm;
        // All three fields are primitive, so the copy is a plain value copy with no nested objects
        // to recurse into.
        unmanagedObject.realmSet$lat(realmObject.realmGet$lat());
        unmanagedObject.realmSet$lng(realmObject.realmGet$lng());
        unmanagedObject.realmSet$isDefaultPathPoint(realmObject.realmGet$isDefaultPathPoint());
        return unmanagedObject;
    }

    @Override
    public int hashCode() {
        String realmName = k.f().Z();
        String tableName = k.g().o().p();
        long rowIndex = k.g().Q();

        // Combines realm path, table name and row key with the 17/31 scheme; the row key's 64 bits
        // are folded by XORing its high half into its low half, so row key 5 contributes 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An invalid object prints as "Invalid object" without reading its row; otherwise the
        // output looks like LatLngRealm = proxy[{lat:1.0},{lng:2.0},{isDefaultPathPoint:false}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LatLngRealm = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("lat:");
        stringBuilder.append(realmGet$lat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("lng:");
        stringBuilder.append(realmGet$lng());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isDefaultPathPoint:");
        stringBuilder.append(realmGet$isDefaultPathPoint());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
