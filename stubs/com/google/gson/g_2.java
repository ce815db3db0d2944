// Stand-in for the app's obfuscated copy of GsonBuilder (g_2).
package com.google.gson;

public class g_2 {

    /** create */
    public f_2 vC() {
        return new f_2(new Gson());
    }
}
