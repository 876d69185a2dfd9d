/*
 * Realm schema view that builds a RealmObjectSchema only for model classes whose table exists. d()
 * asks the mediator for every model class, maps each class to its name with m(), and passes the
 * name to o(), which returns null for a missing table and otherwise wraps the table in a t_2.
 */
package io.realm;

import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;
import io.realm.internal.b_2;

import java.util.LinkedHashSet;
import java.util.Set;

class u_2 extends RealmSchema {

    u_2(BaseRealm baseRealm, b_2 columnIndices) {
        super(baseRealm, columnIndices);
    }

    /**
     * LinkedHashSet keeps the mediator's class order; a class with no table adds null, which the
     * set holds once.
     */
    @Override
    public Set<RealmObjectSchema> d() {
        RealmProxyMediator mediator = f.Y().o();
        Set<Class<? extends RealmModel>> modelClasses = mediator.k();
        Set<RealmObjectSchema> realmObjectSchemas = new LinkedHashSet<>(modelClasses.size());
        for (Class<? extends RealmModel> clazz : modelClasses) {
            realmObjectSchemas.add(o(mediator.m(clazz)));
        }
        return realmObjectSchemas;
    }

    /**
     * Before the table lookup, b is called with the message meant for null or empty names; Table.r
     * then turns the class name into the table name searched in f.b0().
     */
    public RealmObjectSchema o(String className) {
        b(className, "Null or empty class names are not allowed");

        String tableName = Table.r(className);
        if (!f.b0().hasTable(tableName)) {
            return null;
        }

        Table table = f.b0().getTable(tableName);
        return new t_2(f, this, table, f(className));
    }
}
