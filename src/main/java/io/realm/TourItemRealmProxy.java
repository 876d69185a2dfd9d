/*
 * Maps the TourItem model onto a stored table. A nested ColumnInfo subclass looks up the 35 column
 * indices by property name. Each proxy instance then reads and writes every property through the
 * Row and OsList held by its ProxyState instead of through plain fields. The static copyOrUpdate,
 * copy and update methods move a TourItem graph into a Realm, recursing into the ObjectItem,
 * Trigger, WayItem and ImageItem lists through those types' own proxies and sharing one cache map,
 * so each source object is written at most once per pass. createDetachedCopy goes the other way
 * and builds plain TourItem objects down to a depth limit. newInstance, copyOrUpdate and b() hand
 * state through the context object from BaseRealm.t, which is filled with g before a proxy is
 * built and released with a() afterwards.
 */
package io.realm;

import com.telvafen.audioguide.model.ImageItem;
import com.telvafen.audioguide.model.ObjectItem;
import com.telvafen.audioguide.model.TourItem;
import com.telvafen.audioguide.model.Trigger;
import com.telvafen.audioguide.model.WayItem;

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
 * Subclasses TourItem so that each realmGet$/realmSet$ override sends the property to the stored
 * row rather than to a Java field. The four RealmList fields below only hold wrappers built on
 * first read, so repeated getter calls return the same list object.
 */
public class TourItemRealmProxy extends TourItem
        implements RealmObjectProxy {

    /**
     * Holds one long per persisted property, each resolved by name from the schema. The 35 passed
     * to super matches the 35 fields declared here. Adding a property therefore needs a field, a
     * lookup in the constructor and a copy line in b(), all kept in step.
     */
    static final class TourItemColumnInfo extends ColumnInfo {
        long idIndex;
        long tfkIndex;
        long nameIndex;
        long subtitleIndex;
        long langIndex;
        long timeIndex;
        long distanceIndex;
        long locationIndex;
        long radiusIndex;
        long gidIndex;
        long mainimgIndex;
        long typeIndex;
        long statusIndex;
        long audioIndex;
        long aboutIndex;
        long tagsIndex;
        long categoryIndex;
        long accessIndex;
        long codeIndex;
        long createdIndex;
        long votesIndex;
        long ratingIndex;
        long viewsIndex;
        long downloadsIndex;
        long feedbacksIndex;
        long recommendIndex;
        long startLocationIndex;
        long priceIndex;
        long quizIndex;
        long objectsIndex;
        long triggersIndex;
        long waysIndex;
        long imagesIndex;
        long imageIndex;
        long isFavouriteIndex;

        /**
         * All lookups use the TourItem entry returned by schemaInfo.b. Each a(...) call gets the
         * property name twice, and its result is kept in the field of the same name. The proxy's
         * accessors use only these stored values, never the names.
         */
        TourItemColumnInfo(OsSchemaInfo schemaInfo) {
            super(35);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("TourItem");
            this.idIndex = this.a("id", "id", objectSchemaInfo);
            this.tfkIndex = this.a("tfk", "tfk", objectSchemaInfo);
            this.nameIndex = this.a("name", "name", objectSchemaInfo);
            this.subtitleIndex = this.a("subtitle", "subtitle", objectSchemaInfo);
            this.langIndex = this.a("lang", "lang", objectSchemaInfo);
            this.timeIndex = this.a("time", "time", objectSchemaInfo);
            this.distanceIndex = this.a("distance", "distance", objectSchemaInfo);
            this.locationIndex = this.a("location", "location", objectSchemaInfo);
            this.radiusIndex = this.a("radius", "radius", objectSchemaInfo);
            this.gidIndex = this.a("gid", "gid", objectSchemaInfo);
            this.mainimgIndex = this.a("mainimg", "mainimg", objectSchemaInfo);
            this.typeIndex = this.a("type", "type", objectSchemaInfo);
            this.statusIndex = this.a("status", "status", objectSchemaInfo);
            this.audioIndex = this.a("audio", "audio", objectSchemaInfo);
            this.aboutIndex = this.a("about", "about", objectSchemaInfo);
            this.tagsIndex = this.a("tags", "tags", objectSchemaInfo);
            this.categoryIndex = this.a("category", "category", objectSchemaInfo);
            this.accessIndex = this.a("access", "access", objectSchemaInfo);
            this.codeIndex = this.a("code", "code", objectSchemaInfo);
            this.createdIndex = this.a("created", "created", objectSchemaInfo);
            this.votesIndex = this.a("votes", "votes", objectSchemaInfo);
            this.ratingIndex = this.a("rating", "rating", objectSchemaInfo);
            this.viewsIndex = this.a("views", "views", objectSchemaInfo);
            this.downloadsIndex = this.a("downloads", "downloads", objectSchemaInfo);
            this.feedbacksIndex = this.a("feedbacks", "feedbacks", objectSchemaInfo);
            this.recommendIndex = this.a("recommend", "recommend", objectSchemaInfo);
            this.startLocationIndex = this.a("startLocation", "startLocation", objectSchemaInfo);
            this.priceIndex = this.a("price", "price", objectSchemaInfo);
            this.quizIndex = this.a("quiz", "quiz", objectSchemaInfo);
            this.objectsIndex = this.a("objects", "objects", objectSchemaInfo);
            this.triggersIndex = this.a("triggers", "triggers", objectSchemaInfo);
            this.waysIndex = this.a("ways", "ways", objectSchemaInfo);
            this.imagesIndex = this.a("images", "images", objectSchemaInfo);
            this.imageIndex = this.a("image", "image", objectSchemaInfo);
            this.isFavouriteIndex = this.a("isFavourite", "isFavourite", objectSchemaInfo);
        }

        /**
         * Copies all 35 indices from src into dst, leaving src unchanged. Both arguments are cast
         * to TourItemColumnInfo, so any other ColumnInfo subclass makes this throw
         * ClassCastException before anything is copied.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final TourItemColumnInfo src_ = (TourItemColumnInfo) src;
            final TourItemColumnInfo dst_ = (TourItemColumnInfo) dst;
            dst_.idIndex = src_.idIndex;
            dst_.tfkIndex = src_.tfkIndex;
            dst_.nameIndex = src_.nameIndex;
            dst_.subtitleIndex = src_.subtitleIndex;
            dst_.langIndex = src_.langIndex;
            dst_.timeIndex = src_.timeIndex;
            dst_.distanceIndex = src_.distanceIndex;
            dst_.locationIndex = src_.locationIndex;
            dst_.radiusIndex = src_.radiusIndex;
            dst_.gidIndex = src_.gidIndex;
            dst_.mainimgIndex = src_.mainimgIndex;
            dst_.typeIndex = src_.typeIndex;
            dst_.statusIndex = src_.statusIndex;
            dst_.audioIndex = src_.audioIndex;
            dst_.aboutIndex = src_.aboutIndex;
            dst_.tagsIndex = src_.tagsIndex;
            dst_.categoryIndex = src_.categoryIndex;
            dst_.accessIndex = src_.accessIndex;
            dst_.codeIndex = src_.codeIndex;
            dst_.createdIndex = src_.createdIndex;
            dst_.votesIndex = src_.votesIndex;
            dst_.ratingIndex = src_.ratingIndex;
            dst_.viewsIndex = src_.viewsIndex;
            dst_.downloadsIndex = src_.downloadsIndex;
            dst_.feedbacksIndex = src_.feedbacksIndex;
            dst_.recommendIndex = src_.recommendIndex;
            dst_.startLocationIndex = src_.startLocationIndex;
            dst_.priceIndex = src_.priceIndex;
            dst_.quizIndex = src_.quizIndex;
            dst_.objectsIndex = src_.objectsIndex;
            dst_.triggersIndex = src_.triggersIndex;
            dst_.waysIndex = src_.waysIndex;
            dst_.imagesIndex = src_.imagesIndex;
            dst_.imageIndex = src_.imageIndex;
            dst_.isFavouriteIndex = src_.isFavouriteIndex;
        }
    }

    /**
     * Built once, when the class is initialized, by createExpectedObjectSchemaInfo, and handed out
     * unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Assigned in b() from the context's c(); every getter and setter reads its column index from
     * here, so it must be set before any accessor runs.
     */
    private TourItemRealmProxy.TourItemColumnInfo columnInfo;
    /**
     * Null until b() assigns it. b() returns early once it is non-null, so each proxy gets exactly
     * one ProxyState for its lifetime.
     */
    private ProxyState<TourItem> proxyState;
    /**
     * Filled by the first realmGet$objects call; triggers, ways and images below follow the same
     * lazy rule with their own getters.
     */
    private RealmList<ObjectItem> objects;
    private RealmList<Trigger> triggers;
    private RealmList<WayItem> ways;
    private RealmList<ImageItem> images;

    /**
     * The body dereferences proxyState, which has no initializer here, so it must already have
     * been set, by b() or otherwise, before this body runs; if it is still null this line throws
     * NullPointerException.
     */
    TourItemRealmProxy() {
        this.proxyState.p();
    }

    /**
     * Inserts newObject as a brand-new row without searching for an existing one; copyOrUpdate
     * decides when this path is taken. A hit in the cache returns the proxy already made for
     * newObject in this pass, which keeps an object that appears twice, or a graph that loops
     * back, from producing a second row.
     */
    public static TourItem copy(Realm realm, TourItemRealmProxy.TourItemColumnInfo columnInfo, TourItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TourItem) cachedRealmObject;
        }

        // One builder collects every non-list column for the new row of the TourItem table,
        // together with the caller's import flags.
        Table table = realm.E0(TourItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Add all non-"object reference" fields
        builder.A0(columnInfo.idIndex, newObject.realmGet$id());
        builder.A0(columnInfo.tfkIndex, newObject.realmGet$tfk());
        builder.A0(columnInfo.nameIndex, newObject.realmGet$name());
        builder.A0(columnInfo.subtitleIndex, newObject.realmGet$subtitle());
        builder.A0(columnInfo.langIndex, newObject.realmGet$lang());
        builder.A0(columnInfo.timeIndex, newObject.realmGet$time());
        builder.A0(columnInfo.distanceIndex, newObject.realmGet$distance());
        builder.A0(columnInfo.locationIndex, newObject.realmGet$location());
        builder.A0(columnInfo.radiusIndex, newObject.realmGet$radius());
        builder.A0(columnInfo.gidIndex, newObject.realmGet$gid());
        builder.A0(columnInfo.mainimgIndex, newObject.realmGet$mainimg());
        builder.A0(columnInfo.typeIndex, newObject.realmGet$type());
        builder.A0(columnInfo.statusIndex, newObject.realmGet$status());
        builder.A0(columnInfo.audioIndex, newObject.realmGet$audio());
        builder.A0(columnInfo.aboutIndex, newObject.realmGet$about());
        builder.A0(columnInfo.tagsIndex, newObject.realmGet$tags());
        builder.A0(columnInfo.categoryIndex, newObject.realmGet$category());
        builder.A0(columnInfo.accessIndex, newObject.realmGet$access());
        builder.A0(columnInfo.codeIndex, newObject.realmGet$code());
        builder.A0(columnInfo.createdIndex, newObject.realmGet$created());
        builder.A0(columnInfo.votesIndex, newObject.realmGet$votes());
        builder.A0(columnInfo.ratingIndex, newObject.realmGet$rating());
        builder.A0(columnInfo.viewsIndex, newObject.realmGet$views());
        builder.A0(columnInfo.downloadsIndex, newObject.realmGet$downloads());
        builder.A0(columnInfo.feedbacksIndex, newObject.realmGet$feedbacks());
        builder.A0(columnInfo.recommendIndex, newObject.realmGet$recommend());
        builder.A0(columnInfo.startLocationIndex, newObject.realmGet$startLocation());
        builder.A0(columnInfo.priceIndex, newObject.realmGet$price());
        builder.A0(columnInfo.quizIndex, newObject.realmGet$quiz());
        builder.A0(columnInfo.imageIndex, newObject.realmGet$image());
        // isFavourite is the only primitive column and is added with q0 instead of A0. The four
        // list columns are not added here; they can only be filled once the row and its proxy
        // exist.
        builder.q0(columnInfo.isFavouriteIndex, newObject.realmGet$isFavourite());

        // Create the underlying object and cache it before setting any list references
        Row row = builder.C0();
        // The row is created and the proxy placed in the cache before any list is walked. A child
        // whose own lists point back at newObject then finds this proxy in the cache instead of
        // recursing into copy again.
        io.realm.TourItemRealmProxy tourItem = newInstance(realm, row);
        cache.put(newObject, tourItem);

        // A null source list leaves the new row's list untouched. A non-null one is copied element
        // by element. Each element is looked up in the cache first, so an item already copied
        // elsewhere in this pass is linked rather than duplicated. Otherwise
        // ObjectItemRealmProxy.copyOrUpdate handles it with the caller's update flag, cache and
        // flags.
        RealmList<ObjectItem> objectsList = newObject.realmGet$objects();
        if (objectsList != null) {
            RealmList<ObjectItem> objectsRealmList = tourItem.realmGet$objects();
            // Clearing first makes the stored list mirror the source exactly. For example, a
            // source of three items, one of them repeated, ends up as three links, two of them to
            // the same managed object.
            objectsRealmList.clear();
            for (int i = 0; i < objectsList.size(); i++) {
                ObjectItem objectsItem = objectsList.get(i);
                ObjectItem cacheobjects = (ObjectItem) cache.get(objectsItem);
                if (cacheobjects != null) {
                    objectsRealmList.add(cacheobjects);
                } else {
                    objectsRealmList.add(io.realm.ObjectItemRealmProxy.copyOrUpdate(realm, (ObjectItemRealmProxy.ObjectItemColumnInfo) realm.a0().e(ObjectItem.class), objectsItem, update, cache, flags));
                }
            }
        }

        // Same handling as the objects list, but for Trigger elements; uncached items go to
        // TriggerRealmProxy.copyOrUpdate.
        RealmList<Trigger> triggersList = newObject.realmGet$triggers();
        if (triggersList != null) {
            RealmList<Trigger> triggersRealmList = tourItem.realmGet$triggers();
            triggersRealmList.clear();
            for (int i = 0; i < triggersList.size(); i++) {
                Trigger triggersItem = triggersList.get(i);
                Trigger cachetriggers = (Trigger) cache.get(triggersItem);
                if (cachetriggers != null) {
                    triggersRealmList.add(cachetriggers);
                } else {
                    triggersRealmList.add(io.realm.TriggerRealmProxy.copyOrUpdate(realm, (TriggerRealmProxy.TriggerColumnInfo) realm.a0().e(Trigger.class), triggersItem, update, cache, flags));
                }
            }
        }

        // Same handling for WayItem elements, delegated to WayItemRealmProxy.copyOrUpdate when
        // they are not already in the cache.
        RealmList<WayItem> waysList = newObject.realmGet$ways();
        if (waysList != null) {
            RealmList<WayItem> waysRealmList = tourItem.realmGet$ways();
            waysRealmList.clear();
            for (int i = 0; i < waysList.size(); i++) {
                WayItem waysItem = waysList.get(i);
                WayItem cacheways = (WayItem) cache.get(waysItem);
                if (cacheways != null) {
                    waysRealmList.add(cacheways);
                } else {
                    waysRealmList.add(io.realm.WayItemRealmProxy.copyOrUpdate(realm, (WayItemRealmProxy.WayItemColumnInfo) realm.a0().e(WayItem.class), waysItem, update, cache, flags));
                }
            }
        }

        // Same handling for ImageItem elements, delegated to ImageItemRealmProxy.copyOrUpdate when
        // they are not already in the cache.
        RealmList<ImageItem> imagesList = newObject.realmGet$images();
        if (imagesList != null) {
            RealmList<ImageItem> imagesRealmList = tourItem.realmGet$images();
            imagesRealmList.clear();
            for (int i = 0; i < imagesList.size(); i++) {
                ImageItem imagesItem = imagesList.get(i);
                ImageItem cacheimages = (ImageItem) cache.get(imagesItem);
                if (cacheimages != null) {
                    imagesRealmList.add(cacheimages);
                } else {
                    imagesRealmList.add(io.realm.ImageItemRealmProxy.copyOrUpdate(realm, (ImageItemRealmProxy.ImageItemColumnInfo) realm.a0().e(ImageItem.class), imagesItem, update, cache, flags));
                }
            }
        }

        // The result is the new proxy, not newObject. A caller that keeps using the object it
        // passed in keeps working on its own fields, not on the stored row.
        return tourItem;
    }

    /**
     * Entry point for writing a TourItem into realm. It returns the object itself when it already
     * belongs there, returns a cached proxy when one exists, and otherwise chooses between
     * update() on a matching row and copy() for a new row.
     */
    public static TourItem copyOrUpdate(Realm realm, TourItemRealmProxy.TourItemColumnInfo columnInfo, TourItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only non-frozen proxies can skip the copy. A frozen object, or any object that is not a
        // RealmObjectProxy, falls through to the cache lookup and the copy or update path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().f() != null) {
                BaseRealm otherRealm = proxy.a().f();
                // The k fields of the source and target realms are compared. When they differ the
                // method throws IllegalArgumentException instead of reading the object across
                // them.
                if (otherRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When Z() of the two realms is equal, the object is already stored in the target,
                // so it is returned as is and nothing is written.
                if (otherRealm.Z().equals(realm.Z())) {
                    return object;
                }
            }
        }
        // Fetched ahead of the cache check because the update path below fills this context to
        // build a proxy for the row it finds.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TourItem) cachedRealmObject;
        } else {
            TourItem realmObject = null;
            boolean canUpdate = update;
            // Only with update set is the id column searched. A null id is looked up with d(), a
            // non-null one with e(pk, value). A result of -1 means no row matched, so canUpdate
            // becomes false and the object is inserted by copy() instead.
            if (canUpdate) {
                Table table = realm.E0(TourItem.class);
                long pkColumnIndex = columnInfo.idIndex;
                String value = object.realmGet$id();
                long rowIndex;
                if (value == null) {
                    rowIndex = table.d(pkColumnIndex);
                } else {
                    rowIndex = table.e(pkColumnIndex, value);
                }
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    // g loads the found row and columnInfo into the context before the proxy is
                    // constructed, because b() reads its state from that context. a() sits in
                    // finally so the context is released even if construction throws. The proxy is
                    // cached before update() runs, so children that link back to this object reuse
                    // it.
                    try {
                        objectContext.g(realm, table.s(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new TourItemRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }

            // Worked cases: update true with the id found means update() rewrites that row and
            // returns its proxy. Update true with no match, or update false, means copy() inserts
            // a fresh row, passing the original update flag on to the children.
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds a new TourItemColumnInfo from the given schema each time it is called; nothing is
     * cached here.
     */
    public static TourItemRealmProxy.TourItemColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new TourItemRealmProxy.TourItemColumnInfo(osSchemaInfo);
    }

    /**
     * Produces an unmanaged TourItem holding the values read from realmObject. It returns null for
     * a null input or when currentDepth already exceeds maxDepth. The cache maps each managed
     * object to the copy made for it, so shared or cyclic references end up sharing one unmanaged
     * object.
     */
    public static TourItem createDetachedCopy(TourItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        } else {
            // A first visit creates the unmanaged object and records it with currentDepth before
            // any field is copied, so a cycle that leads back here finds the entry instead of
            // looping.
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            TourItem unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new TourItem();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // The entry's a is compared with the current depth. If this visit is at the same
                // depth or deeper, the existing copy is at least as complete and its b is
                // returned. If this visit is shallower, the same object is reused, a is lowered to
                // currentDepth and all fields are copied again. Example: an object first met at
                // depth 3 with maxDepth 3 has null lists; met again at depth 1, it is refilled
                // with lists reaching depth 3.
                if (currentDepth >= cachedObject.a) {
                    return (TourItem) cachedObject.b;
                }
                unmanagedObject = (TourItem) cachedObject.b;
                cachedObject.a = currentDepth;
            }

            Realm realm = (Realm) ((RealmObjectProxy) realmObject).a().f();
            // Deep copy of id
            unmanagedObject.realmSet$id(realmObject.realmGet$id());
            // Deep copy of tfk
            unmanagedObject.realmSet$tfk(realmObject.realmGet$tfk());
            // Deep copy of name
            unmanagedObject.realmSet$name(realmObject.realmGet$name());
            // Deep copy of subtitle
            unmanagedObject.realmSet$subtitle(realmObject.realmGet$subtitle());
            // Deep copy of lang
            unmanagedObject.realmSet$lang(realmObject.realmGet$lang());
            // Deep copy of time
            unmanagedObject.realmSet$time(realmObject.realmGet$time());
            // Deep copy of distance
            unmanagedObject.realmSet$distance(realmObject.realmGet$distance());
            // Deep copy of location
            unmanagedObject.realmSet$location(realmObject.realmGet$location());
            // Deep copy of radius
            unmanagedObject.realmSet$radius(realmObject.realmGet$radius());
            // Deep copy of gid
            unmanagedObject.realmSet$gid(realmObject.realmGet$gid());
            // Deep copy of mainimg
            unmanagedObject.realmSet$mainimg(realmObject.realmGet$mainimg());
            // Deep copy of type
            unmanagedObject.realmSet$type(realmObject.realmGet$type());
            // Deep copy of status
            unmanagedObject.realmSet$status(realmObject.realmGet$status());
            // Deep copy of audio
            unmanagedObject.realmSet$audio(realmObject.realmGet$audio());
            // Deep copy of about
            unmanagedObject.realmSet$about(realmObject.realmGet$about());
            // Deep copy of tags
            unmanagedObject.realmSet$tags(realmObject.realmGet$tags());
            // Deep copy of category
            unmanagedObject.realmSet$category(realmObject.realmGet$category());
            // Deep copy of access
            unmanagedObject.realmSet$access(realmObject.realmGet$access());
            // Deep copy of code
            unmanagedObject.realmSet$code(realmObject.realmGet$code());
            // Deep copy of created
            unmanagedObject.realmSet$created(realmObject.realmGet$created());
            // Deep copy of votes
            unmanagedObject.realmSet$votes(realmObject.realmGet$votes());
            // Deep copy of rating
            unmanagedObject.realmSet$rating(realmObject.realmGet$rating());
            // Deep copy of views
            unmanagedObject.realmSet$views(realmObject.realmGet$views());
            // Deep copy of downloads
            unmanagedObject.realmSet$downloads(realmObject.realmGet$downloads());
            // Deep copy of feedbacks
            unmanagedObject.realmSet$feedbacks(realmObject.realmGet$feedbacks());
            // Deep copy of recommend
            unmanagedObject.realmSet$recommend(realmObject.realmGet$recommend());
            // Deep copy of startLocation
            unmanagedObject.realmSet$startLocation(realmObject.realmGet$startLocation());
            // Deep copy of price
            unmanagedObject.realmSet$price(realmObject.realmGet$price());
            // Deep copy of quiz
            unmanagedObject.realmSet$quiz(realmObject.realmGet$quiz());
            // Deep copy of objects
            if (currentDepth == maxDepth) {
                // At maxDepth each list property is set to null rather than to an empty list.
                // Example with maxDepth 0: every scalar is copied, and objects, triggers, ways and
                // images are all null.
                unmanagedObject.realmSet$objects(null);
            } else {
                // Below maxDepth a fresh unmanaged list is attached first and then filled. Each
                // managed element is detached at currentDepth + 1 through
                // ObjectItemRealmProxy.createDetachedCopy with the same cache, so order and length
                // follow the managed list.
                RealmList<ObjectItem> managedobjectsList = realmObject.realmGet$objects();
                RealmList<ObjectItem> unmanagedobjectsList = new RealmList<ObjectItem>();
                unmanagedObject.realmSet$objects(unmanagedobjectsList);
                int nextDepth = currentDepth + 1;
                int size = managedobjectsList.size();
                for (int i = 0; i < size; i++) {
                    ObjectItem item = ObjectItemRealmProxy.createDetachedCopy(managedobjectsList.get(i), nextDepth, maxDepth, cache);
                    unmanagedobjectsList.add(item);
                }
            }
            // Deep copy of triggers
            if (currentDepth == maxDepth) {
                // Same depth rule for triggers: null at maxDepth, otherwise each element is
                // detached one level deeper through TriggerRealmProxy.
                unmanagedObject.realmSet$triggers(null);
            } else {
                RealmList<Trigger> managedtriggersList = realmObject.realmGet$triggers();
                RealmList<Trigger> unmanagedtriggersList = new RealmList<Trigger>();
                unmanagedObject.realmSet$triggers(unmanagedtriggersList);
                int nextDepth = currentDepth + 1;
                int size = managedtriggersList.size();
                for (int i = 0; i < size; i++) {
                    Trigger item = TriggerRealmProxy.createDetachedCopy(managedtriggersList.get(i), nextDepth, maxDepth, cache);
                    unmanagedtriggersList.add(item);
                }
            }
            // Deep copy of ways
            if (currentDepth == maxDepth) {
                // Same depth rule for ways, with elements detached through
                // WayItemRealmProxy.createDetachedCopy.
                unmanagedObject.realmSet$ways(null);
            } else {
                RealmList<WayItem> managedwaysList = realmObject.realmGet$ways();
                RealmList<WayItem> unmanagedwaysList = new RealmList<WayItem>();
                unmanagedObject.realmSet$ways(unmanagedwaysList);
                int nextDepth = currentDepth + 1;
                int size = managedwaysList.size();
                for (int i = 0; i < size; i++) {
                    WayItem item = WayItemRealmProxy.createDetachedCopy(managedwaysList.get(i), nextDepth, maxDepth, cache);
                    unmanagedwaysList.add(item);
                }
            }
            // Deep copy of images
            if (currentDepth == maxDepth) {
                // Same depth rule for images, with elements detached through
                // ImageItemRealmProxy.createDetachedCopy.
                unmanagedObject.realmSet$images(null);
            } else {
                RealmList<ImageItem> managedimagesList = realmObject.realmGet$images();
                RealmList<ImageItem> unmanagedimagesList = new RealmList<ImageItem>();
                unmanagedObject.realmSet$images(unmanagedimagesList);
                int nextDepth = currentDepth + 1;
                int size = managedimagesList.size();
                for (int i = 0; i < size; i++) {
                    ImageItem item = ImageItemRealmProxy.createDetachedCopy(managedimagesList.get(i), nextDepth, maxDepth, cache);
                    unmanagedimagesList.add(item);
                }
            }
            // Deep copy of image
            unmanagedObject.realmSet$image(realmObject.realmGet$image());
            // Deep copy of isFavourite
            unmanagedObject.realmSet$isFavourite(realmObject.realmGet$isFavourite());

            return unmanagedObject;
        }
    }

    /**
     * Declares the 35 properties in one order: 29 strings, then the four lists, then image and
     * isFavourite. The names must match those looked up by TourItemColumnInfo, since indices are
     * resolved by name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 35 here matches the number of properties added below and the count passed to the
        // ColumnInfo super constructor.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TourItem", false, 35, 0);
        // id is the only property with its first flag set. It is also the column copyOrUpdate
        // searches on and the one realmSet$id refuses to change.
        builder.b("", "id", RealmFieldType.STRING, true, false, false);
        builder.b("", "tfk", RealmFieldType.STRING, false, false, false);
        builder.b("", "name", RealmFieldType.STRING, false, false, false);
        builder.b("", "subtitle", RealmFieldType.STRING, false, false, false);
        builder.b("", "lang", RealmFieldType.STRING, false, false, false);
        builder.b("", "time", RealmFieldType.STRING, false, false, false);
        builder.b("", "distance", RealmFieldType.STRING, false, false, false);
        builder.b("", "location", RealmFieldType.STRING, false, false, false);
        builder.b("", "radius", RealmFieldType.STRING, false, false, false);
        builder.b("", "gid", RealmFieldType.STRING, false, false, false);
        builder.b("", "mainimg", RealmFieldType.STRING, false, false, false);
        builder.b("", "type", RealmFieldType.STRING, false, false, false);
        builder.b("", "status", RealmFieldType.STRING, false, false, false);
        builder.b("", "audio", RealmFieldType.STRING, false, false, false);
        builder.b("", "about", RealmFieldType.STRING, false, false, false);
        builder.b("", "tags", RealmFieldType.STRING, false, false, false);
        builder.b("", "category", RealmFieldType.STRING, false, false, false);
        builder.b("", "access", RealmFieldType.STRING, false, false, false);
        builder.b("", "code", RealmFieldType.STRING, false, false, false);
        builder.b("", "created", RealmFieldType.STRING, false, false, false);
        builder.b("", "votes", RealmFieldType.STRING, false, false, false);
        builder.b("", "rating", RealmFieldType.STRING, false, false, false);
        builder.b("", "views", RealmFieldType.STRING, false, false, false);
        builder.b("", "downloads", RealmFieldType.STRING, false, false, false);
        builder.b("", "feedbacks", RealmFieldType.STRING, false, false, false);
        builder.b("", "recommend", RealmFieldType.STRING, false, false, false);
        builder.b("", "startLocation", RealmFieldType.STRING, false, false, false);
        builder.b("", "price", RealmFieldType.STRING, false, false, false);
        builder.b("", "quiz", RealmFieldType.STRING, false, false, false);
        // Each list property names its element class. These must agree with the element types used
        // by realmGet$objects, realmGet$triggers, realmGet$ways and realmGet$images.
        builder.a("", "objects", RealmFieldType.LIST, "ObjectItem");
        builder.a("", "triggers", RealmFieldType.LIST, "Trigger");
        builder.a("", "ways", RealmFieldType.LIST, "WayItem");
        builder.a("", "images", RealmFieldType.LIST, "ImageItem");
        builder.b("", "image", RealmFieldType.STRING, false, false, false);
        // The only BOOLEAN property; the proxy reads it with z and writes it with t or the table's
        // z, never with the string methods.
        builder.b("", "isFavourite", RealmFieldType.BOOLEAN, false, false, true);

        return builder.d();
    }

    /**
     * Returns the shared instance built at class initialization; every caller gets the same
     * object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    @SuppressWarnings("cast")
    static io.realm.TourItemRealmProxy newInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        objectContext.g(realm, row, realm.a0().e(TourItem.class), false, Collections.<String> emptyList());
        io.realm.TourItemRealmProxy obj = new io.realm.TourItemRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Rewrites every column of the row behind realmObject with values from newObject in a single
     * builder. It returns realmObject itself, so the caller keeps the proxy created in
     * copyOrUpdate.
     */
    static TourItem update(Realm realm, TourItemRealmProxy.TourItemColumnInfo columnInfo, TourItem realmObject, TourItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.E0(TourItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // id is written again; copyOrUpdate found this row by the same id value, so the stored key
        // stays the same.
        builder.A0(columnInfo.idIndex, newObject.realmGet$id());
        builder.A0(columnInfo.tfkIndex, newObject.realmGet$tfk());
        builder.A0(columnInfo.nameIndex, newObject.realmGet$name());
        builder.A0(columnInfo.subtitleIndex, newObject.realmGet$subtitle());
        builder.A0(columnInfo.langIndex, newObject.realmGet$lang());
        builder.A0(columnInfo.timeIndex, newObject.realmGet$time());
        builder.A0(columnInfo.distanceIndex, newObject.realmGet$distance());
        builder.A0(columnInfo.locationIndex, newObject.realmGet$location());
        builder.A0(columnInfo.radiusIndex, newObject.realmGet$radius());
        builder.A0(columnInfo.gidIndex, newObject.realmGet$gid());
        builder.A0(columnInfo.mainimgIndex, newObject.realmGet$mainimg());
        builder.A0(columnInfo.typeIndex, newObject.realmGet$type());
        builder.A0(columnInfo.statusIndex, newObject.realmGet$status());
        builder.A0(columnInfo.audioIndex, newObject.realmGet$audio());
        builder.A0(columnInfo.aboutIndex, newObject.realmGet$about());
        builder.A0(columnInfo.tagsIndex, newObject.realmGet$tags());
        builder.A0(columnInfo.categoryIndex, newObject.realmGet$category());
        builder.A0(columnInfo.accessIndex, newObject.realmGet$access());
        builder.A0(columnInfo.codeIndex, newObject.realmGet$code());
        builder.A0(columnInfo.createdIndex, newObject.realmGet$created());
        builder.A0(columnInfo.votesIndex, newObject.realmGet$votes());
        builder.A0(columnInfo.ratingIndex, newObject.realmGet$rating());
        builder.A0(columnInfo.viewsIndex, newObject.realmGet$views());
        builder.A0(columnInfo.downloadsIndex, newObject.realmGet$downloads());
        builder.A0(columnInfo.feedbacksIndex, newObject.realmGet$feedbacks());
        builder.A0(columnInfo.recommendIndex, newObject.realmGet$recommend());
        builder.A0(columnInfo.startLocationIndex, newObject.realmGet$startLocation());
        builder.A0(columnInfo.priceIndex, newObject.realmGet$price());
        builder.A0(columnInfo.quizIndex, newObject.realmGet$quiz());

        // Unlike copy(), a null source list still writes a list, an empty one, so the stored
        // objects list is emptied. Children not in the cache are passed update true regardless of
        // the flag the outer caller gave copyOrUpdate.
        RealmList<ObjectItem> objectsList = newObject.realmGet$objects();
        if (objectsList != null) {
            RealmList<ObjectItem> objectsManagedCopy = new RealmList<ObjectItem>();
            for (int i = 0; i < objectsList.size(); i++) {
                ObjectItem objectsItem = objectsList.get(i);
                ObjectItem cacheobjects = (ObjectItem) cache.get(objectsItem);
                if (cacheobjects != null) {
                    objectsManagedCopy.add(cacheobjects);
                } else {
                    objectsManagedCopy.add(io.realm.ObjectItemRealmProxy.copyOrUpdate(realm, (ObjectItemRealmProxy.ObjectItemColumnInfo) realm.a0().e(ObjectItem.class), objectsItem, true, cache, flags));
                }
            }
            // The managed copy is built in a new RealmList and handed over whole, replacing the
            // stored list; the old contents are not walked element by element.
            builder.z0(columnInfo.objectsIndex, objectsManagedCopy);
        } else {
            builder.z0(columnInfo.objectsIndex, new RealmList<ObjectItem>());
        }

        // Triggers follow the objects rules: rebuilt from the source, an empty list when the
        // source is null, children passed update true.
        RealmList<Trigger> triggersList = newObject.realmGet$triggers();
        if (triggersList != null) {
            RealmList<Trigger> triggersManagedCopy = new RealmList<Trigger>();
            for (int i = 0; i < triggersList.size(); i++) {
                Trigger triggersItem = triggersList.get(i);
                Trigger cachetriggers = (Trigger) cache.get(triggersItem);
                if (cachetriggers != null) {
                    triggersManagedCopy.add(cachetriggers);
                } else {
                    triggersManagedCopy.add(io.realm.TriggerRealmProxy.copyOrUpdate(realm, (TriggerRealmProxy.TriggerColumnInfo) realm.a0().e(Trigger.class), triggersItem, true, cache, flags));
                }
            }
            builder.z0(columnInfo.triggersIndex, triggersManagedCopy);
        } else {
            builder.z0(columnInfo.triggersIndex, new RealmList<Trigger>());
        }

        // Ways follow the same rules, with uncached children sent to
        // WayItemRealmProxy.copyOrUpdate.
        RealmList<WayItem> waysList = newObject.realmGet$ways();
        if (waysList != null) {
            RealmList<WayItem> waysManagedCopy = new RealmList<WayItem>();
            for (int i = 0; i < waysList.size(); i++) {
                WayItem waysItem = waysList.get(i);
                WayItem cacheways = (WayItem) cache.get(waysItem);
                if (cacheways != null) {
                    waysManagedCopy.add(cacheways);
                } else {
                    waysManagedCopy.add(io.realm.WayItemRealmProxy.copyOrUpdate(realm, (WayItemRealmProxy.WayItemColumnInfo) realm.a0().e(WayItem.class), waysItem, true, cache, flags));
                }
            }
            builder.z0(columnInfo.waysIndex, waysManagedCopy);
        } else {
            builder.z0(columnInfo.waysIndex, new RealmList<WayItem>());
        }

        // Images follow the same rules, with uncached children sent to
        // ImageItemRealmProxy.copyOrUpdate.
        RealmList<ImageItem> imagesList = newObject.realmGet$images();
        if (imagesList != null) {
            RealmList<ImageItem> imagesManagedCopy = new RealmList<ImageItem>();
            for (int i = 0; i < imagesList.size(); i++) {
                ImageItem imagesItem = imagesList.get(i);
                ImageItem cacheimages = (ImageItem) cache.get(imagesItem);
                if (cacheimages != null) {
                    imagesManagedCopy.add(cacheimages);
                } else {
                    imagesManagedCopy.add(io.realm.ImageItemRealmProxy.copyOrUpdate(realm, (ImageItemRealmProxy.ImageItemColumnInfo) realm.a0().e(ImageItem.class), imagesItem, true, cache, flags));
                }
            }
            builder.z0(columnInfo.imagesIndex, imagesManagedCopy);
        } else {
            builder.z0(columnInfo.imagesIndex, new RealmList<ImageItem>());
        }
        builder.A0(columnInfo.imageIndex, newObject.realmGet$image());
        builder.q0(columnInfo.isFavouriteIndex, newObject.realmGet$isFavourite());
        // Every column, the four lists included, is handed to the builder before this single D0
        // call at the end.
        builder.D0();
        return realmObject;
    }

    @Override
    public ProxyState<?> a() {
        return proxyState;
    }

    @Override
    public void b() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        this.columnInfo = (TourItemRealmProxy.TourItemColumnInfo) objectContext.c();
        this.proxyState = new ProxyState<TourItem>(this);
        proxyState.r(objectContext.e());
        proxyState.s(objectContext.f());
        proxyState.o(objectContext.b());
        proxyState.q(objectContext.d());
    }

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

    @Override
    public String realmGet$about() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.aboutIndex);
    }

    @Override
    public String realmGet$access() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.accessIndex);
    }

    @Override
    public String realmGet$audio() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.audioIndex);
    }

    @Override
    public String realmGet$category() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.categoryIndex);
    }

    @Override
    public String realmGet$code() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.codeIndex);
    }

    @Override
    public String realmGet$created() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.createdIndex);
    }

    @Override
    public String realmGet$distance() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.distanceIndex);
    }

    @Override
    public String realmGet$downloads() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.downloadsIndex);
    }

    @Override
    public String realmGet$feedbacks() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.feedbacksIndex);
    }

    @Override
    public String realmGet$gid() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.gidIndex);
    }

    @Override
    public String realmGet$id() {
        proxyState.f().o();
        // Reads the key column, the same one copyOrUpdate searches to decide between update and
        // copy.
        return proxyState.g().E(columnInfo.idIndex);
    }

    @Override
    public String realmGet$image() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.imageIndex);
    }

    @Override
    public RealmList<ImageItem> realmGet$images() {
        proxyState.f().o();
        if (images != null) {
            return images;
        }
        RealmList<ImageItem> results = new RealmList<>(ImageItem.class, proxyState.g().G(columnInfo.imagesIndex), proxyState.f());
        images = results;
        return images;
    }

    @Override
    public boolean realmGet$isFavourite() {
        proxyState.f().o();
        // z reads the boolean column. Unlike the String getters, the result is a primitive, so
        // there is no null value to return.
        return proxyState.g().z(columnInfo.isFavouriteIndex);
    }

    @Override
    public String realmGet$lang() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.langIndex);
    }

    @Override
    public String realmGet$location() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.locationIndex);
    }

    @Override
    public String realmGet$mainimg() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.mainimgIndex);
    }

    @Override
    public String realmGet$name() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.nameIndex);
    }

    @Override
    public RealmList<ObjectItem> realmGet$objects() {
        proxyState.f().o();
        if (objects != null) {
            return objects;
        }
        RealmList<ObjectItem> results = new RealmList<>(ObjectItem.class, proxyState.g().G(columnInfo.objectsIndex), proxyState.f());
        objects = results;
        return objects;
    }

    @Override
    public String realmGet$price() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.priceIndex);
    }

    @Override
    public String realmGet$quiz() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.quizIndex);
    }

    @Override
    public String realmGet$radius() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.radiusIndex);
    }

    @Override
    public String realmGet$rating() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.ratingIndex);
    }

    @Override
    public String realmGet$recommend() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.recommendIndex);
    }

    @Override
    public String realmGet$startLocation() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.startLocationIndex);
    }

    @Override
    public String realmGet$status() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.statusIndex);
    }

    @Override
    public String realmGet$subtitle() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.subtitleIndex);
    }

    @Override
    public String realmGet$tags() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.tagsIndex);
    }

    @Override
    public String realmGet$tfk() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.tfkIndex);
    }

    @Override
    public String realmGet$time() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.timeIndex);
    }

    @Override
    public RealmList<Trigger> realmGet$triggers() {
        proxyState.f().o();
        if (triggers != null) {
            return triggers;
        }
        RealmList<Trigger> results = new RealmList<>(Trigger.class, proxyState.g().G(columnInfo.triggersIndex), proxyState.f());
        triggers = results;
        return triggers;
    }

    @Override
    public String realmGet$type() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.typeIndex);
    }

    @Override
    public String realmGet$views() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.viewsIndex);
    }

    @Override
    public String realmGet$votes() {
        proxyState.f().o();
        return proxyState.g().E(columnInfo.votesIndex);
    }

    @Override
    public RealmList<WayItem> realmGet$ways() {
        proxyState.f().o();
        if (ways != null) {
            return ways;
        }
        RealmList<WayItem> results = new RealmList<>(WayItem.class, proxyState.g().G(columnInfo.waysIndex), proxyState.f());
        ways = results;
        return ways;
    }

    @Override
    public void realmSet$about(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.aboutIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.aboutIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.aboutIndex);
            } else {
                proxyState.g().i(columnInfo.aboutIndex, value);
            }
        }
    }

    @Override
    public void realmSet$access(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.accessIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.accessIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.accessIndex);
            } else {
                proxyState.g().i(columnInfo.accessIndex, value);
            }
        }
    }

    @Override
    public void realmSet$audio(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.audioIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.audioIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.audioIndex);
            } else {
                proxyState.g().i(columnInfo.audioIndex, value);
            }
        }
    }

    @Override
    public void realmSet$category(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.categoryIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.categoryIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.categoryIndex);
            } else {
                proxyState.g().i(columnInfo.categoryIndex, value);
            }
        }
    }

    @Override
    public void realmSet$code(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.codeIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.codeIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.codeIndex);
            } else {
                proxyState.g().i(columnInfo.codeIndex, value);
            }
        }
    }

    @Override
    public void realmSet$created(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.createdIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.createdIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.createdIndex);
            } else {
                proxyState.g().i(columnInfo.createdIndex, value);
            }
        }
    }

    @Override
    public void realmSet$distance(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.distanceIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.distanceIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.distanceIndex);
            } else {
                proxyState.g().i(columnInfo.distanceIndex, value);
            }
        }
    }

    @Override
    public void realmSet$downloads(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.downloadsIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.downloadsIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.downloadsIndex);
            } else {
                proxyState.g().i(columnInfo.downloadsIndex, value);
            }
        }
    }

    @Override
    public void realmSet$feedbacks(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.feedbacksIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.feedbacksIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.feedbacksIndex);
            } else {
                proxyState.g().i(columnInfo.feedbacksIndex, value);
            }
        }
    }

    @Override
    public void realmSet$gid(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.gidIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.gidIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.gidIndex);
            } else {
                proxyState.g().i(columnInfo.gidIndex, value);
            }
        }
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState.i()) {
            // Primary Key
            return;
        } else {
            proxyState.f().o();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$image(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.imageIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.imageIndex, row.Q(), value, true);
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
    public void realmSet$images(RealmList<ImageItem> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("images")) {
                return;
            }
            if (value != null && !value.t()) {
                final Realm realm = (Realm) proxyState.f();
                RealmList<ImageItem> original = value;
                value = new RealmList<ImageItem>();
                for (ImageItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.s0(item));
                    }
                }
            }
        }
        proxyState.f().o();
        OsList links = proxyState.g().G(columnInfo.imagesIndex);
        // Equal lengths overwrite slot by slot with T(i, rowKey). A null value fails this test and
        // falls to the else branch, which only empties the list. Example: 3 stored links and 3 new
        // items give three overwrites; 3 stored and 2 new means emptied, then two appended.
        if (value != null && value.size() == links.W()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ImageItem linkedObject = value.get(i);
                // c(linkedObject) runs for each element before its row key is read from the
                // element's own ProxyState. Outside the i() branch the list is used as given, so
                // each element must already be a RealmObjectProxy for the cast.
                proxyState.c(linkedObject);
                links.T(i, ((RealmObjectProxy) linkedObject).a().g().Q());
            }
        } else {
            // Otherwise we just clear the current list and add the new values to the end
            links.I();
            if (value == null) {
                // Nothing to append.
                return;
            }
            // Add all elements
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ImageItem linkedObject = value.get(i);
                proxyState.c(linkedObject);
                links.k(((RealmObjectProxy) linkedObject).a().g().Q());
            }
        }
    }

    @Override
    public void realmSet$isFavourite(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.o().z(columnInfo.isFavouriteIndex, row.Q(), value, true);
        } else {
            proxyState.f().o();
            proxyState.g().t(columnInfo.isFavouriteIndex, value);
        }
    }

    @Override
    public void realmSet$lang(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.langIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.langIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.langIndex);
            } else {
                proxyState.g().i(columnInfo.langIndex, value);
            }
        }
    }

    @Override
    public void realmSet$location(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.locationIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.locationIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.locationIndex);
            } else {
                proxyState.g().i(columnInfo.locationIndex, value);
            }
        }
    }

    @Override
    public void realmSet$mainimg(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.mainimgIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.mainimgIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.mainimgIndex);
            } else {
                proxyState.g().i(columnInfo.mainimgIndex, value);
            }
        }
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.nameIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.nameIndex, row.Q(), value, true);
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
    public void realmSet$objects(RealmList<ObjectItem> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("objects")) {
                return;
            }
            if (value != null && !value.t()) {
                final Realm realm = (Realm) proxyState.f();
                RealmList<ObjectItem> original = value;
                value = new RealmList<ObjectItem>();
                for (ObjectItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.s0(item));
                    }
                }
            }
        }
        proxyState.f().o();
        OsList links = proxyState.g().G(columnInfo.objectsIndex);
        // A same-length list is overwritten in place; any other length, or null, clears the OsList
        // first and then appends the new row keys in order.
        if (value != null && value.size() == links.W()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ObjectItem linkedObject = value.get(i);
                proxyState.c(linkedObject);
                links.T(i, ((RealmObjectProxy) linkedObject).a().g().Q());
            }
        } else {
            // Otherwise we just clear the current list and add the new values to the end
            links.I();
            if (value == null) {
                // Nothing to append.
                return;
            }
            // Add all elements
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ObjectItem linkedObject = value.get(i);
                proxyState.c(linkedObject);
                links.k(((RealmObjectProxy) linkedObject).a().g().Q());
            }
        }
    }

    @Override
    public void realmSet$price(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.priceIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.priceIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.priceIndex);
            } else {
                proxyState.g().i(columnInfo.priceIndex, value);
            }
        }
    }

    @Override
    public void realmSet$quiz(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.quizIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.quizIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.quizIndex);
            } else {
                proxyState.g().i(columnInfo.quizIndex, value);
            }
        }
    }

    @Override
    public void realmSet$radius(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.radiusIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.radiusIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.radiusIndex);
            } else {
                proxyState.g().i(columnInfo.radiusIndex, value);
            }
        }
    }

    @Override
    public void realmSet$rating(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.ratingIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.ratingIndex, row.Q(), value, true);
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

    @Override
    public void realmSet$recommend(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.recommendIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.recommendIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.recommendIndex);
            } else {
                proxyState.g().i(columnInfo.recommendIndex, value);
            }
        }
    }

    @Override
    public void realmSet$startLocation(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.startLocationIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.startLocationIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.startLocationIndex);
            } else {
                proxyState.g().i(columnInfo.startLocationIndex, value);
            }
        }
    }

    @Override
    public void realmSet$status(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.statusIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.statusIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.statusIndex);
            } else {
                proxyState.g().i(columnInfo.statusIndex, value);
            }
        }
    }

    @Override
    public void realmSet$subtitle(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.subtitleIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.subtitleIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.subtitleIndex);
            } else {
                proxyState.g().i(columnInfo.subtitleIndex, value);
            }
        }
    }

    @Override
    public void realmSet$tags(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.tagsIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.tagsIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.tagsIndex);
            } else {
                proxyState.g().i(columnInfo.tagsIndex, value);
            }
        }
    }

    @Override
    public void realmSet$tfk(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.tfkIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.tfkIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.tfkIndex);
            } else {
                proxyState.g().i(columnInfo.tfkIndex, value);
            }
        }
    }

    @Override
    public void realmSet$time(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.timeIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.timeIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.timeIndex);
            } else {
                proxyState.g().i(columnInfo.timeIndex, value);
            }
        }
    }

    @Override
    public void realmSet$triggers(RealmList<Trigger> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("triggers")) {
                return;
            }
            if (value != null && !value.t()) {
                final Realm realm = (Realm) proxyState.f();
                RealmList<Trigger> original = value;
                value = new RealmList<Trigger>();
                for (Trigger item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.s0(item));
                    }
                }
            }
        }
        proxyState.f().o();
        OsList links = proxyState.g().G(columnInfo.triggersIndex);
        // Compared against W() of the stored OsList; for example, 4 triggers stored and 4 passed
        // means four T calls and no clearing.
        if (value != null && value.size() == links.W()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Trigger linkedObject = value.get(i);
                proxyState.c(linkedObject);
                links.T(i, ((RealmObjectProxy) linkedObject).a().g().Q());
            }
        } else {
            // Otherwise we just clear the current list and add the new values to the end
            links.I();
            if (value == null) {
                // Nothing to append.
                return;
            }
            // Add all elements
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Trigger linkedObject = value.get(i);
                proxyState.c(linkedObject);
                links.k(((RealmObjectProxy) linkedObject).a().g().Q());
            }
        }
    }

    @Override
    public void realmSet$type(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.typeIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.typeIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.typeIndex);
            } else {
                proxyState.g().i(columnInfo.typeIndex, value);
            }
        }
    }

    @Override
    public void realmSet$views(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.viewsIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.viewsIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.viewsIndex);
            } else {
                proxyState.g().i(columnInfo.viewsIndex, value);
            }
        }
    }

    @Override
    public void realmSet$votes(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.votesIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.votesIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.votesIndex);
            } else {
                proxyState.g().i(columnInfo.votesIndex, value);
            }
        }
    }

    @Override
    public void realmSet$ways(RealmList<WayItem> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("ways")) {
                return;
            }
            if (value != null && !value.t()) {
                final Realm realm = (Realm) proxyState.f();
                RealmList<WayItem> original = value;
                value = new RealmList<WayItem>();
                for (WayItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.r0(item));
                    }
                }
            }
        }
        proxyState.f().o();
        OsList links = proxyState.g().G(columnInfo.waysIndex);
        // Equal sizes take the in-place path; otherwise, including a null value, the stored list
        // is cleared and, when value is non-null, refilled by appending each element's row key.
        if (value != null && value.size() == links.W()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                WayItem linkedObject = value.get(i);
                proxyState.c(linkedObject);
                links.T(i, ((RealmObjectProxy) linkedObject).a().g().Q());
            }
        } else {
            // Otherwise we just clear the current list and add the new values to the end
            links.I();
            if (value == null) {
                // Nothing to append.
                return;
            }
            // Add all elements
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                WayItem linkedObject = value.get(i);
                proxyState.c(linkedObject);
                links.k(((RealmObjectProxy) linkedObject).a().g().Q());
            }
        }
    }
}
