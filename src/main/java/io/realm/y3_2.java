/*
 * Maps a stored TransitionAudioModel record of four nullable string columns onto the
 * TransitionAudioModel type, so reads and writes on a bound instance go to a database row. The
 * nested a_2 resolves the column keys once, and b() builds the proxy state from the thread's
 * object context. copyOrUpdate and copy turn plain objects into row-bound proxies through a shared
 * cache, and createDetachedCopy fills plain copies up to a depth limit. Equality and hashing go by
 * realm, table and row key, never by column values.
 */
package io.realm;

import com.telvafen.audioguide.model.new_version_model.TransitionAudioModel;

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

public class y3_2 extends TransitionAudioModel
    implements RealmObjectProxy {

    /**
     * Holds the column key of each of the four TransitionAudioModel fields, resolved by name from
     * the schema so the accessors index rows by key.
     */
    static final class a_2 extends ColumnInfo {
        long audioIndex;
        long durationIndex;
        long startIndex;
        long defaultAudioIndex;

        a_2(OsSchemaInfo schemaInfo) {
            // The 4 passed to super equals the number of addColumnDetails calls below.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("TransitionAudioModel");
            this.audioIndex = addColumnDetails("audio", "audio", objectSchemaInfo);
            this.durationIndex = addColumnDetails("duration", "duration", objectSchemaInfo);
            this.startIndex = addColumnDetails("start", "start", objectSchemaInfo);
            this.defaultAudioIndex = addColumnDetails("defaultAudio", "defaultAudio", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.audioIndex = src.audioIndex;
            dst.durationIndex = src.durationIndex;
            dst.startIndex = src.startIndex;
            dst.defaultAudioIndex = src.defaultAudioIndex;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until b() runs, and every accessor, equals and hashCode dereference
     * proxyState, so none of them may be used before b().
     */
    private a_2 columnInfo;
    private ProxyState<TransitionAudioModel> proxyState;

    y3_2() {
        proxyState.p();
    }

    @Override
    public void b() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.t.get();
        columnInfo = (a_2) context.c();
        proxyState = new ProxyState<TransitionAudioModel>(this);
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
    public String realmGet$duration() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.durationIndex);
    }

    @Override
    public void realmSet$duration(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.durationIndex, row.Q(), true);
                return;
            }
            row.o().F(columnInfo.durationIndex, row.Q(), value, true);
            return;
        }
        proxyState.f().o();
        if (value == null) {
            proxyState.g().r(columnInfo.durationIndex);
            return;
        }
        proxyState.g().i(columnInfo.durationIndex, value);
    }

    @Override
    public String realmGet$start() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.startIndex);
    }

    @Override
    public void realmSet$start(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.startIndex, row.Q(), true);
                return;
            }
            row.o().F(columnInfo.startIndex, row.Q(), value, true);
            return;
        }
        proxyState.f().o();
        if (value == null) {
            proxyState.g().r(columnInfo.startIndex);
            return;
        }
        proxyState.g().i(columnInfo.startIndex, value);
    }

    @Override
    public String realmGet$defaultAudio() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.defaultAudioIndex);
    }

    @Override
    public void realmSet$defaultAudio(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.defaultAudioIndex, row.Q(), true);
                return;
            }
            row.o().F(columnInfo.defaultAudioIndex, row.Q(), value, true);
            return;
        }
        proxyState.f().o();
        if (value == null) {
            proxyState.g().r(columnInfo.defaultAudioIndex);
            return;
        }
        proxyState.g().i(columnInfo.defaultAudioIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 4 here equals the number of STRING columns added below, each with its three trailing
        // flags false, listed in the same order as a_2.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TransitionAudioModel", false, 4, 0);
        builder.b("", "audio", RealmFieldType.STRING, false, false, false);
        builder.b("", "duration", RealmFieldType.STRING, false, false, false);
        builder.b("", "start", RealmFieldType.STRING, false, false, false);
        builder.b("", "defaultAudio", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Builds a proxy bound to the given row through the thread's object context
    static y3_2 createNewInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        // The context gets the realm, the row and this class's column info from realm.a0() before
        // the constructor runs. objectContext.a() is called only after the instance exists.
        objectContext.g(realm, row, realm.a0().e(TransitionAudioModel.class), false, Collections.emptyList());
        y3_2 proxyObject = new y3_2();
        objectContext.a();
        return proxyObject;
    }

    public static TransitionAudioModel copyOrUpdate(Realm realm, a_2 columnInfo, TransitionAudioModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A non-frozen proxy already in a realm is vetted first. A differing k field throws
        // IllegalArgumentException, and an equal Z() value returns the object unchanged because it
        // already lives in this realm.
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
        // A cache hit returns the proxy made earlier in the same operation, so one source never
        // yields two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TransitionAudioModel) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static TransitionAudioModel copy(Realm realm, a_2 columnInfo, TransitionAudioModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache check because this public method can be called without copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TransitionAudioModel) cachedRealmObject;
        }

        Table table = realm.E0(TransitionAudioModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.A0(columnInfo.audioIndex, newObject.realmGet$audio());
        builder.A0(columnInfo.durationIndex, newObject.realmGet$duration());
        builder.A0(columnInfo.startIndex, newObject.realmGet$start());
        builder.A0(columnInfo.defaultAudioIndex, newObject.realmGet$defaultAudio());

        // Create the managed object and cache it
        y3_2 realmObjectCopy = createNewInstance(realm, builder.C0());
        // Keying the cache by the source object lets a later copy of that same object reuse this
        // proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static TransitionAudioModel createDetachedCopy(TransitionAudioModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past the limit: with maxDepth 1, depths 0 and 1 are copied and depth 2 gets
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TransitionAudioModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TransitionAudioModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object, or refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (TransitionAudioModel) cachedObject.object;
            }
            unmanagedObject = (TransitionAudioModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        TransitionAudioModel unmanagedCopy = unmanagedObject;
        // Throws ClassCastException if realmObject is a plain TransitionAudioModel and not a
        // proxy.
        Realm objectStoreRealm = (Realm) ((RealmObjectProxy) realmObject).a().f();
        TransitionAudioModel realmSource = realmObject;

        // Reads go to the source row, while the setters are TransitionAudioModel's own because
        // unmanagedCopy is a plain instance.
        unmanagedCopy.realmSet$audio(realmSource.realmGet$audio());
        unmanagedCopy.realmSet$duration(realmSource.realmGet$duration());
        unmanagedCopy.realmSet$start(realmSource.realmGet$start());
        unmanagedCopy.realmSet$defaultAudio(realmSource.realmGet$defaultAudio());

        return unmanagedCopy;
    }

    @Override
    public String toString() {
        // An invalid object prints only "Invalid object", and its getters are never called.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Prints each column as {name:value} in schema order, with null shown as the text null,
        // for example TransitionAudioModel = proxy[{audio:null},...].
        StringBuilder stringBuilder = new StringBuilder("TransitionAudioModel = proxy[");
        stringBuilder.append("{audio:");
        stringBuilder.append(realmGet$audio() != null ? realmGet$audio() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        stringBuilder.append(realmGet$duration() != null ? realmGet$duration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start:");
        stringBuilder.append(realmGet$start() != null ? realmGet$start() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultAudio:");
        stringBuilder.append(realmGet$defaultAudio() != null ? realmGet$defaultAudio() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        y3_2 aTransitionAudioModel = (y3_2)o;

        // Both proxies must already have run b(); only the path and table name comparisons below
        // are null-safe.
        BaseRealm otherRealm = aTransitionAudioModel.proxyState.f();
        BaseRealm thisRealm = proxyState.f();
        String path = thisRealm.Z();
        String otherPath = otherRealm.Z();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (thisRealm.e0() != otherRealm.e0()) return false;
        // The same row seen through realms at different versions compares unequal.
        if (!thisRealm.n.getVersionID().equals(otherRealm.n.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().o().p();
        String otherTableName = aTransitionAudioModel.proxyState.g().o().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row keys are compared last, as longs.
        if (proxyState.g().Q() != aTransitionAudioModel.proxyState.g().Q()) return false;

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
        // Folds the long key into an int by XOR with its upper 32 bits before the cast. For
        // example, key 4294967297 (2^32 + 1) becomes 4294967296, which the int cast turns into 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
