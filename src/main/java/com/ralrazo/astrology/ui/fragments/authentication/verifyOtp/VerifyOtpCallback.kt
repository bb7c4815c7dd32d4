/*
 * Bundles the OTP screen's two event handlers into one function object. The handler's mode is set
 * by the order of the secondary constructor's arguments. In result mode, a result with a true
 * status stores the bearer token, the role and the profile JSON in preferences and pushes them
 * into the activity's shared view model. It then cancels the countdown and routes the user by
 * role. A false or absent status shows the server message in a toast, and any non-Success response
 * goes to AppHelper.handleError.
 */
package com.ralrazo.astrology.ui.fragments.authentication.verifyOtp

import android.content.Intent
import android.os.CountDownTimer
import android.widget.Toast
import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.VerifyOtpModel
import com.ralrazo.astrology.data.network.response.custom.UserRoleModel
import com.ralrazo.astrology.data.repositories.common.LoadingStateHolder
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.TalkTabType
import com.ralrazo.astrology.utils.UserRole
import com.ralrazo.astrology.utils.UserRoleLookup
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson

// kind 0 handles the click that stops the timer and goes back; kind 1 observes the verification result
class VerifyOtpCallback private constructor(
    private val kind: Int,
    timer: CountDownTimer,
    fragment: VerifyOtpNewFragment
) : (Any?) -> Unit {

    private val fragment: VerifyOtpNewFragment
    /**
     * Nullable, but each constructor sets it through init, so the `!!` uses below rely on that.
     */
    private var timer: CountDownTimer? = null

    init {
        this.timer = timer
        this.fragment = fragment
    }

    /**
     * The (timer, fragment) argument order selects kind 0, the back-click mode.
     */
    constructor(timer: CountDownTimer, fragment: VerifyOtpNewFragment) : this(0, timer, fragment)

    /**
     * The (fragment, timer) argument order selects kind 1, the result-observer mode; swapping the
     * two arguments changes the behaviour without a compile error.
     */
    constructor(fragment: VerifyOtpNewFragment, timer: CountDownTimer) : this(1, timer, fragment)

    override fun invoke(response: Any?) {

        if (kind == 0) {
            timer!!.cancel()
            fragment.findNavController().popBackStack()
            return
        }

        // Results are processed only while the view model's loading flag is true, and a success
        // clears it below, so a later delivery of the same value is ignored.
        if (!fragment.viewModel.loading) return

        // Any observed value that is not a NetworkBase fails this cast with a ClassCastException.
        when (val response : NetworkBase = response as NetworkBase) {

            is Success -> {
                val data = response.data

                // A null model and a model with a false status both fall through to the toast
                // branch.
                val model = data as VerifyOtpModel?

                if (model != null && model.status) {

                    with(fragment) {
                        // The flag is cleared before any other work so that a re-delivered result
                        // stops at the loading guard.
                        viewModel.loading = false

                        val verifyOtpModel = data
                        // The token is stored with the "Bearer " prefix already attached, under
                        // the key BEARER_TOKEN.
                        AppHelper.saveToPref(
                            "Bearer " + verifyOtpModel.data.accessTokenApp,
                            "BEARER_TOKEN"
                        )

                        with(activityViewModel) {
                            profileLiveData.value = verifyOtpModel.data
                            // Holds both the enum found from roleType and the raw roleType string.
                            userLiveData.value = UserRoleModel(UserRoleLookup.findByValue(verifyOtpModel.data.roleType), verifyOtpModel.data.roleType, false)
                        }

                        AppHelper.saveToPref(verifyOtpModel.data.roleType, "USER_ROLE")
                        AppHelper.saveToPref(Gson().toJson(verifyOtpModel.data), "PREF_USER")

                        timer!!.cancel()

                        // Reads back the role set a few lines above, so CLIENT users take this
                        // branch and every other role restarts the activity.
                        if((activityViewModel.userLiveData.value as UserRoleModel?)?.userRoleType == UserRole.CLIENT) {

                            // When config or talkTabConfig is null, the call falls back to
                            // TalkTabType.NONE's type.
                            activityViewModel.emitCallType(
                                TalkTabType.fromType(
                                    verifyOtpModel.data.config?.talkTabConfig
                                        ?: TalkTabType.NONE.type
                                )
                            )

                            LoadingStateHolder.setLoading(true)

                            // When the screen was reached from another fragment, the stack is
                            // popped up to and including sendOtpNewFragment; otherwise the host
                            // activity is told that login finished.
                            if(args.fromFragment)
                                findNavController().popBackStack(R.id.sendOtpNewFragment, true)
                            else
                                (activity as HomeActivityNew).onLoginCompleted()
                        } else{
                            // A new HomeActivityNew is started and the current one is finished, so
                            // a non-client user lands on a fresh home screen.
                            val activity = activity as HomeActivityNew
                            val intent = Intent(activity, HomeActivityNew::class.java)
                            activity.startActivity(intent)
                            activity.finish()
                        }

                    }

                } else{
                    // If data is null, the toast text is null.
                    Toast.makeText(fragment.context, data?.message, Toast.LENGTH_LONG).show()
                }
            }
            else -> AppHelper.handleError(fragment.activity as HomeActivityNew, true, response, false)
        }
    }
}
