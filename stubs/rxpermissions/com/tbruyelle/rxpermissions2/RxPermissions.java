/*
 * Stand-in for RxPermissions 0.10.x, which no registry serves (it is published only on JitPack).
 * A small working replacement through the Android permission API: permissions already granted
 * answer at once; the missing ones are asked for through a headless fragment added to the caller's
 * fragment manager, and the answer is emitted when the system returns it.
 */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final FragmentActivity mActivity;
    private final Fragment mFragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        mActivity = activity;
        mFragment = null;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        mActivity = null;
        mFragment = fragment;
    }

    /**
     * Asks for the permissions when subscribed to. Emits true once if every one of them is
     * granted, false if any is denied, then completes.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                Context context = mActivity != null ? mActivity : mFragment.requireContext();
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission)
                            != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                getPermissionsFragment().request(missing.toArray(new String[0]), emitter);
            }
        });
    }

    private PermissionsFragment getPermissionsFragment() {
        FragmentManager manager = mActivity != null
                ? mActivity.getSupportFragmentManager() : mFragment.getChildFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * Headless fragment that asks the system and hands each answer to the request waiting for it.
     */
    public static class PermissionsFragment extends Fragment {

        private final SparseArray<ObservableEmitter<Boolean>> mPending = new SparseArray<>();
        private int mNextCode = 1;

        public PermissionsFragment() {
        }

        void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
            // Fragment request codes must fit in the lower 16 bits.
            int code = mNextCode;
            mNextCode = mNextCode % 0xfff + 1;
            mPending.put(code, emitter);
            requestPermissions(permissions, code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            ObservableEmitter<Boolean> emitter = mPending.get(requestCode);
            if (emitter == null) {
                return;
            }
            mPending.remove(requestCode);
            // An empty result means the request was interrupted, which counts as denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}
