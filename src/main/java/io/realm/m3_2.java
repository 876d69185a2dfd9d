/*
 * Maps the NewObjectItem model onto a stored table. The nested a_2 class resolves each field name
 * to a column index, and the realmGet$/realmSet$ pairs use those indices to read and write the
 * current row through proxyState. String and int fields go straight to the row. quiz is a single
 * link to a QuizItem row, while images and videos are link lists of RealmStringWrapper rows. The
 * static copyOrUpdate chooses between copy, which builds a new row, and update, which overwrites
 * the row already holding the same id; a shared cache map makes each source object be copied once.
 * createDetachedCopy goes the other way, building plain NewObjectItem objects down to a depth
 * limit.
 */
package io.realm;

import com.telvafen.audioguide.model.QuizItem;
import com.telvafen.audioguide.model.RealmStringWrapper;
import com.telvafen.audioguide.model.new_version_model.NewObjectItem;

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

public class m3_2 extends NewObjectItem implements RealmObjectProxy {

    /**
     * Holds one column index per persisted field of NewObjectItem, 23 in all. That count matches
     * the 23 passed to super and the 23 properties declared in createExpectedObjectSchemaInfo, so
     * a field added in one place must be added in all three and in b() below.
     */
    static final class a_2 extends ColumnInfo {
        long idIndex;
        long excursion_fkIndex;
        long object_fkIndex;
        long latIndex;
        long lngIndex;
        long durationIndex;
        long audio_fkIndex;
        long image_fkIndex;
        long titleIndex;
        long descriptionIndex;
        long stepIndex;
        long quizIndex;
        long imageIndex;
        long rampIndex;
        long linkIndex;
        long imagesIndex;
        long videosIndex;
        long timeOfWorkIndex;
        long audioIndex;
        long triggerZonaIndex;
        long isDoneIndex;
        long isAutoPlayedIndex;
        long answerIdIndex;

        /**
         * Looks each index up by field name in the "NewObjectItem" entry of schemaInfo. Each name
         * is passed to a() twice, and here both arguments are always identical.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(23);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("NewObjectItem");
            this.idIndex = this.a("id", "id", objectSchemaInfo);
            this.excursion_fkIndex = this.a("excursion_fk", "excursion_fk", objectSchemaInfo);
            this.object_fkIndex = this.a("object_fk", "object_fk", objectSchemaInfo);
            this.latIndex = this.a("lat", "lat", objectSchemaInfo);
            this.lngIndex = this.a("lng", "lng", objectSchemaInfo);
            this.durationIndex = this.a("duration", "duration", objectSchemaInfo);
            this.audio_fkIndex = this.a("audio_fk", "audio_fk", objectSchemaInfo);
            this.image_fkIndex = this.a("image_fk", "image_fk", objectSchemaInfo);
            this.titleIndex = this.a("title", "title", objectSchemaInfo);
            this.descriptionIndex = this.a("description", "description", objectSchemaInfo);
            this.stepIndex = this.a("step", "step", objectSchemaInfo);
            this.quizIndex = this.a("quiz", "quiz", objectSchemaInfo);
            this.imageIndex = this.a("image", "image", objectSchemaInfo);
            this.rampIndex = this.a("ramp", "ramp", objectSchemaInfo);
            this.linkIndex = this.a("link", "link", objectSchemaInfo);
            this.imagesIndex = this.a("images", "images", objectSchemaInfo);
            this.videosIndex = this.a("videos", "videos", objectSchemaInfo);
            this.timeOfWorkIndex = this.a("timeOfWork", "timeOfWork", objectSchemaInfo);
            this.audioIndex = this.a("audio", "audio", objectSchemaInfo);
            this.triggerZonaIndex = this.a("triggerZona", "triggerZona", objectSchemaInfo);
            this.isDoneIndex = this.a("isDone", "isDone", objectSchemaInfo);
            this.isAutoPlayedIndex = this.a("isAutoPlayed", "isAutoPlayed", objectSchemaInfo);
            this.answerIdIndex = this.a("answerId", "answerId", objectSchemaInfo);
        }

        /**
         * Copies all 23 indices from src to dst. Both arguments must really be a_2 instances, or
         * the casts throw ClassCastException. A field missing from this list would keep its old
         * index in dst while the others move.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            a_2 srcInfo = (a_2) src;
            a_2 dstInfo = (a_2) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.excursion_fkIndex = srcInfo.excursion_fkIndex;
            dstInfo.object_fkIndex = srcInfo.object_fkIndex;
            dstInfo.latIndex = srcInfo.latIndex;
            dstInfo.lngIndex = srcInfo.lngIndex;
            dstInfo.durationIndex = srcInfo.durationIndex;
            dstInfo.audio_fkIndex = srcInfo.audio_fkIndex;
            dstInfo.image_fkIndex = srcInfo.image_fkIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.descriptionIndex = srcInfo.descriptionIndex;
            dstInfo.stepIndex = srcInfo.stepIndex;
            dstInfo.quizIndex = srcInfo.quizIndex;
            dstInfo.imageIndex = srcInfo.imageIndex;
            dstInfo.rampIndex = srcInfo.rampIndex;
            dstInfo.linkIndex = srcInfo.linkIndex;
            dstInfo.imagesIndex = srcInfo.imagesIndex;
            dstInfo.videosIndex = srcInfo.videosIndex;
            dstInfo.timeOfWorkIndex = srcInfo.timeOfWorkIndex;
            dstInfo.audioIndex = srcInfo.audioIndex;
            dstInfo.triggerZonaIndex = srcInfo.triggerZonaIndex;
            dstInfo.isDoneIndex = srcInfo.isDoneIndex;
            dstInfo.isAutoPlayedIndex = srcInfo.isAutoPlayedIndex;
            dstInfo.answerIdIndex = srcInfo.answerIdIndex;
        }
    }

    /**
     * Built once, when the class is first initialised, and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO = createExpectedObjectSchemaInfo();

    /**
     * Assigned only inside b(), by casting the column info held by the context. Every accessor
     * takes its column indices from here.
     */
    private a_2 columnInfo;
    /**
     * Null until b() runs. b() tests this null so that it builds the state only once. Every
     * accessor dereferences it, so b() must have run before the first field access.
     */
    private ProxyState<NewObjectItem> proxyState;
    /**
     * Filled by the first call to realmGet$images and returned by every later call, so repeated
     * reads hand back the same RealmList instance.
     */
    private RealmList<RealmStringWrapper> imagesList;
    /**
     * Filled by the first call to realmGet$videos and reused afterwards, in the same way as
     * imagesList.
     */
    private RealmList<RealmStringWrapper> videosList;

    m3_2() {
        this.proxyState.p();
    }

    /**
     * Builds proxyState and columnInfo from the context returned by BaseRealm.t.get() the first
     * time it runs. Once proxyState is non-null, later calls return at once and leave both fields
     * unchanged, even if a different context is current by then.
     */
    @Override
    public void b() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext context = BaseRealm.t.get();
            this.columnInfo = (a_2) context.c();
            this.proxyState = new ProxyState<>(this);
            this.proxyState.r(context.e());
            this.proxyState.s(context.f());
            this.proxyState.o(context.b());
            this.proxyState.q(context.d());
        }
    }

    /**
     * Hands out the same ProxyState that every accessor here uses. copyOrUpdate and the setters
     * call a() on other proxies to reach the row key they link to.
     */
    @Override
    public ProxyState<?> a() {
        return this.proxyState;
    }

    /**
     * Every getter follows the same order: o() on the Realm from f(), then a read from the row g()
     * at the field's column index.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        this.proxyState.f().o();
        return this.proxyState.g().E(this.columnInfo.idIndex);
    }

    /**
     * Outside the i() state this always throws RealmException, even when value equals the stored
     * id. Inside that state the value is neither checked nor written.
     */
    public void realmSet$id(String value) {
        // The primary key can only be set while the object is being constructed
        if (this.proxyState.i()) {
            return;
        }

        this.proxyState.f().o();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$excursion_fk() {
        this.proxyState.f().o();
        return this.proxyState.g().E(this.columnInfo.excursion_fkIndex);
    }

    /**
     * There are two write paths. When i() is true, nothing is written unless d() is also true; the
     * write then goes through the row's table o() with the row key Q() and a final true argument.
     * When i() is false, o() runs on the Realm first and the value is written on the row itself.
     * In both paths null gets its own call (E or r) instead of being passed on as a value.
     */
    public void realmSet$excursion_fk(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.o().E(this.columnInfo.excursion_fkIndex, row.Q(), true);
                return;
            } else {
                row.o().F(this.columnInfo.excursion_fkIndex, row.Q(), value, true);
                return;
            }
        }
        this.proxyState.f().o();
        if (value == null) {
            this.proxyState.g().r(this.columnInfo.excursion_fkIndex);
        } else {
            this.proxyState.g().i(this.columnInfo.excursion_fkIndex, value);
        }
    }

    /**
     * Reads object_fk the same way as every other string getter, from the column whose index b()
     * stored in columnInfo.
     */
    @SuppressWarnings("cast")
    public String realmGet$object_fk() {
        this.proxyState.f().o();
        return this.proxyState.g().E(this.columnInfo.object_fkIndex);
    }

    /**
     * Uses the same two-path write as realmSet$excursion_fk, aimed at object_fkIndex. A null value
     * still reaches the column through its own call rather than being ignored.
     */
    public void realmSet$object_fk(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.o().E(this.columnInfo.object_fkIndex, row.Q(), true);
                return;
            } else {
                row.o().F(this.columnInfo.object_fkIndex, row.Q(), value, true);
                return;
            }
        }
        this.proxyState.f().o();
        if (value == null) {
            this.proxyState.g().r(this.columnInfo.object_fkIndex);
        } else {
            this.proxyState.g().i(this.columnInfo.object_fkIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$lat() {
        this.proxyState.f().o();
        return this.proxyState.g().E(this.columnInfo.latIndex);
    }

    /**
     * lat is declared STRING in the schema, so any coordinate text is stored exactly as given,
     * with no numeric parsing or range check on either path.
     */
    public void realmSet$lat(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.o().E(this.columnInfo.latIndex, row.Q(), true);
                return;
            } else {
                row.o().F(this.columnInfo.latIndex, row.Q(), value, true);
                return;
            }
        }
        this.proxyState.f().o();
        if (value == null) {
            this.proxyState.g().r(this.columnInfo.latIndex);
        } else {
            this.proxyState.g().i(this.columnInfo.latIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$lng() {
        this.proxyState.f().o();
        return this.proxyState.g().E(this.columnInfo.lngIndex);
    }

    /**
     * lng is also a STRING column and follows the same two paths as lat. Nothing here ties the two
     * together, so each can be set or nulled alone.
     */
    public void realmSet$lng(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.o().E(this.columnInfo.lngIndex, row.Q(), true);
                return;
            } else {
                row.o().F(this.columnInfo.lngIndex, row.Q(), value, true);
                return;
            }
        }
        this.proxyState.f().o();
        if (value == null) {
            this.proxyState.g().r(this.columnInfo.lngIndex);
        } else {
            this.proxyState.g().i(this.columnInfo.lngIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$duration() {
        this.proxyState.f().o();
        return this.proxyState.g().E(this.columnInfo.durationIndex);
    }

    /**
     * duration is held as text. The i()-without-d() case returns before the row is fetched, so
     * that call has no effect at all.
     */
    public void realmSet$duration(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.o().E(this.columnInfo.durationIndex, row.Q(), true);
                return;
            } else {
                row.o().F(this.columnInfo.durationIndex, row.Q(), value, true);
                return;
            }
        }
        this.proxyState.f().o();
        if (value == null) {
            this.proxyState.g().r(this.columnInfo.durationIndex);
        } else {
            this.proxyState.g().i(this.columnInfo.durationIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$audio_fk() {
        this.proxyState.f().o();
        return this.proxyState.g().E(this.columnInfo.audio_fkIndex);
    }

    /**
     * Same pattern for audio_fk. The value is written as given and nothing here checks it against
     * another table.
     */
    public void realmSet$audio_fk(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.o().E(this.columnInfo.audio_fkIndex, row.Q(), true);
                return;
            } else {
                row.o().F(this.columnInfo.audio_fkIndex, row.Q(), value, true);
                return;
            }
        }
        this.proxyState.f().o();
        if (value == null) {
            this.proxyState.g().r(this.columnInfo.audio_fkIndex);
        } else {
            this.proxyState.g().i(this.columnInfo.audio_fkIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$image_fk() {
        this.proxyState.f().o();
        return this.proxyState.g().E(this.columnInfo.image_fkIndex);
    }

    /**
     * Same pattern for image_fk. Its column is distinct from image and images, which have their
     * own setters below.
     */
    public void realmSet$image_fk(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.o().E(this.columnInfo.image_fkIndex, row.Q(), true);
                return;
            } else {
                row.o().F(this.columnInfo.image_fkIndex, row.Q(), value, true);
                return;
            }
        }
        this.proxyState.f().o();
        if (value == null) {
            this.proxyState.g().r(this.columnInfo.image_fkIndex);
        } else {
            this.proxyState.g().i(this.columnInfo.image_fkIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$title() {
        this.proxyState.f().o();
        return this.proxyState.g().E(this.columnInfo.titleIndex);
    }

    /**
     * Same pattern for title. An empty string is a non-null value and is written through i() or
     * F(), not through the null calls.
     */
    public void realmSet$title(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.o().E(this.columnInfo.titleIndex, row.Q(), true);
                return;
            } else {
                row.o().F(this.columnInfo.titleIndex, row.Q(), value, true);
                return;
            }
        }
        this.proxyState.f().o();
        if (value == null) {
            this.proxyState.g().r(this.columnInfo.titleIndex);
        } else {
            this.proxyState.g().i(this.columnInfo.titleIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$description() {
        this.proxyState.f().o();
        return this.proxyState.g().E(this.columnInfo.descriptionIndex);
    }

    /**
     * Same pattern for description. There is no length limit in this code.
     */
    public void realmSet$description(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.o().E(this.columnInfo.descriptionIndex, row.Q(), true);
                return;
            } else {
                row.o().F(this.columnInfo.descriptionIndex, row.Q(), value, true);
                return;
            }
        }
        this.proxyState.f().o();
        if (value == null) {
            this.proxyState.g().r(this.columnInfo.descriptionIndex);
        } else {
            this.proxyState.g().i(this.columnInfo.descriptionIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$step() {
        this.proxyState.f().o();
        return this.proxyState.g().E(this.columnInfo.stepIndex);
    }

    /**
     * step is stored as a STRING column even though it may hold ordinal-like text, so any ordering
     * of steps compares text, not numbers.
     */
    public void realmSet$step(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.o().E(this.columnInfo.stepIndex, row.Q(), true);
                return;
            } else {
                row.o().F(this.columnInfo.stepIndex, row.Q(), value, true);
                return;
            }
        }
        this.proxyState.f().o();
        if (value == null) {
            this.proxyState.g().r(this.columnInfo.stepIndex);
        } else {
            this.proxyState.g().i(this.columnInfo.stepIndex, value);
        }
    }

    /**
     * Returns null when q() is true for the quiz column. Otherwise it asks the Realm's V() for a
     * QuizItem, using the key that A() reads from that column, with false and an empty list as the
     * last two arguments.
     */
    public QuizItem realmGet$quiz() {
        this.proxyState.f().o();
        if (this.proxyState.g().q(this.columnInfo.quizIndex)) {
            return null;
        }
        return (QuizItem) this.proxyState.f().V(QuizItem.class, this.proxyState.g().A(this.columnInfo.quizIndex), false, Collections.emptyList());
    }

    /**
     * The cast of f() to Realm runs on every call, before any state check. In the i() branch a
     * non-null value that is not managed is first replaced by the result of realm.s0, because the
     * link is written from the row key Q() of the value's own proxy. Outside that branch o() runs
     * first; null takes P(), and otherwise c() is called on value before its row key is stored
     * with F().
     */
    public void realmSet$quiz(QuizItem value) {
        Realm realm = (Realm) this.proxyState.f();
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            // The field name "quiz" is looked up in e(). When it is present, the whole write is
            // skipped and the method returns at the end of the branch.
            if (!this.proxyState.e().contains("quiz")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = (QuizItem) realm.s0(value);
                }
                Row row = this.proxyState.g();
                if (value == null) {
                    row.P(this.columnInfo.quizIndex);
                } else {
                    this.proxyState.c((RealmModel) value);
                    row.o().C(this.columnInfo.quizIndex, row.Q(), ((RealmObjectProxy) value).a().g().Q(), true);
                }
            }
            return;
        }
        this.proxyState.f().o();
        if (value == null) {
            this.proxyState.g().P(this.columnInfo.quizIndex);
        } else {
            this.proxyState.c((RealmModel) value);
            this.proxyState.g().F(this.columnInfo.quizIndex, ((RealmObjectProxy) value).a().g().Q());
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$image() {
        this.proxyState.f().o();
        return this.proxyState.g().E(this.columnInfo.imageIndex);
    }

    public void realmSet$image(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.o().E(this.columnInfo.imageIndex, row.Q(), true);
                return;
            } else {
                row.o().F(this.columnInfo.imageIndex, row.Q(), value, true);
                return;
            }
        }
        this.proxyState.f().o();
        if (value == null) {
            this.proxyState.g().r(this.columnInfo.imageIndex);
        } else {
            this.proxyState.g().i(this.columnInfo.imageIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$ramp() {
        this.proxyState.f().o();
        return this.proxyState.g().E(this.columnInfo.rampIndex);
    }

    public void realmSet$ramp(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.o().E(this.columnInfo.rampIndex, row.Q(), true);
                return;
            } else {
                row.o().F(this.columnInfo.rampIndex, row.Q(), value, true);
                return;
            }
        }
        this.proxyState.f().o();
        if (value == null) {
            this.proxyState.g().r(this.columnInfo.rampIndex);
        } else {
            this.proxyState.g().i(this.columnInfo.rampIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$link() {
        this.proxyState.f().o();
        return this.proxyState.g().E(this.columnInfo.linkIndex);
    }

    public void realmSet$link(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.o().E(this.columnInfo.linkIndex, row.Q(), true);
                return;
            } else {
                row.o().F(this.columnInfo.linkIndex, row.Q(), value, true);
                return;
            }
        }
        this.proxyState.f().o();
        if (value == null) {
            this.proxyState.g().r(this.columnInfo.linkIndex);
        } else {
            this.proxyState.g().i(this.columnInfo.linkIndex, value);
        }
    }

    /**
     * On the first call it wraps the OsList from column imagesIndex in a RealmList and caches it.
     * o() runs on every call, cached or not, before the list is returned.
     */
    public RealmList<RealmStringWrapper> realmGet$images() {
        this.proxyState.f().o();
        if (this.imagesList != null) {
            return this.imagesList;
        }

        OsList osList = this.proxyState.g().G(this.columnInfo.imagesIndex);
        this.imagesList = new RealmList<>(RealmStringWrapper.class, osList, this.proxyState.f());
        return this.imagesList;
    }

    /**
     * In the i() branch it returns without writing when d() is false or e() contains "images". A
     * value for which t() is false is rebuilt element by element: null and managed items are kept
     * as they are, and every other item is replaced by realm.r0's result. After that, in both
     * states, the stored list is rewritten from value.
     */
    public void realmSet$images(RealmList<RealmStringWrapper> value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            if (this.proxyState.e().contains("images")) {
                return;
            }
            // Unmanaged elements are copied into the Realm before they are linked
            if (value != null && !value.t()) {
                Realm realm = (Realm) this.proxyState.f();
                RealmList<RealmStringWrapper> original = value;
                value = new RealmList<>();
                for (RealmStringWrapper item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.r0(item));
                    }
                }
            }
        }

        this.proxyState.f().o();
        OsList osList = this.proxyState.g().G(this.columnInfo.imagesIndex);
        int objects;
        // When value.size() equals W() of the stored list, each position i is overwritten in place
        // with T(i, key). Otherwise I() is called and each key is appended with k(). Example: a
        // stored list of three and a new value of three give three T calls; a value of two gives
        // one I() and two k() calls.
        if (value != null && value.size() == osList.W()) {
            objects = value.size();

            for(int i = 0; i < objects; ++i) {
                RealmModel linkedObject = (RealmModel)value.get(i);
                // c() is called on each element before its row key is read. Each element must be a
                // RealmObjectProxy here, or the cast throws ClassCastException.
                this.proxyState.c(linkedObject);
                osList.T((long)i, ((RealmObjectProxy)linkedObject).a().g().Q());
            }
        } else {
            osList.I();
            // A null value returns only after I() has already run on the stored list, not before
            // it.
            if (value == null) {
                return;
            }

            objects = value.size();

            for(int i = 0; i < objects; ++i) {
                RealmModel linkedObject = (RealmModel)value.get(i);
                this.proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy)linkedObject).a().g().Q());
            }
        }

    }

    /**
     * Same lazy wrapping as realmGet$images, on videosIndex, with the result cached in videosList.
     */
    public RealmList<RealmStringWrapper> realmGet$videos() {
        this.proxyState.f().o();
        if (this.videosList != null) {
            return this.videosList;
        }

        OsList osList = this.proxyState.g().G(this.columnInfo.videosIndex);
        this.videosList = new RealmList<>(RealmStringWrapper.class, osList, this.proxyState.f());
        return this.videosList;
    }

    /**
     * Same rules as realmSet$images for the "videos" field. The list in the column is replaced by
     * position when the sizes match and rebuilt through I() and k() when they differ.
     */
    public void realmSet$videos(RealmList<RealmStringWrapper> value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            if (this.proxyState.e().contains("videos")) {
                return;
            }
            // Unmanaged elements are copied into the Realm before they are linked
            if (value != null && !value.t()) {
                Realm realm = (Realm) this.proxyState.f();
                RealmList<RealmStringWrapper> original = value;
                value = new RealmList<>();
                for (RealmStringWrapper item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.r0(item));
                    }
                }
            }
        }

        this.proxyState.f().o();
        OsList osList = this.proxyState.g().G(this.columnInfo.videosIndex);
        int objects;
        // Example: a stored list of two and a value of three differ in size, so the list goes
        // through I() and then gets three k() appends in value's order.
        if (value != null && value.size() == osList.W()) {
            objects = value.size();

            for(int i = 0; i < objects; ++i) {
                RealmModel linkedObject = (RealmModel)value.get(i);
                this.proxyState.c(linkedObject);
                osList.T((long)i, ((RealmObjectProxy)linkedObject).a().g().Q());
            }
        } else {
            // A null value returns only once I() has run on the stored videos list.
            osList.I();
            if (value == null) {
                return;
            }

            objects = value.size();

            for(int i = 0; i < objects; ++i) {
                RealmModel linkedObject = (RealmModel)value.get(i);
                this.proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy)linkedObject).a().g().Q());
            }
        }

    }

    @SuppressWarnings("cast")
    public String realmGet$timeOfWork() {
        this.proxyState.f().o();
        return this.proxyState.g().E(this.columnInfo.timeOfWorkIndex);
    }

    /**
     * timeOfWork is free text in a STRING column and follows the same two write paths as the other
     * string fields.
     */
    public void realmSet$timeOfWork(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.o().E(this.columnInfo.timeOfWorkIndex, row.Q(), true);
                return;
            } else {
                row.o().F(this.columnInfo.timeOfWorkIndex, row.Q(), value, true);
                return;
            }
        }
        this.proxyState.f().o();
        if (value == null) {
            this.proxyState.g().r(this.columnInfo.timeOfWorkIndex);
        } else {
            this.proxyState.g().i(this.columnInfo.timeOfWorkIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$audio() {
        this.proxyState.f().o();
        return this.proxyState.g().E(this.columnInfo.audioIndex);
    }

    /**
     * audio is a separate column from audio_fk, and each setter writes only its own index.
     */
    public void realmSet$audio(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.o().E(this.columnInfo.audioIndex, row.Q(), true);
                return;
            } else {
                row.o().F(this.columnInfo.audioIndex, row.Q(), value, true);
                return;
            }
        }
        this.proxyState.f().o();
        if (value == null) {
            this.proxyState.g().r(this.columnInfo.audioIndex);
        } else {
            this.proxyState.g().i(this.columnInfo.audioIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$triggerZona() {
        this.proxyState.f().o();
        return this.proxyState.g().E(this.columnInfo.triggerZonaIndex);
    }

    /**
     * triggerZona is a STRING column, so any zone data it carries is stored and returned as plain
     * text.
     */
    public void realmSet$triggerZona(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.o().E(this.columnInfo.triggerZonaIndex, row.Q(), true);
                return;
            } else {
                row.o().F(this.columnInfo.triggerZonaIndex, row.Q(), value, true);
                return;
            }
        }
        this.proxyState.f().o();
        if (value == null) {
            this.proxyState.g().r(this.columnInfo.triggerZonaIndex);
        } else {
            this.proxyState.g().i(this.columnInfo.triggerZonaIndex, value);
        }
    }

    /**
     * Reads the column with C() and narrows it to int by a cast, so a stored value outside the int
     * range wraps. For example, 4294967297 becomes 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$isDone() {
        this.proxyState.f().o();
        return (int) this.proxyState.g().C(this.columnInfo.isDoneIndex);
    }

    /**
     * The int is widened to long before it is written, so negative numbers keep their sign; for
     * example, -1 is stored as -1. The parameter is primitive, so there is no null path here,
     * unlike the string setters.
     */
    public void realmSet$isDone(int value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.o().D(this.columnInfo.isDoneIndex, row.Q(), (long) value, true);
            return;
        }
        this.proxyState.f().o();
        this.proxyState.g().H(this.columnInfo.isDoneIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$isAutoPlayed() {
        this.proxyState.f().o();
        return (int) this.proxyState.g().C(this.columnInfo.isAutoPlayedIndex);
    }

    /**
     * Same as realmSet$isDone, for isAutoPlayedIndex. Both write paths take the value as a long.
     */
    public void realmSet$isAutoPlayed(int value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.o().D(this.columnInfo.isAutoPlayedIndex, row.Q(), (long) value, true);
            return;
        }
        this.proxyState.f().o();
        this.proxyState.g().H(this.columnInfo.isAutoPlayedIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$answerId() {
        this.proxyState.f().o();
        return this.proxyState.g().E(this.columnInfo.answerIdIndex);
    }

    /**
     * answerId is the last of the 23 columns and follows the string setter pattern, with null
     * written through its own call.
     */
    public void realmSet$answerId(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.o().E(this.columnInfo.answerIdIndex, row.Q(), true);
                return;
            } else {
                row.o().F(this.columnInfo.answerIdIndex, row.Q(), value, true);
                return;
            }
        }
        this.proxyState.f().o();
        if (value == null) {
            this.proxyState.g().r(this.columnInfo.answerIdIndex);
        } else {
            this.proxyState.g().i(this.columnInfo.answerIdIndex, value);
        }
    }

    /**
     * Declares the 23 properties in the same order as the a_2 fields, a count that agrees with the
     * 23 and 0 passed to the Builder. Only id is added with true as its first flag. Only isDone
     * and isAutoPlayed, the two INTEGER properties, have true as their last flag. quiz, images and
     * videos go through a() with a target class name, which links them to the QuizItem and
     * RealmStringWrapper schemas by name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "NewObjectItem", false, 23, 0);
        RealmFieldType fieldType = RealmFieldType.STRING;
        builder.b("", "id", fieldType, true, false, false);
        builder.b("", "excursion_fk", fieldType, false, false, false);
        builder.b("", "object_fk", fieldType, false, false, false);
        builder.b("", "lat", fieldType, false, false, false);
        builder.b("", "lng", fieldType, false, false, false);
        builder.b("", "duration", fieldType, false, false, false);
        builder.b("", "audio_fk", fieldType, false, false, false);
        builder.b("", "image_fk", fieldType, false, false, false);
        builder.b("", "title", fieldType, false, false, false);
        builder.b("", "description", fieldType, false, false, false);
        builder.b("", "step", fieldType, false, false, false);
        builder.a("", "quiz", RealmFieldType.OBJECT, "QuizItem");
        builder.b("", "image", fieldType, false, false, false);
        builder.b("", "ramp", fieldType, false, false, false);
        builder.b("", "link", fieldType, false, false, false);
        builder.a("", "images", RealmFieldType.LIST, "RealmStringWrapper");
        builder.a("", "videos", RealmFieldType.LIST, "RealmStringWrapper");
        builder.b("", "timeOfWork", fieldType, false, false, false);
        builder.b("", "audio", fieldType, false, false, false);
        builder.b("", "triggerZona", fieldType, false, false, false);
        // fieldType is switched to INTEGER only for the two int fields. answerId then passes
        // STRING directly instead of resetting the variable.
        fieldType = RealmFieldType.INTEGER;
        builder.b("", "isDone", fieldType, false, false, true);
        builder.b("", "isAutoPlayed", fieldType, false, false, true);
        builder.b("", "answerId", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return EXPECTED_OBJECT_SCHEMA_INFO;
    }

    /**
     * Builds a new a_2 from the given schemaInfo on every call; nothing is cached here.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Returns the cached proxy when newObject has already been copied in this pass. Otherwise it
     * writes the scalar fields into one OsObjectBuilder on the NewObjectItem Table from E0, wraps
     * the Row from C0() with createFromRow, and then fills quiz, images and videos on the new
     * proxy. Each child comes from the cache or from m2_2/q2_2 copyOrUpdate, with the same update
     * flag the caller gave.
     */
    public static NewObjectItem copy(Realm realm, m3_2.a_2 columnInfo, NewObjectItem newObject, boolean update,
                                     Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NewObjectItem)cachedRealmObject;
        } else {
            Table table = realm.E0(NewObjectItem.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // quiz, images and videos are left out of the builder. They are set on the new proxy
            // after its row exists, since linking needs a row key.
            builder.A0(columnInfo.idIndex, newObject.realmGet$id());
            builder.A0(columnInfo.excursion_fkIndex, newObject.realmGet$excursion_fk());
            builder.A0(columnInfo.object_fkIndex, newObject.realmGet$object_fk());
            builder.A0(columnInfo.latIndex, newObject.realmGet$lat());
            builder.A0(columnInfo.lngIndex, newObject.realmGet$lng());
            builder.A0(columnInfo.durationIndex, newObject.realmGet$duration());
            builder.A0(columnInfo.audio_fkIndex, newObject.realmGet$audio_fk());
            builder.A0(columnInfo.image_fkIndex, newObject.realmGet$image_fk());
            builder.A0(columnInfo.titleIndex, newObject.realmGet$title());
            builder.A0(columnInfo.descriptionIndex, newObject.realmGet$description());
            builder.A0(columnInfo.stepIndex, newObject.realmGet$step());
            builder.A0(columnInfo.imageIndex, newObject.realmGet$image());
            builder.A0(columnInfo.rampIndex, newObject.realmGet$ramp());
            builder.A0(columnInfo.linkIndex, newObject.realmGet$link());
            builder.A0(columnInfo.timeOfWorkIndex, newObject.realmGet$timeOfWork());
            builder.A0(columnInfo.audioIndex, newObject.realmGet$audio());
            builder.A0(columnInfo.triggerZonaIndex, newObject.realmGet$triggerZona());
            builder.u0(columnInfo.isDoneIndex, newObject.realmGet$isDone());
            builder.u0(columnInfo.isAutoPlayedIndex, newObject.realmGet$isAutoPlayed());
            builder.A0(columnInfo.answerIdIndex, newObject.realmGet$answerId());
            m3_2 realmObjectCopy = createFromRow(realm, builder.C0());
            // The copy is cached before any child is copied, so a child that links back to
            // newObject gets this proxy from the cache instead of copying newObject again.
            cache.put(newObject, realmObjectCopy);
            QuizItem quizItemObj = newObject.realmGet$quiz();
            QuizItem quizItemRealmCopy;

            if (quizItemObj == null) {
                quizItemObj = null;
            } else {
                quizItemRealmCopy = (QuizItem)((Map)cache).get(quizItemObj);
                if (quizItemRealmCopy != null) {
                    quizItemObj = quizItemRealmCopy;
                } else {
                    quizItemObj = m2_2.copyOrUpdate(realm, (m2_2.a_2)realm.a0().e(QuizItem.class), quizItemObj, update, cache, flags);
                }
            }

            // realmSet$quiz is called even when quizItemObj is null, so the new row then takes
            // that setter's null path.
            realmObjectCopy.realmSet$quiz((QuizItem)quizItemObj);
            RealmList imagesList = newObject.realmGet$images();
            int i;
            // A null source list leaves the new row's list as it came from the builder. A non-null
            // one is cleared and then filled in source order. For example, a source [a, b] where
            // only a is cached gives [cached a, copy of b].
            if (imagesList != null) {
                RealmList imagesRealmList = realmObjectCopy.realmGet$images();
                imagesRealmList.clear();

                for (i = 0; i < imagesList.size(); ++i) {
                    RealmStringWrapper imagesItem = (RealmStringWrapper) imagesList.get(i);
                    RealmStringWrapper cacheimages = (RealmStringWrapper) cache.get(imagesItem);

                    if (cacheimages != null) {
                        imagesRealmList.add(cacheimages);
                    } else {
                        imagesRealmList.add(q2_2.copyOrUpdate(realm, (q2_2.a_2)realm.a0().e(RealmStringWrapper.class), imagesItem, update, cache, flags));
                    }
                }
            }

            // videos follows the same rules as images, and the same cache serves both, so a
            // wrapper shared by both lists is copied once.
            RealmList videosList = newObject.realmGet$videos();
            if (videosList != null) {
                RealmList videosRealmList = realmObjectCopy.realmGet$videos();
                videosRealmList.clear();

                for (i = 0; i < videosList.size(); ++i) {
                    RealmStringWrapper videosItem = (RealmStringWrapper) videosList.get(i);
                    RealmStringWrapper cachevideos = (RealmStringWrapper) cache.get(videosItem);

                    if (cachevideos != null) {
                        videosRealmList.add(cachevideos);
                    } else {
                        videosRealmList.add(q2_2.copyOrUpdate(realm, (q2_2.a_2)realm.a0().e(RealmStringWrapper.class), videosItem, update, cache, flags));
                    }
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Overwrites the existing row of realmObject with every field of newObject through one builder
     * and D0(), then returns realmObject itself rather than a new proxy. Children always go to
     * copyOrUpdate with update true. Unlike copy, a null quiz goes through x0 instead of y0, and a
     * null list is replaced by an empty RealmList passed to z0, so every column is given a value.
     */
    static NewObjectItem update(Realm realm, m3_2.a_2 columnInfo, NewObjectItem realmObject, NewObjectItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.E0(NewObjectItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.A0(columnInfo.idIndex, newObject.realmGet$id());
        builder.A0(columnInfo.excursion_fkIndex, newObject.realmGet$excursion_fk());
        builder.A0(columnInfo.object_fkIndex, newObject.realmGet$object_fk());
        builder.A0(columnInfo.latIndex, newObject.realmGet$lat());
        builder.A0(columnInfo.lngIndex, newObject.realmGet$lng());
        builder.A0(columnInfo.durationIndex, newObject.realmGet$duration());
        builder.A0(columnInfo.audio_fkIndex, newObject.realmGet$audio_fk());
        builder.A0(columnInfo.image_fkIndex, newObject.realmGet$image_fk());
        builder.A0(columnInfo.titleIndex, newObject.realmGet$title());
        builder.A0(columnInfo.descriptionIndex, newObject.realmGet$description());
        builder.A0(columnInfo.stepIndex, newObject.realmGet$step());
        QuizItem quizItemObj = newObject.realmGet$quiz();
        if (quizItemObj == null) {
            builder.x0(columnInfo.quizIndex);
        } else {
            QuizItem cachequiz = (QuizItem)cache.get(quizItemObj);
            if (cachequiz != null) {
                builder.y0(columnInfo.quizIndex, cachequiz);
            } else {
                builder.y0(columnInfo.quizIndex, m2_2.copyOrUpdate(realm, (m2_2.a_2)realm.a0().e(QuizItem.class), quizItemObj, true, cache, flags));
            }
        }

        builder.A0(columnInfo.imageIndex, newObject.realmGet$image());
        builder.A0(columnInfo.rampIndex, newObject.realmGet$ramp());
        builder.A0(columnInfo.linkIndex, newObject.realmGet$link());
        RealmList imagesList = newObject.realmGet$images();
        int i;
        RealmStringWrapper imagesItem;
        RealmStringWrapper cacheimages;
        if (imagesList != null) {
            // Each element is taken from the cache or copied, and the list is built first, so z0
            // receives the whole list in one call, in source order.
            RealmList imagesManagedCopy = new RealmList();
            i = 0;

            for (int imagesUnmanagedSize = imagesList.size(); i < imagesUnmanagedSize; ++i) {
                imagesItem = (RealmStringWrapper) imagesList.get(i);
                cacheimages = (RealmStringWrapper) cache.get(imagesItem);
                if (cacheimages != null) {
                    imagesManagedCopy.add(cacheimages);
                } else {
                    imagesManagedCopy.add(q2_2.copyOrUpdate(realm, (q2_2.a_2)realm.a0().e(RealmStringWrapper.class), imagesItem, true, cache, flags));
                }
            }

            builder.z0(columnInfo.imagesIndex, imagesManagedCopy);
        } else {
            builder.z0(columnInfo.imagesIndex, new RealmList());
        }

        RealmList videosList = newObject.realmGet$videos();
        if (videosList != null) {
            RealmList videosManagedCopy = new RealmList();
            i = 0;

            for (int videosUnmanagedSize = videosList.size(); i < videosUnmanagedSize; ++i) {
                // The videos loop reuses the imagesItem and cacheimages locals, but each pass
                // reads only from videosList and adds only to videosManagedCopy.
                imagesItem = (RealmStringWrapper) videosList.get(i);
                cacheimages = (RealmStringWrapper) cache.get(imagesItem);
                if (cacheimages != null) {
                    videosManagedCopy.add(cacheimages);
                } else {
                    videosManagedCopy.add(q2_2.copyOrUpdate(realm, (q2_2.a_2)realm.a0().e(RealmStringWrapper.class), imagesItem, true, cache, flags));
                }
            }

            builder.z0(columnInfo.videosIndex, videosManagedCopy);
        } else {
            builder.z0(columnInfo.videosIndex, new RealmList());
        }

        builder.A0(columnInfo.timeOfWorkIndex, newObject.realmGet$timeOfWork());
        builder.A0(columnInfo.audioIndex, newObject.realmGet$audio());
        builder.A0(columnInfo.triggerZonaIndex, newObject.realmGet$triggerZona());
        builder.u0(columnInfo.isDoneIndex, newObject.realmGet$isDone());
        builder.u0(columnInfo.isAutoPlayedIndex, newObject.realmGet$isAutoPlayed());
        builder.A0(columnInfo.answerIdIndex, newObject.realmGet$answerId());
        builder.D0();
        return realmObject;
    }

    /**
     * Returns object unchanged when it is already a non-frozen proxy bound to this same Realm.
     * Otherwise it returns the cached result, if any, and only when update is true does it look up
     * the id to choose between update and copy.
     */
    public static NewObjectItem copyOrUpdate(Realm realm, m3_2.a_2 columnInfo, NewObjectItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.a().f() != null) {
                BaseRealm otherRealm = proxy.a().f();
                // The k fields of both Realms must match. Otherwise it throws
                // IllegalArgumentException, whose message reports the mismatch as objects from
                // another thread.
                if (otherRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // When Z() returns equal values for both Realms, the object is returned unchanged,
                // with nothing copied or cached.
                if (otherRealm.Z().equals(realm.Z())) {
                    return object;
                }
            }
        }

        BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);
        if (cachedRealmObject != null) {
            return (NewObjectItem)cachedRealmObject;
        } else {
            Object realmObject = null;
            boolean canUpdate = update;
            Table table;
            if (canUpdate) {
                table = realm.E0(NewObjectItem.class);
                long pkColumnIndex = columnInfo.idIndex;
                String value = object.realmGet$id();
                long objKey;
                // A null id is looked up with d() and a non-null one with e(). A result of -1 from
                // either means no row holds that id, so canUpdate becomes false and copy runs. For
                // example, with update true and id "x" absent, objKey is -1, and copy still passes
                // update true on to the children.
                if (value == null) {
                    objKey = table.d(pkColumnIndex);
                } else {
                    objKey = table.e(pkColumnIndex, value);
                }

                if (objKey == -1L) {
                    canUpdate = false;
                } else {
                    // The proxy is built between g() and a() on the same context, and the finally
                    // makes a() run even if construction throws. The proxy is cached under object
                    // before update runs, so children that link back to object reuse it.
                    try {
                        objectContext.g(realm, table.s(objKey), columnInfo, false, Collections.emptyList());
                        m3_2 proxy = new m3_2();
                        cache.put(object, proxy);
                        realmObject = proxy;
                    } finally {
                        objectContext.a();
                    }
                }
            }

            return (NewObjectItem)(canUpdate ? update(realm, columnInfo, (NewObjectItem)realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags));
        }
    }

    /**
     * Returns null for a null input or once currentDepth is past maxDepth. Each managed source
     * maps to one plain NewObjectItem in cache, together with the shallowest depth at which that
     * copy was filled.
     */
    public static NewObjectItem createDetachedCopy(NewObjectItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData)cache.get(realmObject);
            NewObjectItem unmanagedObject;

            if (cachedObject == null) {
                unmanagedObject = new NewObjectItem();
                cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
            } else {
                // A cached copy is returned as it is when the current depth is the same as or
                // deeper than its recorded one. When the current depth is shallower, the copy's
                // fields are filled again and its depth is lowered. For example, cached at depth 2
                // and met again at depth 1: 1 < 2, so it is refilled, its depth becomes 1, and its
                // lists can go one level further.
                if (currentDepth >= cachedObject.a) {
                    return (NewObjectItem)cachedObject.b;
                }

                unmanagedObject = (NewObjectItem)cachedObject.b;
                cachedObject.a = currentDepth;
            }

            Realm realm = (Realm)((RealmObjectProxy)realmObject).a().f();
            // Plain setters on the new NewObjectItem receive each value read through this proxy's
            // getters, field by field in schema order.
            unmanagedObject.realmSet$id(realmObject.realmGet$id());
            unmanagedObject.realmSet$excursion_fk(realmObject.realmGet$excursion_fk());
            unmanagedObject.realmSet$object_fk(realmObject.realmGet$object_fk());
            unmanagedObject.realmSet$lat(realmObject.realmGet$lat());
            unmanagedObject.realmSet$lng(realmObject.realmGet$lng());
            unmanagedObject.realmSet$duration(realmObject.realmGet$duration());
            unmanagedObject.realmSet$audio_fk(realmObject.realmGet$audio_fk());
            unmanagedObject.realmSet$image_fk(realmObject.realmGet$image_fk());
            unmanagedObject.realmSet$title(realmObject.realmGet$title());
            unmanagedObject.realmSet$description(realmObject.realmGet$description());
            unmanagedObject.realmSet$step(realmObject.realmGet$step());
            // quiz is handed to m2_2.createDetachedCopy at currentDepth + 1 even at the depth
            // limit, and that call does its own depth check.
            unmanagedObject.realmSet$quiz(m2_2.createDetachedCopy(realmObject.realmGet$quiz(), currentDepth + 1, maxDepth, cache));
            unmanagedObject.realmSet$image(realmObject.realmGet$image());
            unmanagedObject.realmSet$ramp(realmObject.realmGet$ramp());
            unmanagedObject.realmSet$link(realmObject.realmGet$link());
            // At maxDepth the list is set to null, not to an empty list. Example: with maxDepth 0,
            // currentDepth 0 equals maxDepth and both lists are null. With maxDepth 1, the root's
            // lists are filled and each element is detached at depth 1.
            if (currentDepth == maxDepth) {
                unmanagedObject.realmSet$images((RealmList)null);
            } else {
                RealmList managedimagesList = realmObject.realmGet$images();
                RealmList unmanagedimagesList = new RealmList();
                unmanagedObject.realmSet$images(unmanagedimagesList);
                int nextDepth = currentDepth + 1;
                int size = managedimagesList.size();

                // size is read once before the loop, and each element is detached through q2_2
                // with the same cache, so a wrapper that appears twice maps to one plain object.
                for (int i = 0; i < size; ++i) {
                    RealmStringWrapper item = q2_2.createDetachedCopy((RealmStringWrapper) managedimagesList.get(i), nextDepth, maxDepth, cache);
                    unmanagedimagesList.add(item);
                }
            }

            // videos gets the same depth rule as images: null at maxDepth, otherwise a new list
            // filled through q2_2.createDetachedCopy at currentDepth + 1.
            if (currentDepth == maxDepth) {
                unmanagedObject.realmSet$videos((RealmList)null);
            } else {
                RealmList managedvideosList = realmObject.realmGet$videos();
                RealmList unmanagedvideosList = new RealmList();
                unmanagedObject.realmSet$videos(unmanagedvideosList);
                int nextDepth = currentDepth + 1;
                int size = managedvideosList.size();

                for (int i = 0; i < size; ++i) {
                    RealmStringWrapper item = q2_2.createDetachedCopy((RealmStringWrapper) managedvideosList.get(i), nextDepth, maxDepth, cache);
                    unmanagedvideosList.add(item);
                }
            }

            // The remaining strings and the two ints are copied last. isDone and isAutoPlayed pass
            // through as int with no null case.
            unmanagedObject.realmSet$timeOfWork(realmObject.realmGet$timeOfWork());
            unmanagedObject.realmSet$audio(realmObject.realmGet$audio());
            unmanagedObject.realmSet$triggerZona(realmObject.realmGet$triggerZona());
            unmanagedObject.realmSet$isDone(realmObject.realmGet$isDone());
            unmanagedObject.realmSet$isAutoPlayed(realmObject.realmGet$isAutoPlayed());
            unmanagedObject.realmSet$answerId(realmObject.realmGet$answerId());
            return unmanagedObject;
        } else {
            return null;
        }
    }

    /**
     * Prepares the context with the row and with the column info that realm's schema returns for
     * NewObjectItem, constructs the proxy, and then calls a() on the same context. The constructor
     * must run between those two calls.
     */
    static m3_2 createFromRow(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        objectContext.g(realm, row, realm.a0().e(NewObjectItem.class), false, Collections.emptyList());
        m3_2 obj = new m3_2();
        objectContext.a();
        return obj;
    }

    /**
     * Combines realmName, tableName and the row key with the usual 17/31 scheme, treating a null
     * name as 0. Example: both names null and row key 5 give 31*17 = 527, then 527*31 = 16337,
     * plus 5 = 16342.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.f().Z();
        String tableName = this.proxyState.g().o().p();
        long rowIndex = this.proxyState.g().Q();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // XOR with the upper 32 bits lets a row key above the int range still affect the hash,
        // instead of only its low half counting. For example, 5 gives 5 ^ 0 = 5.
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    /**
     * The validity check comes first, so no getter runs on an invalid object. A valid object
     * prints every field in schema order as {name:value} pieces joined by commas inside
     * "NewObjectItem = proxy[...]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder stringBuilder = new StringBuilder("NewObjectItem = proxy[");
            stringBuilder.append("{id:");
            stringBuilder.append(this.realmGet$id() != null ? this.realmGet$id() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{excursion_fk:");
            stringBuilder.append(this.realmGet$excursion_fk() != null ? this.realmGet$excursion_fk() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{object_fk:");
            stringBuilder.append(this.realmGet$object_fk() != null ? this.realmGet$object_fk() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{lat:");
            stringBuilder.append(this.realmGet$lat() != null ? this.realmGet$lat() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{lng:");
            stringBuilder.append(this.realmGet$lng() != null ? this.realmGet$lng() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{duration:");
            stringBuilder.append(this.realmGet$duration() != null ? this.realmGet$duration() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{audio_fk:");
            stringBuilder.append(this.realmGet$audio_fk() != null ? this.realmGet$audio_fk() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{image_fk:");
            stringBuilder.append(this.realmGet$image_fk() != null ? this.realmGet$image_fk() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{title:");
            stringBuilder.append(this.realmGet$title() != null ? this.realmGet$title() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{description:");
            stringBuilder.append(this.realmGet$description() != null ? this.realmGet$description() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{step:");
            stringBuilder.append(this.realmGet$step() != null ? this.realmGet$step() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{quiz:");
            // quiz is printed only as the word QuizItem or as null, never its contents. Lists
            // print just their size, for example {images:RealmList<RealmStringWrapper>[2]}.
            stringBuilder.append(this.realmGet$quiz() != null ? "QuizItem" : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{image:");
            stringBuilder.append(this.realmGet$image() != null ? this.realmGet$image() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{ramp:");
            stringBuilder.append(this.realmGet$ramp() != null ? this.realmGet$ramp() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{link:");
            stringBuilder.append(this.realmGet$link() != null ? this.realmGet$link() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{images:");
            // No null check is needed here, because realmGet$images always returns a RealmList it
            // has built from the column.
            stringBuilder.append("RealmList<RealmStringWrapper>[").append(this.realmGet$images().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{videos:");
            stringBuilder.append("RealmList<RealmStringWrapper>[").append(this.realmGet$videos().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{timeOfWork:");
            stringBuilder.append(this.realmGet$timeOfWork() != null ? this.realmGet$timeOfWork() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{audio:");
            stringBuilder.append(this.realmGet$audio() != null ? this.realmGet$audio() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{triggerZona:");
            stringBuilder.append(this.realmGet$triggerZona() != null ? this.realmGet$triggerZona() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{isDone:");
            // The int fields are appended as numbers directly, since they cannot be null.
            stringBuilder.append(this.realmGet$isDone());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{isAutoPlayed:");
            stringBuilder.append(this.realmGet$isAutoPlayed());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{answerId:");
            stringBuilder.append(this.realmGet$answerId() != null ? this.realmGet$answerId() : "null");
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }
}
