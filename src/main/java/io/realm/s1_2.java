/*
 * Binds BuyTourItem to a stored row with three columns: two strings and one link to a TourModel.
 * Reads and writes on the object go through that row instead of plain fields.
 * BuyTourItemColumnInfo resolves the column indexes from the schema, and b() fills the proxy state
 * from the BaseRealm.t context that newProxyInstance sets just before constructing. copyOrUpdate
 * and copy move an outside object into a Realm, caching each source object so one reached twice
 * maps to a single row, while createDetachedCopy goes the other way, building plain objects down
 * to a depth limit.
 */
package io.realm;

import com.telvafen.audioguide.model.BuyTourItem;
import com.telvafen.audioguide.model.new_version_model.TourModel;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class s1_2 extends BuyTourItem
    implements RealmObjectProxy {

    /**
     * Holds the column index of each BuyTourItem field, looked up once by name and then used by
     * every getter, setter and builder call in place of a name lookup.
     */
    static final class BuyTourItemColumnInfo extends ColumnInfo {
        long successIndex;
        long coinsIndex;
        long excursionIndex;

        BuyTourItemColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 passed up matches the three addColumnDetails calls below; a field added to the
            // schema needs a call here, a line in b and a line in createExpectedObjectSchemaInfo.
            super(3);
            // Details come from the schema entry named BuyTourItem, the same name
            // createExpectedObjectSchemaInfo gives the builder.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BuyTourItem");
            this.successIndex = addColumnDetails("success", "success", objectSchemaInfo);
            this.coinsIndex = addColumnDetails("coins", "coins", objectSchemaInfo);
            this.excursionIndex = addColumnDetails("excursion", "excursion", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final BuyTourItemColumnInfo src = (BuyTourItemColumnInfo) rawSrc;
            final BuyTourItemColumnInfo dst = (BuyTourItemColumnInfo) rawDst;
            dst.successIndex = src.successIndex;
            dst.coinsIndex = src.coinsIndex;
            dst.excursionIndex = src.excursionIndex;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both columnInfo and proxyState stay null until b() sets them, and every accessor
     * dereferences them.
     */
    private BuyTourItemColumnInfo columnInfo;
    private ProxyState<BuyTourItem> proxyState;

    s1_2() {
        // proxyState is dereferenced here, so b() must already have set it on this instance when
        // the constructor body runs, or this throws NullPointerException.
        proxyState.p();
    }

    @Override
    public void b() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.t.get();
        this.columnInfo = (BuyTourItemColumnInfo) context.c();
        this.proxyState = new ProxyState<BuyTourItem>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$success() {
        // The o() check on the owning Realm runs before every read; the value from the row is then
        // cast to String.
        proxyState.f().o();
        return (java.lang.String) proxyState.g().E(columnInfo.successIndex);
    }

    @Override
    public void realmSet$success(String value) {
        // The i() branch returns without writing when d() is false; otherwise it writes through
        // row.o() with the row index from Q() and a trailing true, without the o() check the other
        // branch makes.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // Null and non-null values take separate calls in both branches, so clearing the field
            // never goes through the string write.
            if (value == null) {
                row.o().E(columnInfo.successIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.successIndex, row.Q(), value, true);
            }
        } else {
            // Outside the i() branch the Realm's o() check must pass before the row is touched.
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.successIndex);
            } else {
                proxyState.g().i(columnInfo.successIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$coins() {
        proxyState.f().o();
        return (java.lang.String) proxyState.g().E(columnInfo.coinsIndex);
    }

    @Override
    public void realmSet$coins(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.coinsIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.coinsIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.coinsIndex);
            } else {
                proxyState.g().i(columnInfo.coinsIndex, value);
            }
        }
    }

    @Override
    public TourModel realmGet$excursion() {
        proxyState.f().o();
        // When q() reports true for the link column, null is returned without any lookup;
        // otherwise V gets the index read by A() for this column, with false and an empty list.
        if (proxyState.g().q(columnInfo.excursionIndex)) {
            return null;
        }
        return proxyState.f().V(TourModel.class, proxyState.g().A(columnInfo.excursionIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$excursion(TourModel value) {
        // The cast to Realm happens before either branch, so the realm from f() must be a Realm
        // for every call of this setter.
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // A field name listed by e() makes the setter return without writing in this branch.
            if (proxyState.e().contains("excursion")) {
                return;
            }
            // unmanaged objects are copied into the Realm first
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    // The managed copy from s0 replaces value, so the link below points at the
                    // copy's row, not at the plain object passed in.
                    value = realm.s0(value);
                }
            }

            Row row = proxyState.g();

            // A null value goes through P on the row and returns early, before c() is ever called.
            if (value == null) {
                row.P(columnInfo.excursionIndex);
                return;
            }

            // c(value) is called on the target before its row index is read and linked, in both
            // branches.
            proxyState.c(value);

            row.o().C(columnInfo.excursionIndex, row.Q(), ((RealmObjectProxy) value).a().g().Q(), true);
        } else {
            proxyState.f().o();

            if (value == null) {
                proxyState.g().P(columnInfo.excursionIndex);
                return;
            }

            proxyState.c(value);
            // This branch does not copy unmanaged objects, so value must already be a
            // RealmObjectProxy here for the cast that reads its row index through a() and Q().
            proxyState.g().F(columnInfo.excursionIndex, ((RealmObjectProxy) value).a().g().Q());
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Three fields are declared to the builder, matching the count passed in; excursion is
        // registered as an OBJECT link whose target class name is TourModel.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "BuyTourItem", false, 3, 0);
        builder.b("", "success", RealmFieldType.STRING, false, false, false);
        builder.b("", "coins", RealmFieldType.STRING, false, false, false);
        builder.a("", "excursion", RealmFieldType.OBJECT, "TourModel");
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static BuyTourItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BuyTourItemColumnInfo(schemaInfo);
    }

    // Builds an unmanaged copy, following links down to maxDepth.
    public static BuyTourItem createDetachedCopy(BuyTourItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth cuts the copy off: with maxDepth 1 the top object at depth 0 and its excursion at
        // depth 1 are copied, and anything the excursion links to is requested at depth 2 and
        // comes back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache pairs each managed object with its plain copy and the shallowest depth it was
        // reached at. A hit at the same or a greater depth is returned as it is. A hit first made
        // at depth 2 and now reached at depth 1 is refilled with its depth lowered to 1, so links
        // cut off before are copied this time.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BuyTourItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new BuyTourItem();
            // The copy is cached before its fields are filled, so a cycle back to this object
            // returns this copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (BuyTourItem) cachedObject.b;
            } else {
                unmanagedObject = (BuyTourItem) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm proxyRealm = (Realm) ((RealmObjectProxy) realmObject).a().f();
        unmanagedObject.realmSet$success(realmObject.realmGet$success());
        unmanagedObject.realmSet$coins(realmObject.realmGet$coins());

        // The link is copied one level deeper; at the depth limit that call returns null and the
        // plain copy's excursion is set to null.
        unmanagedObject.realmSet$excursion(w3_2.createDetachedCopy(realmObject.realmGet$excursion(), (currentDepth + 1), maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Frozen objects skip the shortcut below and are always copied. For a live proxy, a mismatch
     * in k between the two realms throws, and matching realm names from Z() return the object
     * untouched. Any other managed object, and every plain one, is checked against the cache and
     * then copied.
     */
    public static BuyTourItem copyOrUpdate(Realm realm, BuyTourItemColumnInfo columnInfo, BuyTourItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // an object already managed by this Realm is returned as it is
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().f() != null) {
                BaseRealm realm1 = proxy.a().f();
                if (realm1.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm1.Z().equals(realm.Z())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        // A source object already copied during this same import returns its earlier copy, so a
        // BuyTourItem reached twice maps to a single row.
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (BuyTourItem) realmObject;
        }

        // No existing row is searched for here, so the update flag only affects the linked
        // TourModel inside copy.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static BuyTourItem copy(Realm realm, BuyTourItemColumnInfo columnInfo, BuyTourItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy is public and can be reached without copyOrUpdate.
        RealmObjectProxy realmObjectSource = (RealmObjectProxy) cache.get(newObject);
        if (realmObjectSource != null) {
            return (BuyTourItem) realmObjectSource;
        }

        Table table = realm.E0(BuyTourItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Only the two string columns go through the builder; C0() then produces the row the proxy
        // wraps, and the link is set afterwards through the proxy's own setter.
        builder.A0(columnInfo.successIndex, newObject.realmGet$success());
        builder.A0(columnInfo.coinsIndex, newObject.realmGet$coins());

        s1_2 realmObjectCopy = newProxyInstance(realm, builder.C0());
        // Cached before the link is followed, so if the TourModel graph leads back to this object
        // the recursive copy finds this proxy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);


        TourModel excursionObj = newObject.realmGet$excursion();
        if (excursionObj == null) {
            realmObjectCopy.realmSet$excursion(null);
        } else {
            // A TourModel already copied in this import is linked as it is; otherwise it goes
            // through w3_2.copyOrUpdate with the caller's update flag, cache and flags, and the
            // column info from realm.a0().e(TourModel.class).
            TourModel cachetourModel = (TourModel) cache.get(excursionObj);
            if (cachetourModel != null) {
                realmObjectCopy.realmSet$excursion(cachetourModel);
            } else {
                realmObjectCopy.realmSet$excursion(w3_2.copyOrUpdate(realm, (w3_2.TourModelColumnInfo) realm.a0().e(TourModel.class), excursionObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    static s1_2 newProxyInstance(BaseRealm realm, Row row) {
        // Puts the realm, the row and this class's column info into the BaseRealm.t context that
        // the new proxy's b() reads from, constructs the proxy, then calls a() on the context.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        objectContext.g(realm, row, realm.a0().e(BuyTourItem.class), false, Collections.<String> emptyList());
        s1_2 obj = new s1_2();
        objectContext.a();
        return obj;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that RealmObject.isValid rejects prints as Invalid object without reading any
        // column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example: success ok, coins null and a linked tour give BuyTourItem =
        // proxy[{success:ok},{coins:null},{excursion:TourModel}]. The link is shown by type name
        // only, so no field of the linked object is read.
        StringBuilder stringBuilder = new StringBuilder("BuyTourItem = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("success:");
        stringBuilder.append(realmGet$success() != null ? realmGet$success() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("coins:");
        stringBuilder.append(realmGet$coins() != null ? realmGet$coins() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("excursion:");
        stringBuilder.append(realmGet$excursion() != null ? "TourModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> a() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Built from the realm name, the table name from row.o().p() and the row index, all of
        // which equals also compares, so equal proxies hash alike. The long index is folded by
        // xoring its halves: 0x100000002 becomes 0x100000003, whose low int is 3.
        String realmName = proxyState.f().Z();
        String tableName = proxyState.g().o().p();
        long rowIndex = proxyState.g().Q();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() must match exactly, so a plain BuyTourItem is never equal to a proxy, even
        // when it holds the same values.
        if (o == null || getClass() != o.getClass()) return false;

        s1_2 aBuyTourItem = (s1_2)o;

        BaseRealm otherRealm = aBuyTourItem.proxyState.f();
        BaseRealm thisRealm = proxyState.f();
        String otherRealmName = otherRealm.Z();
        String thisRealmName = thisRealm.Z();
        // Realm names are compared null-safely, then e0() and the version ID from n must agree, so
        // the same row seen at two different versions is not equal.
        if (otherRealmName != null ? !otherRealmName.equals(thisRealmName) : thisRealmName != null) return false;
        if (otherRealm.e0() != thisRealm.e0()) return false;
        if (!otherRealm.n.getVersionID().equals(thisRealm.n.getVersionID())) return false;

        String tableName = proxyState.g().o().p();
        String otherTableName = aBuyTourItem.proxyState.g().o().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With realm and table matching, equality comes down to the row index from Q().
        return proxyState.g().Q() == aBuyTourItem.proxyState.g().Q();
    }
}
