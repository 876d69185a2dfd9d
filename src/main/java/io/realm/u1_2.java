/*
 * Realm proxy for FeedbackItem that maps each of its eleven fields to a column of the FeedbackItem
 * table and reads or writes them through a ProxyState row instead of Java fields.
 * FeedbackItemColumnInfo looks up one column key per field name in the schema, and every accessor
 * passes those keys to the row. b() fills columnInfo and proxyState from the thread-local object
 * context, which newProxyInstance and copyOrUpdate set with g(...) just before constructing a
 * proxy and follow with a(). copy inserts a new row through OsObjectBuilder, update overwrites a
 * row found by its id, and createDetachedCopy reads every field back into a plain FeedbackItem.
 * hashCode and equals identify a proxy by the Realm's Z() string, the table name and the row's Q()
 * value.
 */
package io.realm;

import com.telvafen.audioguide.model.FeedbackItem;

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

public class u1_2 extends FeedbackItem
    implements RealmObjectProxy {

  /**
   * Holds one column key per FeedbackItem field, each looked up by field name in the FeedbackItem
   * object schema, so these names must match the ones declared in createExpectedObjectSchemaInfo
   * or the keys will not line up with the stored columns.
   */
  static final class FeedbackItemColumnInfo extends ColumnInfo {
    long idIndex;
    long parentIndex;
    long ufkIndex;
    long tfkIndex;
    long nameIndex;
    long textIndex;
    long createdIndex;
    long answeredIndex;
    long fullnameIndex;
    long imgIndex;
    long ratingIndex;

    FeedbackItemColumnInfo(OsSchemaInfo schemaInfo) {
      // 11 equals the number of addColumnDetails calls below and the column count given to the
      // schema builder; a new field needs a new index field, a lookup here and a line in b().
      super(11);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("FeedbackItem");
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.parentIndex = addColumnDetails("parent", "parent", objectSchemaInfo);
      this.ufkIndex = addColumnDetails("ufk", "ufk", objectSchemaInfo);
      this.tfkIndex = addColumnDetails("tfk", "tfk", objectSchemaInfo);
      this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
      this.textIndex = addColumnDetails("text", "text", objectSchemaInfo);
      this.createdIndex = addColumnDetails("created", "created", objectSchemaInfo);
      this.answeredIndex = addColumnDetails("answered", "answered", objectSchemaInfo);
      this.fullnameIndex = addColumnDetails("fullname", "fullname", objectSchemaInfo);
      this.imgIndex = addColumnDetails("img", "img", objectSchemaInfo);
      this.ratingIndex = addColumnDetails("rating", "rating", objectSchemaInfo);
    }

    /**
     * Copies every column key from src to dst; both arguments must really be
     * FeedbackItemColumnInfo, otherwise the casts throw ClassCastException.
     */
    @Override
    protected final void b(ColumnInfo src, ColumnInfo dst) {
      final FeedbackItemColumnInfo srcInfo = (FeedbackItemColumnInfo) src;
      final FeedbackItemColumnInfo dstInfo = (FeedbackItemColumnInfo) dst;
      dstInfo.idIndex = srcInfo.idIndex;
      dstInfo.parentIndex = srcInfo.parentIndex;
      dstInfo.ufkIndex = srcInfo.ufkIndex;
      dstInfo.tfkIndex = srcInfo.tfkIndex;
      dstInfo.nameIndex = srcInfo.nameIndex;
      dstInfo.textIndex = srcInfo.textIndex;
      dstInfo.createdIndex = srcInfo.createdIndex;
      dstInfo.answeredIndex = srcInfo.answeredIndex;
      dstInfo.fullnameIndex = srcInfo.fullnameIndex;
      dstInfo.imgIndex = srcInfo.imgIndex;
      dstInfo.ratingIndex = srcInfo.ratingIndex;
    }
  }

  /**
   * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO = createExpectedObjectSchemaInfo();

  /**
   * Both stay null until b() runs, and every getter, setter, hashCode and equals dereferences
   * proxyState, so b() has to have run before any of them is called.
   */
  private FeedbackItemColumnInfo columnInfo;
  private ProxyState<FeedbackItem> proxyState;

  u1_2() {
    proxyState.p();
  }

  /**
   * The null check makes b() run only once per proxy: later calls keep the first binding. It
   * copies the realm, row and flags from the thread-local context into a new ProxyState, so the
   * context must already hold them through g(...), as newProxyInstance and copyOrUpdate do.
   */
  @Override
  public void b() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.t.get();
    columnInfo = (FeedbackItemColumnInfo) context.c();
    proxyState = new ProxyState<FeedbackItem>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  /**
   * Each getter first calls o() on the realm from f() and only then reads its column from the row
   * at the key kept in columnInfo; here the STRING value at idIndex.
   */
  @Override
  public String realmGet$id() {
    proxyState.f().o();
    return proxyState.g().E(columnInfo.idIndex);
  }

  /**
   * id is the primary key: when i() is true the call returns without writing, and otherwise it
   * calls o() and always throws, so a stored id can only come from the OsObjectBuilder that
   * created the row.
   */
  @Override
  public void realmSet$id(String value) {
    if (proxyState.i()) {
      return;
    }
    proxyState.f().o();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public long realmGet$parent() {
    proxyState.f().o();
    return proxyState.g().C(columnInfo.parentIndex);
  }

  /**
   * Two write paths: if i() is true, the value is written only when d() is also true, through the
   * row's table o() at row Q() with a trailing true; otherwise o() is called on the realm and H
   * writes straight into the row. The setters for ufk, tfk, created and answered follow the same
   * shape.
   */
  @Override
  public void realmSet$parent(long value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.o().D(columnInfo.parentIndex, row.Q(), value, true);
    } else {
      proxyState.f().o();
      proxyState.g().H(columnInfo.parentIndex, value);
    }
  }

  /**
   * Reads the INTEGER column at ufkIndex as a long, with no null case, matching its declaration in
   * the schema.
   */
  @Override
  public long realmGet$ufk() {
    proxyState.f().o();
    return proxyState.g().C(columnInfo.ufkIndex);
  }

  @Override
  public void realmSet$ufk(long value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.o().D(columnInfo.ufkIndex, row.Q(), value, true);
    } else {
      proxyState.f().o();
      proxyState.g().H(columnInfo.ufkIndex, value);
    }
  }

  @Override
  public long realmGet$tfk() {
    proxyState.f().o();
    return proxyState.g().C(columnInfo.tfkIndex);
  }

  @Override
  public void realmSet$tfk(long value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.o().D(columnInfo.tfkIndex, row.Q(), value, true);
    } else {
      proxyState.f().o();
      proxyState.g().H(columnInfo.tfkIndex, value);
    }
  }

  @Override
  public String realmGet$name() {
    proxyState.f().o();
    return proxyState.g().E(columnInfo.nameIndex);
  }

  /**
   * String setters split each write path on null: E on the table or r on the row writes null,
   * while F or i stores the text. The setters for text, fullname, img and rating repeat this
   * pattern with their own keys.
   */
  @Override
  public void realmSet$name(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.o().E(columnInfo.nameIndex, row.Q(),
            true);
      } else {
        row.o().F(columnInfo.nameIndex, row.Q(),
            value, true);
      }
    } else {
      proxyState.f().o();
      if (value == null) {
        proxyState.g().r(columnInfo.nameIndex);
      } else {
        proxyState.g().i(columnInfo.nameIndex, value);
      }
    }
  }

  @Override
  public String realmGet$text() {
    proxyState.f().o();
    return proxyState.g().E(columnInfo.textIndex);
  }

  @Override
  public void realmSet$text(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.o().E(columnInfo.textIndex, row.Q(),
            true);
      } else {
        row.o().F(columnInfo.textIndex, row.Q(),
            value, true);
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
  public long realmGet$created() {
    proxyState.f().o();
    return proxyState.g().C(columnInfo.createdIndex);
  }

  @Override
  public void realmSet$created(long value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.o().D(columnInfo.createdIndex, row.Q(), value, true);
    } else {
      proxyState.f().o();
      proxyState.g().H(columnInfo.createdIndex, value);
    }
  }

  /**
   * answered is stored in an INTEGER column but exposed as int.
   */
  @Override
  public int realmGet$answered() {
    proxyState.f().o();
    // The cast keeps only the low 32 bits of the long, so a stored 4294967297 is returned as 1 and
    // 3000000000 as a negative int.
    return (int) proxyState.g().C(columnInfo.answeredIndex);
  }

  @Override
  public void realmSet$answered(int value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.o().D(columnInfo.answeredIndex, row.Q(), value, true);
    } else {
      proxyState.f().o();
      // The int widens to long before H writes it, so every int value fits in the column.
      proxyState.g().H(columnInfo.answeredIndex, value);
    }
  }

  @Override
  public String realmGet$fullname() {
    proxyState.f().o();
    return proxyState.g().E(columnInfo.fullnameIndex);
  }

  @Override
  public void realmSet$fullname(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.o().E(columnInfo.fullnameIndex, row.Q(),
            true);
      } else {
        row.o().F(columnInfo.fullnameIndex, row.Q(),
            value, true);
      }
    } else {
      proxyState.f().o();
      if (value == null) {
        proxyState.g().r(columnInfo.fullnameIndex);
      } else {
        proxyState.g().i(columnInfo.fullnameIndex, value);
      }
    }
  }

  @Override
  public String realmGet$img() {
    proxyState.f().o();
    return proxyState.g().E(columnInfo.imgIndex);
  }

  @Override
  public void realmSet$img(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.o().E(columnInfo.imgIndex, row.Q(),
            true);
      } else {
        row.o().F(columnInfo.imgIndex, row.Q(),
            value, true);
      }
    } else {
      proxyState.f().o();
      if (value == null) {
        proxyState.g().r(columnInfo.imgIndex);
      } else {
        proxyState.g().i(columnInfo.imgIndex, value);
      }
    }
  }

  @Override
  public String realmGet$rating() {
    proxyState.f().o();
    return proxyState.g().E(columnInfo.ratingIndex);
  }

  @Override
  public void realmSet$rating(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.o().E(columnInfo.ratingIndex, row.Q(),
            true);
      } else {
        row.o().F(columnInfo.ratingIndex, row.Q(),
            value, true);
      }
    } else {
      proxyState.f().o();
      if (value == null) {
        proxyState.g().r(columnInfo.ratingIndex);
      } else {
        proxyState.g().i(columnInfo.ratingIndex, value);
      }
    }
  }

  /**
   * Returns the state that b() created, or null if b() has not run yet.
   */
  @Override
  public ProxyState<?> a() {
    return proxyState;
  }

  /**
   * Declares FeedbackItem with 11 persisted columns, the 11 matching the eleven b(...) calls. Only
   * id passes true as the first flag, matching its treatment as the primary key in realmSet$id and
   * copyOrUpdate. INTEGER columns pass true as the last flag and STRING columns false, in line
   * with the getters returning primitive longs but Strings that the setters allow to be null.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FeedbackItem", false, 11, 0);
    builder.b("", "id", RealmFieldType.STRING, true, false, false);
    builder.b("", "parent", RealmFieldType.INTEGER, false, false, true);
    builder.b("", "ufk", RealmFieldType.INTEGER, false, false, true);
    builder.b("", "tfk", RealmFieldType.INTEGER, false, false, true);
    builder.b("", "name", RealmFieldType.STRING, false, false, false);
    builder.b("", "text", RealmFieldType.STRING, false, false, false);
    builder.b("", "created", RealmFieldType.INTEGER, false, false, true);
    builder.b("", "answered", RealmFieldType.INTEGER, false, false, true);
    builder.b("", "fullname", RealmFieldType.STRING, false, false, false);
    builder.b("", "img", RealmFieldType.STRING, false, false, false);
    builder.b("", "rating", RealmFieldType.STRING, false, false, false);
    return builder.d();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return EXPECTED_OBJECT_SCHEMA_INFO;
  }

  /**
   * Each call builds a fresh FeedbackItemColumnInfo from the given schema; no instance is cached
   * here.
   */
  public static FeedbackItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new FeedbackItemColumnInfo(schemaInfo);
  }

  /**
   * Fills the thread-local context with the realm, the row and the column info that realm.a0()
   * holds for FeedbackItem, then constructs the proxy and calls a() on the same context; b() is
   * the method that copies those context values into a proxy.
   */
  static u1_2 newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
    objectContext.g(realm, row, realm.a0().e(FeedbackItem.class), false, Collections.<String>emptyList());
    u1_2 proxyObject = new u1_2();
    objectContext.a();
    return proxyObject;
  }

  /**
   * Inserts a new row for object. If cache already maps object to a proxy, that proxy is returned
   * instead, so one source object yields at most one new row per call tree. Otherwise each field
   * is read through its getter and passed to OsObjectBuilder by column key, with importFlags given
   * to the builder.
   */
  public static FeedbackItem copy(
      Realm realm,
      FeedbackItemColumnInfo columnInfo,
      FeedbackItem object,
      boolean update,
      java.util.Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> importFlags) {
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (FeedbackItem) cachedRealmObject;
    }

    // The builder collects values by column key: A0 receives the five Strings and id, v0 the long
    // fields, and u0 the int answered.
    Table table = realm.E0(FeedbackItem.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, importFlags);

    // Add all non-"object reference" fields
    builder.A0(columnInfo.idIndex, object.realmGet$id());
    builder.v0(columnInfo.parentIndex, object.realmGet$parent());
    builder.v0(columnInfo.ufkIndex, object.realmGet$ufk());
    builder.v0(columnInfo.tfkIndex, object.realmGet$tfk());
    builder.A0(columnInfo.nameIndex, object.realmGet$name());
    builder.A0(columnInfo.textIndex, object.realmGet$text());
    builder.v0(columnInfo.createdIndex, object.realmGet$created());
    builder.u0(columnInfo.answeredIndex, object.realmGet$answered());
    builder.A0(columnInfo.fullnameIndex, object.realmGet$fullname());
    builder.A0(columnInfo.imgIndex, object.realmGet$img());
    builder.A0(columnInfo.ratingIndex, object.realmGet$rating());

    // C0 yields the row the new proxy wraps; it is cached afterwards so later references to the
    // same object reuse this proxy.
    u1_2 realmObjectCopy = newProxyInstance(realm, builder.C0());
    cache.put(object, realmObjectCopy);

    return realmObjectCopy;
  }

  /**
   * Returns object itself when it is an unfrozen proxy whose f() realm has the same Z() string as
   * realm. It throws IllegalArgumentException when that realm's k differs from realm.k. Otherwise
   * it updates the row with the same id when update is true and such a row exists, and copies into
   * a new row in every other case. Example: with update true, id "a1" found in the table goes to
   * update and id "b2" not found goes to copy.
   */
  public static FeedbackItem copyOrUpdate(
      Realm realm,
      FeedbackItemColumnInfo columnInfo,
      FeedbackItem object,
      boolean update,
      java.util.Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> importFlags) {
    // Frozen objects and objects with no f() realm skip these checks and are always copied or used
    // for an update.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.a().f() != null) {
        final BaseRealm otherRealm = proxy.a().f();
        if (otherRealm.k != realm.k) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Already managed by this Realm
        if (otherRealm.Z().equals(realm.Z())) {
          return object;
        }
      }
    }
    // The cache check comes after the managed-object checks, so a live proxy of this realm is
    // returned before the cache is consulted.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (FeedbackItem) cachedRealmObject;
    }

    u1_2 realmObject = null;
    boolean canUpdate = update;
    // The row is searched by id: d() is called for a null id and e() for a non-null one, and both
    // return -1 when no row matches.
    if (canUpdate) {
      Table table = realm.E0(FeedbackItem.class);
      long pkColumnIndex = columnInfo.idIndex;
      String value = object.realmGet$id();
      long rowIndex;
      if (value == null) {
        rowIndex = table.d(pkColumnIndex);
      } else {
        rowIndex = table.e(pkColumnIndex, value);
      }
      // No row with this primary key yet: fall back to a plain copy
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        // The context holds the found row only while the proxy is constructed; finally makes sure
        // a() is called even if construction throws.
        try {
          objectContext.g(realm, table.s(rowIndex), columnInfo, false, Collections.<String>emptyList());
          realmObject = new u1_2();
          // Cached before update runs, so another reference to object during the same call returns
          // this proxy instead of writing the row twice.
          cache.put(object, realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    return canUpdate
        ? update(realm, columnInfo, realmObject, object, cache, importFlags)
        : copy(realm, columnInfo, object, update, cache, importFlags);
  }

  /**
   * Returns null past maxDepth or for null input. cache keys are managed objects and record the
   * shallowest depth at which each was copied. A hit at the same or a greater depth returns the
   * cached plain object as it is, and a hit at a smaller depth reuses it, lowers minDepth and
   * copies the fields again. Example: first seen at depth 2, then met at depth 1, it is refilled;
   * met at depth 3, it is returned unchanged.
   */
  public static FeedbackItem createDetachedCopy(FeedbackItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    FeedbackItem unmanagedObject;
    if (cachedObject == null) {
      // A plain FeedbackItem, not a proxy, so the setters below run FeedbackItem's own
      // implementations, including realmSet$id rather than this class's throwing override.
      unmanagedObject = new FeedbackItem();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      if (currentDepth >= cachedObject.minDepth) {
        return (FeedbackItem) cachedObject.object;
      }
      unmanagedObject = (FeedbackItem) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }

    Realm realm = (Realm) ((RealmObjectProxy) realmObject).a().f();

    // Deep copy of all fields - including the primary key
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$parent(realmObject.realmGet$parent());
    unmanagedObject.realmSet$ufk(realmObject.realmGet$ufk());
    unmanagedObject.realmSet$tfk(realmObject.realmGet$tfk());
    unmanagedObject.realmSet$name(realmObject.realmGet$name());
    unmanagedObject.realmSet$text(realmObject.realmGet$text());
    unmanagedObject.realmSet$created(realmObject.realmGet$created());
    unmanagedObject.realmSet$answered(realmObject.realmGet$answered());
    unmanagedObject.realmSet$fullname(realmObject.realmGet$fullname());
    unmanagedObject.realmSet$img(realmObject.realmGet$img());
    unmanagedObject.realmSet$rating(realmObject.realmGet$rating());

    return unmanagedObject;
  }

  /**
   * Writes every field of newObject, id included, into the table through a new builder and calls
   * D0 once all eleven values are added, while copy calls C0 instead. realmObject, the proxy that
   * copyOrUpdate bound to the row it found by id, is returned as it is.
   */
  static FeedbackItem update(Realm realm, FeedbackItemColumnInfo columnInfo,
      FeedbackItem realmObject, FeedbackItem newObject,
      Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    Table table = realm.E0(FeedbackItem.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.A0(columnInfo.idIndex, newObject.realmGet$id());
    builder.v0(columnInfo.parentIndex, newObject.realmGet$parent());
    builder.v0(columnInfo.ufkIndex, newObject.realmGet$ufk());
    builder.v0(columnInfo.tfkIndex, newObject.realmGet$tfk());
    builder.A0(columnInfo.nameIndex, newObject.realmGet$name());
    builder.A0(columnInfo.textIndex, newObject.realmGet$text());
    builder.v0(columnInfo.createdIndex, newObject.realmGet$created());
    builder.u0(columnInfo.answeredIndex, newObject.realmGet$answered());
    builder.A0(columnInfo.fullnameIndex, newObject.realmGet$fullname());
    builder.A0(columnInfo.imgIndex, newObject.realmGet$img());
    builder.A0(columnInfo.ratingIndex, newObject.realmGet$rating());
    builder.D0();
    return realmObject;
  }

  /**
   * Builds a text like FeedbackItem = proxy[{id:x1},{parent:3},...] with the eleven fields in
   * schema order, printing "null" for null strings.
   */
  @Override
  public String toString() {
    // Checked before any getter touches the row; an object that fails RealmObject.isValid prints
    // only "Invalid object".
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("FeedbackItem = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{parent:");
    stringBuilder.append(realmGet$parent());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ufk:");
    stringBuilder.append(realmGet$ufk());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tfk:");
    stringBuilder.append(realmGet$tfk());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{text:");
    stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{created:");
    stringBuilder.append(realmGet$created());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{answered:");
    stringBuilder.append(realmGet$answered());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{fullname:");
    stringBuilder.append(realmGet$fullname() != null ? realmGet$fullname() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{img:");
    stringBuilder.append(realmGet$img() != null ? realmGet$img() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{rating:");
    stringBuilder.append(realmGet$rating() != null ? realmGet$rating() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Starts at 17 and folds in, each time multiplying by 31, the realm's Z() string, the table name
   * and the row's Q() value. All three are also compared by equals, so proxies that are equal
   * always share a hash code.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.f().Z();
    String tableName = proxyState.g().o().p();
    long rowIndex = proxyState.g().Q();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the long into an int by XOR of its high and low halves: 5 stays 5, and 4294967296
    // becomes 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Equal only for two objects of exactly this class that match on the Z() string, the e() result,
   * the version ID of n, the table name and the row's Q() value.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    u1_2 aFeedbackItem = (u1_2)o;

    BaseRealm realm = proxyState.f();
    BaseRealm otherRealm = aFeedbackItem.proxyState.f();
    String path = realm.Z();
    String otherPath = otherRealm.Z();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.e0() != otherRealm.e0()) return false;
    // Version IDs must match too, so the same row read through realms at different versions does
    // not count as equal.
    if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

    String tableName = proxyState.g().o().p();
    String otherTableName = aFeedbackItem.proxyState.g().o().p();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.g().Q() != aFeedbackItem.proxyState.g().Q()) return false;

    return true;
  }
}
