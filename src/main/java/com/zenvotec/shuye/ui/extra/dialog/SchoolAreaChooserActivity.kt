/*
 * Shows a list of school areas on a wheel inside a dialog-style activity and returns the one the
 * user picks. onCreate reads a parcelable list under "school_data" from either an Intent or a
 * Bundle. If no list is found, or the list is empty, it shows a toast and finishes. Otherwise it
 * fills the wheel with three visible rows. The OK button sends the selected entity back under
 * "school_area" with RESULT_OK.
 */
package com.zenvotec.shuye.ui.extra.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zenvotec.framework.annotation.BackEventHandler
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.app.router.Router
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.framework.util.sys.data.IntentBundleDataPicker
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.response.system.SchoolAreaInfoEntity
import com.zenvotec.shuye.databinding.ActivitySchoolAreaChooserBinding
import com.wx.wheelview.adapter.BaseWheelAdapter
import com.wx.wheelview.widget.WheelItem
import com.wx.wheelview.widget.WheelView

@ContentView(value = R.layout.activity_school_area_chooser, statusBarColorId = R.color.transparent)
@BackEventHandler(enterAnimId = R.anim.slide_in_bottom, exitAnimId = R.anim.slide_out_bottom)
class SchoolAreaChooserActivity : BaseActivity<ActivitySchoolAreaChooserBinding>(), View.OnClickListener {

    /**
     * Set in onCreate only after a non-empty list is found, and read later by onClick; if onCreate
     * finishes early it stays unset.
     */
    private lateinit var schoolAreas: ArrayList<SchoolAreaInfoEntity>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder.setOnClickEvent(this)
        setTitle("")
        setFinishOnTouchOutside(true)
        // first: whether the key is present; second: the Intent or Bundle that holds it
        val pair = IntentBundleDataPicker.getInstance(this).containsKey<Any>("school_data")
        var tmp: ArrayList<SchoolAreaInfoEntity>? = null
        // Both the key and its holder are required; otherwise tmp stays null and falls into the
        // failure branch below.
        if (pair.first && pair.second != null) {
            if (pair.second is Intent) {
                tmp = (pair.second as Intent).getParcelableArrayListExtra("school_data")
            } else if (pair.second is Bundle) {
                tmp = (pair.second as Bundle).getParcelableArrayList("school_data")
            }
        }
        // A null list and an empty list both end the activity before the wheel or schoolAreas is
        // set.
        if (tmp.isNullOrEmpty()) {
            ToastUtil.showShortToast(this, "获取学校区域数据失败，请稍后重试")
            finish()
            return
        }
        schoolAreas = tmp
        binder.wvSchoolArea.setWheelData(schoolAreas)
        binder.wvSchoolArea.wheelAdapter = SchoolAreaChooserAdapter(this)
        binder.wvSchoolArea.skin = WheelView.Skin.Holo
        binder.wvSchoolArea.setWheelSize(3)
        // With two areas the wheel starts at index 0; with five areas it starts at index 1.
        binder.wvSchoolArea.selection = if (tmp.size < 3) 0 else 1
    }

    override fun isActivityDialogStyle(): Boolean {
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnOk -> {
                val bundle = Bundle()
                // currentPosition indexes the same list passed to setWheelData, so the returned
                // entity is the row shown.
                bundle.putParcelable("school_area", schoolAreas[binder.wvSchoolArea.currentPosition])
                Router.back(activity, Activity.RESULT_OK, bundle, R.anim.slide_in_bottom, R.anim.slide_out_bottom)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Uses the same slide animations that Router.back is given on OK, so both ways of leaving
        // look alike.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }

    private class SchoolAreaChooserAdapter(private val context: Context?) : BaseWheelAdapter<SchoolAreaInfoEntity>() {
        override fun bindView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // Reuses the recycled view when one is passed, otherwise creates a new WheelItem; the
            // cast expects every recycled view to have come from this method.
            val view = convertView ?: WheelItem(context)
            val wheelItem: WheelItem = view as WheelItem
            wheelItem.setText(mList[position].toString())
            return view
        }
    }
}
