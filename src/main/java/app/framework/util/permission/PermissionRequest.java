package app.framework.util.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Asks for runtime permissions from an activity or a fragment. ask runs onGranted at once when all
 * are held, else requests them; the host hands the answer to onRequestPermissionsResult. A denial
 * after which the system would explain the permission goes to onRationale (or onDenied when it is
 * unset); a denial that is final ("don't ask again") goes to onRefused (or onDenied).
 */
public class PermissionRequest {

    private final Activity activity;
    private final Fragment fragment;
    private final String[] permissions;
    private int requestCode = -1;

    public Action onGranted;
    public BaseCallback<String> onDenied;
    public BaseCallback<String> onRationale;
    public BaseCallback<String> onRefused;

    public PermissionRequest(Activity activity, String[] permissions) {
        this.activity = activity;
        this.fragment = null;
        this.permissions = permissions;
    }

    public PermissionRequest(Fragment fragment, String[] permissions) {
        this.activity = null;
        this.fragment = fragment;
        this.permissions = permissions;
    }

    public PermissionRequest(Activity activity, String permission) {
        this(activity, new String[]{permission});
    }

    public PermissionRequest(Fragment fragment, String permission) {
        this(fragment, new String[]{permission});
    }

    private Activity host() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    public void ask(int requestCode) {
        this.requestCode = requestCode;
        Activity host = host();
        if (host == null) {
            return;
        }
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(host, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            if (onGranted != null) {
                onGranted.call();
            }
        } else if (fragment != null) {
            fragment.requestPermissions(permissions, requestCode);
        } else {
            ActivityCompat.requestPermissions(host, permissions, requestCode);
        }
    }

    public void request(int requestCode) {
        ask(requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != this.requestCode) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                Activity host = host();
                boolean canAskAgain = host != null
                        && ActivityCompat.shouldShowRequestPermissionRationale(host, permissions[i]);
                BaseCallback<String> callback = canAskAgain ? onRationale : onRefused;
                if (callback == null) {
                    callback = onDenied;
                }
                if (callback != null) {
                    callback.call(permissions[i]);
                }
                return;
            }
        }
        if (onGranted != null) {
            onGranted.call();
        }
    }

    // Other names the callers use for the same callbacks.

    public BaseCallback<String> getRefusedAction() {
        return onRefused;
    }

    public void setRefusedAction(BaseCallback<String> action) {
        onRefused = action;
    }

    public BaseCallback<String> getRefusedListener() {
        return onRefused;
    }

    public void setRefusedListener(BaseCallback<String> listener) {
        onRefused = listener;
    }

    public Action getGrantedListener() {
        return onGranted;
    }

    public void setGrantedListener(Action listener) {
        onGranted = listener;
    }

    public BaseCallback<String> getDeniedCallback() {
        return onDenied;
    }

    public void setDeniedCallback(BaseCallback<String> callback) {
        onDenied = callback;
    }
}
