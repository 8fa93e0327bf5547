/*
 * Holds the invite screen's state: a LiveData list of three local posters and two Boolean flags
 * that the activity watches to start a save. Bound commands flip the flags, and the activity
 * reacts to each change, not to the value.
 */
package com.pelreren.funcar.module.me.invitefriend

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.pelreren.core.binding.command.BindingAction
import com.pelreren.core.binding.command.BindingCommand
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseToolBarViewModel
import com.pelreren.funcar.helper.AccountManager
import com.pelreren.funcar.model.local.sp.CommonSharedPreferences
import com.pelreren.funcar.model.vo.bean.PosterBean

class InviteFriendViewModel(application: Application) : BaseToolBarViewModel(application) {
    val localPoster: MutableLiveData<List<PosterBean>> by lazy { MutableLiveData<List<PosterBean>>() }

    val saveToAlbum : ObservableField<Boolean> by lazy{ ObservableField<Boolean>(false)}

    val saveToWeChat : ObservableField<Boolean> by lazy{ ObservableField<Boolean>(false)}

    override fun onCreate() {
        super.onCreate()
        toolBarData.titleText = getString(R.string.invite_friend)!!
    }

    fun initLocalPosterCard(){
        val posterList = mutableListOf<PosterBean>()
        // Each poster pairs a drawable with the current account's code and the configured register
        // URL. Either may be null when no account or config is loaded.
        posterList.add(PosterBean(R.drawable.poster_1,AccountManager.getInstance().getAccount()?.code,CommonSharedPreferences.getInstance().getConfigData()?.setting?.core?.registerUrl))
        posterList.add(PosterBean(R.drawable.poster_2,AccountManager.getInstance().getAccount()?.code,CommonSharedPreferences.getInstance().getConfigData()?.setting?.core?.registerUrl))
        posterList.add(PosterBean(R.drawable.poster_3,AccountManager.getInstance().getAccount()?.code,CommonSharedPreferences.getInstance().getConfigData()?.setting?.core?.registerUrl))
        localPoster.value = posterList
    }

    val saveToAlbumAction = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            // The flag is flipped instead of set to true because ObservableField notifies only
            // when the value changes, so repeated taps would fire only once. The !! relies on the
            // field starting at false.
            saveToAlbum.set(saveToAlbum.get()!!.not())
        }
    })

    val shareToWeChat = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            // Flipped for the same reason as saveToAlbum, so every share tap gives one change
            // notification.
            saveToWeChat.set(saveToWeChat.get()!!.not())
        }
    })

}
