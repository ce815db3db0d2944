// Stand-in for the Firebase app: initializeApp(context) builds the component runtime from the Firebase stand-ins
// the app uses and starts it; each of them is made once, when first asked for, by new X(context).
package com.google.firebase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Dependency;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Arrays;
import java.util.Collections;

public class FirebaseApp {
    private static FirebaseApp instance;

    private final Context context;
    private final ComponentRuntime runtime;

    private FirebaseApp(Context context) {
        this.context = context;
        Handler main = new Handler(Looper.getMainLooper());
        runtime = new ComponentRuntime(main::post, Arrays.<Component<?>>asList(
                component(FirebaseAuth.class, container -> new FirebaseAuth(context)),
                component(FirebaseAnalytics.class, container -> new FirebaseAnalytics(context)),
                component(FirebaseInstanceId.class, container -> new FirebaseInstanceId(context))));
        runtime.initializeEagerComponents();
    }

    private static <T> Component<T> component(Class<T> type, Component.Factory<T> factory) {
        return new Component<>(type, Collections.<Dependency>emptySet(), Collections.<Class<?>>emptySet(), factory);
    }

    /** The app of this application context, made on the first call. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new FirebaseApp(app);
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Firebase app not initialized: call FirebaseApp.initializeApp(context) first");
        }
        return instance;
    }

    public <T> T get(Class<T> type) {
        return runtime.get(type);
    }
}
