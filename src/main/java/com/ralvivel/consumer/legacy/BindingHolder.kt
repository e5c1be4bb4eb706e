/*
 * RecyclerView view holder that keeps its item's data binding. The secondary constructor inflates
 * the layout with the parent's context but does not attach it, since RecyclerView attaches item
 * views itself.
 */
package com.ralvivel.consumer.legacy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingHolder<out T : ViewDataBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup, @LayoutRes layout: Int): this(DataBindingUtil.inflate<T>(LayoutInflater.from(parent.context), layout, parent, false))
}
