/*
 * Adapts RealmListStringWrapper so that it is backed by a Realm row whose single column, value, is
 * a list of links to RealmStringWrapper. Copying in starts at d, which returns objects that need
 * no copy and otherwise hands off to c. c creates the row and copies the list item by item. f goes
 * the other way and builds unmanaged copies down to a depth limit. Instance state is set up lazily
 * by b() from the BaseRealm.t context, and the list accessors then read and write the column
 * through proxyState and columnInfo.
 */
package io.realm;

import com.telvafen.audioguide.model.RealmStringWrapper;
import com.telvafen.audioguide.model.new_version_model.RealmListStringWrapper;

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

public class s3_2 extends RealmListStringWrapper
  implements RealmObjectProxy {

  // Column keys of the "RealmListStringWrapper" table.
  static final class a_2 extends ColumnInfo {
    long valueColumnIndex;

    a_2(OsSchemaInfo schemaInfo) {
      super(1);

      final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("RealmListStringWrapper");
      // Reads the key for the "value" column from the schema info fetched just above; b replaces
      // it only when column info is copied.
      this.valueColumnIndex = a("value", "value", objectSchemaInfo);
    }

    @Override
    protected final void b(final ColumnInfo src, final ColumnInfo dst) {
      // Both arguments must be a_2, or these casts throw ClassCastException.
      final a_2 src_ = (a_2) src;
      final a_2 dst_ = (a_2) dst;
      dst_.valueColumnIndex = src_.valueColumnIndex;
    }
  }

  private a_2 columnInfo;
  private ProxyState<RealmListStringWrapper> proxyState;
  /**
   * Built on the first read of value and returned by later reads, so repeated reads give the same
   * RealmList instance.
   */
  private RealmList<RealmStringWrapper> valueListCache;
  /**
   * Built once when the class initializes and handed out by h without rebuilding.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  s3_2() {
    proxyState.p();
  }

  /**
   * The new proxy is put in the cache before the list is copied, so an item that leads back to
   * newObject resolves to this copy instead of starting another one. Items already in the cache
   * are added as their cached copies, and the rest are copied by q2_2.d with the
   * RealmStringWrapper column info. A null value list leaves the new list untouched.
   */
  public static RealmListStringWrapper c(Realm realm, a_2 realmObjectColumnInfo, RealmListStringWrapper newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (RealmListStringWrapper) cachedRealmObject;
    }

    RealmListStringWrapper realmObject = null;
    Table table = realm.E0(RealmListStringWrapper.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    Row row = builder.C0();
    realmObject = createInstance(realm, row);
    cache.put(newObject, (RealmObjectProxy) realmObject);

    RealmList<RealmStringWrapper> valueList = newObject.realmGet$value();
    if (valueList != null) {
      RealmList<RealmStringWrapper> realmList = realmObject.realmGet$value();
      // Cleared first, so the copy holds exactly the source items in source order.
      realmList.clear();
      for (int i = 0; i < valueList.size(); i++) {
        RealmStringWrapper valueItem = valueList.get(i);
        RealmStringWrapper cacheitem = (RealmStringWrapper) cache.get(valueItem);
        if (cacheitem != null) {
          realmList.add(cacheitem);
        } else {
          realmList.add(q2_2.d(realm, (q2_2.a_2) realm.a0().e(RealmStringWrapper.class), valueItem, update, cache, flags));
        }
      }
    }
    return realmObject;
  }

  /**
   * A non-frozen proxy whose realm has a different k throws IllegalArgumentException, and one
   * whose realm Z() equals this realm's is returned unchanged. After that, a cached copy is
   * returned, and only then does c make a new one.
   */
  public static RealmListStringWrapper d(Realm realm, a_2 columnInfo, RealmListStringWrapper object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      final BaseRealm otherRealm = realmObjectProxy.a().f();
      if (otherRealm != null) {
        if (otherRealm.k != realm.k) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Already managed by this Realm.
        if (otherRealm.Z().equals(realm.Z())) {
          return object;
        }
      }
    }
    final BaseRealm.d_2 objectContext = BaseRealm.t.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (RealmListStringWrapper) cachedRealmObject;
    }

    return c(realm, columnInfo, object, update, cache, flags);
  }

  public static a_2 e(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  public static RealmListStringWrapper f(RealmListStringWrapper realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Example: with maxDepth 0 the top object is still copied, but the currentDepth == maxDepth
    // branch below sets its list to null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    RealmListStringWrapper unmanagedObject;
    if (cachedObject != null) {
      // A copy first made at the same or a smaller depth is reused as it is. If this visit is
      // shallower, the same copy is refilled from here and its recorded depth lowered, so it gains
      // children it was cut short of before. Example: first met at depth 2 with maxDepth 2, it got
      // a null list; met again at depth 1, its list is rebuilt one level deep.
      if (currentDepth >= cachedObject.a) {
        return (RealmListStringWrapper) cachedObject.b;
      }
      unmanagedObject = (RealmListStringWrapper) cachedObject.b;
      cachedObject.a = currentDepth;
    } else {
      unmanagedObject = new RealmListStringWrapper();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    Realm realmSource = (Realm) ((RealmObjectProxy) realmObject).a().f();
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$value(null);
    } else {
      RealmList<RealmStringWrapper> managedvalueList = realmObject.realmGet$value();
      RealmList<RealmStringWrapper> unmanagedvalueList = new RealmList<RealmStringWrapper>();
      unmanagedObject.realmSet$value(unmanagedvalueList);
      // Each level down uses one unit of the maxDepth budget, and the items are copied by q2_2.f
      // at that next depth.
      int nextDepth = currentDepth + 1;
      int size = managedvalueList.size();
      for (int i = 0; i < size; i++) {
        RealmStringWrapper item = q2_2.f(managedvalueList.get(i), nextDepth, maxDepth, cache);
        unmanagedvalueList.add(item);
      }
    }
    return unmanagedObject;
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Declares one LIST property named value that links to RealmStringWrapper; a_2 looks up this
    // same name.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmListStringWrapper", false, 1, 0);
    builder.a("", "value", RealmFieldType.LIST, "RealmStringWrapper");
    return builder.d();
  }

  public static OsObjectSchemaInfo h() {
    return expectedObjectSchemaInfo;
  }

  /**
   * objectContext.g receives the realm, row and column info before the constructor runs, and
   * objectContext.a follows it; b() later reads its state from the same BaseRealm.t context.
   */
  static s3_2 createInstance(BaseRealm realm, Row row) {
    final BaseRealm.d_2 objectContext = BaseRealm.t.get();
    objectContext.g(realm, row, realm.a0().e(RealmListStringWrapper.class), false, Collections.EMPTY_LIST);
    final s3_2 obj = new s3_2();
    objectContext.a();
    return obj;
  }

  @Override
  public ProxyState<?> a() {
    return proxyState;
  }

  @Override
  public void b() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.d_2 objectContext = BaseRealm.t.get();
    this.columnInfo = (a_2) objectContext.c();
    this.proxyState = new ProxyState<RealmListStringWrapper>(this);
    proxyState.r(objectContext.e());
    proxyState.s(objectContext.f());
    proxyState.o(objectContext.b());
    proxyState.q(objectContext.d());
  }

  @SuppressWarnings("cast")
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    s3_2 aRealmListStringWrapper = (s3_2) o;
    BaseRealm otherRealm = proxyState.f();
    BaseRealm thisRealm = aRealmListStringWrapper.proxyState.f();
    String otherPath = otherRealm.Z();
    String thisPath = thisRealm.Z();
    if (otherPath == null ? thisPath != null : !otherPath.equals(thisPath)) return false;
    if (otherRealm.e0() != thisRealm.e0()) return false;
    if (!otherRealm.n.getVersionID().equals(thisRealm.n.getVersionID())) {
      return false;
    }
    String tableName = proxyState.g().o().p();
    String otherTableName = aRealmListStringWrapper.proxyState.g().o().p();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
    if (proxyState.g().Q() != aRealmListStringWrapper.proxyState.g().Q()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    String realmName = proxyState.f().Z();
    String tableName = proxyState.g().o().p();
    long objKey = proxyState.g().Q();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (objKey ^ (objKey >>> 32));
    return result;
  }

  @SuppressWarnings("cast")
  @Override
  public RealmList<RealmStringWrapper> realmGet$value() {
    // Runs on every read, even when the cached list is returned.
    proxyState.f().o();
    if (valueListCache != null) {
      return valueListCache;
    }
    OsList osList = proxyState.g().G(columnInfo.valueColumnIndex);
    valueListCache = new RealmList<RealmStringWrapper>(RealmStringWrapper.class, osList, proxyState.f());
    return valueListCache;
  }

  @Override
  public void realmSet$value(RealmList<RealmStringWrapper> value) {
    // When i() is true, nothing is written if d() is false or e() contains "value". Otherwise,
    // non-null items that are not managed are passed through realm.r0 into a new list before
    // linking.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("value")) {
        return;
      }
      // Copy unmanaged items into the Realm before linking them.
      if (value != null && !value.t()) {
        final Realm realm = (Realm) proxyState.f();
        final RealmList<RealmStringWrapper> original = value;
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
    OsList osList = proxyState.g().G(columnInfo.valueColumnIndex);
    // A list of the same size is overwritten slot by slot with T. Any other size calls I() and
    // then passes each key to k in order, and a null value stops right after I(). Example: 3 items
    // over 3 stored takes the T branch; 3 over 2 takes the I() branch.
    if (value == null || value.size() != osList.W()) {
      osList.I();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmStringWrapper linkedObject = value.get(i);
        // Every item must be a proxy here, because it is cast to RealmObjectProxy to read its key
        // Q().
        proxyState.c(linkedObject);
        osList.k(((RealmObjectProxy) linkedObject).a().g().Q());
      }
    } else {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmStringWrapper linkedObject = value.get(i);
        proxyState.c(linkedObject);
        osList.T(i, ((RealmObjectProxy) linkedObject).a().g().Q());
      }
    }
  }

  @SuppressWarnings("cast")
  @Override
  public String toString() {
    // An invalid object prints "Invalid object" without touching the list. Otherwise only the size
    // is shown, e.g. RealmListStringWrapper = proxy[{value:RealmList<RealmStringWrapper>[2]}] for
    // two items.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmListStringWrapper = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("value:");
    stringBuilder.append("RealmList<RealmStringWrapper>[").append(realmGet$value().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
}
