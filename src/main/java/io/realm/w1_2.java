/*
 * Binds the Filter model to a Realm table of four nullable string columns: excursions, quest, free
 * and promotion. The nested column-info class resolves a long for each column from the schema
 * once. Every getter and setter reaches the bound row through those longs and through the
 * per-object state k, which b() builds lazily from the thread's object context. d and c copy an
 * unmanaged Filter into a Realm through an OsObjectBuilder, with a cache so a source object yields
 * one managed copy; f copies the other way, into an unmanaged Filter, up to a depth limit.
 * Equality and hashing depend on where the row lives, not on field values.
 */
package io.realm;

import com.telvafen.audioguide.model.Filter;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class w1_2 extends com.telvafen.audioguide.model.Filter
    implements io.realm.internal.p_2 {

  /**
   * Holds one long per column, each resolved by name from the "Filter" object schema when
   * constructed; the 4 passed to super matches the four columns resolved here.
   */
  static final class a_2 extends io.realm.internal.c_2 {
    long e;
    long f;
    long g;
    long h;

    a_2(OsSchemaInfo schemaInfo) {
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Filter");
      this.e = a("excursions", "excursions", objectSchemaInfo);
      this.f = a("quest", "quest", objectSchemaInfo);
      this.g = a("free", "free", objectSchemaInfo);
      this.h = a("promotion", "promotion", objectSchemaInfo);
    }

    @Override
    protected final void b(io.realm.internal.c_2 src, io.realm.internal.c_2 dst) {
      final w1_2.a_2 srcInfo = (w1_2.a_2) src;
      final w1_2.a_2 dstInfo = (w1_2.a_2) dst;
      dstInfo.e = srcInfo.e;
      dstInfo.f = srcInfo.f;
      dstInfo.g = srcInfo.g;
      dstInfo.h = srcInfo.h;
    }
  }

  /**
   * Built once by g() when the class loads and handed out unchanged by h().
   */
  private static final OsObjectSchemaInfo l = g();

  private w1_2.a_2 j;
  private k0_2<com.telvafen.audioguide.model.Filter> k;

  w1_2() {
    k.p();
  }

  @Override
  public void b() {
    if (this.k != null) {
      return;
    }
    final io.realm.a_2.d_2 context = io.realm.a_2.t.get();
    j = (w1_2.a_2) context.c();
    this.k = new k0_2<com.telvafen.audioguide.model.Filter>(this);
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
  public String realmGet$excursions() {
    k.f().o();
    return (java.lang.String) k.g().E(j.e);
  }

  @Override
  public void realmSet$excursions(String value) {
    // Three paths: when k.i() and k.d() both hold, the value goes straight to the row's o() at
    // row.Q(), through E for null and F otherwise; when k.i() holds without k.d(), the call does
    // nothing; otherwise k.f().o() runs first and the row is written through r for null or i for a
    // value.
    if (k.i()) {
      // default value of the field is used
      if (!k.d()) {
        return;
      }
      final io.realm.internal.r_2 row = k.g();
      if (value == null) {
        row.o().E(j.e, row.Q(), true);
      } else {
        row.o().F(j.e, row.Q(), value, true);
      }
      return;
    }
    k.f().o();
    if (value == null) {
      k.g().r(j.e);
    } else {
      k.g().i(j.e, value);
    }
  }

  @Override
  public String realmGet$quest() {
    k.f().o();
    return (java.lang.String) k.g().E(j.f);
  }

  @Override
  public void realmSet$quest(String value) {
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
  public String realmGet$free() {
    k.f().o();
    return (java.lang.String) k.g().E(j.g);
  }

  @Override
  public void realmSet$free(String value) {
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
  public String realmGet$promotion() {
    k.f().o();
    return (java.lang.String) k.g().E(j.h);
  }

  @Override
  public void realmSet$promotion(String value) {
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

  private static OsObjectSchemaInfo g() {
    // The count 4 given to the builder matches the four string columns added below, each added
    // with the same three false flags.
    final OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("", "Filter", false, 4, 0);
    builder.b("", "excursions", RealmFieldType.STRING, false, false, false);
    builder.b("", "quest", RealmFieldType.STRING, false, false, false);
    builder.b("", "free", RealmFieldType.STRING, false, false, false);
    builder.b("", "promotion", RealmFieldType.STRING, false, false, false);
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
   * Builds fresh column info from the given schema on every call; nothing is kept between calls.
   */
  public static w1_2.a_2 e(OsSchemaInfo schemaInfo) {
    return new w1_2.a_2(schemaInfo);
  }

  /**
   * Creates a proxy bound to the given row without validating any of the data.
   *
   * @param realm the Realm the instance should belong to.
   * @param row the underlying row containing the data for this new instance.
   * @return the new proxy instance.
   */
  static w1_2 i(io.realm.a_2 realm, io.realm.internal.r_2 row) {
    // The context is filled with this Realm, the row and the Filter column info from a0().e(...)
    // before the proxy is constructed, so b() can read them, and a() is called on it once the
    // proxy exists.
    final io.realm.a_2.d_2 objectContext = io.realm.a_2.t.get();
    objectContext.g(realm, row, realm.a0().e(com.telvafen.audioguide.model.Filter.class), false, Collections.emptyList());
    w1_2 proxy = new w1_2();
    objectContext.a();
    return proxy;
  }

  public static Filter d(n0_2 realm, w1_2.a_2 columnInfo,
      Filter object, boolean update, Map<a1_2, io.realm.internal.p_2> cache,
      Set<v_2> flags) {
    // Returns the object itself when it is a non-frozen proxy whose Realm has a Z() string equal
    // to the target's; a proxy whose Realm has a different k than the target throws instead.
    // Frozen proxies, unmanaged objects and proxies from a Realm with another Z() string go on to
    // the cache lookup and then to c().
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
      return (Filter) cachedRealmObject;
    }

    return c(realm, columnInfo, object, update, cache, flags);
  }

  public static Filter c(n0_2 realm, w1_2.a_2 columnInfo,
      Filter newObject, boolean update, Map<a1_2, io.realm.internal.p_2> cache,
      Set<v_2> flags) {
    // Checked again because c() can be called directly; a hit returns the managed copy made
    // earlier for the same source object, so one source never produces two rows.
    io.realm.internal.p_2 cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Filter) cachedRealmObject;
    }

    // Fills the builder with the four field values read from newObject in column order; C0() then
    // yields the row that i() wraps in a proxy.
    OsObjectBuilder builder = new OsObjectBuilder(realm.E0(Filter.class), flags);
    builder.A0(columnInfo.e, newObject.realmGet$excursions());
    builder.A0(columnInfo.f, newObject.realmGet$quest());
    builder.A0(columnInfo.g, newObject.realmGet$free());
    builder.A0(columnInfo.h, newObject.realmGet$promotion());

    w1_2 realmObject = i(realm, builder.C0());
    // Caching the new proxy under its source lets later references to the same source within one
    // copy operation reuse this row.
    cache.put(newObject, realmObject);

    return realmObject;
  }

  public static Filter f(Filter realmObject, int currentDepth, int maxDepth,
      Map<a1_2, io.realm.internal.p_2.a_2<a1_2>> cache) {
    // Returns null past maxDepth or for null input. The cache keeps, per source, the copy and the
    // smallest depth it was filled at: a hit at the same or greater depth returns the copy as is,
    // while a hit at a smaller depth refills the same copy and lowers the recorded depth. For
    // example, a copy first made at depth 3 and reached again at depth 1 is refilled and recorded
    // as 1; reaching it later at depth 2 returns it untouched.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    io.realm.internal.p_2.a_2<a1_2> cachedObject = cache.get(realmObject);
    Filter unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new Filter();
      cache.put(realmObject, new io.realm.internal.p_2.a_2<a1_2>(currentDepth, unmanagedObject));
    } else {
      if (currentDepth >= cachedObject.a) {
        //noinspection unchecked
        return (Filter) cachedObject.b;
      }
      unmanagedObject = (Filter) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    n0_2 proxyRealm = (n0_2) ((io.realm.internal.p_2) realmObject).a().f();
    unmanagedObject.realmSet$excursions(realmObject.realmGet$excursions());
    unmanagedObject.realmSet$quest(realmObject.realmGet$quest());
    unmanagedObject.realmSet$free(realmObject.realmGet$free());
    unmanagedObject.realmSet$promotion(realmObject.realmGet$promotion());
    return unmanagedObject;
  }

  @Override
  public String toString() {
    // Returns "Invalid object" when d1_2.isValid rejects this proxy; otherwise each field prints
    // as {name:value} with null written out, e.g. Filter =
    // proxy[{excursions:a},{quest:null},{free:null},{promotion:null}]. A non-null field is read
    // twice.
    if (!d1_2.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Filter = proxy[");
    stringBuilder.append("{excursions:");
    stringBuilder.append(realmGet$excursions() != null ? realmGet$excursions() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{quest:");
    stringBuilder.append(realmGet$quest() != null ? realmGet$quest() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{free:");
    stringBuilder.append(realmGet$free() != null ? realmGet$free() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{promotion:");
    stringBuilder.append(realmGet$promotion() != null ? realmGet$promotion() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // Mixes the Realm's Z() string, the o().p() string of the row's table and the row's Q() value,
    // starting at 17 and multiplying by 31 at each step, so field values never affect the hash.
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
    // have equal o().p() strings and equal Q() values; field values are never compared.
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    w1_2 aFilter = (w1_2)o;

    io.realm.a_2 realm = k.f();
    io.realm.a_2 otherRealm = aFilter.k.f();
    String path = realm.Z();
    String otherPath = otherRealm.Z();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.e0() != otherRealm.e0()) return false;
    if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

    String tableName = k.g().o().p();
    String otherTableName = aFilter.k.g().o().p();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (k.g().Q() != aFilter.k.g().Q()) return false;

    return true;
  }

}
