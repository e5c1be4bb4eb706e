/*
 * Carries a walkthrough's pages and optional FAQ link settings across Parcel boundaries with
 * hand-written parceling. writeToParcel writes the page count, then each page, then a 0/1 presence
 * flag before each nullable field. CREATOR reads these back in the same order, so any change to
 * one side must be matched on the other.
 */
package com.ralvivel.consumer.walkthrough.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Configuration for a walkthrough flow.
 *
 * @property pages The list of pages in the walkthrough.
 * @property faqText Optional text for the FAQ link.
 * @property faqArticle Optional article ID for the FAQ link.
 */
data class WalkthroughConfig(
    val pages: List<WalkthroughPageConfig> = emptyList(),
    val faqText: Int? = null,
    val faqArticle: Long? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count tells the reader how many pages to read back.
        dest.writeInt(pages.size)
        pages.forEach { it.writeToParcel(dest, flags) }

        // A lone 0 marks null; otherwise 1 is followed by the value, so faqText 5 writes 1 then 5.
        if (faqText == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(faqText)
        }

        if (faqArticle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(faqArticle)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalkthroughConfig> =
            object : Parcelable.Creator<WalkthroughConfig> {
                override fun createFromParcel(parcel: Parcel): WalkthroughConfig {
                    val pagesSize = parcel.readInt()
                    val pages = ArrayList<WalkthroughPageConfig>(pagesSize)
                    repeat(pagesSize) {
                        // Each page is read with the parcelize creator, which must match what
                        // WalkthroughPageConfig.writeToParcel wrote.
                        pages += parcelableCreator<WalkthroughPageConfig>().createFromParcel(parcel)
                    }
                    // Any nonzero flag counts as present; faqText is read as an Int and faqArticle
                    // as a Long, matching the writes.
                    val faqText = if (parcel.readInt() == 0) null else parcel.readInt()
                    val faqArticle = if (parcel.readInt() == 0) null else parcel.readLong()
                    return WalkthroughConfig(pages, faqText, faqArticle)
                }

                override fun newArray(size: Int) = arrayOfNulls<WalkthroughConfig>(size)
            }
    }
}
