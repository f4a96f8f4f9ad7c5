// Stand-in for the outside environment-check library (com.service.android.utils.CheckUtils). It
// reports no finding: 0 is none of the codes (102/103/104) the splash reacts to.
package com.service.android.utils;

import android.content.Context;

public class CheckUtils {
    public static int check(Context context) {
        return 0;
    }
}
