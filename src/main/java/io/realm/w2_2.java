/*
 * Binds the Trigger model to a Realm table of six nullable string columns, id, tfk, time, wfk, x
 * and y, with id as the primary key. Getters and setters go through the per-object state k and the
 * column longs in j, both set up lazily by b() from the thread's object context. d copies an
 * unmanaged Trigger into a Realm: with update set it looks for a row holding the same id and
 * overwrites it through j(), otherwise c() inserts a new row. f copies a Trigger back out into an
 * unmanaged one up to a depth limit. Equality and hashing depend on where the row lives, not on
 * field values.
 */
package io.realm;

import com.telvafen.audioguide.model.Trigger;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class w2_2 extends com.telvafen.audioguide.model.Trigger
    implements io.realm.internal.p_2 {

  /**
   * Holds one long per column, each resolved by name from the "Trigger" object schema; the 6
   * passed to super matches the six columns resolved here.
   */
  static final class a_2 extends io.realm.internal.c_2 {
    long e;
    long f;
    long g;
    long h;
    long i;
    long j;

    a_2(OsSchemaInfo schemaInfo) {
      super(6);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Trigger");
      this.e = a("id", "id", objectSchemaInfo);
      this.f = a("tfk", "tfk", objectSchemaInfo);
      this.g = a("time", "time", objectSchemaInfo);
      this.h = a("wfk", "wfk", objectSchemaInfo);
      this.i = a("x", "x", objectSchemaInfo);
      this.j = a("y", "y", objectSchemaInfo);
    }

    @Override
    protected final void b(io.realm.internal.c_2 src, io.realm.internal.c_2 dst) {
      final w2_2.a_2 srcInfo = (w2_2.a_2) src;
      final w2_2.a_2 dstInfo = (w2_2.a_2) dst;
      dstInfo.e = srcInfo.e;
      dstInfo.f = srcInfo.f;
      dstInfo.g = srcInfo.g;
      dstInfo.h = srcInfo.h;
      dstInfo.i = srcInfo.i;
      dstInfo.j = srcInfo.j;
    }
  }

  /**
   * Built once by g() at class load and handed out unchanged by h().
   */
  private static final OsObjectSchemaInfo l = g();

  private w2_2.a_2 j;
  private k0_2<com.telvafen.audioguide.model.Trigger> k;

  w2_2() {
    k.p();
  }

  @Override
  public void b() {
    if (this.k != null) {
      return;
    }
    final io.realm.a_2.d_2 context = io.realm.a_2.t.get();
    j = (w2_2.a_2) context.c();
    this.k = new k0_2<com.telvafen.audioguide.model.Trigger>(this);
    k.r(context.e());
    k.s(context.f());
    k.o(context.b());
    k.q(context.d());
  }

  @Override
  public k0_2<?> a() {
    return k;
  }

  @Override
  public String realmGet$id() {
    k.f().o();
    return (java.lang.String) k.g().E(j.e);
  }

  @Override
  public void realmSet$id(String value) {
    // Primary key is immutable once an object is managed.
    if (!k.i()) {
      k.f().o();
      throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }
  }

  @Override
  public String realmGet$tfk() {
    k.f().o();
    return (java.lang.String) k.g().E(j.f);
  }

  @Override
  public void realmSet$tfk(String value) {
    if (k.i()) {
      // default value of the field is used
      if (!k.d()) {
        return;
      }
      final io.realm.internal.r_2 row = k.g();
      if (value == null) {
        row.o().E(j.f, row.Q(), true);
      } else {
        row.o().F(j.f, row.Q(), value, true);
      }
      return;
    }
    k.f().o();
    if (value == null) {
      k.g().r(j.f);
    } else {
      k.g().i(j.f, value);
    }
  }

  @Override
  public String realmGet$time() {
    k.f().o();
    return (java.lang.String) k.g().E(j.g);
  }

  @Override
  public void realmSet$time(String value) {
    if (k.i()) {
      // default value of the field is used
      if (!k.d()) {
        return;
      }
      final io.realm.internal.r_2 row = k.g();
      if (value == null) {
        row.o().E(j.g, row.Q(), true);
      } else {
        row.o().F(j.g, row.Q(), value, true);
      }
      return;
    }
    k.f().o();
    if (value == null) {
      k.g().r(j.g);
    } else {
      k.g().i(j.g, value);
    }
  }

  @Override
  public String realmGet$wfk() {
    k.f().o();
    return (java.lang.String) k.g().E(j.h);
  }

  @Override
  public void realmSet$wfk(String value) {
    if (k.i()) {
      // default value of the field is used
      if (!k.d()) {
        return;
      }
      final io.realm.internal.r_2 row = k.g();
      if (value == null) {
        row.o().E(j.h, row.Q(), true);
      } else {
        row.o().F(j.h, row.Q(), value, true);
      }
      return;
    }
    k.f().o();
    if (value == null) {
      k.g().r(j.h);
    } else {
      k.g().i(j.h, value);
    }
  }

  @Override
  public String realmGet$x() {
    k.f().o();
    return (java.lang.String) k.g().E(j.i);
  }

  @Override
  public void realmSet$x(String value) {
    if (k.i()) {
      // default value of the field is used
      if (!k.d()) {
        return;
      }
      final io.realm.internal.r_2 row = k.g();
      if (value == null) {
        row.o().E(j.i, row.Q(), true);
      } else {
        row.o().F(j.i, row.Q(), value, true);
      }
      return;
    }
    k.f().o();
    if (value == null) {
      k.g().r(j.i);
    } else {
      k.g().i(j.i, value);
    }
  }

  @Override
  public String realmGet$y() {
    k.f().o();
    return (java.lang.String) k.g().E(j.j);
  }

  @Override
  public void realmSet$y(String value) {
    if (k.i()) {
      // default value of the field is used
      if (!k.d()) {
        return;
      }
      final io.realm.internal.r_2 row = k.g();
      if (value == null) {
        row.o().E(j.j, row.Q(), true);
      } else {
        row.o().F(j.j, row.Q(), value, true);
      }
      return;
    }
    k.f().o();
    if (value == null) {
      k.g().r(j.j);
    } else {
      k.g().i(j.j, value);
    }
  }

  private static OsObjectSchemaInfo g() {
    // The count 6 matches the six columns added below; only id is added with true as its first
    // flag.
    final OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("", "Trigger", false, 6, 0);
    builder.b("", "id", RealmFieldType.STRING, true, false, false);
    builder.b("", "tfk", RealmFieldType.STRING, false, false, false);
    builder.b("", "time", RealmFieldType.STRING, false, false, false);
    builder.b("", "wfk", RealmFieldType.STRING, false, false, false);
    builder.b("", "x", RealmFieldType.STRING, false, false, false);
    builder.b("", "y", RealmFieldType.STRING, false, false, false);
    return builder.d();
  }

  /**
   * Returns the expected object schema information for the Realm class.
   *
   * @return the expected object schema information.
   */
  public static OsObjectSchemaInfo h() {
    return l;
  }

  /**
   * Builds fresh column info from the given schema on every call.
   */
  public static w2_2.a_2 e(OsSchemaInfo schemaInfo) {
    return new w2_2.a_2(schemaInfo);
  }

  /**
   * Creates a proxy bound to the given row without validating any of the data.
   *
   * @param realm the Realm the instance should belong to.
   * @param row the underlying row containing the data for this new instance.
   * @return the new proxy instance.
   */
  static w2_2 i(io.realm.a_2 realm, io.realm.internal.r_2 row) {
    // The context is filled with the Realm, the row and the Trigger column info before the proxy
    // is constructed, so b() can read them, and a() is called on it once the proxy exists.
    final io.realm.a_2.d_2 objectContext = io.realm.a_2.t.get();
    objectContext.g(realm, row, realm.a0().e(com.telvafen.audioguide.model.Trigger.class), false, Collections.emptyList());
    w2_2 proxy = new w2_2();
    objectContext.a();
    return proxy;
  }

  public static Trigger d(n0_2 realm, w2_2.a_2 columnInfo,
      Trigger object, boolean update, Map<a1_2, io.realm.internal.p_2> cache,
      Set<v_2> flags) {
    // Returns the object itself when it is a non-frozen proxy whose Realm has a Z() string equal
    // to the target's; a proxy from a Realm with a different k throws. Anything else goes on to
    // the cache lookup and then to an update or an insert.
    if (object instanceof io.realm.internal.p_2 && !d1_2.isFrozen(object)) {
      io.realm.internal.p_2 proxy = (io.realm.internal.p_2) object;
      if (proxy.a().f() != null) {
        final io.realm.a_2 otherRealm = proxy.a().f();
        if (otherRealm.k != realm.k) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.Z().equals(realm.Z())) {
          return object;
        }
      }
    }
    final io.realm.a_2.d_2 objectContext = io.realm.a_2.t.get();
    io.realm.internal.p_2 cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Trigger) cachedRealmObject;
    }

    Trigger realmObject = null;
    boolean canUpdate = update;
    // With update set, the row is found by id in column e: a null id goes through table.d and any
    // other through table.e. For example, copying a Trigger with id "t1" when no row holds "t1"
    // gets -1, turns the update off and lets c() insert it; a match binds a proxy to that row and
    // j() overwrites its fields.
    if (canUpdate) {
      Table table = realm.E0(Trigger.class);
      long pkColumnIndex = columnInfo.e;
      String value = object.realmGet$id();
      long rowIndex;
      if (value == null) {
        rowIndex = table.d(pkColumnIndex);
      } else {
        rowIndex = table.e(pkColumnIndex, value);
      }
      // -1 means no row with this primary key exists
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        // The proxy is built inside try so that a() on the context runs in finally even if
        // construction throws, pairing the g() call with an a() call.
        try {
          objectContext.g(realm, table.s(rowIndex), columnInfo, false, Collections.emptyList());
          realmObject = new w2_2();
          // Caching before j() runs lets a later reference to the same source within this copy get
          // this proxy.
          cache.put(object, (io.realm.internal.p_2) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    return (canUpdate) ? j(realm, columnInfo, realmObject, object, cache, flags) : c(realm, columnInfo, object, update, cache, flags);
  }

  public static Trigger c(n0_2 realm, w2_2.a_2 columnInfo,
      Trigger newObject, boolean update, Map<a1_2, io.realm.internal.p_2> cache,
      Set<v_2> flags) {
    // Checked again because c() can be called directly; a hit returns the proxy made earlier for
    // that source.
    io.realm.internal.p_2 cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Trigger) cachedRealmObject;
    }

    // Reads all six fields from newObject, id included, in column order; C0() then yields the new
    // row that i() wraps in a proxy.
    OsObjectBuilder builder = new OsObjectBuilder(realm.E0(Trigger.class), flags);
    builder.A0(columnInfo.e, newObject.realmGet$id());
    builder.A0(columnInfo.f, newObject.realmGet$tfk());
    builder.A0(columnInfo.g, newObject.realmGet$time());
    builder.A0(columnInfo.h, newObject.realmGet$wfk());
    builder.A0(columnInfo.i, newObject.realmGet$x());
    builder.A0(columnInfo.j, newObject.realmGet$y());

    w2_2 realmObject = i(realm, builder.C0());
    cache.put(newObject, realmObject);

    return realmObject;
  }

  public static Trigger f(Trigger realmObject, int currentDepth, int maxDepth,
      Map<a1_2, io.realm.internal.p_2.a_2<a1_2>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    io.realm.internal.p_2.a_2<a1_2> cachedObject = cache.get(realmObject);
    Trigger unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new Trigger();
      cache.put(realmObject, new io.realm.internal.p_2.a_2<a1_2>(currentDepth, unmanagedObject));
    } else {
      if (currentDepth >= cachedObject.a) {
        //noinspection unchecked
        return (Trigger) cachedObject.b;
      }
      unmanagedObject = (Trigger) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    n0_2 proxyRealm = (n0_2) ((io.realm.internal.p_2) realmObject).a().f();
    // unmanagedObject is a plain Trigger made by new Trigger(), not a w2_2, so the throwing
    // realmSet$id of this class is not the one called here.
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$tfk(realmObject.realmGet$tfk());
    unmanagedObject.realmSet$time(realmObject.realmGet$time());
    unmanagedObject.realmSet$wfk(realmObject.realmGet$wfk());
    unmanagedObject.realmSet$x(realmObject.realmGet$x());
    unmanagedObject.realmSet$y(realmObject.realmGet$y());
    return unmanagedObject;
  }

  static com.telvafen.audioguide.model.Trigger j(n0_2 realm,
      w2_2.a_2 columnInfo, Trigger realmObject, Trigger newObject,
      Map<a1_2, io.realm.internal.p_2> cache, Set<v_2> flags) {
    OsObjectBuilder builder = new OsObjectBuilder(realm.E0(Trigger.class), flags);
    builder.A0(columnInfo.e, newObject.realmGet$id());
    builder.A0(columnInfo.f, newObject.realmGet$tfk());
    builder.A0(columnInfo.g, newObject.realmGet$time());
    builder.A0(columnInfo.h, newObject.realmGet$wfk());
    builder.A0(columnInfo.i, newObject.realmGet$x());
    builder.A0(columnInfo.j, newObject.realmGet$y());
    builder.D0();
    return realmObject;
  }

  @Override
  public String toString() {
    // Returns "Invalid object" when d1_2.isValid rejects this proxy; otherwise prints each field
    // as {name:value} with null written out, e.g. Trigger =
    // proxy[{id:t1},{tfk:null},{time:null},{wfk:null},{x:null},{y:null}].
    if (!d1_2.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Trigger = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tfk:");
    stringBuilder.append(realmGet$tfk() != null ? realmGet$tfk() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{time:");
    stringBuilder.append(realmGet$time() != null ? realmGet$time() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{wfk:");
    stringBuilder.append(realmGet$wfk() != null ? realmGet$wfk() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{x:");
    stringBuilder.append(realmGet$x() != null ? realmGet$x() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{y:");
    stringBuilder.append(realmGet$y() != null ? realmGet$y() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // Mixes the Realm's Z() string, the o().p() string of the row's table and the row's Q() value,
    // starting at 17 and multiplying by 31 at each step; field values never affect the hash.
    String realmName = k.f().Z();
    String tableName = k.g().o().p();
    long rowIndex = k.g().Q();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit Q() value into 32 bits by XOR of its high and low halves: 5 gives 5, while
    // 2^32 gives 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    // Two proxies are equal only when they are of the same class, their Realms have equal Z()
    // strings (two nulls count as equal), equal e0() values and equal version IDs, and their rows
    // have equal o().p() strings and Q() values; field values are never compared.
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    w2_2 aTrigger = (w2_2)o;

    io.realm.a_2 realm = k.f();
    io.realm.a_2 otherRealm = aTrigger.k.f();
    String path = realm.Z();
    String otherPath = otherRealm.Z();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.e0() != otherRealm.e0()) return false;
    if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

    String tableName = k.g().o().p();
    String otherTableName = aTrigger.k.g().o().p();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (k.g().Q() != aTrigger.k.g().Q()) return false;

    return true;
  }

}
