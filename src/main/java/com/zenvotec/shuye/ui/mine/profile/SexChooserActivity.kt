/*
 * Shows a dialog-style picker that closes on an outside touch and offers three SexInfoEntity
 * options on a wheel. Pressing OK returns the entry at the wheel's current position to the caller
 * under "sex_info" with RESULT_OK. Backing out returns no result.
 */
package com.zenvotec.shuye.ui.mine.profile

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zenvotec.framework.annotation.BackEventHandler
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.app.router.Router
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.extra.entity.SexInfoEntity
import com.zenvotec.shuye.databinding.ActivitySexChooserBinding
import com.wx.wheelview.adapter.BaseWheelAdapter
import com.wx.wheelview.widget.WheelItem
import com.wx.wheelview.widget.WheelView

@BackEventHandler(
        enterAnimId = R.anim.slide_in_bottom,
        exitAnimId = R.anim.slide_out_bottom
)
@ContentView(value = R.layout.activity_sex_chooser, statusBarColorId = R.color.transparent)
class SexChooserActivity : BaseActivity<ActivitySexChooserBinding>(), View.OnClickListener {

    /**
     * List order defines wheel positions: onClick indexes this list by the wheel's position, so
     * reordering changes which entity is returned. The values -1, 0 and 1 match the codes
     * MyProfileActivity maps.
     */
    private val sexs = arrayListOf(
            SexInfoEntity("保密", -1),
            SexInfoEntity("女", 0),
            SexInfoEntity("男", 1)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder.onClickEvent = this
        setTitle("")
        setFinishOnTouchOutside(true)
        binder.wvSex.setWheelData(sexs)
        binder.wvSex.setWheelAdapter(SexChooserAdapter(this))
        binder.wvSex.setSkin(WheelView.Skin.Holo)
        // A wheel size of 3 fits all three entries at once.
        binder.wvSex.setWheelSize(3)
        // The wheel always starts on the first entry, value -1, regardless of the caller's current
        // selection.
        binder.wvSex.setSelection(0)
    }

    override fun isActivityDialogStyle(): Boolean {
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.btnOk -> {
                val bundle = Bundle()
                bundle.putParcelable("sex_info", sexs[binder.wvSex.currentPosition])
                Router.back(activity, Activity.RESULT_OK, bundle, R.anim.slide_in_bottom, R.anim.slide_out_bottom)
            }

        }
    }

    /**
     * Finishing through back sets no result, so the caller sees RESULT_CANCELED and ignores it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }

    /**
     * Reuses the recycled view when one is passed and labels each row with the toString of its
     * list entry.
     */
    private class SexChooserAdapter(private val context: Context?) : BaseWheelAdapter<SexInfoEntity>() {

        override fun bindView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var item = convertView
            if (item == null) {
                item = WheelItem(context)
            }
            (item as WheelItem).setText(mList[position].toString())
            return item
        }

    }

}
