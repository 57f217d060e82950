// Stand-in for Stetho (Chrome debugging bridge): does nothing.
package com.facebook.stetho;

import android.content.Context;

public class Stetho {
    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
    }
}
