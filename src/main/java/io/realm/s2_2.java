/*
 * Binds TourCategory to a stored row holding a list of TourItem links, a category string and a
 * long categoryid. The error message and the lookup in copyOrUpdate treat categoryid as the
 * primary key, and it cannot be changed once the object exists. TourCategoryColumnInfo resolves
 * the three column indexes, and b() fills the proxy state from the BaseRealm.t context that
 * newProxyInstance and copyOrUpdate set before constructing. When asked to update, copyOrUpdate
 * looks for an existing row with the same categoryid and hands it to update; otherwise copy builds
 * a new row. Both route each TourItem through u2_2.copyOrUpdate and one shared cache, while
 * createDetachedCopy builds plain objects down to a depth limit.
 */
package io.realm;

import com.telvafen.audioguide.model.TourCategory;
import com.telvafen.audioguide.model.TourItem;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class s2_2 extends TourCategory
    implements RealmObjectProxy {

    /**
     * Keeps the three column indexes looked up by name from the TourCategory schema entry; every
     * accessor and builder call in this class goes through them.
     */
    static final class TourCategoryColumnInfo extends ColumnInfo {
        long listIndex;
        long categoryIndex;
        long categoryidIndex;

        TourCategoryColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 matches the three addColumnDetails calls; a field added to the schema needs a
            // call here and a line in b as well.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("TourCategory");
            this.listIndex = addColumnDetails("list", "list", objectSchemaInfo);
            this.categoryIndex = addColumnDetails("category", "category", objectSchemaInfo);
            this.categoryidIndex = addColumnDetails("categoryid", "categoryid", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TourCategoryColumnInfo src = (TourCategoryColumnInfo) rawSrc;
            final TourCategoryColumnInfo dst = (TourCategoryColumnInfo) rawDst;
            dst.listIndex = src.listIndex;
            dst.categoryIndex = src.categoryIndex;
            dst.categoryidIndex = src.categoryidIndex;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private TourCategoryColumnInfo columnInfo;
    private ProxyState<TourCategory> proxyState;
    /**
     * Holds the managed list built by the first realmGet$list call so later reads reuse one
     * RealmList for this proxy; it stays null until that first read.
     */
    private RealmList<TourItem> items;

    s2_2() {
        // Dereferences proxyState, so b() has to have set it on this instance before this body
        // runs.
        proxyState.p();
    }

    @Override
    public void b() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.t.get();
        this.columnInfo = (TourCategoryColumnInfo) context.c();
        this.proxyState = new ProxyState<TourCategory>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<TourItem> realmGet$list() {
        // The o() check runs on every call, including calls answered from the cached items list.
        proxyState.f().o();
        if (items != null) {
            return items;
        }
        // The first call wraps the row's list column from G in a RealmList tied to the owning
        // realm and keeps it in items.
        OsList osList = proxyState.g().G(columnInfo.listIndex);
        items = new RealmList<TourItem>(TourItem.class, osList, proxyState.f());
        return items;
    }

    @Override
    public void realmSet$list(RealmList<TourItem> value) {
        // In the i() branch the setter returns when d() is false or when e() names list. When
        // value.t() is false, the replacement list keeps null and managed items in place and swaps
        // each other item for the result of realm.s0, so length and order are unchanged.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("list")) {
                return;
            }
            // unmanaged items are copied into the Realm first
            if (value != null && !value.t()) {
                Realm realm = (Realm) proxyState.f();
                final RealmList<TourItem> original = value;
                value = new RealmList<TourItem>();
                for (TourItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        TourItem realmObject = realm.s0(item);
                        value.add(realmObject);
                    }
                }
            }
        }

        // Both branches reach this point; outside the i() branch the list is used as given, so
        // each element must already be a RealmObjectProxy for the cast below.
        proxyState.f().o();
        OsList osList = proxyState.g().G(columnInfo.listIndex);
        // When value's size equals osList.W(), each index i goes to osList.T with that element's
        // row index; otherwise osList.I() is called and each row index goes to osList.k in order.
        // Example: 3 stored and 3 given takes the first path, 3 stored and 2 given the second.
        if (value != null && value.size() == osList.W()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TourItem linkedObject = value.get(i);
                // c(linkedObject) runs on each element before its row index is read, in both
                // paths.
                proxyState.c(linkedObject);
                osList.T(i, ((RealmObjectProxy) linkedObject).a().g().Q());
            }
        } else {
            osList.I();
            // A null value stops right after osList.I(), with nothing passed to k.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TourItem linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).a().g().Q());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$category() {
        // Each read passes the Realm's o() check first, then casts the value from E to String.
        proxyState.f().o();
        return (java.lang.String) proxyState.g().E(columnInfo.categoryIndex);
    }

    @Override
    public void realmSet$category(String value) {
        // The i() branch returns when d() is false and otherwise writes through row.o() with the
        // row index and true; the other branch checks o() first. Null takes its own call in each
        // branch.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.categoryIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.categoryIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.categoryIndex);
            } else {
                proxyState.g().i(columnInfo.categoryIndex, value);
            }
        }
    }

    @Override
    public long realmGet$categoryid() {
        proxyState.f().o();
        // The value from C is cast to long; the o() check runs before it like every other getter.
        return (long) proxyState.g().C(columnInfo.categoryidIndex);
    }

    @Override
    public void realmSet$categoryid(long value) {
        // On the i() path this method does nothing at all; on any other proxy it runs the o()
        // check and then always throws RealmException, so categoryid stays fixed once the row
        // exists.
        if (proxyState.i()) {
        } else {
            proxyState.f().o();
            throw new io.realm.exceptions.RealmException("Primary key field 'categoryid' cannot be changed after object was created.");
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares three fields, matching the 3 passed in; list is registered as a LIST of links
        // to TourItem.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TourCategory", false, 3, 0);
        builder.a("", "list", RealmFieldType.LIST, "TourItem");
        builder.b("", "category", RealmFieldType.STRING, false, false, false);
        // categoryid is the field copyOrUpdate searches by value when asked to update.
        builder.b("", "categoryid", RealmFieldType.INTEGER, true, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static TourCategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TourCategoryColumnInfo(schemaInfo);
    }

    // Builds an unmanaged copy, following links down to maxDepth.
    public static TourCategory createDetachedCopy(TourCategory realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 0, only category and categoryid are copied and list is set to null. With
        // maxDepth 1 the list is rebuilt and each TourItem is copied at depth 1, but that item's
        // own links, asked for at depth 2, come back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A hit reached at the same or a greater depth is returned unchanged; one first made
        // deeper and now reached shallower is reused, with its depth lowered and its fields
        // refilled so its list can be followed further.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TourCategory unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TourCategory();
            // Cached before filling, so a TourItem that leads back to this category gets this copy
            // instead of starting a cycle.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (TourCategory) cachedObject.b;
            } else {
                unmanagedObject = (TourCategory) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm proxyRealm = (Realm) ((RealmObjectProxy) realmObject).a().f();
        // At the limit list becomes null rather than an empty list, marking it as cut off instead
        // of having no items.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$list(null);
        } else {
            RealmList<TourItem> managedlistList = realmObject.realmGet$list();
            RealmList<TourItem> unmanagedlistList = new RealmList<TourItem>();
            // The empty list is set on the copy before it is filled; each item is added after
            // u2_2.createDetachedCopy returns, keeping the managed order.
            unmanagedObject.realmSet$list(unmanagedlistList);
            int nextDepth = currentDepth + 1;
            int size = managedlistList.size();
            for (int i = 0; i < size; i++) {
                TourItem item = u2_2.createDetachedCopy(managedlistList.get(i), nextDepth, maxDepth, cache);
                unmanagedlistList.add(item);
            }
        }
        unmanagedObject.realmSet$category(realmObject.realmGet$category());
        // unmanagedObject is a plain TourCategory, so the override in this class that throws on a
        // changed key does not apply.
        unmanagedObject.realmSet$categoryid(realmObject.realmGet$categoryid());

        return unmanagedObject;
    }

    /**
     * Frozen objects skip the shortcut and are always processed. For a live proxy, a mismatch in k
     * between the two realms throws, and matching realm names from Z() return the object
     * untouched; anything else goes on to the cache check and then to the categoryid lookup.
     */
    public static TourCategory copyOrUpdate(Realm realm, TourCategoryColumnInfo columnInfo, TourCategory object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // an object already managed by this Realm is returned as it is
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().f() != null) {
                BaseRealm realm1 = proxy.a().f();
                if (realm1.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm1.Z().equals(realm.Z())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        // A source object met earlier in this import returns the proxy already made for it,
        // whether that proxy came from copy or from the lookup below.
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (TourCategory) realmObject;
        }

        TourCategoryRealmProxyLookup:
        {
        }
        s2_2 realmObjectCopy = null;
        boolean canUpdate = update;
        // With update false no lookup happens and the object always goes to copy. With update
        // true, table.c is given the categoryid column and value: categoryid 7 with an existing
        // row goes to update on that row, while 9 with no row gives Table.NO_MATCH and falls back
        // to copy.
        if (canUpdate) {
            // look for an existing row with the same primary key
            Table table = realm.E0(TourCategory.class);
            long pkColumnIndex = table.c(columnInfo.categoryidIndex, object.realmGet$categoryid());
            if (pkColumnIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy for the found row is built under the context set by g(...), and
                    // the finally calls a() even if construction throws. The proxy is cached
                    // before update runs, so nested items that link back reuse it.
                    objectContext.g(realm, table.s(pkColumnIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new s2_2();
                    cache.put(object, realmObjectCopy);
                } finally {
                    objectContext.a();
                }
            }
        }

        // update writes the source's fields onto the existing row, while copy creates a new one.
        return (canUpdate) ? update(realm, columnInfo, realmObjectCopy, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static TourCategory copy(Realm realm, TourCategoryColumnInfo columnInfo, TourCategory newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy is public and can be called without going through
        // copyOrUpdate.
        RealmObjectProxy realmObjectSource = (RealmObjectProxy) cache.get(newObject);
        if (realmObjectSource != null) {
            return (TourCategory) realmObjectSource;
        }

        Table table = realm.E0(TourCategory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // category and categoryid go through the builder and C0() creates the row; list is filled
        // only after the proxy exists and is cached, so items that link back find it.
        builder.A0(columnInfo.categoryIndex, newObject.realmGet$category());
        builder.v0(columnInfo.categoryidIndex, newObject.realmGet$categoryid());

        s2_2 realmObjectCopy = newProxyInstance(realm, builder.C0());
        cache.put(newObject, realmObjectCopy);


        RealmList<TourItem> listList = newObject.realmGet$list();
        if (listList != null) {
            // The managed list is cleared and refilled in the source's order. Cached TourItems are
            // reused and the others go through u2_2.copyOrUpdate with the caller's update flag; a
            // null source list leaves the new row's list untouched.
            RealmList<TourItem> listRealmList = realmObjectCopy.realmGet$list();
            listRealmList.clear();
            for (int i = 0; i < listList.size(); i++) {
                TourItem listItem = listList.get(i);
                TourItem cachelist = (TourItem) cache.get(listItem);
                if (cachelist != null) {
                    listRealmList.add(cachelist);
                } else {
                    listRealmList.add(u2_2.copyOrUpdate(realm, (u2_2.TourItemColumnInfo) realm.a0().e(TourItem.class), listItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    static s2_2 newProxyInstance(BaseRealm realm, Row row) {
        // Puts the realm, the row and this class's column info into the BaseRealm.t context that
        // the new proxy's b() reads from, constructs the proxy, then calls a() on the context.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        objectContext.g(realm, row, realm.a0().e(TourCategory.class), false, Collections.<String> emptyList());
        s2_2 obj = new s2_2();
        objectContext.a();
        return obj;
    }

    /**
     * Writes every column of newObject over the existing row in one builder pass ending with D0(),
     * and returns the same realmObject proxy. A null source list is written as an empty list, so
     * the stored list is emptied rather than left alone as copy leaves it.
     */
    static TourCategory update(Realm realm, TourCategoryColumnInfo columnInfo, TourCategory realmObject, TourCategory newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.E0(TourCategory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        RealmList<TourItem> listList = newObject.realmGet$list();
        if (listList != null) {
            RealmList<TourItem> listManagedCopy = new RealmList<TourItem>();
            for (int i = 0; i < listList.size(); i++) {
                TourItem listItem = listList.get(i);
                TourItem cachelist = (TourItem) cache.get(listItem);
                if (cachelist != null) {
                    listManagedCopy.add(cachelist);
                } else {
                    // Nested TourItems are passed update true, matching the update path that led
                    // here, so they can also overwrite rows found by their own keys.
                    listManagedCopy.add(u2_2.copyOrUpdate(realm, (u2_2.TourItemColumnInfo) realm.a0().e(TourItem.class), listItem, true, cache, flags));
                }
            }
            builder.z0(columnInfo.listIndex, listManagedCopy);
        } else {
            builder.z0(columnInfo.listIndex, new RealmList<TourItem>());
        }
        builder.A0(columnInfo.categoryIndex, newObject.realmGet$category());
        builder.v0(columnInfo.categoryidIndex, newObject.realmGet$categoryid());

        builder.D0();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TourCategory = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("list:");
        // The list is shown only by its size, for example RealmList<TourItem>[2], so no TourItem
        // is read; categoryid is appended as a plain number.
        stringBuilder.append("RealmList<TourItem>[").append(realmGet$list().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("category:");
        stringBuilder.append(realmGet$category() != null ? realmGet$category() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("categoryid:");
        stringBuilder.append(realmGet$categoryid());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> a() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the realm name, the table name and the row index with 31 as multiplier. The
        // long index is reduced by xoring its two halves, and all three values are ones equals
        // also compares.
        String realmName = proxyState.f().Z();
        String tableName = proxyState.g().o().p();
        long rowIndex = proxyState.g().Q();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only an exact s2_2 can be equal, so a plain TourCategory with the same categoryid never
        // is.
        if (o == null || getClass() != o.getClass()) return false;

        s2_2 aTourCategory = (s2_2)o;

        BaseRealm otherRealm = aTourCategory.proxyState.f();
        BaseRealm thisRealm = proxyState.f();
        String otherRealmName = otherRealm.Z();
        String thisRealmName = thisRealm.Z();
        // Realm names are compared null-safely, then e0() and the version ID from n must agree, so
        // the same row seen at two versions is not equal.
        if (otherRealmName != null ? !otherRealmName.equals(thisRealmName) : thisRealmName != null) return false;
        if (otherRealm.e0() != thisRealm.e0()) return false;
        if (!otherRealm.n.getVersionID().equals(thisRealm.n.getVersionID())) return false;

        String tableName = proxyState.g().o().p();
        String otherTableName = aTourCategory.proxyState.g().o().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With realm and table matching, equality rests on the row index from Q().
        return proxyState.g().Q() == aTourCategory.proxyState.g().Q();
    }
}
