// Stand-in for Realm Java's io.realm.RealmSchema: the tables of a realm and the column indices of
// its model classes, as the generated proxies use them. The stand-in's own Realm has no column
// indices, since it keeps plain objects.
package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.Table;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
    private final BaseRealm realm;
    public final ColumnIndices columnIndices;
    private final Map<Class<?>, Table> tables = new HashMap<>();

    public RealmSchema(BaseRealm realm, ColumnIndices columnIndices) {
        this.realm = realm;
        this.columnIndices = columnIndices;
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        return tables.computeIfAbsent(clazz, c -> {
            Field key = Store.primaryKey(c);
            long keyColumn = key == null || columnIndices == null
                    ? Table.NO_MATCH : columnIndices.getColumnInfo(clazz).getColumnIndex(key.getName());
            return new Table(c.getSimpleName(), realm.sharedRealm, keyColumn);
        });
    }

    public void checkColumnInfo() {
        if (columnIndices == null) {
            throw new IllegalStateException("This schema has no column indices.");
        }
    }
}
