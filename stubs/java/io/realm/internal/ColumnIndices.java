// Stand-in for Realm Java's io.realm.internal.ColumnIndices: the ColumnInfo of each model class.
package io.realm.internal;

import io.realm.RealmModel;
import io.realm.exceptions.RealmException;

import java.util.HashMap;
import java.util.Map;

public final class ColumnIndices {
    private final Map<Class<? extends RealmModel>, ColumnInfo> classes;

    public ColumnIndices(Map<Class<? extends RealmModel>, ColumnInfo> classes) {
        this.classes = new HashMap<>(classes);
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo info = classes.get(clazz);
        if (info == null) {
            throw new RealmException("No column information for " + clazz.getSimpleName());
        }
        return info;
    }
}
