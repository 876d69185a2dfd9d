/*
 * Backs the TransitionItem model with a Realm table row: the nested a_2 resolves a column key for
 * each of the 17 stored properties, and a4_2 overrides every realmGet$ and realmSet$ accessor to
 * read or write that row through proxyState. A proxy takes its state from the thread-local
 * BaseRealm.t context. newProxyInstance and copyOrUpdate fill that context just before calling the
 * constructor and clear it with a() afterwards, so construction depends on that order.
 * copyOrUpdate either returns the object as it is, or hands it to copy or update. Both of those
 * recurse into the path and quiz links and the audios, images and wayPoints lists through other
 * classes' copyOrUpdate methods, sharing one cache map so each source object becomes one stored
 * object. createDetachedCopy goes the other way, building unmanaged TransitionItem copies down to
 * a depth limit with a cache of its own.
 */
package io.realm;

import com.telvafen.audioguide.model.LatLngRealm;
import com.telvafen.audioguide.model.QuizItem;
import com.telvafen.audioguide.model.RealmStringWrapper;
import com.telvafen.audioguide.model.new_version_model.PathParse;
import com.telvafen.audioguide.model.new_version_model.TransitionAudioModel;
import com.telvafen.audioguide.model.new_version_model.TransitionItem;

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
 * Every persisted property of TransitionItem is overridden here, and none of the overrides call
 * the superclass version, so values live in the row held by proxyState. The three RealmList fields
 * only cache wrappers around lists that are already stored.
 */
public class a4_2 extends TransitionItem
        implements RealmObjectProxy {

    /**
     * Holds one long column key per stored property. The count of 17 passed to super matches the
     * 17 lookups below and the 17 properties declared in createExpectedObjectSchemaInfo. Adding a
     * property therefore means changing the constructor, b and that builder together.
     */
    static final class a_2 extends ColumnInfo {
        long idIndex;
        long excursionFkIndex;
        long objectFkIndex;
        long objectNextFkIndex;
        long durationIndex;
        long pathIndex;
        long nameIndex;
        long textIndex;
        long distanceIndex;
        long quizIndex;
        long imageIndex;
        long isDoneIndex;
        long audioIndex;
        long audiosIndex;
        long imagesIndex;
        long wayPointsIndex;
        long dividedSegmentSizeIndex;

        /**
         * Looks up the schema entry registered as "TransitionItem" and resolves each key from it
         * by name. Each a(...) call receives the Java field name and the stored name, which are
         * the same string for every property here.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(17);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("TransitionItem");
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.excursionFkIndex = a("excursion_fk", "excursion_fk", objectSchemaInfo);
            this.objectFkIndex = a("object_fk", "object_fk", objectSchemaInfo);
            this.objectNextFkIndex = a("object_next_fk", "object_next_fk", objectSchemaInfo);
            this.durationIndex = a("duration", "duration", objectSchemaInfo);
            this.pathIndex = a("path", "path", objectSchemaInfo);
            this.nameIndex = a("name", "name", objectSchemaInfo);
            this.textIndex = a("text", "text", objectSchemaInfo);
            this.distanceIndex = a("distance", "distance", objectSchemaInfo);
            this.quizIndex = a("quiz", "quiz", objectSchemaInfo);
            this.imageIndex = a("image", "image", objectSchemaInfo);
            this.isDoneIndex = a("isDone", "isDone", objectSchemaInfo);
            this.audioIndex = a("audio", "audio", objectSchemaInfo);
            this.audiosIndex = a("audios", "audios", objectSchemaInfo);
            this.imagesIndex = a("images", "images", objectSchemaInfo);
            this.wayPointsIndex = a("wayPoints", "wayPoints", objectSchemaInfo);
            this.dividedSegmentSizeIndex = a("dividedSegmentSize", "dividedSegmentSize", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo columnInfoSrc, ColumnInfo columnInfoDst) {
            final a_2 src = (a_2) columnInfoSrc;
            final a_2 dst = (a_2) columnInfoDst;
            dst.idIndex = src.idIndex;
            dst.excursionFkIndex = src.excursionFkIndex;
            dst.objectFkIndex = src.objectFkIndex;
            dst.objectNextFkIndex = src.objectNextFkIndex;
            dst.durationIndex = src.durationIndex;
            dst.pathIndex = src.pathIndex;
            dst.nameIndex = src.nameIndex;
            dst.textIndex = src.textIndex;
            dst.distanceIndex = src.distanceIndex;
            dst.quizIndex = src.quizIndex;
            dst.imageIndex = src.imageIndex;
            dst.isDoneIndex = src.isDoneIndex;
            dst.audioIndex = src.audioIndex;
            dst.audiosIndex = src.audiosIndex;
            dst.imagesIndex = src.imagesIndex;
            dst.wayPointsIndex = src.wayPointsIndex;
            dst.dividedSegmentSizeIndex = src.dividedSegmentSizeIndex;
        }
    }

    /**
     * Built once when the class is initialised and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy, taken from the thread-local object context in b(). Every
     * accessor indexes the row with one of these keys.
     */
    private a_2 columnInfo;
    /**
     * Assigned only in b(). Once set it never changes, because b() returns early whenever it is
     * non-null.
     */
    private ProxyState<TransitionItem> proxyState;
    /**
     * Created on the first realmGet$audios call and returned by every later call, so all callers
     * share one wrapper around the same stored list. imagesList and wayPointsList below behave the
     * same way with their own getters.
     */
    private RealmList<TransitionAudioModel> audiosList;
    private RealmList<RealmStringWrapper> imagesList;
    private RealmList<LatLngRealm> wayPointsList;

    /**
     * The body dereferences proxyState, so the field must already be set when it runs. b() is the
     * only method that assigns it, and the field has no initializer that could overwrite a value
     * stored before this body.
     */
    a4_2() {
        proxyState.p();
    }

    /**
     * Pulls the column info and the other proxy settings out of the thread-local BaseRealm.t
     * context. newProxyInstance and copyOrUpdate fill that context right before the constructor.
     * The early return makes a second call harmless: the first context seen is kept.
     */
    @Override
    public void b() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.t.get();
        this.columnInfo = (a_2) context.c();
        this.proxyState = new ProxyState<TransitionItem>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Every getter calls o() on proxyState.f() before reading the row. String columns are read
     * with E by column key and cast to String.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.f().o();
        return (java.lang.String) proxyState.g().E(columnInfo.idIndex);
    }

    /**
     * This setter never writes the column. When i() is true it returns with no change; otherwise
     * it throws RealmException after o(). As a result, the id reaches storage only through the
     * OsObjectBuilder in copy and update.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.i()) {
            // Primary Key
            return;
        } else {
            proxyState.f().o();
        }
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$excursion_fk() {
        proxyState.f().o();
        return (java.lang.String) proxyState.g().E(columnInfo.excursionFkIndex);
    }

    /**
     * Has two write paths. When i() is true, the call is ignored unless d() is true, and the value
     * is written through the row's table (row.o()) using the row key Q() and a trailing true.
     * Otherwise the value is written on the row itself after o(). In both paths null goes to a
     * separate call (E on the table, r on the row) instead of being passed as a value.
     */
    @Override
    public void realmSet$excursion_fk(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.excursionFkIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.excursionFkIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.excursionFkIndex);
            } else {
                proxyState.g().i(columnInfo.excursionFkIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$object_fk() {
        proxyState.f().o();
        return (java.lang.String) proxyState.g().E(columnInfo.objectFkIndex);
    }

    /**
     * Same two-path write as realmSet$excursion_fk, on objectFkIndex.
     */
    @Override
    public void realmSet$object_fk(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.objectFkIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.objectFkIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.objectFkIndex);
            } else {
                proxyState.g().i(columnInfo.objectFkIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$object_next_fk() {
        proxyState.f().o();
        return (java.lang.String) proxyState.g().E(columnInfo.objectNextFkIndex);
    }

    /**
     * Same two-path write as realmSet$excursion_fk, on objectNextFkIndex.
     */
    @Override
    public void realmSet$object_next_fk(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.objectNextFkIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.objectNextFkIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.objectNextFkIndex);
            } else {
                proxyState.g().i(columnInfo.objectNextFkIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$duration() {
        proxyState.f().o();
        return (java.lang.String) proxyState.g().E(columnInfo.durationIndex);
    }

    /**
     * Same two-path write as realmSet$excursion_fk, on durationIndex.
     */
    @Override
    public void realmSet$duration(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.durationIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.durationIndex, row.Q(), value, true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.durationIndex);
            } else {
                proxyState.g().i(columnInfo.durationIndex, value);
            }
        }
    }

    /**
     * A link column. q() is checked first and turns an empty link into null. Otherwise V resolves
     * a PathParse for the linked row key read with A, passing false and an empty list.
     */
    @Override
    @SuppressWarnings("cast")
    public PathParse realmGet$path() {
        proxyState.f().o();
        if (proxyState.g().q(columnInfo.pathIndex)) {
            return null;
        }
        return proxyState.f().V(PathParse.class, proxyState.g().A(columnInfo.pathIndex), false, Collections.<String> emptyList());
    }

    /**
     * The cast to Realm runs before either branch, so both paths perform it. With i() true, the
     * call is ignored unless d() is true, and also when e() contains "path". An unmanaged value is
     * first replaced by the result of realm.r0 so that the link can point at a row.
     */
    @Override
    public void realmSet$path(PathParse value) {
        Realm realm = (Realm) this.proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("path")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.r0(value);
            }

            Row row = proxyState.g();

            if (value == null) {
                row.P(columnInfo.pathIndex);
            } else {
                // c(value) runs before the value's row key is read. The key Q() of the target row
                // is what gets stored in pathIndex, and a null value clears the link with P
                // instead.
                proxyState.c(value);
                Row valueRow = ((RealmObjectProxy) value).a().g();
                row.o().C(columnInfo.pathIndex, row.Q(), valueRow.Q(), true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().P(columnInfo.pathIndex);
            } else {
                proxyState.c(value);
                Row valueRow = ((RealmObjectProxy) value).a().g();
                proxyState.g().F(columnInfo.pathIndex, valueRow.Q());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.f().o();
        return (java.lang.String) proxyState.g().E(columnInfo.nameIndex);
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
    @SuppressWarnings("cast")
    public String realmGet$text() {
        proxyState.f().o();
        return (java.lang.String) proxyState.g().E(columnInfo.textIndex);
    }

    @Override
    public void realmSet$text(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.o().E(columnInfo.textIndex, row.Q(), true);
            } else {
                row.o().F(columnInfo.textIndex, row.Q(), value, true);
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
    @SuppressWarnings("cast")
    public String realmGet$distance() {
        proxyState.f().o();
        return (java.lang.String) proxyState.g().E(columnInfo.distanceIndex);
    }

    @Override
    public void realmSet$distance(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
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

    /**
     * Same link read as realmGet$path: an empty link gives null, otherwise V resolves a QuizItem
     * for the row key read with A.
     */
    @Override
    @SuppressWarnings("cast")
    public QuizItem realmGet$quiz() {
        proxyState.f().o();
        if (proxyState.g().q(columnInfo.quizIndex)) {
            return null;
        }
        return proxyState.f().V(QuizItem.class, proxyState.g().A(columnInfo.quizIndex), false, Collections.<String> emptyList());
    }

    /**
     * Same flow as realmSet$path, except that "quiz" is the name checked in e() and an unmanaged
     * value is converted through realm.s0.
     */
    @Override
    public void realmSet$quiz(QuizItem value) {
        Realm realm = (Realm) this.proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("quiz")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.s0(value);
            }

            Row row = proxyState.g();

            if (value == null) {
                row.P(columnInfo.quizIndex);
            } else {
                proxyState.c(value);
                Row valueRow = ((RealmObjectProxy) value).a().g();
                row.o().C(columnInfo.quizIndex, row.Q(), valueRow.Q(), true);
            }
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().P(columnInfo.quizIndex);
            } else {
                proxyState.c(value);
                Row valueRow = ((RealmObjectProxy) value).a().g();
                proxyState.g().F(columnInfo.quizIndex, valueRow.Q());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$image() {
        proxyState.f().o();
        return (java.lang.String) proxyState.g().E(columnInfo.imageIndex);
    }

    @Override
    public void realmSet$image(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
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

    /**
     * The column is read as a long by C and narrowed to int, which keeps only the low 32 bits. For
     * example, a stored 4294967297 (2^32 + 1) reads back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$isDone() {
        proxyState.f().o();
        return (int) proxyState.g().C(columnInfo.isDoneIndex);
    }

    /**
     * The int widens to long without loss. The i() path writes through the table with D and the
     * other path writes on the row with H. There is no null case because the type is primitive.
     */
    @Override
    public void realmSet$isDone(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.o().D(columnInfo.isDoneIndex, row.Q(), value, true);
        } else {
            proxyState.f().o();
            proxyState.g().H(columnInfo.isDoneIndex, value);
        }
    }

    /**
     * Reads audioIndex with E, like the other String getters.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$audio() {
        proxyState.f().o();
        return (java.lang.String) proxyState.g().E(columnInfo.audioIndex);
    }

    /**
     * Same two-path write as realmSet$excursion_fk, on audioIndex.
     */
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
        } else {
            proxyState.f().o();
            if (value == null) {
                proxyState.g().r(columnInfo.audioIndex);
            } else {
                proxyState.g().i(columnInfo.audioIndex, value);
            }
        }
    }

    /**
     * o() runs on every call, including calls that return the cached wrapper. The first call wraps
     * the OsList returned by G for audiosIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<TransitionAudioModel> realmGet$audios() {
        proxyState.f().o();
        if (audiosList != null) {
            return audiosList;
        }
        OsList osList = proxyState.g().G(columnInfo.audiosIndex);
        audiosList = new RealmList<TransitionAudioModel>(TransitionAudioModel.class, osList, proxyState.f());
        return audiosList;
    }

    /**
     * In the i() branch, a list for which t() is false is rebuilt into a new RealmList. Null and
     * managed items are kept, and each unmanaged item is replaced by realm.r0(item). The caller's
     * list is not modified. Both branches then write through the stored OsList.
     */
    @Override
    public void realmSet$audios(RealmList<TransitionAudioModel> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("audios")) {
                return;
            }
            if (value != null && !value.t()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<TransitionAudioModel> original = value;
                value = new RealmList<TransitionAudioModel>();
                for (TransitionAudioModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.r0(item));
                    }
                }
            }
        }

        proxyState.f().o();
        OsList osList = proxyState.g().G(columnInfo.audiosIndex);
        if (value != null && value.size() == osList.W()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TransitionAudioModel linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.T(i, ((RealmObjectProxy) linkedObject).a().g().Q());
            }
        } else {
            // A null value returns right after the clear. Setting null therefore leaves an empty
            // stored list.
            osList.I();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TransitionAudioModel linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy)linkedObject).a().g().Q());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmStringWrapper> realmGet$images() {
        proxyState.f().o();
        if (imagesList != null) {
            return imagesList;
        }
        OsList osList = proxyState.g().G(columnInfo.imagesIndex);
        imagesList = new RealmList<RealmStringWrapper>(RealmStringWrapper.class, osList, proxyState.f());
        return imagesList;
    }

    /**
     * Same flow as realmSet$audios on imagesIndex, including the equal-length overwrite and the
     * realm.r0 conversion of unmanaged items.
     */
    @Override
    public void realmSet$images(RealmList<RealmStringWrapper> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("images")) {
                return;
            }
            if (value != null && !value.t()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<RealmStringWrapper> original = value;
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
        OsList osList = proxyState.g().G(columnInfo.imagesIndex);
        if (value != null && value.size() == osList.W()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmStringWrapper linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.T(i, ((RealmObjectProxy) linkedObject).a().g().Q());
            }
        } else {
            osList.I();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmStringWrapper linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy)linkedObject).a().g().Q());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<LatLngRealm> realmGet$wayPoints() {
        proxyState.f().o();
        if (wayPointsList != null) {
            return wayPointsList;
        }
        OsList osList = proxyState.g().G(columnInfo.wayPointsIndex);
        wayPointsList = new RealmList<LatLngRealm>(LatLngRealm.class, osList, proxyState.f());
        return wayPointsList;
    }

    /**
     * Same flow as realmSet$audios on wayPointsIndex. Unmanaged points are converted through
     * realm.r0 in the i() branch.
     */
    @Override
    public void realmSet$wayPoints(RealmList<LatLngRealm> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("wayPoints")) {
                return;
            }
            if (value != null && !value.t()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<LatLngRealm> original = value;
                value = new RealmList<LatLngRealm>();
                for (LatLngRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.r0(item));
                    }
                }
            }
        }

        proxyState.f().o();
        OsList osList = proxyState.g().G(columnInfo.wayPointsIndex);
        if (value != null && value.size() == osList.W()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LatLngRealm linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.T(i, ((RealmObjectProxy) linkedObject).a().g().Q());
            }
        } else {
            osList.I();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LatLngRealm linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy)linkedObject).a().g().Q());
            }
        }
    }

    /**
     * Narrowed from long to int exactly as in realmGet$isDone, so only the low 32 bits survive.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$dividedSegmentSize() {
        proxyState.f().o();
        return (int) proxyState.g().C(columnInfo.dividedSegmentSizeIndex);
    }

    /**
     * Same two-path primitive write as realmSet$isDone, on dividedSegmentSizeIndex.
     */
    @Override
    public void realmSet$dividedSegmentSize(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.o().D(columnInfo.dividedSegmentSizeIndex, row.Q(), value, true);
        } else {
            proxyState.f().o();
            proxyState.g().H(columnInfo.dividedSegmentSizeIndex, value);
        }
    }

    /**
     * Declares the table expected for TransitionItem with 17 properties, in the same order as a_2.
     * Scalar properties go through b with a type and three flags. "id" is the only property whose
     * first flag is true, and the two INTEGER properties are the only ones whose last flag is
     * true. Links and lists go through a, along with the name of the target class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TransitionItem", false, 17, 0);
        builder.b("", "id", RealmFieldType.STRING, true, false, false);
        builder.b("", "excursion_fk", RealmFieldType.STRING, false, false, false);
        builder.b("", "object_fk", RealmFieldType.STRING, false, false, false);
        builder.b("", "object_next_fk", RealmFieldType.STRING, false, false, false);
        builder.b("", "duration", RealmFieldType.STRING, false, false, false);
        builder.a("", "path", RealmFieldType.OBJECT, "PathParse");
        builder.b("", "name", RealmFieldType.STRING, false, false, false);
        builder.b("", "text", RealmFieldType.STRING, false, false, false);
        builder.b("", "distance", RealmFieldType.STRING, false, false, false);
        builder.a("", "quiz", RealmFieldType.OBJECT, "QuizItem");
        builder.b("", "image", RealmFieldType.STRING, false, false, false);
        builder.b("", "isDone", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "audio", RealmFieldType.STRING, false, false, false);
        builder.a("", "audios", RealmFieldType.LIST, "TransitionAudioModel");
        builder.a("", "images", RealmFieldType.LIST, "RealmStringWrapper");
        builder.a("", "wayPoints", RealmFieldType.LIST, "LatLngRealm");
        builder.b("", "dividedSegmentSize", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    /**
     * Builds a new a_2 on each call. Its lookups run against whichever schema is passed in.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Fills the thread-local context with the realm, the row, this class's column info from
     * realm.a0().e(TransitionItem.class), false and an empty list, so that b() finds them during
     * construction. It then calls a() on the context.
     */
    static a4_2 newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        objectContext.g(realm, row, realm.a0().e(TransitionItem.class), false, Collections.<String> emptyList());
        a4_2 proxyObject = new a4_2();
        objectContext.a();
        return proxyObject;
    }

    // Returns the object itself when it already belongs to this Realm, updates an existing
    // object with the same primary key when requested, and copies it otherwise.
    public static TransitionItem copyOrUpdate(Realm realm, a_2 columnInfo, TransitionItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Proxies that are not frozen are checked against this Realm. A different k throws
        // IllegalArgumentException. The same Z() path means the object is already stored here, so
        // it is returned unchanged. Frozen objects, and objects with the same k but another path,
        // fall through to the cache and then to copy or update.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().f() != null) {
                final BaseRealm otherRealm = proxy.a().f();
                if (otherRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.Z().equals(realm.Z())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        // A source object already handled in this same import returns its earlier result, so
        // shared references end up pointing at one stored object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TransitionItem) cachedRealmObject;
        }

        a4_2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.E0(TransitionItem.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = object.realmGet$id();
            long objKey;
            // A null id is looked up with d and a non-null id with e. A result of -1 means no row
            // has that key, so the object is copied as a new row even though update was requested.
            if (value == null) {
                objKey = table.d(pkColumnIndex);
            } else {
                objKey = table.e(pkColumnIndex, value);
            }
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The proxy for the found row is cached before update runs, so any link in the
                    // graph that leads back to this object resolves to the same row. The finally
                    // block calls a() on the context even when construction throws.
                    objectContext.g(realm, table.s(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new a4_2();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static TransitionItem copy(Realm realm, a_2 columnInfo, TransitionItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cached result is returned before any row is created, so repeated references within one
        // import never produce duplicate rows.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TransitionItem) cachedRealmObject;
        }

        Table table = realm.E0(TransitionItem.class);
        // Only scalar columns go into the builder: 12 of the 17. C0 creates the row, and the links
        // and lists are then set through the new proxy's own setters.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.A0(columnInfo.idIndex, newObject.realmGet$id());
        builder.A0(columnInfo.excursionFkIndex, newObject.realmGet$excursion_fk());
        builder.A0(columnInfo.objectFkIndex, newObject.realmGet$object_fk());
        builder.A0(columnInfo.objectNextFkIndex, newObject.realmGet$object_next_fk());
        builder.A0(columnInfo.durationIndex, newObject.realmGet$duration());
        builder.A0(columnInfo.nameIndex, newObject.realmGet$name());
        builder.A0(columnInfo.textIndex, newObject.realmGet$text());
        builder.A0(columnInfo.distanceIndex, newObject.realmGet$distance());
        builder.A0(columnInfo.imageIndex, newObject.realmGet$image());
        builder.u0(columnInfo.isDoneIndex, newObject.realmGet$isDone());
        builder.A0(columnInfo.audioIndex, newObject.realmGet$audio());
        builder.u0(columnInfo.dividedSegmentSizeIndex, newObject.realmGet$dividedSegmentSize());

        a4_2 managedCopy = newProxyInstance(realm, builder.C0());
        // The new proxy is cached before any link is followed, which stops cycles. A path, quiz or
        // list element that points back to newObject finds managedCopy here instead of starting
        // another copy.
        cache.put(newObject, managedCopy);

        // Links and lists are filled in after the object itself exists
        PathParse pathObj = newObject.realmGet$path();
        // The link is set to null, to a copy already in the cache, or to the result of
        // o3_2.copyOrUpdate called with the same update flag and cache.
        if (pathObj == null) {
            managedCopy.realmSet$path(null);
        } else {
            PathParse cachepath = (PathParse) cache.get(pathObj);
            if (cachepath != null) {
                managedCopy.realmSet$path(cachepath);
            } else {
                managedCopy.realmSet$path(o3_2.copyOrUpdate(realm, (o3_2.a_2) realm.a0().e(PathParse.class), pathObj, update, cache, flags));
            }
        }

        QuizItem quizObj = newObject.realmGet$quiz();
        if (quizObj == null) {
            // Same three-way choice as for path, delegating uncached quizzes to m2_2.copyOrUpdate.
            managedCopy.realmSet$quiz(null);
        } else {
            QuizItem cachequiz = (QuizItem) cache.get(quizObj);
            if (cachequiz != null) {
                managedCopy.realmSet$quiz(cachequiz);
            } else {
                managedCopy.realmSet$quiz(m2_2.copyOrUpdate(realm, (m2_2.a_2) realm.a0().e(QuizItem.class), quizObj, update, cache, flags));
            }
        }

        RealmList<TransitionAudioModel> audiosList = newObject.realmGet$audios();
        // A null source list leaves the new row's list untouched. Otherwise the stored list is
        // cleared and rebuilt in source order, reusing cached copies and sending every other
        // element to y3_2.copyOrUpdate.
        if (audiosList != null) {
            RealmList<TransitionAudioModel> audiosRealmList = managedCopy.realmGet$audios();
            audiosRealmList.clear();
            for (int i = 0; i < audiosList.size(); i++) {
                TransitionAudioModel audiosItem = audiosList.get(i);
                TransitionAudioModel cacheaudios = (TransitionAudioModel) cache.get(audiosItem);
                if (cacheaudios != null) {
                    audiosRealmList.add(cacheaudios);
                } else {
                    audiosRealmList.add(y3_2.copyOrUpdate(realm, (y3_2.a_2) realm.a0().e(TransitionAudioModel.class), audiosItem, update, cache, flags));
                }
            }
        }

        RealmList<RealmStringWrapper> imagesList = newObject.realmGet$images();
        // Same clear-and-rebuild as audios, with uncached elements going to q2_2.copyOrUpdate.
        if (imagesList != null) {
            RealmList<RealmStringWrapper> imagesRealmList = managedCopy.realmGet$images();
            imagesRealmList.clear();
            for (int i = 0; i < imagesList.size(); i++) {
                RealmStringWrapper imagesItem = imagesList.get(i);
                RealmStringWrapper cacheimages = (RealmStringWrapper) cache.get(imagesItem);
                if (cacheimages != null) {
                    imagesRealmList.add(cacheimages);
                } else {
                    imagesRealmList.add(q2_2.copyOrUpdate(realm, (q2_2.a_2) realm.a0().e(RealmStringWrapper.class), imagesItem, update, cache, flags));
                }
            }
        }

        RealmList<LatLngRealm> wayPointsList = newObject.realmGet$wayPoints();
        // Same clear-and-rebuild as audios, with uncached elements going to c2_2.copyOrUpdate.
        if (wayPointsList != null) {
            RealmList<LatLngRealm> wayPointsRealmList = managedCopy.realmGet$wayPoints();
            wayPointsRealmList.clear();
            for (int i = 0; i < wayPointsList.size(); i++) {
                LatLngRealm wayPointsItem = wayPointsList.get(i);
                LatLngRealm cachewayPoints = (LatLngRealm) cache.get(wayPointsItem);
                if (cachewayPoints != null) {
                    wayPointsRealmList.add(cachewayPoints);
                } else {
                    wayPointsRealmList.add(c2_2.copyOrUpdate(realm, (c2_2.a_2) realm.a0().e(LatLngRealm.class), wayPointsItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    /**
     * Builds plain TransitionItem copies down the links of a stored object and stops past
     * maxDepth. For example, with maxDepth 1, the root at depth 0 gets its scalars, and its path
     * and quiz are copied at depth 1 with their own links cut off. Its three lists are filled with
     * depth-1 copies, while any object copied at depth 1 gets null for each list.
     */
    @SuppressWarnings("cast")
    public static TransitionItem createDetachedCopy(TransitionItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Anything deeper than maxDepth yields null, and so does a null argument. This is how
        // links past the limit end up null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TransitionItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TransitionItem();
            // The empty copy is cached before its fields are filled. A link that leads back to
            // this object at the same or a greater depth therefore returns this copy instead of
            // recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // A cached copy made at the same or a shallower depth already holds at least as
                // much of the graph, so it is reused as it is.
                return (TransitionItem) cachedObject.b;
            } else {
                // An object first reached deeper than now is filled again at this shallower depth,
                // and its recorded depth is lowered, so links that were cut off before can now be
                // copied. For example, first reached at depth 3 with maxDepth 3, its lists were
                // set to null. Reached again at depth 1, 1 < 3, so it is rewritten with its lists
                // filled.
                unmanagedObject = (TransitionItem) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // The object is cast to RealmObjectProxy here, so the argument is expected to be a stored
        // proxy rather than a plain TransitionItem.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).a().f();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$excursion_fk(realmObject.realmGet$excursion_fk());
        unmanagedObject.realmSet$object_fk(realmObject.realmGet$object_fk());
        unmanagedObject.realmSet$object_next_fk(realmObject.realmGet$object_next_fk());
        unmanagedObject.realmSet$duration(realmObject.realmGet$duration());

        // Deep copy of path
        unmanagedObject.realmSet$path(o3_2.createDetachedCopy(realmObject.realmGet$path(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$text(realmObject.realmGet$text());
        unmanagedObject.realmSet$distance(realmObject.realmGet$distance());

        // Deep copy of quiz
        unmanagedObject.realmSet$quiz(m2_2.createDetachedCopy(realmObject.realmGet$quiz(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$image(realmObject.realmGet$image());
        unmanagedObject.realmSet$isDone(realmObject.realmGet$isDone());
        unmanagedObject.realmSet$audio(realmObject.realmGet$audio());

        // Deep copy of audios
        if (currentDepth == maxDepth) {
            // At maxDepth the list is set to null rather than to an empty list. This mirrors the
            // links, whose recursive call at depth maxDepth + 1 also returns null.
            unmanagedObject.realmSet$audios(null);
        } else {
            RealmList<TransitionAudioModel> managedaudiosList = realmObject.realmGet$audios();
            RealmList<TransitionAudioModel> unmanagedaudiosList = new RealmList<TransitionAudioModel>();
            // The new list is attached before it is filled. Its elements are copied one level
            // deeper and keep the source order.
            unmanagedObject.realmSet$audios(unmanagedaudiosList);
            int nextDepth = currentDepth + 1;
            int size = managedaudiosList.size();
            for (int i = 0; i < size; i++) {
                TransitionAudioModel item = y3_2.createDetachedCopy(managedaudiosList.get(i), nextDepth, maxDepth, cache);
                unmanagedaudiosList.add(item);
            }
        }

        // Deep copy of images
        if (currentDepth == maxDepth) {
            // Same depth cut as audios: at maxDepth the images list becomes null.
            unmanagedObject.realmSet$images(null);
        } else {
            RealmList<RealmStringWrapper> managedimagesList = realmObject.realmGet$images();
            RealmList<RealmStringWrapper> unmanagedimagesList = new RealmList<RealmStringWrapper>();
            unmanagedObject.realmSet$images(unmanagedimagesList);
            int nextDepth = currentDepth + 1;
            int size = managedimagesList.size();
            for (int i = 0; i < size; i++) {
                RealmStringWrapper item = q2_2.createDetachedCopy(managedimagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedimagesList.add(item);
            }
        }

        // Deep copy of wayPoints
        if (currentDepth == maxDepth) {
            // Same depth cut as audios: at maxDepth the wayPoints list becomes null.
            unmanagedObject.realmSet$wayPoints(null);
        } else {
            RealmList<LatLngRealm> managedwayPointsList = realmObject.realmGet$wayPoints();
            RealmList<LatLngRealm> unmanagedwayPointsList = new RealmList<LatLngRealm>();
            unmanagedObject.realmSet$wayPoints(unmanagedwayPointsList);
            int nextDepth = currentDepth + 1;
            int size = managedwayPointsList.size();
            for (int i = 0; i < size; i++) {
                LatLngRealm item = c2_2.createDetachedCopy(managedwayPointsList.get(i), nextDepth, maxDepth, cache);
                unmanagedwayPointsList.add(item);
            }
        }
        // Primitive and String values are copied directly and need no depth check.
        unmanagedObject.realmSet$dividedSegmentSize(realmObject.realmGet$dividedSegmentSize());
        return unmanagedObject;
    }

    /**
     * Puts every column, links and lists included, into one builder and applies it with D0 onto
     * the existing row. Nested objects are always passed on with update true, whatever flag the
     * original caller used.
     */
    static TransitionItem update(Realm realm, a_2 columnInfo, TransitionItem realmObject, TransitionItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.E0(TransitionItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.A0(columnInfo.idIndex, newObject.realmGet$id());
        builder.A0(columnInfo.excursionFkIndex, newObject.realmGet$excursion_fk());
        builder.A0(columnInfo.objectFkIndex, newObject.realmGet$object_fk());
        builder.A0(columnInfo.objectNextFkIndex, newObject.realmGet$object_next_fk());
        builder.A0(columnInfo.durationIndex, newObject.realmGet$duration());

        PathParse pathObj = newObject.realmGet$path();
        if (pathObj == null) {
            // A null link is written as cleared with x0. Otherwise y0 stores either the cached
            // target or a new target from o3_2.copyOrUpdate.
            builder.x0(columnInfo.pathIndex);
        } else {
            PathParse cachepath = (PathParse) cache.get(pathObj);
            if (cachepath != null) {
                builder.y0(columnInfo.pathIndex, cachepath);
            } else {
                builder.y0(columnInfo.pathIndex, o3_2.copyOrUpdate(realm, (o3_2.a_2) realm.a0().e(PathParse.class), pathObj, true, cache, flags));
            }
        }
        builder.A0(columnInfo.nameIndex, newObject.realmGet$name());
        builder.A0(columnInfo.textIndex, newObject.realmGet$text());
        builder.A0(columnInfo.distanceIndex, newObject.realmGet$distance());

        QuizItem quizObj = newObject.realmGet$quiz();
        if (quizObj == null) {
            // Same handling for quiz, with uncached targets going to m2_2.copyOrUpdate.
            builder.x0(columnInfo.quizIndex);
        } else {
            QuizItem cachequiz = (QuizItem) cache.get(quizObj);
            if (cachequiz != null) {
                builder.y0(columnInfo.quizIndex, cachequiz);
            } else {
                builder.y0(columnInfo.quizIndex, m2_2.copyOrUpdate(realm, (m2_2.a_2) realm.a0().e(QuizItem.class), quizObj, true, cache, flags));
            }
        }
        builder.A0(columnInfo.imageIndex, newObject.realmGet$image());
        builder.u0(columnInfo.isDoneIndex, newObject.realmGet$isDone());
        builder.A0(columnInfo.audioIndex, newObject.realmGet$audio());

        RealmList<TransitionAudioModel> audiosList = newObject.realmGet$audios();
        // A null source list is written as an empty list, which empties the stored one. copy, by
        // contrast, leaves the list alone in that case.
        if (audiosList != null) {
            RealmList<TransitionAudioModel> audiosManagedCopy = new RealmList<TransitionAudioModel>();
            for (int i = 0; i < audiosList.size(); i++) {
                TransitionAudioModel audiosItem = audiosList.get(i);
                TransitionAudioModel cacheaudios = (TransitionAudioModel) cache.get(audiosItem);
                if (cacheaudios != null) {
                    audiosManagedCopy.add(cacheaudios);
                } else {
                    audiosManagedCopy.add(y3_2.copyOrUpdate(realm, (y3_2.a_2) realm.a0().e(TransitionAudioModel.class), audiosItem, true, cache, flags));
                }
            }
            builder.z0(columnInfo.audiosIndex, audiosManagedCopy);
        } else {
            builder.z0(columnInfo.audiosIndex, new RealmList<TransitionAudioModel>());
        }

        RealmList<RealmStringWrapper> imagesList = newObject.realmGet$images();
        // Same rule for images: a null source list writes an empty list through z0.
        if (imagesList != null) {
            RealmList<RealmStringWrapper> imagesManagedCopy = new RealmList<RealmStringWrapper>();
            for (int i = 0; i < imagesList.size(); i++) {
                RealmStringWrapper imagesItem = imagesList.get(i);
                RealmStringWrapper cacheimages = (RealmStringWrapper) cache.get(imagesItem);
                if (cacheimages != null) {
                    imagesManagedCopy.add(cacheimages);
                } else {
                    imagesManagedCopy.add(q2_2.copyOrUpdate(realm, (q2_2.a_2) realm.a0().e(RealmStringWrapper.class), imagesItem, true, cache, flags));
                }
            }
            builder.z0(columnInfo.imagesIndex, imagesManagedCopy);
        } else {
            builder.z0(columnInfo.imagesIndex, new RealmList<RealmStringWrapper>());
        }

        RealmList<LatLngRealm> wayPointsList = newObject.realmGet$wayPoints();
        // Same rule for wayPoints: a null source list writes an empty list through z0.
        if (wayPointsList != null) {
            RealmList<LatLngRealm> wayPointsManagedCopy = new RealmList<LatLngRealm>();
            for (int i = 0; i < wayPointsList.size(); i++) {
                LatLngRealm wayPointsItem = wayPointsList.get(i);
                LatLngRealm cachewayPoints = (LatLngRealm) cache.get(wayPointsItem);
                if (cachewayPoints != null) {
                    wayPointsManagedCopy.add(cachewayPoints);
                } else {
                    wayPointsManagedCopy.add(c2_2.copyOrUpdate(realm, (c2_2.a_2) realm.a0().e(LatLngRealm.class), wayPointsItem, true, cache, flags));
                }
            }
            builder.z0(columnInfo.wayPointsIndex, wayPointsManagedCopy);
        } else {
            builder.z0(columnInfo.wayPointsIndex, new RealmList<LatLngRealm>());
        }
        builder.u0(columnInfo.dividedSegmentSizeIndex, newObject.realmGet$dividedSegmentSize());

        // D0 applies the collected values. The returned object is the proxy that copyOrUpdate
        // built for the found row, not newObject.
        builder.D0();
        return realmObject;
    }

    /**
     * copyOrUpdate and the link and list setters reach another proxy's state, and through it its
     * row, by this method.
     */
    @Override
    public ProxyState<?> a() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they are of the same class, their proxyState.f() has the
     * same Z() path, the same e0() result and the same version ID from n, and their rows have the
     * same table name p() and the same row key Q(). Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        a4_2 aTransitionItem = (a4_2)o;

        String path = proxyState.f().Z();
        String otherPath = aTransitionItem.proxyState.f().Z();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (proxyState.f().e0() != aTransitionItem.proxyState.f().e0()) return false;
        if (!proxyState.f().n.getVersionID().equals(aTransitionItem.proxyState.f().n.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().o().p();
        String otherTableName = aTransitionItem.proxyState.g().o().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().Q() != aTransitionItem.proxyState.g().Q()) return false;

        return true;
    }

    /**
     * Combines the Z() path, the table name and the row key with the 17/31 scheme. All three are
     * also checked by equals, so equal proxies always hash alike. The row key is folded by XOR of
     * its halves: key 5 gives 5, and key 4294967296 (2^32) gives (int)(2^32 ^ 1), which is 1.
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
}
