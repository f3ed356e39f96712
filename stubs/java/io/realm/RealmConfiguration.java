// Stand-in for Realm Java's io.realm.RealmConfiguration: where a Realm keeps its file.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    final File realmFile;
    public final String canonicalPath;

    RealmConfiguration(File realmFile) {
        this.realmFile = realmFile;
        // This is the absolute path, not the canonical one that Realm uses.
        this.canonicalPath = realmFile.getAbsolutePath();
    }
}
