/*
 * Starts UPI address verification for one text: it builds a fresh UpiSdkWrapper, copies the app
 * callback from CustomBrowserSingleton into it, loads the UPI object through it and calls that
 * object's verifyVpa(String) by reflection. The wrapper's CallbackInvocationHandler is the handler
 * given to that object. Any failure, including a missing UPI class, is logged with its message and
 * cause, and nothing is thrown.
 */
package com.payu.custombrowser;

import com.payu.custombrowser.bean.CustomBrowserSingleton;
import com.payu.custombrowser.util.CustomBrowserLogger;
import com.payu.custombrowser.wrapper.UpiSdkWrapper;

import java.lang.reflect.Method;

public class PackageListDialogFragment {

    public void verifyVpa(String data) {
        UpiSdkWrapper upiSdkWrapper = new UpiSdkWrapper();
        try {
            CustomBrowserLogger.log("Class Name: " + UpiSdkWrapper.class.getCanonicalName() + "verifyVpa called with Hash" + data);

            if (null != CustomBrowserSingleton.SINGLETON.getPayuCustomBrowserCallback()) {
                upiSdkWrapper.callback = CustomBrowserSingleton.SINGLETON.getPayuCustomBrowserCallback();
            }
            // A freshly built wrapper always has a null upiWrapper, so this check always loads a
            // new instance.
            if (upiSdkWrapper.upiWrapper == null) {
                upiSdkWrapper.initUpiWrapper();
            }

            Method upi = upiSdkWrapper.upiWrapper.getClass().getMethod("verifyVpa", String.class);
            upi.invoke(upiSdkWrapper.upiWrapper, data);
        } catch (Exception e) {
            CustomBrowserLogger.log("Class Name: " + UpiSdkWrapper.class.getCanonicalName() + "Exception make payment " + e.getMessage());
            CustomBrowserLogger.log("Class Name: " + UpiSdkWrapper.class.getCanonicalName() + "Cause make payment " + e.getCause());
        }
    }
}
