/*
 * Realm transaction that disables the model set given at construction by setting its enabled flag
 * to false.
 */
package app.ixtevio.callbacks;

import io.realm.Realm;

import com.talsalin.ixtevio.Modal.ModelSetData;

public final class ModelSetDisableTransaction implements Realm.Transaction {
	public final ModelSetData modelSet;

	public ModelSetDisableTransaction(ModelSetData modelSet) {
		this.modelSet = modelSet;
	}

	@Override
	public void execute(Realm realm) {
		modelSet.setEnabled(false);
	}
}
