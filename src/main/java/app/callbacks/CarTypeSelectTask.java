/*
 * Selects, on the register screen, the car type spinner entry whose model id equals the stored car
 * type, and checks the car type option. The loop does not stop at a match, so with duplicate ids
 * the last one wins; with no match nothing changes.
 */
package app.callbacks;

import app.dao.CarTypeTable;
import ir.cybevik.operator.activity.ServiceRegisterActivity;

public final class CarTypeSelectTask implements Runnable {
    public final int carType;
    public final ServiceRegisterActivity activity;

    public CarTypeSelectTask(ServiceRegisterActivity activity, int carType) {
        this.activity = activity;
        this.carType = carType;
    }

    @Override
    public final void run() {
        ServiceRegisterActivity host = this.activity;
        int carType = this.carType;

        int size = host.carTypeModels.size();

        for(int i = 0; i < size; ++i) {

            CarTypeTable carTypeModel = host.carTypeModels.get(i);
            if (carTypeModel.id == carType) {
                        host.binding.carTypeSpinner.setSelection(i, true);
                        host.binding.carTypeOption.setChecked(true);
            }
        }

    }
}
