/*
 * Shows integral records in the listitem_integral_record layout, handing each entity to data
 * binding after running its CreationTime through toNormalTime.
 */
package com.zenvotec.shuye.framework.adapter.mine.integral

import android.content.Context

import com.zenvotec.framework.annotation.ItemView
import com.zenvotec.framework.data.adapter.listview.TemplateListAdapter
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.response.user.integral.IntegralRecordInfoEntity
import com.zenvotec.shuye.databinding.ListitemIntegralRecordBinding
import com.zenvotec.shuye.framework.utils.system.extension.toNormalTime

@ItemView(R.layout.listitem_integral_record)
class IntegralRecordAdapter(context: Context) :
    TemplateListAdapter<ListitemIntegralRecordBinding, IntegralRecordInfoEntity>(context) {

    override fun dataBindingValues(binder: ListitemIntegralRecordBinding, position: Int, itemData: IntegralRecordInfoEntity) {
        // The result is stored back on the entity itself, so the item keeps the converted time
        // afterward; a null CreationTime stays null.
        itemData.CreationTime = itemData.CreationTime?.toNormalTime()
        binder.recordInfo = itemData
    }

}
