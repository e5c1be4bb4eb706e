package com.ralvivel.consumer.settings.welfare_settings

import androidx.annotation.StringRes

//`region` PENDING REQUESTS
internal data class PendingRequestsErrorState(
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int
)
//`endregion`
