// Stand-in for the Firebase app: bD(context) builds the component runtime from the Firebase stand-ins the app uses
// and starts it; each of them is made once, when first asked for, by new X(context).
package com.google.firebase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.components.b_2;
import com.google.firebase.components.e_2;
import com.google.firebase.components.n_2;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Arrays;
import java.util.Collections;

public class c_2 {
    private static c_2 instance;

    private final Context context;
    private final e_2 runtime;

    private c_2(Context context) {
        this.context = context;
        Handler main = new Handler(Looper.getMainLooper());
        runtime = new e_2(main::post, Arrays.<b_2<?>>asList(
                component(FirebaseAuth.class, container -> new FirebaseAuth(context)),
                component(FirebaseAnalytics.class, container -> new FirebaseAnalytics(context)),
                component(FirebaseInstanceId.class, container -> new FirebaseInstanceId(context))));
        runtime.uP();
    }

    private static <T> b_2<T> component(Class<T> type, b_2.Factory<T> factory) {
        return new b_2<>(type, Collections.<n_2>emptySet(), Collections.<Class<?>>emptySet(), factory);
    }

    /** The app of this application context, made on the first call. */
    public static synchronized c_2 bD(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new c_2(app);
        }
        return instance;
    }

    public static synchronized c_2 getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Firebase app not initialized: call c_2.bD(context) first");
        }
        return instance;
    }

    public <T> T get(Class<T> type) {
        return runtime.n(type);
    }
}
