/*
 * Has one method taking a Context with an empty body.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;

public class GPUImageUtility {

    public void canEnableRealtimeBeauty(Context context) {
    }
}
