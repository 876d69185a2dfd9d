/*
 * Holds the sole shared instance of an empty j_2.a_2 implementation.
 */
package io.realm;

public final class l0_2 implements io.realm.internal.j_2.a_2 {

    public static final l0_2 INSTANCE = new l0_2();

    private l0_2() {
    }
}
