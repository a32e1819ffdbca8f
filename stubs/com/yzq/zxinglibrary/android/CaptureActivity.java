// Stand-in for the QR scanner library's camera screen: the camera is a device, so no scan is made;
// it always returns RESULT_CANCELED and never a "codedContent" extra.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
