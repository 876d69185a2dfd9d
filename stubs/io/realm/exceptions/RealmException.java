// Stand-in for the Realm Java SDK (native core can't load on a JVM): thrown when the store cannot build or read a model.
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
