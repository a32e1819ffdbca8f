/*
 * Custom frame that inflates a label-and-icon item layout into itself and configures it from XML
 * attributes. The constructor reads the label, icon size and icon resource into fields.
 * onFinishInflate runs after this view is inflated from XML and copies those fields onto the child
 * views.
 */
package com.alvevex.wifiapp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.qiuwifi.R
import com.qiuwifi.databinding.LayoutMainListItemBinding
import display.DisplayUtils

class MainListItemLayout(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs) {
    private lateinit var binding: LayoutMainListItemBinding

    // item title
    private var title: String = ""

    // item icon
    private var iconResId: Int = R.mipmap.ic_launcher

    private var itemWidth: Int = 0

    private var itemHeight: Int = 0

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MainItemLayout, 0, 0)
        title = typedArray.getString(R.styleable.MainItemLayout_itemLabel) ?: ""
        // Default size is 54dp converted to pixels
        itemWidth = typedArray.getDimension(R.styleable.MainItemLayout_iconWidth,
                (DisplayUtils.density * 54f + 0.5f).toInt().toFloat()).toInt()
        itemHeight = typedArray.getDimension(R.styleable.MainItemLayout_iconHeight,
                (DisplayUtils.density * 54f + 0.5f).toInt().toFloat()).toInt()
        iconResId = typedArray.getResourceId(R.styleable.MainItemLayout_iconRes, iconResId)
        // Every attribute has to be read before this recycle call.
        typedArray.recycle()
        val view = (context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.layout_main_list_item, this, false)
        addView(view)
        binding = LayoutMainListItemBinding.bind(view)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.tvText.text = title
        // The cast requires ivItem's parent in the item layout to be a LinearLayout; the size is
        // written into the existing params object.
        val layoutParams = binding.ivItem.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = itemHeight
        layoutParams.width = itemWidth
        binding.ivItem.setImageResource(iconResId)
    }
}
