package app.ixtevio.callbacks;

import com.talsalin.ixtevio.Modal.ModelSetData;

public final class ModelSetEnableCallback implements j.b.v.a {
    public final ModelSetData modelSet;

    /**
     * Marks the set enabled inside the realm transaction that receives it.
     */
    public final void a(j.b.v realm) {
        modelSet.setEnabled(true);
    }

    public ModelSetEnableCallback(ModelSetData modelSet) {
        super();
        this.modelSet = modelSet;
    }
}
