/*
 * Stores and loads TourModel objects as rows of a 63-column Realm table. The proxy class w3_2
 * overrides every realmGet$/realmSet$ accessor, so each read and write goes to a row through its
 * ProxyState k, at column keys cached in an a_2 instance j. Static helpers build the table schema
 * (g, h, e) and wrap a row in a new proxy (i). They also copy an unmanaged TourModel into the
 * realm, either as a new row (c) or over the row with the same id (d, then j), and make
 * depth-limited unmanaged copies (f). A proxy takes its column info and state from
 * BaseRealm.t.get() in b(); i and d call g(...) on that context with the realm, row and column
 * info before building a proxy, and call a() afterwards. Linked objects and lists go to the
 * helpers of their own types, and the same cache map is passed along so that c and d can return
 * earlier copies.
 */
package io.realm;

import com.telvafen.audioguide.model.RealmStringWrapper;
import com.telvafen.audioguide.model.new_version_model.Advertising;
import com.telvafen.audioguide.model.new_version_model.Exhibit;
import com.telvafen.audioguide.model.new_version_model.NewGuideItem;
import com.telvafen.audioguide.model.new_version_model.NewObjectItem;
import com.telvafen.audioguide.model.new_version_model.StantionItem;
import com.telvafen.audioguide.model.new_version_model.TourModel;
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
 * Subclasses TourModel so code written against the model type transparently reads and writes table
 * rows when it holds one of these proxies. Besides the accessor overrides it carries the static
 * schema and copy helpers used on the way into and out of the realm.
 */
public class w3_2 extends TourModel
    implements RealmObjectProxy {

    // schema of the TourModel table
    private static final OsObjectSchemaInfo r = g();

    // column keys
    private a_2 j;
    // state of this managed object
    private ProxyState<TourModel> k;
    // cached list wrappers: transitions, images, objects, stantions, adv, exhibits
    private RealmList<TransitionItem> l;
    /**
     * Each list field stays null until its realmGet$ accessor first runs and then holds the
     * wrapper that accessor built; m belongs to realmGet$images. Nothing shown resets these
     * fields, so one proxy keeps returning the same RealmList object for its lifetime.
     */
    private RealmList<RealmStringWrapper> m;
    /**
     * Cache behind realmGet$objects, built over list column j.h0 on first access.
     */
    private RealmList<NewObjectItem> n;
    /**
     * Cache behind realmGet$stantions, built over list column j.i0 on first access.
     */
    private RealmList<StantionItem> o;
    /**
     * Cache behind realmGet$adv, built over list column j.j0 on first access.
     */
    private RealmList<Advertising> p;
    /**
     * Cache behind realmGet$exhibits, built over list column j.k0 on first access.
     */
    private RealmList<Exhibit> q;

    // Column keys of the TourModel table, one per field in schema order
    static final class a_2 extends ColumnInfo {
        /**
         * Key of the id column. d() searches this column for the id of an incoming object to
         * decide between updating and creating a row.
         */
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
        /**
         * Key of distanceTo, one of the two FLOAT columns; d0 is the other.
         */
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
        long O;
        long P;
        /**
         * Q through b0 are the INTEGER and BOOLEAN columns frlprot to progressHints and
         * progressPoints; their setters take primitives and so have no null branch.
         */
        long Q;
        long R;
        long S;
        long T;
        long U;
        long V;
        long W;
        long X;
        long Y;
        long Z;
        long a0;
        long b0;
        /**
         * c0 and e0 hold single links to RealmStringWrapper rows, with d0 (a float) between them
         * in schema order.
         */
        long c0;
        long d0;
        long e0;
        /**
         * f0 through k0 are the six list columns; each is read through one of the cached RealmList
         * fields l to q of the proxy.
         */
        long f0;
        long g0;
        long h0;
        long i0;
        long j0;
        long k0;
        /**
         * l0 is the single link to a NewGuideItem row.
         */
        long l0;
        long m0;
        long n0;
        /**
         * o0 is the last key, for lastUpdate; it is the only integer column whose accessors pass a
         * full long instead of an int.
         */
        long o0;

        /**
         * Looks up each column by name in the TourModel entry of schemaInfo and stores its key in
         * the matching field. The 63 names used here are the same names, in the same order, that
         * g() registers for the table, so a column renamed in one place must be renamed in the
         * other.
         */
        a_2(OsSchemaInfo schemaInfo) {
            // 63 is the number of addColumnDetails calls below, one per key field from e to o0.
            super(63);
            // The entry is fetched with the class name "TourModel", the same name g() passes to
            // its builder, and is reused for every column lookup below.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("TourModel");
            // Both name arguments are identical for every column in this constructor, so each
            // model field maps to a column of exactly the same name.
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("city_fk", "city_fk", objectSchemaInfo);
            this.g = addColumnDetails("country_fk", "country_fk", objectSchemaInfo);
            this.h = addColumnDetails("demo", "demo", objectSchemaInfo);
            this.i = addColumnDetails("type", "type", objectSchemaInfo);
            this.j = addColumnDetails("lang", "lang", objectSchemaInfo);
            this.k = addColumnDetails("name", "name", objectSchemaInfo);
            this.l = addColumnDetails("about", "about", objectSchemaInfo);
            this.m = addColumnDetails("duration", "duration", objectSchemaInfo);
            this.n = addColumnDetails("difficulty", "difficulty", objectSchemaInfo);
            this.o = addColumnDetails("distance", "distance", objectSchemaInfo);
            this.p = addColumnDetails("distanceKM", "distanceKM", objectSchemaInfo);
            this.q = addColumnDetails("distanceTo", "distanceTo", objectSchemaInfo);
            this.r = addColumnDetails("lat", "lat", objectSchemaInfo);
            this.s = addColumnDetails("lng", "lng", objectSchemaInfo);
            this.t = addColumnDetails("status", "status", objectSchemaInfo);
            this.u = addColumnDetails("access", "access", objectSchemaInfo);
            this.v = addColumnDetails("stepbystep", "stepbystep", objectSchemaInfo);
            this.w = addColumnDetails("price", "price", objectSchemaInfo);
            this.x = addColumnDetails("downloads", "downloads", objectSchemaInfo);
            this.y = addColumnDetails("stars", "stars", objectSchemaInfo);
            this.z = addColumnDetails("votes", "votes", objectSchemaInfo);
            this.A = addColumnDetails("link", "link", objectSchemaInfo);
            this.B = addColumnDetails("city_text", "city_text", objectSchemaInfo);
            this.C = addColumnDetails("country_text", "country_text", objectSchemaInfo);
            this.D = addColumnDetails("category", "category", objectSchemaInfo);
            this.E = addColumnDetails("listen", "listen", objectSchemaInfo);
            this.F = addColumnDetails("quiz", "quiz", objectSchemaInfo);
            this.G = addColumnDetails("points", "points", objectSchemaInfo);
            this.H = addColumnDetails("screenshot", "screenshot", objectSchemaInfo);
            this.I = addColumnDetails("fullSize", "fullSize", objectSchemaInfo);
            this.J = addColumnDetails("filesCount", "filesCount", objectSchemaInfo);
            this.K = addColumnDetails("code", "code", objectSchemaInfo);
            this.L = addColumnDetails("coupon", "coupon", objectSchemaInfo);
            this.M = addColumnDetails("recommended", "recommended", objectSchemaInfo);
            this.N = addColumnDetails("viewsWeb", "viewsWeb", objectSchemaInfo);
            this.O = addColumnDetails("accessStatus", "accessStatus", objectSchemaInfo);
            this.P = addColumnDetails("promotionId", "promotionId", objectSchemaInfo);
            this.Q = addColumnDetails("frlprot", "frlprot", objectSchemaInfo);
            this.R = addColumnDetails("bought", "bought", objectSchemaInfo);
            this.S = addColumnDetails("isDemoPresent", "isDemoPresent", objectSchemaInfo);
            this.T = addColumnDetails("isBookmark", "isBookmark", objectSchemaInfo);
            this.U = addColumnDetails("deferredListens", "deferredListens", objectSchemaInfo);
            this.V = addColumnDetails("deferredProgress", "deferredProgress", objectSchemaInfo);
            this.W = addColumnDetails("deferredClearProgress", "deferredClearProgress", objectSchemaInfo);
            this.X = addColumnDetails("isCompleted", "isCompleted", objectSchemaInfo);
            this.Y = addColumnDetails("havePromo", "havePromo", objectSchemaInfo);
            this.Z = addColumnDetails("pricePromo", "pricePromo", objectSchemaInfo);
            this.a0 = addColumnDetails("progressHints", "progressHints", objectSchemaInfo);
            this.b0 = addColumnDetails("progressPoints", "progressPoints", objectSchemaInfo);
            // From here on the keys belong to link and list columns, whose accessors move row keys
            // rather than plain values.
            this.c0 = addColumnDetails("deferredFeedbackText", "deferredFeedbackText", objectSchemaInfo);
            this.d0 = addColumnDetails("deferredFeedbackStars", "deferredFeedbackStars", objectSchemaInfo);
            this.e0 = addColumnDetails("deferredFeedbackId", "deferredFeedbackId", objectSchemaInfo);
            // Lists start at f0; the images list at g0 holds RealmStringWrapper rows, the same
            // target type as the two single links c0 and e0.
            this.f0 = addColumnDetails("transitions", "transitions", objectSchemaInfo);
            this.g0 = addColumnDetails("images", "images", objectSchemaInfo);
            this.h0 = addColumnDetails("objects", "objects", objectSchemaInfo);
            this.i0 = addColumnDetails("stantions", "stantions", objectSchemaInfo);
            this.j0 = addColumnDetails("adv", "adv", objectSchemaInfo);
            this.k0 = addColumnDetails("exhibits", "exhibits", objectSchemaInfo);
            // guide is the only link to NewGuideItem and is read back through V(...) with
            // NewGuideItem.class.
            this.l0 = addColumnDetails("guide", "guide", objectSchemaInfo);
            this.m0 = addColumnDetails("purchaseDate", "purchaseDate", objectSchemaInfo);
            this.n0 = addColumnDetails("isFirstLounch", "isFirstLounch", objectSchemaInfo);
            // lastUpdate closes the list; the key order here mirrors the property order in g().
            this.o0 = addColumnDetails("lastUpdate", "lastUpdate", objectSchemaInfo);
        }

        /**
         * Copies all 63 keys from src into dst. Both arguments are cast to a_2, so passing column
         * info of another model type throws ClassCastException. A key field added to a_2 must also
         * be copied here, or dst silently keeps its previous key for that column.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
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
            dstInfo.o = srcInfo.o;
            dstInfo.p = srcInfo.p;
            dstInfo.q = srcInfo.q;
            dstInfo.r = srcInfo.r;
            dstInfo.s = srcInfo.s;
            dstInfo.t = srcInfo.t;
            dstInfo.u = srcInfo.u;
            dstInfo.v = srcInfo.v;
            dstInfo.w = srcInfo.w;
            dstInfo.x = srcInfo.x;
            dstInfo.y = srcInfo.y;
            dstInfo.z = srcInfo.z;
            dstInfo.A = srcInfo.A;
            dstInfo.B = srcInfo.B;
            dstInfo.C = srcInfo.C;
            dstInfo.D = srcInfo.D;
            dstInfo.E = srcInfo.E;
            dstInfo.F = srcInfo.F;
            dstInfo.G = srcInfo.G;
            dstInfo.H = srcInfo.H;
            dstInfo.I = srcInfo.I;
            dstInfo.J = srcInfo.J;
            dstInfo.K = srcInfo.K;
            dstInfo.L = srcInfo.L;
            dstInfo.M = srcInfo.M;
            dstInfo.N = srcInfo.N;
            dstInfo.O = srcInfo.O;
            dstInfo.P = srcInfo.P;
            dstInfo.Q = srcInfo.Q;
            dstInfo.R = srcInfo.R;
            dstInfo.S = srcInfo.S;
            dstInfo.T = srcInfo.T;
            dstInfo.U = srcInfo.U;
            dstInfo.V = srcInfo.V;
            dstInfo.W = srcInfo.W;
            dstInfo.X = srcInfo.X;
            dstInfo.Y = srcInfo.Y;
            dstInfo.Z = srcInfo.Z;
            dstInfo.a0 = srcInfo.a0;
            dstInfo.b0 = srcInfo.b0;
            dstInfo.c0 = srcInfo.c0;
            dstInfo.d0 = srcInfo.d0;
            dstInfo.e0 = srcInfo.e0;
            dstInfo.f0 = srcInfo.f0;
            dstInfo.g0 = srcInfo.g0;
            dstInfo.h0 = srcInfo.h0;
            dstInfo.i0 = srcInfo.i0;
            dstInfo.j0 = srcInfo.j0;
            dstInfo.k0 = srcInfo.k0;
            dstInfo.l0 = srcInfo.l0;
            dstInfo.m0 = srcInfo.m0;
            dstInfo.n0 = srcInfo.n0;
            dstInfo.o0 = srcInfo.o0;
        }
    }

    w3_2() {
        k.p();
    }

    // Takes column info and proxy state from the current object context
    @Override
    public void b() {
        // Returns at once when k already exists, so a second call cannot rebind the proxy to
        // another row or column info.
        if (k != null) {
            return;
        }
        // i() and d() call g(...) on this same context with the TourModel column info just before
        // constructing a proxy. The result of c() is cast to a_2, so a context prepared for
        // another type would throw ClassCastException here.
        final BaseRealm.RealmObjectContext context = BaseRealm.t.get();
        j = (a_2) context.c();
        // Every accessor dereferences both j and k, so both must be assigned in this method before
        // any realmGet$ or realmSet$ runs; j is set first, and k is the field the early return
        // above tests.
        k = new ProxyState<TourModel>(this);
        k.r(context.e());
        k.s(context.f());
        k.o(context.b());
        k.q(context.d());
    }

    /**
     * Every getter follows this two-step form: k.f().o() first, then a typed read from the Row
     * given by k.g() at a key from j. Only the key and the typed read method differ between
     * getters.
     */
    @Override
    public String realmGet$id() {
        k.f().o();
        return k.g().E(j.e);
    }

    /**
     * Never stores anything. When k.i() is true it returns silently; otherwise it throws after
     * k.f().o(), whatever the value, even null or the current id. The id of an existing row
     * therefore cannot be changed through the proxy; c() and j() supply the id through
     * OsObjectBuilder instead.
     */
    @Override
    public void realmSet$id(String value) {
        if (k.i()) {
            // Primary Key
            return;
        }

        k.f().o();
        // The exception is raised for every call on this path, so callers must not treat
        // realmSet$id as an update operation on managed objects.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$city_fk() {
        k.f().o();
        return k.g().E(j.f);
    }

    /**
     * Template for every nullable string setter below. When k.i() is true and k.d() is false,
     * nothing is written. When both are true, the write goes to the table from row.o() at key
     * row.Q() with a final true. Otherwise, after k.f().o(), null is written with r(...) and any
     * other string with i(...). Only the column key changes from one string setter to the next.
     */
    @Override
    public void realmSet$city_fk(String value) {
        if (k.i()) {
            // Returning here drops the value without any error, so a caller cannot tell the write
            // was skipped.
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            // Null and non-null take different table calls, E(...) and F(...); the ordinary path
            // below splits the same way with r(...) and i(...).
            if (value == null) {
                row.o().E(j.f, row.Q(), true);
            } else {
                row.o().F(j.f, row.Q(), value, true);
            }
            return;
        }

        // The ordinary path runs the same k.f().o() call as the getters before it touches the row.
        k.f().o();
        if (value == null) {
            // r(...) is used only for null; a non-null value, including an empty string, goes
            // through i(...) below.
            k.g().r(j.f);
            return;
        }

        k.g().i(j.f, value);
    }

    /**
     * Reads string column j.g for country_fk.
     */
    @Override
    public String realmGet$country_fk() {
        k.f().o();
        return k.g().E(j.g);
    }

    /**
     * Same nullable string pattern as realmSet$city_fk, on column j.g (country_fk); a null
     * argument goes to r(j.g) on the ordinary path.
     */
    @Override
    public void realmSet$country_fk(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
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
            return;
        }

        k.g().i(j.g, value);
    }

    @Override
    public String realmGet$demo() {
        k.f().o();
        return k.g().E(j.h);
    }

    /**
     * Same nullable string pattern, on column j.h (demo). demo is a STRING column in g(), not a
     * boolean.
     */
    @Override
    public void realmSet$demo(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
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
            return;
        }

        k.g().i(j.h, value);
    }

    @Override
    public String realmGet$type() {
        k.f().o();
        return k.g().E(j.i);
    }

    /**
     * Same nullable string pattern, on column j.i (type).
     */
    @Override
    public void realmSet$type(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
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
            return;
        }

        k.g().i(j.i, value);
    }

    @Override
    public String realmGet$lang() {
        k.f().o();
        return k.g().E(j.j);
    }

    /**
     * Same nullable string pattern, on column j.j (lang). The key field j of a_2 is not the proxy
     * field j that holds the a_2 instance.
     */
    @Override
    public void realmSet$lang(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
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
            return;
        }

        k.g().i(j.j, value);
    }

    @Override
    public String realmGet$name() {
        k.f().o();
        return k.g().E(j.k);
    }

    /**
     * Same nullable string pattern, on column j.k (name); the key field k of a_2 is likewise
     * unrelated to the proxy's ProxyState field k.
     */
    @Override
    public void realmSet$name(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.k, row.Q(), true);
            } else {
                row.o().F(j.k, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.k);
            return;
        }

        k.g().i(j.k, value);
    }

    @Override
    public String realmGet$about() {
        k.f().o();
        return k.g().E(j.l);
    }

    /**
     * Same nullable string pattern, on column j.l (about).
     */
    @Override
    public void realmSet$about(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.l, row.Q(), true);
            } else {
                row.o().F(j.l, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.l);
            return;
        }

        k.g().i(j.l, value);
    }

    @Override
    public String realmGet$duration() {
        k.f().o();
        return k.g().E(j.m);
    }

    /**
     * Same nullable string pattern, on column j.m (duration), which g() registers as STRING;
     * nothing here parses it as a number.
     */
    @Override
    public void realmSet$duration(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.m, row.Q(), true);
            } else {
                row.o().F(j.m, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.m);
            return;
        }

        k.g().i(j.m, value);
    }

    @Override
    public String realmGet$difficulty() {
        k.f().o();
        return k.g().E(j.n);
    }

    /**
     * Same nullable string pattern, on column j.n (difficulty).
     */
    @Override
    public void realmSet$difficulty(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.n, row.Q(), true);
            } else {
                row.o().F(j.n, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.n);
            return;
        }

        k.g().i(j.n, value);
    }

    @Override
    public String realmGet$distance() {
        k.f().o();
        return k.g().E(j.o);
    }

    /**
     * Same nullable string pattern, on column j.o (distance). It is a string column, unlike the
     * float distanceTo at j.q.
     */
    @Override
    public void realmSet$distance(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.o, row.Q(), true);
            } else {
                row.o().F(j.o, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.o);
            return;
        }

        k.g().i(j.o, value);
    }

    @Override
    public String realmGet$distanceKM() {
        k.f().o();
        return k.g().E(j.p);
    }

    /**
     * Same nullable string pattern, on column j.p (distanceKM), also stored as a string.
     */
    @Override
    public void realmSet$distanceKM(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.p, row.Q(), true);
            } else {
                row.o().F(j.p, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.p);
            return;
        }

        k.g().i(j.p, value);
    }

    /**
     * Float getter: reads j.q with B(...); g() registers distanceTo as FLOAT with the last flag
     * true, like every primitive column.
     */
    @Override
    public float realmGet$distanceTo() {
        k.f().o();
        return k.g().B(j.q);
    }

    /**
     * Float setter with no null case, since a primitive float cannot be null. The k.i() path
     * writes through B(...) on row.o(); the ordinary path writes through m(...) on the row.
     */
    @Override
    public void realmSet$distanceTo(float value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            row.o().B(j.q, row.Q(), value, true);
            return;
        }

        k.f().o();
        k.g().m(j.q, value);
    }

    @Override
    public String realmGet$lat() {
        k.f().o();
        return k.g().E(j.r);
    }

    /**
     * Same nullable string pattern, on column j.r (lat). Latitude is kept as a string, so nothing
     * here checks its range or format.
     */
    @Override
    public void realmSet$lat(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.r, row.Q(), true);
            } else {
                row.o().F(j.r, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.r);
            return;
        }

        k.g().i(j.r, value);
    }

    @Override
    public String realmGet$lng() {
        k.f().o();
        return k.g().E(j.s);
    }

    /**
     * Same nullable string pattern, on column j.s (lng), stored as a string like lat.
     */
    @Override
    public void realmSet$lng(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.s, row.Q(), true);
            } else {
                row.o().F(j.s, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.s);
            return;
        }

        k.g().i(j.s, value);
    }

    @Override
    public String realmGet$status() {
        k.f().o();
        return k.g().E(j.t);
    }

    /**
     * Same nullable string pattern, on column j.t (status).
     */
    @Override
    public void realmSet$status(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.t, row.Q(), true);
            } else {
                row.o().F(j.t, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.t);
            return;
        }

        k.g().i(j.t, value);
    }

    @Override
    public String realmGet$access() {
        k.f().o();
        return k.g().E(j.u);
    }

    /**
     * Same nullable string pattern, on column j.u (access). It is a separate column from
     * accessStatus at j.O.
     */
    @Override
    public void realmSet$access(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.u, row.Q(), true);
            } else {
                row.o().F(j.u, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.u);
            return;
        }

        k.g().i(j.u, value);
    }

    @Override
    public String realmGet$stepbystep() {
        k.f().o();
        return k.g().E(j.v);
    }

    /**
     * Same nullable string pattern, on column j.v (stepbystep).
     */
    @Override
    public void realmSet$stepbystep(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.v, row.Q(), true);
            } else {
                row.o().F(j.v, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.v);
            return;
        }

        k.g().i(j.v, value);
    }

    @Override
    public String realmGet$price() {
        k.f().o();
        return k.g().E(j.w);
    }

    /**
     * Same nullable string pattern, on column j.w (price). It is a STRING column, while pricePromo
     * at j.Z is INTEGER.
     */
    @Override
    public void realmSet$price(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.w, row.Q(), true);
            } else {
                row.o().F(j.w, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.w);
            return;
        }

        k.g().i(j.w, value);
    }

    @Override
    public String realmGet$downloads() {
        k.f().o();
        return k.g().E(j.x);
    }

    /**
     * Same nullable string pattern, on column j.x (downloads), kept as a string.
     */
    @Override
    public void realmSet$downloads(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.x, row.Q(), true);
            } else {
                row.o().F(j.x, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.x);
            return;
        }

        k.g().i(j.x, value);
    }

    @Override
    public String realmGet$stars() {
        k.f().o();
        return k.g().E(j.y);
    }

    /**
     * Same nullable string pattern, on column j.y (stars). It is a string, unlike the float
     * deferredFeedbackStars at j.d0.
     */
    @Override
    public void realmSet$stars(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.y, row.Q(), true);
            } else {
                row.o().F(j.y, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.y);
            return;
        }

        k.g().i(j.y, value);
    }

    @Override
    public String realmGet$votes() {
        k.f().o();
        return k.g().E(j.z);
    }

    /**
     * Same nullable string pattern, on column j.z (votes).
     */
    @Override
    public void realmSet$votes(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.z, row.Q(), true);
            } else {
                row.o().F(j.z, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.z);
            return;
        }

        k.g().i(j.z, value);
    }

    @Override
    public String realmGet$link() {
        k.f().o();
        return k.g().E(j.A);
    }

    /**
     * Same nullable string pattern, on column j.A (link); the value is stored as given, with no
     * format check.
     */
    @Override
    public void realmSet$link(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.A, row.Q(), true);
            } else {
                row.o().F(j.A, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.A);
            return;
        }

        k.g().i(j.A, value);
    }

    @Override
    public String realmGet$city_text() {
        k.f().o();
        return k.g().E(j.B);
    }

    /**
     * Same nullable string pattern, on column j.B (city_text), which sits beside the separate
     * city_fk column at j.f.
     */
    @Override
    public void realmSet$city_text(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.B, row.Q(), true);
            } else {
                row.o().F(j.B, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.B);
            return;
        }

        k.g().i(j.B, value);
    }

    @Override
    public String realmGet$country_text() {
        k.f().o();
        return k.g().E(j.C);
    }

    /**
     * Same nullable string pattern, on column j.C (country_text), separate from country_fk at j.g.
     */
    @Override
    public void realmSet$country_text(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.C, row.Q(), true);
            } else {
                row.o().F(j.C, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.C);
            return;
        }

        k.g().i(j.C, value);
    }

    @Override
    public String realmGet$category() {
        k.f().o();
        return k.g().E(j.D);
    }

    /**
     * Same nullable string pattern, on column j.D (category).
     */
    @Override
    public void realmSet$category(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.D, row.Q(), true);
            } else {
                row.o().F(j.D, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.D);
            return;
        }

        k.g().i(j.D, value);
    }

    @Override
    public String realmGet$listen() {
        k.f().o();
        return k.g().E(j.E);
    }

    /**
     * Same nullable string pattern, on column j.E (listen).
     */
    @Override
    public void realmSet$listen(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.E, row.Q(), true);
            } else {
                row.o().F(j.E, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.E);
            return;
        }

        k.g().i(j.E, value);
    }

    @Override
    public String realmGet$quiz() {
        k.f().o();
        return k.g().E(j.F);
    }

    /**
     * Same nullable string pattern, on column j.F (quiz).
     */
    @Override
    public void realmSet$quiz(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.F, row.Q(), true);
            } else {
                row.o().F(j.F, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.F);
            return;
        }

        k.g().i(j.F, value);
    }

    @Override
    public String realmGet$points() {
        k.f().o();
        return k.g().E(j.G);
    }

    /**
     * Same nullable string pattern, on column j.G (points). It is a string column, while
     * progressPoints at j.b0 is an integer.
     */
    @Override
    public void realmSet$points(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.G, row.Q(), true);
            } else {
                row.o().F(j.G, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.G);
            return;
        }

        k.g().i(j.G, value);
    }

    @Override
    public String realmGet$screenshot() {
        k.f().o();
        return k.g().E(j.H);
    }

    /**
     * Same nullable string pattern, on column j.H (screenshot).
     */
    @Override
    public void realmSet$screenshot(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.H, row.Q(), true);
            } else {
                row.o().F(j.H, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.H);
            return;
        }

        k.g().i(j.H, value);
    }

    @Override
    public String realmGet$fullSize() {
        k.f().o();
        return k.g().E(j.I);
    }

    /**
     * Same nullable string pattern, on column j.I (fullSize), kept as a string.
     */
    @Override
    public void realmSet$fullSize(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.I, row.Q(), true);
            } else {
                row.o().F(j.I, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.I);
            return;
        }

        k.g().i(j.I, value);
    }

    @Override
    public String realmGet$filesCount() {
        k.f().o();
        return k.g().E(j.J);
    }

    /**
     * Same nullable string pattern, on column j.J (filesCount), also a string and not an integer.
     */
    @Override
    public void realmSet$filesCount(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.J, row.Q(), true);
            } else {
                row.o().F(j.J, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.J);
            return;
        }

        k.g().i(j.J, value);
    }

    @Override
    public String realmGet$code() {
        k.f().o();
        return k.g().E(j.K);
    }

    /**
     * Same nullable string pattern, on column j.K (code).
     */
    @Override
    public void realmSet$code(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.K, row.Q(), true);
            } else {
                row.o().F(j.K, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.K);
            return;
        }

        k.g().i(j.K, value);
    }

    @Override
    public String realmGet$coupon() {
        k.f().o();
        return k.g().E(j.L);
    }

    /**
     * Same nullable string pattern, on column j.L (coupon).
     */
    @Override
    public void realmSet$coupon(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.L, row.Q(), true);
            } else {
                row.o().F(j.L, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.L);
            return;
        }

        k.g().i(j.L, value);
    }

    @Override
    public String realmGet$recommended() {
        k.f().o();
        return k.g().E(j.M);
    }

    /**
     * Same nullable string pattern, on column j.M (recommended), a string column.
     */
    @Override
    public void realmSet$recommended(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.M, row.Q(), true);
            } else {
                row.o().F(j.M, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.M);
            return;
        }

        k.g().i(j.M, value);
    }

    @Override
    public String realmGet$viewsWeb() {
        k.f().o();
        return k.g().E(j.N);
    }

    /**
     * Same nullable string pattern, on column j.N (viewsWeb).
     */
    @Override
    public void realmSet$viewsWeb(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.N, row.Q(), true);
            } else {
                row.o().F(j.N, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.N);
            return;
        }

        k.g().i(j.N, value);
    }

    @Override
    public String realmGet$accessStatus() {
        k.f().o();
        return k.g().E(j.O);
    }

    /**
     * Same nullable string pattern, on column j.O (accessStatus).
     */
    @Override
    public void realmSet$accessStatus(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.O, row.Q(), true);
            } else {
                row.o().F(j.O, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.O);
            return;
        }

        k.g().i(j.O, value);
    }

    @Override
    public String realmGet$promotionId() {
        k.f().o();
        return k.g().E(j.P);
    }

    /**
     * Same nullable string pattern, on column j.P (promotionId), the last of the string columns
     * before the integer block.
     */
    @Override
    public void realmSet$promotionId(String value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            if (value == null) {
                row.o().E(j.P, row.Q(), true);
            } else {
                row.o().F(j.P, row.Q(), value, true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().r(j.P);
            return;
        }

        k.g().i(j.P, value);
    }

    /**
     * Int getter: the value from C(...) is cast to int. If a stored value ever exceeds int range,
     * the cast keeps only its low 32 bits; for example, 4294967297 would read back as 1. The other
     * int getters below share this cast.
     */
    @Override
    public int realmGet$frlprot() {
        k.f().o();
        return (int) k.g().C(j.Q);
    }

    /**
     * Int setter template with no null case: the k.i() path calls D(...) on row.o() and the
     * ordinary path calls H(...), both at column j.Q.
     */
    @Override
    public void realmSet$frlprot(int value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            row.o().D(j.Q, row.Q(), value, true);
            return;
        }

        k.f().o();
        k.g().H(j.Q, value);
    }

    @Override
    public int realmGet$bought() {
        k.f().o();
        return (int) k.g().C(j.R);
    }

    /**
     * Same int pattern, on column j.R (bought); the schema stores it as INTEGER, not BOOLEAN.
     */
    @Override
    public void realmSet$bought(int value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            row.o().D(j.R, row.Q(), value, true);
            return;
        }

        k.f().o();
        k.g().H(j.R, value);
    }

    /**
     * Boolean getter: reads j.S with z(...); no null state exists because the column is registered
     * with the last flag true.
     */
    @Override
    public boolean realmGet$isDemoPresent() {
        k.f().o();
        return k.g().z(j.S);
    }

    /**
     * Boolean setter template: z(...) on row.o() in the k.i() path, t(...) on the row otherwise,
     * at column j.S.
     */
    @Override
    public void realmSet$isDemoPresent(boolean value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            row.o().z(j.S, row.Q(), value, true);
            return;
        }

        k.f().o();
        k.g().t(j.S, value);
    }

    @Override
    public boolean realmGet$isBookmark() {
        k.f().o();
        return k.g().z(j.T);
    }

    /**
     * Same boolean pattern, on column j.T (isBookmark).
     */
    @Override
    public void realmSet$isBookmark(boolean value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            row.o().z(j.T, row.Q(), value, true);
            return;
        }

        k.f().o();
        k.g().t(j.T, value);
    }

    @Override
    public int realmGet$deferredListens() {
        k.f().o();
        return (int) k.g().C(j.U);
    }

    /**
     * Same int pattern, on column j.U (deferredListens).
     */
    @Override
    public void realmSet$deferredListens(int value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            row.o().D(j.U, row.Q(), value, true);
            return;
        }

        k.f().o();
        k.g().H(j.U, value);
    }

    @Override
    public boolean realmGet$deferredProgress() {
        k.f().o();
        return k.g().z(j.V);
    }

    /**
     * Same boolean pattern, on column j.V (deferredProgress).
     */
    @Override
    public void realmSet$deferredProgress(boolean value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            row.o().z(j.V, row.Q(), value, true);
            return;
        }

        k.f().o();
        k.g().t(j.V, value);
    }

    @Override
    public boolean realmGet$deferredClearProgress() {
        k.f().o();
        return k.g().z(j.W);
    }

    /**
     * Same boolean pattern, on column j.W (deferredClearProgress).
     */
    @Override
    public void realmSet$deferredClearProgress(boolean value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            row.o().z(j.W, row.Q(), value, true);
            return;
        }

        k.f().o();
        k.g().t(j.W, value);
    }

    /**
     * isCompleted is an INTEGER column read through the int cast, not a boolean despite its name.
     */
    @Override
    public int realmGet$isCompleted() {
        k.f().o();
        return (int) k.g().C(j.X);
    }

    /**
     * Same int pattern, on column j.X (isCompleted); any int is accepted, not only 0 and 1.
     */
    @Override
    public void realmSet$isCompleted(int value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            row.o().D(j.X, row.Q(), value, true);
            return;
        }

        k.f().o();
        k.g().H(j.X, value);
    }

    /**
     * havePromo is also an INTEGER column read through the int cast.
     */
    @Override
    public int realmGet$havePromo() {
        k.f().o();
        return (int) k.g().C(j.Y);
    }

    /**
     * Same int pattern, on column j.Y (havePromo).
     */
    @Override
    public void realmSet$havePromo(int value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            row.o().D(j.Y, row.Q(), value, true);
            return;
        }

        k.f().o();
        k.g().H(j.Y, value);
    }

    @Override
    public int realmGet$pricePromo() {
        k.f().o();
        return (int) k.g().C(j.Z);
    }

    /**
     * Same int pattern, on column j.Z (pricePromo), an integer, while price itself is a string.
     */
    @Override
    public void realmSet$pricePromo(int value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            row.o().D(j.Z, row.Q(), value, true);
            return;
        }

        k.f().o();
        k.g().H(j.Z, value);
    }

    @Override
    public int realmGet$progressHints() {
        k.f().o();
        return (int) k.g().C(j.a0);
    }

    /**
     * Same int pattern, on column j.a0 (progressHints).
     */
    @Override
    public void realmSet$progressHints(int value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            row.o().D(j.a0, row.Q(), value, true);
            return;
        }

        k.f().o();
        k.g().H(j.a0, value);
    }

    @Override
    public int realmGet$progressPoints() {
        k.f().o();
        return (int) k.g().C(j.b0);
    }

    /**
     * Same int pattern, on column j.b0 (progressPoints).
     */
    @Override
    public void realmSet$progressPoints(int value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            row.o().D(j.b0, row.Q(), value, true);
            return;
        }

        k.f().o();
        k.g().H(j.b0, value);
    }

    /**
     * Link getter: returns null when k.g().q(j.c0) is true. Otherwise it passes the key read by
     * A(j.c0) to k.f().V with RealmStringWrapper.class, false and an empty list, and returns that
     * object.
     */
    @Override
    public RealmStringWrapper realmGet$deferredFeedbackText() {
        k.f().o();
        if (k.g().q(j.c0)) {
            return null;
        }
        return k.f().V(RealmStringWrapper.class, k.g().A(j.c0), false, Collections.<String>emptyList());
    }

    /**
     * Link setter template. When k.i() is true it gives up if k.d() is false or the field name
     * appears in k.e(). It links an unmanaged value only after passing it through realm.r0. It
     * clears the link with P(...) for null, or writes the linked row key with C(...). The ordinary
     * path does the same without the conversion.
     */
    @Override
    public void realmSet$deferredFeedbackText(RealmStringWrapper value) {
        // The cast to Realm runs before any branch, so it applies even on calls that return early.
        Realm realm = (Realm) k.f();
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            // A field name listed in k.e() turns this branch into a no-op for that field.
            if (k.e().contains("deferredFeedbackText")) {
                return;
            }
            // Only unmanaged values are converted; null and already managed values are linked as
            // they are.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.r0(value);
            }
            final Row row = k.g();
            if (value == null) {
                row.P(j.c0);
            } else {
                // k.c(value) runs before value is cast to RealmObjectProxy; the row key of the
                // linked object is then read through a().g().Q().
                k.c(value);
                row.o().C(j.c0, row.Q(), ((RealmObjectProxy) value).a().g().Q(), true);
            }
            return;
        }

        // Unlike the k.i() branch, nothing converts an unmanaged value here, so value must already
        // be a RealmObjectProxy or the cast below throws ClassCastException.
        k.f().o();
        if (value == null) {
            // Null clears the link with P(...) and returns, so no row key is written.
            k.g().P(j.c0);
            return;
        }
        k.c(value);
        k.g().F(j.c0, ((RealmObjectProxy) value).a().g().Q());
    }

    /**
     * Float getter for j.d0, read with B(...) like distanceTo.
     */
    @Override
    public float realmGet$deferredFeedbackStars() {
        k.f().o();
        return k.g().B(j.d0);
    }

    /**
     * Same float pattern as realmSet$distanceTo, on column j.d0 (deferredFeedbackStars).
     */
    @Override
    public void realmSet$deferredFeedbackStars(float value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            row.o().B(j.d0, row.Q(), value, true);
            return;
        }

        k.f().o();
        k.g().m(j.d0, value);
    }

    /**
     * Same null test and V(...) lookup as realmGet$deferredFeedbackText, on column j.e0.
     */
    @Override
    public RealmStringWrapper realmGet$deferredFeedbackId() {
        k.f().o();
        if (k.g().q(j.e0)) {
            return null;
        }
        return k.f().V(RealmStringWrapper.class, k.g().A(j.e0), false, Collections.<String>emptyList());
    }

    /**
     * Same flow as realmSet$deferredFeedbackText, on column j.e0. Unmanaged values in the k.i()
     * branch also go through realm.r0, and the field name tested against k.e() is
     * "deferredFeedbackId".
     */
    @Override
    public void realmSet$deferredFeedbackId(RealmStringWrapper value) {
        Realm realm = (Realm) k.f();
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            if (k.e().contains("deferredFeedbackId")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.r0(value);
            }
            final Row row = k.g();
            if (value == null) {
                row.P(j.e0);
            } else {
                k.c(value);
                row.o().C(j.e0, row.Q(), ((RealmObjectProxy) value).a().g().Q(), true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().P(j.e0);
            return;
        }
        k.c(value);
        k.g().F(j.e0, ((RealmObjectProxy) value).a().g().Q());
    }

    /**
     * purchaseDate is an INTEGER column returned through the int cast.
     */
    @Override
    public int realmGet$purchaseDate() {
        k.f().o();
        return (int) k.g().C(j.m0);
    }

    /**
     * Same int pattern, on column j.m0 (purchaseDate).
     */
    @Override
    public void realmSet$purchaseDate(int value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            row.o().D(j.m0, row.Q(), value, true);
            return;
        }

        k.f().o();
        k.g().H(j.m0, value);
    }

    /**
     * Boolean getter for j.n0 (isFirstLounch).
     */
    @Override
    public boolean realmGet$isFirstLounch() {
        k.f().o();
        return k.g().z(j.n0);
    }

    /**
     * Same boolean pattern, on column j.n0.
     */
    @Override
    public void realmSet$isFirstLounch(boolean value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            row.o().z(j.n0, row.Q(), value, true);
            return;
        }

        k.f().o();
        k.g().t(j.n0, value);
    }

    /**
     * Returned without a cast, unlike the int getters, so the full long from C(...) reaches the
     * caller.
     */
    @Override
    public long realmGet$lastUpdate() {
        k.f().o();
        return k.g().C(j.o0);
    }

    /**
     * Long setter: same calls, D(...) and H(...), as the int setters, but the value is a long end
     * to end, so no narrowing takes place.
     */
    @Override
    public void realmSet$lastUpdate(long value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            final Row row = k.g();
            row.o().D(j.o0, row.Q(), value, true);
            return;
        }

        k.f().o();
        k.g().H(j.o0, value);
    }

    /**
     * On first use, builds the RealmList from the OsList at j.f0 and the realm from k.f(), then
     * keeps it in l. Later calls skip that construction but still run k.f().o() first.
     */
    @Override
    public RealmList<TransitionItem> realmGet$transitions() {
        k.f().o();
        // use the cached value if available
        if (l != null) {
            return l;
        } else {
            OsList osList = k.g().G(j.f0);
            l = new RealmList<TransitionItem>(TransitionItem.class, osList, k.f());
            return l;
        }
    }

    /**
     * List setter template. When k.i() is true it gives up if k.d() is false or the field name is
     * in k.e(); otherwise it may rebuild the list. Unlike the scalar setters, it does not return
     * after that step but falls through to the shared write below. The write either overwrites
     * elements in place or calls I() and appends.
     */
    @Override
    public void realmSet$transitions(RealmList<TransitionItem> value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            if (k.e().contains("transitions")) {
                return;
            }
            // When t() is false, the list is rebuilt in the same order: null and managed items are
            // kept, and each unmanaged item is replaced by realm.s0(item). The caller's list
            // object itself is not modified.
            if (value != null && !value.t()) {
                Realm realm = (Realm) k.f();
                RealmList<TransitionItem> original = value;
                value = new RealmList<TransitionItem>();
                for (TransitionItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.s0(item));
                    }
                }
            }
        }

        // Both paths reach this point, so the write below is the same for a k.i() proxy that
        // passed its checks and for an ordinary one.
        k.f().o();
        OsList osList = k.g().G(j.f0);

        // Example: with 3 stored entries and 3 new items, T(i, key) runs at indexes 0, 1 and 2,
        // and I() is never called. With 3 stored and 2 new items, the else branch runs instead.
        if (value != null && value.size() == osList.W()) {
            // Equal lengths: overwrite each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TransitionItem linkedObject = value.get(i);
                // Each item goes through k.c before its row key is read, and the cast requires it
                // to be a RealmObjectProxy.
                k.c(linkedObject);
                osList.T(i, ((RealmObjectProxy) linkedObject).a().g().Q());
            }
        } else {
            // Every other case, including a null value, starts with I(). A null value returns
            // right after it and never reaches the append loop.
            osList.I();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TransitionItem linkedObject = value.get(i);
                k.c(linkedObject);
                // Items are appended with k(...) in list order, using the row key of each linked
                // proxy.
                osList.k(((RealmObjectProxy) linkedObject).a().g().Q());
            }
        }
    }

    /**
     * Same lazy build and cache as realmGet$transitions, using field m and column j.g0.
     */
    @Override
    public RealmList<RealmStringWrapper> realmGet$images() {
        k.f().o();
        // use the cached value if available
        if (m != null) {
            return m;
        } else {
            OsList osList = k.g().G(j.g0);
            m = new RealmList<RealmStringWrapper>(RealmStringWrapper.class, osList, k.f());
            return m;
        }
    }

    /**
     * Same as realmSet$transitions on column j.g0, except that unmanaged RealmStringWrapper items
     * are converted with realm.r0 instead of s0. The same call converts the single
     * RealmStringWrapper links.
     */
    @Override
    public void realmSet$images(RealmList<RealmStringWrapper> value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            if (k.e().contains("images")) {
                return;
            }
            if (value != null && !value.t()) {
                Realm realm = (Realm) k.f();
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

        k.f().o();
        OsList osList = k.g().G(j.g0);

        if (value != null && value.size() == osList.W()) {
            // Equal lengths: overwrite each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmStringWrapper linkedObject = value.get(i);
                k.c(linkedObject);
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
                k.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).a().g().Q());
            }
        }
    }

    /**
     * Same lazy build and cache, using field n and column j.h0.
     */
    @Override
    public RealmList<NewObjectItem> realmGet$objects() {
        k.f().o();
        // use the cached value if available
        if (n != null) {
            return n;
        } else {
            OsList osList = k.g().G(j.h0);
            n = new RealmList<NewObjectItem>(NewObjectItem.class, osList, k.f());
            return n;
        }
    }

    /**
     * Same as realmSet$transitions on column j.h0 for NewObjectItem; unmanaged items go through
     * realm.s0, and the name checked against k.e() is "objects".
     */
    @Override
    public void realmSet$objects(RealmList<NewObjectItem> value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            if (k.e().contains("objects")) {
                return;
            }
            if (value != null && !value.t()) {
                Realm realm = (Realm) k.f();
                RealmList<NewObjectItem> original = value;
                value = new RealmList<NewObjectItem>();
                for (NewObjectItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.s0(item));
                    }
                }
            }
        }

        k.f().o();
        OsList osList = k.g().G(j.h0);

        if (value != null && value.size() == osList.W()) {
            // Equal lengths: overwrite each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                NewObjectItem linkedObject = value.get(i);
                k.c(linkedObject);
                osList.T(i, ((RealmObjectProxy) linkedObject).a().g().Q());
            }
        } else {
            osList.I();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                NewObjectItem linkedObject = value.get(i);
                k.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).a().g().Q());
            }
        }
    }

    /**
     * Same lazy build and cache, using field o and column j.i0.
     */
    @Override
    public RealmList<StantionItem> realmGet$stantions() {
        k.f().o();
        // use the cached value if available
        if (o != null) {
            return o;
        } else {
            OsList osList = k.g().G(j.i0);
            o = new RealmList<StantionItem>(StantionItem.class, osList, k.f());
            return o;
        }
    }

    /**
     * Same as realmSet$transitions on column j.i0 for StantionItem, with unmanaged items converted
     * by realm.s0.
     */
    @Override
    public void realmSet$stantions(RealmList<StantionItem> value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            if (k.e().contains("stantions")) {
                return;
            }
            if (value != null && !value.t()) {
                Realm realm = (Realm) k.f();
                RealmList<StantionItem> original = value;
                value = new RealmList<StantionItem>();
                for (StantionItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.s0(item));
                    }
                }
            }
        }

        k.f().o();
        OsList osList = k.g().G(j.i0);

        if (value != null && value.size() == osList.W()) {
            // Equal lengths: overwrite each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                StantionItem linkedObject = value.get(i);
                k.c(linkedObject);
                osList.T(i, ((RealmObjectProxy) linkedObject).a().g().Q());
            }
        } else {
            osList.I();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                StantionItem linkedObject = value.get(i);
                k.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).a().g().Q());
            }
        }
    }

    /**
     * Same lazy build and cache, using field p and column j.j0.
     */
    @Override
    public RealmList<Advertising> realmGet$adv() {
        k.f().o();
        // use the cached value if available
        if (p != null) {
            return p;
        } else {
            OsList osList = k.g().G(j.j0);
            p = new RealmList<Advertising>(Advertising.class, osList, k.f());
            return p;
        }
    }

    /**
     * Same as realmSet$transitions on column j.j0 for Advertising; the name checked against k.e()
     * is "adv".
     */
    @Override
    public void realmSet$adv(RealmList<Advertising> value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            if (k.e().contains("adv")) {
                return;
            }
            if (value != null && !value.t()) {
                Realm realm = (Realm) k.f();
                RealmList<Advertising> original = value;
                value = new RealmList<Advertising>();
                for (Advertising item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.s0(item));
                    }
                }
            }
        }

        k.f().o();
        OsList osList = k.g().G(j.j0);

        if (value != null && value.size() == osList.W()) {
            // Equal lengths: overwrite each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Advertising linkedObject = value.get(i);
                k.c(linkedObject);
                osList.T(i, ((RealmObjectProxy) linkedObject).a().g().Q());
            }
        } else {
            osList.I();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Advertising linkedObject = value.get(i);
                k.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).a().g().Q());
            }
        }
    }

    /**
     * Same lazy build and cache, using field q and column j.k0.
     */
    @Override
    public RealmList<Exhibit> realmGet$exhibits() {
        k.f().o();
        // use the cached value if available
        if (q != null) {
            return q;
        } else {
            OsList osList = k.g().G(j.k0);
            q = new RealmList<Exhibit>(Exhibit.class, osList, k.f());
            return q;
        }
    }

    /**
     * Same as realmSet$transitions on column j.k0 for Exhibit, with unmanaged items converted by
     * realm.s0.
     */
    @Override
    public void realmSet$exhibits(RealmList<Exhibit> value) {
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            if (k.e().contains("exhibits")) {
                return;
            }
            if (value != null && !value.t()) {
                Realm realm = (Realm) k.f();
                RealmList<Exhibit> original = value;
                value = new RealmList<Exhibit>();
                for (Exhibit item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.s0(item));
                    }
                }
            }
        }

        k.f().o();
        OsList osList = k.g().G(j.k0);

        if (value != null && value.size() == osList.W()) {
            // Equal lengths: overwrite each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Exhibit linkedObject = value.get(i);
                k.c(linkedObject);
                osList.T(i, ((RealmObjectProxy) linkedObject).a().g().Q());
            }
        } else {
            osList.I();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Exhibit linkedObject = value.get(i);
                k.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).a().g().Q());
            }
        }
    }

    /**
     * Same null test and V(...) lookup as the RealmStringWrapper links, but on column j.l0 and
     * with NewGuideItem.class.
     */
    @Override
    public NewGuideItem realmGet$guide() {
        k.f().o();
        if (k.g().q(j.l0)) {
            return null;
        }
        return k.f().V(NewGuideItem.class, k.g().A(j.l0), false, Collections.<String>emptyList());
    }

    /**
     * Same flow as realmSet$deferredFeedbackText for the NewGuideItem link at j.l0, except that
     * unmanaged values are converted with realm.s0 rather than r0.
     */
    @Override
    public void realmSet$guide(NewGuideItem value) {
        Realm realm = (Realm) k.f();
        if (k.i()) {
            if (!k.d()) {
                return;
            }
            if (k.e().contains("guide")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.s0(value);
            }
            final Row row = k.g();
            if (value == null) {
                row.P(j.l0);
            } else {
                k.c(value);
                row.o().C(j.l0, row.Q(), ((RealmObjectProxy) value).a().g().Q(), true);
            }
            return;
        }

        k.f().o();
        if (value == null) {
            k.g().P(j.l0);
            return;
        }
        k.c(value);
        k.g().F(j.l0, ((RealmObjectProxy) value).a().g().Q());
    }

    // Proxy state of this managed object
    @Override
    public ProxyState<?> a() {
        // The setters of this class read a linked object's row key through a().g().Q(), so this
        // getter is how other proxies link to this one.
        return k;
    }

	// Builds the schema of the TourModel table
	private static OsObjectSchemaInfo g() {
		// The class name "TourModel" must match the name that the a_2 constructor looks up, and 63
		// equals the number of property calls below.
		OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TourModel", false, 63, 0);
		// id is the only string column registered with true as both its first and last flag. Every
		// other string passes false, false, false, and every float, integer and boolean column
		// passes false, false, true. The string setters have a null path; the primitive ones do
		// not.
		builder.b("", "id", RealmFieldType.STRING, true, false, true);
		builder.b("", "city_fk", RealmFieldType.STRING, false, false, false);
		builder.b("", "country_fk", RealmFieldType.STRING, false, false, false);
		builder.b("", "demo", RealmFieldType.STRING, false, false, false);
		builder.b("", "type", RealmFieldType.STRING, false, false, false);
		builder.b("", "lang", RealmFieldType.STRING, false, false, false);
		builder.b("", "name", RealmFieldType.STRING, false, false, false);
		builder.b("", "about", RealmFieldType.STRING, false, false, false);
		builder.b("", "duration", RealmFieldType.STRING, false, false, false);
		builder.b("", "difficulty", RealmFieldType.STRING, false, false, false);
		builder.b("", "distance", RealmFieldType.STRING, false, false, false);
		builder.b("", "distanceKM", RealmFieldType.STRING, false, false, false);
		builder.b("", "distanceTo", RealmFieldType.FLOAT, false, false, true);
		builder.b("", "lat", RealmFieldType.STRING, false, false, false);
		builder.b("", "lng", RealmFieldType.STRING, false, false, false);
		builder.b("", "status", RealmFieldType.STRING, false, false, false);
		builder.b("", "access", RealmFieldType.STRING, false, false, false);
		builder.b("", "stepbystep", RealmFieldType.STRING, false, false, false);
		builder.b("", "price", RealmFieldType.STRING, false, false, false);
		builder.b("", "downloads", RealmFieldType.STRING, false, false, false);
		builder.b("", "stars", RealmFieldType.STRING, false, false, false);
		builder.b("", "votes", RealmFieldType.STRING, false, false, false);
		builder.b("", "link", RealmFieldType.STRING, false, false, false);
		builder.b("", "city_text", RealmFieldType.STRING, false, false, false);
		builder.b("", "country_text", RealmFieldType.STRING, false, false, false);
		builder.b("", "category", RealmFieldType.STRING, false, false, false);
		builder.b("", "listen", RealmFieldType.STRING, false, false, false);
		builder.b("", "quiz", RealmFieldType.STRING, false, false, false);
		builder.b("", "points", RealmFieldType.STRING, false, false, false);
		builder.b("", "screenshot", RealmFieldType.STRING, false, false, false);
		builder.b("", "fullSize", RealmFieldType.STRING, false, false, false);
		builder.b("", "filesCount", RealmFieldType.STRING, false, false, false);
		builder.b("", "code", RealmFieldType.STRING, false, false, false);
		builder.b("", "coupon", RealmFieldType.STRING, false, false, false);
		builder.b("", "recommended", RealmFieldType.STRING, false, false, false);
		builder.b("", "viewsWeb", RealmFieldType.STRING, false, false, false);
		builder.b("", "accessStatus", RealmFieldType.STRING, false, false, false);
		builder.b("", "promotionId", RealmFieldType.STRING, false, false, false);
		builder.b("", "frlprot", RealmFieldType.INTEGER, false, false, true);
		builder.b("", "bought", RealmFieldType.INTEGER, false, false, true);
		builder.b("", "isDemoPresent", RealmFieldType.BOOLEAN, false, false, true);
		builder.b("", "isBookmark", RealmFieldType.BOOLEAN, false, false, true);
		builder.b("", "deferredListens", RealmFieldType.INTEGER, false, false, true);
		builder.b("", "deferredProgress", RealmFieldType.BOOLEAN, false, false, true);
		builder.b("", "deferredClearProgress", RealmFieldType.BOOLEAN, false, false, true);
		builder.b("", "isCompleted", RealmFieldType.INTEGER, false, false, true);
		builder.b("", "havePromo", RealmFieldType.INTEGER, false, false, true);
		builder.b("", "pricePromo", RealmFieldType.INTEGER, false, false, true);
		builder.b("", "progressHints", RealmFieldType.INTEGER, false, false, true);
		builder.b("", "progressPoints", RealmFieldType.INTEGER, false, false, true);
		// Link and list columns are added with a(...) and the target class name instead of flags.
		// Nine columns are registered this way: two RealmStringWrapper links, six lists and the
		// NewGuideItem link.
		builder.a("", "deferredFeedbackText", RealmFieldType.OBJECT, "RealmStringWrapper");
		builder.b("", "deferredFeedbackStars", RealmFieldType.FLOAT, false, false, true);
		builder.a("", "deferredFeedbackId", RealmFieldType.OBJECT, "RealmStringWrapper");
		builder.a("", "transitions", RealmFieldType.LIST, "TransitionItem");
		builder.a("", "images", RealmFieldType.LIST, "RealmStringWrapper");
		builder.a("", "objects", RealmFieldType.LIST, "NewObjectItem");
		builder.a("", "stantions", RealmFieldType.LIST, "StantionItem");
		builder.a("", "adv", RealmFieldType.LIST, "Advertising");
		builder.a("", "exhibits", RealmFieldType.LIST, "Exhibit");
		builder.a("", "guide", RealmFieldType.OBJECT, "NewGuideItem");
		builder.b("", "purchaseDate", RealmFieldType.INTEGER, false, false, true);
		builder.b("", "isFirstLounch", RealmFieldType.BOOLEAN, false, false, true);
		builder.b("", "lastUpdate", RealmFieldType.INTEGER, false, false, true);
		// The built result becomes the static field r through the class initializer, and h()
		// returns that same object afterwards.
		return builder.d();
	}

    // Cached schema of the TourModel table
    public static OsObjectSchemaInfo h() {
        // Returns the instance built at class initialization; g() is not run again.
        return r;
    }

    // Column info for the TourModel table of the given schema
    public static a_2 e(OsSchemaInfo schemaInfo) {
        // Builds a new a_2 on every call, and no instance is kept here, so callers that want to
        // reuse keys must hold on to the result.
        return new a_2(schemaInfo);
    }

    // New proxy bound to the given row
    static w3_2 i(BaseRealm realm, Row row) {
        // Passes to g(...) on the shared context the realm, the row, the TourModel column info
        // from realm.a0().e(...), false and an empty list. It constructs the proxy while that
        // context is in place and calls a() after construction.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        objectContext.g(realm, row, realm.a0().e(TourModel.class), false, Collections.<String>emptyList());
        w3_2 proxy = new w3_2();
        objectContext.a();
        return proxy;
    }

	// Copies an unmanaged object into the realm as a new row
	public static TourModel c(Realm realm, a_2 columnInfo, TourModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
		// A source object already in the cache returns its earlier copy, so several references to
		// one unmanaged object lead to one managed copy.
		RealmObjectProxy cachedRealmObject = cache.get(newObject);
		if (cachedRealmObject != null) {
			return (TourModel) cachedRealmObject;
		}

		TourModel realmObjectSource = newObject;

		// The builder starts on the TourModel table with the caller's import flags; the row is
		// created from it only at C0() below.
		Table table = realm.E0(TourModel.class);
		OsObjectBuilder builder = new OsObjectBuilder(table, flags);

		// Add all non-"object reference" fields
		builder.A0(columnInfo.e, realmObjectSource.realmGet$id());
		// Strings use A0, floats t0, ints u0, booleans q0 and the long lastUpdate v0. All 54
		// scalar columns are added before the row exists, and the nine link and list columns are
		// handled afterwards.
		builder.A0(columnInfo.f, realmObjectSource.realmGet$city_fk());
		builder.A0(columnInfo.g, realmObjectSource.realmGet$country_fk());
		builder.A0(columnInfo.h, realmObjectSource.realmGet$demo());
		builder.A0(columnInfo.i, realmObjectSource.realmGet$type());
		builder.A0(columnInfo.j, realmObjectSource.realmGet$lang());
		builder.A0(columnInfo.k, realmObjectSource.realmGet$name());
		builder.A0(columnInfo.l, realmObjectSource.realmGet$about());
		builder.A0(columnInfo.m, realmObjectSource.realmGet$duration());
		builder.A0(columnInfo.n, realmObjectSource.realmGet$difficulty());
		builder.A0(columnInfo.o, realmObjectSource.realmGet$distance());
		builder.A0(columnInfo.p, realmObjectSource.realmGet$distanceKM());
		// distanceTo and deferredFeedbackStars, the two float columns, both go through t0.
		builder.t0(columnInfo.q, realmObjectSource.realmGet$distanceTo());
		builder.A0(columnInfo.r, realmObjectSource.realmGet$lat());
		builder.A0(columnInfo.s, realmObjectSource.realmGet$lng());
		builder.A0(columnInfo.t, realmObjectSource.realmGet$status());
		builder.A0(columnInfo.u, realmObjectSource.realmGet$access());
		builder.A0(columnInfo.v, realmObjectSource.realmGet$stepbystep());
		builder.A0(columnInfo.w, realmObjectSource.realmGet$price());
		builder.A0(columnInfo.x, realmObjectSource.realmGet$downloads());
		builder.A0(columnInfo.y, realmObjectSource.realmGet$stars());
		builder.A0(columnInfo.z, realmObjectSource.realmGet$votes());
		builder.A0(columnInfo.A, realmObjectSource.realmGet$link());
		builder.A0(columnInfo.B, realmObjectSource.realmGet$city_text());
		builder.A0(columnInfo.C, realmObjectSource.realmGet$country_text());
		builder.A0(columnInfo.D, realmObjectSource.realmGet$category());
		builder.A0(columnInfo.E, realmObjectSource.realmGet$listen());
		builder.A0(columnInfo.F, realmObjectSource.realmGet$quiz());
		builder.A0(columnInfo.G, realmObjectSource.realmGet$points());
		builder.A0(columnInfo.H, realmObjectSource.realmGet$screenshot());
		builder.A0(columnInfo.I, realmObjectSource.realmGet$fullSize());
		builder.A0(columnInfo.J, realmObjectSource.realmGet$filesCount());
		builder.A0(columnInfo.K, realmObjectSource.realmGet$code());
		builder.A0(columnInfo.L, realmObjectSource.realmGet$coupon());
		builder.A0(columnInfo.M, realmObjectSource.realmGet$recommended());
		builder.A0(columnInfo.N, realmObjectSource.realmGet$viewsWeb());
		builder.A0(columnInfo.O, realmObjectSource.realmGet$accessStatus());
		builder.A0(columnInfo.P, realmObjectSource.realmGet$promotionId());
		builder.u0(columnInfo.Q, realmObjectSource.realmGet$frlprot());
		builder.u0(columnInfo.R, realmObjectSource.realmGet$bought());
		builder.q0(columnInfo.S, realmObjectSource.realmGet$isDemoPresent());
		builder.q0(columnInfo.T, realmObjectSource.realmGet$isBookmark());
		builder.u0(columnInfo.U, realmObjectSource.realmGet$deferredListens());
		builder.q0(columnInfo.V, realmObjectSource.realmGet$deferredProgress());
		builder.q0(columnInfo.W, realmObjectSource.realmGet$deferredClearProgress());
		builder.u0(columnInfo.X, realmObjectSource.realmGet$isCompleted());
		builder.u0(columnInfo.Y, realmObjectSource.realmGet$havePromo());
		builder.u0(columnInfo.Z, realmObjectSource.realmGet$pricePromo());
		builder.u0(columnInfo.a0, realmObjectSource.realmGet$progressHints());
		builder.u0(columnInfo.b0, realmObjectSource.realmGet$progressPoints());
		builder.t0(columnInfo.d0, realmObjectSource.realmGet$deferredFeedbackStars());
		builder.u0(columnInfo.m0, realmObjectSource.realmGet$purchaseDate());
		builder.q0(columnInfo.n0, realmObjectSource.realmGet$isFirstLounch());
		// lastUpdate is the only value passed through v0, matching its long accessors.
		builder.v0(columnInfo.o0, realmObjectSource.realmGet$lastUpdate());

		// Create the object and cache it before setting any object/objectlist references
		w3_2 realmObjectCopy = i(realm, builder.C0());
		// The copy is cached before any link is followed, so a link that leads back to newObject
		// finds this copy instead of starting another one.
		cache.put(newObject, realmObjectCopy);

		// Finally add all fields that reference other Realm Objects, either directly or through a list
		RealmStringWrapper deferredFeedbackTextObj = realmObjectSource.realmGet$deferredFeedbackText();
		// Links are written through the new proxy's own realmSet$ methods. A null source link is
		// written as null explicitly.
		if (deferredFeedbackTextObj == null) {
			realmObjectCopy.realmSet$deferredFeedbackText(null);
		} else {
			RealmStringWrapper cachedDeferredFeedbackText = (RealmStringWrapper) cache.get(deferredFeedbackTextObj);
			if (cachedDeferredFeedbackText != null) {
				realmObjectCopy.realmSet$deferredFeedbackText(cachedDeferredFeedbackText);
			} else {
				// An uncached RealmStringWrapper is handed to q2_2.d with the same update value,
				// cache and flags, and the returned object is linked.
				realmObjectCopy.realmSet$deferredFeedbackText(q2_2.d(realm, (q2_2.a_2) realm.a0().e(RealmStringWrapper.class), deferredFeedbackTextObj, update, cache, flags));
			}
		}
		RealmStringWrapper deferredFeedbackIdObj = realmObjectSource.realmGet$deferredFeedbackId();
		if (deferredFeedbackIdObj == null) {
			realmObjectCopy.realmSet$deferredFeedbackId(null);
		} else {
			RealmStringWrapper cachedDeferredFeedbackId = (RealmStringWrapper) cache.get(deferredFeedbackIdObj);
			if (cachedDeferredFeedbackId != null) {
				realmObjectCopy.realmSet$deferredFeedbackId(cachedDeferredFeedbackId);
			} else {
				// deferredFeedbackId follows exactly the same three cases: null, cached copy, or a
				// fresh q2_2.d result.
				realmObjectCopy.realmSet$deferredFeedbackId(q2_2.d(realm, (q2_2.a_2) realm.a0().e(RealmStringWrapper.class), deferredFeedbackIdObj, update, cache, flags));
			}
		}

		RealmList<TransitionItem> transitionsList = realmObjectSource.realmGet$transitions();
		// A null source list leaves the new row's list untouched. A non-null one is cleared and
		// refilled in source order, with cached copies reused.
		if (transitionsList != null) {
			RealmList<TransitionItem> transitionsRealmList = realmObjectCopy.realmGet$transitions();
			// The list comes from the cached getter of the copy; clearing it first makes the loop
			// a replace rather than an append.
			transitionsRealmList.clear();

			for (int i = 0; i < transitionsList.size(); i++) {
				TransitionItem item = transitionsList.get(i);
				TransitionItem cacheItem = (TransitionItem) cache.get(item);
				if (cacheItem != null) {
					transitionsRealmList.add(cacheItem);
				} else {
					// Items not yet in the cache go to a4_2.d with the caller's update value, so a
					// nested item with an existing primary key may be updated instead of
					// duplicated, depending on that helper.
					transitionsRealmList.add(a4_2.d(realm, (a4_2.a_2) realm.a0().e(TransitionItem.class), item, update, cache, flags));
				}
			}
		}

		RealmList<RealmStringWrapper> imagesList = realmObjectSource.realmGet$images();
		// images follows the list pattern above, copying uncached items through q2_2.d.
		if (imagesList != null) {
			RealmList<RealmStringWrapper> imagesRealmList = realmObjectCopy.realmGet$images();
			imagesRealmList.clear();

			for (int i = 0; i < imagesList.size(); i++) {
				RealmStringWrapper item = imagesList.get(i);
				RealmStringWrapper cacheItem = (RealmStringWrapper) cache.get(item);
				if (cacheItem != null) {
					imagesRealmList.add(cacheItem);
				} else {
					imagesRealmList.add(q2_2.d(realm, (q2_2.a_2) realm.a0().e(RealmStringWrapper.class), item, update, cache, flags));
				}
			}
		}

		RealmList<NewObjectItem> objectsList = realmObjectSource.realmGet$objects();
		// objects follows the list pattern above, copying uncached items through m3_2.d.
		if (objectsList != null) {
			RealmList<NewObjectItem> objectsRealmList = realmObjectCopy.realmGet$objects();
			objectsRealmList.clear();

			for (int i = 0; i < objectsList.size(); i++) {
				NewObjectItem item = objectsList.get(i);
				NewObjectItem cacheItem = (NewObjectItem) cache.get(item);
				if (cacheItem != null) {
					objectsRealmList.add(cacheItem);
				} else {
					objectsRealmList.add(m3_2.d(realm, (m3_2.a_2) realm.a0().e(NewObjectItem.class), item, update, cache, flags));
				}
			}
		}

		RealmList<StantionItem> stantionsList = realmObjectSource.realmGet$stantions();
		// stantions follows the list pattern above, copying uncached items through u3_2.d.
		if (stantionsList != null) {
			RealmList<StantionItem> stantionsRealmList = realmObjectCopy.realmGet$stantions();
			stantionsRealmList.clear();

			for (int i = 0; i < stantionsList.size(); i++) {
				StantionItem item = stantionsList.get(i);
				StantionItem cacheItem = (StantionItem) cache.get(item);
				if (cacheItem != null) {
					stantionsRealmList.add(cacheItem);
				} else {
					stantionsRealmList.add(u3_2.d(realm, (u3_2.a_2) realm.a0().e(StantionItem.class), item, update, cache, flags));
				}
			}
		}

		RealmList<Advertising> advList = realmObjectSource.realmGet$adv();
		// adv follows the list pattern above, copying uncached items through a3_2.d.
		if (advList != null) {
			RealmList<Advertising> advRealmList = realmObjectCopy.realmGet$adv();
			advRealmList.clear();

			for (int i = 0; i < advList.size(); i++) {
				Advertising item = advList.get(i);
				Advertising cacheItem = (Advertising) cache.get(item);
				if (cacheItem != null) {
					advRealmList.add(cacheItem);
				} else {
					advRealmList.add(a3_2.d(realm, (a3_2.a_2) realm.a0().e(Advertising.class), item, update, cache, flags));
				}
			}
		}

		RealmList<Exhibit> exhibitsList = realmObjectSource.realmGet$exhibits();
		// exhibits follows the list pattern above, copying uncached items through e3_2.d.
		if (exhibitsList != null) {
			RealmList<Exhibit> exhibitsRealmList = realmObjectCopy.realmGet$exhibits();
			exhibitsRealmList.clear();

			for (int i = 0; i < exhibitsList.size(); i++) {
				Exhibit item = exhibitsList.get(i);
				Exhibit cacheItem = (Exhibit) cache.get(item);
				if (cacheItem != null) {
					exhibitsRealmList.add(cacheItem);
				} else {
					exhibitsRealmList.add(e3_2.d(realm, (e3_2.a_2) realm.a0().e(Exhibit.class), item, update, cache, flags));
				}
			}
		}

		NewGuideItem guideObj = realmObjectSource.realmGet$guide();
		// guide follows the single-link pattern: null, a cached copy, or the result of i3_2.d.
		if (guideObj == null) {
			realmObjectCopy.realmSet$guide(null);
		} else {
			NewGuideItem cachedGuide = (NewGuideItem) cache.get(guideObj);
			if (cachedGuide != null) {
				realmObjectCopy.realmSet$guide(cachedGuide);
			} else {
				realmObjectCopy.realmSet$guide(i3_2.d(realm, (i3_2.a_2) realm.a0().e(NewGuideItem.class), guideObj, update, cache, flags));
			}
		}

		// Returns the proxy created by i(), not newObject, so callers must use the return value
		// for further managed access.
		return realmObjectCopy;
	}

    // Copies the object into the realm, or updates the row with the same id when update is set
    public static TourModel d(Realm realm, a_2 columnInfo, TourModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and unmanaged objects skip this block and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().f() != null) {
                final BaseRealm otherRealm = proxy.a().f();
                // The k fields of the two realms are compared; when they differ, an
                // IllegalArgumentException with a message about other threads is thrown.
                if (otherRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a realm with the same Z() path is returned
                // unchanged; nothing is copied or cached.
                if (otherRealm.Z().equals(realm.Z())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TourModel) cachedRealmObject;
        }

        TourModel realmObject = null;
        // canUpdate starts equal to update and is cleared when no row has the id. In that case c()
        // still receives update as true and passes it on to the linked objects it copies.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.E0(TourModel.class);
            // The lookup searches the id column (columnInfo.e) for the id read from the incoming
            // object.
            long rowIndex = table.e(columnInfo.e, object.realmGet$id());
            // -1 means no row with this id
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The found row is wrapped as in i(). Here a() sits in a finally block, so it
                    // runs even if construction or the cache put throws.
                    objectContext.g(realm, table.s(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new w3_2();
                    // Caching the existing proxy before j() runs lets links that lead back to
                    // object resolve to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Example: with update true and the id found, j() writes object's fields over the existing
        // row. With update true and the id missing, or with update false, c() creates a new row.
        return (canUpdate) ? j(realm, columnInfo, realmObject, object, cache, flags) : c(realm, columnInfo, object, update, cache, flags);
    }

    // Unmanaged copy of the object, following references down to maxDepth
    public static TourModel f(TourModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Stops the recursion: once the depth passes maxDepth, the copy is null. With maxDepth 1,
        // a child reached at depth 2 becomes null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TourModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TourModel();
            // The copy is cached with its depth before any field is filled, so a cycle back to
            // realmObject finds it and stops.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // If the object was seen at this depth or shallower, the earlier copy already
                // reaches at least as far and is returned unchanged.
                return (TourModel) cachedObject.b;
            } else {
                // If it was seen only deeper before, the same instance is refilled from this
                // shallower depth so its links reach further. Example with maxDepth 2: reached
                // first at depth 2, its lists were set to null; reached again at depth 1,
                // cachedObject.a drops to 1 and the lists are copied.
                unmanagedObject = (TourModel) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
		// The cast requires realmObject to be a RealmObjectProxy, so passing an unmanaged
		// TourModel throws ClassCastException here.
		Realm realm = (Realm) ((RealmObjectProxy) realmObject).a().f();
        // unmanagedObject is a plain TourModel, so these calls run TourModel's own setters, not
        // the proxy overrides in this class.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$city_fk(realmObject.realmGet$city_fk());
        unmanagedObject.realmSet$country_fk(realmObject.realmGet$country_fk());
        unmanagedObject.realmSet$demo(realmObject.realmGet$demo());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$lang(realmObject.realmGet$lang());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$about(realmObject.realmGet$about());
        unmanagedObject.realmSet$duration(realmObject.realmGet$duration());
        unmanagedObject.realmSet$difficulty(realmObject.realmGet$difficulty());
        unmanagedObject.realmSet$distance(realmObject.realmGet$distance());
        unmanagedObject.realmSet$distanceKM(realmObject.realmGet$distanceKM());
        unmanagedObject.realmSet$distanceTo(realmObject.realmGet$distanceTo());
        unmanagedObject.realmSet$lat(realmObject.realmGet$lat());
        unmanagedObject.realmSet$lng(realmObject.realmGet$lng());
        unmanagedObject.realmSet$status(realmObject.realmGet$status());
        unmanagedObject.realmSet$access(realmObject.realmGet$access());
        unmanagedObject.realmSet$stepbystep(realmObject.realmGet$stepbystep());
        unmanagedObject.realmSet$price(realmObject.realmGet$price());
        unmanagedObject.realmSet$downloads(realmObject.realmGet$downloads());
        unmanagedObject.realmSet$stars(realmObject.realmGet$stars());
        unmanagedObject.realmSet$votes(realmObject.realmGet$votes());
        unmanagedObject.realmSet$link(realmObject.realmGet$link());
        unmanagedObject.realmSet$city_text(realmObject.realmGet$city_text());
        unmanagedObject.realmSet$country_text(realmObject.realmGet$country_text());
        unmanagedObject.realmSet$category(realmObject.realmGet$category());
        unmanagedObject.realmSet$listen(realmObject.realmGet$listen());
        unmanagedObject.realmSet$quiz(realmObject.realmGet$quiz());
        unmanagedObject.realmSet$points(realmObject.realmGet$points());
        unmanagedObject.realmSet$screenshot(realmObject.realmGet$screenshot());
        unmanagedObject.realmSet$fullSize(realmObject.realmGet$fullSize());
        unmanagedObject.realmSet$filesCount(realmObject.realmGet$filesCount());
        unmanagedObject.realmSet$code(realmObject.realmGet$code());
        unmanagedObject.realmSet$coupon(realmObject.realmGet$coupon());
        unmanagedObject.realmSet$recommended(realmObject.realmGet$recommended());
        unmanagedObject.realmSet$viewsWeb(realmObject.realmGet$viewsWeb());
        unmanagedObject.realmSet$accessStatus(realmObject.realmGet$accessStatus());
        unmanagedObject.realmSet$promotionId(realmObject.realmGet$promotionId());
        unmanagedObject.realmSet$frlprot(realmObject.realmGet$frlprot());
        unmanagedObject.realmSet$bought(realmObject.realmGet$bought());
        unmanagedObject.realmSet$isDemoPresent(realmObject.realmGet$isDemoPresent());
        unmanagedObject.realmSet$isBookmark(realmObject.realmGet$isBookmark());
        unmanagedObject.realmSet$deferredListens(realmObject.realmGet$deferredListens());
        unmanagedObject.realmSet$deferredProgress(realmObject.realmGet$deferredProgress());
        unmanagedObject.realmSet$deferredClearProgress(realmObject.realmGet$deferredClearProgress());
        unmanagedObject.realmSet$isCompleted(realmObject.realmGet$isCompleted());
        unmanagedObject.realmSet$havePromo(realmObject.realmGet$havePromo());
        unmanagedObject.realmSet$pricePromo(realmObject.realmGet$pricePromo());
        unmanagedObject.realmSet$progressHints(realmObject.realmGet$progressHints());
        unmanagedObject.realmSet$progressPoints(realmObject.realmGet$progressPoints());

        // Deep copy of deferredFeedbackText
        unmanagedObject.realmSet$deferredFeedbackText(q2_2.f(realmObject.realmGet$deferredFeedbackText(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$deferredFeedbackStars(realmObject.realmGet$deferredFeedbackStars());

        // Deep copy of deferredFeedbackId
        unmanagedObject.realmSet$deferredFeedbackId(q2_2.f(realmObject.realmGet$deferredFeedbackId(), currentDepth + 1, maxDepth, cache));

        // Deep copy of transitions
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$transitions(null);
        } else {
            RealmList<TransitionItem> managedtransitionsList = realmObject.realmGet$transitions();
            RealmList<TransitionItem> unmanagedtransitionsList = new RealmList<TransitionItem>();
            unmanagedObject.realmSet$transitions(unmanagedtransitionsList);
            int nextDepth = currentDepth + 1;
            // size is read once. Items are copied by index into the new list in the same order,
            // and any null a child copy returns is added as well.
            int size = managedtransitionsList.size();
            for (int i = 0; i < size; i++) {
                TransitionItem item = managedtransitionsList.get(i);
                TransitionItem unmanagedItem = a4_2.f(item, nextDepth, maxDepth, cache);
                unmanagedtransitionsList.add(unmanagedItem);
            }
        }

        // Deep copy of images
        if (currentDepth == maxDepth) {
            // images uses the same depth rule, copying each item through q2_2.f.
            unmanagedObject.realmSet$images(null);
        } else {
            RealmList<RealmStringWrapper> managedimagesList = realmObject.realmGet$images();
            RealmList<RealmStringWrapper> unmanagedimagesList = new RealmList<RealmStringWrapper>();
            unmanagedObject.realmSet$images(unmanagedimagesList);
            int nextDepth = currentDepth + 1;
            int size = managedimagesList.size();
            for (int i = 0; i < size; i++) {
                RealmStringWrapper item = managedimagesList.get(i);
                RealmStringWrapper unmanagedItem = q2_2.f(item, nextDepth, maxDepth, cache);
                unmanagedimagesList.add(unmanagedItem);
            }
        }

        // Deep copy of objects
        if (currentDepth == maxDepth) {
            // objects uses the same depth rule, copying each item through m3_2.f.
            unmanagedObject.realmSet$objects(null);
        } else {
            RealmList<NewObjectItem> managedobjectsList = realmObject.realmGet$objects();
            RealmList<NewObjectItem> unmanagedobjectsList = new RealmList<NewObjectItem>();
            unmanagedObject.realmSet$objects(unmanagedobjectsList);
            int nextDepth = currentDepth + 1;
            int size = managedobjectsList.size();
            for (int i = 0; i < size; i++) {
                NewObjectItem item = managedobjectsList.get(i);
                NewObjectItem unmanagedItem = m3_2.f(item, nextDepth, maxDepth, cache);
                unmanagedobjectsList.add(unmanagedItem);
            }
        }

        // Deep copy of stantions
        if (currentDepth == maxDepth) {
            // stantions uses the same depth rule, copying each item through u3_2.f.
            unmanagedObject.realmSet$stantions(null);
        } else {
            RealmList<StantionItem> managedstantionsList = realmObject.realmGet$stantions();
            RealmList<StantionItem> unmanagedstantionsList = new RealmList<StantionItem>();
            unmanagedObject.realmSet$stantions(unmanagedstantionsList);
            int nextDepth = currentDepth + 1;
            int size = managedstantionsList.size();
            for (int i = 0; i < size; i++) {
                StantionItem item = managedstantionsList.get(i);
                StantionItem unmanagedItem = u3_2.f(item, nextDepth, maxDepth, cache);
                unmanagedstantionsList.add(unmanagedItem);
            }
        }

        // Deep copy of adv
        if (currentDepth == maxDepth) {
            // adv uses the same depth rule, copying each item through a3_2.f.
            unmanagedObject.realmSet$adv(null);
        } else {
            RealmList<Advertising> managedadvList = realmObject.realmGet$adv();
            RealmList<Advertising> unmanagedadvList = new RealmList<Advertising>();
            unmanagedObject.realmSet$adv(unmanagedadvList);
            int nextDepth = currentDepth + 1;
            int size = managedadvList.size();
            for (int i = 0; i < size; i++) {
                Advertising item = managedadvList.get(i);
                Advertising unmanagedItem = a3_2.f(item, nextDepth, maxDepth, cache);
                unmanagedadvList.add(unmanagedItem);
            }
        }

        // Deep copy of exhibits
        if (currentDepth == maxDepth) {
            // exhibits uses the same depth rule, copying each item through e3_2.f.
            unmanagedObject.realmSet$exhibits(null);
        } else {
            RealmList<Exhibit> managedexhibitsList = realmObject.realmGet$exhibits();
            RealmList<Exhibit> unmanagedexhibitsList = new RealmList<Exhibit>();
            unmanagedObject.realmSet$exhibits(unmanagedexhibitsList);
            int nextDepth = currentDepth + 1;
            int size = managedexhibitsList.size();
            for (int i = 0; i < size; i++) {
                Exhibit item = managedexhibitsList.get(i);
                Exhibit unmanagedItem = e3_2.f(item, nextDepth, maxDepth, cache);
                unmanagedexhibitsList.add(unmanagedItem);
            }
        }

        // Deep copy of guide
        unmanagedObject.realmSet$guide(i3_2.f(realmObject.realmGet$guide(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$purchaseDate(realmObject.realmGet$purchaseDate());
        unmanagedObject.realmSet$isFirstLounch(realmObject.realmGet$isFirstLounch());
        unmanagedObject.realmSet$lastUpdate(realmObject.realmGet$lastUpdate());

        // Returns the instance stored in the cache, so a later lookup of the same managed object
        // yields this same copy.
        return unmanagedObject;
    }

    // Writes all fields of newObject over the existing row of realmObject
    static TourModel j(Realm realm, a_2 columnInfo, TourModel realmObject, TourModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        TourModel realmObjectSource = newObject;

        Table table = realm.E0(TourModel.class);
        // Unlike c(), this builder never creates a row with C0(). It ends with D0(), and the
        // method returns the existing realmObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // id is included again even though it equals the value d() used to find this row.
        builder.A0(columnInfo.e, realmObjectSource.realmGet$id());
        builder.A0(columnInfo.f, realmObjectSource.realmGet$city_fk());
        builder.A0(columnInfo.g, realmObjectSource.realmGet$country_fk());
        builder.A0(columnInfo.h, realmObjectSource.realmGet$demo());
        builder.A0(columnInfo.i, realmObjectSource.realmGet$type());
        builder.A0(columnInfo.j, realmObjectSource.realmGet$lang());
        builder.A0(columnInfo.k, realmObjectSource.realmGet$name());
        builder.A0(columnInfo.l, realmObjectSource.realmGet$about());
        builder.A0(columnInfo.m, realmObjectSource.realmGet$duration());
        builder.A0(columnInfo.n, realmObjectSource.realmGet$difficulty());
        builder.A0(columnInfo.o, realmObjectSource.realmGet$distance());
        builder.A0(columnInfo.p, realmObjectSource.realmGet$distanceKM());
        builder.t0(columnInfo.q, realmObjectSource.realmGet$distanceTo());
        builder.A0(columnInfo.r, realmObjectSource.realmGet$lat());
        builder.A0(columnInfo.s, realmObjectSource.realmGet$lng());
        builder.A0(columnInfo.t, realmObjectSource.realmGet$status());
        builder.A0(columnInfo.u, realmObjectSource.realmGet$access());
        builder.A0(columnInfo.v, realmObjectSource.realmGet$stepbystep());
        builder.A0(columnInfo.w, realmObjectSource.realmGet$price());
        builder.A0(columnInfo.x, realmObjectSource.realmGet$downloads());
        builder.A0(columnInfo.y, realmObjectSource.realmGet$stars());
        builder.A0(columnInfo.z, realmObjectSource.realmGet$votes());
        builder.A0(columnInfo.A, realmObjectSource.realmGet$link());
        builder.A0(columnInfo.B, realmObjectSource.realmGet$city_text());
        builder.A0(columnInfo.C, realmObjectSource.realmGet$country_text());
        builder.A0(columnInfo.D, realmObjectSource.realmGet$category());
        builder.A0(columnInfo.E, realmObjectSource.realmGet$listen());
        builder.A0(columnInfo.F, realmObjectSource.realmGet$quiz());
        builder.A0(columnInfo.G, realmObjectSource.realmGet$points());
        builder.A0(columnInfo.H, realmObjectSource.realmGet$screenshot());
        builder.A0(columnInfo.I, realmObjectSource.realmGet$fullSize());
        builder.A0(columnInfo.J, realmObjectSource.realmGet$filesCount());
        builder.A0(columnInfo.K, realmObjectSource.realmGet$code());
        builder.A0(columnInfo.L, realmObjectSource.realmGet$coupon());
        builder.A0(columnInfo.M, realmObjectSource.realmGet$recommended());
        builder.A0(columnInfo.N, realmObjectSource.realmGet$viewsWeb());
        builder.A0(columnInfo.O, realmObjectSource.realmGet$accessStatus());
        builder.A0(columnInfo.P, realmObjectSource.realmGet$promotionId());
        builder.u0(columnInfo.Q, realmObjectSource.realmGet$frlprot());
        builder.u0(columnInfo.R, realmObjectSource.realmGet$bought());
        builder.q0(columnInfo.S, realmObjectSource.realmGet$isDemoPresent());
        builder.q0(columnInfo.T, realmObjectSource.realmGet$isBookmark());
        builder.u0(columnInfo.U, realmObjectSource.realmGet$deferredListens());
        builder.q0(columnInfo.V, realmObjectSource.realmGet$deferredProgress());
        builder.q0(columnInfo.W, realmObjectSource.realmGet$deferredClearProgress());
        builder.u0(columnInfo.X, realmObjectSource.realmGet$isCompleted());
        builder.u0(columnInfo.Y, realmObjectSource.realmGet$havePromo());
        builder.u0(columnInfo.Z, realmObjectSource.realmGet$pricePromo());
        builder.u0(columnInfo.a0, realmObjectSource.realmGet$progressHints());
        builder.u0(columnInfo.b0, realmObjectSource.realmGet$progressPoints());

        // Links are resolved while the builder is filled. Null becomes x0(column), a cached copy
        // is passed directly to y0, and anything else is copied with update forced to true.
        RealmStringWrapper deferredFeedbackTextObj = realmObjectSource.realmGet$deferredFeedbackText();
        if (deferredFeedbackTextObj == null) {
            builder.x0(columnInfo.c0);
        } else {
            RealmStringWrapper cachedDeferredFeedbackText = (RealmStringWrapper) cache.get(deferredFeedbackTextObj);
            if (cachedDeferredFeedbackText != null) {
                builder.y0(columnInfo.c0, cachedDeferredFeedbackText);
            } else {
                // The literal true passed here, rather than a parameter, means nested objects
                // reached from an update are also copied in update mode.
                builder.y0(columnInfo.c0, q2_2.d(realm, (q2_2.a_2) realm.a0().e(RealmStringWrapper.class), deferredFeedbackTextObj, true, cache, flags));
            }
        }
        builder.t0(columnInfo.d0, realmObjectSource.realmGet$deferredFeedbackStars());
        RealmStringWrapper deferredFeedbackIdObj = realmObjectSource.realmGet$deferredFeedbackId();
        if (deferredFeedbackIdObj == null) {
            builder.x0(columnInfo.e0);
        } else {
            RealmStringWrapper cachedDeferredFeedbackId = (RealmStringWrapper) cache.get(deferredFeedbackIdObj);
            if (cachedDeferredFeedbackId != null) {
                builder.y0(columnInfo.e0, cachedDeferredFeedbackId);
            } else {
                builder.y0(columnInfo.e0, q2_2.d(realm, (q2_2.a_2) realm.a0().e(RealmStringWrapper.class), deferredFeedbackIdObj, true, cache, flags));
            }
        }

        RealmList<TransitionItem> transitionsList = realmObjectSource.realmGet$transitions();
        // A null source list passes an empty RealmList to z0. c() instead skips a list entirely
        // when the source list is null.
        if (transitionsList != null) {
            // Items are gathered into a new standalone list in source order, each either a cached
            // copy or the result of a4_2.d with update true.
            RealmList<TransitionItem> transitionsManagedCopy = new RealmList<TransitionItem>();
            for (int i = 0; i < transitionsList.size(); i++) {
                TransitionItem transitionsItem = transitionsList.get(i);
                TransitionItem cachetransitions = (TransitionItem) cache.get(transitionsItem);
                if (cachetransitions != null) {
                    transitionsManagedCopy.add(cachetransitions);
                } else {
                    transitionsManagedCopy.add(a4_2.d(realm, (a4_2.a_2) realm.a0().e(TransitionItem.class), transitionsItem, true, cache, flags));
                }
            }
            builder.z0(columnInfo.f0, transitionsManagedCopy);
        } else {
            builder.z0(columnInfo.f0, new RealmList<TransitionItem>());
        }

        RealmList<RealmStringWrapper> imagesList = realmObjectSource.realmGet$images();
        // images follows the same gather-then-z0 pattern, with uncached items copied through
        // q2_2.d.
        if (imagesList != null) {
            RealmList<RealmStringWrapper> imagesManagedCopy = new RealmList<RealmStringWrapper>();
            for (int i = 0; i < imagesList.size(); i++) {
                RealmStringWrapper imagesItem = imagesList.get(i);
                RealmStringWrapper cacheimages = (RealmStringWrapper) cache.get(imagesItem);
                if (cacheimages != null) {
                    imagesManagedCopy.add(cacheimages);
                } else {
                    imagesManagedCopy.add(q2_2.d(realm, (q2_2.a_2) realm.a0().e(RealmStringWrapper.class), imagesItem, true, cache, flags));
                }
            }
            builder.z0(columnInfo.g0, imagesManagedCopy);
        } else {
            builder.z0(columnInfo.g0, new RealmList<RealmStringWrapper>());
        }

        RealmList<NewObjectItem> objectsList = realmObjectSource.realmGet$objects();
        // objects follows the same pattern, with uncached items copied through m3_2.d.
        if (objectsList != null) {
            RealmList<NewObjectItem> objectsManagedCopy = new RealmList<NewObjectItem>();
            for (int i = 0; i < objectsList.size(); i++) {
                NewObjectItem objectsItem = objectsList.get(i);
                NewObjectItem cacheobjects = (NewObjectItem) cache.get(objectsItem);
                if (cacheobjects != null) {
                    objectsManagedCopy.add(cacheobjects);
                } else {
                    objectsManagedCopy.add(m3_2.d(realm, (m3_2.a_2) realm.a0().e(NewObjectItem.class), objectsItem, true, cache, flags));
                }
            }
            builder.z0(columnInfo.h0, objectsManagedCopy);
        } else {
            builder.z0(columnInfo.h0, new RealmList<NewObjectItem>());
        }

        RealmList<StantionItem> stantionsList = realmObjectSource.realmGet$stantions();
        // stantions follows the same pattern, with uncached items copied through u3_2.d.
        if (stantionsList != null) {
            RealmList<StantionItem> stantionsManagedCopy = new RealmList<StantionItem>();
            for (int i = 0; i < stantionsList.size(); i++) {
                StantionItem stantionsItem = stantionsList.get(i);
                StantionItem cachestantions = (StantionItem) cache.get(stantionsItem);
                if (cachestantions != null) {
                    stantionsManagedCopy.add(cachestantions);
                } else {
                    stantionsManagedCopy.add(u3_2.d(realm, (u3_2.a_2) realm.a0().e(StantionItem.class), stantionsItem, true, cache, flags));
                }
            }
            builder.z0(columnInfo.i0, stantionsManagedCopy);
        } else {
            builder.z0(columnInfo.i0, new RealmList<StantionItem>());
        }

        RealmList<Advertising> advList = realmObjectSource.realmGet$adv();
        // adv follows the same pattern, with uncached items copied through a3_2.d.
        if (advList != null) {
            RealmList<Advertising> advManagedCopy = new RealmList<Advertising>();
            for (int i = 0; i < advList.size(); i++) {
                Advertising advItem = advList.get(i);
                Advertising cacheadv = (Advertising) cache.get(advItem);
                if (cacheadv != null) {
                    advManagedCopy.add(cacheadv);
                } else {
                    advManagedCopy.add(a3_2.d(realm, (a3_2.a_2) realm.a0().e(Advertising.class), advItem, true, cache, flags));
                }
            }
            builder.z0(columnInfo.j0, advManagedCopy);
        } else {
            builder.z0(columnInfo.j0, new RealmList<Advertising>());
        }

        RealmList<Exhibit> exhibitsList = realmObjectSource.realmGet$exhibits();
        // exhibits follows the same pattern, with uncached items copied through e3_2.d.
        if (exhibitsList != null) {
            RealmList<Exhibit> exhibitsManagedCopy = new RealmList<Exhibit>();
            for (int i = 0; i < exhibitsList.size(); i++) {
                Exhibit exhibitsItem = exhibitsList.get(i);
                Exhibit cacheexhibits = (Exhibit) cache.get(exhibitsItem);
                if (cacheexhibits != null) {
                    exhibitsManagedCopy.add(cacheexhibits);
                } else {
                    exhibitsManagedCopy.add(e3_2.d(realm, (e3_2.a_2) realm.a0().e(Exhibit.class), exhibitsItem, true, cache, flags));
                }
            }
            builder.z0(columnInfo.k0, exhibitsManagedCopy);
        } else {
            builder.z0(columnInfo.k0, new RealmList<Exhibit>());
        }

        NewGuideItem guideObj = realmObjectSource.realmGet$guide();
        // guide follows the single-link pattern: x0 for null, y0 with a cached copy or with the
        // result of i3_2.d in update mode.
        if (guideObj == null) {
            builder.x0(columnInfo.l0);
        } else {
            NewGuideItem cachedGuide = (NewGuideItem) cache.get(guideObj);
            if (cachedGuide != null) {
                builder.y0(columnInfo.l0, cachedGuide);
            } else {
                builder.y0(columnInfo.l0, i3_2.d(realm, (i3_2.a_2) realm.a0().e(NewGuideItem.class), guideObj, true, cache, flags));
            }
        }
        // The last three scalars follow the links, in the same order as the schema in g().
        builder.u0(columnInfo.m0, realmObjectSource.realmGet$purchaseDate());
        builder.q0(columnInfo.n0, realmObjectSource.realmGet$isFirstLounch());
        builder.v0(columnInfo.o0, realmObjectSource.realmGet$lastUpdate());

        // D0() is called once, after every column has been added. The method then returns
        // realmObject, the proxy d() built for the found row, not newObject.
        builder.D0();
        return realmObject;
    }

	@Override
	@SuppressWarnings("ArrayToString")
	public String toString() {
		// An invalid object returns fixed text and reads no column.
		if (!RealmObject.isValid(this)) {
			return "Invalid object";
		}
		// The text is "TourModel = proxy[" followed by one {name:value} entry per column, joined
		// by commas, then "]". A row with three transitions, for example, contains
		// {transitions:RealmList<TransitionItem>[3]}.
		StringBuilder stringBuilder = new StringBuilder("TourModel = proxy[");
		stringBuilder.append("{id:");
		// id is appended with no null check; StringBuilder prints the text null for a null String
		// anyway.
		stringBuilder.append(realmGet$id());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{city_fk:");
		// Each nullable string is read twice, once for the test and once to append, so each entry
		// costs two row reads.
		stringBuilder.append(realmGet$city_fk() != null ? realmGet$city_fk() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{country_fk:");
		stringBuilder.append(realmGet$country_fk() != null ? realmGet$country_fk() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{demo:");
		stringBuilder.append(realmGet$demo() != null ? realmGet$demo() : "null");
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
		stringBuilder.append("{difficulty:");
		stringBuilder.append(realmGet$difficulty() != null ? realmGet$difficulty() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{distance:");
		stringBuilder.append(realmGet$distance() != null ? realmGet$distance() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{distanceKM:");
		stringBuilder.append(realmGet$distanceKM() != null ? realmGet$distanceKM() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{distanceTo:");
		stringBuilder.append(realmGet$distanceTo());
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
		stringBuilder.append("{link:");
		stringBuilder.append(realmGet$link() != null ? realmGet$link() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{city_text:");
		stringBuilder.append(realmGet$city_text() != null ? realmGet$city_text() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{country_text:");
		stringBuilder.append(realmGet$country_text() != null ? realmGet$country_text() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{category:");
		stringBuilder.append(realmGet$category() != null ? realmGet$category() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{listen:");
		stringBuilder.append(realmGet$listen() != null ? realmGet$listen() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{quiz:");
		stringBuilder.append(realmGet$quiz() != null ? realmGet$quiz() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{points:");
		stringBuilder.append(realmGet$points() != null ? realmGet$points() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{screenshot:");
		stringBuilder.append(realmGet$screenshot() != null ? realmGet$screenshot() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{fullSize:");
		stringBuilder.append(realmGet$fullSize() != null ? realmGet$fullSize() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{filesCount:");
		stringBuilder.append(realmGet$filesCount() != null ? realmGet$filesCount() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{code:");
		stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{coupon:");
		stringBuilder.append(realmGet$coupon() != null ? realmGet$coupon() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{recommended:");
		stringBuilder.append(realmGet$recommended() != null ? realmGet$recommended() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{viewsWeb:");
		stringBuilder.append(realmGet$viewsWeb() != null ? realmGet$viewsWeb() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{accessStatus:");
		stringBuilder.append(realmGet$accessStatus() != null ? realmGet$accessStatus() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{promotionId:");
		stringBuilder.append(realmGet$promotionId() != null ? realmGet$promotionId() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{frlprot:");
		// Primitive columns are appended directly, with no null handling needed.
		stringBuilder.append(realmGet$frlprot());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{bought:");
		stringBuilder.append(realmGet$bought());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{isDemoPresent:");
		stringBuilder.append(realmGet$isDemoPresent());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{isBookmark:");
		stringBuilder.append(realmGet$isBookmark());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{deferredListens:");
		stringBuilder.append(realmGet$deferredListens());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{deferredProgress:");
		stringBuilder.append(realmGet$deferredProgress());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{deferredClearProgress:");
		stringBuilder.append(realmGet$deferredClearProgress());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{isCompleted:");
		stringBuilder.append(realmGet$isCompleted());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{havePromo:");
		stringBuilder.append(realmGet$havePromo());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{pricePromo:");
		stringBuilder.append(realmGet$pricePromo());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{progressHints:");
		stringBuilder.append(realmGet$progressHints());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{progressPoints:");
		stringBuilder.append(realmGet$progressPoints());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{deferredFeedbackText:");
		// Links print only their type name or null, so the text never walks into linked objects
		// and cannot loop on cycles.
		stringBuilder.append(realmGet$deferredFeedbackText() != null ? "RealmStringWrapper" : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{deferredFeedbackStars:");
		stringBuilder.append(realmGet$deferredFeedbackStars());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{deferredFeedbackId:");
		stringBuilder.append(realmGet$deferredFeedbackId() != null ? "RealmStringWrapper" : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{transitions:");
		// Each list prints only its size. Calling the getter builds and caches the list wrapper if
		// that has not happened yet.
		stringBuilder.append("RealmList<TransitionItem>[").append(realmGet$transitions().size()).append("]");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{images:");
		stringBuilder.append("RealmList<RealmStringWrapper>[").append(realmGet$images().size()).append("]");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{objects:");
		stringBuilder.append("RealmList<NewObjectItem>[").append(realmGet$objects().size()).append("]");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{stantions:");
		stringBuilder.append("RealmList<StantionItem>[").append(realmGet$stantions().size()).append("]");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{adv:");
		stringBuilder.append("RealmList<Advertising>[").append(realmGet$adv().size()).append("]");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{exhibits:");
		stringBuilder.append("RealmList<Exhibit>[").append(realmGet$exhibits().size()).append("]");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{guide:");
		stringBuilder.append(realmGet$guide() != null ? "NewGuideItem" : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{purchaseDate:");
		stringBuilder.append(realmGet$purchaseDate());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{isFirstLounch:");
		stringBuilder.append(realmGet$isFirstLounch());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{lastUpdate:");
		stringBuilder.append(realmGet$lastUpdate());
		stringBuilder.append("}");
		// The closing bracket follows the last entry, with no trailing comma.
		stringBuilder.append("]");
		return stringBuilder.toString();
	}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requiring the same runtime class means a proxy never equals a plain TourModel, even one
        // holding the same values.
        if (o == null || getClass() != o.getClass()) return false;

        w3_2 aTourModel = (w3_2)o;

        final BaseRealm realm = k.f();
        final BaseRealm otherRealm = aTourModel.k.f();
        String path = realm.Z();
        String otherPath = otherRealm.Z();
        // Paths from Z() are compared null-safely; proxies whose realms report different paths are
        // never equal.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // e0() of both realms must also match before versions are compared.
        if (realm.e0() != otherRealm.e0()) {
            return false;
        }
        // The getVersionID() values of realm.n and otherRealm.n must be equal, so the same row
        // read through realms at different version ids is not equal.
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) {
            return false;
        }

        String tableName = k.g().o().p();
        String otherTableName = aTourModel.k.g().o().p();
        // Table names from k.g().o().p() are compared null-safely, like the paths.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Last, the row keys from Q() must match; field values are never compared.
        if (k.g().Q() != aTourModel.k.g().Q()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String path = k.f().Z();
        String tableName = k.g().o().p();
        long rowIndex = k.g().Q();

        // Combines path, table name and row key with the 17 and 31 scheme. Version and e0() are
        // left out, and equal proxies share all three inputs, so they get equal hashes. With a
        // null path, the first step gives 31 * 17 = 527.
        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into 32 bits. For a key of 4294967297 (2^32 + 1), rowIndex >>>
        // 32 is 1, the XOR gives 4294967296, and the int cast keeps 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
