/*
 * Base fragment that gives subclasses a short toast. requireActivity throws when the fragment is
 * not attached.
 */
package com.tornetec.qcw.base;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    protected void showToast(String msg) {
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
