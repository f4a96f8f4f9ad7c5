/*
 * Shows short toasts while keeping at most one on screen from this class: each call cancels the
 * toast held in lastToast before showing and storing a new one.
 */
package com.valmelor.android.wifimaster.utils;

import android.content.Context;
import android.widget.Toast;

import com.valmelor.android.common.AppContext;

public class ToastUtils {

    /**
     * Shared by both methods, so a toast from either cancels the other's.
     */
    private static Toast lastToast;
    public static void showToast(Context context,String content){
        // A null context shows nothing and leaves the current toast visible.
        if(context==null){
            return;
        }
        if(lastToast!=null){
            lastToast.cancel();
        }
        // Uses the application context so the toast does not hold an Activity; ""+content turns a
        // null into the text "null".
        lastToast= Toast.makeText(context.getApplicationContext(),""+content,Toast.LENGTH_SHORT);
        lastToast.show();
    }

    public static void showToastAppContext(String content){
        if(lastToast!=null){
            lastToast.cancel();
        }
        // Takes its context from AppContext so callers without a Context can still show a toast.
        lastToast= Toast.makeText(AppContext.getContext(),""+content,Toast.LENGTH_SHORT);
        lastToast.show();
    }

}
