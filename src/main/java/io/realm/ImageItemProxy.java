/*
 * Maps ImageItem onto a row of the "ImageItem" table, with one column each for id, serverId,
 * created and image. The static methods copy an unmanaged object into a Realm, make depth-limited
 * unmanaged copies, and describe the schema the table is expected to have. copyOrUpdate looks up
 * the id and then picks either update or copy. A proxy is built by loading the realm, row and
 * column info into the object context from BaseRealm.t, constructing the proxy, then calling a()
 * on that context. b() moves those values into proxyState and columnInfo, and the accessors read
 * and write the row at the column indexes held in columnInfo.
 */
package io.realm;

import com.telvafen.audioguide.model.ImageItem;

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

public class ImageItemProxy extends ImageItem
    implements RealmObjectProxy {

  /**
   * Holds the column index of each of the four fields, looked up by field name in the "ImageItem"
   * object schema; super(4) sizes it for those four columns.
   */
  static final class ImageItemColumnInfo extends ColumnInfo {
    long idIndex;
    long serverIdIndex;
    long createdIndex;
    long imageIndex;

    ImageItemColumnInfo(OsSchemaInfo schemaInfo) {
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ImageItem");
      this.idIndex = a("id", "id", objectSchemaInfo);
      this.serverIdIndex = a("serverId", "serverId", objectSchemaInfo);
      this.createdIndex = a("created", "created", objectSchemaInfo);
      this.imageIndex = a("image", "image", objectSchemaInfo);
    }

    /**
     * Copies all four indexes from src to dst; both must be ImageItemColumnInfo instances or the
     * casts throw ClassCastException.
     */
    @Override
    protected final void b(ColumnInfo src, ColumnInfo dst) {
      final ImageItemColumnInfo srcInfo = (ImageItemColumnInfo) src;
      final ImageItemColumnInfo dstInfo = (ImageItemColumnInfo) dst;
      dstInfo.idIndex = srcInfo.idIndex;
      dstInfo.serverIdIndex = srcInfo.serverIdIndex;
      dstInfo.createdIndex = srcInfo.createdIndex;
      dstInfo.imageIndex = srcInfo.imageIndex;
    }
  }

  /**
   * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  private ImageItemProxy.ImageItemColumnInfo columnInfo;
  private ProxyState<ImageItem> proxyState;

  ImageItemProxy() {
    proxyState.p();
  }

  public static ImageItem copyOrUpdate(Realm realm, ImageItemProxy.ImageItemColumnInfo columnInfo,
      ImageItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // An unfrozen object that already belongs to a realm is rejected if that realm's k differs
    // from this one's, and is returned as is if both realms report the same Z() value.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy existingRealmObjectProxy = (RealmObjectProxy) object;
      if (existingRealmObjectProxy.a().f() != null) {
        BaseRealm otherRealm = existingRealmObjectProxy.a().f();
        if (otherRealm.k != realm.k) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.Z().equals(realm.Z())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
    // The cache maps each source object to the managed object made for it during this call, so a
    // source reached twice yields one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ImageItem) cachedRealmObject;
    }

    ImageItem realmObject = null;
    boolean canUpdate = update;
    // With update set, the row is looked up by id; for example, id 42 with no matching row gives
    // -1, so canUpdate turns false and copy inserts a new row instead.
    if (canUpdate) {
      Table table = realm.E0(ImageItem.class);
      long pkColumnIndex = columnInfo.idIndex;
      long rowIndex = table.c(pkColumnIndex, object.realmGet$id());
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        // The context must be filled before the proxy is constructed, and the finally block calls
        // a() on it even if construction throws.
        try {
          objectContext.g(realm, table.s(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new ImageItemProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Returns the cached managed object if newObject was already copied; otherwise writes all four
   * values into a builder, creates the row with C0 and wraps it with newProxyFromRow.
   */
  public static ImageItem copy(Realm realm, ImageItemProxy.ImageItemColumnInfo columnInfo,
      ImageItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ImageItem) cachedRealmObject;
    }

    ImageItem realmObject = newObject;

    Table table = realm.E0(ImageItem.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    builder.v0(columnInfo.idIndex, realmObject.realmGet$id());
    builder.v0(columnInfo.serverIdIndex, realmObject.realmGet$serverId());
    builder.v0(columnInfo.createdIndex, realmObject.realmGet$created());
    builder.A0(columnInfo.imageIndex, realmObject.realmGet$image());

    ImageItemProxy proxy = newProxyFromRow(realm, builder.C0());
    // Caching before returning lets later references to newObject in the same call reuse this
    // proxy.
    cache.put(newObject, proxy);
    return proxy;
  }

  public static ImageItemProxy.ImageItemColumnInfo createColumnInfo(
      OsSchemaInfo schemaInfo) {
    return new ImageItemProxy.ImageItemColumnInfo(schemaInfo);
  }

  /**
   * Returns null once currentDepth exceeds maxDepth, or for a null object. The cache keeps, for
   * each source, its copy and the depth at which it was made. A copy made at the same or a
   * shallower depth is reused as is, while a visit at a shallower depth refills that copy and
   * records the new depth. For example, a copy made at depth 2 and met again at depth 1 gets its
   * fields set again and its depth set to 1.
   */
  public static ImageItem createDetachedCopy(ImageItem realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
    ImageItem unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ImageItem();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      if (currentDepth >= cachedObject.a) {
        return (ImageItem) cachedObject.b;
      } else {
        unmanagedObject = (ImageItem) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).a().f();
    ImageItem realmSource = realmObject;
    ImageItem unmanagedCopy = unmanagedObject;

    unmanagedCopy.realmSet$id(realmSource.realmGet$id());
    unmanagedCopy.realmSet$serverId(realmSource.realmGet$serverId());
    unmanagedCopy.realmSet$created(realmSource.realmGet$created());
    unmanagedCopy.realmSet$image(realmSource.realmGet$image());

    return unmanagedObject;
  }

  /**
   * Writes all four values of newObject, id included, into a builder and applies them to the table
   * with D0. The caller passes realmObject as the proxy for the row found by that id, and that
   * proxy is returned as the result.
   */
  static ImageItem update(Realm realm, ImageItemProxy.ImageItemColumnInfo columnInfo,
      ImageItem realmObject, ImageItem newObject, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    Table table = realm.E0(ImageItem.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    builder.v0(columnInfo.idIndex, newObject.realmGet$id());
    builder.v0(columnInfo.serverIdIndex, newObject.realmGet$serverId());
    builder.v0(columnInfo.createdIndex, newObject.realmGet$created());
    builder.A0(columnInfo.imageIndex, newObject.realmGet$image());

    builder.D0();
    return realmObject;
  }

  @Override
  public ProxyState<?> a() {
    return proxyState;
  }

  /**
   * Runs its body only while proxyState is null, so the context values are taken once. It copies
   * the column info and the other values that copyOrUpdate or newProxyFromRow put into the object
   * context through g() before constructing the proxy.
   */
  @Override
  public void b() {
    if (proxyState != null) {
      return;
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
    columnInfo = (ImageItemProxy.ImageItemColumnInfo) objectContext.c();
    proxyState = new ProxyState<ImageItem>(this);
    proxyState.r(objectContext.e());
    proxyState.s(objectContext.f());
    proxyState.o(objectContext.b());
    proxyState.q(objectContext.d());
  }

  /**
   * Each getter calls o() on the owning realm before reading the field's column from the row;
   * created, id and serverId are read with C, image with E.
   */
  @Override
  public long realmGet$created() {
    proxyState.f().o();
    return proxyState.g().C(columnInfo.createdIndex);
  }

  @Override
  public long realmGet$id() {
    proxyState.f().o();
    return proxyState.g().C(columnInfo.idIndex);
  }

  @Override
  public String realmGet$image() {
    proxyState.f().o();
    return proxyState.g().E(columnInfo.imageIndex);
  }

  @Override
  public long realmGet$serverId() {
    proxyState.f().o();
    return proxyState.g().C(columnInfo.serverIdIndex);
  }

  /**
   * When proxyState.i() is true, the value is written through the row's table at index Q() only if
   * d() is also true, and is otherwise dropped. When i() is false, the realm's o() is called and
   * the row is written directly.
   */
  @Override
  public void realmSet$created(long value) {
    if (proxyState.i()) {
      if (proxyState.d()) {
        final Row row = proxyState.g();
        row.o().D(columnInfo.createdIndex, row.Q(), value, true);
      }
    } else {
      proxyState.f().o();
      proxyState.g().H(columnInfo.createdIndex, value);
    }
  }

  /**
   * id cannot be set on an existing managed object: with i() false the call always throws, and
   * with i() true it does nothing.
   */
  @Override
  public void realmSet$id(long value) {
    if (proxyState.i()) {
    } else {
      proxyState.f().o();
      throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }
  }

  /**
   * A null image goes through a separate call (E or r) from a non-null string (F or i) on both
   * paths.
   */
  @Override
  public void realmSet$image(String value) {
    if (proxyState.i()) {
      if (proxyState.d()) {
        final Row row = proxyState.g();
        if (value == null) {
          row.o().E(columnInfo.imageIndex, row.Q(), true);
        } else {
          row.o().F(columnInfo.imageIndex, row.Q(), value, true);
        }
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
  public void realmSet$serverId(long value) {
    if (proxyState.i()) {
      if (proxyState.d()) {
        final Row row = proxyState.g();
        row.o().D(columnInfo.serverIdIndex, row.Q(), value, true);
      }
    } else {
      proxyState.f().o();
      proxyState.g().H(columnInfo.serverIdIndex, value);
    }
  }

  /**
   * Returns "Invalid object" for an invalid proxy; otherwise lists the fields in order, e.g.
   * ImageItem = proxy[{id:1},{serverId:7},{created:0},{image:null}] when image is null.
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ImageItem = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{serverId:");
    stringBuilder.append(realmGet$serverId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{created:");
    stringBuilder.append(realmGet$created());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{image:");
    stringBuilder.append(realmGet$image() != null ? realmGet$image() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Combines the realm's Z(), the table's p() and the row index using the usual 17 and 31
   * multipliers. The long row index is folded by XOR of its high and low halves, so row 5 adds 5.
   * equals compares these same values, so equal proxies hash alike.
   */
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

  /**
   * Two proxies are equal only with the same class, the same realm Z() and e0() values, the same
   * realm version ID, the same table name and the same row index; the same row seen at two
   * versions is therefore unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ImageItemProxy aImageItem = (ImageItemProxy)o;

    BaseRealm otherRealm = aImageItem.proxyState.f();
    String path = proxyState.f().Z();
    String otherPath = otherRealm.Z();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (proxyState.f().e0() != otherRealm.e0()) return false;
    if (!proxyState.f().n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

    String tableName = proxyState.g().o().p();
    String otherTableName = aImageItem.proxyState.g().o().p();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.g().Q() != aImageItem.proxyState.g().Q()) return false;

    return true;
  }

  /**
   * Declares the four properties in field order, with id, serverId and created as INTEGER and
   * image as STRING; the 4 passed to the builder matches that count.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ImageItem", false, 4, 0);
    builder.b("", "id", RealmFieldType.INTEGER, true, false, true);
    builder.b("", "serverId", RealmFieldType.INTEGER, false, false, true);
    builder.b("", "created", RealmFieldType.INTEGER, false, false, true);
    builder.b("", "image", RealmFieldType.STRING, false, false, false);
    return builder.d();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Loads the realm, the row and this class's column info from the realm's a0() into the object
   * context. It then constructs the proxy, whose b() reads those values, and finally calls a() on
   * the context.
   */
  static ImageItemProxy newProxyFromRow(BaseRealm realm, Row row) {
    BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
    objectContext.g(realm, row, realm.a0().e(ImageItem.class), false, Collections.<String>emptyList());
    ImageItemProxy obj = new ImageItemProxy();
    objectContext.a();
    return obj;
  }
}
