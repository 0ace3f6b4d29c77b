package com.cysalor.narutosounds;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

@SuppressWarnings("ALL")
public class Utils {
    /**
     * getPreferences is scoped to the given activity, so different activities see separate stores.
     */
    public static SharedPreferences getSharedPreferences(Activity activity){
        /*
        * MODE_PRIVATE - File creation mode: the default mode, where the created file
        * can only be accessed by the calling application (or all applications
        * sharing the same user ID).
        */
        return activity.getPreferences(Context.MODE_PRIVATE);
    }
}
