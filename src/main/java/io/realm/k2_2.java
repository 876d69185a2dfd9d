/*
 * Backs QuizAnswer objects with rows of the QuizAnswer table: a_2 keeps one column key per field,
 * and each getter and setter goes through proxyState instead of plain fields. copyOrUpdate returns
 * an object already in the same Realm unchanged, overwrites the row whose id matches through
 * update, or adds a row through insert. createDetachedCopy copies a managed object back into a
 * plain QuizAnswer. Both places here that construct a proxy fill the RealmObjectContext from
 * BaseRealm.t first, because b() takes columnInfo and proxyState from it.
 */
package io.realm;

import com.telvafen.audioguide.model.QuizAnswer;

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

public class k2_2 extends QuizAnswer
    implements RealmObjectProxy {

    /**
     * Column keys for the four fields, each resolved by name from the QuizAnswer entry of the
     * schema; the 4 passed to super matches the four lookups.
     */
    static final class a_2 extends ColumnInfo {
        long idIndex;
        long textIndex;
        long imageIndex;
        long audioIndex;

        a_2(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("QuizAnswer");
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.textIndex = a("text", "text", objectSchemaInfo);
            this.imageIndex = a("image", "image", objectSchemaInfo);
            this.audioIndex = a("audio", "audio", objectSchemaInfo);
        }

        /**
         * Copies every key from src to dst. Both must be a_2 or the casts throw
         * ClassCastException, and a key added to a_2 but not here keeps its old value in dst.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.textIndex = srcInfo.textIndex;
            dstInfo.imageIndex = srcInfo.imageIndex;
            dstInfo.audioIndex = srcInfo.audioIndex;
        }
    }

    private static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();

    /**
     * Both stay null until b() assigns them, and every getter dereferences both.
     */
    private a_2 columnInfo;
    private ProxyState<QuizAnswer> proxyState;

    /**
     * p() needs proxyState already non-null here; since the field has no initializer, a value
     * assigned while the superclass constructor runs is kept.
     */
    k2_2() {
        proxyState.p();
    }

    /**
     * Returns at once when proxyState is set, so only the first call takes effect. Otherwise it
     * copies the column info and four more values from the RealmObjectContext that newInstance or
     * copyOrUpdate filled just before calling the constructor.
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
     * Calls o() on the proxy's BaseRealm, then returns the string at idIndex of its Row; the other
     * getters repeat these two steps with their own keys.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.idIndex);
    }

    /**
     * id is never written here: the call is ignored when proxyState.i() holds and throws
     * RealmException otherwise, so in this file only OsObjectBuilder in insert and update writes
     * it.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.i()) {
            // Primary Key
            return;
        }
        proxyState.f().o();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$text() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.textIndex);
    }

    /**
     * Two write paths, chosen by proxyState.i(). On that path nothing is written unless
     * proxyState.d() holds, and the value goes through the Row's table with the row's Q(); on the
     * other, o() runs first and the value goes to the Row. In both, null takes its own call, and
     * the image and audio setters below repeat this.
     */
    @Override
    public void realmSet$text(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.textIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.textIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.textIndex);
            } else {
                proxyState.g().i(columnInfo.textIndex, value);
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

    @Override
    @SuppressWarnings("cast")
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
            } else {
                row.o().F(columnInfo.audioIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.audioIndex);
            } else {
                proxyState.g().i(columnInfo.audioIndex, value);
            }
        }
    }

    /**
     * Declares the properties with the same names and order that a_2 looks up; all are STRING and
     * only id passes true as its first flag. The 4 must match the calls below and super(4) in a_2.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "QuizAnswer", false, 4, 0);
        builder.b("", "id", RealmFieldType.STRING, true, false, false);
        builder.b("", "text", RealmFieldType.STRING, false, false, false);
        builder.b("", "image", RealmFieldType.STRING, false, false, false);
        builder.b("", "audio", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return SCHEMA_INFO;
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Fills the RealmObjectContext with realm, row and the QuizAnswer column info from realm.a0()
     * before construction, so b() reads this row, then calls a() on it.
     */
    static k2_2 newInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        objectContext.g(realm, row, realm.a0().e(QuizAnswer.class), false, Collections.<String> emptyList());
        k2_2 obj = new k2_2();
        objectContext.a();
        return obj;
    }

    /**
     * Adds a row built from the four values of the plain object and returns a proxy over it; if
     * cache already maps the object, that proxy is returned and nothing is written.
     */
    public static QuizAnswer insert(Realm realm, a_2 columnInfo, QuizAnswer object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (QuizAnswer)cachedRealmObject;
        }

        Table table = realm.E0(QuizAnswer.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.A0(columnInfo.idIndex, object.realmGet$id());
        builder.A0(columnInfo.textIndex, object.realmGet$text());
        builder.A0(columnInfo.imageIndex, object.realmGet$image());
        builder.A0(columnInfo.audioIndex, object.realmGet$audio());

        k2_2 realmObjectCopy = newInstance(realm, builder.C0());
        cache.put(object, realmObjectCopy);

        return realmObjectCopy;
    }

    public static QuizAnswer copyOrUpdate(Realm realm, a_2 columnInfo, QuizAnswer object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Frozen proxies, and proxies whose state gives no Realm, skip these checks and are
            // copied like plain objects; for the rest, differing k fields throw and equal Z()
            // returns the object unchanged.
            if (!RealmObject.isFrozen(object) && proxy.a().f() != null) {
                BaseRealm otherRealm = proxy.a().f();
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
            return (QuizAnswer)cachedRealmObject;
        }

        k2_2 realmObject = null;
        if (update) {
            Table table = realm.E0(QuizAnswer.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = object.realmGet$id();
            long rowIndex;
            // A null id uses table.d, any other id table.e. Example: id "a1" with no row gives -1,
            // so update becomes false and insert adds a row; a match at index 7 wraps table.s(7)
            // in a proxy, which update then overwrites.
            if (value == null) {
                rowIndex = table.d(pkColumnIndex);
            } else {
                rowIndex = table.e(pkColumnIndex, value);
            }
            // -1 means no row with this primary key
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    objectContext.g(realm, table.s(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new k2_2();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return update ? update(realm, columnInfo, realmObject, object, cache, flags) : insert(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Returns null for a null object or when currentDepth exceeds maxDepth: with maxDepth 0, depth
     * 0 copies and depth 1 gives null. cache maps each source to its copy and the shallowest depth
     * seen.
     */
    public static QuizAnswer createDetachedCopy(QuizAnswer realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        QuizAnswer unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new QuizAnswer();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Example: cached at depth 2 and met at depth 3, the copy is returned as is; met
                // at depth 1, the same instance is kept, its depth set to 1 and its fields copied
                // again.
                return (QuizAnswer)cachedObject.b;
            }
            unmanagedObject = (QuizAnswer) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // realmObject must be a RealmObjectProxy or this cast throws ClassCastException.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).a().f();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$text(realmObject.realmGet$text());
        unmanagedObject.realmSet$image(realmObject.realmGet$image());
        unmanagedObject.realmSet$audio(realmObject.realmGet$audio());

        return unmanagedObject;
    }

    /**
     * Writes all four values of newObject, id included, and returns realmObject, the proxy
     * copyOrUpdate built. Only the table and the column values go to the builder, not the row, and
     * D0() is the call that applies them.
     */
    static QuizAnswer update(Realm realm, a_2 columnInfo, QuizAnswer realmObject, QuizAnswer newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.E0(QuizAnswer.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.A0(columnInfo.idIndex, newObject.realmGet$id());
        builder.A0(columnInfo.textIndex, newObject.realmGet$text());
        builder.A0(columnInfo.imageIndex, newObject.realmGet$image());
        builder.A0(columnInfo.audioIndex, newObject.realmGet$audio());
        builder.D0();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so no getter runs on an invalid object; nulls print as null, e.g.
        // QuizAnswer = proxy[{id:a1},{text:null},{image:x.png},{audio:null}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("QuizAnswer = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(realmGet$image() != null ? realmGet$image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audio:");
        stringBuilder.append(realmGet$audio() != null ? realmGet$audio() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> a() {
        return proxyState;
    }

    /**
     * Equal only when both proxies match on Z() of their Realms, e0(), version ID, table name and
     * Q() of their rows, so one row read at two different versions compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        k2_2 aQuizAnswer = (k2_2)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aQuizAnswer.proxyState.f();
        String path = realm.Z();
        String otherPath = otherRealm.Z();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.e0() != otherRealm.e0()) return false;
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

        String tableName = proxyState.g().o().p();
        String otherTableName = aQuizAnswer.proxyState.g().o().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.g().Q() == aQuizAnswer.proxyState.g().Q();
    }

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
}
