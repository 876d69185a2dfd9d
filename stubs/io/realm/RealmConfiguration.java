// Stand-in for the Realm Java SDK (native core can't load on a JVM): names the Realm file whose in-memory store instances share.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    private final String path;

    private RealmConfiguration(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public static class Builder {
        private final File directory;
        private final String fileName = "default.realm";

        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = Realm.applicationContext.getFilesDir();
        }

        // The store lives in memory and has no schema versions, so there is never a migration to skip.
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(directory, fileName).getAbsolutePath());
        }
    }
}
