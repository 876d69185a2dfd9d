/*
 * Backs QuizItem with a row. Getters read string columns or the answers link list by column keys
 * that the nested a_2 resolves from the "QuizItem" schema, and setters write them, taking a
 * separate path while k.i() is true. A proxy gets its realm, row and column info in b() from the
 * shared context in a_2.t, which i() and d() fill with g() just before constructing it, calling
 * a() after. d() yields a proxy, updating the row matched by id through j() or inserting one
 * through c(); f() builds unmanaged copies down to a depth limit.
 */
package io.realm;

import com.telvafen.audioguide.model.QuizAnswer;
import com.telvafen.audioguide.model.QuizItem;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Column keys live in j and the per-object state in k; every accessor below dereferences both.
 */
public class m2_2 extends QuizItem
    implements io.realm.internal.p_2 {


    /**
     * Maps the ten QuizItem property names to column keys: e id, f excursion_fk, g title, h
     * answer, i answer_text, j image, k answer_image, l audio, m answer_audio, n answers. The 10
     * passed to super matches the ten lookups made here, as the 10 in g() matches its ten
     * properties.
     */
    static final class a_2 extends io.realm.internal.c_2 {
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

        a_2(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("QuizItem");
            this.e = this.a("id", "id", objectSchemaInfo);
            this.f = this.a("excursion_fk", "excursion_fk", objectSchemaInfo);
            this.g = this.a("title", "title", objectSchemaInfo);
            this.h = this.a("answer", "answer", objectSchemaInfo);
            this.i = this.a("answer_text", "answer_text", objectSchemaInfo);
            this.j = this.a("image", "image", objectSchemaInfo);
            this.k = this.a("answer_image", "answer_image", objectSchemaInfo);
            this.l = this.a("audio", "audio", objectSchemaInfo);
            this.m = this.a("answer_audio", "answer_audio", objectSchemaInfo);
            this.n = this.a("answers", "answers", objectSchemaInfo);
        }

        /**
         * Copies every key from src to dst; both must be this a_2 type for the casts to succeed,
         * and a key left out here would keep its old value in dst.
         */
        @Override
        protected final void b(io.realm.internal.c_2 src, io.realm.internal.c_2 dst) {
            m2_2.a_2 srcInfo = (m2_2.a_2) src;
            m2_2.a_2 dstInfo = (m2_2.a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
            dstInfo.m = srcInfo.m;
            dstInfo.n = srcInfo.n;
        }
    }

    /**
     * Built once when the class loads, by g(); h() returns this same instance each time.
     */
    private static final OsObjectSchemaInfo m = g();

    /**
     * Column keys for this proxy, taken from the shared context in b().
     */
    private m2_2.a_2 j;
    /**
     * Assigned only in b(); the constructor and every accessor dereference it.
     */
    private k0_2<QuizItem> k;
    /**
     * Wrapper over the answers list, built on the first realmGet$answers call and reused after
     * that.
     */
    private x0_2<QuizAnswer> l;

    /**
     * Calls p() on k, so k must already be set when this body runs; within this class only b()
     * assigns it.
     */
    m2_2() {
        this.k.p();
    }

    /**
     * Returns at once when k is already set, so repeated calls keep the first state. Otherwise it
     * takes the column info and four further values from the context that i() or d() filled just
     * before constructing the proxy.
     */
    @Override
    public void b() {
        if (this.k != null) {
            return;
        }
        final io.realm.a_2.d_2 objectContext = io.realm.a_2.t.get();
        this.j = (m2_2.a_2) objectContext.c();
        this.k = new k0_2<QuizItem>(this);
        k.r(objectContext.e());
        k.s(objectContext.f());
        k.o(objectContext.b());
        k.q(objectContext.d());
    }

    /**
     * Each string getter first runs o() on the realm from k.f(), then reads the column at its key
     * in j from the row k.g() and casts the result to String; the nine getters differ only in that
     * key.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        this.k.f().o();
        return (java.lang.String) this.k.g().E(this.j.e);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$excursion_fk() {
        this.k.f().o();
        return (java.lang.String) this.k.g().E(this.j.f);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        this.k.f().o();
        return (java.lang.String) this.k.g().E(this.j.g);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$answer() {
        this.k.f().o();
        return (java.lang.String) this.k.g().E(this.j.h);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$answer_text() {
        this.k.f().o();
        return (java.lang.String) this.k.g().E(this.j.i);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$image() {
        this.k.f().o();
        return (java.lang.String) this.k.g().E(this.j.j);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$answer_image() {
        this.k.f().o();
        return (java.lang.String) this.k.g().E(this.j.k);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$audio() {
        this.k.f().o();
        return (java.lang.String) this.k.g().E(this.j.l);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$answer_audio() {
        this.k.f().o();
        return (java.lang.String) this.k.g().E(this.j.m);
    }

    /**
     * o() runs before the cached wrapper is returned as well. The first call wraps the OsList of
     * column n together with the realm, and later calls return that same wrapper.
     */
    @Override
    public x0_2<QuizAnswer> realmGet$answers() {
        this.k.f().o();
        if (this.l != null) {
            return this.l;
        } else {
            OsList osList = this.k.g().G(this.j.n);
            this.l = new x0_2<QuizAnswer>(QuizAnswer.class, osList, this.k.f());
            return this.l;
        }
    }

    /**
     * There is no write path here. While k.i() is true the value is dropped; otherwise o() runs
     * and the call throws, so an id reaches the row through the builders in c() and j(), not
     * through this setter.
     */
    @Override
    public void realmSet$id(String value) {
        if (this.k.i()) {
            return;
        }
        this.k.f().o();
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Two write paths. While k.i() is true, nothing is written unless k.d() is true; then the
     * write goes through the row's table o() with the column key, the row key Q() and a trailing
     * true. Otherwise o() runs first and the row is written directly. Both paths send null to a
     * separate call, E on the table or r on the row, instead of passing it as a string.
     */
    @Override
    public void realmSet$excursion_fk(String value) {
        if (this.k.i()) {
            if (!this.k.d()) {
                return;
            }
            final io.realm.internal.r_2 row = this.k.g();
            if (value == null) {
                row.o().E(this.j.f, row.Q(), true);
                return;
            }
            row.o().F(this.j.f, row.Q(), value, true);
            return;
        }
        this.k.f().o();
        if (value == null) {
            this.k.g().r(this.j.f);
            return;
        }

        this.k.g().i(this.j.f, value);
    }

    /**
     * Same two paths as realmSet$excursion_fk, on the title key g.
     */
    @Override
    public void realmSet$title(String value) {
        if (this.k.i()) {
            if (!this.k.d()) {
                return;
            }
            final io.realm.internal.r_2 row = this.k.g();
            if (value == null) {
                row.o().E(this.j.g, row.Q(), true);
                return;
            }
            row.o().F(this.j.g, row.Q(), value, true);
            return;
        }
        this.k.f().o();
        if (value == null) {
            this.k.g().r(this.j.g);
            return;
        }

        this.k.g().i(this.j.g, value);
    }

    /**
     * Same two paths, on the answer key h.
     */
    @Override
    public void realmSet$answer(String value) {
        if (this.k.i()) {
            if (!this.k.d()) {
                return;
            }
            final io.realm.internal.r_2 row = this.k.g();
            if (value == null) {
                row.o().E(this.j.h, row.Q(), true);
                return;
            }
            row.o().F(this.j.h, row.Q(), value, true);
            return;
        }
        this.k.f().o();
        if (value == null) {
            this.k.g().r(this.j.h);
            return;
        }

        this.k.g().i(this.j.h, value);
    }

    /**
     * Same two paths, on the answer_text key i.
     */
    @Override
    public void realmSet$answer_text(String value) {
        if (this.k.i()) {
            if (!this.k.d()) {
                return;
            }
            final io.realm.internal.r_2 row = this.k.g();
            if (value == null) {
                row.o().E(this.j.i, row.Q(), true);
                return;
            }
            row.o().F(this.j.i, row.Q(), value, true);
            return;
        }
        this.k.f().o();
        if (value == null) {
            this.k.g().r(this.j.i);
            return;
        }

        this.k.g().i(this.j.i, value);
    }

    /**
     * Same two paths, on the image key j.
     */
    @Override
    public void realmSet$image(String value) {
        if (this.k.i()) {
            if (!this.k.d()) {
                return;
            }
            final io.realm.internal.r_2 row = this.k.g();
            if (value == null) {
                row.o().E(this.j.j, row.Q(), true);
                return;
            }
            row.o().F(this.j.j, row.Q(), value, true);
            return;
        }
        this.k.f().o();
        if (value == null) {
            this.k.g().r(this.j.j);
            return;
        }

        this.k.g().i(this.j.j, value);
    }

    /**
     * Same two paths, on the answer_image key k.
     */
    @Override
    public void realmSet$answer_image(String value) {
        if (this.k.i()) {
            if (!this.k.d()) {
                return;
            }
            final io.realm.internal.r_2 row = this.k.g();
            if (value == null) {
                row.o().E(this.j.k, row.Q(), true);
                return;
            }
            row.o().F(this.j.k, row.Q(), value, true);
            return;
        }
        this.k.f().o();
        if (value == null) {
            this.k.g().r(this.j.k);
            return;
        }

        this.k.g().i(this.j.k, value);
    }

    /**
     * Same two paths, on the audio key l.
     */
    @Override
    public void realmSet$audio(String value) {
        if (this.k.i()) {
            if (!this.k.d()) {
                return;
            }
            final io.realm.internal.r_2 row = this.k.g();
            if (value == null) {
                row.o().E(this.j.l, row.Q(), true);
                return;
            }
            row.o().F(this.j.l, row.Q(), value, true);
            return;
        }
        this.k.f().o();
        if (value == null) {
            this.k.g().r(this.j.l);
            return;
        }

        this.k.g().i(this.j.l, value);
    }

    /**
     * Same two paths, on the answer_audio key m.
     */
    @Override
    public void realmSet$answer_audio(String value) {
        if (this.k.i()) {
            if (!this.k.d()) {
                return;
            }
            final io.realm.internal.r_2 row = this.k.g();
            if (value == null) {
                row.o().E(this.j.m, row.Q(), true);
                return;
            }
            row.o().F(this.j.m, row.Q(), value, true);
            return;
        }
        this.k.f().o();
        if (value == null) {
            this.k.g().r(this.j.m);
            return;
        }

        this.k.g().i(this.j.m, value);
    }

    /**
     * Replaces the contents of the answers list with value. While k.i() is true it returns without
     * writing unless k.d() is true, and also returns when k.e() contains "answers". Past those
     * checks, a value whose t() is false is swapped for a fresh list, so the caller's list is
     * never modified.
     */
    @Override
    public void realmSet$answers(x0_2<QuizAnswer> value) {
        if (this.k.i()) {
            if (!this.k.d()) {
                return;
            }
            if (this.k.e().contains("answers")) {
                return;
            }
            // Unmanaged answers are copied into the realm before they are linked.
            if (value != null && !value.t()) {
                // Null and managed items keep their position in the new list, so its size and
                // order match the original; only the other items go through s0.
                final n0_2 realm = (n0_2) this.k.f();
                final x0_2<QuizAnswer> original = value;
                value = new x0_2<QuizAnswer>();
                for (QuizAnswer item : original) {
                    if (item == null || d1_2.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.s0(item));
                    }
                }
            }
        }

        // From here on, every item must be a p_2 proxy, because its row key is read through
        // a().g().Q() after the cast; k.c runs on each item before that read.
        this.k.f().o();
        OsList osList = this.k.g().G(this.j.n);

        // When the sizes match, each slot is overwritten in place with T instead of clearing the
        // list; for example, three items over a three-entry list give T at 0, 1 and 2. With three
        // items over five entries, the else branch clears with I() and appends three with k,
        // leaving three entries.
        if (value != null && value.size() == osList.W()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                QuizAnswer linkedObject = value.get(i);
                this.k.c(linkedObject);
                osList.T(i, ((io.realm.internal.p_2) linkedObject).a().g().Q());
            }
        } else {
            osList.I();
            // A null value therefore leaves the list empty rather than unchanged.
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                QuizAnswer linkedObject = value.get(i);
                this.k.c(linkedObject);
                osList.k(((io.realm.internal.p_2) linkedObject).a().g().Q());
            }
        }
    }

    /**
     * Declares the QuizItem schema: nine STRING properties through b and the answers LIST linking
     * to QuizAnswer through a, ten in all, matching the 10 given to the builder. Only id has true
     * as its first flag; it is the column d() looks rows up by.
     */
    private static OsObjectSchemaInfo g() {
        OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("", "QuizItem", false, 10, 0);
        builder.b("", "id", RealmFieldType.STRING, true, false, false);
        builder.b("", "excursion_fk", RealmFieldType.STRING, false, false, false);
        builder.b("", "title", RealmFieldType.STRING, false, false, false);
        builder.b("", "answer", RealmFieldType.STRING, false, false, false);
        builder.b("", "answer_text", RealmFieldType.STRING, false, false, false);
        builder.b("", "image", RealmFieldType.STRING, false, false, false);
        builder.b("", "answer_image", RealmFieldType.STRING, false, false, false);
        builder.b("", "audio", RealmFieldType.STRING, false, false, false);
        builder.b("", "answer_audio", RealmFieldType.STRING, false, false, false);
        builder.a("", "answers", RealmFieldType.LIST, "QuizAnswer");
        return builder.d();
    }

    public static OsObjectSchemaInfo h() {
        return m;
    }

    /**
     * Builds fresh column info on each call, resolving keys against the given schema.
     */
    public static m2_2.a_2 e(OsSchemaInfo schemaInfo) {
        return new m2_2.a_2(schemaInfo);
    }

    /**
     * Returns an unmanaged QuizItem with the same values, following answers down to maxDepth; it
     * returns null for a null object or when currentDepth exceeds maxDepth. cache maps each source
     * object to its copy and the shallowest depth at which that copy was filled. The copy is
     * stored before any recursion, so a cycle leading back to this item returns that copy.
     */
    public static QuizItem f(QuizItem realmObject, int currentDepth, int maxDepth, Map<a1_2, io.realm.internal.p_2.a_2<a1_2>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.p_2.a_2<a1_2> cachedObject = cache.get(realmObject);
        QuizItem unmanagedCopy;
        if (cachedObject == null) {
            unmanagedCopy = new QuizItem();
            cache.put(realmObject, new io.realm.internal.p_2.a_2<a1_2>(currentDepth, unmanagedCopy));
        } else {
            // A copy filled at this depth or a shallower one is returned as is; one filled deeper
            // is refilled here so that its links reach further. With maxDepth 2, an item first met
            // at depth 2 gets null answers; met again at depth 0, its recorded depth 2 is above 0,
            // so the same copy is refilled and its answers are detached from depth 1.
            if (currentDepth >= cachedObject.a) {
                return (QuizItem) cachedObject.b;
            }
            unmanagedCopy = (QuizItem) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        n0_2 realm = (n0_2) ((io.realm.internal.p_2) realmObject).a().f();
        unmanagedCopy.realmSet$id(realmObject.realmGet$id());
        unmanagedCopy.realmSet$excursion_fk(realmObject.realmGet$excursion_fk());
        unmanagedCopy.realmSet$title(realmObject.realmGet$title());
        unmanagedCopy.realmSet$answer(realmObject.realmGet$answer());
        unmanagedCopy.realmSet$answer_text(realmObject.realmGet$answer_text());
        unmanagedCopy.realmSet$image(realmObject.realmGet$image());
        unmanagedCopy.realmSet$answer_image(realmObject.realmGet$answer_image());
        unmanagedCopy.realmSet$audio(realmObject.realmGet$audio());
        unmanagedCopy.realmSet$answer_audio(realmObject.realmGet$answer_audio());
        // At the limit answers becomes null, not an empty list. Otherwise the new list is set on
        // the copy before it is filled, and each answer is detached by k2_2.f at currentDepth + 1.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$answers(null);
        } else {
            x0_2<QuizAnswer> managedanswersList = realmObject.realmGet$answers();
            x0_2<QuizAnswer> unmanagedanswersList = new x0_2<QuizAnswer>();
            unmanagedCopy.realmSet$answers(unmanagedanswersList);
            int nextDepth = currentDepth + 1;
            int size = managedanswersList.size();
            for (int i = 0; i < size; i++) {
                QuizAnswer item = k2_2.f(managedanswersList.get(i), nextDepth, maxDepth, cache);
                unmanagedanswersList.add(item);
            }
        }
        return unmanagedCopy;
    }

    /**
     * Overwrites the existing row behind realmObject with every value of newObject, id included,
     * through one builder; D0 applies the values and realmObject itself is returned. Answers
     * already in cache are reused, and the others are copied by k2_2.d with update set to true. A
     * null answers list writes an empty list, so it clears the stored links.
     */
    static QuizItem j(n0_2 realm, m2_2.a_2 columnInfo, QuizItem realmObject, QuizItem newObject, Map<a1_2, io.realm.internal.p_2> cache, Set<v_2> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.E0(QuizItem.class), flags);
        builder.A0(columnInfo.e, newObject.realmGet$id());
        builder.A0(columnInfo.f, newObject.realmGet$excursion_fk());
        builder.A0(columnInfo.g, newObject.realmGet$title());
        builder.A0(columnInfo.h, newObject.realmGet$answer());
        builder.A0(columnInfo.i, newObject.realmGet$answer_text());
        builder.A0(columnInfo.j, newObject.realmGet$image());
        builder.A0(columnInfo.k, newObject.realmGet$answer_image());
        builder.A0(columnInfo.l, newObject.realmGet$audio());
        builder.A0(columnInfo.m, newObject.realmGet$answer_audio());

        x0_2<QuizAnswer> answersList = newObject.realmGet$answers();
        if (answersList != null) {
            x0_2<QuizAnswer> answersManagedCopy = new x0_2<QuizAnswer>();
            for (int i = 0; i < answersList.size(); i++) {
                QuizAnswer answersItem = answersList.get(i);
                QuizAnswer cacheanswers = (QuizAnswer) cache.get(answersItem);
                if (cacheanswers != null) {
                    answersManagedCopy.add(cacheanswers);
                } else {
                    answersManagedCopy.add(k2_2.d(realm, (k2_2.a_2) realm.a0().e(QuizAnswer.class), answersItem, true, cache, flags));
                }
            }
            builder.z0(columnInfo.n, answersManagedCopy);
        } else {
            builder.z0(columnInfo.n, new x0_2<QuizAnswer>());
        }

        builder.D0();
        return realmObject;
    }

    /**
     * Yields a proxy for object in realm. A non-frozen proxy with a realm throws when its realm's
     * k differs from realm.k, and is returned as is when the Z() paths match. After that, a cache
     * hit is returned. With update, a row holding the same id is wrapped and overwritten through
     * j(); when no such row exists, or update is false, c() inserts a new row.
     */
    public static QuizItem d(n0_2 realm, m2_2.a_2 columnInfo, QuizItem object, boolean update, Map<a1_2, io.realm.internal.p_2> cache, Set<v_2> flags) {
        if (object instanceof io.realm.internal.p_2 && !d1_2.isFrozen(object)) {
            io.realm.internal.p_2 cachedRealmObject = (io.realm.internal.p_2) object;
            if (cachedRealmObject.a().f() != null) {
                io.realm.a_2 otherRealm = cachedRealmObject.a().f();
                if (otherRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.Z().equals(realm.Z())) {
                    return object;
                }
            }
        }
        io.realm.a_2.d_2 objectContext = io.realm.a_2.t.get();
        io.realm.internal.p_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (QuizItem) cachedRealmObject;
        }

        m2_2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // Looks up an existing row by primary key so that it can be updated in place.
            Table table = realm.E0(QuizItem.class);
            long pkColumnIndex = columnInfo.e;
            String value = object.realmGet$id();
            long rowIndex;
            // A null id is looked up with d on the key column and any other id with e; a result of
            // -1 is taken as no match and leads to insertion.
            if (value == null) {
                rowIndex = table.d(pkColumnIndex);
            } else {
                rowIndex = table.e(pkColumnIndex, value);
            }
            if (rowIndex != -1L) {
                // The proxy is built between g() and a() on the shared context, as in i(), and a()
                // sits in finally so it runs even when g() or the construction throws.
                try {
                    objectContext.g(realm, table.s(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new m2_2();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return j(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // update is passed on unchanged, so nested answers are still copied with update even
            // when this item's own row was not found.
            return c(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Inserts a new row from newObject: all nine strings go into the builder, C0 creates the row
     * and i() wraps it, and answers are linked afterwards. A cache hit returns the earlier copy
     * without creating a row.
     */
    public static QuizItem c(n0_2 realm, m2_2.a_2 columnInfo, QuizItem newObject, boolean update, Map<a1_2, io.realm.internal.p_2> cache, Set<v_2> flags) {
        io.realm.internal.p_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (QuizItem) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.E0(QuizItem.class), flags);
        builder.A0(columnInfo.e, newObject.realmGet$id());
        builder.A0(columnInfo.f, newObject.realmGet$excursion_fk());
        builder.A0(columnInfo.g, newObject.realmGet$title());
        builder.A0(columnInfo.h, newObject.realmGet$answer());
        builder.A0(columnInfo.i, newObject.realmGet$answer_text());
        builder.A0(columnInfo.j, newObject.realmGet$image());
        builder.A0(columnInfo.k, newObject.realmGet$answer_image());
        builder.A0(columnInfo.l, newObject.realmGet$audio());
        builder.A0(columnInfo.m, newObject.realmGet$answer_audio());

        // Create the underlying object and cache it before setting any object/objectList fields
        // This is necessary in order to prevent infinite recursion in case of cyclic references.
        m2_2 realmObjectCopy = i(realm, builder.C0());
        cache.put(newObject, realmObjectCopy);

        x0_2<QuizAnswer> answersList = newObject.realmGet$answers();
        if (answersList != null) {
            x0_2<QuizAnswer> answersManagedCopy = realmObjectCopy.realmGet$answers();
            // The new row's list is cleared before items are added. Each answer comes from cache
            // or from k2_2.d with this update flag, and a null answers list leaves the list as
            // created.
            answersManagedCopy.clear();
            for (int i = 0; i < answersList.size(); i++) {
                QuizAnswer answersItem = answersList.get(i);
                QuizAnswer cacheanswers = (QuizAnswer) cache.get(answersItem);
                if (cacheanswers != null) {
                    answersManagedCopy.add(cacheanswers);
                } else {
                    answersManagedCopy.add(k2_2.d(realm, (k2_2.a_2) realm.a0().e(QuizAnswer.class), answersItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    // Wraps the given row in a new proxy using the shared object context.
    static m2_2 i(io.realm.a_2 realm, io.realm.internal.r_2 row) {
        final io.realm.a_2.d_2 objectContext = io.realm.a_2.t.get();
        objectContext.g(realm, row, realm.a0().e(QuizItem.class), false, Collections.<String> emptyList());
        m2_2 proxy = new m2_2();
        objectContext.a();
        return proxy;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Returns "Invalid object" when d1_2.isValid fails, before any getter runs. Otherwise each
        // field prints as {name:value} with null shown as "null", and answers prints only its
        // size; for example, id "q1", other strings null and two answers give "QuizItem =
        // proxy[{id:q1},{excursion_fk:null},...,{answers:RealmList<QuizAnswer>[2]}]".
        if (!d1_2.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("QuizItem = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{excursion_fk:");
        stringBuilder.append(realmGet$excursion_fk() != null ? realmGet$excursion_fk() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{answer:");
        stringBuilder.append(realmGet$answer() != null ? realmGet$answer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{answer_text:");
        stringBuilder.append(realmGet$answer_text() != null ? realmGet$answer_text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(realmGet$image() != null ? realmGet$image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{answer_image:");
        stringBuilder.append(realmGet$answer_image() != null ? realmGet$answer_image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audio:");
        stringBuilder.append(realmGet$audio() != null ? realmGet$audio() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{answer_audio:");
        stringBuilder.append(realmGet$answer_audio() != null ? realmGet$answer_audio() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{answers:");
        stringBuilder.append("RealmList<QuizAnswer>[").append(realmGet$answers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes k; the copy methods read the realm through a().f() and the row through a().g().
     */
    @Override
    public k0_2<?> a() {
        return this.k;
    }

    /**
     * Hashes the same realm path, table name and row key that equals compares, starting at 17 and
     * multiplying by 31, so equal proxies hash alike. The long row key is folded to an int by
     * xoring its two halves; for example, 5 gives 5 ^ 0 = 5.
     */
    @Override
    public int hashCode() {
        String realmName = this.k.f().Z();
        String tableName = this.k.g().o().p();
        long rowIndex = this.k.g().Q();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * True only for two m2_2 proxies with the same realm path (compared null-safe), the same e0(),
     * the same version id from n, the same table name and the same row key. Two proxies of one row
     * read at different versions are therefore unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        m2_2 aQuizItem = (m2_2)o;

        io.realm.a_2 thisRealm = this.k.f();
        io.realm.a_2 otherRealm = aQuizItem.k.f();
        String path1 = thisRealm.Z();
        String path2 = otherRealm.Z();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.e0() != otherRealm.e0()) return false;
        if (!thisRealm.n.getVersionID().equals(otherRealm.n.getVersionID())) {
            return false;
        }

        String tableName1 = this.k.g().o().p();
        String tableName2 = aQuizItem.k.g().o().p();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;
        if (this.k.g().Q() != aQuizItem.k.g().Q()) return false;

        return true;
    }
}
