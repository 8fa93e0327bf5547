/*
 * Shows invitation posters in a gallery-style banner and, when either save flag in the view model
 * changes, turns the poster view into a bitmap and writes it to the gallery. The view model
 * supplies the poster list through LiveData, which the observer in initViewObservable turns into a
 * banner adapter. Both save paths run the same chain: the view is found and drawn on the main
 * thread, the file is written on an io thread, and the result is reported on the main thread. The
 * second path then also checks for an installed package and opens it after a successful save.
 */
package com.pelreren.funcar.module.me.invitefriend

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.view.get
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.core.ext.isTrue
import com.pelreren.core.ext.showAtCenter
import com.pelreren.funcar.BR
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseMVVMActivity
import com.pelreren.funcar.databinding.InviteFriendBinding
import com.pelreren.funcar.model.vo.bean.PosterBean
import com.pelreren.funcar.util.BitMapUtils
import com.pelreren.funcar.util.DateUtil
import com.pelreren.funcar.util.ImageUtil
import com.pelreren.funcar.util.ShareUtil
import com.pelreren.funcar.widgets.InviteFriendPosterAdapter
import com.youth.banner.Banner
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_invite_friend.*

class InviteFriendActivity : BaseMVVMActivity<InviteFriendBinding,InviteFriendViewModel>() {

    override fun initContentViewId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_invite_friend
    }

    // Because localPoster is LiveData, the list reaches the banner whether this runs before or
    // after the observer is attached.
    override fun initData() {
        super.initData()
        viewModel?.initLocalPosterCard()
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each emitted list installs a new adapter, then sets the gallery effect, turns off auto
        // looping and moves the banner to item 2.
        viewModel?.localPoster?.observe(this, Observer {list ->
            (youthBanner as Banner<PosterBean, InviteFriendPosterAdapter>).setAdapter(InviteFriendPosterAdapter(list))
            youthBanner.setBannerGalleryEffect(20, 10, 1f)
            youthBanner.isAutoLoop(false)
            youthBanner.setCurrentItem(2)
        })

        // The new value is ignored. The view model flips the flag on every tap, so each change, to
        // true or to false, starts one capture and save.
        viewModel?.saveToAlbum?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                Flowable.create(
                    FlowableOnSubscribe<View> { emitter ->
                        // The pager's inner RecyclerView; its second child is the poster to capture
                        val childView = youthBanner.viewPager2[0] as RecyclerView
                        // The ViewGroup get operator throws when there are fewer than two
                        // children, and that error ends up in the empty error consumer below.
                        val itemView = childView[1]
                        emitter.onNext(itemView)
                    }, BackpressureStrategy.BUFFER)
                    .map(Function<View,Bitmap> { t -> BitMapUtils.drawMeasureView(t) })
                    // The poster is found and drawn on the main thread; only the write runs on io.
                    .observeOn(Schedulers.io())
                    .map(Function<Bitmap, Boolean> { t -> ImageUtil.saveImageToGallery(this@InviteFriendActivity,t,"qr_code_${DateUtil.getTimeStamp()}.jpg") })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe (Consumer {result ->
                        result.isTrue {
                            // The save reports success as a Boolean, and the message appears only
                            // when it is true.
                            showAtCenter("图片已保存至图库")
                        }
                    }, Consumer {
                        // A poster that can't be found or written is not saved, and nothing is shown.
                    })
            }

        })

        // The trigger rule is the same as for the album: any flip of saveToWeChat runs one capture
        // and save.
        viewModel?.saveToWeChat?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                Flowable.create(
                    FlowableOnSubscribe<View> { emitter ->
                        // The pager's inner RecyclerView; its second child is the poster to capture
                        val childView = youthBanner.viewPager2[0] as RecyclerView
                        val itemView = childView[1]
                        emitter.onNext(itemView)
                    }, BackpressureStrategy.BUFFER)
                    .map(Function<View,Bitmap> { t -> BitMapUtils.drawMeasureView(t) })
                    // The poster is found and drawn on the main thread; only the write runs on io.
                    .observeOn(Schedulers.io())
                    .map(Function<Bitmap, Boolean> { t -> ImageUtil.saveImageToGallery(this@InviteFriendActivity,t,"qr_code_${DateUtil.getTimeStamp()}.jpg") })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe (Consumer {result ->
                        result.isTrue {
                            showAtCenter("图片已保存至图库")
                            // The package is checked only after the write has succeeded, so the
                            // poster is already in the gallery when the other app opens. If the
                            // package is missing, a second message is shown instead.
                            if (ShareUtil.checkPackInfo(this@InviteFriendActivity,"com.tencent.mm")){
                                ShareUtil.openPackage(viewModel?.context?.get(),"com.tencent.mm")
                            }else{
                                showAtCenter("请先安装微信")
                            }
                        }
                    }, Consumer {
                        // As for the album: a poster that can't be saved shares nothing.
                    })
            }

        })
    }
}
