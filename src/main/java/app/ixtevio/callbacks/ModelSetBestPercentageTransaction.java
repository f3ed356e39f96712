/*
 * Realm transaction that sets the best percentage given at construction on the model set it holds.
 * execute ignores its realm argument.
 */
package app.ixtevio.callbacks;

import io.realm.Realm;

import com.talsalin.ixtevio.Modal.ModelSetData;

public final class ModelSetBestPercentageTransaction implements Realm.Transaction {
	public final ModelSetData modelSet;
	public final int bestPercentage;

	public ModelSetBestPercentageTransaction(ModelSetData modelSet, int bestPercentage) {
		this.modelSet = modelSet;
		this.bestPercentage = bestPercentage;
	}

	@Override
	public void execute(Realm realm) {
		modelSet.setBestPercentage(bestPercentage);
	}
}
