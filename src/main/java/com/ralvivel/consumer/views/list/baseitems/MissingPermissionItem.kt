/*
 * A row that holds only a view type, which callers must supply because no default layout is given.
 */
package com.ralvivel.consumer.views.list.baseitems

import androidx.annotation.LayoutRes
import com.ralvivel.consumer.models.SatisAdapterItem

data class MissingPermissionItem(@LayoutRes override val viewType: Int): SatisAdapterItem
