/*
 * Shows article search results in a RecyclerView. Each row displays the article title rendered
 * from HTML, and a click passes the article id to the callback. setItems replaces the whole list
 * and redraws every row, because no diff is computed.
 */
package com.ralvivel.consumer.faq.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.faq.databinding.ItemFaqSearchBinding
import zendesk.support.Article

class FaqSearchAdapter(
   private val onItemClick: (Long) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
   private val items = ArrayList<Article>()
   fun setItems(items: List<Article>) {
      this.items.clear()
      this.items.addAll(items)
      notifyDataSetChanged()
   }

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      val binding =
         ItemFaqSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return ItemFaqViewHolder(binding, onItemClick)
   }

   override fun onBindViewHolder(
      holder: RecyclerView.ViewHolder,
      position: Int,
   ) {
      val article = items[position]
      (holder as ItemFaqViewHolder).bind(article)
   }

   override fun getItemCount() = items.size

   class ItemFaqViewHolder(
      private val binding: ItemFaqSearchBinding,
      private val onItemClick: (Long) -> Unit
   ) : RecyclerView.ViewHolder(binding.root) {
      fun bind(article: Article) {
         // The listener is replaced on every bind, so a recycled row reports the article it
         // currently shows.
         binding.root.setOnClickListener {
            onItemClick(article.id)
         }
         // A null title sets null text.
         binding.categoryText.text = article.title?.fromHtml()
      }
   }
}
