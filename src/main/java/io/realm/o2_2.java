/*
 * Binds a QuizVariant object to a database row with five string columns and the int column main,
 * where id works as the primary key. Column keys come from a_2, and proxies are made by i through
 * the thread-local object context, which b copies into the ProxyState k. d is the entry for saving
 * an outside object: when update is true it finds the row already holding the same id and
 * overwrites it through j, otherwise c inserts a new row. f copies a row back out to a plain
 * QuizVariant, and the id setter refuses changes on one of its two paths.
 */
package io.realm;

import com.telvafen.audioguide.model.QuizVariant;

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

public class o2_2 extends QuizVariant
    implements RealmObjectProxy {

    /**
     * Schema built once by g at class load and returned unchanged by h.
     */
    private static final OsObjectSchemaInfo l = g();

    /**
     * Column keys for the six fields, set in b from the object context and read by every getter
     * and setter.
     */
    private a_2 j;
    /**
     * Null until b runs; b fills it once and returns at the null check afterwards.
     */
    private ProxyState<QuizVariant> k;

    /**
     * One key per field, looked up by name in the QuizVariant schema: e id, f text, g next, h
     * image, i audio, j main; this inner j is apart from the outer field j that holds the whole
     * a_2.
     */
    @SuppressWarnings("unused")
    static final class a_2 extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;

        a_2(OsSchemaInfo schemaInfo) {
            // The 6 matches the six keys read below and the six properties declared in g.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("QuizVariant");
            this.e = this.a("id", "id", objectSchemaInfo);
            this.f = this.a("text", "text", objectSchemaInfo);
            this.g = this.a("next", "next", objectSchemaInfo);
            this.h = this.a("image", "image", objectSchemaInfo);
            this.i = this.a("audio", "audio", objectSchemaInfo);
            this.j = this.a("main", "main", objectSchemaInfo);
        }

        /**
         * Copies all six keys; both arguments must be a_2 or the casts throw, and a key left out
         * would stay stale in dst.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
        }
    }

    o2_2() {
        this.k.p();
    }

    @Override
    public void b() {
        if (this.k != null) {
            return;
        }
        // Only reached while k is null, so the context must still hold this object's data at that
        // point.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        this.j = (a_2) objectContext.c();
        this.k = new ProxyState<QuizVariant>(this);
        this.k.r(objectContext.e());
        this.k.s(objectContext.f());
        this.k.o(objectContext.b());
        this.k.q(objectContext.d());
    }

    @Override
    public ProxyState<?> a() {
        return this.k;
    }

    public String realmGet$id() {
        this.k.f().o();
        return this.k.g().E(this.j.e);
    }

    /**
     * On the k.i() path it returns without writing; on the other it calls o on the realm and then
     * always throws RealmException, so id is set only through the builders in c and j.
     */
    public void realmSet$id(String value) {
        if (this.k.i()) {
            return;
        } else {
            this.k.f().o();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    public String realmGet$text() {
        this.k.f().o();
        return this.k.g().E(this.j.f);
    }

    /**
     * On the k.i() path nothing is written unless k.d() is true, then the table writes at the
     * row's key Q, E for null and F for a string; on the other path the row itself is written, r
     * for null and i for a string. next, image and audio follow this shape with keys g, h and i.
     */
    public void realmSet$text(String value) {
        if (this.k.i()) {
            if (!this.k.d()) {
                return;
            }
            final Row row = this.k.g();
            if (value == null) {
                row.o().E(this.j.f, row.Q(), true);
            } else {
                row.o().F(this.j.f, row.Q(), value, true);
            }
        } else {
            this.k.f().o();
            if (value == null) {
                this.k.g().r(this.j.f);
            } else {
                this.k.g().i(this.j.f, value);
            }
        }
    }

    public String realmGet$next() {
        this.k.f().o();
        return this.k.g().E(this.j.g);
    }

    public void realmSet$next(String value) {
        if (this.k.i()) {
            if (!this.k.d()) {
                return;
            }
            final Row row = this.k.g();
            if (value == null) {
                row.o().E(this.j.g, row.Q(), true);
            } else {
                row.o().F(this.j.g, row.Q(), value, true);
            }
        } else {
            this.k.f().o();
            if (value == null) {
                this.k.g().r(this.j.g);
            } else {
                this.k.g().i(this.j.g, value);
            }
        }
    }

    public String realmGet$image() {
        this.k.f().o();
        return this.k.g().E(this.j.h);
    }

    public void realmSet$image(String value) {
        if (this.k.i()) {
            if (!this.k.d()) {
                return;
            }
            final Row row = this.k.g();
            if (value == null) {
                row.o().E(this.j.h, row.Q(), true);
            } else {
                row.o().F(this.j.h, row.Q(), value, true);
            }
        } else {
            this.k.f().o();
            if (value == null) {
                this.k.g().r(this.j.h);
            } else {
                this.k.g().i(this.j.h, value);
            }
        }
    }

    public String realmGet$audio() {
        this.k.f().o();
        return this.k.g().E(this.j.i);
    }

    public void realmSet$audio(String value) {
        if (this.k.i()) {
            if (!this.k.d()) {
                return;
            }
            final Row row = this.k.g();
            if (value == null) {
                row.o().E(this.j.i, row.Q(), true);
            } else {
                row.o().F(this.j.i, row.Q(), value, true);
            }
        } else {
            this.k.f().o();
            if (value == null) {
                this.k.g().r(this.j.i);
            } else {
                this.k.g().i(this.j.i, value);
            }
        }
    }

    /**
     * Reads key j with C and narrows the long to int, so a stored 2^32 + 7 comes back as 7.
     */
    public int realmGet$main() {
        this.k.f().o();
        return (int) this.k.g().C(this.j.j);
    }

    /**
     * Same two paths as the string setters but with no null case, since an int cannot be null.
     */
    public void realmSet$main(int value) {
        if (this.k.i()) {
            if (!this.k.d()) {
                return;
            }
            final Row row = this.k.g();
            row.o().D(this.j.j, row.Q(), value, true);
        } else {
            this.k.f().o();
            this.k.g().H(this.j.j, value);
        }
    }

    // Builds the schema expected for QuizVariant.
    private static OsObjectSchemaInfo g() {
        // Six properties; id is the only one with true in the first flag slot and main, an
        // INTEGER, the only one with true in the last.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "QuizVariant", false, 6, 0);
        builder.b("", "id", RealmFieldType.STRING, true, false, false);
        builder.b("", "text", RealmFieldType.STRING, false, false, false);
        builder.b("", "next", RealmFieldType.STRING, false, false, false);
        builder.b("", "image", RealmFieldType.STRING, false, false, false);
        builder.b("", "audio", RealmFieldType.STRING, false, false, false);
        builder.b("", "main", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo h() {
        return l;
    }

    public static a_2 e(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Returns the object itself if it is already managed by this Realm; otherwise updates
    // the row with the same primary key (when asked to and one exists) or makes a managed copy.
    public static QuizVariant d(Realm realm, a_2 columnInfo, QuizVariant object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects, objects that are not proxies and proxies without a realm skip straight
        // to the cache and primary-key steps.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().f() != null) {
                final BaseRealm otherRealm = proxy.a().f();
                // A mismatch in field k between the two realms is refused with
                // IllegalArgumentException before any lookup or write.
                if (otherRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Matching Z strings mean the object already lives here, so it is returned as is.
                if (otherRealm.Z().equals(realm.Z())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        // A hit returns the copy made earlier in this operation, so one source never yields two
        // rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (QuizVariant) cachedRealmObject;
        }
        o2_2 realmObject = null;
        boolean canUpdate;
        // Looks for an existing row only when update is true; otherwise canUpdate is false and c
        // inserts.
        if (update) {
            Table table = realm.E0(QuizVariant.class);
            long pkColumn = columnInfo.e;
            String value = object.realmGet$id();
            long objKey;
            // A null id is looked up with d and any other id with e, both on the id column.
            if (value == null) {
                objKey = table.d(pkColumn);
            } else {
                objKey = table.e(pkColumn, value);
            }
            // A key of -1 means no row has this id, so the object falls through to c and becomes a
            // new row.
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                // Binds a proxy to the found row and caches it before j fills it; the finally
                // calls a on the context even if construction throws.
                try {
                    objectContext.g(realm, table.s(objKey), columnInfo, false, Collections.emptyList());
                    realmObject = new o2_2();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }
        // With update true and an id already stored, j overwrites that row and returns its proxy;
        // with update false, or no match, c adds a row.
        return canUpdate ? j(realm, columnInfo, realmObject, object, cache, flags) : c(realm, columnInfo, object, update, cache, flags);
    }

    // Writes the values of an object into a new row and returns its proxy.
    public static QuizVariant c(Realm realm, a_2 columnInfo, QuizVariant newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because c can be called without going through d.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (QuizVariant) cachedRealmObject;
        }
        final Table table = realm.E0(QuizVariant.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is written here along with the other fields, since the proxy's id setter refuses
        // it on one path.
        builder.A0(columnInfo.e, newObject.realmGet$id());
        builder.A0(columnInfo.f, newObject.realmGet$text());
        builder.A0(columnInfo.g, newObject.realmGet$next());
        builder.A0(columnInfo.h, newObject.realmGet$image());
        builder.A0(columnInfo.i, newObject.realmGet$audio());
        // main goes through u0 rather than A0, the call this file pairs with the INTEGER column.
        builder.u0(columnInfo.j, newObject.realmGet$main());
        // C0 builds the row and i wraps it; the proxy is cached under the source so repeated
        // copies return it.
        o2_2 managedCopy = i(realm, builder.C0());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    // Creates an unmanaged copy, reusing cached copies made at a lower depth.
    public static QuizVariant f(QuizVariant realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past the depth limit or for a null source; with maxDepth 2, depth 3 yields
        // null.
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            QuizVariant unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new QuizVariant();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // A copy cached at depth 1 is reused untouched at depth 1 or 2; at depth 0 it is
                // refilled and its depth lowered to 0.
                if (currentDepth >= cachedObject.a) {
                    return (QuizVariant) cachedObject.b;
                }
                unmanagedObject = (QuizVariant) cachedObject.b;
                cachedObject.a = currentDepth;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).a().f();
            // These setters run on a plain QuizVariant made above, not on this proxy, so the
            // throwing id setter is not reached here.
            unmanagedObject.realmSet$id(realmObject.realmGet$id());
            unmanagedObject.realmSet$text(realmObject.realmGet$text());
            unmanagedObject.realmSet$next(realmObject.realmGet$next());
            unmanagedObject.realmSet$image(realmObject.realmGet$image());
            unmanagedObject.realmSet$audio(realmObject.realmGet$audio());
            unmanagedObject.realmSet$main(realmObject.realmGet$main());
            return unmanagedObject;
        }
        return null;
    }

    // Creates a proxy bound to the given row.
    static o2_2 i(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        // Realm, row and the QuizVariant column info go into the context before the constructor,
        // and a is called right after, so the proxy is built between the two calls.
        objectContext.g(realm, row, realm.a0().e(QuizVariant.class), false, Collections.emptyList());
        o2_2 proxy = new o2_2();
        objectContext.a();
        return proxy;
    }

    // Overwrites the existing row with the values of the new object.
    static QuizVariant j(Realm realm, a_2 columnInfo, QuizVariant realmObject, QuizVariant newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final Table table = realm.E0(QuizVariant.class);
        // Writes all six values, id included, in the same order as c, but ends with D0 instead of
        // C0 and returns the proxy it was given rather than a new one.
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.A0(columnInfo.e, newObject.realmGet$id());
        builder.A0(columnInfo.f, newObject.realmGet$text());
        builder.A0(columnInfo.g, newObject.realmGet$next());
        builder.A0(columnInfo.h, newObject.realmGet$image());
        builder.A0(columnInfo.i, newObject.realmGet$audio());
        builder.u0(columnInfo.j, newObject.realmGet$main());
        builder.D0();
        // realmObject is the proxy d bound to the matching row and already cached.
        return realmObject;
    }

    @Override
    public int hashCode() {
        // Hashes the realm's Z, the table name from p and row key Q with 17/31, so proxies of one
        // row hash alike whatever their field values.
        String realmName = this.k.f().Z();
        String tableName = this.k.g().o().p();
        final long rowIndex = this.k.g().Q();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The XOR folds the high half of the key into the low: key 5 adds 5, while key 2^32 casts
        // to 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only for two proxies of this class whose realms share Z, e0 and version ID and
        // whose rows share table name and key Q; one row seen at two versions is not equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        o2_2 aQuizVariant = (o2_2) o;

        BaseRealm realm = this.k.f();
        BaseRealm otherRealm = aQuizVariant.k.f();
        String path = realm.Z();
        String otherPath = otherRealm.Z();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.e0() != otherRealm.e0()) return false;
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

        String tableName = k.g().o().p();
        String otherTableName = aQuizVariant.k.g().o().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return (k.g().Q() == aQuizVariant.k.g().Q());
    }
}
