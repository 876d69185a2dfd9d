/*
 * Maps a stored WayItem record of eight nullable string columns onto the WayItem model type, so
 * reads and writes on a bound instance go to a database row instead of Java fields. The nested a_2
 * resolves each column key from the schema once, and b() builds the proxy's state from the
 * thread's object context. copyOrUpdate and copy turn any WayItem into a row-bound proxy, sharing
 * a cache so one source object yields one row. createDetachedCopy goes the other way, filling
 * plain WayItem objects up to a depth limit. The expected schema built here lists the same eight
 * columns in the same order as a_2.
 */
package io.realm;

import com.telvafen.audioguide.model.WayItem;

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

public class y2_2 extends WayItem
    implements RealmObjectProxy {

    /**
     * Holds the column key of each of the eight WayItem fields, looked up by name in the current
     * schema, so the accessors index rows by key instead of by name on every call.
     */
    static final class a_2 extends ColumnInfo {
        long idIndex;
        long tfkIndex;
        long parentIndex;
        long segmentIndex;
        long staticFieldIndex;
        long createdIndex;
        long audioIndex;
        long pathsIndex;

        a_2(OsSchemaInfo schemaInfo) {
            // The 8 passed to super equals the number of addColumnDetails calls below.
            super(8);
            // Looks up the WayItem class in the given schema. Each addColumnDetails call then
            // records one column under the same Java and stored name and returns that column's
            // key.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("WayItem");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.tfkIndex = addColumnDetails("tfk", "tfk", objectSchemaInfo);
            this.parentIndex = addColumnDetails("parent", "parent", objectSchemaInfo);
            this.segmentIndex = addColumnDetails("segment", "segment", objectSchemaInfo);
            this.staticFieldIndex = addColumnDetails("staticField", "staticField", objectSchemaInfo);
            this.createdIndex = addColumnDetails("created", "created", objectSchemaInfo);
            this.audioIndex = addColumnDetails("audio", "audio", objectSchemaInfo);
            this.pathsIndex = addColumnDetails("paths", "paths", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.idIndex = src.idIndex;
            dst.tfkIndex = src.tfkIndex;
            dst.parentIndex = src.parentIndex;
            dst.segmentIndex = src.segmentIndex;
            dst.staticFieldIndex = src.staticFieldIndex;
            dst.createdIndex = src.createdIndex;
            dst.audioIndex = src.audioIndex;
            dst.pathsIndex = src.pathsIndex;
        }
    }

    /**
     * Built once when the class loads, by the static method below, and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until b() runs, and every accessor dereferences them, so no getter or
     * setter may be called before b().
     */
    private a_2 columnInfo;
    private ProxyState<WayItem> proxyState;

    y2_2() {
        proxyState.p();
    }

    @Override
    public void b() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.t.get();
        columnInfo = (a_2) context.c();
        proxyState = new ProxyState<WayItem>(this);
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
    public String realmGet$id() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.idIndex, row.Q(), true);
                return;
            }
            row.o().F(columnInfo.idIndex, row.Q(), value, true);
            return;
        }
        proxyState.f().o();
        if (value == null) {
            proxyState.g().r(columnInfo.idIndex);
            return;
        }
        proxyState.g().i(columnInfo.idIndex, value);
    }

    @Override
    public String realmGet$tfk() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.tfkIndex);
    }

    @Override
    public void realmSet$tfk(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.tfkIndex, row.Q(), true);
                return;
            }
            row.o().F(columnInfo.tfkIndex, row.Q(), value, true);
            return;
        }
        proxyState.f().o();
        if (value == null) {
            proxyState.g().r(columnInfo.tfkIndex);
            return;
        }
        proxyState.g().i(columnInfo.tfkIndex, value);
    }

    @Override
    public String realmGet$parent() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.parentIndex);
    }

    @Override
    public void realmSet$parent(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.parentIndex, row.Q(), true);
                return;
            }
            row.o().F(columnInfo.parentIndex, row.Q(), value, true);
            return;
        }
        proxyState.f().o();
        if (value == null) {
            proxyState.g().r(columnInfo.parentIndex);
            return;
        }
        proxyState.g().i(columnInfo.parentIndex, value);
    }

    @Override
    public String realmGet$segment() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.segmentIndex);
    }

    @Override
    public void realmSet$segment(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.segmentIndex, row.Q(), true);
                return;
            }
            row.o().F(columnInfo.segmentIndex, row.Q(), value, true);
            return;
        }
        proxyState.f().o();
        if (value == null) {
            proxyState.g().r(columnInfo.segmentIndex);
            return;
        }
        proxyState.g().i(columnInfo.segmentIndex, value);
    }

    @Override
    public String realmGet$staticField() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.staticFieldIndex);
    }

    @Override
    public void realmSet$staticField(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.staticFieldIndex, row.Q(), true);
                return;
            }
            row.o().F(columnInfo.staticFieldIndex, row.Q(), value, true);
            return;
        }
        proxyState.f().o();
        if (value == null) {
            proxyState.g().r(columnInfo.staticFieldIndex);
            return;
        }
        proxyState.g().i(columnInfo.staticFieldIndex, value);
    }

    @Override
    public String realmGet$created() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.createdIndex);
    }

    @Override
    public void realmSet$created(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.createdIndex, row.Q(), true);
                return;
            }
            row.o().F(columnInfo.createdIndex, row.Q(), value, true);
            return;
        }
        proxyState.f().o();
        if (value == null) {
            proxyState.g().r(columnInfo.createdIndex);
            return;
        }
        proxyState.g().i(columnInfo.createdIndex, value);
    }

    @Override
    public String realmGet$audio() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.audioIndex);
    }

    @Override
    public void realmSet$audio(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.audioIndex, row.Q(), true);
                return;
            }
            row.o().F(columnInfo.audioIndex, row.Q(), value, true);
            return;
        }
        proxyState.f().o();
        if (value == null) {
            proxyState.g().r(columnInfo.audioIndex);
            return;
        }
        proxyState.g().i(columnInfo.audioIndex, value);
    }

    @Override
    public String realmGet$paths() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.pathsIndex);
    }

    @Override
    public void realmSet$paths(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.pathsIndex, row.Q(), true);
                return;
            }
            row.o().F(columnInfo.pathsIndex, row.Q(), value, true);
            return;
        }
        proxyState.f().o();
        if (value == null) {
            proxyState.g().r(columnInfo.pathsIndex);
            return;
        }
        proxyState.g().i(columnInfo.pathsIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the columns this proxy expects. The 8 given here equals the number of b(...)
        // calls that follow, and each column is a STRING with its three trailing flags false. The
        // call order matches the field order in a_2, so both describe the same eight columns.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "WayItem", false, 8, 0);
        builder.b("", "id", RealmFieldType.STRING, false, false, false);
        builder.b("", "tfk", RealmFieldType.STRING, false, false, false);
        builder.b("", "parent", RealmFieldType.STRING, false, false, false);
        builder.b("", "segment", RealmFieldType.STRING, false, false, false);
        builder.b("", "staticField", RealmFieldType.STRING, false, false, false);
        builder.b("", "created", RealmFieldType.STRING, false, false, false);
        builder.b("", "audio", RealmFieldType.STRING, false, false, false);
        builder.b("", "paths", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new a_2 and repeats the eight column lookups against the given schema.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Builds a proxy bound to the given row through the thread's object context
    static y2_2 createNewInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        // Fills the context with this realm, the row, WayItem's column info from realm.a0(), false
        // and an empty list before the constructor runs. objectContext.a() is called only after
        // the instance exists, so the proxy is created while the context still holds these values.
        objectContext.g(realm, row, realm.a0().e(WayItem.class), false, Collections.emptyList());
        y2_2 proxyObject = new y2_2();
        objectContext.a();
        return proxyObject;
    }

    public static WayItem copyOrUpdate(Realm realm, a_2 columnInfo, WayItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A non-frozen proxy that already belongs to a realm is checked before any copying. A
        // differing k field raises IllegalArgumentException, and an equal Z() value means the
        // object is already in this realm, so it is returned unchanged. Frozen proxies and plain
        // WayItem objects skip these checks and go straight to the cache and copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          final RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.a().f() != null) {
            final BaseRealm otherRealm = proxy.a().f();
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
        // A hit means this source was already copied during the same operation, so the existing
        // proxy is reused instead of a second row being made.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (WayItem) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static WayItem copy(Realm realm, a_2 columnInfo, WayItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache check because copy is public and can be reached without copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (WayItem) cachedRealmObject;
        }

        Table table = realm.E0(WayItem.class);
        // The builder collects the eight values read from newObject's getters in a_2's column
        // order, and C0() then yields the row handed to createNewInstance.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.A0(columnInfo.idIndex, newObject.realmGet$id());
        builder.A0(columnInfo.tfkIndex, newObject.realmGet$tfk());
        builder.A0(columnInfo.parentIndex, newObject.realmGet$parent());
        builder.A0(columnInfo.segmentIndex, newObject.realmGet$segment());
        builder.A0(columnInfo.staticFieldIndex, newObject.realmGet$staticField());
        builder.A0(columnInfo.createdIndex, newObject.realmGet$created());
        builder.A0(columnInfo.audioIndex, newObject.realmGet$audio());
        builder.A0(columnInfo.pathsIndex, newObject.realmGet$paths());

        // Create the managed object and cache it
        y2_2 realmObjectCopy = createNewInstance(realm, builder.C0());
        // Keying the cache by the source object makes a later copy of the same object, such as one
        // WayItem met twice in a list, return this proxy instead of creating a new row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static WayItem createDetachedCopy(WayItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past the depth limit. With maxDepth 0, a call at depth 0 is copied and a
        // call at depth 1 gets null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        WayItem unmanagedObject;
        if (cachedObject == null) {
            // On a first visit a new plain WayItem is cached with the current depth before its
            // fields are filled.
            unmanagedObject = new WayItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object, or refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, an object cached at depth 2 and reached again at depth 3 returns
                // the cached copy as is, while reaching it at depth 1 refills it and lowers
                // minDepth to 1.
                return (WayItem) cachedObject.object;
            }
            unmanagedObject = (WayItem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        WayItem unmanagedCopy = unmanagedObject;
        // The cast requires realmObject to be a proxy; a plain WayItem throws ClassCastException
        // here.
        Realm objectStoreRealm = (Realm) ((RealmObjectProxy) realmObject).a().f();
        WayItem realmSource = realmObject;

        // Each getter reads from the source row. unmanagedCopy is a plain WayItem, so these
        // setters run WayItem's own code, not this proxy's row writes.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$tfk(realmSource.realmGet$tfk());
        unmanagedCopy.realmSet$parent(realmSource.realmGet$parent());
        unmanagedCopy.realmSet$segment(realmSource.realmGet$segment());
        unmanagedCopy.realmSet$staticField(realmSource.realmGet$staticField());
        unmanagedCopy.realmSet$created(realmSource.realmGet$created());
        unmanagedCopy.realmSet$audio(realmSource.realmGet$audio());
        unmanagedCopy.realmSet$paths(realmSource.realmGet$paths());

        return unmanagedCopy;
    }

    @Override
    public String toString() {
        // An invalid object prints only "Invalid object", and none of the getters runs for it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each column prints as {name:value} in schema order, with a null value shown as the text
        // null, for example WayItem = proxy[{id:7},{tfk:null},...]. A non-null value is read
        // twice, once for the check and once to append it.
        StringBuilder stringBuilder = new StringBuilder("WayItem = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tfk:");
        stringBuilder.append(realmGet$tfk() != null ? realmGet$tfk() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parent:");
        stringBuilder.append(realmGet$parent() != null ? realmGet$parent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{segment:");
        stringBuilder.append(realmGet$segment() != null ? realmGet$segment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{staticField:");
        stringBuilder.append(realmGet$staticField() != null ? realmGet$staticField() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created:");
        stringBuilder.append(realmGet$created() != null ? realmGet$created() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audio:");
        stringBuilder.append(realmGet$audio() != null ? realmGet$audio() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paths:");
        stringBuilder.append(realmGet$paths() != null ? realmGet$paths() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
