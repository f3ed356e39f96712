/*
 * A Realm transaction body that marks the given model set as enabled. It is meant to run inside a
 * Realm transaction such as executeTransaction.
 */
package app.ixtevio.callbacks;

import com.talsalin.ixtevio.Modal.ModelSetData;

import io.realm.Realm;

public final class ModelSetEnableCallback implements Realm.Transaction {
    public final ModelSetData modelSet;

    public final void execute(Realm realm) {
        modelSet.setEnabled(true);
    }

    public ModelSetEnableCallback(ModelSetData modelSet) {
        super();
        this.modelSet = modelSet;
    }
}
