// Stand-in for the Realm Java SDK (native core can't load on a JVM): sort order of query results.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
