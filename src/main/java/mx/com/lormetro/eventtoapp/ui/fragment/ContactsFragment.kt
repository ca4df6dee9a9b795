/*
 * Shows one event's contacts in a list, with a category spinner to filter it, a tap that opens a
 * contact's detail screen and swipe-to-refresh. The event id travels through the fragment
 * arguments. The view model supplies an observed full list and, once a category is picked, a
 * separate filtered LiveData that then drives the adapter. The local filteredContacts reference is
 * shared state: while it is non-null, the full-list observer stops submitting to the adapter. A
 * fetch starts at the end of view setup and again on each swipe.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DividerItemDecoration
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.ContactsViewModel
import mx.com.lormetro.eventtoapp.databinding.FragmentContactsBinding
import mx.com.lormetro.eventtoapp.ui.activity.ContactDetailActivity
import mx.com.lormetro.eventtoapp.ui.adapter.ContactCategoriesAdapter
import mx.com.lormetro.eventtoapp.ui.adapter.ContactsAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingFragment
import mx.com.lormetro.eventtoapp.ui.widget.OffsetDecoration
import mx.com.lormetro.eventtoapp.util.ItemClickSupport
import mx.com.lormetro.eventtoapp.util.autoCleared

class ContactsFragment : BaseLoadingFragment() {

    companion object {
        /**
         * Stores the id under "event_id", the same key eventId reads back, so the two strings must
         * stay in step.
         */
        fun newInstance(eventId: Long): ContactsFragment {
            return ContactsFragment().apply {
                arguments = Bundle().apply {
                    putLong("event_id", eventId)
                }
            }
        }
    }

    private var binding: FragmentContactsBinding by autoCleared()
    private val model: ContactsViewModel by viewModels()
    /**
     * Read once, on first access, which happens in onViewCreated; with no arguments the id falls
     * back to 0L.
     */
    val eventId: Long by lazy { arguments?.getLong("event_id") ?: 0L }

    /**
     * Hands the base loading fragment this contacts view model as the one it works with.
     */
    override fun requireModel(): BaseViewModel = model

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentContactsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val contactsAdapter = ContactsAdapter()
        binding.recyclerContacts.adapter = contactsAdapter

        val categoriesAdapter = ContactCategoriesAdapter(requireContext())
        binding.spinnerContactTypes.adapter = categoriesAdapter

        // Holds the current filtered source; while it is null, the full list drives the adapter.
        var filteredContacts: LiveData<*>? = null

        // A null list is ignored. An empty list hides the spinner wrapper, shows the empty message
        // and clears the contacts list; the categories adapter keeps what it last showed.
        model.getContacts(requireContext(), eventId).observe(viewLifecycleOwner, { contacts ->
            contacts?.let {
                when {
                    contacts.isNotEmpty() -> {
                        binding.wrapperSpinner.visibility = View.VISIBLE
                        binding.tvEmptyContacts.visibility = View.GONE
                        categoriesAdapter.swapItems(requireContext(), contacts)
                        // Once a filter is active, new full lists still refresh the categories but
                        // leave the filtered list on screen.
                        if (filteredContacts == null) {
                            contactsAdapter.submitList(contacts)
                        }
                    }
                    // The empty case submits even while a filter is active, so the list always
                    // clears when the event has no contacts.
                    contacts.isEmpty() -> {
                        binding.wrapperSpinner.visibility = View.GONE
                        binding.tvEmptyContacts.visibility = View.VISIBLE
                        contactsAdapter.submitList(contacts)
                    }
                }
            }
        })

        binding.spinnerContactTypes.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
            ) {
                // The first entry filters by no category
                val category = if (position == 0) {
                    ""
                } else {
                    categoriesAdapter.getItem(position)
                }
                // A null item from the adapter leaves the current filter and list unchanged.
                category?.let {
                    // Drops the previous filtered source first, so its later emissions cannot
                    // overwrite the newly chosen category's results.
                    filteredContacts?.removeObservers(viewLifecycleOwner)
                    filteredContacts = model.getContactsFiltered(requireContext(), eventId, category)
                            .also { filtered ->
                                filtered.observe(viewLifecycleOwner, { contacts ->
                                    contactsAdapter.submitList(contacts)
                                })
                            }
                }
            }
        }

        val sessionsSpaceVer = R.dimen.sessions_padding_vertical
        val sessionsSpaceHor = R.dimen.sessions_padding_horizontal
        // OffsetDecoration receives dimension resource ids, not pixel sizes.
        val offsetDecoration = OffsetDecoration(requireContext(), sessionsSpaceHor, sessionsSpaceVer)
        binding.recyclerContacts.addItemDecoration(offsetDecoration)

        val dividerLines = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The divider decoration is added only when the drawable resolves; otherwise the list gets
        // offsets without lines.
        ContextCompat.getDrawable(requireContext(), R.drawable.divider_line)?.let {
            dividerLines.setDrawable(it)
            binding.recyclerContacts.addItemDecoration(dividerLines)
        }

        ItemClickSupport.addTo(binding.recyclerContacts).onItemClick { position ->
            run {
                // The detail screen gets the contact's own eventId, not the fragment's eventId.
                contactsAdapter.getItem(position).also { contact ->
                    val bundle = Bundle().apply {
                        putLong("contact_id", contact.id)
                        putLong("event_id", contact.eventId)
                    }

                    Intent(context, ContactDetailActivity::class.java).run {
                        putExtras(bundle)
                        startActivity(this)
                    }
                }
            }
        }

        binding.swipeRefreshContacts.setOnRefreshListener {
            // A swipe starts a new fetch; updated contacts reach the screen through the observers
            // set up above.
            model.fetchContacts(requireContext(), eventId)
        }

        // Any emission stops the refresh indicator, whatever the fetch result carries.
        model.fetchContactsData.observe(viewLifecycleOwner, {
            binding.swipeRefreshContacts.isRefreshing = false
        })

        // The first fetch on view creation does not set isRefreshing, so the swipe indicator only
        // shows for user-started refreshes.
        model.fetchContacts(requireContext(), eventId)

    }
}
