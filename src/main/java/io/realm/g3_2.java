/*
 * Backs FullTourModel with a row in a Realm table and moves tours between that table and plain
 * objects. d decides whether to insert a tour through c or to overwrite an existing row, found by
 * the string key id, through j; f builds detached copies that stop at a depth limit; g declares
 * the table's 36 properties and a_2 resolves their column keys. Each proxy instance reads and
 * writes its row through the ProxyState k and the column keys j, both taken from the per-thread
 * object context, which has to be set before a proxy is constructed and cleared afterwards. The
 * copy helpers share an identity cache, so repeated or circular references end up as one copy.
 */
package io.realm;

import com.telvafen.audioguide.model.new_version_model.FullTourModel;
import com.telvafen.audioguide.model.new_version_model.NewGuideItem;
import com.telvafen.audioguide.model.new_version_model.NewImageObject;
import com.telvafen.audioguide.model.new_version_model.NewObjectItem;
import com.telvafen.audioguide.model.new_version_model.TransitionItem;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * The class extends FullTourModel so it can be handed out wherever a tour is expected, and each
 * realmGet$ and realmSet$ it overrides reads or writes the row instead of Java fields. Adding a
 * persisted field means touching g, the a_2 constructor and copy, the builder calls in c and j,
 * the scalar copies in f, a getter, a setter and toString, and keeping the count 36 consistent in
 * g and a_2.
 */
public class g3_2 extends FullTourModel implements RealmObjectProxy {

    /**
     * Built once when the class is initialised, by g, so h returns this same schema object on
     * every call without rebuilding it.
     */
    private static final OsObjectSchemaInfo o = g();

    /**
     * Column keys for this proxy's table, taken from the object context in
     * realm$injectObjectContext; every getter and setter indexes the row with one of its fields,
     * so it has to be set before any accessor runs.
     */
    private g3_2.a_2 j;
    /**
     * Holds the realm, the row, the construction flag, whether default values may be written and
     * which link fields are excluded; it is filled once in realm$injectObjectContext and not
     * replaced afterwards.
     */
    private ProxyState<FullTourModel> k;
    /**
     * Live list wrapper over the objects column, created on first access in realmGet$objects and
     * returned again on later calls; m and n play the same role for transitions and images. The
     * list setters write through a fresh OsList and never reset these fields.
     */
    private RealmList<NewObjectItem> l;
    private RealmList<TransitionItem> m;
    private RealmList<NewImageObject> n;

    /**
     * The body dereferences k, so k must already hold a ProxyState when it runs; k has no field
     * initializer, so a value injected through realm$injectObjectContext while the FullTourModel
     * constructor runs is still in place here. Marking construction finished switches every
     * realmSet$ method from its construction branch to the ordinary write branch.
     */
    g3_2() {
        k.setConstructionFinished();
    }

    /**
     * Inserts a new row for newObject and returns its proxy. The scalar columns, including the key
     * id, go into one OsObjectBuilder so the row is created with all of them at once; the links
     * are filled afterwards through the new proxy, because related copies may need the cache entry
     * for this tour to exist first. The update flag does not affect this row; it is only handed on
     * to the copies of related objects.
     */
    public static FullTourModel c(Realm realm, g3_2.a_2 columnInfo, FullTourModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already copied during this operation returns its earlier copy, which keeps
        // shared references shared and ends the recursion when related objects point back at this
        // tour.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FullTourModel) cachedRealmObject;
        }

        // The builder targets the FullTourModel table and carries the caller's import flags
        // unchanged.
        Table table = realm.getTable(FullTourModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.e, newObject.realmGet$id());
        // Every column here is a string, so pairing a value with the wrong key from columnInfo
        // would not fail but would store it in another column; the keys are resolved by a_2 from
        // the same property names that g declares.
        builder.addString(columnInfo.f, newObject.realmGet$toolFk());
        builder.addString(columnInfo.g, newObject.realmGet$userFk());
        builder.addString(columnInfo.h, newObject.realmGet$cityFk());
        builder.addString(columnInfo.i, newObject.realmGet$countryFk());
        builder.addString(columnInfo.j, newObject.realmGet$imageFk());
        builder.addString(columnInfo.k, newObject.realmGet$audioFk());
        builder.addString(columnInfo.l, newObject.realmGet$type());
        builder.addString(columnInfo.m, newObject.realmGet$lang());
        builder.addString(columnInfo.n, newObject.realmGet$name());
        builder.addString(columnInfo.o, newObject.realmGet$about());
        builder.addString(columnInfo.p, newObject.realmGet$duration());
        builder.addString(columnInfo.q, newObject.realmGet$distance());
        builder.addString(columnInfo.r, newObject.realmGet$lat());
        builder.addString(columnInfo.s, newObject.realmGet$lng());
        builder.addString(columnInfo.t, newObject.realmGet$status());
        builder.addString(columnInfo.u, newObject.realmGet$access());
        builder.addString(columnInfo.v, newObject.realmGet$stepbystep());
        builder.addString(columnInfo.w, newObject.realmGet$price());
        builder.addString(columnInfo.x, newObject.realmGet$downloads());
        builder.addString(columnInfo.y, newObject.realmGet$stars());
        builder.addString(columnInfo.z, newObject.realmGet$votes());
        builder.addString(columnInfo.A, newObject.realmGet$views());
        builder.addString(columnInfo.B, newObject.realmGet$created());
        builder.addString(columnInfo.C, newObject.realmGet$startText());
        builder.addString(columnInfo.D, newObject.realmGet$startAudio());
        builder.addString(columnInfo.E, newObject.realmGet$endText());
        builder.addString(columnInfo.F, newObject.realmGet$endAudio());
        builder.addString(columnInfo.G, newObject.realmGet$cityText());
        builder.addString(columnInfo.H, newObject.realmGet$countryText());
        builder.addString(columnInfo.I, newObject.realmGet$link());
        builder.addString(columnInfo.J, newObject.realmGet$image());

        // Create the underlying object and cache it before setting any object/objectlist references
        UncheckedRow row = builder.createNewObject();
        // i wraps the new row in a proxy whose construction has already finished, so the realmGet$
        // and realmSet$ calls below take the ordinary managed branch rather than the construction
        // branch.
        g3_2 realmObjectCopy = i(realm, row);
        // Registering the copy before the links are filled lets a related object that refers back
        // to this source tour find this row in the cache instead of inserting a second one.
        cache.put(newObject, realmObjectCopy);

        RealmList<NewObjectItem> objectsList = newObject.realmGet$objects();
        // A null source list leaves the managed list as the new row created it; a non-null one,
        // even an empty one, is cleared and rebuilt in source order.
        if (objectsList != null) {
            RealmList<NewObjectItem> objectsRealmList = realmObjectCopy.realmGet$objects();
            // Clearing first makes the managed list hold exactly the source's items, in the
            // source's order, after the loop.
            objectsRealmList.clear();
            for (int i = 0; i < objectsList.size(); i++) {
                NewObjectItem objectsItem = objectsList.get(i);
                // Items are looked up by identity in the shared cache, so an item already copied
                // earlier in this operation, here or while copying another object, is linked again
                // instead of copied again.
                NewObjectItem cacheobjects = (NewObjectItem) cache.get(objectsItem);
                if (cacheobjects != null) {
                    objectsRealmList.add(cacheobjects);
                } else {
                    // Items not yet in the cache go to m3_2.d with the same realm, update flag,
                    // cache and import flags; the column info it needs is fetched from the realm's
                    // schema for every such item.
                    objectsRealmList.add(m3_2.d(realm, (m3_2.a_2) realm.getSchema().getColumnInfo(NewObjectItem.class), objectsItem, update, cache, flags));
                }
            }
        }

        RealmList<TransitionItem> transitionsList = newObject.realmGet$transitions();
        if (transitionsList != null) {
            RealmList<TransitionItem> transitionsRealmList = realmObjectCopy.realmGet$transitions();
            // Same clear-and-rebuild step as for objects, with uncached transitions handed to
            // a4_2.d.
            transitionsRealmList.clear();
            for (int i = 0; i < transitionsList.size(); i++) {
                TransitionItem transitionsItem = transitionsList.get(i);
                TransitionItem cachetransitions = (TransitionItem) cache.get(transitionsItem);
                if (cachetransitions != null) {
                    transitionsRealmList.add(cachetransitions);
                } else {
                    transitionsRealmList.add(a4_2.d(realm, (a4_2.a_2) realm.getSchema().getColumnInfo(TransitionItem.class), transitionsItem, update, cache, flags));
                }
            }
        }

        RealmList<NewImageObject> imagesList = newObject.realmGet$images();
        if (imagesList != null) {
            RealmList<NewImageObject> imagesRealmList = realmObjectCopy.realmGet$images();
            // Same clear-and-rebuild step again for images, with uncached items handed to k3_2.d.
            imagesRealmList.clear();
            for (int i = 0; i < imagesList.size(); i++) {
                NewImageObject imagesItem = imagesList.get(i);
                NewImageObject cacheimages = (NewImageObject) cache.get(imagesItem);
                if (cacheimages != null) {
                    imagesRealmList.add(cacheimages);
                } else {
                    imagesRealmList.add(k3_2.d(realm, (k3_2.a_2) realm.getSchema().getColumnInfo(NewImageObject.class), imagesItem, update, cache, flags));
                }
            }
        }

        NewGuideItem guideObj = newObject.realmGet$guide();
        // Setting the link through realmSet$guide on a finished proxy takes its managed branch:
        // the realm is checked, then nullifyLink runs for null, or setLink points at the row of
        // the cached or newly produced guide.
        if (guideObj == null) {
            realmObjectCopy.realmSet$guide(null);
        } else {
            NewGuideItem cacheguide = (NewGuideItem) cache.get(guideObj);
            if (cacheguide != null) {
                realmObjectCopy.realmSet$guide(cacheguide);
            } else {
                realmObjectCopy.realmSet$guide(i3_2.d(realm, (i3_2.a_2) realm.getSchema().getColumnInfo(NewGuideItem.class), guideObj, update, cache, flags));
            }
        }

        // The result is the proxy on the new row, not newObject, so callers must keep using this
        // returned object to see the stored tour.
        return realmObjectCopy;
    }

    /**
     * Entry point for copying a tour into realm; it either returns the tour unchanged, returns a
     * cached copy, overwrites a row with the same id through j, or inserts a new row through c.
     * For example, with update true and a source whose id matches an existing row, that row gets a
     * proxy which is cached and then overwritten; with update true and no match, or with update
     * false, c inserts a new row.
     */
    public static FullTourModel d(Realm realm, g3_2.a_2 columnInfo, FullTourModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy that already belongs to a realm on this thread with the same path is
        // returned without copying; frozen proxies, proxies with no realm and proxies from a realm
        // with another path skip the early return and are copied like plain objects.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object) && proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths, so a proxy from another thread is rejected
                // with IllegalArgumentException even when it refers to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object already lives in this realm, so
                // copying it would only duplicate work.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched up front but used only below, when an existing row is found, to hand realm, row
        // and column info to the new proxy during construction.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FullTourModel) cachedRealmObject;
        }

        FullTourModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(FullTourModel.class);
            long pkColumnIndex = columnInfo.e;
            String value = object.realmGet$id();
            long rowIndex;
            // A null id is matched with findFirstNull against a row whose key is null, instead of
            // being passed to findFirstString.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // -1 means no row with this primary key exists yet
            if (rowIndex != -1L) {
                try {
                    // The context has to be set before new g3_2() because the proxy takes its
                    // realm, row and column info from it during construction; the finally block
                    // clears it even when construction throws, so no later proxy on this thread
                    // picks up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new g3_2();
                    // The proxy on the existing row is cached under the source before j runs, so
                    // related objects that point back at this tour link to the existing row rather
                    // than inserting another.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this key, so the tour will be inserted; the update flag itself is
                // left as the caller gave it.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // j writes the source's values onto the row behind realmObject and returns that proxy.
            return j(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // update, not canUpdate, is handed to c, so when update was true but no row matched,
            // related objects are still copied with update true and may each overwrite their own
            // existing rows.
            return c(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds a fresh a_2 that resolves this table's column keys from the given schema.
     */
    public static g3_2.a_2 e(OsSchemaInfo schemaInfo) {
        return new g3_2.a_2(schemaInfo);
    }

    /**
     * Returns a detached FullTourModel holding the row's values, following links until
     * currentDepth reaches maxDepth. The cache maps each managed object to its detached copy and
     * the shallowest depth it was copied at, so an object met again is returned as is unless it is
     * now met closer to the top, in which case the same copy is filled again with deeper links.
     */
    public static FullTourModel f(FullTourModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returning null past maxDepth is what ends the recursion for list items, which are always
        // passed nextDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FullTourModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FullTourModel();
            // The empty copy is cached before its fields and links are filled, so a link that
            // leads back to this object returns this same copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy unless this object is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (FullTourModel) cachedObject.object;
            }
            // Reusing the cached instance keeps every earlier reference to it valid while the
            // refill below gives it deeper links. For example, with maxDepth 2 an object first met
            // at depth 2 gets null lists; met again at depth 1, 1 is below the stored 2, so
            // minDepth becomes 1 and its lists are filled with copies made at depth 2.
            unmanagedObject = (FullTourModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$toolFk(realmObject.realmGet$toolFk());
        unmanagedObject.realmSet$userFk(realmObject.realmGet$userFk());
        unmanagedObject.realmSet$cityFk(realmObject.realmGet$cityFk());
        unmanagedObject.realmSet$countryFk(realmObject.realmGet$countryFk());
        unmanagedObject.realmSet$imageFk(realmObject.realmGet$imageFk());
        unmanagedObject.realmSet$audioFk(realmObject.realmGet$audioFk());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$lang(realmObject.realmGet$lang());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$about(realmObject.realmGet$about());
        unmanagedObject.realmSet$duration(realmObject.realmGet$duration());
        unmanagedObject.realmSet$distance(realmObject.realmGet$distance());
        unmanagedObject.realmSet$lat(realmObject.realmGet$lat());
        unmanagedObject.realmSet$lng(realmObject.realmGet$lng());
        unmanagedObject.realmSet$status(realmObject.realmGet$status());
        unmanagedObject.realmSet$access(realmObject.realmGet$access());
        unmanagedObject.realmSet$stepbystep(realmObject.realmGet$stepbystep());
        unmanagedObject.realmSet$price(realmObject.realmGet$price());
        unmanagedObject.realmSet$downloads(realmObject.realmGet$downloads());
        unmanagedObject.realmSet$stars(realmObject.realmGet$stars());
        unmanagedObject.realmSet$votes(realmObject.realmGet$votes());
        unmanagedObject.realmSet$views(realmObject.realmGet$views());
        unmanagedObject.realmSet$created(realmObject.realmGet$created());
        unmanagedObject.realmSet$startText(realmObject.realmGet$startText());
        unmanagedObject.realmSet$startAudio(realmObject.realmGet$startAudio());
        unmanagedObject.realmSet$endText(realmObject.realmGet$endText());
        unmanagedObject.realmSet$endAudio(realmObject.realmGet$endAudio());
        unmanagedObject.realmSet$cityText(realmObject.realmGet$cityText());
        unmanagedObject.realmSet$countryText(realmObject.realmGet$countryText());
        unmanagedObject.realmSet$link(realmObject.realmGet$link());
        unmanagedObject.realmSet$image(realmObject.realmGet$image());

        // Deep copy of objects
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$objects(null);
        } else {
            RealmList<NewObjectItem> managedobjectsList = realmObject.realmGet$objects();
            RealmList<NewObjectItem> unmanagedobjectsList = new RealmList<NewObjectItem>();
            // The new list is attached to the copy before it is filled; since it is the same
            // instance, items added in the loop end up in the copy.
            unmanagedObject.realmSet$objects(unmanagedobjectsList);
            int nextDepth = currentDepth + 1;
            // The size is read once, so the loop covers the list as it was when the copy of this
            // list began.
            int size = managedobjectsList.size();
            for (int i = 0; i < size; i++) {
                // Each element is copied one level deeper through m3_2.f with the same cache and
                // maxDepth, and the result is appended at the same position.
                NewObjectItem item = m3_2.f(managedobjectsList.get(i), nextDepth, maxDepth, cache);
                unmanagedobjectsList.add(item);
            }
        }

        // Deep copy of transitions
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$transitions(null);
        } else {
            RealmList<TransitionItem> managedtransitionsList = realmObject.realmGet$transitions();
            RealmList<TransitionItem> unmanagedtransitionsList = new RealmList<TransitionItem>();
            unmanagedObject.realmSet$transitions(unmanagedtransitionsList);
            int nextDepth = currentDepth + 1;
            int size = managedtransitionsList.size();
            for (int i = 0; i < size; i++) {
                TransitionItem item = a4_2.f(managedtransitionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtransitionsList.add(item);
            }
        }

        // Deep copy of images
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$images(null);
        } else {
            RealmList<NewImageObject> managedimagesList = realmObject.realmGet$images();
            RealmList<NewImageObject> unmanagedimagesList = new RealmList<NewImageObject>();
            unmanagedObject.realmSet$images(unmanagedimagesList);
            int nextDepth = currentDepth + 1;
            int size = managedimagesList.size();
            for (int i = 0; i < size; i++) {
                NewImageObject item = k3_2.f(managedimagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedimagesList.add(item);
            }
        }

        // Deep copy of guide
        unmanagedObject.realmSet$guide(i3_2.f(realmObject.realmGet$guide(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Declares the "FullTourModel" table: 32 string properties followed by three list links and
     * one object link, which make up the 36 persisted properties announced to the builder, with
     * none computed. The names must match the ones a_2 looks up; only id is flagged as primary
     * key, and no property is marked required, so every string column accepts null.
     */
    private static OsObjectSchemaInfo g() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FullTourModel", false, 36, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "toolFk", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "userFk", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "cityFk", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "countryFk", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "imageFk", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "audioFk", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lang", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "about", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "duration", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "distance", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lat", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lng", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "access", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "stepbystep", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "price", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "downloads", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "stars", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "votes", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "views", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "created", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "startText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "startAudio", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "endText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "endAudio", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "cityText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "countryText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "link", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "image", RealmFieldType.STRING, false, false, false);
        // The link targets are named by class name, so each must match the table name of the
        // linked model.
        builder.addPersistedLinkProperty("", "objects", RealmFieldType.LIST, "NewObjectItem");
        builder.addPersistedLinkProperty("", "transitions", RealmFieldType.LIST, "TransitionItem");
        builder.addPersistedLinkProperty("", "images", RealmFieldType.LIST, "NewImageObject");
        builder.addPersistedLinkProperty("", "guide", RealmFieldType.OBJECT, "NewGuideItem");
        return builder.build();
    }

    /**
     * Returns the schema built once in the static initializer; every caller gets the same
     * instance.
     */
    public static OsObjectSchemaInfo h() {
        return o;
    }

    /**
     * Wraps an existing row in a new proxy, taking the column info from the realm's schema rather
     * than from a caller.
     */
    static g3_2 i(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FullTourModel.class), false, Collections.<String> emptyList());
        g3_2 proxy = new g3_2();
        // Clearing right after construction keeps later proxies on this thread from inheriting
        // this row.
        objectContext.clear();
        return proxy;
    }

    /**
     * Overwrites the existing tour behind realmObject with every value of newObject and returns
     * realmObject. All columns, including id and the three lists, are gathered in one
     * OsObjectBuilder and applied together by updateExistingTopLevelObject. Unlike c, a null
     * source list is written as an empty list, so it clears the stored one, and a null guide
     * clears the link; related objects are copied with update true whatever flag d received.
     */
    static FullTourModel j(Realm realm, g3_2.a_2 columnInfo, FullTourModel realmObject, FullTourModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(FullTourModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.e, newObject.realmGet$id());
        // The id written just before this is the same value d used to find the row, so the key
        // itself does not change.
        builder.addString(columnInfo.f, newObject.realmGet$toolFk());
        builder.addString(columnInfo.g, newObject.realmGet$userFk());
        builder.addString(columnInfo.h, newObject.realmGet$cityFk());
        builder.addString(columnInfo.i, newObject.realmGet$countryFk());
        builder.addString(columnInfo.j, newObject.realmGet$imageFk());
        builder.addString(columnInfo.k, newObject.realmGet$audioFk());
        builder.addString(columnInfo.l, newObject.realmGet$type());
        builder.addString(columnInfo.m, newObject.realmGet$lang());
        builder.addString(columnInfo.n, newObject.realmGet$name());
        builder.addString(columnInfo.o, newObject.realmGet$about());
        builder.addString(columnInfo.p, newObject.realmGet$duration());
        builder.addString(columnInfo.q, newObject.realmGet$distance());
        builder.addString(columnInfo.r, newObject.realmGet$lat());
        builder.addString(columnInfo.s, newObject.realmGet$lng());
        builder.addString(columnInfo.t, newObject.realmGet$status());
        builder.addString(columnInfo.u, newObject.realmGet$access());
        builder.addString(columnInfo.v, newObject.realmGet$stepbystep());
        builder.addString(columnInfo.w, newObject.realmGet$price());
        builder.addString(columnInfo.x, newObject.realmGet$downloads());
        builder.addString(columnInfo.y, newObject.realmGet$stars());
        builder.addString(columnInfo.z, newObject.realmGet$votes());
        builder.addString(columnInfo.A, newObject.realmGet$views());
        builder.addString(columnInfo.B, newObject.realmGet$created());
        builder.addString(columnInfo.C, newObject.realmGet$startText());
        builder.addString(columnInfo.D, newObject.realmGet$startAudio());
        builder.addString(columnInfo.E, newObject.realmGet$endText());
        builder.addString(columnInfo.F, newObject.realmGet$endAudio());
        builder.addString(columnInfo.G, newObject.realmGet$cityText());
        builder.addString(columnInfo.H, newObject.realmGet$countryText());
        builder.addString(columnInfo.I, newObject.realmGet$link());
        builder.addString(columnInfo.J, newObject.realmGet$image());


        RealmList<NewObjectItem> objectsList = newObject.realmGet$objects();
        if (objectsList != null) {
            // A standalone list is built and handed to the builder whole, instead of editing the
            // row's list item by item as c does. For example, a source list [a, b] where a is
            // already cached becomes [the cached copy of a, the result of m3_2.d for b].
            RealmList<NewObjectItem> objectsManagedCopy = new RealmList<NewObjectItem>();
            for (int i = 0; i < objectsList.size(); i++) {
                NewObjectItem objectsItem = objectsList.get(i);
                NewObjectItem cacheobjects = (NewObjectItem) cache.get(objectsItem);
                if (cacheobjects != null) {
                    objectsManagedCopy.add(cacheobjects);
                } else {
                    objectsManagedCopy.add(m3_2.d(realm, (m3_2.a_2) realm.getSchema().getColumnInfo(NewObjectItem.class), objectsItem, true, cache, flags));
                }
            }
            // The stored objects list is replaced by exactly this list, dropping any links the row
            // had before.
            builder.addObjectList(columnInfo.K, objectsManagedCopy);
        } else {
            // Writing an empty list for a null source empties the stored objects list, so a tour
            // sent through this path without objects loses its existing links.
            builder.addObjectList(columnInfo.K, new RealmList<NewObjectItem>());
        }

        RealmList<TransitionItem> transitionsList = newObject.realmGet$transitions();
        if (transitionsList != null) {
            RealmList<TransitionItem> transitionsManagedCopy = new RealmList<TransitionItem>();
            for (int i = 0; i < transitionsList.size(); i++) {
                TransitionItem transitionsItem = transitionsList.get(i);
                TransitionItem cachetransitions = (TransitionItem) cache.get(transitionsItem);
                if (cachetransitions != null) {
                    transitionsManagedCopy.add(cachetransitions);
                } else {
                    transitionsManagedCopy.add(a4_2.d(realm, (a4_2.a_2) realm.getSchema().getColumnInfo(TransitionItem.class), transitionsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.L, transitionsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.L, new RealmList<TransitionItem>());
        }

        RealmList<NewImageObject> imagesList = newObject.realmGet$images();
        if (imagesList != null) {
            RealmList<NewImageObject> imagesManagedCopy = new RealmList<NewImageObject>();
            for (int i = 0; i < imagesList.size(); i++) {
                NewImageObject imagesItem = imagesList.get(i);
                NewImageObject cacheimages = (NewImageObject) cache.get(imagesItem);
                if (cacheimages != null) {
                    imagesManagedCopy.add(cacheimages);
                } else {
                    imagesManagedCopy.add(k3_2.d(realm, (k3_2.a_2) realm.getSchema().getColumnInfo(NewImageObject.class), imagesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.M, imagesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.M, new RealmList<NewImageObject>());
        }

        NewGuideItem guideObj = newObject.realmGet$guide();
        if (guideObj == null) {
            // addNull on the link column clears any guide link the row had.
            builder.addNull(columnInfo.N);
        } else {
            NewGuideItem cacheguide = (NewGuideItem) cache.get(guideObj);
            if (cacheguide != null) {
                // A guide already copied in this operation is linked again instead of being copied
                // a second time.
                builder.addObject(columnInfo.N, cacheguide);
            } else {
                builder.addObject(columnInfo.N, i3_2.d(realm, (i3_2.a_2) realm.getSchema().getColumnInfo(NewGuideItem.class), guideObj, true, cache, flags));
            }
        }

        // The values collected above are applied to the existing object by this call.
        builder.updateExistingTopLevelObject();

        // Returns the proxy found by d, not newObject.
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return k;
    }

    @Override
    public void realm$injectObjectContext() {
        if (k != null) {
            return;
        }
        // Take column info, realm and row from the context set up before construction
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with FullTourModel's column info, as d and i both
        // do.
        j = (g3_2.a_2) context.getColumnInfo();
        k = new ProxyState<FullTourModel>(this);
        k.setRealm$realm(context.getRealm());
        k.setRow$realm(context.getRow());
        // The default-value flag and excluded fields copied here decide what the setters do while
        // the proxy is still under construction.
        k.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        k.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$about() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.o);
    }

    @Override
    public String realmGet$access() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.u);
    }

    @Override
    public String realmGet$audioFk() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.k);
    }

    @Override
    public String realmGet$cityFk() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.h);
    }

    @Override
    public String realmGet$cityText() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.G);
    }

    @Override
    public String realmGet$countryFk() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.i);
    }

    @Override
    public String realmGet$countryText() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.H);
    }

    @Override
    public String realmGet$created() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.B);
    }

    @Override
    public String realmGet$distance() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.q);
    }

    @Override
    public String realmGet$downloads() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.x);
    }

    @Override
    public String realmGet$duration() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.p);
    }

    @Override
    public String realmGet$endAudio() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.F);
    }

    @Override
    public String realmGet$endText() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.E);
    }

    @Override
    public NewGuideItem realmGet$guide() {
        // The link is tested with isNullLink first, so an unset guide yields null; otherwise the
        // linked row is loaded by key through the realm.
        k.getRealm$realm().checkIfValid();
        if (k.getRow$realm().isNullLink(j.N)) {
            return null;
        }
        // Nothing is cached in a field here, unlike the list getters, so every call performs the
        // lookup again.
        return k.getRealm$realm().get(NewGuideItem.class, k.getRow$realm().getLink(j.N), false, Collections.<String>emptyList());
    }

    @Override
    public String realmGet$id() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.e);
    }

    @Override
    public String realmGet$image() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.J);
    }

    @Override
    public String realmGet$imageFk() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.j);
    }

    @Override
    public RealmList<NewImageObject> realmGet$images() {
        // The wrapper is built from the row's OsList on the first call and stored in n; later
        // calls return that same instance after still checking the realm.
        k.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (n != null) {
            return n;
        } else {
            OsList osList = k.getRow$realm().getModelList(j.M);
            // The wrapper is bound to NewImageObject and to this proxy's realm, so items read from
            // it come back as managed objects of that realm.
            n = new RealmList<NewImageObject>(NewImageObject.class, osList, k.getRealm$realm());
            return n;
        }
    }

    @Override
    public String realmGet$lang() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.m);
    }

    @Override
    public String realmGet$lat() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.r);
    }

    @Override
    public String realmGet$link() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.I);
    }

    @Override
    public String realmGet$lng() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.s);
    }

    @Override
    public String realmGet$name() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.n);
    }

    @Override
    public RealmList<NewObjectItem> realmGet$objects() {
        // Same lazy pattern as images, with the wrapper kept in l for the objects column.
        k.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (l != null) {
            return l;
        } else {
            OsList osList = k.getRow$realm().getModelList(j.K);
            l = new RealmList<NewObjectItem>(NewObjectItem.class, osList, k.getRealm$realm());
            return l;
        }
    }

    @Override
    public String realmGet$price() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.w);
    }

    @Override
    public String realmGet$stars() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.y);
    }

    @Override
    public String realmGet$startAudio() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.D);
    }

    @Override
    public String realmGet$startText() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.C);
    }

    @Override
    public String realmGet$status() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.t);
    }

    @Override
    public String realmGet$stepbystep() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.v);
    }

    @Override
    public String realmGet$toolFk() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.f);
    }

    @Override
    public RealmList<TransitionItem> realmGet$transitions() {
        // Same lazy pattern again, with the wrapper kept in m for the transitions column.
        k.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (m != null) {
            return m;
        } else {
            OsList osList = k.getRow$realm().getModelList(j.L);
            m = new RealmList<TransitionItem>(TransitionItem.class, osList, k.getRealm$realm());
            return m;
        }
    }

    @Override
    public String realmGet$type() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.l);
    }

    @Override
    public String realmGet$userFk() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.g);
    }

    @Override
    public String realmGet$views() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.A);
    }

    @Override
    public String realmGet$votes() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.z);
    }

    @Override
    public void realmSet$about(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                // The final true passed to the table marks the write as a default value rather
                // than an ordinary edit.
                row.getTable().setNull(j.o, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.o, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction every write checks the realm first, just as the getters do.
        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.o);
        } else {
            k.getRow$realm().setString(j.o, value);
        }
    }

    @Override
    public void realmSet$access(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                row.getTable().setNull(j.u, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.u, row.getObjectKey(), value, true);
            }
            return;
        }

        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.u);
        } else {
            k.getRow$realm().setString(j.u, value);
        }
    }

    @Override
    public void realmSet$audioFk(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                row.getTable().setNull(j.k, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.k, row.getObjectKey(), value, true);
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

    @Override
    public void realmSet$cityFk(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                row.getTable().setNull(j.h, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.h, row.getObjectKey(), value, true);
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
    public void realmSet$cityText(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                row.getTable().setNull(j.G, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.G, row.getObjectKey(), value, true);
            }
            return;
        }

        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.G);
        } else {
            k.getRow$realm().setString(j.G, value);
        }
    }

    @Override
    public void realmSet$countryFk(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                row.getTable().setNull(j.i, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.i, row.getObjectKey(), value, true);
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

    @Override
    public void realmSet$countryText(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                row.getTable().setNull(j.H, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.H, row.getObjectKey(), value, true);
            }
            return;
        }

        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.H);
        } else {
            k.getRow$realm().setString(j.H, value);
        }
    }

    @Override
    public void realmSet$created(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                row.getTable().setNull(j.B, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.B, row.getObjectKey(), value, true);
            }
            return;
        }

        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.B);
        } else {
            k.getRow$realm().setString(j.B, value);
        }
    }

    @Override
    public void realmSet$distance(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                row.getTable().setNull(j.q, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.q, row.getObjectKey(), value, true);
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

    @Override
    public void realmSet$downloads(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                row.getTable().setNull(j.x, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.x, row.getObjectKey(), value, true);
            }
            return;
        }

        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.x);
        } else {
            k.getRow$realm().setString(j.x, value);
        }
    }

    @Override
    public void realmSet$duration(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                row.getTable().setNull(j.p, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.p, row.getObjectKey(), value, true);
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

    @Override
    public void realmSet$endAudio(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                row.getTable().setNull(j.F, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.F, row.getObjectKey(), value, true);
            }
            return;
        }

        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.F);
        } else {
            k.getRow$realm().setString(j.F, value);
        }
    }

    @Override
    public void realmSet$endText(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                row.getTable().setNull(j.E, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.E, row.getObjectKey(), value, true);
            }
            return;
        }

        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.E);
        } else {
            k.getRow$realm().setString(j.E, value);
        }
    }

    @Override
    public void realmSet$guide(NewGuideItem value) {
        Realm realm = (Realm) k.getRealm$realm();
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            if (k.getExcludeFields$realm().contains("guide")) {
                return;
            }
            // copyToRealm returns the managed copy, which replaces value so the link below points
            // at a row in this realm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = k.getRow$realm();
            if (value == null) {
                // A null guide during construction clears the link instead of leaving it unset.
                row.nullifyLink(j.N);
            } else {
                // Validation happens before the cast to RealmObjectProxy and the read of the
                // value's row key.
                k.checkValidObject(value);
                final Table table = row.getTable();
                final Row valueRow = ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm();
                table.setLink(j.N, row.getObjectKey(), valueRow.getObjectKey(), true);
            }
            return;
        }

        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().nullifyLink(j.N);
        } else {
            k.checkValidObject(value);
            // The link stores the row key of the value, so the guide row must belong to the same
            // realm as this tour.
            k.getRow$realm().setLink(j.N, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public void realmSet$id(String value) {
        // Primary Key
        if (!k.isUnderConstruction()) {
            k.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$image(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                row.getTable().setNull(j.J, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.J, row.getObjectKey(), value, true);
            }
            return;
        }

        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.J);
        } else {
            k.getRow$realm().setString(j.J, value);
        }
    }

    @Override
    public void realmSet$imageFk(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                row.getTable().setNull(j.j, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.j, row.getObjectKey(), value, true);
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

    @Override
    public void realmSet$images(RealmList<NewImageObject> value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            if (k.getExcludeFields$realm().contains("images")) {
                return;
            }
            // A managed list is used as it is, without copying any of its items.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) k.getRealm$realm();
                final RealmList<NewImageObject> original = value;
                value = new RealmList<NewImageObject>();
                for (NewImageObject item : original) {
                    // Null items are kept as null rather than dropped, so the rebuilt list keeps
                    // the length and positions of the original.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        k.getRealm$realm().checkIfValid();
        OsList links = k.getRow$realm().getModelList(j.M);
        // Matching sizes overwrite each position in place with setRow; any other size, or null,
        // empties the list with removeAll and appends. For example, three stored links and a
        // three-item value give three setRow calls, while a two-item value gives removeAll
        // followed by two addRow calls.
        if (value != null && value.size() == links.size()) {
            // Equal lengths: overwrite each element in place instead of clearing the list first.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                NewImageObject linkedObject = value.get(i);
                k.checkValidObject(linkedObject);
                // Each item is checked and then cast to RealmObjectProxy, so after construction
                // every item must already be a managed object; only the construction path copies
                // unmanaged ones.
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // removeAll runs before the null check, so passing null clears the stored images
            // rather than leaving them unchanged.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                NewImageObject linkedObject = value.get(i);
                k.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public void realmSet$lang(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                row.getTable().setNull(j.m, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.m, row.getObjectKey(), value, true);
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
    public void realmSet$lat(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                row.getTable().setNull(j.r, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.r, row.getObjectKey(), value, true);
            }
            return;
        }

        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.r);
        } else {
            k.getRow$realm().setString(j.r, value);
        }
    }

    @Override
    public void realmSet$link(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                row.getTable().setNull(j.I, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.I, row.getObjectKey(), value, true);
            }
            return;
        }

        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.I);
        } else {
            k.getRow$realm().setString(j.I, value);
        }
    }

    @Override
    public void realmSet$lng(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                row.getTable().setNull(j.s, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.s, row.getObjectKey(), value, true);
            }
            return;
        }

        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.s);
        } else {
            k.getRow$realm().setString(j.s, value);
        }
    }

    @Override
    public void realmSet$name(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                row.getTable().setNull(j.n, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.n, row.getObjectKey(), value, true);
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
    public void realmSet$objects(RealmList<NewObjectItem> value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            if (k.getExcludeFields$realm().contains("objects")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) k.getRealm$realm();
                final RealmList<NewObjectItem> original = value;
                value = new RealmList<NewObjectItem>();
                for (NewObjectItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        k.getRealm$realm().checkIfValid();
        OsList links = k.getRow$realm().getModelList(j.K);
        // For example, replacing the stored [A, B] with [B, A] keeps the length, so positions 0
        // and 1 are overwritten with B and A without emptying the list first.
        if (value != null && value.size() == links.size()) {
            // Equal lengths: overwrite each element in place instead of clearing the list first.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                NewObjectItem linkedObject = value.get(i);
                k.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                NewObjectItem linkedObject = value.get(i);
                k.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public void realmSet$price(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                row.getTable().setNull(j.w, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.w, row.getObjectKey(), value, true);
            }
            return;
        }

        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.w);
        } else {
            k.getRow$realm().setString(j.w, value);
        }
    }

    @Override
    public void realmSet$stars(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                row.getTable().setNull(j.y, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.y, row.getObjectKey(), value, true);
            }
            return;
        }

        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.y);
        } else {
            k.getRow$realm().setString(j.y, value);
        }
    }

    @Override
    public void realmSet$startAudio(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                row.getTable().setNull(j.D, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.D, row.getObjectKey(), value, true);
            }
            return;
        }

        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.D);
        } else {
            k.getRow$realm().setString(j.D, value);
        }
    }

    @Override
    public void realmSet$startText(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                row.getTable().setNull(j.C, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.C, row.getObjectKey(), value, true);
            }
            return;
        }

        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.C);
        } else {
            k.getRow$realm().setString(j.C, value);
        }
    }

    @Override
    public void realmSet$status(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                row.getTable().setNull(j.t, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.t, row.getObjectKey(), value, true);
            }
            return;
        }

        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.t);
        } else {
            k.getRow$realm().setString(j.t, value);
        }
    }

    @Override
    public void realmSet$stepbystep(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                row.getTable().setNull(j.v, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.v, row.getObjectKey(), value, true);
            }
            return;
        }

        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.v);
        } else {
            k.getRow$realm().setString(j.v, value);
        }
    }

    @Override
    public void realmSet$toolFk(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                row.getTable().setNull(j.f, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.f, row.getObjectKey(), value, true);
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
    public void realmSet$transitions(RealmList<TransitionItem> value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            // The excluded-field name has to match the property name "transitions" declared in g,
            // or this check never skips the field.
            if (k.getExcludeFields$realm().contains("transitions")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) k.getRealm$realm();
                final RealmList<TransitionItem> original = value;
                value = new RealmList<TransitionItem>();
                for (TransitionItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        k.getRealm$realm().checkIfValid();
        OsList links = k.getRow$realm().getModelList(j.L);
        if (value != null && value.size() == links.size()) {
            // Equal lengths: overwrite each element in place instead of clearing the list first.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TransitionItem linkedObject = value.get(i);
                k.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TransitionItem linkedObject = value.get(i);
                k.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public void realmSet$type(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                row.getTable().setNull(j.l, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.l, row.getObjectKey(), value, true);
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
    public void realmSet$userFk(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                row.getTable().setNull(j.g, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.g, row.getObjectKey(), value, true);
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

    @Override
    public void realmSet$views(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                row.getTable().setNull(j.A, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.A, row.getObjectKey(), value, true);
            }
            return;
        }

        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.A);
        } else {
            k.getRow$realm().setString(j.A, value);
        }
    }

    @Override
    public void realmSet$votes(String value) {
        if (k.isUnderConstruction()) {
            if (!k.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = k.getRow$realm();
            if (value == null) {
                row.getTable().setNull(j.z, row.getObjectKey(), true);
            } else {
                row.getTable().setString(j.z, row.getObjectKey(), value, true);
            }
            return;
        }

        k.getRealm$realm().checkIfValid();
        if (value == null) {
            k.getRow$realm().setNull(j.z);
        } else {
            k.getRow$realm().setString(j.z, value);
        }
    }

    @Override
    public String toString() {
        // An invalid object returns early, so the getters below, which each call checkIfValid, are
        // only reached for a valid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FullTourModel = proxy[");
        stringBuilder.append("{id:");
        // Each non-null getter is called twice, once for the test and once for the value, so every
        // field costs two row reads.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{toolFk:");
        stringBuilder.append(realmGet$toolFk() != null ? realmGet$toolFk() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userFk:");
        stringBuilder.append(realmGet$userFk() != null ? realmGet$userFk() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cityFk:");
        stringBuilder.append(realmGet$cityFk() != null ? realmGet$cityFk() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countryFk:");
        stringBuilder.append(realmGet$countryFk() != null ? realmGet$countryFk() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageFk:");
        stringBuilder.append(realmGet$imageFk() != null ? realmGet$imageFk() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioFk:");
        stringBuilder.append(realmGet$audioFk() != null ? realmGet$audioFk() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lang:");
        stringBuilder.append(realmGet$lang() != null ? realmGet$lang() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{about:");
        stringBuilder.append(realmGet$about() != null ? realmGet$about() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        stringBuilder.append(realmGet$duration() != null ? realmGet$duration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distance:");
        stringBuilder.append(realmGet$distance() != null ? realmGet$distance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lat:");
        stringBuilder.append(realmGet$lat() != null ? realmGet$lat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lng:");
        stringBuilder.append(realmGet$lng() != null ? realmGet$lng() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{access:");
        stringBuilder.append(realmGet$access() != null ? realmGet$access() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stepbystep:");
        stringBuilder.append(realmGet$stepbystep() != null ? realmGet$stepbystep() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(realmGet$price() != null ? realmGet$price() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{downloads:");
        stringBuilder.append(realmGet$downloads() != null ? realmGet$downloads() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stars:");
        stringBuilder.append(realmGet$stars() != null ? realmGet$stars() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{votes:");
        stringBuilder.append(realmGet$votes() != null ? realmGet$votes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{views:");
        stringBuilder.append(realmGet$views() != null ? realmGet$views() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created:");
        stringBuilder.append(realmGet$created() != null ? realmGet$created() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startText:");
        stringBuilder.append(realmGet$startText() != null ? realmGet$startText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startAudio:");
        stringBuilder.append(realmGet$startAudio() != null ? realmGet$startAudio() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endText:");
        stringBuilder.append(realmGet$endText() != null ? realmGet$endText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endAudio:");
        stringBuilder.append(realmGet$endAudio() != null ? realmGet$endAudio() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cityText:");
        stringBuilder.append(realmGet$cityText() != null ? realmGet$cityText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countryText:");
        stringBuilder.append(realmGet$countryText() != null ? realmGet$countryText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link:");
        stringBuilder.append(realmGet$link() != null ? realmGet$link() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(realmGet$image() != null ? realmGet$image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{objects:");
        // Calling realmGet$objects here creates and stores the list wrapper in l if it was not
        // made yet.
        stringBuilder.append("RealmList<NewObjectItem>[").append(realmGet$objects().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transitions:");
        stringBuilder.append("RealmList<TransitionItem>[").append(realmGet$transitions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{images:");
        stringBuilder.append("RealmList<NewImageObject>[").append(realmGet$images().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guide:");
        // realmGet$guide performs a full link lookup just for this null test.
        stringBuilder.append(realmGet$guide() != null ? "NewGuideItem" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = k.getRealm$realm().getPath();
        String tableName = k.getRow$realm().getTable().getName();
        long rowIndex = k.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The key is folded into 32 bits by xoring its halves: a key of 0x100000002 becomes
        // 0x100000002 ^ 0x1 = 0x100000003, whose low 32 bits give 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared, so an unmanaged FullTourModel never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        g3_2 aFullTourModel = (g3_2) o;

        BaseRealm realm = k.getRealm$realm();
        BaseRealm otherRealm = aFullTourModel.k.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy and a live proxy for the same row are unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Version ids are compared through sharedRealm, so proxies for the same row taken from
        // realm instances at different versions are unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }

        String tableName = k.getRow$realm().getTable().getName();
        String otherTableName = aFullTourModel.k.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row key is the final test, reached only when realm and table already match.
        if (k.getRow$realm().getObjectKey() != aFullTourModel.k.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Column keys for the FullTourModel table: e holds the primary key id, f through J the other
     * 31 string columns in the order g declares them, K, L and M the objects, transitions and
     * images lists, and N the guide link. Its fields j and k are column keys, unrelated to the
     * outer proxy's fields j and k.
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
        long r;
        long s;
        long t;
        long u;
        long v;
        long w;
        long x;
        long y;
        long z;
        long A;
        long B;
        long C;
        long D;
        long E;
        long F;
        long G;
        long H;
        long I;
        long J;
        long K;
        long L;
        long M;
        long N;

        a_2(OsSchemaInfo schemaInfo) {
            // The size 36 matches the number of columns registered below and the property count
            // given in g.
            super(36);
            // Each key is looked up by property name in the schema's "FullTourModel" entry, so
            // every name here has to be one that g declares.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FullTourModel");
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("toolFk", "toolFk", objectSchemaInfo);
            this.g = addColumnDetails("userFk", "userFk", objectSchemaInfo);
            this.h = addColumnDetails("cityFk", "cityFk", objectSchemaInfo);
            this.i = addColumnDetails("countryFk", "countryFk", objectSchemaInfo);
            this.j = addColumnDetails("imageFk", "imageFk", objectSchemaInfo);
            this.k = addColumnDetails("audioFk", "audioFk", objectSchemaInfo);
            this.l = addColumnDetails("type", "type", objectSchemaInfo);
            this.m = addColumnDetails("lang", "lang", objectSchemaInfo);
            this.n = addColumnDetails("name", "name", objectSchemaInfo);
            this.o = addColumnDetails("about", "about", objectSchemaInfo);
            this.p = addColumnDetails("duration", "duration", objectSchemaInfo);
            this.q = addColumnDetails("distance", "distance", objectSchemaInfo);
            this.r = addColumnDetails("lat", "lat", objectSchemaInfo);
            this.s = addColumnDetails("lng", "lng", objectSchemaInfo);
            this.t = addColumnDetails("status", "status", objectSchemaInfo);
            this.u = addColumnDetails("access", "access", objectSchemaInfo);
            this.v = addColumnDetails("stepbystep", "stepbystep", objectSchemaInfo);
            this.w = addColumnDetails("price", "price", objectSchemaInfo);
            this.x = addColumnDetails("downloads", "downloads", objectSchemaInfo);
            this.y = addColumnDetails("stars", "stars", objectSchemaInfo);
            this.z = addColumnDetails("votes", "votes", objectSchemaInfo);
            this.A = addColumnDetails("views", "views", objectSchemaInfo);
            this.B = addColumnDetails("created", "created", objectSchemaInfo);
            this.C = addColumnDetails("startText", "startText", objectSchemaInfo);
            this.D = addColumnDetails("startAudio", "startAudio", objectSchemaInfo);
            this.E = addColumnDetails("endText", "endText", objectSchemaInfo);
            this.F = addColumnDetails("endAudio", "endAudio", objectSchemaInfo);
            this.G = addColumnDetails("cityText", "cityText", objectSchemaInfo);
            this.H = addColumnDetails("countryText", "countryText", objectSchemaInfo);
            this.I = addColumnDetails("link", "link", objectSchemaInfo);
            this.J = addColumnDetails("image", "image", objectSchemaInfo);
            this.K = addColumnDetails("objects", "objects", objectSchemaInfo);
            this.L = addColumnDetails("transitions", "transitions", objectSchemaInfo);
            this.M = addColumnDetails("images", "images", objectSchemaInfo);
            this.N = addColumnDetails("guide", "guide", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final g3_2.a_2 src1 = (g3_2.a_2) src;
            final g3_2.a_2 dst1 = (g3_2.a_2) dst;
            dst1.e = src1.e;
            dst1.f = src1.f;
            dst1.g = src1.g;
            dst1.h = src1.h;
            dst1.i = src1.i;
            dst1.j = src1.j;
            dst1.k = src1.k;
            dst1.l = src1.l;
            dst1.m = src1.m;
            dst1.n = src1.n;
            dst1.o = src1.o;
            dst1.p = src1.p;
            dst1.q = src1.q;
            dst1.r = src1.r;
            dst1.s = src1.s;
            dst1.t = src1.t;
            dst1.u = src1.u;
            dst1.v = src1.v;
            dst1.w = src1.w;
            dst1.x = src1.x;
            dst1.y = src1.y;
            dst1.z = src1.z;
            dst1.A = src1.A;
            dst1.B = src1.B;
            dst1.C = src1.C;
            dst1.D = src1.D;
            dst1.E = src1.E;
            dst1.F = src1.F;
            dst1.G = src1.G;
            dst1.H = src1.H;
            dst1.I = src1.I;
            dst1.J = src1.J;
            dst1.K = src1.K;
            dst1.L = src1.L;
            dst1.M = src1.M;
            dst1.N = src1.N;
        }
    }
}
