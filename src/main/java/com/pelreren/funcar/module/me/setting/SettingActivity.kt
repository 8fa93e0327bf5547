/*
 * Shows the signed-in account's nickname, masked phone number and circular avatar, and lets the
 * user replace the avatar. Each avatar tap flips the view model's avatar flag, and the flag's
 * callback calls selectPic. selectPic asks for camera and storage permissions, then opens a
 * single-image picker with circular crop and camera capture. The picked image comes back through
 * onActivityResult under the same request code. There it is resolved to a file path, compressed
 * off the main thread and handed to the view model's uploadFile, and when that chain refreshes
 * mUser the observer redraws all three views.
 */
package com.pelreren.funcar.module.me.setting

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.matisse.Matisse
import com.matisse.MimeTypeManager
import com.matisse.entity.CaptureStrategy
import com.matisse.utils.Platform
import com.tbruyelle.rxpermissions2.RxPermissions
import com.pelreren.funcar.BR
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseMVVMActivity
import com.pelreren.funcar.databinding.SettingBinding
import com.pelreren.funcar.helper.AccountManager
import com.pelreren.funcar.model.vo.bean.UserBean
import com.pelreren.funcar.util.FilePathUtil
import com.pelreren.funcar.util.Glide4Engine
import com.pelreren.funcar.util.GlideUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import top.zibin.luban.Luban

class SettingActivity : BaseMVVMActivity<SettingBinding, SettingViewModel>() {

    override fun initContentViewId(savedInstanceState: Bundle?): Int = R.layout.activity_setting

    override fun initVariableId(): Int = BR.viewModel

    override fun initData() {
        super.initData()
        // Seeds mUser from the stored account so the observer below has data to draw. LiveData
        // still delivers this value to an observer added later, once the activity is active.
        viewModel?.mUser?.value = AccountManager.getInstance().account
    }

    override fun initViewObservable() {
        viewModel?.apply {
            // The flag's actual value carries no meaning. avatarClick flips it on every tap, so
            // every tap changes the value and fires this callback once.
            avatarObservable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    selectPic()
                }
            })

            mUser.observe(this@SettingActivity, Observer<UserBean> { member ->
                findViewById<TextView>(R.id.nickName).text = member.nickname
                // Keeps the first three and last four characters, so 13812345678 is shown as
                // 138****5678.
                findViewById<TextView>(R.id.phone).text = "${member.mobile?.take(3)}****${member.mobile?.takeLast(4)}"
                // The account's avatar field holds a relative path, which is appended to a fixed
                // media base address.
                GlideUtils.loadCircleImage(this@SettingActivity, "https://funcar-media.example/${member.avatar}", findViewById(R.id.userAvatar), R.drawable.default_user_icon)
            })
        }

    }

    @SuppressLint("CheckResult")
    fun selectPic() {
        // The camera permission covers the capture option, and the storage permissions cover
        // reading and writing picked or taken images. RxPermissions emits true only when all three
        // are granted, so a denial of any one does nothing.
        RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe({ granted ->
            if (granted) {
                Matisse.from(this@SettingActivity)
                        .choose(MimeTypeManager.ofMotionlessImage(), true)
                        .theme(R.style.Matisse_Def)
                        .countable(false)
                        .isCrop(true)
                        .isCircleCrop(true)
                        .maxSelectable(1)
                        .capture(true)
                        .captureStrategy(CaptureStrategy(true, Platform.getPackageName(this@SettingActivity) + ".fileprovider"))
                        .thumbnailScale(0.6f)
                        .spanCount(3)
                        .gridExpectedSize(0)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .imageEngine(Glide4Engine())
                        .setStatusBarFuture { activity, view ->
                            val immersionBar = ImmersionBar.with(activity)
                            immersionBar?.apply {
                                statusBarDarkFont(false)
                                view?.apply {
                                    titleBar(view)
                                }
                                init()
                            }
                        }
                        .forResult(0x1a)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker, or one that returns no result data, is ignored.
        if (data == null) return
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 0x1a) {
            val list = Matisse.obtainResult(data)
            list?.apply {
                // Only the first selection is used, which matches maxSelectable(1). Flowable.just
                // evaluates the path lookup right here on the main thread; only the compression
                // inside map runs on the io scheduler.
                Flowable.just(FilePathUtil.getFilePathByUri(this@SettingActivity, get(0)))
                        .map { path ->
                            Luban.with(this@SettingActivity).load(path).get()
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ files ->
                            viewModel?.uploadFile(files.first().absolutePath)

                        }, {
                            // A picked image that can't be read or compressed is ignored.
                        })
            }
        }
    }
}
