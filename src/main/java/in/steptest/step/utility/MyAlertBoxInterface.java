/*
 * AlertBoxInterface that ignores its context and does nothing on either button.
 */
package in.steptest.step.utility;

import android.content.Context;

import in.steptest.step.utility.interfaces.AlertBoxInterface;

public class MyAlertBoxInterface implements AlertBoxInterface {
    public MyAlertBoxInterface(Context mContext){

    }
    @Override
    public void yes() {

    }
    @Override
    public void no() {

    }
}
