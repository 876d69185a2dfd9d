/*
 * Maps the LogDbItem model onto a table of five string columns, with "time" given a different
 * schema flag from the rest and treated as the primary key by its setter. LogDbItemColumnInfo
 * resolves each column's index by name, and the instance accessors read and write the row held in
 * proxyState through those indices. copyOrUpdate first searches for an existing row with the same
 * time value when update is requested, then hands off to update to overwrite that row or to copy
 * to insert a new one. createDetachedCopy does the reverse, filling a plain LogDbItem from a
 * proxy. The cache maps are keyed by source object, so an object met twice in one call resolves to
 * the same result.
 */
package io.realm;

import com.telvafen.audioguide.model.LogDbItem;

import io.realm.exceptions.RealmException;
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

/**
 * Instances are created only inside this class, by copyOrUpdate and createUsingRow, and are not
 * usable until b() has set columnInfo and proxyState.
 */
public class LogDbItemRealmProxy extends com.telvafen.audioguide.model.LogDbItem
    implements RealmObjectProxy {

    /**
     * Holds one column index per model field, looked up once per schema so the accessors never
     * search by name.
     */
    static final class LogDbItemColumnInfo extends ColumnInfo {
        long excursionIdIndex;
        long timeIndex;
        long actionIndex;
        long latIndex;
        long lngIndex;

        LogDbItemColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 passed to super matches the five columns resolved below.
            super(5);
            OsObjectSchemaInfo info = schemaInfo.b("LogDbItem");
            // Each index comes from a(...), given the same name twice and the LogDbItem object
            // schema.
            this.excursionIdIndex = this.a("excursionId", "excursionId", info);
            this.timeIndex = this.a("time", "time", info);
            this.actionIndex = this.a("action", "action", info);
            this.latIndex = this.a("lat", "lat", info);
            this.lngIndex = this.a("lng", "lng", info);
        }

        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final LogDbItemColumnInfo srcInfo = (LogDbItemColumnInfo) src;
            final LogDbItemColumnInfo dstInfo = (LogDbItemColumnInfo) dst;
            dstInfo.excursionIdIndex = srcInfo.excursionIdIndex;
            dstInfo.timeIndex = srcInfo.timeIndex;
            dstInfo.actionIndex = srcInfo.actionIndex;
            dstInfo.latIndex = srcInfo.latIndex;
            dstInfo.lngIndex = srcInfo.lngIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private LogDbItemColumnInfo columnInfo;
    private ProxyState<com.telvafen.audioguide.model.LogDbItem> proxyState;

    LogDbItemRealmProxy() {
        proxyState.p();
    }

    @Override
    public void b() {
        // A second call returns early, so the state set up the first time is kept.
        if (proxyState != null) {
            return;
        }
        // Reads the pending context from BaseRealm.t; createUsingRow and copyOrUpdate fill it just
        // before calling the constructor, so the column info and row set here are the ones they
        // supplied.
        final BaseRealm.RealmObjectContext context = BaseRealm.t.get();
        columnInfo = (LogDbItemColumnInfo) context.c();
        proxyState = new ProxyState<>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public ProxyState<?> a() {
        return proxyState;
    }

    @Override
    public String realmGet$excursionId() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.excursionIdIndex);
    }

    @Override
    public void realmSet$excursionId(String value) {
        // Two paths depend on proxyState.i(). When it is true, nothing is written unless d() is
        // also true, and the write goes through the row's table with row.Q() (E for null, F
        // otherwise). When it is false, f().o() runs first, then the row clears the column for
        // null (r) or stores the string (i).
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.excursionIdIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.excursionIdIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.excursionIdIndex);
            } else {
                proxyState.g().i(columnInfo.excursionIdIndex, value);
            }
        }
    }

    @Override
    public String realmGet$time() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.timeIndex);
    }

    @Override
    public void realmSet$time(String value) {
        // With proxyState.i() true the new value is silently ignored. Otherwise this setter always
        // throws after f().o(), so time never changes once the row exists.
        if (proxyState.i()) {
            return;
        }
        proxyState.f().o();
        throw new RealmException("Primary key field 'time' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$action() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.actionIndex);
    }

    @Override
    public void realmSet$action(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.actionIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.actionIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.actionIndex);
            } else {
                proxyState.g().i(columnInfo.actionIndex, value);
            }
        }
    }

    @Override
    public String realmGet$lat() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.latIndex);
    }

    @Override
    public void realmSet$lat(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.latIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.latIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.latIndex);
            } else {
                proxyState.g().i(columnInfo.latIndex, value);
            }
        }
    }

    @Override
    public String realmGet$lng() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.lngIndex);
    }

    @Override
    public void realmSet$lng(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.lngIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.lngIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.lngIndex);
            } else {
                proxyState.g().i(columnInfo.lngIndex, value);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The five field entries match the five column indices in LogDbItemColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "LogDbItem", false, 5, 0);
        builder.b("", "excursionId", RealmFieldType.STRING, false, false, false);
        // Only time passes true as the fourth argument, in line with its use as the lookup key in
        // copyOrUpdate and the primary-key message in realmSet$time.
        builder.b("", "time", RealmFieldType.STRING, true, false, false);
        builder.b("", "action", RealmFieldType.STRING, false, false, false);
        builder.b("", "lat", RealmFieldType.STRING, false, false, false);
        builder.b("", "lng", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static LogDbItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LogDbItemColumnInfo(schemaInfo);
    }

    public static com.telvafen.audioguide.model.LogDbItem copyOrUpdate(Realm realm, LogDbItemColumnInfo columnInfo, com.telvafen.audioguide.model.LogDbItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy that already belongs to this Realm is returned unchanged. Frozen proxies
        // skip this check and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.a().f() != null) {
                final BaseRealm otherRealm = proxy.a().f();
                // The k fields are compared by reference; a mismatch throws instead of copying
                // across threads.
                if (otherRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.Z().equals(realm.Z())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.t.get();
        // An object already handled in this call returns its earlier proxy, so a graph holding the
        // same object twice produces one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.telvafen.audioguide.model.LogDbItem) cachedRealmObject;
        } else {
            com.telvafen.audioguide.model.LogDbItem realmObject = null;
            boolean canUpdate = update;
            if (update) {
                Table table = realm.E0(com.telvafen.audioguide.model.LogDbItem.class);
                long pkColumnIndex = columnInfo.timeIndex;
                String value = object.realmGet$time();
                long rowIndex;
                // A null time is searched with d and a non-null one with e. A result of -1L clears
                // canUpdate, so even with update requested the object is inserted by copy.
                if (value == null) {
                    rowIndex = table.d(pkColumnIndex);
                } else {
                    rowIndex = table.e(pkColumnIndex, value);
                }
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The context is filled before construction so that b() on the new proxy
                        // picks up this row. The finally block calls context.a() even if
                        // construction throws.
                        context.g(realm, table.s(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new LogDbItemRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        context.a();
                    }
                }
            }
            // For example, update=true with a time that already has a row goes to update;
            // update=true with no match, or update=false, goes to copy.
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static com.telvafen.audioguide.model.LogDbItem copy(Realm realm, LogDbItemColumnInfo columnInfo, com.telvafen.audioguide.model.LogDbItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Unlike update, copy checks the cache first, because copy can also be called directly
        // rather than through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.telvafen.audioguide.model.LogDbItem) cachedRealmObject;
        } else {
            Table table = realm.E0(com.telvafen.audioguide.model.LogDbItem.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.A0(columnInfo.excursionIdIndex, newObject.realmGet$excursionId());
            builder.A0(columnInfo.timeIndex, newObject.realmGet$time());
            builder.A0(columnInfo.actionIndex, newObject.realmGet$action());
            builder.A0(columnInfo.latIndex, newObject.realmGet$lat());
            builder.A0(columnInfo.lngIndex, newObject.realmGet$lng());
            // C0 produces the new row, and createUsingRow wraps it in a proxy that is cached
            // against the source object.
            LogDbItemRealmProxy realmObject = createUsingRow(realm, builder.C0());
            cache.put(newObject, realmObject);
            return realmObject;
        }
    }

    /**
     * Writes all five values from newObject into the builder. D0 applies them, and the existing
     * realmObject is returned rather than a new proxy.
     */
    static com.telvafen.audioguide.model.LogDbItem update(Realm realm, LogDbItemColumnInfo columnInfo, com.telvafen.audioguide.model.LogDbItem realmObject, com.telvafen.audioguide.model.LogDbItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.E0(com.telvafen.audioguide.model.LogDbItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.A0(columnInfo.excursionIdIndex, newObject.realmGet$excursionId());
        builder.A0(columnInfo.timeIndex, newObject.realmGet$time());
        builder.A0(columnInfo.actionIndex, newObject.realmGet$action());
        builder.A0(columnInfo.latIndex, newObject.realmGet$lat());
        builder.A0(columnInfo.lngIndex, newObject.realmGet$lng());
        builder.D0();
        return realmObject;
    }

    public static com.telvafen.audioguide.model.LogDbItem createDetachedCopy(com.telvafen.audioguide.model.LogDbItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for null input; for example, currentDepth 1 with maxDepth
        // 0 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.telvafen.audioguide.model.LogDbItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.telvafen.audioguide.model.LogDbItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy made at the same or a shallower depth is reused as it is. For example,
            // cached at depth 2 and now seen at depth 3, it is returned at once. Seen at depth 1,
            // it is refilled below and its recorded depth becomes 1.
            if (currentDepth >= cachedObject.a) {
                return (com.telvafen.audioguide.model.LogDbItem) cachedObject.b;
            }
            unmanagedObject = (com.telvafen.audioguide.model.LogDbItem) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).a().f();
        // Each field is copied through the unmanaged object's setters, so the result no longer
        // reads from the row.
        unmanagedObject.realmSet$excursionId(realmObject.realmGet$excursionId());
        unmanagedObject.realmSet$time(realmObject.realmGet$time());
        unmanagedObject.realmSet$action(realmObject.realmGet$action());
        unmanagedObject.realmSet$lat(realmObject.realmGet$lat());
        unmanagedObject.realmSet$lng(realmObject.realmGet$lng());
        return unmanagedObject;
    }

    /**
     * Builds a proxy for an existing row. The column info is looked up with realm.a0().e for
     * LogDbItem instead of being passed in.
     */
    static LogDbItemRealmProxy createUsingRow(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.t.get();
        context.g(realm, row, realm.a0().e(com.telvafen.audioguide.model.LogDbItem.class), false, Collections.<String> emptyList());
        LogDbItemRealmProxy obj = new LogDbItemRealmProxy();
        // Called after construction, so the context only holds this row while the constructor and
        // b() run.
        context.a();
        return obj;
    }

    @Override
    public String toString() {
        // An invalid proxy prints "Invalid object" without touching the row. Otherwise the output
        // looks like LogDbItem =
        // proxy[{excursionId:e1},{time:null},{action:...},{lat:...},{lng:...}], with a null field
        // printed as the word null.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LogDbItem = proxy[");
        stringBuilder.append("{excursionId:");
        stringBuilder.append(realmGet$excursionId() != null ? realmGet$excursionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(realmGet$time() != null ? realmGet$time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{action:");
        stringBuilder.append(realmGet$action() != null ? realmGet$action() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lat:");
        stringBuilder.append(realmGet$lat() != null ? realmGet$lat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lng:");
        stringBuilder.append(realmGet$lng() != null ? realmGet$lng() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only two LogDbItemRealmProxy instances can be equal; a plain LogDbItem is never equal to
        // a proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LogDbItemRealmProxy aLogDbItem = (LogDbItemRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aLogDbItem.proxyState.f();
        String path = realm.Z();
        String otherPath = otherRealm.Z();
        // Equality requires the same Z() path, the same e0() value, the same version ID, the same
        // table name and the same Q() row value, checked in that order.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.e0() != otherRealm.e0()) return false;
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().o().p();
        String otherTableName = aLogDbItem.proxyState.g().o().p();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.g().Q() != aLogDbItem.proxyState.g().Q()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses only the path, table name and row value, all of which equals also compares, so
        // equal proxies always get equal hashes.
        String realmName = proxyState.f().Z();
        String tableName = proxyState.g().o().p();
        long rowIndex = proxyState.g().Q();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row value into an int by XORing its high half into its low half; for
        // example, 5 stays 5 because its high bits are zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
