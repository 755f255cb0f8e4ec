// Stand-in for XXPermissions (com.hjq.permissions), which isn't served here. Requests go to Android
// through a headless androidx Fragment using the ActivityResult API; the outcome is reported to the
// OnPermissionCallback on the main thread.
package com.hjq.permissions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final Fragment fragment;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context, null);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(null, fragment);
    }

    public XXPermissions permission(String... permissions) {
        return permission(Arrays.asList(permissions));
    }

    public XXPermissions permission(List<String> permissions) {
        for (String p : permissions) {
            if (p != null && !this.permissions.contains(p)) this.permissions.add(p);
        }
        return this;
    }

    /** Asks for the permissions still missing; if none is, answers onGranted(all, true) at once. */
    public void request(OnPermissionCallback callback) {
        if (permissions.isEmpty()) throw new IllegalArgumentException("No permission was given");
        FragmentActivity activity = fragment != null ? fragment.requireActivity() : findActivity(context);
        if (activity == null) {
            throw new IllegalArgumentException("XXPermissions needs a FragmentActivity to request from");
        }
        List<String> all = new ArrayList<>(permissions);
        if (isGranted(activity, all.toArray(new String[0]))) {
            if (callback != null) callback.onGranted(all, true);
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) return;
        PermissionFragment.launch(activity, all, callback);
    }

    public static boolean isGranted(Context context, String... permissions) {
        if (permissions.length == 0) return false;
        for (String p : permissions) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Opens this app's page in the system settings, where the given permissions can be granted. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // The permissions argument is ignored here: this always opens the app-details page, or
        // general settings if no activity handles that, whereas XXPermissions picks a settings
        // page suited to the permissions given.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        Activity activity = findPlainActivity(context);
        boolean inActivity = activity != null;
        Context starter = inActivity ? activity : context;
        if (!inActivity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            starter.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent fallback = new Intent(Settings.ACTION_SETTINGS);
            if (!inActivity) fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            starter.startActivity(fallback);
        }
    }

    private static FragmentActivity findActivity(Context context) {
        Activity activity = findPlainActivity(context);
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }

    private static Activity findPlainActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
