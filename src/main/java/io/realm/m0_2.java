package io.realm;

/**
 * Stateless j_2.b_2; the private constructor leaves a as its only instance.
 */
public final class m0_2 implements io.realm.internal.j_2.b_2 {
    public static final m0_2 a = new m0_2();

    private m0_2() {
    }
}
