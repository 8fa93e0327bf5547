// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2): the headless fragment that asks the
// Android runtime for permissions on behalf of RxPermissions.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment without a view: it sends requestPermissions and hands each answer back to the
 * request that asked.
 */
public class RxPermissionsFragment extends Fragment {

    interface Callback {
        void onResult(boolean granted);
    }

    /**
     * Request codes run from 42 to 255 and then wrap to 42, so each pending request has its own;
     * the library's fragment sends every request with 42.
     */
    private static final int FIRST_REQUEST_CODE = 42;
    private static final int LAST_REQUEST_CODE = 0xff;

    private final SparseArray<Callback> callbacks = new SparseArray<>();
    private final List<String[]> queuedPermissions = new ArrayList<>();
    private final List<Callback> queuedCallbacks = new ArrayList<>();
    private int nextRequestCode = FIRST_REQUEST_CODE;

    public RxPermissionsFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (int i = 0; i < queuedPermissions.size(); i++) {
            send(queuedPermissions.get(i), queuedCallbacks.get(i));
        }
        queuedPermissions.clear();
        queuedCallbacks.clear();
    }

    void request(String[] permissions, Callback callback) {
        if (isAdded()) {
            send(permissions, callback);
        } else {
            queuedPermissions.add(permissions);
            queuedCallbacks.add(callback);
        }
    }

    private void send(String[] permissions, Callback callback) {
        int requestCode = nextRequestCode;
        nextRequestCode = nextRequestCode == LAST_REQUEST_CODE ? FIRST_REQUEST_CODE : nextRequestCode + 1;
        callbacks.put(requestCode, callback);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // One callback answers the whole set, whereas the library's fragment matches each
        // permission by name.
        Callback callback = callbacks.get(requestCode);
        if (callback == null) {
            return;
        }
        callbacks.remove(requestCode);
        // An interrupted request comes back with no results: that is not a grant.
        boolean granted = grantResults.length > 0 && grantResults.length == permissions.length;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        callback.onResult(granted);
    }
}
