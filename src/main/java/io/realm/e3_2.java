/*
 * Backs the Exhibit model with rows of a Realm table: the nested a_2 keeps one column key for each
 * of the fourteen stored fields, and the proxy overrides every getter and setter to read and write
 * the row reached through proxyState instead of Java fields. b() fills columnInfo and proxyState
 * from the shared context BaseRealm.t. createFromRow and copyOrUpdate set that context with g(...)
 * just before calling new e3_2() and clear it with a() afterwards, so it must be set whenever a
 * proxy is built. The static methods build the schema, copy or update unmanaged Exhibit objects
 * into a Realm through a shared identity cache that is also handed to q2_2, and make depth-limited
 * detached copies.
 */
package io.realm;

import com.telvafen.audioguide.model.RealmStringWrapper;
import com.telvafen.audioguide.model.new_version_model.Exhibit;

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

public class e3_2 extends Exhibit
    implements RealmObjectProxy {

    /**
     * Column keys for the "Exhibit" table, one per stored field, resolved by name once so that
     * accessors pass a key to the row instead of a column name on every call.
     */
    @SuppressWarnings("unused")
    static final class a_2 extends ColumnInfo {
        /**
         * Each key below is set by the constructor or copied in by b.
         */
        long idIndex;
        long excursionFkIndex;
        long nameIndex;
        long textIndex;
        long durationIndex;
        long numberIndex;
        long museumIdIndex;
        long qrCodIndex;
        long linkIndex;
        long lastModifiedIndex;
        long createdIndex;
        long imagesIndex;
        long audioIndex;
        long isDoneIndex;

        a_2(OsSchemaInfo schemaInfo) {
            // 14 is the number of addColumnDetails calls below and the property count given to the
            // schema builder in buildSchemaInfo; adding a field means changing all three.
            super(14);
            // Uses the same class name, "Exhibit", that buildSchemaInfo registers, and every
            // column lookup below reads from this object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Exhibit");
            // The Java field name and the column name are passed identically for every column, so
            // stored names equal the model's field names.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.excursionFkIndex = addColumnDetails("excursionFk", "excursionFk", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.textIndex = addColumnDetails("text", "text", objectSchemaInfo);
            this.durationIndex = addColumnDetails("duration", "duration", objectSchemaInfo);
            this.numberIndex = addColumnDetails("number", "number", objectSchemaInfo);
            this.museumIdIndex = addColumnDetails("museumId", "museumId", objectSchemaInfo);
            this.qrCodIndex = addColumnDetails("qrCod", "qrCod", objectSchemaInfo);
            this.linkIndex = addColumnDetails("link", "link", objectSchemaInfo);
            this.lastModifiedIndex = addColumnDetails("lastModified", "lastModified", objectSchemaInfo);
            this.createdIndex = addColumnDetails("created", "created", objectSchemaInfo);
            this.imagesIndex = addColumnDetails("images", "images", objectSchemaInfo);
            this.audioIndex = addColumnDetails("audio", "audio", objectSchemaInfo);
            this.isDoneIndex = addColumnDetails("isDone", "isDone", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            // Both arguments are cast to a_2, so passing any other ColumnInfo subclass throws
            // ClassCastException; all fourteen keys are copied and none is recomputed.
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.excursionFkIndex = srcInfo.excursionFkIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.textIndex = srcInfo.textIndex;
            dstInfo.durationIndex = srcInfo.durationIndex;
            dstInfo.numberIndex = srcInfo.numberIndex;
            dstInfo.museumIdIndex = srcInfo.museumIdIndex;
            dstInfo.qrCodIndex = srcInfo.qrCodIndex;
            dstInfo.linkIndex = srcInfo.linkIndex;
            dstInfo.lastModifiedIndex = srcInfo.lastModifiedIndex;
            dstInfo.createdIndex = srcInfo.createdIndex;
            dstInfo.imagesIndex = srcInfo.imagesIndex;
            dstInfo.audioIndex = srcInfo.audioIndex;
            dstInfo.isDoneIndex = srcInfo.isDoneIndex;
        }
    }

    /**
     * Built once when the class is loaded and shared by every instance; getSchemaInfo hands out
     * this same object.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();
    /**
     * Set by b() from the context; every accessor reads its column key from here, so it must be
     * set before the first accessor call.
     */
    private a_2 columnInfo;
    /**
     * Null until b() runs, and b() treats that null as the sign that injection has not happened
     * yet.
     */
    private ProxyState<Exhibit> proxyState;
    /**
     * Created lazily by realmGet$images and then reused, so repeated calls on one proxy return the
     * same list instance.
     */
    private RealmList<RealmStringWrapper> imagesList;

    /**
     * proxyState must already be non-null when this body runs, or the p() call throws
     * NullPointerException; the field has no initializer, so a value stored during the superclass
     * constructor survives to this point.
     */
    e3_2() {
        proxyState.p();
    }

    @Override
    public void b() {
        // Later calls are no-ops, so the first context seen wins and a second call cannot swap the
        // row or realm.
        if (proxyState != null) {
            return;
        }
        // This is the context that createFromRow or copyOrUpdate stored with g(...) right before
        // constructing the proxy; the value from c() must be an a_2 or the cast below throws.
        final BaseRealm.RealmObjectContext context = BaseRealm.t.get();
        columnInfo = (a_2) context.c();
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
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Every accessor in this class first calls o() on the BaseRealm from proxyState.f() and
        // only then touches the row, so an exception from o() stops the read or write before it
        // happens.
        proxyState.f().o();
        // Reads by the key cached in columnInfo rather than by column name.
        return (java.lang.String) proxyState.g().E(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // In the i() case the new id is dropped without error; otherwise the setter never writes
        // and always throws after the o() step, so id values reach a row only through the
        // OsObjectBuilder calls in copy and update.
        if (proxyState.i()) {
            // Primary keys are not allowed to be changed
            return;
        }

        proxyState.f().o();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$excursionFk() {
        proxyState.f().o();
        // Same shape as every String getter here: the o() step, then E(key) on the row, cast to
        // String.
        return (java.lang.String) proxyState.g().E(columnInfo.excursionFkIndex);
    }

    @Override
    public void realmSet$excursionFk(String value) {
        // There are two write paths. When i() is true, the write is skipped unless d() is also
        // true; it then goes through the object from row.o() with the row key row.Q() and a
        // trailing true, with null sent to E and any other value to F. When i() is false, the o()
        // step runs, then null clears through r(key) and a value is stored through i(key, value).
        // For example, realmSet$excursionFk(null) outside the i() case ends in
        // r(excursionFkIndex).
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
            // Returning here keeps the i() path from also running the o() step and the second
            // write below.
            return;
        }

        proxyState.f().o();
        if (value == null) {
            proxyState.g().r(columnInfo.excursionFkIndex);
        } else {
            proxyState.g().i(columnInfo.excursionFkIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.f().o();
        return (java.lang.String) proxyState.g().E(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        // Same two-path write as realmSet$excursionFk, applied to the name column; a null value
        // takes the E or r branch.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.nameIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.nameIndex, row.Q(), value, true);
            }
            return;
        }

        proxyState.f().o();
        if (value == null) {
            proxyState.g().r(columnInfo.nameIndex);
        } else {
            proxyState.g().i(columnInfo.nameIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$text() {
        proxyState.f().o();
        return (java.lang.String) proxyState.g().E(columnInfo.textIndex);
    }

    @Override
    public void realmSet$text(String value) {
        // Same i()/d() gating and null handling as realmSet$excursionFk, on the text column.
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
            return;
        }

        proxyState.f().o();
        if (value == null) {
            proxyState.g().r(columnInfo.textIndex);
        } else {
            proxyState.g().i(columnInfo.textIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$duration() {
        proxyState.f().o();
        return (java.lang.String) proxyState.g().E(columnInfo.durationIndex);
    }

    @Override
    public void realmSet$duration(String value) {
        // Same two-path write as realmSet$excursionFk, on the duration column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.durationIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.durationIndex, row.Q(), value, true);
            }
            return;
        }

        proxyState.f().o();
        if (value == null) {
            proxyState.g().r(columnInfo.durationIndex);
        } else {
            proxyState.g().i(columnInfo.durationIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$number() {
        proxyState.f().o();
        return (java.lang.String) proxyState.g().E(columnInfo.numberIndex);
    }

    @Override
    public void realmSet$number(String value) {
        // Same two-path write as realmSet$excursionFk, on the number column, which is stored as a
        // String.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.numberIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.numberIndex, row.Q(), value, true);
            }
            return;
        }

        proxyState.f().o();
        if (value == null) {
            proxyState.g().r(columnInfo.numberIndex);
        } else {
            proxyState.g().i(columnInfo.numberIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$museumId() {
        proxyState.f().o();
        return (java.lang.String) proxyState.g().E(columnInfo.museumIdIndex);
    }

    @Override
    public void realmSet$museumId(String value) {
        // Same two-path write as realmSet$excursionFk, on the museumId column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.museumIdIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.museumIdIndex, row.Q(), value, true);
            }
            return;
        }

        proxyState.f().o();
        if (value == null) {
            proxyState.g().r(columnInfo.museumIdIndex);
        } else {
            proxyState.g().i(columnInfo.museumIdIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$qrCod() {
        proxyState.f().o();
        return (java.lang.String) proxyState.g().E(columnInfo.qrCodIndex);
    }

    @Override
    public void realmSet$qrCod(String value) {
        // Same two-path write as realmSet$excursionFk, on the qrCod column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.qrCodIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.qrCodIndex, row.Q(), value, true);
            }
            return;
        }

        proxyState.f().o();
        if (value == null) {
            proxyState.g().r(columnInfo.qrCodIndex);
        } else {
            proxyState.g().i(columnInfo.qrCodIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$link() {
        proxyState.f().o();
        return (java.lang.String) proxyState.g().E(columnInfo.linkIndex);
    }

    @Override
    public void realmSet$link(String value) {
        // Same two-path write as realmSet$excursionFk, on the link column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.linkIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.linkIndex, row.Q(), value, true);
            }
            return;
        }

        proxyState.f().o();
        if (value == null) {
            proxyState.g().r(columnInfo.linkIndex);
        } else {
            proxyState.g().i(columnInfo.linkIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lastModified() {
        proxyState.f().o();
        return (java.lang.String) proxyState.g().E(columnInfo.lastModifiedIndex);
    }

    @Override
    public void realmSet$lastModified(String value) {
        // Same two-path write as realmSet$excursionFk, on the lastModified column, kept as a
        // String.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.lastModifiedIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.lastModifiedIndex, row.Q(), value, true);
            }
            return;
        }

        proxyState.f().o();
        if (value == null) {
            proxyState.g().r(columnInfo.lastModifiedIndex);
        } else {
            proxyState.g().i(columnInfo.lastModifiedIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$created() {
        proxyState.f().o();
        return (java.lang.String) proxyState.g().E(columnInfo.createdIndex);
    }

    @Override
    public void realmSet$created(String value) {
        // Same two-path write as realmSet$excursionFk, on the created column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.createdIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.createdIndex, row.Q(), value, true);
            }
            return;
        }

        proxyState.f().o();
        if (value == null) {
            proxyState.g().r(columnInfo.createdIndex);
        } else {
            proxyState.g().i(columnInfo.createdIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmStringWrapper> realmGet$images() {
        // The o() step runs even when the cached list is returned.
        proxyState.f().o();
        // use the cached value if available
        if (imagesList != null) {
            return imagesList;
        } else {
            // Built on the first call only and bound to proxyState.f(); every later call returns
            // this same RealmList, so all callers share one wrapper over the images column.
            OsList osList = proxyState.g().G(columnInfo.imagesIndex);
            imagesList = new RealmList<RealmStringWrapper>(RealmStringWrapper.class, osList, proxyState.f());
            return imagesList;
        }
    }

    @Override
    public void realmSet$images(RealmList<RealmStringWrapper> value) {
        // Unlike the String setters, the i() case does not return after preparing value: it falls
        // through to the same list write below.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // A name "images" in proxyState.e() turns the whole setter into a no-op in the i()
            // case.
            if (proxyState.e().contains("images")) {
                return;
            }
            // Only a non-null value for which value.t() is false is rebuilt into a fresh
            // RealmList: null items and items for which RealmObject.isManaged is true are kept as
            // they are, and each other item is replaced by realm.r0(item). The caller's list is
            // only read; just the local variable is rebound.
            if (value != null && !value.t()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<RealmStringWrapper> original = value;
                value = new RealmList<RealmStringWrapper>();
                for (RealmStringWrapper item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.r0(item));
                    }
                }
            }
        }

        proxyState.f().o();
        // osList is the images column of this row, fetched fresh rather than taken from
        // imagesList.
        OsList osList = proxyState.g().G(columnInfo.imagesIndex);
        int objects = (value != null) ? value.size() : 0;
        // Example: with three items in value and osList.W() equal to 3, the loop below overwrites
        // positions 0 to 2 with T; if W() were 2, the list is cleared with I() and the three row
        // keys are appended with k.
        if ((value != null) && (value.size() == osList.W())) {
            // Lists of equal length are updated element by element
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                // Each item goes through proxyState.c before its row key Q() is read from its own
                // proxyState, and the cast requires every item to be a RealmObjectProxy.
                proxyState.c(linkedObject);
                osList.T(i, ((RealmObjectProxy) linkedObject).a().g().Q());
            }
        } else {
            // For a null value the list is emptied by I() and nothing is added back, so setting
            // null clears the stored images.
            osList.I();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).a().g().Q());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$audio() {
        proxyState.f().o();
        return (java.lang.String) proxyState.g().E(columnInfo.audioIndex);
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
            return;
        }

        proxyState.f().o();
        if (value == null) {
            proxyState.g().r(columnInfo.audioIndex);
        } else {
            proxyState.g().i(columnInfo.audioIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$isDone() {
        proxyState.f().o();
        // isDone is stored as an INTEGER column and is returned through C with an (int) cast.
        return (int) proxyState.g().C(columnInfo.isDoneIndex);
    }

    @Override
    public void realmSet$isDone(int value) {
        // Same i()/d() gating as the String setters, but with no null case: D takes the int
        // directly in the i() path, and H stores it otherwise.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.o().D(columnInfo.isDoneIndex, row.Q(), value, true);
            return;
        }

        proxyState.f().o();
        proxyState.g().H(columnInfo.isDoneIndex, value);
    }

    private static OsObjectSchemaInfo buildSchemaInfo() {
        // Declares 14 properties under the class name "Exhibit", in the same order as the keys in
        // a_2; only images goes through builder.a, which links it as a LIST to
        // "RealmStringWrapper".
        OsObjectSchemaInfo.Builder builder =
            new OsObjectSchemaInfo.Builder("", "Exhibit", false, 14, 0);
        // The three booleans differ only here and on isDone: id is the single property whose first
        // flag is true, and id and isDone are the only ones whose last flag is true.
        builder.b("", "id", RealmFieldType.STRING, true, false, true);
        builder.b("", "excursionFk", RealmFieldType.STRING, false, false, false);
        builder.b("", "name", RealmFieldType.STRING, false, false, false);
        builder.b("", "text", RealmFieldType.STRING, false, false, false);
        builder.b("", "duration", RealmFieldType.STRING, false, false, false);
        builder.b("", "number", RealmFieldType.STRING, false, false, false);
        builder.b("", "museumId", RealmFieldType.STRING, false, false, false);
        builder.b("", "qrCod", RealmFieldType.STRING, false, false, false);
        builder.b("", "link", RealmFieldType.STRING, false, false, false);
        builder.b("", "lastModified", RealmFieldType.STRING, false, false, false);
        builder.b("", "created", RealmFieldType.STRING, false, false, false);
        // images sits between created and audio, the same place it holds in a_2's fields and in
        // update.
        builder.a("", "images", RealmFieldType.LIST, "RealmStringWrapper");
        builder.b("", "audio", RealmFieldType.STRING, false, false, false);
        builder.b("", "isDone", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    /**
     * Returns the shared instance built at class load instead of building a new one.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Builds a new a_2 on every call, resolving each column key from the given schema.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    static e3_2 createFromRow(BaseRealm realm, Row row) {
        // The context must be set before new e3_2() so that b() can pick up the realm, the row and
        // the column info; the false flag and the empty list match copyOrUpdate's existing-row
        // path.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        objectContext.g(realm, row, realm.a0().e(Exhibit.class), false, Collections.<String> emptyList());
        e3_2 proxy = new e3_2();
        // a() runs only after the constructor has returned, so b() has already copied everything
        // it needs into the proxy's own ProxyState.
        objectContext.a();
        return proxy;
    }

    public static Exhibit copyOrUpdate(Realm realm, a_2 columnInfo, Exhibit object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Objects that are not proxies, or are frozen, skip this block and go on to the cache and
        // copy steps.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.a().f() != null) {
                final BaseRealm otherRealm = objectProxy.a().f();
                // A proxy from a BaseRealm whose k differs from this realm's k is rejected with
                // IllegalArgumentException.
                if (otherRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When Z() also matches, the object already lives in this realm and is returned as
                // is, with nothing written or cached.
                if (otherRealm.Z().equals(realm.Z())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        // The cache maps source objects to managed proxies for the whole import, so an object
        // reached twice in one import is handled once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Exhibit) cachedRealmObject;
        }

        e3_2 realmObjectProxy_ = null;
        boolean canUpdate = update;
        // With update true, the id value picks the row: a result of -1L from table.e turns
        // canUpdate off, so the object is inserted by copy instead.
        if (canUpdate) {
            Table table = realm.E0(Exhibit.class);
            long objKey = table.e(columnInfo.idIndex, object.realmGet$id());
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                // The try/finally clears the context with a() even if building the proxy throws,
                // and the proxy is cached under the source object before update runs.
                try {
                    objectContext.g(realm, table.s(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObjectProxy_ = new e3_2();
                    cache.put(object, realmObjectProxy_);
                } finally {
                    objectContext.a();
                }
            }
        }

        // update gets the proxy for the row found above, while copy still receives the caller's
        // update flag and passes it on to q2_2.d for images items.
        return canUpdate ? update(realm, columnInfo, realmObjectProxy_, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static Exhibit copy(Realm realm, a_2 columnInfo, Exhibit newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already imported under this cache returns its existing copy, so no second row
        // is built.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Exhibit) cachedRealmObject;
        }

        // flags goes to the builder unchanged, and the builder gathers every scalar column, id
        // included, before any row exists.
        OsObjectBuilder builder = new OsObjectBuilder(realm.E0(Exhibit.class), flags);

        // Add all non-"object reference" fields
        builder.A0(columnInfo.idIndex, newObject.realmGet$id());
        builder.A0(columnInfo.excursionFkIndex, newObject.realmGet$excursionFk());
        builder.A0(columnInfo.nameIndex, newObject.realmGet$name());
        builder.A0(columnInfo.textIndex, newObject.realmGet$text());
        builder.A0(columnInfo.durationIndex, newObject.realmGet$duration());
        builder.A0(columnInfo.numberIndex, newObject.realmGet$number());
        builder.A0(columnInfo.museumIdIndex, newObject.realmGet$museumId());
        builder.A0(columnInfo.qrCodIndex, newObject.realmGet$qrCod());
        builder.A0(columnInfo.linkIndex, newObject.realmGet$link());
        builder.A0(columnInfo.lastModifiedIndex, newObject.realmGet$lastModified());
        builder.A0(columnInfo.createdIndex, newObject.realmGet$created());
        builder.A0(columnInfo.audioIndex, newObject.realmGet$audio());
        builder.u0(columnInfo.isDoneIndex, newObject.realmGet$isDone());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.C0();
        e3_2 realmObjectCopy = createFromRow(realm, row);
        // Caching here, before the images loop, means every call that shares this cache, q2_2.d
        // below included, maps newObject to this copy.
        cache.put(newObject, realmObjectCopy);

        RealmList<RealmStringWrapper> imagesList = newObject.realmGet$images();
        // A null images list leaves the new row's list as created; otherwise that list is cleared
        // and refilled in source order, each item taken from the cache when already imported and
        // otherwise passed to q2_2.d with this call's update flag.
        if (imagesList != null) {
            RealmList<RealmStringWrapper> imagesManagedCopy = realmObjectCopy.realmGet$images();
            imagesManagedCopy.clear();
            for (int i = 0; i < imagesList.size(); i++) {
                RealmStringWrapper imagesItem = imagesList.get(i);
                RealmStringWrapper cachedimagesItem = (RealmStringWrapper) cache.get(imagesItem);
                if (cachedimagesItem != null) {
                    imagesManagedCopy.add(cachedimagesItem);
                } else {
                    q2_2.a_2 realmStringWrapperColumnInfo = (q2_2.a_2) realm.a0().e(RealmStringWrapper.class);
                    RealmStringWrapper imagesNewObject = q2_2.d(realm, realmStringWrapperColumnInfo, imagesItem, update, cache, flags);
                    imagesManagedCopy.add(imagesNewObject);
                }
            }
        }

        return realmObjectCopy;
    }

    public static Exhibit createDetachedCopy(Exhibit realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth nothing is copied; for example, with maxDepth 0 the top object is copied
        // with images set to null and nothing deeper is visited.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Exhibit unmanagedObject;
        // On the first visit a new unmanaged Exhibit is cached together with the depth it was
        // reached at.
        if (cachedObject == null) {
            unmanagedObject = new Exhibit();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Met again at the same or a deeper level, the existing copy already holds at
                // least as much and is returned untouched.
                return (Exhibit) cachedObject.b;
            } else {
                // Example: an object first copied at depth 3 with maxDepth 3 got images null; met
                // again at depth 1, its recorded depth drops to 1 and all its fields are filled
                // again, images included, with items copied at depth 2.
                unmanagedObject = (Exhibit) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // realmObject must be a RealmObjectProxy here, or this cast throws ClassCastException.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).a().f();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$excursionFk(realmObject.realmGet$excursionFk());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$text(realmObject.realmGet$text());
        unmanagedObject.realmSet$duration(realmObject.realmGet$duration());
        unmanagedObject.realmSet$number(realmObject.realmGet$number());
        unmanagedObject.realmSet$museumId(realmObject.realmGet$museumId());
        unmanagedObject.realmSet$qrCod(realmObject.realmGet$qrCod());
        unmanagedObject.realmSet$link(realmObject.realmGet$link());
        unmanagedObject.realmSet$lastModified(realmObject.realmGet$lastModified());
        unmanagedObject.realmSet$created(realmObject.realmGet$created());

        // Deep copy of images
        if (currentDepth == maxDepth) {
            // At the depth limit the list is not followed, and images is set to null rather than
            // to an empty list.
            unmanagedObject.realmSet$images(null);
        } else {
            RealmList<RealmStringWrapper> managedimagesList = realmObject.realmGet$images();
            RealmList<RealmStringWrapper> unmanagedimagesList = new RealmList<RealmStringWrapper>();
            // The empty list is attached first and then filled in order, each item detached by
            // q2_2.f one level deeper with the same cache and maxDepth.
            unmanagedObject.realmSet$images(unmanagedimagesList);
            int nextDepth = currentDepth + 1;
            int size = managedimagesList.size();
            for (int i = 0; i < size; i++) {
                RealmStringWrapper item = q2_2.f(managedimagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedimagesList.add(item);
            }
        }
        unmanagedObject.realmSet$audio(realmObject.realmGet$audio());
        unmanagedObject.realmSet$isDone(realmObject.realmGet$isDone());
        return unmanagedObject;
    }

    static Exhibit update(Realm realm, a_2 columnInfo, Exhibit realmObject, Exhibit newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Rewrites every column of the row from newObject, not only the changed ones, through a
        // single OsObjectBuilder.
        Table table = realm.E0(Exhibit.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.A0(columnInfo.idIndex, newObject.realmGet$id());
        builder.A0(columnInfo.excursionFkIndex, newObject.realmGet$excursionFk());
        builder.A0(columnInfo.nameIndex, newObject.realmGet$name());
        builder.A0(columnInfo.textIndex, newObject.realmGet$text());
        builder.A0(columnInfo.durationIndex, newObject.realmGet$duration());
        builder.A0(columnInfo.numberIndex, newObject.realmGet$number());
        builder.A0(columnInfo.museumIdIndex, newObject.realmGet$museumId());
        builder.A0(columnInfo.qrCodIndex, newObject.realmGet$qrCod());
        builder.A0(columnInfo.linkIndex, newObject.realmGet$link());
        builder.A0(columnInfo.lastModifiedIndex, newObject.realmGet$lastModified());
        builder.A0(columnInfo.createdIndex, newObject.realmGet$created());
        RealmList<RealmStringWrapper> imagesList = newObject.realmGet$images();
        // Items are resolved as in copy, except that q2_2.d always receives true for update here.
        if (imagesList != null) {
            RealmList<RealmStringWrapper> imagesManagedCopy = new RealmList<RealmStringWrapper>();
            for (int i = 0; i < imagesList.size(); i++) {
                RealmStringWrapper imagesItem = imagesList.get(i);
                RealmStringWrapper cacheimages = (RealmStringWrapper) cache.get(imagesItem);
                if (cacheimages != null) {
                    imagesManagedCopy.add((RealmStringWrapper) cacheimages);
                } else {
                    q2_2.a_2 realmStringWrapperColumnInfo = (q2_2.a_2) realm.a0().e(RealmStringWrapper.class);
                    RealmStringWrapper imagesItem_new = q2_2.d(realm, realmStringWrapperColumnInfo, imagesItem, true, cache, flags);
                    imagesManagedCopy.add(imagesItem_new);
                }
            }
            builder.z0(columnInfo.imagesIndex, imagesManagedCopy);
        } else {
            // A null images list on newObject is written as an empty list, so the stored images
            // are cleared.
            builder.z0(columnInfo.imagesIndex, new RealmList<RealmStringWrapper>());
        }
        builder.A0(columnInfo.audioIndex, newObject.realmGet$audio());
        builder.u0(columnInfo.isDoneIndex, newObject.realmGet$isDone());
        // D0() applies the gathered values, and the proxy passed in is returned rather than a new
        // object.
        builder.D0();
        return realmObject;
    }

    @Override
    @SuppressWarnings("checkstyle:RegexpSinglelineJava")
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another e3_2 can be equal; a plain Exhibit with the same values never is.
        if (o == null || getClass() != o.getClass()) return false;

        e3_2 aExhibit = (e3_2)o;

        // Equality is decided by location alone: Z(), e0(), version ID, table p() and row key Q()
        // must all match, and field values are never compared.
        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aExhibit.proxyState.f();
        String path = realm.Z();
        String otherPath = otherRealm.Z();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.e0() != otherRealm.e0()) return false;
        // Proxies from realms at different version IDs are unequal even when they point at the
        // same row.
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().o().p();
        String otherTableName = aExhibit.proxyState.g().o().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row key is the last check: the same realm and table with a different Q() means a
        // different object.
        if (proxyState.g().Q() != aExhibit.proxyState.g().Q()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses only Z(), the table name and the row key, a subset of what equals compares, so
        // equal proxies always get equal hashes.
        String realmName = proxyState.f().Z();
        String tableName = proxyState.g().o().p();
        long rowIndex = proxyState.g().Q();

        // Starts at 17 and multiplies by 31 for each part; a null realm or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: key 5 gives 5, while key 4294967297 gives 4294967297 ^
        // 1 = 4294967296, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
