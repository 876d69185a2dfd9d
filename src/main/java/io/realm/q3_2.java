/*
 * Binds a RealmListListStringWrapper to a stored row whose one column is a list of links to
 * RealmListStringWrapper rows. Reads wrap the native list once and reuse that wrapper. Writes
 * replace the list's links with the row keys of the given elements. The static copy methods
 * recurse into that list: c() creates and caches the row before copying elements through s3_2, and
 * f() builds an unmanaged copy whose list is filled only below the depth limit. equals and
 * hashCode identify an object by realm path, table and row key.
 */
package io.realm;

import com.telvafen.audioguide.model.new_version_model.RealmListListStringWrapper;
import com.telvafen.audioguide.model.new_version_model.RealmListStringWrapper;

import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class q3_2 extends RealmListListStringWrapper
        implements io.realm.internal.p_2 {

    /**
     * Column info for this type: e holds the long that a() resolves for the "value" list column,
     * and every list access below uses it.
     */
    static final class a_2 extends io.realm.internal.c_2 {
        long e;

        a_2(OsSchemaInfo schemaInfo) {
            super(1);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("RealmListListStringWrapper");
            this.e = a("value", "value", objectSchemaInfo);
        }

        @Override
        protected final void b(io.realm.internal.c_2 rawSrc, io.realm.internal.c_2 rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private q3_2.a_2 columnInfo;
    private k0_2<RealmListListStringWrapper> proxyState;
    /**
     * The wrapper around the native list is created on the first read and returned by every later
     * read, so all callers share one list view.
     */
    private x0_2<RealmListStringWrapper> valueListCache;

    q3_2() {
        proxyState.p();
    }

    @Override
    public void b() {
        if (proxyState != null) {
            return;
        }
        final io.realm.a_2.d_2 context = io.realm.a_2.t.get();
        columnInfo = (q3_2.a_2) context.c();
        proxyState = new k0_2<RealmListListStringWrapper>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public x0_2<RealmListStringWrapper> realmGet$value() {
        proxyState.f().o();
        if (valueListCache != null) {
            return valueListCache;
        } else {
            // On the first read, the native list for column e is fetched and wrapped together with
            // the realm.
            OsList osList = proxyState.g().G(columnInfo.e);
            valueListCache = new x0_2<RealmListStringWrapper>(RealmListStringWrapper.class, osList, proxyState.f());
            return valueListCache;
        }
    }

    @Override
    public void realmSet$value(x0_2<RealmListStringWrapper> value) {
        if (proxyState.i()) {
            // When i() holds, the write is skipped unless d() holds and "value" is absent from the
            // names returned by e().
            if (!proxyState.d() || proxyState.e().contains("value")) {
                return;
            }
            // A list for which t() is false is rebuilt into a fresh list. Null and managed items
            // are kept as they are, and every other item is replaced by what realm.r0 returns for
            // it. The caller's list is left untouched because value is reassigned.
            if (value != null && !value.t()) {
                final n0_2 realm = (n0_2) proxyState.f();
                x0_2<RealmListStringWrapper> original = value;
                value = new x0_2<RealmListStringWrapper>();
                for (RealmListStringWrapper item : original) {
                    if (item == null || d1_2.isManaged(item)) {
                        value.add(item);
                    } else {
                        RealmListStringWrapper copyItem = realm.r0(item);
                        value.add(copyItem);
                    }
                }
            }
        }

        proxyState.f().o();
        OsList links = proxyState.g().G(columnInfo.e);
        if (value != null && value.size() == links.W()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmListStringWrapper linkedObject = value.get(i);
                // Each element goes through proxyState.c before its row key is read. The cast that
                // follows throws ClassCastException for an element that is not a p_2 proxy.
                proxyState.c(linkedObject);
                links.T(i, ((io.realm.internal.p_2) linkedObject).a().g().Q());
            }
        } else {
            links.I();
            // A null value leaves the list empty after the clear.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmListStringWrapper linkedObject = value.get(i);
                proxyState.c(linkedObject);
                links.k(((io.realm.internal.p_2) linkedObject).a().g().Q());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The expected schema is class "RealmListListStringWrapper" with one LIST column "value"
        // that links to "RealmListStringWrapper".
        final OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("", "RealmListListStringWrapper", false, 1, 0);
        builder.a("", "value", RealmFieldType.LIST, "RealmListStringWrapper");
        return builder.d();
    }

    public static q3_2.a_2 e(OsSchemaInfo schemaInfo) {
        return new q3_2.a_2(schemaInfo);
    }

    public static OsObjectSchemaInfo h() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Same rules as for the other wrapper types. A non-frozen proxy from a realm with another k
     * throws; one from a realm with the same Z() path is returned unchanged. Otherwise a cached
     * copy is reused, and only a miss reaches c().
     */
    public static RealmListListStringWrapper d(n0_2 realm, q3_2.a_2 columnInfo, RealmListListStringWrapper object, boolean update, Map<a1_2, io.realm.internal.p_2> cache, Set<v_2> flags) {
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
            return (RealmListListStringWrapper) cachedRealmObject;
        }

        return c(realm, columnInfo, object, update, cache, flags);
    }

    public static RealmListListStringWrapper c(n0_2 realm, q3_2.a_2 columnInfo, RealmListListStringWrapper newObject, boolean update, Map<a1_2, io.realm.internal.p_2> cache, Set<v_2> flags) {
        // Checked here too because c() is public and can be called directly; a source copied
        // earlier must not get a second row.
        io.realm.internal.p_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmListListStringWrapper) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.E0(RealmListListStringWrapper.class), flags);

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        io.realm.internal.r_2 row = builder.C0();
        q3_2 realmObjectCopy = i(realm, row);
        cache.put(newObject, realmObjectCopy);

        // If the source list is null, the new row's list is left as created. Otherwise the copy's
        // list is cleared and refilled in source order. An element already in cache is linked
        // again instead of copied anew, and any other element is copied by s3_2.d with the same
        // realm, update flag, cache and flags.
        x0_2<RealmListStringWrapper> valueList = newObject.realmGet$value();
        if (valueList != null) {
            x0_2<RealmListStringWrapper> valueRealmList = realmObjectCopy.realmGet$value();
            valueRealmList.clear();
            for (int i = 0; i < valueList.size(); i++) {
                RealmListStringWrapper valueItem = valueList.get(i);
                RealmListStringWrapper cachevalue = (RealmListStringWrapper) cache.get(valueItem);
                if (cachevalue != null) {
                    valueRealmList.add(cachevalue);
                } else {
                    valueRealmList.add(s3_2.d(realm, (s3_2.a_2) realm.a0().e(RealmListStringWrapper.class), valueItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Makes an unmanaged copy, or returns null for null input or past maxDepth. Each cached copy
     * carries the depth it was made at. A source met again at an equal or greater depth returns
     * that copy unchanged. Met shallower, the copy is refilled and its depth lowered, so the list
     * cut off at the deeper visit gets filled.
     */
    public static RealmListListStringWrapper f(RealmListListStringWrapper realmObject, int currentDepth, int maxDepth, Map<a1_2, io.realm.internal.p_2.a_2<a1_2>> cache) {
        // Current depth exceed maximum depth
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.p_2.a_2<a1_2> cachedObject = cache.get(realmObject);
        RealmListListStringWrapper unmanagedObject;
        if (cachedObject == null) {
            // Create unmanaged copy of this object.
            unmanagedObject = new RealmListListStringWrapper();
            cache.put(realmObject, new io.realm.internal.p_2.a_2<a1_2>(currentDepth, unmanagedObject));
        } else {
            // Already copied at the same or a lower depth
            if (currentDepth >= cachedObject.a) {
                return (RealmListListStringWrapper) cachedObject.b;
            }
            // Get the cached copy to be updated.
            unmanagedObject = (RealmListListStringWrapper) cachedObject.b;
            // Update the cached depth.
            cachedObject.a = currentDepth;
        }

        n0_2 realm = (n0_2) ((io.realm.internal.p_2) realmObject).a().f();
        // At maxDepth the list is set to null rather than emptied. Example: with maxDepth 0 the
        // copy's list is null; with maxDepth 1 the list holds copies made at depth 1.
        if (currentDepth == maxDepth) {
            // The end of the recursion is reached at max depth. Setting all RealmModel/RealmList to null
            unmanagedObject.realmSet$value(null);
        } else {
            x0_2<RealmListStringWrapper> managedvalueList = realmObject.realmGet$value();
            x0_2<RealmListStringWrapper> unmanagedvalueList = new x0_2<RealmListStringWrapper>();
            // The new list is attached before it is filled. Items are added in source order, each
            // copied one level deeper by s3_2.f with the same cache.
            unmanagedObject.realmSet$value(unmanagedvalueList);
            int nextDepth = currentDepth + 1;
            int size = managedvalueList.size();
            for (int i = 0; i < size; i++) {
                RealmListStringWrapper item = s3_2.f(managedvalueList.get(i), nextDepth, maxDepth, cache);
                unmanagedvalueList.add(item);
            }
        }
        return unmanagedObject;
    }

    // Binds a new proxy to the given row through the thread's object context
    static q3_2 i(io.realm.a_2 realm, io.realm.internal.r_2 row) {
        // g() loads the realm, the row and this type's column info into the context. The proxy is
        // then constructed, and a() is called on the context afterwards.
        final io.realm.a_2.d_2 objectContext = io.realm.a_2.t.get();
        objectContext.g(realm, row,
                realm.a0().e(RealmListListStringWrapper.class),
                false, Collections.<String>emptyList());
        q3_2 obj = new q3_2();
        objectContext.a();
        return obj;
    }

    @Override
    public k0_2<?> a() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends only on realm path, e0() value, version ID, table name and row key; the
        // list contents are never compared.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        q3_2 aRealmListListStringWrapper = (q3_2)o;

        io.realm.a_2 realm = proxyState.f();
        io.realm.a_2 otherRealm = aRealmListListStringWrapper.proxyState.f();
        String path = realm.Z();
        String otherPath = otherRealm.Z();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.e0() != otherRealm.e0()) return false;
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

        String tableName = proxyState.g().o().p();
        String otherTableName = aRealmListListStringWrapper.proxyState.g().o().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().Q() != aRealmListListStringWrapper.proxyState.g().Q()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.f().Z();
        String tableName = proxyState.g().o().p();
        long rowIndex = proxyState.g().Q();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row key is folded by xoring its two halves; for example, 2^32 + 3 gives 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Only the list's size is printed, never its elements. Two links print as
        // {value:RealmList<RealmListStringWrapper>[2]}.
        if (!d1_2.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmListListStringWrapper = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("value:");
        stringBuilder.append("RealmList<RealmListStringWrapper>[").append(realmGet$value().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
