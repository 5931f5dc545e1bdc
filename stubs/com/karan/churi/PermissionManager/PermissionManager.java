// Stand-in for com.karan.churi:PermissionManager, which no registry here serves. Only the members
// that MainActivity and MainActivity2 call: the subclass names its permissions in setPermission(),
// checkAndRequestPermissions asks the system for those not yet granted, checkResult records the
// answer, and getStatus() reports what is denied.
package com.karan.churi.PermissionManager;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionManager {
    private static final int REQUEST_CODE = 7001;
    private final StatusArray status = new StatusArray();

    public static class StatusArray {
        public ArrayList<String> denied = new ArrayList<>();
    }

    public List<String> setPermission() {
        return new ArrayList<>();
    }

    public boolean checkAndRequestPermissions(Activity activity) {
        status.denied.clear();
        for (String permission : setPermission()) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                status.denied.add(permission);
            }
        }
        if (status.denied.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, status.denied.toArray(new String[0]), REQUEST_CODE);
        return false;
    }

    public void checkResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            status.denied.remove(permissions[i]);
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                status.denied.add(permissions[i]);
            }
        }
    }

    public List<StatusArray> getStatus() {
        List<StatusArray> list = new ArrayList<>();
        list.add(status);
        return list;
    }
}
