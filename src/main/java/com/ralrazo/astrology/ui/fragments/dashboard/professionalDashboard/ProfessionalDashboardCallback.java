/*
 * One object serves the professional dashboard both as its pull-to-refresh listener and as the
 * callback for a multiple-permission request. A refresh reloads dashboard data and the profile for
 * the stored user's ledger id, and a permission result is handed to the object returned by the
 * fragment's getPermissionHelper.
 */
package com.ralrazo.astrology.ui.fragments.dashboard.professionalDashboard;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.T;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrazo.astrology.data.network.response.VerifyOtpModelData;
import com.ralrazo.astrology.databinding.FragmentProfessionalDashboardBinding;
import com.ralrazo.astrology.ui.fragments.profileSection.editProfile.EditProfileViewModel;
import com.ralrazo.astrology.utils.AppHelper;

import java.util.Map;

public final class ProfessionalDashboardCallback implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<Map<String, Boolean>> {
    public final ProfessionalDashboardFragment fragment;

    public ProfessionalDashboardCallback(ProfessionalDashboardFragment professionalDashboardFragment) {
        this.fragment = professionalDashboardFragment;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> map) {
        T t = fragment.getPermissionHelper();
        if (t == null) {
            t = null;
        }
        // The map holds one entry per requested permission, with true for each one granted.
        t.w(map);
    }

    @Override
    public void onRefresh() {
        VerifyOtpModelData userFromPref = AppHelper.getUserFromPref();
        // With no stored user or no ledger id nothing is reloaded, but the refresh indicator below
        // is still stopped.
        if (userFromPref != null) {
            String ledgerId = userFromPref.getLedgerId();
            if (ledgerId != null) {
                this.fragment.getDashboardViewModel().loadProfessionalData(ledgerId);
                this.fragment.getEditProfileViewModel().updateProfile(ledgerId);
            }
        }
        FragmentProfessionalDashboardBinding fragmentProfessionalDashboardBinding = this.fragment.getBinding();
        if (fragmentProfessionalDashboardBinding == null) {
            fragmentProfessionalDashboardBinding = null;
        }
        // Stopped right after the two calls above return, on every path through onRefresh.
        fragmentProfessionalDashboardBinding.swipeRefreshLayout.setRefreshing(false);
    }
}
