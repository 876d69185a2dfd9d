/*
 * Binds the GuideItem model to a stored table row: each realmGet$/realmSet$ override reads or
 * writes one column of the row held by proxyState, using the column keys in GuideItemColumnInfo.
 * The static copy, copyOrUpdate and update methods move a GuideItem into a Realm through
 * OsObjectBuilder. They recurse into the tours list via TourItemRealmProxy and share one cache
 * map, so each source object is written once per operation. createDetachedCopy goes the other way,
 * building plain GuideItem objects up to a depth limit. Proxy construction depends on an object
 * context: newProxy and copyOrUpdate set it with g(...), construct the proxy, whose b() reads it,
 * and then call a() on it.
 */
package io.realm;

import com.telvafen.audioguide.model.GuideItem;
import com.telvafen.audioguide.model.TourItem;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Each instance wraps one row. columnInfo and proxyState stay null until b() runs, and every
 * accessor dereferences both, so an instance is usable only after b() has filled them.
 */
public class GuideItemRealmProxy extends GuideItem
        implements RealmObjectProxy {

    /**
     * Built once when the class loads by createExpectedObjectSchemaInfo and returned unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private GuideItemColumnInfo columnInfo;
    private ProxyState<GuideItem> proxyState;
    /**
     * Filled lazily by realmGet$tours with a RealmList over the row's list column u; once set, the
     * same instance is returned on every later call.
     */
    private RealmList<TourItem> tours;

    /**
     * The body dereferences proxyState, so it must already be non-null when this runs. b() is the
     * shown method that assigns it, from the object context that newProxy and copyOrUpdate set up
     * around this constructor.
     */
    GuideItemRealmProxy() {
        proxyState.p();
    }

    /**
     * Overwrites the existing row behind realmObject with every value of newObject, including the
     * primary key column e and a full replacement of the tours list, then returns realmObject
     * itself. Called only from copyOrUpdate, after the primary-key lookup has found a row.
     */
    @SuppressWarnings("cast")
    static GuideItem update(Realm realm, GuideItemColumnInfo columnInfo, GuideItem realmObject, GuideItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Values are collected in the builder first and written together by D0 at the end, so no
        // column changes until every TourItem has been resolved.
        OsObjectBuilder builder = new OsObjectBuilder(realm.E0(GuideItem.class), flags);
        builder.A0(columnInfo.e, newObject.realmGet$id());
        builder.A0(columnInfo.f, newObject.realmGet$email());
        builder.A0(columnInfo.g, newObject.realmGet$img());
        builder.A0(columnInfo.h, newObject.realmGet$phone());
        builder.A0(columnInfo.i, newObject.realmGet$name());
        builder.A0(columnInfo.j, newObject.realmGet$audio());
        builder.A0(columnInfo.k, newObject.realmGet$_private());
        builder.A0(columnInfo.l, newObject.realmGet$lang());
        builder.A0(columnInfo.m, newObject.realmGet$languages());
        builder.A0(columnInfo.n, newObject.realmGet$about());
        builder.A0(columnInfo.o, newObject.realmGet$lastactivity());
        builder.A0(columnInfo.p, newObject.realmGet$place());
        builder.A0(columnInfo.q, newObject.realmGet$location());
        builder.A0(columnInfo.r, newObject.realmGet$rating());
        builder.A0(columnInfo.s, newObject.realmGet$votes());
        builder.A0(columnInfo.t, newObject.realmGet$image());

        // A null tours list on the source still writes an empty list, so the stored links are
        // cleared rather than kept.
        RealmList<TourItem> toursList = newObject.realmGet$tours();
        if (toursList != null) {
            RealmList<TourItem> toursManagedCopy = new RealmList<TourItem>();
            for (int i = 0; i < toursList.size(); i++) {
                TourItem toursItem = toursList.get(i);
                // The cache is checked first, so a TourItem already copied in this same operation
                // is linked to its existing managed copy instead of being copied again. This also
                // stops loops between objects that point at each other.
                TourItem cachetours = (TourItem) cache.get(toursItem);
                if (cachetours != null) {
                    toursManagedCopy.add(cachetours);
                } else {
                    // Nested items here always go through copyOrUpdate with update set to true,
                    // whatever flag the outer call had, because this path is reached only when
                    // updating.
                    toursManagedCopy.add(TourItemRealmProxy.copyOrUpdate(realm, (TourItemRealmProxy.TourItemColumnInfo) realm.a0().e(TourItem.class), toursItem, true, cache, flags));
                }
            }
            builder.z0(columnInfo.u, toursManagedCopy);
        } else {
            builder.z0(columnInfo.u, new RealmList<TourItem>());
        }
        builder.q0(columnInfo.v, newObject.realmGet$isFavourite());
        builder.D0();
        return realmObject;
    }

    /**
     * Inserts newObject as a new row and returns a managed proxy for it. If newObject is already
     * in the cache, the cached proxy is returned and nothing is written, so the same source seen
     * twice in one operation yields one row.
     */
    public static GuideItem copy(Realm realm, GuideItemColumnInfo columnInfo, GuideItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GuideItem) cachedRealmObject;
        }

        Table table = realm.E0(GuideItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.A0(columnInfo.e, newObject.realmGet$id());
        builder.A0(columnInfo.f, newObject.realmGet$email());
        builder.A0(columnInfo.g, newObject.realmGet$img());
        builder.A0(columnInfo.h, newObject.realmGet$phone());
        builder.A0(columnInfo.i, newObject.realmGet$name());
        builder.A0(columnInfo.j, newObject.realmGet$audio());
        builder.A0(columnInfo.k, newObject.realmGet$_private());
        builder.A0(columnInfo.l, newObject.realmGet$lang());
        builder.A0(columnInfo.m, newObject.realmGet$languages());
        builder.A0(columnInfo.n, newObject.realmGet$about());
        builder.A0(columnInfo.o, newObject.realmGet$lastactivity());
        builder.A0(columnInfo.p, newObject.realmGet$place());
        builder.A0(columnInfo.q, newObject.realmGet$location());
        builder.A0(columnInfo.r, newObject.realmGet$rating());
        builder.A0(columnInfo.s, newObject.realmGet$votes());
        builder.A0(columnInfo.t, newObject.realmGet$image());
        // All scalar columns, including the boolean v, are set on the builder before C0 creates
        // the row; the tours list is added afterwards through the new proxy.
        builder.q0(columnInfo.v, newObject.realmGet$isFavourite());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        GuideItem realmObject = newProxy(realm, builder.C0());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // A null source list leaves the new row's list untouched. Otherwise each element is
        // resolved through the cache or copied recursively, and the caller's update flag is passed
        // down.
        RealmList<TourItem> toursList = newObject.realmGet$tours();
        if (toursList != null) {
            RealmList<TourItem> toursRealmList = realmObject.realmGet$tours();
            // clear() runs before the adds, so the new row's list ends up holding exactly the
            // source elements in source order.
            toursRealmList.clear();
            for (int i = 0; i < toursList.size(); i++) {
                TourItem toursItem = toursList.get(i);
                TourItem cachetours = (TourItem) cache.get(toursItem);
                if (cachetours != null) {
                    toursRealmList.add(cachetours);
                } else {
                    toursRealmList.add(TourItemRealmProxy.copyOrUpdate(realm, (TourItemRealmProxy.TourItemColumnInfo) realm.a0().e(TourItem.class), toursItem, update, cache, flags));
                }
            }
        }

        return realmObject;
    }

    /**
     * Returns a managed GuideItem for object. A non-frozen proxy already attached to a Realm with
     * the same k and the same Z() value is returned unchanged, and one with a different k raises
     * IllegalArgumentException. Otherwise the cache is consulted. Then, when update is true, the
     * id column is searched: a hit leads to update(), while a miss or update false leads to
     * copy().
     */
    public static GuideItem copyOrUpdate(Realm realm, GuideItemColumnInfo columnInfo, GuideItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().f() != null) {
                BaseRealm otherRealm = proxy.a().f();
                // The k fields of both realms must match; otherwise the method throws rather than
                // copy the object.
                if (otherRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An equal Z() value means the object already belongs to this Realm, so the same
                // instance is returned without copying.
                if (otherRealm.Z().equals(realm.Z())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        // The cache lookup runs after the early return, so a proxy found in the cache is returned
        // whether or not update was requested.
        RealmObjectProxy obj = cache.get(object);
        if (obj != null) {
            return (GuideItem) obj;
        }

        GuideItem realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.E0(GuideItem.class);
            long pkColumnIndex = columnInfo.e;
            String value = object.realmGet$id();
            long rowIndex;
            // A null id is searched with table.d and a non-null one with table.e, so a row stored
            // with a null id can still be matched for update.
            if (value == null) {
                rowIndex = table.d(pkColumnIndex);
            } else {
                rowIndex = table.e(pkColumnIndex, value);
            }
            // Example: update is true and id "g7" has no row, so rowIndex equals NO_MATCH,
            // canUpdate becomes false and copy() inserts a new row. copy still receives update as
            // true, so nested TourItems may still be updated.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The proxy for the found row must be constructed while the object context holds
                // that row, because b() reads the realm, row and column info from it. The finally
                // block calls a() even if construction throws.
                try {
                    objectContext.g(realm, table.s(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new GuideItemRealmProxy();
                    // The proxy is cached before update() runs, so nested references back to this
                    // same source object resolve to it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) :
                copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds an unmanaged GuideItem holding the values of realmObject, following tours down to
     * maxDepth. Returns null when realmObject is null or currentDepth is past maxDepth. The cache
     * maps each managed object to its copy and to the smallest depth at which it was reached, so
     * shared or cyclic references produce one copy per object.
     */
    public static GuideItem createDetachedCopy(GuideItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        GuideItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new GuideItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Object was already cached and lowest depth was set
            if (currentDepth >= cachedObject.a) {
                return (GuideItem) cachedObject.b;
            }
            unmanagedObject = (GuideItem) cachedObject.b;
            cachedObject.a = currentDepth; // Reduce depth value
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).a().f();
        GuideItem unmanagedCopy = unmanagedObject;
        GuideItem realmSource = realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$email(realmSource.realmGet$email());
        unmanagedCopy.realmSet$img(realmSource.realmGet$img());
        unmanagedCopy.realmSet$phone(realmSource.realmGet$phone());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$audio(realmSource.realmGet$audio());
        unmanagedCopy.realmSet$_private(realmSource.realmGet$_private());
        unmanagedCopy.realmSet$lang(realmSource.realmGet$lang());
        unmanagedCopy.realmSet$languages(realmSource.realmGet$languages());
        unmanagedCopy.realmSet$about(realmSource.realmGet$about());
        unmanagedCopy.realmSet$lastactivity(realmSource.realmGet$lastactivity());
        unmanagedCopy.realmSet$place(realmSource.realmGet$place());
        unmanagedCopy.realmSet$location(realmSource.realmGet$location());
        unmanagedCopy.realmSet$rating(realmSource.realmGet$rating());
        unmanagedCopy.realmSet$votes(realmSource.realmGet$votes());
        unmanagedCopy.realmSet$image(realmSource.realmGet$image());

        // Deep copy of tours
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$tours(null);
        } else {
            RealmList<TourItem> managedtoursList = realmObject.realmGet$tours();
            // The new list is attached to the copy before it is filled, so a nested path that gets
            // this same copy from the cache already sees the list object.
            RealmList<TourItem> unmanagedtoursList = new RealmList<TourItem>();
            unmanagedCopy.realmSet$tours(unmanagedtoursList);
            // Each TourItem is copied one level deeper, and all elements share the same cache.
            int nextDepth = currentDepth + 1;
            int size = managedtoursList.size();
            for (int i = 0; i < size; i++) {
                TourItem item = TourItemRealmProxy.createDetachedCopy(managedtoursList.get(i), nextDepth, maxDepth, cache);
                unmanagedtoursList.add(item);
            }
        }
        // isFavourite is a primitive and is copied after the tours branch, so it is set whether or
        // not tours was cut off.
        unmanagedCopy.realmSet$isFavourite(realmSource.realmGet$isFavourite());

        return unmanagedObject;
    }

    /**
     * Sets the object context to row and to the GuideItem column info from realm.a0(), constructs
     * the proxy, and then calls a() on the context. b() reads that context, so construction must
     * happen between the g(...) and a() calls.
     */
    @SuppressWarnings("cast")
    static GuideItemRealmProxy newProxy(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        objectContext.g(realm, row, realm.a0().e(GuideItem.class), false, Collections.<String>emptyList());
        io.realm.GuideItemRealmProxy obj = new io.realm.GuideItemRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Each call returns a new GuideItemColumnInfo resolved against the given schema.
     */
    public static GuideItemColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new GuideItemColumnInfo(osSchemaInfo);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns the state assigned by b(); it is null until b() has run.
     */
    @Override
    public ProxyState<?> a() {
        return proxyState;
    }

    /**
     * Fills columnInfo and proxyState from the current object context. Only the first call does
     * anything: once proxyState is set, later calls return at once and the state is never
     * replaced.
     */
    @Override
    public void b() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        this.columnInfo = (GuideItemColumnInfo) objectContext.c();
        this.proxyState = new ProxyState<GuideItem>(this);
        proxyState.r(objectContext.e());
        proxyState.s(objectContext.f());
        proxyState.o(objectContext.b());
        proxyState.q(objectContext.d());
    }

    /**
     * Two proxies are equal only when both are this exact class and they match on the realm path
     * string, e0(), version ID, table name and row index Q(). A proxy never equals a plain
     * GuideItem, and two proxies of the same row whose version IDs differ are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GuideItemRealmProxy other = (GuideItemRealmProxy) o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = other.proxyState.f();
        String path = realm.Z();
        String otherPath = otherRealm.Z();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.e0() != otherRealm.e0()) return false;
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

        String tableName = proxyState.g().o().p();
        String otherTableName = other.proxyState.g().o().p();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        if (proxyState.g().Q() != other.proxyState.g().Q()) return false;

        return true;
    }

    /**
     * Mixes realm name, table name and row index with the 17/31 scheme, and folds the long row
     * index by XORing its high and low 32 bits. The version is left out, which still gives equal
     * objects equal hashes. Example: both names null and row index 5 give 17*31*31 + 5 = 16342.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().Z();
        String tableName = proxyState.g().o().p();
        long rowIndex = proxyState.g().Q();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Each getter calls proxyState.f().o() before reading its own column from the row returned by
     * proxyState.g().
     */
    @Override
    public String realmGet$id() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.e);
    }

    /**
     * The id column cannot be changed through a proxy. When proxyState.i() is true the call is
     * ignored; otherwise it throws a RealmException. New ids are set only through the builder in
     * copy and update.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.i()) {
            // Primary Key
        } else {
            proxyState.f().o();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$email() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.f);
    }

    /**
     * Pattern shared by every string setter below. When proxyState.i() is true, the call is
     * ignored unless proxyState.d() holds, and the value is written through the row's table at row
     * index Q() with a trailing true. Otherwise, after proxyState.f().o(), a null value goes to
     * r(column) and a non-null one to i(column, value) on the row.
     */
    @Override
    public void realmSet$email(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.f, row.Q(), true);
            } else {
                row.o().F(columnInfo.f, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.f);
            } else {
                proxyState.g().i(columnInfo.f, value);
            }
        }
    }

    @Override
    public String realmGet$img() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.g);
    }

    /**
     * Same pattern as realmSet$email, on column g (the "img" key).
     */
    @Override
    public void realmSet$img(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.g, row.Q(), true);
            } else {
                row.o().F(columnInfo.g, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.g);
            } else {
                proxyState.g().i(columnInfo.g, value);
            }
        }
    }

    @Override
    public String realmGet$phone() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.h);
    }

    /**
     * Same pattern as realmSet$email, on column h (the "phone" key).
     */
    @Override
    public void realmSet$phone(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.h, row.Q(), true);
            } else {
                row.o().F(columnInfo.h, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.h);
            } else {
                proxyState.g().i(columnInfo.h, value);
            }
        }
    }

    @Override
    public String realmGet$name() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.i);
    }

    /**
     * Same pattern as realmSet$email, on column i (the "name" key).
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.i, row.Q(), true);
            } else {
                row.o().F(columnInfo.i, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.i);
            } else {
                proxyState.g().i(columnInfo.i, value);
            }
        }
    }

    @Override
    public String realmGet$audio() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.j);
    }

    /**
     * Same pattern as realmSet$email, on column j (the "audio" key).
     */
    @Override
    public void realmSet$audio(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.j, row.Q(), true);
            } else {
                row.o().F(columnInfo.j, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.j);
            } else {
                proxyState.g().i(columnInfo.j, value);
            }
        }
    }

    @Override
    public String realmGet$_private() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.k);
    }

    /**
     * Same pattern as realmSet$email, on column k (the "_private" key).
     */
    @Override
    public void realmSet$_private(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.k, row.Q(), true);
            } else {
                row.o().F(columnInfo.k, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.k);
            } else {
                proxyState.g().i(columnInfo.k, value);
            }
        }
    }

    @Override
    public String realmGet$lang() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.l);
    }

    /**
     * Same pattern as realmSet$email, on column l (the "lang" key).
     */
    @Override
    public void realmSet$lang(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.l, row.Q(), true);
            } else {
                row.o().F(columnInfo.l, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.l);
            } else {
                proxyState.g().i(columnInfo.l, value);
            }
        }
    }

    @Override
    public String realmGet$languages() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.m);
    }

    /**
     * Same pattern as realmSet$email, on column m (the "languages" key).
     */
    @Override
    public void realmSet$languages(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.m, row.Q(), true);
            } else {
                row.o().F(columnInfo.m, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.m);
            } else {
                proxyState.g().i(columnInfo.m, value);
            }
        }
    }

    @Override
    public String realmGet$about() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.n);
    }

    /**
     * Same pattern as realmSet$email, on column n (the "about" key).
     */
    @Override
    public void realmSet$about(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.n, row.Q(), true);
            } else {
                row.o().F(columnInfo.n, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.n);
            } else {
                proxyState.g().i(columnInfo.n, value);
            }
        }
    }

    @Override
    public String realmGet$lastactivity() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.o);
    }

    /**
     * Same pattern as realmSet$email, on column o (the "lastactivity" key).
     */
    @Override
    public void realmSet$lastactivity(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.o, row.Q(), true);
            } else {
                row.o().F(columnInfo.o, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.o);
            } else {
                proxyState.g().i(columnInfo.o, value);
            }
        }
    }

    @Override
    public String realmGet$place() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.p);
    }

    /**
     * Same pattern as realmSet$email, on column p (the "place" key).
     */
    @Override
    public void realmSet$place(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.p, row.Q(), true);
            } else {
                row.o().F(columnInfo.p, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.p);
            } else {
                proxyState.g().i(columnInfo.p, value);
            }
        }
    }

    @Override
    public String realmGet$location() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.q);
    }

    /**
     * Same pattern as realmSet$email, on column q (the "location" key).
     */
    @Override
    public void realmSet$location(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.q, row.Q(), true);
            } else {
                row.o().F(columnInfo.q, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.q);
            } else {
                proxyState.g().i(columnInfo.q, value);
            }
        }
    }

    @Override
    public String realmGet$rating() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.r);
    }

    /**
     * Same pattern as realmSet$email, on column r (the "rating" key).
     */
    @Override
    public void realmSet$rating(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.r, row.Q(), true);
            } else {
                row.o().F(columnInfo.r, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.r);
            } else {
                proxyState.g().i(columnInfo.r, value);
            }
        }
    }

    @Override
    public String realmGet$votes() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.s);
    }

    /**
     * Same pattern as realmSet$email, on column s (the "votes" key).
     */
    @Override
    public void realmSet$votes(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.s, row.Q(), true);
            } else {
                row.o().F(columnInfo.s, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.s);
            } else {
                proxyState.g().i(columnInfo.s, value);
            }
        }
    }

    @Override
    public String realmGet$image() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.t);
    }

    /**
     * Same pattern as realmSet$email, on column t (the "image" key).
     */
    @Override
    public void realmSet$image(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.t, row.Q(), true);
            } else {
                row.o().F(columnInfo.t, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.t);
            } else {
                proxyState.g().i(columnInfo.t, value);
            }
        }
    }

    /**
     * The list is created over the row's list column u and then kept in tours, so every call
     * returns the same RealmList instance.
     */
    @Override
    public RealmList<TourItem> realmGet$tours() {
        proxyState.f().o();
        // use the cached value if available
        if (tours != null) {
            return tours;
        } else {
            OsList osList = proxyState.g().G(columnInfo.u);
            tours = new RealmList<TourItem>(TourItem.class, osList, proxyState.f());
            return tours;
        }
    }

    /**
     * Replaces the row's tours links with the elements of value. When proxyState.i() is true, the
     * call is ignored if d() is false or if proxyState.e() contains "tours".
     */
    @Override
    public void realmSet$tours(RealmList<TourItem> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("tours")) {
                return;
            }
            // Only lists for which value.t() is false are rebuilt. In the new list each non-null
            // unmanaged item is replaced by realm.s0(item), while null and managed items are kept
            // as they are. The list passed in is left unchanged.
            if (value != null && !value.t()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<TourItem> original = value;
                value = new RealmList<TourItem>();
                for (TourItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.s0(item));
                    }
                }
            }
        }
        proxyState.f().o();
        OsList osList = proxyState.g().G(columnInfo.u);
        if (value != null && value.size() == osList.W()) {
            // Same length: overwrite each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // proxyState.c runs on each element before its row index is read. Each element is
                // cast to RealmObjectProxy, so every element must be one at this point.
                proxyState.c(linkedObject);
                osList.T(i, ((RealmObjectProxy) linkedObject).a().g().Q());
            }
        } else {
            // Otherwise we clear the list and re-add it.
            osList.I();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).a().g().Q());
            }
        }
    }

    /**
     * A boolean column read with z; unlike the string properties, there is no null case.
     */
    @Override
    public boolean realmGet$isFavourite() {
        proxyState.f().o();
        return proxyState.g().z(columnInfo.v);
    }

    /**
     * Same two-branch shape as the string setters, but with no null branch because the value is a
     * primitive.
     */
    @Override
    public void realmSet$isFavourite(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.o().z(columnInfo.v, row.Q(), value, true);
        } else {
            proxyState.f().o();
            proxyState.g().t(columnInfo.v, value);
        }
    }

    /**
     * Example output for a row with only id "g1", no tours and isFavourite false: GuideItem =
     * proxy[{id:g1},{email:null},...,{tours:RealmList<TourItem>[0]},{isFavourite:false}]. Null
     * strings print as the text null, and tours prints only its size. An object failing
     * RealmObject.isValid prints "Invalid object" without reading any column.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GuideItem = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{img:");
        stringBuilder.append(realmGet$img() != null ? realmGet$img() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(realmGet$phone() != null ? realmGet$phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audio:");
        stringBuilder.append(realmGet$audio() != null ? realmGet$audio() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_private:");
        stringBuilder.append(realmGet$_private() != null ? realmGet$_private() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lang:");
        stringBuilder.append(realmGet$lang() != null ? realmGet$lang() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languages:");
        stringBuilder.append(realmGet$languages() != null ? realmGet$languages() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{about:");
        stringBuilder.append(realmGet$about() != null ? realmGet$about() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastactivity:");
        stringBuilder.append(realmGet$lastactivity() != null ? realmGet$lastactivity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{place:");
        stringBuilder.append(realmGet$place() != null ? realmGet$place() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        stringBuilder.append(realmGet$location() != null ? realmGet$location() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rating:");
        stringBuilder.append(realmGet$rating() != null ? realmGet$rating() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{votes:");
        stringBuilder.append(realmGet$votes() != null ? realmGet$votes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(realmGet$image() != null ? realmGet$image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tours:");
        stringBuilder.append("RealmList<TourItem>[").append(realmGet$tours().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFavourite:");
        stringBuilder.append(realmGet$isFavourite());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Describes the table this class expects: 17 properties added with b plus the tours list added
     * with a, 18 in all. This matches the 18 passed to the builder and the super(18) in
     * GuideItemColumnInfo. id is the only entry whose first flag is true, and isFavourite the only
     * one whose last flag is true. Adding a property means changing these counts together with the
     * column fields.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "GuideItem", false, 18, 0);
        builder.b("", "id", io.realm.RealmFieldType.STRING, true, false, false);
        builder.b("", "email", RealmFieldType.STRING, false, false, false);
        builder.b("", "img", RealmFieldType.STRING, false, false, false);
        builder.b("", "phone", RealmFieldType.STRING, false, false, false);
        builder.b("", "name", RealmFieldType.STRING, false, false, false);
        builder.b("", "audio", RealmFieldType.STRING, false, false, false);
        builder.b("", "_private", RealmFieldType.STRING, false, false, false);
        builder.b("", "lang", RealmFieldType.STRING, false, false, false);
        builder.b("", "languages", RealmFieldType.STRING, false, false, false);
        builder.b("", "about", RealmFieldType.STRING, false, false, false);
        builder.b("", "lastactivity", RealmFieldType.STRING, false, false, false);
        builder.b("", "place", RealmFieldType.STRING, false, false, false);
        builder.b("", "location", RealmFieldType.STRING, false, false, false);
        builder.b("", "rating", RealmFieldType.STRING, false, false, false);
        builder.b("", "votes", RealmFieldType.STRING, false, false, false);
        builder.b("", "image", RealmFieldType.STRING, false, false, false);
        builder.a("", "tours", RealmFieldType.LIST, "TourItem");
        builder.b("", "isFavourite", RealmFieldType.BOOLEAN, false, false, true);
        return builder.d();
    }

    /**
     * Holds one column key per property, each set in the constructor from the property name: e for
     * id through v for isFavourite in declaration order, with u for the tours list. Every accessor
     * and the static copy methods read these fields.
     */
    static final class GuideItemColumnInfo extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long n;
        long o;
        long p;
        long q;
        long r;
        long s;
        long t;
        long u;
        long v;

        /**
         * The "GuideItem" entry is fetched from schemaInfo once, and each of the 18 properties is
         * resolved against it by name.
         */
        GuideItemColumnInfo(OsSchemaInfo schemaInfo) {
            super(18);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("GuideItem");
            this.e = this.a("id", "id", objectSchemaInfo);
            this.f = this.a("email", "email", objectSchemaInfo);
            this.g = this.a("img", "img", objectSchemaInfo);
            this.h = this.a("phone", "phone", objectSchemaInfo);
            this.i = this.a("name", "name", objectSchemaInfo);
            this.j = this.a("audio", "audio", objectSchemaInfo);
            this.k = this.a("_private", "_private", objectSchemaInfo);
            this.l = this.a("lang", "lang", objectSchemaInfo);
            this.m = this.a("languages", "languages", objectSchemaInfo);
            this.n = this.a("about", "about", objectSchemaInfo);
            this.o = this.a("lastactivity", "lastactivity", objectSchemaInfo);
            this.p = this.a("place", "place", objectSchemaInfo);
            this.q = this.a("location", "location", objectSchemaInfo);
            this.r = this.a("rating", "rating", objectSchemaInfo);
            this.s = this.a("votes", "votes", objectSchemaInfo);
            this.t = this.a("image", "image", objectSchemaInfo);
            this.u = this.a("tours", "tours", objectSchemaInfo);
            this.v = this.a("isFavourite", "isFavourite", objectSchemaInfo);
        }

        /**
         * Copies all 18 keys from src to dst. Both arguments are cast to GuideItemColumnInfo, so
         * passing any other ColumnInfo type throws ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final GuideItemColumnInfo src = (GuideItemColumnInfo) rawSrc;
            final GuideItemColumnInfo dst = (GuideItemColumnInfo) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
            dst.p = src.p;
            dst.q = src.q;
            dst.r = src.r;
            dst.s = src.s;
            dst.t = src.t;
            dst.u = src.u;
            dst.v = src.v;
        }
    }
}
