/*
 * Maps NewGuideItem objects onto rows of the "NewGuideItem" table. a_2 resolves the 15 column keys
 * by name, and the proxy's getters and setters read and write the bound row through those keys.
 * copyOrUpdate is the entry point for storing an object: it hands back an object already held by a
 * Realm with the same Z() path, overwrites the row whose "id" matches through updateInPlace when
 * update is requested, and otherwise builds a new row with copy. createDetachedCopy goes the other
 * way, building plain NewGuideItem objects down to a depth limit. The static helpers share a map
 * from source objects to results, so an object reached twice is handled once, and a proxy only
 * works after b() has filled proxyState and columnInfo from the object context.
 */
package io.realm;

import com.telvafen.audioguide.model.RealmStringWrapper;
import com.telvafen.audioguide.model.new_version_model.Contact;
import com.telvafen.audioguide.model.new_version_model.NewGuideItem;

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

/**
 * Extends NewGuideItem so a proxy can be used wherever a NewGuideItem is expected, overriding each
 * realmGet$ and realmSet$ accessor so that it goes to the bound row instead of to plain fields.
 */
public class i3_2 extends NewGuideItem
    implements RealmObjectProxy {

  /**
   * Holds one long column key per NewGuideItem property. The 15 passed to super matches the 15
   * fields, and the constructor fills each field by looking its name up in the "NewGuideItem"
   * entry of the schema it is given.
   */
  static final class a_2 extends ColumnInfo {
    long idIndex;
    long emailIndex;
    long imgIndex;
    long nameIndex;
    long langIndex;
    long languagesIndex;
    long aboutIndex;
    long imageIndex;
    long certifiedIndex;
    long ratingIndex;
    long typeIndex;
    long locationIndex;
    long videoIndex;
    long contactIndex;
    long audioIndex;

    a_2(OsSchemaInfo schemaInfo) {
      super(15);
      // Every key below is resolved from this one schema entry, so the order of the assignments
      // does not matter. A property added to the schema needs a new field, a new lookup here and a
      // matching line in b.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("NewGuideItem");
      this.idIndex = this.a("id", "id", objectSchemaInfo);
      this.emailIndex = this.a("email", "email", objectSchemaInfo);
      this.imgIndex = this.a("img", "img", objectSchemaInfo);
      this.nameIndex = this.a("name", "name", objectSchemaInfo);
      this.langIndex = this.a("lang", "lang", objectSchemaInfo);
      this.languagesIndex = this.a("languages", "languages", objectSchemaInfo);
      this.aboutIndex = this.a("about", "about", objectSchemaInfo);
      this.imageIndex = this.a("image", "image", objectSchemaInfo);
      this.certifiedIndex = this.a("certified", "certified", objectSchemaInfo);
      this.ratingIndex = this.a("rating", "rating", objectSchemaInfo);
      this.typeIndex = this.a("type", "type", objectSchemaInfo);
      this.locationIndex = this.a("location", "location", objectSchemaInfo);
      this.videoIndex = this.a("video", "video", objectSchemaInfo);
      this.contactIndex = this.a("contact", "contact", objectSchemaInfo);
      this.audioIndex = this.a("audio", "audio", objectSchemaInfo);
    }

    // Copies every column key from the source info into the destination info
    @SuppressWarnings("unchecked")
    @Override
    protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both casts require a_2 instances, so passing any other ColumnInfo subclass throws
      // ClassCastException before anything is copied.
      final i3_2.a_2 src = (i3_2.a_2) rawSrc;
      final i3_2.a_2 dst = (i3_2.a_2) rawDst;
      dst.idIndex = src.idIndex;
      dst.emailIndex = src.emailIndex;
      dst.imgIndex = src.imgIndex;
      dst.nameIndex = src.nameIndex;
      dst.langIndex = src.langIndex;
      dst.languagesIndex = src.languagesIndex;
      dst.aboutIndex = src.aboutIndex;
      dst.imageIndex = src.imageIndex;
      dst.certifiedIndex = src.certifiedIndex;
      dst.ratingIndex = src.ratingIndex;
      dst.typeIndex = src.typeIndex;
      dst.locationIndex = src.locationIndex;
      dst.videoIndex = src.videoIndex;
      dst.contactIndex = src.contactIndex;
      dst.audioIndex = src.audioIndex;
    }
  }

  /**
   * Built once when the class is initialized and returned unchanged by getExpectedObjectSchemaInfo
   * on every call.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Stays null until b() runs. Every getter, setter, equals and hashCode dereference it, so all of
   * them need b() to have been called first.
   */
  private ProxyState<NewGuideItem> proxyState;
  /**
   * Column keys for this proxy, taken from the object context in b() and cast to a_2.
   */
  private i3_2.a_2 columnInfo;
  /**
   * Caches the wrapper built by realmGet$video, so later calls return the same RealmList instance
   * instead of building a new one over the row's list.
   */
  private RealmList<RealmStringWrapper> videoList;

  i3_2() {
    proxyState.p();
  }

  /**
   * Creates a new row for an object that is not yet in this Realm. The 13 string properties go
   * into an OsObjectBuilder, and the Row from C0 is wrapped by newProxyInstance. Only after that
   * are the video list and the contact link filled in. Each element is reused from Map when it was
   * already copied; otherwise it is copied by q2_2.d or c3_2.d with the same Map, update flag and
   * flags. If Map already holds the source object, that earlier result is returned and nothing is
   * written.
   */
  public static NewGuideItem copy(Realm realm, i3_2.a_2 columnInfo, NewGuideItem newGuideItem, boolean update, Map<RealmModel, RealmObjectProxy> Map, Set<ImportFlag> flags) {
    RealmObjectProxy cachedProxy = Map.get(newGuideItem);
    if (cachedProxy != null) {
      return (NewGuideItem) cachedProxy;
    } else {
      Table table = realm.E0(NewGuideItem.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.A0(columnInfo.idIndex, newGuideItem.realmGet$id());
      builder.A0(columnInfo.emailIndex, newGuideItem.realmGet$email());
      builder.A0(columnInfo.imgIndex, newGuideItem.realmGet$img());
      builder.A0(columnInfo.nameIndex, newGuideItem.realmGet$name());
      builder.A0(columnInfo.langIndex, newGuideItem.realmGet$lang());
      builder.A0(columnInfo.languagesIndex, newGuideItem.realmGet$languages());
      builder.A0(columnInfo.aboutIndex, newGuideItem.realmGet$about());
      builder.A0(columnInfo.imageIndex, newGuideItem.realmGet$image());
      builder.A0(columnInfo.certifiedIndex, newGuideItem.realmGet$certified());
      builder.A0(columnInfo.ratingIndex, newGuideItem.realmGet$rating());
      builder.A0(columnInfo.typeIndex, newGuideItem.realmGet$type());
      builder.A0(columnInfo.locationIndex, newGuideItem.realmGet$location());
      builder.A0(columnInfo.audioIndex, newGuideItem.realmGet$audio());
      i3_2 proxy = i3_2.newProxyInstance(realm, builder.C0());
      // Registering the proxy before the links are copied means the shared map returns it for this
      // source object, including to the nested copies below, which receive the same map.
      Map.put(newGuideItem, proxy);
      RealmList<RealmStringWrapper> sourceVideoList = newGuideItem.realmGet$video();
      // A null source list leaves the new row's list untouched. An empty source list only results
      // in the clear() call.
      if (sourceVideoList != null) {
        RealmList<RealmStringWrapper> proxyVideoList = proxy.realmGet$video();
        // Clearing before appending leaves the row with exactly the source's elements, in source
        // order.
        proxyVideoList.clear();

        for(int i = 0; i < sourceVideoList.size(); ++i) {
          RealmStringWrapper videoItem = (RealmStringWrapper)sourceVideoList.get(i);
          RealmStringWrapper cachedVideoItem = (RealmStringWrapper)Map.get(videoItem);
          // An element already copied earlier in this call chain is linked again rather than
          // copied a second time.
          if (cachedVideoItem != null) {
            proxyVideoList.add(cachedVideoItem);
          } else {
            proxyVideoList.add(q2_2.d(realm, (q2_2.a_2)realm.a0().e(RealmStringWrapper.class), videoItem, update, Map, flags));
          }
        }
      }

      Contact contact = newGuideItem.realmGet$contact();
      if (contact == null) {
        proxy.realmSet$contact(null);
      } else {
        Contact cachedContact = (Contact)Map.get(contact);
        if (cachedContact != null) {
          proxy.realmSet$contact(cachedContact);
        } else {
          // Contact's column info is fetched through a0().e only when a new Contact copy is
          // actually needed.
          c3_2.a_2 contactColumnInfo = (c3_2.a_2)realm.a0().e(Contact.class);
          cachedContact = c3_2.d(realm, contactColumnInfo, contact, update, Map, flags);
          proxy.realmSet$contact(cachedContact);
        }
      }

      return proxy;
    }
  }

  /**
   * Decides how to store newGuideItem. For an unfrozen proxy with a realm, a realm whose k differs
   * throws IllegalArgumentException, and a realm with an equal Z() returns the object itself.
   * Otherwise the map is checked, and then, if update is true, the primary key is looked up. A row
   * whose "id" matches is wrapped in a new proxy and overwritten by updateInPlace; in every other
   * case copy builds a new row.
   */
  public static NewGuideItem copyOrUpdate(Realm realm, i3_2.a_2 columnInfo, NewGuideItem newGuideItem, boolean update, Map<RealmModel, RealmObjectProxy> Map, Set<ImportFlag> flags) {
    // Frozen objects, and proxies whose f() is null, skip both checks and continue to the map
    // lookup as if they were unmanaged.
    if (newGuideItem instanceof RealmObjectProxy && !RealmObject.isFrozen(newGuideItem)) {
      RealmObjectProxy managedProxy = (RealmObjectProxy) newGuideItem;
      if (managedProxy.a().f() != null) {
        BaseRealm otherRealm = managedProxy.a().f();
        // The k comparison runs before the path comparison, so a proxy from a realm with a
        // different k throws even if its path matches.
        if (otherRealm.k != realm.k) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }

        if (otherRealm.Z().equals(realm.Z())) {
          return newGuideItem;
        }
      }
    }

    // Fetched up front, but used only on the update path below.
    BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
    RealmObjectProxy cachedProxy = Map.get(newGuideItem);
    if (cachedProxy != null) {
      return (NewGuideItem)cachedProxy;
    } else {
      i3_2 realmObject = null;
      // Only update in place when an object with the same primary key already exists
      boolean canUpdate = update;
      if (canUpdate) {
        Table table = realm.E0(NewGuideItem.class);
        long idColumn = columnInfo.idIndex;
        String id = newGuideItem.realmGet$id();
        long objectKey;
        // A null id is looked up with d(idColumn) and a non-null id with e(idColumn, id). The
        // check below treats -1 from either call as "no matching row".
        if (id == null) {
          objectKey = table.d(idColumn);
        } else {
          objectKey = table.e(idColumn, id);
        }

        if (objectKey != -1L) {
          try {
            // The context receives the found row (table.s(objectKey)) and this column info before
            // new i3_2() runs. The finally makes sure objectContext.a() runs even if the
            // constructor throws.
            objectContext.g(realm, table.s(objectKey), columnInfo, false, Collections.emptyList());
            realmObject = new i3_2();
            // The source now maps to the existing-row proxy, so nested copies that reach this
            // object link to the row being updated.
            Map.put(newGuideItem, realmObject);
          } finally {
            objectContext.a();
          }
        } else {
          // No row has this id, so the object is inserted by copy even though update was
          // requested. copy still receives update=true for its nested objects.
          canUpdate = false;
        }
      }

      // When canUpdate is still true here, realmObject is non-null, because canUpdate is cleared
      // whenever no row was found.
      NewGuideItem result;
      if (canUpdate) {
        result = updateInPlace(realm, columnInfo, realmObject, newGuideItem, Map, flags);
      } else {
        result = copy(realm, columnInfo, newGuideItem, update, Map, flags);
      }

      return result;
    }
  }

  /**
   * Each call builds a fresh a_2, resolving all 15 keys from the given schema.
   */
  public static i3_2.a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
    return new i3_2.a_2(schemaInfo);
  }

  /**
   * Builds an unmanaged NewGuideItem from a managed one, following links only while currentDepth
   * stays within maxDepth. It returns null for a null input or when currentDepth is already past
   * maxDepth. cache stores each result with the depth at which it was reached, so shared or cyclic
   * links reuse one object. The input must implement RealmObjectProxy, or the cast below throws
   * ClassCastException.
   */
  public static NewGuideItem createDetachedCopy(NewGuideItem newGuideItem, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth <= maxDepth && newGuideItem != null) {
      RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(newGuideItem);
      NewGuideItem unmanagedObject;
      if (cachedObject == null) {
        unmanagedObject = new NewGuideItem();
        cache.put(newGuideItem, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
      } else {
        // A copy cached at the same or a smaller depth already holds as much of the graph as this
        // visit could add, so it is returned as is. Example: an object first reached at depth 3
        // and reached again at depth 1 fails 1 >= 3, so the same object is refilled at depth 1 and
        // its links can go two levels deeper.
        if (currentDepth >= cachedObject.a) {
          return (NewGuideItem) cachedObject.b;
        }

        unmanagedObject = (NewGuideItem) cachedObject.b;
        cachedObject.a = currentDepth;
      }

      Realm objectRealm = (Realm)((RealmObjectProxy) newGuideItem).a().f();
      unmanagedObject.realmSet$id(newGuideItem.realmGet$id());
      unmanagedObject.realmSet$email(newGuideItem.realmGet$email());
      unmanagedObject.realmSet$img(newGuideItem.realmGet$img());
      unmanagedObject.realmSet$name(newGuideItem.realmGet$name());
      unmanagedObject.realmSet$lang(newGuideItem.realmGet$lang());
      unmanagedObject.realmSet$languages(newGuideItem.realmGet$languages());
      unmanagedObject.realmSet$about(newGuideItem.realmGet$about());
      unmanagedObject.realmSet$image(newGuideItem.realmGet$image());
      unmanagedObject.realmSet$certified(newGuideItem.realmGet$certified());
      unmanagedObject.realmSet$rating(newGuideItem.realmGet$rating());
      unmanagedObject.realmSet$type(newGuideItem.realmGet$type());
      unmanagedObject.realmSet$location(newGuideItem.realmGet$location());
      // At the depth limit video is set to null rather than copied. Below the limit, a fresh
      // RealmList is attached first and then filled with elements detached at currentDepth + 1.
      if (currentDepth == maxDepth) {
        unmanagedObject.realmSet$video(null);
      } else {
        RealmList<RealmStringWrapper> managedVideoList = newGuideItem.realmGet$video();
        RealmList<RealmStringWrapper> unmanagedVideoList = new RealmList<>();
        unmanagedObject.realmSet$video(unmanagedVideoList);
        int nextDepth = currentDepth + 1;
        int size = managedVideoList.size();

        for(int i = 0; i < size; ++i) {
          RealmStringWrapper videoItem = q2_2.f((RealmStringWrapper)managedVideoList.get(i), nextDepth, maxDepth, cache);
          unmanagedVideoList.add(videoItem);
        }
      }

      // contact is handed to c3_2.f at currentDepth + 1 on every call, including when currentDepth
      // equals maxDepth. For example, with maxDepth 2 and currentDepth 2, c3_2.f is called with
      // depth 3.
      int contactDepth = currentDepth + 1;
      unmanagedObject.realmSet$contact(c3_2.f(newGuideItem.realmGet$contact(), contactDepth, maxDepth, cache));
      unmanagedObject.realmSet$audio(newGuideItem.realmGet$audio());

      return unmanagedObject;
    } else {
      return null;
    }
  }

  /**
   * Describes the table this proxy expects, with 15 properties, the same number given in the
   * Builder call and held by a_2. Thirteen are STRING properties, "video" is a LIST of
   * RealmStringWrapper and "contact" is an OBJECT link to Contact. builder.d() produces the
   * finished info.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "NewGuideItem", false, 15, 0);
    RealmFieldType stringType = RealmFieldType.STRING;
    // "id" is the primary key
    builder.b("", "id", stringType, true, false, false);
    // Every other string property uses the same flags, so id is the only one with true in the
    // first flag position.
    builder.b("", "email", stringType, false, false, false);
    builder.b("", "img", stringType, false, false, false);
    builder.b("", "name", stringType, false, false, false);
    builder.b("", "lang", stringType, false, false, false);
    builder.b("", "languages", stringType, false, false, false);
    builder.b("", "about", stringType, false, false, false);
    builder.b("", "image", stringType, false, false, false);
    builder.b("", "certified", stringType, false, false, false);
    builder.b("", "rating", stringType, false, false, false);
    builder.b("", "type", stringType, false, false, false);
    builder.b("", "location", stringType, false, false, false);
    builder.a("", "video", RealmFieldType.LIST, "RealmStringWrapper");
    builder.a("", "contact", RealmFieldType.OBJECT, "Contact");
    builder.b("", "audio", stringType, false, false, false);
    return builder.d();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Turns an existing row into a proxy. The realm, the row and the NewGuideItem column info from
   * realm.a0().e are put into the object context through g, the constructor runs, and
   * objectContext.a() is called afterwards.
   */
  static i3_2 newProxyInstance(BaseRealm realm, Row row) {
    BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
    objectContext.g(realm, row, realm.a0().e(NewGuideItem.class), false, Collections.emptyList());
    i3_2 obj = new i3_2();
    objectContext.a();
    return obj;
  }

  /**
   * Overwrites an existing row with every property of newObject in one OsObjectBuilder pass that
   * ends with D0, then returns realmObject, the proxy passed in, rather than a new object. Unlike
   * copy, it also puts the video list and the contact link into the builder, and it always copies
   * nested objects with update true.
   */
  static NewGuideItem updateInPlace(Realm realm, i3_2.a_2 columnInfo, NewGuideItem realmObject, NewGuideItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.E0(NewGuideItem.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // id is written with the same value that copyOrUpdate used to find this row, so the key does
    // not change.
    builder.A0(columnInfo.idIndex, newObject.realmGet$id());
    builder.A0(columnInfo.emailIndex, newObject.realmGet$email());
    builder.A0(columnInfo.imgIndex, newObject.realmGet$img());
    builder.A0(columnInfo.nameIndex, newObject.realmGet$name());
    builder.A0(columnInfo.langIndex, newObject.realmGet$lang());
    builder.A0(columnInfo.languagesIndex, newObject.realmGet$languages());
    builder.A0(columnInfo.aboutIndex, newObject.realmGet$about());
    builder.A0(columnInfo.imageIndex, newObject.realmGet$image());
    builder.A0(columnInfo.certifiedIndex, newObject.realmGet$certified());
    builder.A0(columnInfo.ratingIndex, newObject.realmGet$rating());
    builder.A0(columnInfo.typeIndex, newObject.realmGet$type());
    builder.A0(columnInfo.locationIndex, newObject.realmGet$location());
    // A null source list is passed to z0 as an empty RealmList rather than skipped. copy, by
    // contrast, leaves the row's list alone when the source list is null.
    RealmList<RealmStringWrapper> sourceVideoList = newObject.realmGet$video();
    if (sourceVideoList != null) {
      RealmList<RealmStringWrapper> managedVideoList = new RealmList<>();

      for(int i = 0; i < sourceVideoList.size(); ++i) {
        RealmStringWrapper videoItem = (RealmStringWrapper)sourceVideoList.get(i);
        RealmStringWrapper cachedVideoItem = (RealmStringWrapper)cache.get(videoItem);
        if (cachedVideoItem != null) {
          managedVideoList.add(cachedVideoItem);
        } else {
          managedVideoList.add(q2_2.d(realm, (q2_2.a_2)realm.a0().e(RealmStringWrapper.class), videoItem, true, cache, flags));
        }
      }

      builder.z0(columnInfo.videoIndex, managedVideoList);
    } else {
      builder.z0(columnInfo.videoIndex, new RealmList<>());
    }

    Contact contact = newObject.realmGet$contact();
    long contactColumn;
    // A null contact goes to x0 on the contact column. A non-null contact is first resolved to a
    // managed Contact, from cache or through c3_2.d, and then passed to y0.
    if (contact == null) {
      contactColumn = columnInfo.contactIndex;
      builder.x0(contactColumn);
    } else {
      Contact cachedContact = (Contact)cache.get(contact);
      if (cachedContact != null) {
        contactColumn = columnInfo.contactIndex;
        builder.y0(contactColumn, cachedContact);
      } else {
        c3_2.a_2 contactColumnInfo = (c3_2.a_2)realm.a0().e(Contact.class);
        cachedContact = c3_2.d(realm, contactColumnInfo, contact, true, cache, flags);
        contactColumn = columnInfo.contactIndex;
        builder.y0(contactColumn, cachedContact);
      }
    }

    builder.A0(columnInfo.audioIndex, newObject.realmGet$audio());
    // D0 runs only after all 15 columns have been added to the builder.
    builder.D0();
    return realmObject;
  }

  /**
   * Returns proxyState, which is null until b() has run.
   */
  public ProxyState<?> a() {
    return this.proxyState;
  }

  /**
   * Runs its body only once, while proxyState is null. columnInfo comes from the context's c(),
   * and the new ProxyState receives four more values from the same context, so that context must
   * already hold this object's data when b() first runs.
   */
  public void b() {
    if (this.proxyState == null) {
      BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
      this.columnInfo = (i3_2.a_2)objectContext.c();
      this.proxyState = new ProxyState<>(this);
      this.proxyState.r(objectContext.e());
      this.proxyState.s(objectContext.f());
      this.proxyState.o(objectContext.b());
      this.proxyState.q(objectContext.d());
    }
  }

  /**
   * Two proxies are equal only if they have the same class, equal Z() paths, the same e0() value,
   * the same version ID, equal table names from p() and the same object key. Two null paths or two
   * null table names count as equal. Each failed check returns false at once.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o != null && this.getClass() == o.getClass()) {
      i3_2 other = (i3_2)o;
      BaseRealm realm = this.proxyState.f();
      BaseRealm otherRealm = other.proxyState.f();
      String path = realm.Z();
      String otherPath = otherRealm.Z();
      if (path != null) {
        if (!path.equals(otherPath)) {
          return false;
        }
      } else if (otherPath != null) {
        return false;
      }

      if (realm.e0() != otherRealm.e0()) {
        return false;
      }

      // Comparing version IDs means the same row read at two different versions is not equal.
      if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) {
        return false;
      }

      Row row = this.proxyState.g();
      String tableName = row.o().p();
      Row otherRow = other.proxyState.g();
      String otherTableName = otherRow.o().p();
      if (tableName != null) {
        if (!tableName.equals(otherTableName)) {
          return false;
        }
      } else if (otherTableName != null) {
        return false;
      }

      long objectKey = row.Q();
      long otherObjectKey = otherRow.Q();
      return objectKey == otherObjectKey;
    } else {
      return false;
    }
  }

  /**
   * Combines the path hash, the table name hash and the object key with the usual multiply-by-31
   * scheme starting from 17 (527 = 17 * 31), using 0 for a null path or table name. Example: with
   * a null path, a null table name and object key 5, the result is (527 * 31 + 0) * 31 + 5 =
   * 506452. Every hashed part is also required to be equal by equals, so equal proxies hash alike.
   */
  public int hashCode() {
    BaseRealm realm = this.proxyState.f();
    String path = realm.Z();
    int tableNameHash = 0;
    int pathHash;
    if (path != null) {
      pathHash = path.hashCode();
    } else {
      pathHash = 0;
    }

    Row row = this.proxyState.g();
    String tableName = row.o().p();
    if (tableName != null) {
      tableNameHash = tableName.hashCode();
    }

    long objectKey = row.Q();
    // objectKey ^ objectKey >>> 32 folds the 64-bit key into 32 bits, so keys that differ only in
    // their upper half still change the hash.
    return ((pathHash + 527) * 31 + tableNameHash) * 31 + (int)(objectKey ^ objectKey >>> 32);
  }

  /**
   * Like every getter here, it calls the realm's o() before touching the row and reads through the
   * key resolved in a_2, so it depends on b() having run.
   */
  public String realmGet$about() {
    this.proxyState.f().o();
    return this.proxyState.g().E(this.columnInfo.aboutIndex);
  }

  public String realmGet$audio() {
    this.proxyState.f().o();
    return this.proxyState.g().E(this.columnInfo.audioIndex);
  }

  public String realmGet$certified() {
    this.proxyState.f().o();
    return this.proxyState.g().E(this.columnInfo.certifiedIndex);
  }

  /**
   * When q(contactIndex) is true, the getter returns null without reading a key. Otherwise the
   * link key from A is turned into a Contact by realm.V. Nothing is cached in this proxy, unlike
   * video, so V is called on every read.
   */
  public Contact realmGet$contact() {
    this.proxyState.f().o();
    if (this.proxyState.g().q(this.columnInfo.contactIndex)) {
      return null;
    } else {
      BaseRealm realm = this.proxyState.f();
      long linkKey = this.proxyState.g().A(this.columnInfo.contactIndex);
      return realm.V(Contact.class, linkKey, false, Collections.emptyList());
    }
  }

  public String realmGet$email() {
    this.proxyState.f().o();
    return this.proxyState.g().E(this.columnInfo.emailIndex);
  }

  public String realmGet$id() {
    this.proxyState.f().o();
    return this.proxyState.g().E(this.columnInfo.idIndex);
  }

  public String realmGet$image() {
    this.proxyState.f().o();
    return this.proxyState.g().E(this.columnInfo.imageIndex);
  }

  public String realmGet$img() {
    this.proxyState.f().o();
    return this.proxyState.g().E(this.columnInfo.imgIndex);
  }

  public String realmGet$lang() {
    this.proxyState.f().o();
    return this.proxyState.g().E(this.columnInfo.langIndex);
  }

  public String realmGet$languages() {
    this.proxyState.f().o();
    return this.proxyState.g().E(this.columnInfo.languagesIndex);
  }

  public String realmGet$location() {
    this.proxyState.f().o();
    return this.proxyState.g().E(this.columnInfo.locationIndex);
  }

  public String realmGet$name() {
    this.proxyState.f().o();
    return this.proxyState.g().E(this.columnInfo.nameIndex);
  }

  public String realmGet$rating() {
    this.proxyState.f().o();
    return this.proxyState.g().E(this.columnInfo.ratingIndex);
  }

  public String realmGet$type() {
    this.proxyState.f().o();
    return this.proxyState.g().E(this.columnInfo.typeIndex);
  }

  /**
   * Builds the RealmList over the row's OsList once and reuses it afterwards. Nothing in this
   * class resets the cached list.
   */
  public RealmList<RealmStringWrapper> realmGet$video() {
    this.proxyState.f().o();
    if (this.videoList != null) {
      return this.videoList;
    } else {
      OsList osList = this.proxyState.g().G(this.columnInfo.videoIndex);
      this.videoList = new RealmList<>(RealmStringWrapper.class, osList, this.proxyState.f());
      return this.videoList;
    }
  }

  /**
   * Uses one of two paths, chosen by proxyState.i(). When i() is true, the setter returns without
   * writing unless d() is true, then writes through the Table with the row's key: E for null and F
   * for a value, both with a final true. When i() is false, it first calls the realm's o() and
   * writes through the Row: r for null and i for a value.
   */
  public void realmSet$about(String value) {
    if (this.proxyState.i()) {
      if (!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if (value == null) {
        Table table = row.o();
        long columnKey = this.columnInfo.aboutIndex;
        long rowKey = row.Q();
        table.E(columnKey, rowKey, true);
      } else {
        Table table = row.o();
        long columnKey = this.columnInfo.aboutIndex;
        long rowKey = row.Q();
        table.F(columnKey, rowKey, value, true);
      }

    } else {
      this.proxyState.f().o();
      if (value == null) {
        this.proxyState.g().r(this.columnInfo.aboutIndex);
      } else {
        this.proxyState.g().i(this.columnInfo.aboutIndex, value);
      }

    }
  }

  /**
   * Uses the same two-path write as realmSet$about, on the audio column.
   */
  public void realmSet$audio(String value) {
    if (this.proxyState.i()) {
      if (!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if (value == null) {
        Table table = row.o();
        long columnKey = this.columnInfo.audioIndex;
        long rowKey = row.Q();
        table.E(columnKey, rowKey, true);
      } else {
        Table table = row.o();
        long columnKey = this.columnInfo.audioIndex;
        long rowKey = row.Q();
        table.F(columnKey, rowKey, value, true);
      }

    } else {
      this.proxyState.f().o();
      if (value == null) {
        this.proxyState.g().r(this.columnInfo.audioIndex);
      } else {
        this.proxyState.g().i(this.columnInfo.audioIndex, value);
      }

    }
  }

  /**
   * Uses the same two-path write as realmSet$about, on the certified column.
   */
  public void realmSet$certified(String value) {
    if (this.proxyState.i()) {
      if (!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if (value == null) {
        Table table = row.o();
        long columnKey = this.columnInfo.certifiedIndex;
        long rowKey = row.Q();
        table.E(columnKey, rowKey, true);
      } else {
        Table table = row.o();
        long columnKey = this.columnInfo.certifiedIndex;
        long rowKey = row.Q();
        table.F(columnKey, rowKey, value, true);
      }

    } else {
      this.proxyState.f().o();
      if (value == null) {
        this.proxyState.g().r(this.columnInfo.certifiedIndex);
      } else {
        this.proxyState.g().i(this.columnInfo.certifiedIndex, value);
      }

    }
  }

  /**
   * On the i() path, the setter also returns when e() contains "contact", leaving the link as it
   * was. On both paths a null value goes to P on the contact column. A non-null value passes
   * through proxyState.c, and its row key is then written as the link.
   */
  public void realmSet$contact(Contact value) {
    Realm realm = (Realm)this.proxyState.f();
    if (this.proxyState.i()) {
      if (!this.proxyState.d()) {
        return;
      }

      if (this.proxyState.e().contains("contact")) {
        return;
      }

      // Unmanaged objects are copied into the Realm before being linked
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.r0(value);
      }

      Row row = this.proxyState.g();
      if (value == null) {
        row.P(this.columnInfo.contactIndex);
      } else {
        this.proxyState.c(value);
        Table table = row.o();
        long columnKey = this.columnInfo.contactIndex;
        long rowKey = row.Q();
        Row contactRow = ((RealmObjectProxy)value).a().g();
        // The link is stored by key: the target row's Q() goes into this row's contact column.
        table.C(columnKey, rowKey, contactRow.Q(), true);
      }

    } else {
      this.proxyState.f().o();
      if (value == null) {
        this.proxyState.g().P(this.columnInfo.contactIndex);
      } else {
        this.proxyState.c(value);
        Row row = this.proxyState.g();
        long columnKey = this.columnInfo.contactIndex;
        Row contactRow = ((RealmObjectProxy)value).a().g();
        row.F(columnKey, contactRow.Q());
      }

    }
  }

  /**
   * Uses the same two-path write as realmSet$about, on the email column.
   */
  public void realmSet$email(String value) {
    if (this.proxyState.i()) {
      if (!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if (value == null) {
        Table table = row.o();
        long columnKey = this.columnInfo.emailIndex;
        long rowKey = row.Q();
        table.E(columnKey, rowKey, true);
      } else {
        Table table = row.o();
        long columnKey = this.columnInfo.emailIndex;
        long rowKey = row.Q();
        table.F(columnKey, rowKey, value, true);
      }

    } else {
      this.proxyState.f().o();
      if (value == null) {
        this.proxyState.g().r(this.columnInfo.emailIndex);
      } else {
        this.proxyState.g().i(this.columnInfo.emailIndex, value);
      }

    }
  }

  /**
   * The primary key cannot be set here. When i() is false, the setter calls o() and throws
   * RealmException; when i() is true, it returns and value is ignored.
   */
  public void realmSet$id(String value) {
    if (!this.proxyState.i()) {
      this.proxyState.f().o();
      throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }
  }

  /**
   * Uses the same two-path write as realmSet$about, on the image column.
   */
  public void realmSet$image(String value) {
    if (this.proxyState.i()) {
      if (!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if (value == null) {
        Table table = row.o();
        long columnKey = this.columnInfo.imageIndex;
        long rowKey = row.Q();
        table.E(columnKey, rowKey, true);
      } else {
        Table table = row.o();
        long columnKey = this.columnInfo.imageIndex;
        long rowKey = row.Q();
        table.F(columnKey, rowKey, value, true);
      }

    } else {
      this.proxyState.f().o();
      if (value == null) {
        this.proxyState.g().r(this.columnInfo.imageIndex);
      } else {
        this.proxyState.g().i(this.columnInfo.imageIndex, value);
      }

    }
  }

  /**
   * Uses the same two-path write as realmSet$about, on the img column.
   */
  public void realmSet$img(String value) {
    if (this.proxyState.i()) {
      if (!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if (value == null) {
        Table table = row.o();
        long columnKey = this.columnInfo.imgIndex;
        long rowKey = row.Q();
        table.E(columnKey, rowKey, true);
      } else {
        Table table = row.o();
        long columnKey = this.columnInfo.imgIndex;
        long rowKey = row.Q();
        table.F(columnKey, rowKey, value, true);
      }

    } else {
      this.proxyState.f().o();
      if (value == null) {
        this.proxyState.g().r(this.columnInfo.imgIndex);
      } else {
        this.proxyState.g().i(this.columnInfo.imgIndex, value);
      }

    }
  }

  /**
   * Uses the same two-path write as realmSet$about, on the lang column.
   */
  public void realmSet$lang(String value) {
    if (this.proxyState.i()) {
      if (!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if (value == null) {
        Table table = row.o();
        long columnKey = this.columnInfo.langIndex;
        long rowKey = row.Q();
        table.E(columnKey, rowKey, true);
      } else {
        Table table = row.o();
        long columnKey = this.columnInfo.langIndex;
        long rowKey = row.Q();
        table.F(columnKey, rowKey, value, true);
      }

    } else {
      this.proxyState.f().o();
      if (value == null) {
        this.proxyState.g().r(this.columnInfo.langIndex);
      } else {
        this.proxyState.g().i(this.columnInfo.langIndex, value);
      }

    }
  }

  /**
   * Uses the same two-path write as realmSet$about, on the languages column.
   */
  public void realmSet$languages(String value) {
    if (this.proxyState.i()) {
      if (!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if (value == null) {
        Table table = row.o();
        long columnKey = this.columnInfo.languagesIndex;
        long rowKey = row.Q();
        table.E(columnKey, rowKey, true);
      } else {
        Table table = row.o();
        long columnKey = this.columnInfo.languagesIndex;
        long rowKey = row.Q();
        table.F(columnKey, rowKey, value, true);
      }

    } else {
      this.proxyState.f().o();
      if (value == null) {
        this.proxyState.g().r(this.columnInfo.languagesIndex);
      } else {
        this.proxyState.g().i(this.columnInfo.languagesIndex, value);
      }

    }
  }

  /**
   * Uses the same two-path write as realmSet$about, on the location column.
   */
  public void realmSet$location(String value) {
    if (this.proxyState.i()) {
      if (!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if (value == null) {
        Table table = row.o();
        long columnKey = this.columnInfo.locationIndex;
        long rowKey = row.Q();
        table.E(columnKey, rowKey, true);
      } else {
        Table table = row.o();
        long columnKey = this.columnInfo.locationIndex;
        long rowKey = row.Q();
        table.F(columnKey, rowKey, value, true);
      }

    } else {
      this.proxyState.f().o();
      if (value == null) {
        this.proxyState.g().r(this.columnInfo.locationIndex);
      } else {
        this.proxyState.g().i(this.columnInfo.locationIndex, value);
      }

    }
  }

  /**
   * Uses the same two-path write as realmSet$about, on the name column.
   */
  public void realmSet$name(String value) {
    if (this.proxyState.i()) {
      if (!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if (value == null) {
        Table table = row.o();
        long columnKey = this.columnInfo.nameIndex;
        long rowKey = row.Q();
        table.E(columnKey, rowKey, true);
      } else {
        Table table = row.o();
        long columnKey = this.columnInfo.nameIndex;
        long rowKey = row.Q();
        table.F(columnKey, rowKey, value, true);
      }

    } else {
      this.proxyState.f().o();
      if (value == null) {
        this.proxyState.g().r(this.columnInfo.nameIndex);
      } else {
        this.proxyState.g().i(this.columnInfo.nameIndex, value);
      }

    }
  }

  /**
   * Uses the same two-path write as realmSet$about, on the rating column.
   */
  public void realmSet$rating(String value) {
    if (this.proxyState.i()) {
      if (!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if (value == null) {
        Table table = row.o();
        long columnKey = this.columnInfo.ratingIndex;
        long rowKey = row.Q();
        table.E(columnKey, rowKey, true);
      } else {
        Table table = row.o();
        long columnKey = this.columnInfo.ratingIndex;
        long rowKey = row.Q();
        table.F(columnKey, rowKey, value, true);
      }

    } else {
      this.proxyState.f().o();
      if (value == null) {
        this.proxyState.g().r(this.columnInfo.ratingIndex);
      } else {
        this.proxyState.g().i(this.columnInfo.ratingIndex, value);
      }

    }
  }

  /**
   * Uses the same two-path write as realmSet$about, on the type column.
   */
  public void realmSet$type(String value) {
    if (this.proxyState.i()) {
      if (!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if (value == null) {
        Table table = row.o();
        long columnKey = this.columnInfo.typeIndex;
        long rowKey = row.Q();
        table.E(columnKey, rowKey, true);
      } else {
        Table table = row.o();
        long columnKey = this.columnInfo.typeIndex;
        long rowKey = row.Q();
        table.F(columnKey, rowKey, value, true);
      }

    } else {
      this.proxyState.f().o();
      if (value == null) {
        this.proxyState.g().r(this.columnInfo.typeIndex);
      } else {
        this.proxyState.g().i(this.columnInfo.typeIndex, value);
      }

    }
  }

  /**
   * On the i() path, the setter returns when d() is false or when e() contains "video". A value
   * for which t() is false is rebuilt into a new list, with its unmanaged items copied by r0.
   * Unlike the string setters, this path then falls through to the same write code as the other
   * path.
   */
  public void realmSet$video(RealmList<RealmStringWrapper> value) {
    if (this.proxyState.i()) {
      if (!this.proxyState.d()) {
        return;
      }

      if (this.proxyState.e().contains("video")) {
        return;
      }

      // Unmanaged entries are copied into the Realm before being linked
      if (value != null && !value.t()) {
        Realm realm = (Realm)this.proxyState.f();
        RealmList<RealmStringWrapper> managedList = new RealmList<>();
        for (RealmStringWrapper item : value) {
          if (item != null && !RealmObject.isManaged(item)) {
            item = realm.r0(item);
          }
          managedList.add(item);
        }
        value = managedList;
      }
    }

    // Both paths reach this point: o() is called and the row's OsList for video is fetched, then
    // that list is either overwritten by index or rebuilt.
    this.proxyState.f().o();
    OsList osList = this.proxyState.g().G(this.columnInfo.videoIndex);
    // Example: if the list holds 3 links and value has 3 items, T overwrites indexes 0 to 2. With
    // 2 items instead, I() runs and k appends the 2 keys. A null value stops right after I(), with
    // nothing appended.
    if (value != null && value.size() == osList.W()) {
      // Same size: overwrite the links in place
      int size = value.size();
      for (int i = 0; i < size; i++) {
        RealmStringWrapper item = value.get(i);
        // Each item passes through proxyState.c before its row key Q() is written, as in
        // realmSet$contact.
        this.proxyState.c(item);
        osList.T(i, ((RealmObjectProxy)item).a().g().Q());
      }
    } else {
      osList.I();
      if (value == null) {
        return;
      }
      int size = value.size();
      for (int i = 0; i < size; i++) {
        RealmStringWrapper item = value.get(i);
        this.proxyState.c(item);
        osList.k(((RealmObjectProxy)item).a().g().Q());
      }
    }
  }

  /**
   * Returns "Invalid object" when RealmObject.isValid fails. Otherwise it lists each property as
   * {name:value}, separated by commas, inside "NewGuideItem = proxy[...]", writing "null" for null
   * values. Each non-null string is read twice: once for the null check and once for the value.
   */
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    } else {
      StringBuilder stringBuilder = new StringBuilder("NewGuideItem = proxy[");
      stringBuilder.append("{id:");
      String value;
      if (this.realmGet$id() != null) {
        value = this.realmGet$id();
      } else {
        value = "null";
      }

      stringBuilder.append(value);
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{email:");
      if (this.realmGet$email() != null) {
        value = this.realmGet$email();
      } else {
        value = "null";
      }

      stringBuilder.append(value);
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{img:");
      if (this.realmGet$img() != null) {
        value = this.realmGet$img();
      } else {
        value = "null";
      }

      stringBuilder.append(value);
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{name:");
      if (this.realmGet$name() != null) {
        value = this.realmGet$name();
      } else {
        value = "null";
      }

      stringBuilder.append(value);
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{lang:");
      if (this.realmGet$lang() != null) {
        value = this.realmGet$lang();
      } else {
        value = "null";
      }

      stringBuilder.append(value);
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{languages:");
      if (this.realmGet$languages() != null) {
        value = this.realmGet$languages();
      } else {
        value = "null";
      }

      stringBuilder.append(value);
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{about:");
      if (this.realmGet$about() != null) {
        value = this.realmGet$about();
      } else {
        value = "null";
      }

      stringBuilder.append(value);
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{image:");
      if (this.realmGet$image() != null) {
        value = this.realmGet$image();
      } else {
        value = "null";
      }

      stringBuilder.append(value);
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{certified:");
      if (this.realmGet$certified() != null) {
        value = this.realmGet$certified();
      } else {
        value = "null";
      }

      stringBuilder.append(value);
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{rating:");
      if (this.realmGet$rating() != null) {
        value = this.realmGet$rating();
      } else {
        value = "null";
      }

      stringBuilder.append(value);
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{type:");
      if (this.realmGet$type() != null) {
        value = this.realmGet$type();
      } else {
        value = "null";
      }

      stringBuilder.append(value);
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{location:");
      if (this.realmGet$location() != null) {
        value = this.realmGet$location();
      } else {
        value = "null";
      }

      stringBuilder.append(value);
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{video:");
      // Only the list's size is printed, for example {video:RealmList<RealmStringWrapper>[2]}.
      // realmGet$video() never returns null, because it builds the list from the row when none is
      // cached.
      stringBuilder.append("RealmList<RealmStringWrapper>[");
      stringBuilder.append(this.realmGet$video().size());
      stringBuilder.append("]");
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{contact:");
      // The contact is read only to test for null. Its fields are not printed, only the word
      // "Contact".
      if (this.realmGet$contact() != null) {
        value = "Contact";
      } else {
        value = "null";
      }

      stringBuilder.append(value);
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{audio:");
      if (this.realmGet$audio() != null) {
        value = this.realmGet$audio();
      } else {
        value = "null";
      }

      stringBuilder.append(value);
      stringBuilder.append("}");
      stringBuilder.append("]");
      return stringBuilder.toString();
    }
  }
}
