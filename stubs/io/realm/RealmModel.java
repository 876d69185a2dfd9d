// Stand-in for the Realm Java SDK (native core can't load on a JVM): marker of a model class.
package io.realm;

public interface RealmModel {
}
