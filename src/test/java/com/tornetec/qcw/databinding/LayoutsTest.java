/*
 * Checks that every generated view binding can inflate its layout under the app theme and returns
 * a root view. The array names the binding classes, and the single test calls each one's static
 * inflate reflectively. A layout that fails to inflate, or a binding that cannot find one of its
 * views, throws, and the assertion message carries the class name.
 */
package com.tornetec.qcw.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.tornetec.qcw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Inflates each binding's layout; bind() throws if a view it looks up is missing. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /**
     * Classes are reached only by reflection, so each entry must be a binding class with a public
     * static inflate(LayoutInflater). Otherwise getMethod throws NoSuchMethodException and the
     * test fails on that entry.
     */
    private static final Class<?>[] BINDINGS = {
            ActivityAlipayBinding.class,
            ActivityAlipayEditBinding.class,
            ActivityAuthBinding.class,
            ActivityBankCardBinding.class,
            ActivityBankCardEditBinding.class,
            ActivityBindingAlipayBinding.class,
            ActivityDetailEquipBinding.class,
            ActivityDetailVehicleBinding.class,
            ActivityFeedbackBinding.class,
            ActivityLicenseBinding.class,
            ActivityLoginBinding.class,
            ActivityRecordBinding.class,
            ActivityResultTipBinding.class,
            ActivitySearchOrderBinding.class,
            ActivityUploadEquipInfoBinding.class,
            ActivityUploadVehicleInfoBinding.class,
            DialogConfirmBinding.class,
            DialogLoadingBinding.class,
            DialogQuitLoginBinding.class,
            DialogShowInfoBinding.class,
            FragmentAccountBinding.class,
            FragmentAgreementBinding.class,
            FragmentIdBinding.class,
            FragmentMyBinding.class,
            FragmentOrderBinding.class,
            FragmentOrderOrVehicleBinding.class,
            FragmentVehicleBinding.class,
            FragmentVideoBinding.class,
            ItemAppearenceAddBinding.class,
            UpgradeDialogBinding.class
    };

    @Test
    public void everyBindingFindsItsViews() throws Exception {
        // Wrapping the application in AppTheme lets layouts that resolve theme attributes inflate
        // as they would inside an activity.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (Class<?> c : BINDINGS) {
            // The receiver is null because inflate is static; an exception thrown inside it
            // arrives wrapped in InvocationTargetException.
            ViewBinding b = (ViewBinding) c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(c.getSimpleName(), b.getRoot());
        }
    }
}
