/*
 * Fills each row of an address list from an AddressListResult.Data item, showing the name, the
 * phone, the area joined with its detail, and a default marker.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.torvalio.dream.R
import com.torvalio.dream.data.AddressListResult

/** Rows of the shipping addresses: name, phone, the whole address, and whether it is the default. */
class AddressAdapter : BaseQuickAdapter<AddressListResult.Data, QuickViewHolder>() {
    /**
     * Ignores viewType; every row uses item_address.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_address, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: AddressListResult.Data?) {
        // A null item or null name and phone reach setText as null. The address joins areaName and
        // areaDetaile with one space after orEmpty, so areaName "X" with no detail shows "X ".
        holder.setText(R.id.tv_name, item?.username)
            .setText(R.id.tv_phone, item?.phone)
            .setText(R.id.tv_address, "${item?.areaName.orEmpty()} ${item?.areaDetaile.orEmpty()}")
        // Set in both branches because holders are reused and would otherwise keep an earlier
        // row's state. The marker shows only when areaStatus is exactly the string "1"; a null
        // item hides it.
        holder.getView<View>(R.id.tv_default).visibility = if (item?.areaStatus == "1") View.VISIBLE else View.GONE
    }
}
