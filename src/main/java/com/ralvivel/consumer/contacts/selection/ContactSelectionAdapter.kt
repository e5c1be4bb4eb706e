/*
 * A RecyclerView adapter that shows a list of contacts followed by up to two footer rows: a
 * satistag search result drawn with Compose and a prompt asking for contacts permission. The
 * contacts come from ListAdapter's diffed list. The footers are extra positions after
 * super.getItemCount(), added by getItemCount and getItemViewType from satistagState and
 * showNoPermissionFooter. onCreateViewHolder picks one of three holders by view type, and
 * onBindViewHolder feeds each one its state and callback. selectContact keeps a single selected
 * contact and redraws its old and new rows, and ItemUserViewHolder reads that selection to draw a
 * check overlay on the avatar.
 */
package com.ralvivel.consumer.contacts.selection

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ralvivel.commons.formatPhone
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.contacts.databinding.ItemUserNewBinding
import com.ralvivel.consumer.contacts.selection.satistag.SatistagContactSearchUiState
import com.ralvivel.consumer.extensions.formatRecentContactDate
import com.ralvivel.consumer.extensions.highlight
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setInvisible
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.views.NoPermissionsView

/**
 * The show flags are passed unchanged to every ItemUserViewHolder. onClickContact receives true
 * when the avatar was tapped and false when the row was tapped.
 */
internal class ContactSelectionAdapter(
    private val showIcon: Boolean,
    private val showInitials: Boolean,
    private val showFavorite: Boolean,
    private val showDetail: Boolean,
    private val showP2P: Boolean = false,
    private val onClickContact: (Contact, Boolean) -> Unit,
    private val onClickFavourite: (Contact) -> Unit,
    private val onSatistagClick: () -> Unit,
    private val onRequestPermission: () -> Unit
) : ListAdapter<Contact, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Contact>() {
    /**
     * Rows are matched by contactId alone. Contents are compared only on the five listed fields,
     * so a change in another field, such as phone, satistag or recurringTopUps, does not by itself
     * cause a row to be rebound.
     */
    override fun areItemsTheSame(oldItem: Contact, newItem: Contact) = oldItem.contactId == newItem.contactId
    override fun areContentsTheSame(oldItem: Contact, newItem: Contact) =
        oldItem.favorite == newItem.favorite &&
                oldItem.image == newItem.image &&
                oldItem.favoriteTimestamp == newItem.favoriteTimestamp &&
                oldItem.lastP2P == newItem.lastP2P &&
                oldItem.getNameOrPhone() == newItem.getNameOrPhone()
}) {

    // Read only when a contact row is bound. Assigning it triggers no notify call, so rows already
    // on screen keep their old highlight until they are rebound.
    var query: String? = null
    
    var satistagState: SatistagContactSearchUiState? = null
        set(value) {
            // A footer counts as present only when satistagFound is non-null and non-empty. A
            // non-null state with an empty tag therefore shows no footer.
            val oldHasSatistag = !field?.satistagFound.isNullOrEmpty()
            val newHasSatistag = !value?.satistagFound.isNullOrEmpty()
            field = value
            // The footer row, directly after the contacts, is inserted or removed when it appears
            // or disappears, and refreshed whenever a satistag is found, so a new result is
            // redrawn even if one was already shown.
            if (oldHasSatistag != newHasSatistag) {
                // The footer's position is the number of contacts, so with 5 contacts it is
                // inserted at or removed from position 5. This is why super.getItemCount() is used
                // here instead of the overridden count.
                if (newHasSatistag) notifyItemInserted(super.getItemCount()) else notifyItemRemoved(super.getItemCount())
            } else if (newHasSatistag) {
                notifyItemChanged(super.getItemCount())
            }
        }

    var showNoPermissionFooter: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                // Only a change in value triggers a refresh. A full data-set refresh is used
                // rather than a single insert or remove at the last position.
                notifyDataSetChanged()
            }
        }

    // The satistag footer follows the contacts; the no-permission footer is always the last row.
    override fun getItemViewType(position: Int): Int {
        val totalData = super.getItemCount()
        // Worked example: 3 contacts, a satistag found and the permission footer on give itemCount
        // 5, with position 3 as the satistag footer and position 4 as the permission footer. With
        // no contacts and no tag, position 0 is the permission footer.
        if (!satistagState?.satistagFound.isNullOrEmpty() && position == totalData) return VIEW_TYPE_SATISTAG_FOOTER
        if (showNoPermissionFooter && position == itemCount - 1) return VIEW_TYPE_NO_PERMISSION_FOOTER
        return VIEW_TYPE_CONTACT
    }

    override fun getItemCount(): Int {
        val dataCount = super.getItemCount()
        // The total is contacts plus one for a found satistag plus one for the permission footer,
        // so it ranges from dataCount to dataCount + 2.
        val count = if (!satistagState?.satistagFound.isNullOrEmpty()) dataCount + 1 else dataCount
        return if (showNoPermissionFooter) count + 1 else count
    }

    override fun submitList(list: List<Contact>?) {
        // Copying into a new list means the submitted instance is never the one the caller holds.
        // ListAdapter skips the diff when it is handed the list instance it already has, so a
        // caller that mutates and resubmits its own list still gets a diff. Passing null clears
        // the list.
        super.submitList(list?.toMutableList())
    }

    companion object {
        private const val VIEW_TYPE_CONTACT = 1
        private const val VIEW_TYPE_SATISTAG_FOOTER = 2 
        private const val VIEW_TYPE_NO_PERMISSION_FOOTER = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SATISTAG_FOOTER -> {
                // The ComposeView starts empty and gets its content only when the footer is bound.
                val composeView = ComposeView(parent.context)
                SatistagFooterViewHolder(composeView)
            }
            VIEW_TYPE_NO_PERMISSION_FOOTER -> {
                NoPermissionViewHolder(NoPermissionsView(parent.context))
            }
            else -> {
                // The row layout is inflated against the parent for its layout params but not
                // attached, as RecyclerView requires.
                ItemUserViewHolder(
                    binding = ItemUserNewBinding.inflate(LayoutInflater.from(parent.context), parent, false), 
                    showIcon = showIcon,
                    showInitials = showInitials, 
                    showFavorite = showFavorite, 
                    showDetail = showDetail, 
                    showP2P = showP2P,
                    onClickContact = onClickContact, 
                    onClickFavourite = onClickFavourite
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemUserViewHolder) { 
            // getItem is only reached for contact positions, which are all below
            // super.getItemCount(), so the footer positions never index into the list.
            val contact = getItem(position)
            holder.bind(contact, this.query)
            return
        }
        
        // When satistagState is null the footer holder is not rebound and keeps whatever content
        // it last had.
        if (holder is SatistagFooterViewHolder && satistagState != null) {
            holder.bind(satistagState!!, onSatistagClick)
            return
        }

        if (holder is NoPermissionViewHolder) {
            holder.bind(onRequestPermission)
        }
    }

    var selectedContact: Contact? = null
        private set

    // Equality here uses Contact's own equals, while rows are found in currentList by contactId.
    // Rows that are not in the list are skipped. Passing null clears the selection and redraws
    // only the old row. The rebinds run on a later layout pass, so they already see the updated
    // selectedContact.
    fun selectContact(contact: Contact?) {
        if (selectedContact == contact) return
        selectedContact?.let { oldItem ->
            val index = currentList.indexOfFirst { oldItem.contactId == it.contactId }
            if (index >= 0) notifyItemChanged(index)
        }
        contact?.also { newItem ->
            val index = currentList.indexOfFirst { newItem.contactId == it.contactId }
            if (index >= 0) notifyItemChanged(index)
        }
        selectedContact = contact
    }

    inner class SatistagFooterViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
        fun bind(state: SatistagContactSearchUiState, onClick: () -> Unit) {
            // setContent replaces the whole composition on every bind, so a recycled holder always
            // shows the latest state.
            composeView.setContent {
                SatisTheme {
                    val hasSatistagFound = !state.satistagFound.isNullOrEmpty()
                    // An empty or null satistagFound leaves the composable empty, even though the
                    // row itself still takes its place in the list.
                    if (hasSatistagFound) {
                        Column(
                            Modifier
                                .padding(
                                    start = dimensionResource(R.dimen.spacing_3), 
                                    top = dimensionResource(R.dimen.spacing_3),
                                    end = dimensionResource(R.dimen.spacing_3)
                                )
                                .clickable(onClick = onClick),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                stringResource(R.string.contacts_satistag_search_title),
                                modifier = Modifier.maestroTag("contacts_satistag_search_title"),
                                style = SatisTheme.typography.mosaicoTitleXs
                            )
                            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
                            Row(
                                modifier = Modifier.maestroTag("contacts_satistag_search_item"),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                val context = LocalContext.current
                                // The generic user icon is shown while the profile image loads and
                                // also if the request fails.
                                AsyncImage(
                                    model = ImageRequest.Builder(context)
                                        .data(state.userProfileImageUrl)
                                        .build(),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(48.dp)
                                        .clip(CircleShape),
                                    placeholder = painterResource(id = R.drawable.ic_user_48),
                                    error = painterResource(id = R.drawable.ic_user_48),
                                    contentScale = ContentScale.Crop
                                )
                                Text(
                                    text = "@${state.satistagFound}",
                                    modifier = Modifier
                                        .padding(start = dimensionResource(R.dimen.spacing_3))
                                        .maestroTag("contacts_satistag_search_username"),
                                    style = SatisTheme.typography.mosaicoTitleXxs.copy(
                                        color = colorResource(R.color.text_color_brand)
                                    )
                                )
                            }
                            SatisDivider(
                                modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_3))
                            )
                        }
                    }
                }
            }
        }
    }

    inner class ItemUserViewHolder(
        private val binding: ItemUserNewBinding, 
        private val showIcon: Boolean,
        private val showInitials: Boolean, 
        private val showFavorite: Boolean, 
        private val showDetail: Boolean,
        private val showP2P: Boolean = false,
        private val onClickContact: (Contact, Boolean) -> Unit, 
        private val onClickFavourite: (Contact) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(contact: Contact, query: String?) {
            binding.apply {
                val context = root.context
                // A row tap reports false as the second argument, while the avatar listener
                // further down reports true.
                root.setOnClickListenerThrottle { onClickContact(contact, false) }
                // Name fallback: the first name if non-empty, otherwise the local name, otherwise
                // the unknown-name string, plus the last name after a space. For example, first
                // name "Ana" and last name "Ruiz" give "Ana Ruiz", while an empty first name with
                // local name "Mum" and no last name gives "Mum". It repeats the same steps as the
                // builder below, so both strings are identical.
                val name = (contact.localFirstName?.takeIf { it.isNotEmpty() } ?: contact.localName?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.actor_unknown_name)) +
                        (contact.localLastName?.takeIf { it.isNotEmpty() }?.let { " $it" } ?: "")

                val titleColor = ContextCompat.getColor(context, R.color.bg_action_secondary)
                userName.text = SpannedString(SpannableStringBuilder().apply {
                    append(contact.localFirstName?.takeIf { it.isNotEmpty() } ?: contact.localName?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.actor_unknown_name))
                    contact.localLastName?.takeIf { it.isNotEmpty() }?.let {
                        append(" ")
                        val start = length
                        append(it)
                        // Only the last name gets the bold title appearance, starting after the
                        // space that separates it from the first part.
                        setSpan(
                            TextAppearanceSpan(context, R.style.TextAppearance_App_Title_Bold_SM),
                            start,
                            length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    // name is passed together with the query and titleColor. Since it matches the
                    // builder's text character for character, positions in one line up with the
                    // other.
                    highlight(name, query, titleColor)
                })

                // The satistag is shown only for contacts with hasRalvivel and a non-empty tag.
                // Otherwise the formatted phone is used, or an empty string if it cannot be
                // formatted.
                val contactDetail = if (contact.hasRalvivel && contact.satistag.isNotNullOrEmpty()) {
                    "@${contact.satistag}"
                }
                else {
                    contact.phone.formatPhone() ?: ""
                }

                userDetails.text = SpannedString(SpannableStringBuilder().apply {
                    append(contactDetail)
                    highlight(contactDetail, query, titleColor)
                })

                userDetails.show(showDetail)

                if (showIcon) {
                    userImage.loadImage(contact.image, contact.imagePlaceHolder, true)
                    // The selection is matched by contactId, so the check overlay is set or
                    // cleared on every bind and never carries over to a recycled row.
                    if (selectedContact?.contactId == contact.contactId) {
                        userImage.foreground = ContextCompat.getDrawable(context, R.drawable.ic_check_done_48)
                    } else {
                        userImage.foreground = null
                    }
                    userImage.setOnClickListenerThrottle { onClickContact(contact, true) }
                    userImage.setVisible()
                }
                else if (showInitials) {
                    userImage.setInvisible()
                    userInitials.text = contact.getInitials()
                    userInitials.setVisible()
                }
                else {
                    userImage.setGone()
                    userInitials.setGone()
                }

                // A null lastP2P counts as 0, so the timestamp appears only for a positive value
                // and only when showP2P is set.
                if ((contact.lastP2P ?: 0L) > 0L && showP2P) {
                    tvRecentTimestamp.text = contact.lastP2P?.formatRecentContactDate(binding.tvRecentTimestamp.context)
                    tvRecentTimestamp.setVisible()
                } else {
                    tvRecentTimestamp.setGone()
                }

                ivRecurring.visibility = if (contact.recurringTopUps.isNotEmpty())
                    View.VISIBLE else View.GONE

                // isChecked is set before the listener is attached and uses a click listener, so
                // setting the state here does not call onClickFavourite.
                userFavorite.isChecked = contact.favorite
                userFavorite.setOnClickListener {
                    // The flag is flipped on the bound Contact object itself before the callback
                    // receives it.
                    contact.favorite = !contact.favorite
                    onClickFavourite(contact)
                }
                userFavorite.visibility = if (showFavorite) View.VISIBLE else View.GONE
            }
        }
    }

    inner class NoPermissionViewHolder(private val view: NoPermissionsView) : RecyclerView.ViewHolder(view) {
        fun bind(onRequestPermission: (() -> Unit)?) {
            val context = view.context
            // This is true when the "hasRequestedContactsPermission" flag is absent or false in
            // "consumer_prefs". In that case the first-request button text and message are shown;
            // otherwise the go-to-settings text and the required-permission message are shown.
            val isFirstGrant = !itemView.context.getSharedPreferences("consumer_prefs", Context.MODE_PRIVATE)
                .getBoolean("hasRequestedContactsPermission", false)

            view.bind(
                NoPermissionsView.NoPermissionsViewModel(
                    image = AppCompatResources.getDrawable(
                        context,
                        com.ralvivel.consumer.contacts.R.drawable.img_contacts_permissions_denied
                    ),
                    buttonText = context.getString(
                        if (isFirstGrant) R.string.contacts_permission_denied_text_title 
                        else R.string.generic_go_to_settings
                    ),
                    title = context.getString(R.string.contacts_permission_denied_text_title_v2),
                    message = context.getString(
                        if (isFirstGrant) R.string.contacts_permission_text_message_v2 
                        else R.string.contacts_permission_required_message_v2
                    ),
                    allowButtonTapped = {
                       onRequestPermission?.invoke()
                    }
                )
            )
        }
    }
}
