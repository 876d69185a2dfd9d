/*
 * Backs a Contact with one Realm table row holding thirteen nullable string columns. Each
 * realmGet$/realmSet$ pair reads or writes one column, whose key is held in the a_2 field j, while
 * the ProxyState k holds the realm and the row. A proxy is built by i, which loads the realm, row
 * and column info into the thread-local object context. realm$injectObjectContext copies them into
 * j and k, and the constructor body needs k to be set already. The static helpers describe the
 * schema (g, h, e), copy a plain Contact into a realm as a new row (d, then c), and copy a managed
 * Contact back out into a plain one (f).
 */
package io.realm;

import com.telvafen.audioguide.model.new_version_model.Contact;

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
 * Managed proxy for {@link Contact}; every field is read from and written to the underlying row.
 */
public class c3_2 extends Contact
    implements RealmObjectProxy {

    /**
     * Schema for the Contact table, built once when the class loads and handed out unchanged by h.
     */
    private static final OsObjectSchemaInfo l = g();

    /**
     * Column keys for the Contact table, taken from the object context. Each accessor picks one of
     * its thirteen fields, from e for guideFk to q for web.
     */
    private a_2 j;
    /**
     * Realm, row, default-value flag and excluded fields of this proxy. It stays null until
     * realm$injectObjectContext fills it, which happens only once.
     */
    private ProxyState<Contact> k;


    /**
     * Checks first that the realm is still usable, then reads the string cell. A null cell comes
     * back as null because the column is nullable.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$guideFk() {
        k.getRealm$realm().checkIfValid();
        return (java.lang.String) k.getRow$realm().getString(j.e);
    }

    /**
     * Has two modes. While the proxy is under construction, a value is written only if the context
     * allowed default values, and then it goes through the table with the final true flag;
     * otherwise it is dropped. After construction, the realm is checked and the row cell is set
     * directly. For example, realmSet$guideFk(null) on a live object ends in setNull on column e.
     */
    @Override
    public void realmSet$guideFk(String value) {
        if (k.isUnderConstruction()) {
            if (k.getAcceptDefaultValue$realm()) {
                Row row = k.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(j.e, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(j.e, row.getObjectKey(), value, true);
                }
            }
            // Returning here keeps writes made during construction away from the validity check
            // and the row setters below.
            return;
        }
        k.getRealm$realm().checkIfValid();
        // Null goes through setNull instead of setString. The schema built in g lets every column
        // hold null.
        if (value == null) {
            k.getRow$realm().setNull(j.e);
        } else {
            k.getRow$realm().setString(j.e, value);
        }
    }

    /**
     * Same read path as realmGet$guideFk, on column f.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$email() {
        k.getRealm$realm().checkIfValid();
        return (java.lang.String) k.getRow$realm().getString(j.f);
    }

    /**
     * Same two-mode write as realmSet$guideFk, on column f. Every setter down to realmSet$web
     * repeats it with its own column.
     */
    @Override
    public void realmSet$email(String value) {
        if (k.isUnderConstruction()) {
            if (k.getAcceptDefaultValue$realm()) {
                Row row = k.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(j.f, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(j.f, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.f);
        } else {
            k.getRow$realm().setString(j.f, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$emailShow() {
        k.getRealm$realm().checkIfValid();
        return (java.lang.String) k.getRow$realm().getString(j.g);
    }

    @Override
    public void realmSet$emailShow(String value) {
        if (k.isUnderConstruction()) {
            if (k.getAcceptDefaultValue$realm()) {
                Row row = k.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(j.g, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(j.g, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.g);
        } else {
            k.getRow$realm().setString(j.g, value);
        }
    }

    /**
     * Reads the phone column, whose key is h.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$phone() {
        k.getRealm$realm().checkIfValid();
        return (java.lang.String) k.getRow$realm().getString(j.h);
    }

    @Override
    public void realmSet$phone(String value) {
        if (k.isUnderConstruction()) {
            if (k.getAcceptDefaultValue$realm()) {
                Row row = k.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(j.h, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(j.h, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.h);
        } else {
            k.getRow$realm().setString(j.h, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$phoneShow() {
        k.getRealm$realm().checkIfValid();
        return (java.lang.String) k.getRow$realm().getString(j.i);
    }

    @Override
    public void realmSet$phoneShow(String value) {
        if (k.isUnderConstruction()) {
            if (k.getAcceptDefaultValue$realm()) {
                Row row = k.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(j.i, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(j.i, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.i);
        } else {
            k.getRow$realm().setString(j.i, value);
        }
    }

    /**
     * j.j is the whatsapp key inside the a_2 instance, which is held in the proxy field that is
     * also named j.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$whatsapp() {
        k.getRealm$realm().checkIfValid();
        return (java.lang.String) k.getRow$realm().getString(j.j);
    }

    @Override
    public void realmSet$whatsapp(String value) {
        if (k.isUnderConstruction()) {
            if (k.getAcceptDefaultValue$realm()) {
                Row row = k.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(j.j, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(j.j, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.j);
        } else {
            k.getRow$realm().setString(j.j, value);
        }
    }

    /**
     * j.k is the viber key in the column info. It is unrelated to the proxy state field k used on
     * the same line.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$viber() {
        k.getRealm$realm().checkIfValid();
        return (java.lang.String) k.getRow$realm().getString(j.k);
    }

    @Override
    public void realmSet$viber(String value) {
        if (k.isUnderConstruction()) {
            if (k.getAcceptDefaultValue$realm()) {
                Row row = k.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(j.k, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(j.k, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.k);
        } else {
            k.getRow$realm().setString(j.k, value);
        }
    }

    /**
     * j.l is the telegram column key. The proxy's own static field l is the schema and plays no
     * part here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$telegram() {
        k.getRealm$realm().checkIfValid();
        return (java.lang.String) k.getRow$realm().getString(j.l);
    }

    @Override
    public void realmSet$telegram(String value) {
        if (k.isUnderConstruction()) {
            if (k.getAcceptDefaultValue$realm()) {
                Row row = k.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(j.l, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(j.l, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.l);
        } else {
            k.getRow$realm().setString(j.l, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$skype() {
        k.getRealm$realm().checkIfValid();
        return (java.lang.String) k.getRow$realm().getString(j.m);
    }

    @Override
    public void realmSet$skype(String value) {
        if (k.isUnderConstruction()) {
            if (k.getAcceptDefaultValue$realm()) {
                Row row = k.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(j.m, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(j.m, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.m);
        } else {
            k.getRow$realm().setString(j.m, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$facebook() {
        k.getRealm$realm().checkIfValid();
        return (java.lang.String) k.getRow$realm().getString(j.n);
    }

    @Override
    public void realmSet$facebook(String value) {
        if (k.isUnderConstruction()) {
            if (k.getAcceptDefaultValue$realm()) {
                Row row = k.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(j.n, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(j.n, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.n);
        } else {
            k.getRow$realm().setString(j.n, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$vkontakte() {
        k.getRealm$realm().checkIfValid();
        return (java.lang.String) k.getRow$realm().getString(j.o);
    }

    @Override
    public void realmSet$vkontakte(String value) {
        if (k.isUnderConstruction()) {
            if (k.getAcceptDefaultValue$realm()) {
                Row row = k.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(j.o, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(j.o, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.o);
        } else {
            k.getRow$realm().setString(j.o, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$instagram() {
        k.getRealm$realm().checkIfValid();
        return (java.lang.String) k.getRow$realm().getString(j.p);
    }

    @Override
    public void realmSet$instagram(String value) {
        if (k.isUnderConstruction()) {
            if (k.getAcceptDefaultValue$realm()) {
                Row row = k.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(j.p, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(j.p, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.p);
        } else {
            k.getRow$realm().setString(j.p, value);
        }
    }

    /**
     * Last of the thirteen columns; its key is q.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$web() {
        k.getRealm$realm().checkIfValid();
        return (java.lang.String) k.getRow$realm().getString(j.q);
    }

    @Override
    public void realmSet$web(String value) {
        if (k.isUnderConstruction()) {
            if (k.getAcceptDefaultValue$realm()) {
                Row row = k.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(j.q, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(j.q, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.q);
        } else {
            k.getRow$realm().setString(j.q, value);
        }
    }

    /**
     * Maps each Contact property to its column key in the current schema. super(13) sizes the info
     * for thirteen columns, and the fields e to q follow the property order used in g.
     */
    static final class a_2 extends ColumnInfo {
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

        a_2(OsSchemaInfo schemaInfo) {
            super(13);
            // Looked up under the same class name that g passes to the builder.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Contact");
            // addColumnDetails is given the same name for the Java side and the stored side, and
            // it returns the key kept in the field.
            this.e = addColumnDetails("guideFk", "guideFk", objectSchemaInfo);
            this.f = addColumnDetails("email", "email", objectSchemaInfo);
            this.g = addColumnDetails("emailShow", "emailShow", objectSchemaInfo);
            this.h = addColumnDetails("phone", "phone", objectSchemaInfo);
            this.i = addColumnDetails("phoneShow", "phoneShow", objectSchemaInfo);
            this.j = addColumnDetails("whatsapp", "whatsapp", objectSchemaInfo);
            this.k = addColumnDetails("viber", "viber", objectSchemaInfo);
            this.l = addColumnDetails("telegram", "telegram", objectSchemaInfo);
            this.m = addColumnDetails("skype", "skype", objectSchemaInfo);
            this.n = addColumnDetails("facebook", "facebook", objectSchemaInfo);
            this.o = addColumnDetails("vkontakte", "vkontakte", objectSchemaInfo);
            this.p = addColumnDetails("instagram", "instagram", objectSchemaInfo);
            this.q = addColumnDetails("web", "web", objectSchemaInfo);
        }

        /**
         * Copies all thirteen keys field by field. Both arguments must be a_2 instances, or the
         * casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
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
        }
    }

    /**
     * Builds the expected Contact schema: not embedded, with thirteen persisted properties and no
     * computed ones. Each property is a STRING with its three flags false; in the builder's order
     * these mean not a primary key, not indexed and not required. So every column accepts null,
     * and none serves as a key.
     */
    private static OsObjectSchemaInfo g() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Contact", false, 13, 0);
        builder.addPersistedProperty("", "guideFk", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "emailShow", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "phone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "phoneShow", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "whatsapp", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "viber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "telegram", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "skype", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "facebook", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "vkontakte", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "instagram", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "web", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the expected Realm schema for this class.
     *
     * @return the expected Realm schema for this class.
     */
    public static OsObjectSchemaInfo h() {
        // Returns the instance built by g at class load, so every call gets the same object.
        return l;
    }

    /**
     * Inserts a new Contact row holding newObject's values and returns its proxy. The cache lookup
     * comes first, so an object met twice during one copy maps to a single row. All thirteen
     * values are gathered in an OsObjectBuilder and written when createNewObject makes the row.
     */
    public static Contact c(Realm realm, a_2 columnInfo, Contact newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Contact) cachedRealmObject;
        }

        Table table = realm.getTable(Contact.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Values are read through newObject's own getters, so the source may be a plain Contact or
        // a proxy of another realm.
        builder.addString(columnInfo.e, newObject.realmGet$guideFk());
        builder.addString(columnInfo.f, newObject.realmGet$email());
        builder.addString(columnInfo.g, newObject.realmGet$emailShow());
        builder.addString(columnInfo.h, newObject.realmGet$phone());
        builder.addString(columnInfo.i, newObject.realmGet$phoneShow());
        builder.addString(columnInfo.j, newObject.realmGet$whatsapp());
        builder.addString(columnInfo.k, newObject.realmGet$viber());
        builder.addString(columnInfo.l, newObject.realmGet$telegram());
        builder.addString(columnInfo.m, newObject.realmGet$skype());
        builder.addString(columnInfo.n, newObject.realmGet$facebook());
        builder.addString(columnInfo.o, newObject.realmGet$vkontakte());
        builder.addString(columnInfo.p, newObject.realmGet$instagram());
        builder.addString(columnInfo.q, newObject.realmGet$web());

        // Create the underlying object and cache its proxy.
        c3_2 realmObject = i(realm, builder.createNewObject());
        // Keyed by the source object, so a later lookup for the same source returns this proxy
        // instead of making another row.
        cache.put(newObject, realmObject);

        return realmObject;
    }

    /**
     * Copies object into realm unless it is already managed there. A live proxy from another
     * thread throws IllegalArgumentException. A live proxy whose realm has the same path as realm
     * is returned as is. Frozen proxies, proxies of other realm files and plain objects fall
     * through to the cache and then to c.
     */
    public static Contact d(Realm realm, a_2 columnInfo, Contact object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy existingRealmObjectProxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = existingRealmObjectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // The thread check runs before the path check, so an object from the same file but
                // another thread throws instead of being returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                        + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means object was already copied in this same operation, and the earlier proxy is
        // reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Contact) cachedRealmObject;
        } else {
            Contact realmObject = c(realm, columnInfo, object, update, cache, flags);
            return realmObject;
        }
    }

    /**
     * Resolves fresh column keys from schemaInfo on each call; nothing is cached here.
     */
    public static a_2 e(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Copies a managed Contact into a new plain Contact, bounded by depth, and returns null past
     * maxDepth or for null input. The cache records the lowest depth at which each object was
     * seen. An object first seen at depth 2 is copied with minDepth 2. Met again at depth 3, the
     * cached copy is returned untouched. Met at depth 1, its fields are copied again into the same
     * object and minDepth becomes 1.
     */
    public static Contact f(Contact realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Reset current depth for current object if reached before (object seen again in new depth)
        // or initialize cache for current object
        RealmObjectProxy.CacheData<RealmModel> cachedRealmObject = cache.get(realmObject);
        Contact unmanagedObject;
        if (cachedRealmObject == null) {
            unmanagedObject = new Contact();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedRealmObject.minDepth) {
                return (Contact) cachedRealmObject.object;
            } else {
            unmanagedObject = (Contact) cachedRealmObject.object;
            cachedRealmObject.minDepth = currentDepth;
            }
        }

        // realmObject must be a managed proxy here, since this cast throws ClassCastException for
        // a plain Contact.
        BaseRealm baseRealm = ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        Realm realm = (Realm) baseRealm;

        // Each getter on the managed side runs the realm check first, so a failed check stops the
        // copy at the first field.
        unmanagedObject.realmSet$guideFk(realmObject.realmGet$guideFk());
        unmanagedObject.realmSet$email(realmObject.realmGet$email());
        unmanagedObject.realmSet$emailShow(realmObject.realmGet$emailShow());
        unmanagedObject.realmSet$phone(realmObject.realmGet$phone());
        unmanagedObject.realmSet$phoneShow(realmObject.realmGet$phoneShow());
        unmanagedObject.realmSet$whatsapp(realmObject.realmGet$whatsapp());
        unmanagedObject.realmSet$viber(realmObject.realmGet$viber());
        unmanagedObject.realmSet$telegram(realmObject.realmGet$telegram());
        unmanagedObject.realmSet$skype(realmObject.realmGet$skype());
        unmanagedObject.realmSet$facebook(realmObject.realmGet$facebook());
        unmanagedObject.realmSet$vkontakte(realmObject.realmGet$vkontakte());
        unmanagedObject.realmSet$instagram(realmObject.realmGet$instagram());
        unmanagedObject.realmSet$web(realmObject.realmGet$web());

        return unmanagedObject;
    }

    // Builds a proxy for the given row; the constructor picks the row and column info up from the thread-local context.
    static c3_2 i(BaseRealm realm, Row row) {
        // The context is per thread, so the constructor below sees exactly the values set here.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false turns off default values, so setter calls made while the proxy is under
        // construction are dropped. The empty list means no field is excluded.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Contact.class), false, Collections.emptyList());
        c3_2 proxy = new c3_2();
        // Clearing right after construction stops a later proxy on this thread from picking up
        // this row.
        objectContext.clear();
        return proxy;
    }

    /**
     * k must already be set when this body runs. setConstructionFinished ends construction mode,
     * after which setters write straight to the row.
     */
    c3_2() {
        k.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early keeps an existing proxy state, so a second call cannot rebind the proxy
        // to another row.
        if (this.k != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cast needs the context to hold Contact column info, as i arranges.
        j = (a_2) objectContext.getColumnInfo();
        this.k = new ProxyState<Contact>(this);
        k.setRealm$realm(objectContext.getRealm());
        k.setRow$realm(objectContext.getRow());
        k.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        k.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return k;
    }

    /**
     * Returns "Invalid object" once the object can no longer be read. Otherwise it lists every
     * column in order as {name:value} pairs joined by commas, printing null cells as null, e.g.
     * Contact = proxy[{guideFk:null},{email:a},...].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Contact = proxy[");
        stringBuilder.append("{guideFk:");
        // Non-null values are read twice, once for the test and once to append.
        stringBuilder.append(realmGet$guideFk() != null ? realmGet$guideFk() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emailShow:");
        stringBuilder.append(realmGet$emailShow() != null ? realmGet$emailShow() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(realmGet$phone() != null ? realmGet$phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneShow:");
        stringBuilder.append(realmGet$phoneShow() != null ? realmGet$phoneShow() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{whatsapp:");
        stringBuilder.append(realmGet$whatsapp() != null ? realmGet$whatsapp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viber:");
        stringBuilder.append(realmGet$viber() != null ? realmGet$viber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{telegram:");
        stringBuilder.append(realmGet$telegram() != null ? realmGet$telegram() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skype:");
        stringBuilder.append(realmGet$skype() != null ? realmGet$skype() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{facebook:");
        stringBuilder.append(realmGet$facebook() != null ? realmGet$facebook() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vkontakte:");
        stringBuilder.append(realmGet$vkontakte() != null ? realmGet$vkontakte() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{instagram:");
        stringBuilder.append(realmGet$instagram() != null ? realmGet$instagram() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{web:");
        stringBuilder.append(realmGet$web() != null ? realmGet$web() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines realm path, table name and object key with the 17/31 scheme. The key is folded to
     * an int by XOR of its high and low halves, so key 5 adds 5. The frozen state and version that
     * equals also checks are left out, which keeps equal proxies at equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = k.getRealm$realm().getPath();
        String tableName = k.getRow$realm().getTable().getName();
        long rowIndex = k.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are the same class and share realm path, frozen state,
     * realm version, table name and object key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        c3_2 aContact = (c3_2)o;

        BaseRealm thisRealm = k.getRealm$realm();
        BaseRealm otherRealm = aContact.k.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing versions makes two frozen snapshots of the same row at different versions
        // unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = k.getRow$realm().getTable().getName();
        String otherTableName = aContact.k.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared as longs, and only once realm and table already match.
        return (k.getRow$realm().getObjectKey() == aContact.k.getRow$realm().getObjectKey());
    }
}
