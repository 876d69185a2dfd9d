// Stand-in for the Realm Java SDK (native core can't load on a JVM): base class of the models.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
