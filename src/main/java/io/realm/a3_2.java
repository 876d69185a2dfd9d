/*
 * Maps the Advertising model onto a Realm table: a_2 resolves the column index of each of the 17
 * persisted fields from the schema, and the a3_2 proxy reads and writes those columns through its
 * ProxyState and Row instead of plain fields. The static helpers bring objects in: copyOrUpdate
 * looks up an existing row by id and hands off to update, or else falls back to insert. Both build
 * the row with an OsObjectBuilder and share an identity cache, so a source object seen twice maps
 * to one copy. createDetachedCopy goes the other way, copying a row into a new unmanaged
 * Advertising down to a depth limit, and the images list of RealmStringWrapper links is copied
 * through q2_2.
 */
package io.realm;

import com.telvafen.audioguide.model.RealmStringWrapper;
import com.telvafen.audioguide.model.new_version_model.Advertising;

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

@SuppressWarnings("all")
public class a3_2 extends Advertising
    implements RealmObjectProxy {

  /**
   * Holds one column index per persisted field of Advertising. The getters, setters and static
   * copy helpers read these indices instead of naming columns, so a field's index must be filled
   * here before any of them touch the row.
   */
  static final class a_2 extends ColumnInfo {
    long idIndex;
    long excursionFkIndex;
    long typeIndex;
    long langIndex;
    long nameIndex;
    long aboutIndex;
    long latIndex;
    long lngIndex;
    long rampIndex;
    long timeOfWorkIndex;
    long linkIndex;
    long addressIndex;
    long durationIndex;
    long imagesIndex;
    long audioIndex;
    long triggerZonaIndex;
    long categoryIndex;

    a_2(OsSchemaInfo schemaInfo) {
      // The 17 passed here matches the 17 addColumnDetails calls below; adding or removing a field
      // means changing both.
      super(17);
      // Indices are looked up by column name in the "Advertising" object schema, so they follow
      // whatever order that schema has rather than the declaration order of these fields.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Advertising");
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.excursionFkIndex = addColumnDetails("excursionFk", "excursionFk", objectSchemaInfo);
      this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
      this.langIndex = addColumnDetails("lang", "lang", objectSchemaInfo);
      this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
      this.aboutIndex = addColumnDetails("about", "about", objectSchemaInfo);
      this.latIndex = addColumnDetails("lat", "lat", objectSchemaInfo);
      this.lngIndex = addColumnDetails("lng", "lng", objectSchemaInfo);
      this.rampIndex = addColumnDetails("ramp", "ramp", objectSchemaInfo);
      this.timeOfWorkIndex = addColumnDetails("timeOfWork", "timeOfWork", objectSchemaInfo);
      this.linkIndex = addColumnDetails("link", "link", objectSchemaInfo);
      this.addressIndex = addColumnDetails("address", "address", objectSchemaInfo);
      this.durationIndex = addColumnDetails("duration", "duration", objectSchemaInfo);
      this.imagesIndex = addColumnDetails("images", "images", objectSchemaInfo);
      this.audioIndex = addColumnDetails("audio", "audio", objectSchemaInfo);
      this.triggerZonaIndex = addColumnDetails("triggerZona", "triggerZona", objectSchemaInfo);
      this.categoryIndex = addColumnDetails("category", "category", objectSchemaInfo);
    }

    @Override
    protected final void b(ColumnInfo src, ColumnInfo dst) {
      final a_2 srcInfo = (a_2) src;
      final a_2 dstInfo = (a_2) dst;
      dstInfo.idIndex = srcInfo.idIndex;
      dstInfo.excursionFkIndex = srcInfo.excursionFkIndex;
      dstInfo.typeIndex = srcInfo.typeIndex;
      dstInfo.langIndex = srcInfo.langIndex;
      dstInfo.nameIndex = srcInfo.nameIndex;
      dstInfo.aboutIndex = srcInfo.aboutIndex;
      dstInfo.latIndex = srcInfo.latIndex;
      dstInfo.lngIndex = srcInfo.lngIndex;
      dstInfo.rampIndex = srcInfo.rampIndex;
      dstInfo.timeOfWorkIndex = srcInfo.timeOfWorkIndex;
      dstInfo.linkIndex = srcInfo.linkIndex;
      dstInfo.addressIndex = srcInfo.addressIndex;
      dstInfo.durationIndex = srcInfo.durationIndex;
      dstInfo.imagesIndex = srcInfo.imagesIndex;
      dstInfo.audioIndex = srcInfo.audioIndex;
      dstInfo.triggerZonaIndex = srcInfo.triggerZonaIndex;
      dstInfo.categoryIndex = srcInfo.categoryIndex;
    }
  }

  /**
   * Built once when the class is initialised and then shared; getExpectedObjectSchemaInfo hands
   * out this same instance.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Set by b() from the context's column info; every getter and setter reads its column index from
   * here.
   */
  private a_2 columnInfo;
  /**
   * Created by b() and returned by a(); the copy helpers reach the realm and the row of another
   * proxy through this object.
   */
  private ProxyState<Advertising> proxyState;
  /**
   * Lazily filled by realmGet$images and reused on later calls, so callers share one RealmList for
   * the life of this proxy.
   */
  private RealmList<RealmStringWrapper> imagesCache;

  a3_2() {
    this.proxyState.p();
  }

  @Override
  public void b() {
    // An existing proxyState means setup already ran; returning here keeps a second call from
    // replacing the state and column info.
    if (this.proxyState != null) {
      return;
    }
    // Column info and the ProxyState inputs come from the BaseRealm.t context, which
    // newProxyInstance and copyOrUpdate fill with objectContext.g(...) before creating a proxy.
    final BaseRealm.RealmObjectContext context = BaseRealm.t.get();
    this.columnInfo = (a_2) context.c();
    this.proxyState = new ProxyState<Advertising>(this);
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
  public String realmGet$id() {
    // Every getter calls proxyState.f().o() before reading the row, and the setters do the same on
    // their non-i() path.
    proxyState.f().o();
    return proxyState.g().E(columnInfo.idIndex);
  }

  @Override
  public void realmSet$id(String value) {
    // When proxyState.i() is true the id write is silently skipped; on the other path any call,
    // with any value, ends in the RealmException below.
    if (proxyState.i()) {
      // Primary Key
      return;
    }
    proxyState.f().o();
    throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public String realmGet$excursionFk() {
    proxyState.f().o();
    return proxyState.g().E(columnInfo.excursionFkIndex);
  }

  @Override
  public void realmSet$excursionFk(String value) {
    // Setters take two routes. When proxyState.i() is true the write is dropped unless
    // proxyState.d() is also true, and then it goes through the row's table with row.Q() and a
    // true flag; otherwise it goes straight to the row.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      // Null and non-null values use separate table calls, E for null and F for a string, and the
      // row path below splits the same way between r and i.
      if (value == null) {
        row.o().E(columnInfo.excursionFkIndex, row.Q(), true);
      } else {
        row.o().F(columnInfo.excursionFkIndex, row.Q(), value, true);
      }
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
  public String realmGet$type() {
    proxyState.f().o();
    return proxyState.g().E(columnInfo.typeIndex);
  }

  @Override
  public void realmSet$type(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.o().E(columnInfo.typeIndex, row.Q(), true);
      } else {
        row.o().F(columnInfo.typeIndex, row.Q(), value, true);
      }
      return;
    }
    proxyState.f().o();
    if (value == null) {
      proxyState.g().r(columnInfo.typeIndex);
    } else {
      proxyState.g().i(columnInfo.typeIndex, value);
    }
  }

  @Override
  public String realmGet$lang() {
    proxyState.f().o();
    return proxyState.g().E(columnInfo.langIndex);
  }

  @Override
  public void realmSet$lang(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.o().E(columnInfo.langIndex, row.Q(), true);
      } else {
        row.o().F(columnInfo.langIndex, row.Q(), value, true);
      }
      return;
    }
    proxyState.f().o();
    if (value == null) {
      proxyState.g().r(columnInfo.langIndex);
    } else {
      proxyState.g().i(columnInfo.langIndex, value);
    }
  }

  @Override
  public String realmGet$name() {
    proxyState.f().o();
    return proxyState.g().E(columnInfo.nameIndex);
  }

  @Override
  public void realmSet$name(String value) {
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
  public String realmGet$about() {
    proxyState.f().o();
    return proxyState.g().E(columnInfo.aboutIndex);
  }

  @Override
  public void realmSet$about(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.o().E(columnInfo.aboutIndex, row.Q(), true);
      } else {
        row.o().F(columnInfo.aboutIndex, row.Q(), value, true);
      }
      return;
    }
    proxyState.f().o();
    if (value == null) {
      proxyState.g().r(columnInfo.aboutIndex);
    } else {
      proxyState.g().i(columnInfo.aboutIndex, value);
    }
  }

  @Override
  public String realmGet$lat() {
    proxyState.f().o();
    return proxyState.g().E(columnInfo.latIndex);
  }

  /**
   * lat and lng are STRING columns in the expected schema, so coordinates pass through as text
   * with no numeric check in this setter.
   */
  @Override
  public void realmSet$lat(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.o().E(columnInfo.latIndex, row.Q(), true);
      } else {
        row.o().F(columnInfo.latIndex, row.Q(), value, true);
      }
      return;
    }
    proxyState.f().o();
    if (value == null) {
      proxyState.g().r(columnInfo.latIndex);
    } else {
      proxyState.g().i(columnInfo.latIndex, value);
    }
  }

  @Override
  public String realmGet$lng() {
    proxyState.f().o();
    return proxyState.g().E(columnInfo.lngIndex);
  }

  @Override
  public void realmSet$lng(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.o().E(columnInfo.lngIndex, row.Q(), true);
      } else {
        row.o().F(columnInfo.lngIndex, row.Q(), value, true);
      }
      return;
    }
    proxyState.f().o();
    if (value == null) {
      proxyState.g().r(columnInfo.lngIndex);
    } else {
      proxyState.g().i(columnInfo.lngIndex, value);
    }
  }

  @Override
  public String realmGet$ramp() {
    proxyState.f().o();
    return proxyState.g().E(columnInfo.rampIndex);
  }

  @Override
  public void realmSet$ramp(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.o().E(columnInfo.rampIndex, row.Q(), true);
      } else {
        row.o().F(columnInfo.rampIndex, row.Q(), value, true);
      }
      return;
    }
    proxyState.f().o();
    if (value == null) {
      proxyState.g().r(columnInfo.rampIndex);
    } else {
      proxyState.g().i(columnInfo.rampIndex, value);
    }
  }

  @Override
  public String realmGet$timeOfWork() {
    proxyState.f().o();
    return proxyState.g().E(columnInfo.timeOfWorkIndex);
  }

  @Override
  public void realmSet$timeOfWork(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.o().E(columnInfo.timeOfWorkIndex, row.Q(), true);
      } else {
        row.o().F(columnInfo.timeOfWorkIndex, row.Q(), value, true);
      }
      return;
    }
    proxyState.f().o();
    if (value == null) {
      proxyState.g().r(columnInfo.timeOfWorkIndex);
    } else {
      proxyState.g().i(columnInfo.timeOfWorkIndex, value);
    }
  }

  @Override
  public String realmGet$link() {
    proxyState.f().o();
    return proxyState.g().E(columnInfo.linkIndex);
  }

  @Override
  public void realmSet$link(String value) {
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
  public String realmGet$address() {
    proxyState.f().o();
    return proxyState.g().E(columnInfo.addressIndex);
  }

  @Override
  public void realmSet$address(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.o().E(columnInfo.addressIndex, row.Q(), true);
      } else {
        row.o().F(columnInfo.addressIndex, row.Q(), value, true);
      }
      return;
    }
    proxyState.f().o();
    if (value == null) {
      proxyState.g().r(columnInfo.addressIndex);
    } else {
      proxyState.g().i(columnInfo.addressIndex, value);
    }
  }

  @Override
  public int realmGet$duration() {
    proxyState.f().o();
    // The value read back is cast to int; if the stored value is a long such as 4294967297, the
    // cast keeps the low 32 bits and returns 1.
    return (int) proxyState.g().C(columnInfo.durationIndex);
  }

  @Override
  public void realmSet$duration(int value) {
    // duration is an int, so unlike the string setters there is no null branch on either path.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.o().D(columnInfo.durationIndex, row.Q(), value, true);
      return;
    }
    proxyState.f().o();
    proxyState.g().H(columnInfo.durationIndex, value);
  }

  @Override
  public RealmList<RealmStringWrapper> realmGet$images() {
    proxyState.f().o();
    // Later calls return the list built on the first call instead of wrapping the OsList again.
    if (imagesCache != null) {
      return imagesCache;
    }
    OsList osList = proxyState.g().G(columnInfo.imagesIndex);
    imagesCache = new RealmList<RealmStringWrapper>(RealmStringWrapper.class, osList, proxyState.f());
    return imagesCache;
  }

  @Override
  public void realmSet$images(RealmList<RealmStringWrapper> value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      // If "images" is among the names in proxyState.e(), the assignment is skipped entirely.
      if (proxyState.e().contains("images")) {
        return;
      }
      // Items that are neither null nor managed are swapped for the result of realm.r0(item) in a
      // new list, so the linking loops below receive the r0 result instead. After this the method
      // falls through to the shared write path rather than returning.
      if (value != null && !value.t()) {
        Realm realm = (Realm) this.proxyState.f();
        RealmList<RealmStringWrapper> original = value;
        value = new RealmList<com.telvafen.audioguide.model.RealmStringWrapper>();
        for (RealmStringWrapper item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            RealmStringWrapper realmstringwrapperItem = realm.r0(item);
            value.add(realmstringwrapperItem);
          }
        }
      }
    }

    proxyState.f().o();
    OsList links = proxyState.g().G(columnInfo.imagesIndex);
    // Example: with three items in value and three links, positions 0 to 2 are overwritten in
    // place with T; with two items against three links, links.I() runs first and then both items
    // are appended with k.
    if (value != null && value.size() == links.W()) {
      // Equal lengths: replace each element in place
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.c(linkedObject);
        // The cast requires every element to implement RealmObjectProxy, or a ClassCastException
        // is thrown; the link stores the row key taken from the element's own ProxyState.
        links.T(i, ((RealmObjectProxy) linkedObject).a().g().Q());
      }
      return;
    }

    links.I();
    // A null value still reaches links.I() before returning, so null leaves no elements added.
    if (value == null) {
      return;
    }
    int objects = value.size();
    for (int i = 0; i < objects; i++) {
      RealmModel linkedObject = value.get(i);
      proxyState.c(linkedObject);
      links.k(((RealmObjectProxy) linkedObject).a().g().Q());
    }
  }

  @Override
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
  public String realmGet$triggerZona() {
    proxyState.f().o();
    return proxyState.g().E(columnInfo.triggerZonaIndex);
  }

  @Override
  public void realmSet$triggerZona(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.o().E(columnInfo.triggerZonaIndex, row.Q(), true);
      } else {
        row.o().F(columnInfo.triggerZonaIndex, row.Q(), value, true);
      }
      return;
    }
    proxyState.f().o();
    if (value == null) {
      proxyState.g().r(columnInfo.triggerZonaIndex);
    } else {
      proxyState.g().i(columnInfo.triggerZonaIndex, value);
    }
  }

  @Override
  public String realmGet$category() {
    proxyState.f().o();
    return proxyState.g().E(columnInfo.categoryIndex);
  }

  @Override
  public void realmSet$category(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.o().E(columnInfo.categoryIndex, row.Q(), true);
      } else {
        row.o().F(columnInfo.categoryIndex, row.Q(), value, true);
      }
      return;
    }
    proxyState.f().o();
    if (value == null) {
      proxyState.g().r(columnInfo.categoryIndex);
    } else {
      proxyState.g().i(columnInfo.categoryIndex, value);
    }
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The 17 passed to the builder matches the 16 b calls and one a call below.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Advertising", false, 17, 0);
    // id is the only property whose first flag is true, matching the primary-key message in
    // realmSet$id.
    builder.b("", "id", RealmFieldType.STRING, true, false, true);
    builder.b("", "excursionFk", RealmFieldType.STRING, false, false, false);
    builder.b("", "type", RealmFieldType.STRING, false, false, false);
    builder.b("", "lang", RealmFieldType.STRING, false, false, false);
    builder.b("", "name", RealmFieldType.STRING, false, false, false);
    builder.b("", "about", RealmFieldType.STRING, false, false, false);
    builder.b("", "lat", RealmFieldType.STRING, false, false, false);
    builder.b("", "lng", RealmFieldType.STRING, false, false, false);
    builder.b("", "ramp", RealmFieldType.STRING, false, false, false);
    builder.b("", "timeOfWork", RealmFieldType.STRING, false, false, false);
    builder.b("", "link", RealmFieldType.STRING, false, false, false);
    builder.b("", "address", RealmFieldType.STRING, false, false, false);
    // duration is the one INTEGER column, and its last flag is true like id's, while the other
    // string columns pass false there.
    builder.b("", "duration", RealmFieldType.INTEGER, false, false, true);
    // images is added with a separate call as a LIST linking to RealmStringWrapper rather than as
    // a value column.
    builder.a("", "images", RealmFieldType.LIST, "RealmStringWrapper");
    builder.b("", "audio", RealmFieldType.STRING, false, false, false);
    builder.b("", "triggerZona", RealmFieldType.STRING, false, false, false);
    builder.b("", "category", RealmFieldType.STRING, false, false, false);
    return builder.d();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
    // A new a_2 is built per schema, so each schema gets its own resolved indices.
    return new a_2(schemaInfo);
  }

  static a3_2 newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
    // The context is filled before the constructor and cleared with objectContext.a() after it, so
    // b() on this proxy reads this realm, row and column info. Unlike copyOrUpdate there is no
    // finally block here, so an exception in the constructor leaves the context as filled.
    objectContext.g(realm, row, realm.a0().e(Advertising.class), false, Collections.<String> emptyList());
    a3_2 proxyObject = new a3_2();
    objectContext.a();
    return proxyObject;
  }

  @SuppressWarnings("cast")
  public static Advertising insert(Realm realm, a_2 columnInfo, Advertising object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A cache hit returns the copy already made for this source object, so an object reached twice
    // in one call tree is written once.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Advertising) cachedRealmObject;
    }

    Table table = realm.E0(Advertising.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // All scalar fields go into the builder before the row is created; images is left out and
    // linked afterwards through the new proxy.
    builder.A0(columnInfo.idIndex, object.realmGet$id());
    builder.A0(columnInfo.excursionFkIndex, object.realmGet$excursionFk());
    builder.A0(columnInfo.typeIndex, object.realmGet$type());
    builder.A0(columnInfo.langIndex, object.realmGet$lang());
    builder.A0(columnInfo.nameIndex, object.realmGet$name());
    builder.A0(columnInfo.aboutIndex, object.realmGet$about());
    builder.A0(columnInfo.latIndex, object.realmGet$lat());
    builder.A0(columnInfo.lngIndex, object.realmGet$lng());
    builder.A0(columnInfo.rampIndex, object.realmGet$ramp());
    builder.A0(columnInfo.timeOfWorkIndex, object.realmGet$timeOfWork());
    builder.A0(columnInfo.linkIndex, object.realmGet$link());
    builder.A0(columnInfo.addressIndex, object.realmGet$address());
    builder.u0(columnInfo.durationIndex, object.realmGet$duration());
    builder.A0(columnInfo.audioIndex, object.realmGet$audio());
    builder.A0(columnInfo.triggerZonaIndex, object.realmGet$triggerZona());
    builder.A0(columnInfo.categoryIndex, object.realmGet$category());

    a3_2 realmObjectCopy = newProxyInstance(realm, builder.C0());
    // The copy is cached before its images are processed, so any later lookup of this source
    // object in the same pass finds the copy instead of inserting again.
    cache.put(object, realmObjectCopy);

    RealmList<RealmStringWrapper> imagesList = object.realmGet$images();
    if (imagesList != null) {
      RealmList<RealmStringWrapper> imagesRealmList = realmObjectCopy.realmGet$images();
      // The copy's list is cleared before items are appended so it holds just the source's items
      // in source order; a null source list skips this and leaves the list as the builder created
      // it.
      imagesRealmList.clear();
      for (int i = 0; i < imagesList.size(); i++) {
        RealmStringWrapper imagesItem = imagesList.get(i);
        RealmStringWrapper cacheimages = (RealmStringWrapper) cache.get(imagesItem);
        if (cacheimages != null) {
          imagesRealmList.add(cacheimages);
        } else {
          q2_2.a_2 realmstringwrapperColumnInfo = (q2_2.a_2) realm.a0().e(RealmStringWrapper.class);
          // Uncached items are handed to q2_2.d with the same update flag and cache, so nested
          // copies follow the caller's choice.
          RealmStringWrapper realmstringwrapper = q2_2.d(realm, realmstringwrapperColumnInfo, imagesItem, update, cache, flags);
          imagesRealmList.add(realmstringwrapper);
        }
      }
    }
    return realmObjectCopy;
  }

  public static Advertising copyOrUpdate(Realm realm, a_2 columnInfo, Advertising object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects and plain objects skip this check and go on to be copied.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      BaseRealm otherRealm = proxy.a().f();
      if (otherRealm != null) {
        // Objects whose realm has a different k value are rejected with the exception below.
        if (otherRealm.k != realm.k) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
        }
        // An object already living in a realm with the same path is returned as is, with nothing
        // written.
        if (otherRealm.Z().equals(realm.Z())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Advertising) cachedRealmObject;
    }

    Advertising realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.E0(Advertising.class);
      // The row is found by the source's id value; -1 means no row has that id.
      long pkColumnIndex = table.e(columnInfo.idIndex, object.realmGet$id());
      if (pkColumnIndex == -1L) {
        // With no match the object is inserted, still passing the caller's update flag through to
        // insert so nested images are handled the same way.
        canUpdate = false;
      } else {
        // The try and finally make sure objectContext.a() runs even if binding the proxy to the
        // found row throws, so the context is cleared either way.
        try {
          objectContext.g(realm, table.s(pkColumnIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new a3_2();
          // The bound proxy is cached under the source object before update runs, so references
          // back to the source resolve to this row.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : insert(realm, columnInfo, object, update, cache, flags);
  }

  public static Advertising createDetachedCopy(Advertising realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Past the depth limit, or for a null object, nothing is copied and null comes back.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Advertising unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new Advertising();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Example: an object first copied at depth 2 and met again at depth 2 or 3 returns the
      // earlier copy; met at depth 1 it is refilled below and its recorded depth lowered to 1, so
      // a shallower visit can copy the images list that a deeper visit had cut off.
      if (currentDepth >= cachedObject.a) {
        return (Advertising) cachedObject.b;
      }
      unmanagedObject = (Advertising) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).a().f();
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$excursionFk(realmObject.realmGet$excursionFk());
    unmanagedObject.realmSet$type(realmObject.realmGet$type());
    unmanagedObject.realmSet$lang(realmObject.realmGet$lang());
    unmanagedObject.realmSet$name(realmObject.realmGet$name());
    unmanagedObject.realmSet$about(realmObject.realmGet$about());
    unmanagedObject.realmSet$lat(realmObject.realmGet$lat());
    unmanagedObject.realmSet$lng(realmObject.realmGet$lng());
    unmanagedObject.realmSet$ramp(realmObject.realmGet$ramp());
    unmanagedObject.realmSet$timeOfWork(realmObject.realmGet$timeOfWork());
    unmanagedObject.realmSet$link(realmObject.realmGet$link());
    unmanagedObject.realmSet$address(realmObject.realmGet$address());
    unmanagedObject.realmSet$duration(realmObject.realmGet$duration());

    // Deep copy of images
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$images(null);
    } else {
      RealmList<RealmStringWrapper> managedimagesList = realmObject.realmGet$images();
      RealmList<RealmStringWrapper> unmanagedimagesList = new RealmList<RealmStringWrapper>();
      unmanagedObject.realmSet$images(unmanagedimagesList);
      int nextDepth = currentDepth + 1;
      int size = managedimagesList.size();
      for (int i = 0; i < size; i++) {
        // Each item is copied one level deeper by q2_2.f with the shared cache, so a wrapper
        // reached through several paths is copied once.
        RealmStringWrapper item = q2_2.f(managedimagesList.get(i), nextDepth, maxDepth, cache);
        unmanagedimagesList.add(item);
      }
    }

    unmanagedObject.realmSet$audio(realmObject.realmGet$audio());
    unmanagedObject.realmSet$triggerZona(realmObject.realmGet$triggerZona());
    unmanagedObject.realmSet$category(realmObject.realmGet$category());
    return unmanagedObject;
  }

  static Advertising update(Realm realm, a_2 columnInfo, Advertising realmObject, Advertising newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Every field of newObject is written, including id and images, so update replaces the whole
    // row rather than merging fields.
    Table table = realm.E0(Advertising.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    builder.A0(columnInfo.idIndex, newObject.realmGet$id());
    builder.A0(columnInfo.excursionFkIndex, newObject.realmGet$excursionFk());
    builder.A0(columnInfo.typeIndex, newObject.realmGet$type());
    builder.A0(columnInfo.langIndex, newObject.realmGet$lang());
    builder.A0(columnInfo.nameIndex, newObject.realmGet$name());
    builder.A0(columnInfo.aboutIndex, newObject.realmGet$about());
    builder.A0(columnInfo.latIndex, newObject.realmGet$lat());
    builder.A0(columnInfo.lngIndex, newObject.realmGet$lng());
    builder.A0(columnInfo.rampIndex, newObject.realmGet$ramp());
    builder.A0(columnInfo.timeOfWorkIndex, newObject.realmGet$timeOfWork());
    builder.A0(columnInfo.linkIndex, newObject.realmGet$link());
    builder.A0(columnInfo.addressIndex, newObject.realmGet$address());
    builder.u0(columnInfo.durationIndex, newObject.realmGet$duration());

    RealmList<RealmStringWrapper> imagesList = newObject.realmGet$images();
    if (imagesList != null) {
      RealmList<RealmStringWrapper> imagesRealmList = new RealmList<RealmStringWrapper>();
      for (int i = 0; i < imagesList.size(); i++) {
        RealmStringWrapper imagesItem = imagesList.get(i);
        RealmStringWrapper cacheimages = (RealmStringWrapper) cache.get(imagesItem);
        if (cacheimages != null) {
          imagesRealmList.add(cacheimages);
        } else {
          q2_2.a_2 realmstringwrapperColumnInfo = (q2_2.a_2) realm.a0().e(RealmStringWrapper.class);
          // Uncached items go to q2_2.d with update set to true, unlike insert, which forwards the
          // caller's flag.
          RealmStringWrapper realmstringwrapper = q2_2.d(realm, realmstringwrapperColumnInfo, imagesItem, true, cache, flags);
          imagesRealmList.add(realmstringwrapper);
        }
      }
      builder.z0(columnInfo.imagesIndex, imagesRealmList);
    } else {
      // A null images list on newObject is written as an empty list.
      builder.z0(columnInfo.imagesIndex, new RealmList<RealmStringWrapper>());
    }

    builder.A0(columnInfo.audioIndex, newObject.realmGet$audio());
    builder.A0(columnInfo.triggerZonaIndex, newObject.realmGet$triggerZona());
    builder.A0(columnInfo.categoryIndex, newObject.realmGet$category());

    // builder.D0() is called after all fields are added; the existing proxy passed in is returned,
    // not a new one.
    builder.D0();

    return realmObject;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Proxies of other classes, including plain Advertising objects, are never equal to this one.
    if (o == null || getClass() != o.getClass()) return false;

    a3_2 aAdvertising = (a3_2)o;

    BaseRealm realm = this.proxyState.f();
    BaseRealm otherRealm = aAdvertising.proxyState.f();
    String path = realm.Z();
    String otherPath = otherRealm.Z();
    // Two null realm paths count as equal; one null and one set do not.
    if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
    if (realm.e0() != otherRealm.e0()) return false;
    // Objects from realms at different version IDs are unequal even when path, table and row
    // match.
    if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

    String tableName = proxyState.g().o().p();
    String otherTableName = aAdvertising.proxyState.g().o().p();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    // The last test compares the Q() row keys of the two proxies.
    if (proxyState.g().Q() != aAdvertising.proxyState.g().Q()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Combines realm path, table name and row key, the same three values equals compares, so equal
    // proxies hash alike.
    String realmName = proxyState.f().Z();
    String tableName = proxyState.g().o().p();
    long rowIndex = proxyState.g().Q();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The row key is folded from 64 to 32 bits by XOR of its halves. Example: with null path and
    // table name and row key 5, result goes 17, 527, 16337, then 31 × 16337 + 5 = 506452.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }
}
