/*
 * Shows the signed-in user's profile screen, filling the name, balances, avatar and earnings
 * totals from the account stored in AccountManager. initData paints the stored account at once and
 * wires pull-to-refresh, and onHiddenChanged fetches again each time the fragment is shown; both
 * refresh paths call the view model's getUserInfo. Results come back through two observables that
 * the view model owns. A userBean change repaints the screen and stops the spinner, and a
 * logoutObservable change opens the logout confirmation. Confirming logout clears the account,
 * closes the host activity and opens the login screen.
 */
package com.pelreren.funcar.module.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import com.pelreren.core.ui.fragment.BaseFragment
import com.pelreren.funcar.BR
import com.pelreren.funcar.R
import com.pelreren.funcar.databinding.MeBinding
import com.pelreren.funcar.helper.AccountManager
import com.pelreren.funcar.module.user.login.LoginActivity
import com.pelreren.funcar.util.BigDecimalUtils
import com.pelreren.funcar.util.GlideUtils
import com.pelreren.funcar.widgets.dialog.NormalDialog
import kotlinx.android.synthetic.main.fragment_me.view.*

class MeFragment : BaseFragment<MeBinding, MeViewModel>() {

    companion object {
        fun newInstance(): Fragment {
            return MeFragment()
        }
    }


    // Gives the layout for the base class to inflate; the inflater, container and saved-state
    // arguments are not used here.
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_me
    }

    // Returns the generated BR id of the layout's viewModel variable, so the binding can be given
    // this view model.
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        // With no view model, neither callback is registered, so logout taps and user updates
        // never reach this view.
        viewModel?.let {

            // Reacts to any change of the flag and ignores its value, because the view model only
            // flips it to signal a tap.
            it.logoutObservable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    showLogoutDialog()
                }
            })

            it.userBean.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // A pull-to-refresh ends when fresh user data arrives or the request fails, so
                    // the spinner is cleared here rather than in the refresh listener.
                    if (requireView().swipeRefreshLayout.isRefreshing) {
                        requireView().swipeRefreshLayout.isRefreshing = false
                    }
                    // Takes its data from AccountManager rather than from sender. The error path
                    // only calls notifyChange, so this still paints the last saved account.
                    val user = AccountManager.getInstance().account
                    user?.run {
                        if (nickname.isEmpty()) {
                            // no nickname: show the masked mobile number
                            viewModel?.run {
                                // Keeps the first 3 and last 4 characters with stars between, e.g.
                                // 12345678901 becomes 123****8901.
                                userHintName.set("${user.mobile?.take(3)}****${user.mobile?.takeLast(4)}")
                            }
                        } else {
                            viewModel?.run {
                                userHintName.set(user.nickname)
                            }
                        }
                        viewModel?.run {
                            discountBalance.set(BigDecimalUtils.moneyFormat(user.credit))
                        }
                        viewModel?.run {
                            balance.set(BigDecimalUtils.moneyFormat(user.balance))
                        }
                        GlideUtils.loadCircleImage(requireActivity(), "https://images.example/" + user.avatar, requireView().userAvatar, R.drawable.default_user_icon)
                        // These three totals are set only here, not in initData, so they keep the
                        // layout's own text until the first userBean change.
                        requireView().total.text = BigDecimalUtils.moneyFormat(user.balanceStatisticsTotal).toString()
                        requireView().month.text = BigDecimalUtils.moneyFormat(user.balanceStatisticsTotalMonth).toString()
                        requireView().day.text = BigDecimalUtils.moneyFormat(user.balanceStatisticsTotalToday).toString()
                    }
                }
            })
        }
    }

    override fun initData() {
        super.initData()
        val user = AccountManager.getInstance().account
        user?.run {
            viewModel?.run {
                userBean.set(user)
            }
            viewModel?.run {
                discountBalance.set(BigDecimalUtils.moneyFormat(user.credit))
            }
            viewModel?.run {
                balance.set(BigDecimalUtils.moneyFormat(user.balance))
            }
            GlideUtils.loadCircleImage(requireActivity(), "https://images.example/" + user.avatar, requireView().userAvatar, R.drawable.default_user_icon)
        }
        // Refreshing only starts the request. The spinner stops in the userBean callback above,
        // which a failed request calls too.
        requireView().swipeRefreshLayout.setOnRefreshListener {
            viewModel?.getUserInfo()
        }
    }

    // Called when a transaction hides or shows this fragment without recreating it. Each return to
    // view fetches the user again, so the balances stay current.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel?.getUserInfo()
        }
    }

    private fun showLogoutDialog() {
        NormalDialog(activity!!)
            .showDialog(null, null, R.string.me_tips, R.string.me_logout_tips)
            .onCancelClickListener(null, R.string.common_cancel, null)
            .onConfirmClickListener(null, R.string.common_confirm, View.OnClickListener {
                // The account is cleared before the activity closes and login opens, so the login
                // screen starts with no stored user.
                AccountManager.getInstance().logout()
                requireActivity().finish()
                startActivity(LoginActivity::class.java)
            })
    }

}
