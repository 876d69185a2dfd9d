/*
 * Implements Row as a one-constant enum whose column getters, setters, key lookup and table access
 * all throw IllegalStateException with the same message, so any read or write through it stops at
 * once. Exactly three members return normally: the boolean probes c and h both answer false, and O
 * returns io.realm.internal.g_2.INSTANCE. Callers can share INSTANCE freely, since it holds no
 * state.
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.OsMap;
import io.realm.internal.OsSet;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.core.NativeRealmAny;

import java.util.Date;
import java.util.UUID;

import org.bson.types.Decimal128;
import org.bson.types.ObjectId;

// Row of an object that was frozen before its query finished; every access fails.
public enum s_2 implements Row {
    /**
     * Enum constants are created once when the class initializes, so every holder of this row
     * refers to the same object.
     */
    INSTANCE;

    /**
     * columnIndex is never examined, so the throw happens for any index, including one that would
     * be out of range on a real row.
     */
    @Override public long A(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override public float B(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override public long C(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public String E(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    /**
     * Setters throw before using their arguments, so nothing is written through this row.
     */
    @Override
    public void F(long columnIndex, long targetObjectKey) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    /**
     * Throws before any OsList exists, so in s3_2.realmGet$value the cache field stays null and
     * the next read tries again.
     */
    @Override
    public OsList G(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public void H(long columnIndex, long value) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public Date I(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public OsList J(long columnIndex, RealmFieldType fieldType) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public OsMap K(long columnIndex, RealmFieldType fieldType) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public boolean L(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public RealmFieldType M(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public void N(long columnIndex, double value) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    /**
     * Ignores its argument and returns g_2.INSTANCE, so the result is the same whatever shared
     * realm is passed, even null.
     */
    @Override
    public Row O(OsSharedRealm frozenSharedRealm) {
        return io.realm.internal.g_2.INSTANCE;
    }

    @Override
    public void P(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    /**
     * The object key cannot be read either, so code that needs Q() for hashing, comparison or
     * linking fails here.
     */
    @Override
    public long Q() {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    /**
     * Answers false instead of throwing, so code that probes this before reading columns gets an
     * answer without catching an exception.
     */
    @Override
    public boolean c() {
        return false;
    }

    @Override
    public Decimal128 e(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    /**
     * Throws before the name is used, so even a null columnName gives this IllegalStateException
     * rather than a NullPointerException.
     */
    @Override
    public long f(String columnName) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public OsMap g(long colKey) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    /**
     * Also answers false; c and h are the only boolean members that return normally.
     */
    @Override
    public boolean h() {
        return false;
    }

    @Override
    public void i(long col, String value) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public OsSet k(long columnIndex, RealmFieldType fieldType) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public void m(long columnIndex, float value) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public NativeRealmAny n(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    /**
     * Even the table is unavailable, so a table name cannot be obtained from this row.
     */
    @Override
    public Table o() {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public boolean q(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public void r(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public byte[] s(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public void t(long columnIndex, boolean value) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public OsSet u(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public ObjectId v(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public UUID w(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public double x(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    /**
     * The only getter with no column argument; it throws like the rest rather than returning an
     * empty array.
     */
    @Override
    public String[] y() {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }

    @Override
    public boolean z(long columnIndex) {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }
}
