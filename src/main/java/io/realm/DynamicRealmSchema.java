package io.realm;

import io.realm.internal.Table;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Schema that reads its classes straight from the tables of the shared Realm.
 */
class DynamicRealmSchema extends RealmSchema {

    DynamicRealmSchema(BaseRealm realm) {
        super(realm, null);
    }

    /**
     * Converts each table name with Table.i and skips any for which o returns null; LinkedHashSet
     * keeps table order.
     */
    @Override
    public Set<RealmObjectSchema> d() {
        String[] tableNames = f.b0().getTablesNames();
        final Set<RealmObjectSchema> realmObjectSchemas = new LinkedHashSet<>(tableNames.length);
        for (String tableName : tableNames) {
            RealmObjectSchema realmObjectSchema = o(Table.i(tableName));
            if (realmObjectSchema != null) {
                realmObjectSchemas.add(realmObjectSchema);
            }
        }

        return realmObjectSchemas;
    }

    /**
     * Returns the schema of the given class, or {@code null} if its table doesn't exist.
     *
     * @param className the schema class name.
     */
    public RealmObjectSchema o(String className) {
        // Null or empty names are rejected with the given message.
        b(className, "Null or empty class names are not allowed");

        // Class names are mapped with Table.r before lookup. A missing table gives null, not an
        // exception, and each call builds a new MutableRealmObjectSchema.
        String internalTableName = Table.r(className);
        if (!f.b0().hasTable(internalTableName)) {
            return null;
        }

        Table table = f.b0().getTable(internalTableName);
        return new MutableRealmObjectSchema(f, this, table);
    }

}
