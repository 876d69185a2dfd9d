/*
 * Backs NewImageObject objects with rows of the NewImageObject table, following the same pattern
 * k2_2 uses for QuizAnswer but with an int primary key and five string columns. The nested a_2
 * resolves six column keys, and the accessors read and write through proxyState. copyOrUpdate,
 * insert, update and createDetachedCopy move values between plain objects and rows. Because id is
 * an int, the lookup by id has no null branch and the builder takes it through u0 rather than A0.
 */
package io.realm;

import com.telvafen.audioguide.model.new_version_model.NewImageObject;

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

public class k3_2 extends NewImageObject
    implements RealmObjectProxy {

    /**
     * Six keys resolved by column name. The names keep the underscores of the schema
     * (excursion_fk, image_fk) while the Java fields drop them, and the 6 passed to super equals
     * the lookups.
     */
    static final class a_2 extends ColumnInfo {
        long idIndex;
        long excursionFkIndex;
        long imageFkIndex;
        long titleIndex;
        long positionIndex;
        long imageIndex;

        a_2(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("NewImageObject");
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.excursionFkIndex = a("excursion_fk", "excursion_fk", objectSchemaInfo);
            this.imageFkIndex = a("image_fk", "image_fk", objectSchemaInfo);
            this.titleIndex = a("title", "title", objectSchemaInfo);
            this.positionIndex = a("position", "position", objectSchemaInfo);
            this.imageIndex = a("image", "image", objectSchemaInfo);
        }

        /**
         * Copies all six keys; a new column in a_2 must be added here or dst keeps its previous
         * key for it.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.excursionFkIndex = srcInfo.excursionFkIndex;
            dstInfo.imageFkIndex = srcInfo.imageFkIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.positionIndex = srcInfo.positionIndex;
            dstInfo.imageIndex = srcInfo.imageIndex;
        }
    }

    private static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();

    /**
     * Null until b() runs; the id getter and every string getter read columnInfo, so they need b()
     * to have run first.
     */
    private a_2 columnInfo;
    private ProxyState<NewImageObject> proxyState;

    /**
     * Calls p() on proxyState, so the field must already be set when this body runs; it has no
     * initializer that would clear an earlier value.
     */
    k3_2() {
        proxyState.p();
    }

    /**
     * Sets up proxyState once from the RealmObjectContext; a second call returns at once, so the
     * proxy keeps the values from the first call.
     */
    @Override
    public void b() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.t.get();
        columnInfo = (a_2) context.c();
        proxyState = new ProxyState<>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Reads the INTEGER id column through the Row and narrows it with (int) to match the int
     * accessor.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.f().o();
        return (int) proxyState.g().C(columnInfo.idIndex);
    }

    /**
     * As in the QuizAnswer proxy, id cannot be changed through a proxy: the call is ignored when
     * proxyState.i() holds and throws RealmException otherwise. In this file the value is set only
     * by u0 in insert and update.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.i()) {
            // Primary Key
            return;
        }
        proxyState.f().o();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$excursion_fk() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.excursionFkIndex);
    }

    /**
     * Two write paths chosen by proxyState.i(). On it, d() must hold before anything is written,
     * and the write goes through the Row's table, keyed by the row's Q(); off it, o() runs and the
     * Row is written directly. A null value takes its own call (E or r) in each path. The
     * image_fk, title, position and image setters follow the same paths.
     */
    @Override
    public void realmSet$excursion_fk(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.excursionFkIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.excursionFkIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.excursionFkIndex);
            } else {
                proxyState.g().i(columnInfo.excursionFkIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$image_fk() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.imageFkIndex);
    }

    @Override
    public void realmSet$image_fk(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.imageFkIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.imageFkIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.imageFkIndex);
            } else {
                proxyState.g().i(columnInfo.imageFkIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.titleIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.titleIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.titleIndex);
            } else {
                proxyState.g().i(columnInfo.titleIndex, value);
            }
        }
    }

    /**
     * position is declared STRING, not INTEGER like id, so its getter returns the stored text
     * without conversion.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$position() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.positionIndex);
    }

    @Override
    public void realmSet$position(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.positionIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.positionIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.positionIndex);
            } else {
                proxyState.g().i(columnInfo.positionIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$image() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.imageIndex);
    }

    @Override
    public void realmSet$image(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.imageIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.imageIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.imageIndex);
            } else {
                proxyState.g().i(columnInfo.imageIndex, value);
            }
        }
    }

    /**
     * Declares six properties in the order a_2 looks them up. id is INTEGER and, unlike the string
     * columns, passes true in both its first and last flags; the five others pass false
     * throughout. The 6 must match these calls and super(6) in a_2.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "NewImageObject", false, 6, 0);
        builder.b("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.b("", "excursion_fk", RealmFieldType.STRING, false, false, false);
        builder.b("", "image_fk", RealmFieldType.STRING, false, false, false);
        builder.b("", "title", RealmFieldType.STRING, false, false, false);
        builder.b("", "position", RealmFieldType.STRING, false, false, false);
        builder.b("", "image", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return SCHEMA_INFO;
    }

    /**
     * Makes a new a_2 per call, resolved against the given schemaInfo rather than SCHEMA_INFO.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Fills the RealmObjectContext with the NewImageObject column info from realm.a0() plus the
     * row, constructs the proxy so b() picks them up, then calls a().
     */
    static k3_2 newInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        objectContext.g(realm, row, realm.a0().e(NewImageObject.class), false, Collections.<String> emptyList());
        k3_2 obj = new k3_2();
        objectContext.a();
        return obj;
    }

    /**
     * A cache hit returns the earlier proxy and writes nothing. Otherwise the id goes in through
     * u0 and the five strings through A0, C0() produces the row that newInstance wraps, and the
     * result is cached under the source object.
     */
    public static NewImageObject insert(Realm realm, a_2 columnInfo, NewImageObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NewImageObject)cachedRealmObject;
        }

        Table table = realm.E0(NewImageObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.u0(columnInfo.idIndex, object.realmGet$id());
        builder.A0(columnInfo.excursionFkIndex, object.realmGet$excursion_fk());
        builder.A0(columnInfo.imageFkIndex, object.realmGet$image_fk());
        builder.A0(columnInfo.titleIndex, object.realmGet$title());
        builder.A0(columnInfo.positionIndex, object.realmGet$position());
        builder.A0(columnInfo.imageIndex, object.realmGet$image());

        k3_2 realmObjectCopy = newInstance(realm, builder.C0());
        cache.put(object, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns a proxy of realm for object. That is the same object when it already belongs to a
     * Realm with equal Z(), or a cached proxy if one exists. Otherwise it is the row with the same
     * id, overwritten when update is set and such a row exists, or else a newly inserted row.
     */
    public static NewImageObject copyOrUpdate(Realm realm, a_2 columnInfo, NewImageObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object) && proxy.a().f() != null) {
                BaseRealm otherRealm = proxy.a().f();
                // Differing k fields throw IllegalArgumentException before the cache is read.
                if (otherRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.Z().equals(realm.Z())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NewImageObject)cachedRealmObject;
        }

        k3_2 realmObject = null;
        if (update) {
            Table table = realm.E0(NewImageObject.class);
            long pkColumnIndex = columnInfo.idIndex;
            // An int id cannot be null, so one lookup, table.c, covers every case. Example: id 12
            // with no row gives -1, update becomes false, and insert adds a row with id 12;
            // otherwise the found row is wrapped and later overwritten by update.
            long rowIndex = table.c(pkColumnIndex, object.realmGet$id());
            // -1 means no row with this primary key
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    objectContext.g(realm, table.s(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new k3_2();
                    cache.put(object, realmObject);
                } finally {
                    // Runs even if the constructor throws, so a() follows g() on the context in
                    // every case.
                    objectContext.a();
                }
            }
        }

        return update ? update(realm, columnInfo, realmObject, object, cache, flags) : insert(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a plain NewImageObject from a managed one. Depth limits and cache reuse work as in
     * the QuizAnswer copy, and the returned object is the one stored in cache.
     */
    public static NewImageObject createDetachedCopy(NewImageObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        NewImageObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new NewImageObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Met again at the same or a greater depth, the cached copy is returned without
                // reading realmObject again.
                return (NewImageObject)cachedObject.b;
            }
            unmanagedObject = (NewImageObject) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // The cast needs realmObject to be a RealmObjectProxy; the six values are then copied
        // getter to setter, id as an int.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).a().f();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$excursion_fk(realmObject.realmGet$excursion_fk());
        unmanagedObject.realmSet$image_fk(realmObject.realmGet$image_fk());
        unmanagedObject.realmSet$title(realmObject.realmGet$title());
        unmanagedObject.realmSet$position(realmObject.realmGet$position());
        unmanagedObject.realmSet$image(realmObject.realmGet$image());

        return unmanagedObject;
    }

    /**
     * Overwrites with all six values of newObject, the int id through u0. D0() applies the build,
     * and realmObject, the proxy from copyOrUpdate, is returned as is; cache is not touched here.
     */
    static NewImageObject update(Realm realm, a_2 columnInfo, NewImageObject realmObject, NewImageObject newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.E0(NewImageObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.u0(columnInfo.idIndex, newObject.realmGet$id());
        builder.A0(columnInfo.excursionFkIndex, newObject.realmGet$excursion_fk());
        builder.A0(columnInfo.imageFkIndex, newObject.realmGet$image_fk());
        builder.A0(columnInfo.titleIndex, newObject.realmGet$title());
        builder.A0(columnInfo.positionIndex, newObject.realmGet$position());
        builder.A0(columnInfo.imageIndex, newObject.realmGet$image());
        builder.D0();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Guards every getter call below against an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NewImageObject = proxy[");
        stringBuilder.append("{id:");
        // The int id is appended directly since it cannot be null, e.g. {id:12}; the string fields
        // print null when unset.
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{excursion_fk:");
        stringBuilder.append(realmGet$excursion_fk() != null ? realmGet$excursion_fk() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image_fk:");
        stringBuilder.append(realmGet$image_fk() != null ? realmGet$image_fk() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(realmGet$position() != null ? realmGet$position() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(realmGet$image() != null ? realmGet$image() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> a() {
        return proxyState;
    }

    /**
     * Compares the Realms' Z(), e0() and version ID first, then the table name, then Q() of the
     * rows. Any mismatch returns false, and a proxy of another class is unequal even for the same
     * row.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        k3_2 aNewImageObject = (k3_2)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aNewImageObject.proxyState.f();
        String path = realm.Z();
        String otherPath = otherRealm.Z();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.e0() != otherRealm.e0()) return false;
        // Two proxies on one row at different versions are unequal.
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

        String tableName = proxyState.g().o().p();
        String otherTableName = aNewImageObject.proxyState.g().o().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.g().Q() == aNewImageObject.proxyState.g().Q();
    }

    /**
     * Leaves out e0() and the version ID; since equals checks everything used here, equal proxies
     * still hash alike. Null names add 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().Z();
        String tableName = proxyState.g().o().p();
        long rowIndex = proxyState.g().Q();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit Q() by XOR of its halves: 5 gives 5, and 4294967301 (2^32 + 5) gives 1
        // ^ 5 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
