// Stand-in for the Toaster library (com.hjq.toast), which isn't served here. Shows a plain
// android.widget.Toast on the main thread; a new toast replaces the one still showing.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class Toaster {
    private static Application application;
    private static Toast current;

    private Toaster() {}

    public static void init(Application app) {
        // Only the application is kept: no toast style or strategy is set up.
        application = app;
    }

    /** Shows the object's toString(); a null object shows nothing. */
    public static void show(Object object) {
        show(object == null ? null : (CharSequence) object.toString());
    }

    /** Empty text shows nothing; text over 20 characters stays up for the long duration. */
    public static void show(CharSequence text) {
        if (application == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
        if (TextUtils.isEmpty(text)) return;
        Runnable task = () -> {
            if (current != null) current.cancel();
            // A plain system toast; the library's default style shows its own text view instead.
            current = Toast.makeText(application, text,
                    text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            current.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else new Handler(Looper.getMainLooper()).post(task);
    }
}
