// Stand-in for the Realm Java SDK (native core can't load on a JVM): generated-proxy interface; the store makes no proxies.
package io.realm.internal;

import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {
    void realm$injectObjectContext();
}
