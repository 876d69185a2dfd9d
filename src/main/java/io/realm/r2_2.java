/*
 * Declares a getter and setter for one String property, value.
 */
package io.realm;

public interface r2_2 {
    String realmGet$value();
    void realmSet$value(String value);
}
