/*
 * Binds a BannerButtons object to a database row of four string columns: title, idForLink,
 * backgroundUrl and backgroundColor. The schema is built once into l, and a_2 turns a schema into
 * one column key per field. i hands realm, row and column info to the thread-local object context
 * around the constructor; b copies that context into the ProxyState k, and each getter and setter
 * works through k with the keys in j. d and c copy an outside object into a new row, f copies one
 * back out to a plain BannerButtons, and equals and hashCode compare realm, table and row key.
 */
package io.realm;

import com.telvafen.audioguide.model.BannerButtons;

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

public class o1_2 extends BannerButtons
    implements RealmObjectProxy {

    /**
     * Built once by g when the class loads and returned by h, so every caller shares the same
     * schema object.
     */
    private static final OsObjectSchemaInfo l = g();

    /**
     * Column keys for the four fields, taken from the object context in b; the getters and setters
     * read them on every call.
     */
    private a_2 j;
    /**
     * Stays null until b runs; b fills it once and returns early on any later call.
     */
    private ProxyState<BannerButtons> k;

    /**
     * Holds one column key per field, each looked up by its name in the BannerButtons schema: e
     * for title, f for idForLink, g for backgroundUrl and h for backgroundColor.
     */
    @SuppressWarnings("unused")
    static final class a_2 extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;

        a_2(OsSchemaInfo schemaInfo) {
            // The 4 matches the four keys read below and the four properties declared in g, so a
            // new column means changing all three places.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BannerButtons");
            this.e = this.a("title", "title", objectSchemaInfo);
            this.f = this.a("idForLink", "idForLink", objectSchemaInfo);
            this.g = this.a("backgroundUrl", "backgroundUrl", objectSchemaInfo);
            this.h = this.a("backgroundColor", "backgroundColor", objectSchemaInfo);
        }

        /**
         * Copies every key from src to dst; both must be a_2 or the casts throw
         * ClassCastException, and a key left out here would keep its old value in dst.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
        }
    }

    o1_2() {
        this.k.p();
    }

    /**
     * Reads column info and the rest of its state from the thread-local object context, so its
     * keys are right only while that context holds this object's data, as i arranges around the
     * constructor.
     */
    @Override
    public void b() {
        if (this.k != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        this.j = (a_2) objectContext.c();
        this.k = new ProxyState<BannerButtons>(this);
        this.k.r(objectContext.e());
        this.k.s(objectContext.f());
        this.k.o(objectContext.b());
        this.k.q(objectContext.d());
    }

    @Override
    public ProxyState<?> a() {
        return this.k;
    }

    /**
     * Calls o on the realm held by k, then reads the string at key e from the row; the other three
     * getters differ only in the key.
     */
    public String realmGet$title() {
        this.k.f().o();
        return this.k.g().E(this.j.e);
    }

    /**
     * Picks one of two paths by k.i(). On the first it writes nothing unless k.d() is true, then
     * writes at the row's key Q through the row's table, E for null and F for a string. On the
     * second it calls o on the realm and writes on the row itself, r for null and i for a string.
     */
    public void realmSet$title(String value) {
        if (this.k.i()) {
            if (!this.k.d()) {
                return;
            }
            final Row row = this.k.g();
            if (value == null) {
                row.o().E(this.j.e, row.Q(), true);
            } else {
                row.o().F(this.j.e, row.Q(), value, true);
            }
        } else {
            this.k.f().o();
            if (value == null) {
                this.k.g().r(this.j.e);
            } else {
                this.k.g().i(this.j.e, value);
            }
        }
    }

    public String realmGet$idForLink() {
        this.k.f().o();
        return this.k.g().E(this.j.f);
    }

    /**
     * Same two paths as realmSet$title, writing key f.
     */
    public void realmSet$idForLink(String value) {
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

    public String realmGet$backgroundUrl() {
        this.k.f().o();
        return this.k.g().E(this.j.g);
    }

    /**
     * Same two paths as realmSet$title, writing key g.
     */
    public void realmSet$backgroundUrl(String value) {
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

    public String realmGet$backgroundColor() {
        this.k.f().o();
        return this.k.g().E(this.j.h);
    }

    /**
     * Same two paths as realmSet$title, writing key h.
     */
    public void realmSet$backgroundColor(String value) {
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

    // Builds the schema expected for BannerButtons.
    private static OsObjectSchemaInfo g() {
        // Names the class BannerButtons with 4 properties, matching the four calls below; each is
        // a STRING with the same three false flags.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "BannerButtons", false, 4, 0);
        builder.b("", "title", RealmFieldType.STRING, false, false, false);
        builder.b("", "idForLink", RealmFieldType.STRING, false, false, false);
        builder.b("", "backgroundUrl", RealmFieldType.STRING, false, false, false);
        builder.b("", "backgroundColor", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo h() {
        return l;
    }

    /**
     * Builds fresh column keys from the given schema on each call; nothing is kept between calls.
     */
    public static a_2 e(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Returns the object itself if it is already managed by this Realm, else a managed copy.
    public static BannerButtons d(Realm realm, a_2 columnInfo, BannerButtons object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects, objects that are not proxies and proxies with no realm skip the checks
        // below and go on to the cache and a new copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().f() != null) {
                final BaseRealm otherRealm = proxy.a().f();
                // If field k differs between the two realms the copy is refused with
                // IllegalArgumentException before anything is written.
                if (otherRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Matching Z strings, the value equals treats as the path, mean the object already
                // lives in this realm, so it comes back uncopied.
                if (otherRealm.Z().equals(realm.Z())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        // A hit returns the copy already made for this source in the current operation, so an
        // object reached twice maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BannerButtons) cachedRealmObject;
        }
        return c(realm, columnInfo, object, update, cache, flags);
    }

    // Writes the values of an object into a new row and returns its proxy.
    public static BannerButtons c(Realm realm, a_2 columnInfo, BannerButtons newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BannerButtons) cachedRealmObject;
        }
        final Table table = realm.E0(BannerButtons.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.A0(columnInfo.e, newObject.realmGet$title());
        builder.A0(columnInfo.f, newObject.realmGet$idForLink());
        builder.A0(columnInfo.g, newObject.realmGet$backgroundUrl());
        builder.A0(columnInfo.h, newObject.realmGet$backgroundColor());
        // C0 builds the row and i wraps it in a proxy; caching it under the source makes later
        // copies of that source return this proxy.
        o1_2 managedCopy = i(realm, builder.C0());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    // Creates an unmanaged copy, reusing cached copies made at a lower depth.
    public static BannerButtons f(BannerButtons realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 2, a call at depth 3 returns null, as does a null source.
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            BannerButtons unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new BannerButtons();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // A copy cached at depth 1 is returned as is when now at depth 1 or 2; at depth 0
                // it is filled again and its recorded depth lowered to 0.
                if (currentDepth >= cachedObject.a) {
                    return (BannerButtons) cachedObject.b;
                }
                unmanagedObject = (BannerButtons) cachedObject.b;
                cachedObject.a = currentDepth;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).a().f();
            unmanagedObject.realmSet$title(realmObject.realmGet$title());
            unmanagedObject.realmSet$idForLink(realmObject.realmGet$idForLink());
            unmanagedObject.realmSet$backgroundUrl(realmObject.realmGet$backgroundUrl());
            unmanagedObject.realmSet$backgroundColor(realmObject.realmGet$backgroundColor());
            return unmanagedObject;
        }
        return null;
    }

    // Creates a proxy bound to the given row.
    static o1_2 i(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        // Realm, row and the BannerButtons column info go into the context before the constructor,
        // and a is called on it right after, so the proxy is built between the two calls.
        objectContext.g(realm, row, realm.a0().e(BannerButtons.class), false, Collections.emptyList());
        o1_2 proxy = new o1_2();
        objectContext.a();
        return proxy;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Builds text such as BannerButtons =
        // proxy[{title:Hi},{idForLink:null},{backgroundUrl:null},{backgroundColor:null}], writing
        // the word null for null values.
        final StringBuilder stringBuilder = new StringBuilder("BannerButtons = proxy[");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idForLink:");
        stringBuilder.append(realmGet$idForLink() != null ? realmGet$idForLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backgroundUrl:");
        stringBuilder.append(realmGet$backgroundUrl() != null ? realmGet$backgroundUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backgroundColor:");
        stringBuilder.append(realmGet$backgroundColor() != null ? realmGet$backgroundColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the realm's Z, the table name from p and the row key Q with the 17/31 scheme, so
        // proxies of one row hash alike whatever their field values.
        String realmName = this.k.f().Z();
        String tableName = this.k.g().o().p();
        final long rowIndex = this.k.g().Q();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits into the low ones: a key of 5 adds 5, while a key of 2^32 gives
        // 2^32 ^ 1, which casts to 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only for two proxies of this exact class whose realms share Z, e0 and version ID and
     * whose rows share table name and key Q, so one row read at two versions is not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        o1_2 aBannerButtons = (o1_2) o;

        BaseRealm realm = this.k.f();
        BaseRealm otherRealm = aBannerButtons.k.f();
        String path = realm.Z();
        String otherPath = otherRealm.Z();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.e0() != otherRealm.e0()) return false;
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

        String tableName = k.g().o().p();
        String otherTableName = aBannerButtons.k.g().o().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return (k.g().Q() == aBannerButtons.k.g().Q());
    }
}
