// Stand-in for the maker's permission helper (not served on Maven Central): only the members this app
// calls. It asks Android for the permissions through the top activity's ActivityResult registry.
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import adapters.MultiItemClickListener;

/**
 * permission(...).reqPermissionDesc(desc).callback(cb).request(): when all permissions are held,
 * cb.onGranted runs at once. Otherwise the description is shown first (OK goes on, cancel stops),
 * then Android is asked, and cb.onGranted runs only if every permission was granted.
 */
public class StkPermissionHelper {

    /** The maker's name for reading the device's photos and videos. */
    private static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";
    private static final AtomicInteger sNextKey = new AtomicInteger();

    public static Request permission(String... permissions) {
        return new Request(permissions);
    }

    public static boolean hasGrantMediaImgVideoPermission() {
        return isGranted(Utils.getApp(), mediaImgVideoPermissions());
    }

    /** The description's OK click: goes on to ask. */
    public static void onDescConfirmClick(Activity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest,
                                          View v) {
        shouldRequest.again(true);
    }

    private static String[] mediaImgVideoPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    private static boolean isGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public interface ACallback {
        void onGranted();
    }

    public static class Request {
        private final String[] mPermissions;
        private String mDesc;
        private ACallback mCallback;

        Request(String[] permissions) {
            List<String> list = new ArrayList<>();
            for (String permission : permissions) {
                if (ACCESS_IMAGE_VIDEO.equals(permission)) {
                    list.addAll(Arrays.asList(mediaImgVideoPermissions()));
                } else {
                    list.add(permission);
                }
            }
            mPermissions = list.toArray(new String[0]);
        }

        /** Shown to the user before Android is asked. */
        public Request reqPermissionDesc(String desc) {
            mDesc = desc;
            return this;
        }

        public Request callback(ACallback callback) {
            mCallback = callback;
            return this;
        }

        public void request() {
            final Activity activity = ActivityUtils.getTopActivity();
            if (isGranted(activity, mPermissions)) {
                mCallback.onGranted();
                return;
            }
            final AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setMessage(mDesc)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, null)
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
            final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest =
                    new PermissionUtils.OnRationaleListener.ShouldRequest() {
                        @Override
                        public void again(boolean request) {
                            dialog.dismiss();
                            if (request) {
                                ask(activity);
                            }
                        }
                    };
            dialog.show();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setOnClickListener(new MultiItemClickListener(activity, shouldRequest));
        }

        private void ask(Activity activity) {
            final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                    "StkPermissionHelper#" + sNextKey.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    new ActivityResultCallback<Map<String, Boolean>>() {
                        @Override
                        public void onActivityResult(Map<String, Boolean> result) {
                            launcher[0].unregister();
                            if (!result.isEmpty() && !result.containsValue(false)) {
                                mCallback.onGranted();
                            }
                        }
                    });
            launcher[0].launch(mPermissions);
        }
    }
}
