/*
 * Data binding adapters that tie custom layout attributes to views: two push report item lists
 * into their RecyclerView adapters, one locks a seek bar, one switches an empty-state view and one
 * sets an image resource. A list is applied only when the RecyclerView already holds the matching
 * adapter type, so that adapter must be attached before binding runs.
 */
package edu.welvedor.students.android.kotlin.fragments.binding

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import edu.welvedor.students.android.kotlin.adapters.DAReportRecyclerViewAdapter
import edu.welvedor.students.android.kotlin.adapters.DAReportRecyclerViewAdapterSub
import edu.welvedor.students.android.kotlin.entity.assessmentreport.Item
import edu.welvedor.students.android.kotlin.entity.assessmentreport.SubItem
import edu.welvedor.students.android.view.views.EmptyAssetView

@BindingAdapter("bindItemData")
fun setRecycleViewDataItems(recyclerView: RecyclerView, items: List<Item>) {
    // With no adapter, or an adapter of another type, the list is dropped without error.
    with(recyclerView.adapter) {
        if (this is DAReportRecyclerViewAdapter) {
            setData(items)
        }
    }
}

@BindingAdapter("bindSubItemData")
fun setRecycleViewDataSubItems(recyclerView: RecyclerView, items: List<SubItem>) {
    // The same type check applies here, but against the sub-item adapter.
    with(recyclerView.adapter) {
        if (this is DAReportRecyclerViewAdapterSub) {
            setData(items)
        }
    }
}

// The seek bar is display-only: it stays disabled and consumes all touches.
@BindingAdapter("wgu_seek_bar_enable")
fun setSeekBarEnable(seekBar: SeekBar, isEnabled: Boolean) {
    seekBar.setEnabled(false);
    seekBar.setOnTouchListener(View.OnTouchListener { v, event -> true })
}

@BindingAdapter("wgu_empty_asset")
fun setEmptyAsset(emptyAssetView: EmptyAssetView, isVisible: Boolean) {
    // True shows the main no-content state; false hides the whole view.
    if (isVisible) {
        emptyAssetView.showMainNoContent()
    } else {
        emptyAssetView.hide()
    }
}

@BindingAdapter("wgu_src")
fun setImageViewAsset(imageView: ImageView, asset : Int) {
    // The bound value is used as a drawable resource id.
    imageView.setImageResource(asset)
}
