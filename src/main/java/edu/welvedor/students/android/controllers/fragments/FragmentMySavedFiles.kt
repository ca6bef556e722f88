/*
 * Lists the entries of the user's download folder (the downloads storage folder, then /WGU/, then
 * the session username), turns each into a FileDetailsPojo and shows them in a RecyclerView grid
 * with an empty-state panel. arlFilesDetail is the shared full list: onViewCreated fills it once,
 * the sort spinner reorders it in place and rebuilds the adapter, and the type spinner and toolbar
 * search pass filtered copies of it to the adapter's animateTo. The empty panel follows
 * arlFilesDetail being empty, checked on each rebuild and whenever the adapter reports removed
 * items.
 */
package edu.welvedor.students.android.controllers.fragments

import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.uxcam.UXCam
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.adapters.AdapterMySavedItems
import edu.welvedor.students.android.legacy.data.pojo.FileDetailsPojo
import edu.welvedor.students.android.legacy.util.SortByDateComparator
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.utility.session.SessionManager
import java.io.File
import java.util.ArrayList
import java.util.Collections

class FragmentMySavedFiles : Fragment(R.layout.fragment_wgu_downloads) {

    /**
     * Full, unfiltered list; filters build new lists from it and leave it unchanged, while the
     * sort listener reorders it in place.
     */
    private val arlFilesDetail = ArrayList<FileDetailsPojo>()
    private lateinit var rlEmptyDownloads: RelativeLayout
    private lateinit var sort_by_spinner: Spinner
    private lateinit var filter_spinner: Spinner
    private lateinit var recyclerGridView: RecyclerView
    private lateinit var adapterMySavedItems: AdapterMySavedItems
    private lateinit var file_type_filter_iv : ImageView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity?)?.apply {
            supportActionBar?.run {
                setTitle(R.string.slide_menu_item_title_saved_files)
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
            }
        }
        // The bar's search (onCreateOptionsMenu) is drawn only for a fragment that has an options menu
        setHasOptionsMenu(true)

        rlEmptyDownloads = view.findViewById(R.id.rlEmptyDownloads)
        sort_by_spinner = view.findViewById(R.id.sort_by_spinner)
        filter_spinner = view.findViewById(R.id.filter_spinner)
        recyclerGridView = view.findViewById(R.id.recyclerGridView)
        file_type_filter_iv = view.findViewById(R.id.file_type_filter_iv)

        UXCam.tagScreenName("FragmentMySavedFiles");

        /*Look for downloaded files and its details*/
        val filePath: String = "${WGUtils.getStorageFolder(Environment.DIRECTORY_DOWNLOADS)}" +
                "/WGU/" +
                "${SessionManager.getUsername()}"
        val lisDirectory = File(filePath)
        // listFiles gives null when the path is not a readable directory, and an empty array for
        // an empty directory.
        val listFile: Array<File>? = lisDirectory.listFiles( )

        // The elvis branch runs only when listFile is null, because this block ends in
        // Collections.sort, which returns Unit and not null; an empty directory takes this branch
        // and leaves the list empty.
        listFile?.run {
            arlFilesDetail.clear()
            arlFilesDetail.addAll(map {
                FileDetailsPojo().apply {
                    this.filePath = it.path
                    // Splits on every dot and takes the last part as the type: "notes.pdf" and
                    // "a.b.pdf" both give type "pdf". "clip" or "clip." (one part) fall to the
                    // else branch.
                    val array = it.name.split("\\.".toRegex()).dropLastWhile { part -> part.isEmpty() }
                    if (array.size >= 2) {
                        fileType = array[array.size - 1]
                        fileName = it.name
                    } else {
                        // files without an extension are treated as .mov videos
                        fileType = "mov"
                        fileName = it.name + ".mov"
                    }
                    // lastModified gives 0 when the time cannot be read.
                    dateInMilli = it.lastModified()
                    fileSize = it.length()
                }
            })
            // Sorting Files
            Collections.sort(arlFilesDetail, SortByDateComparator())

        } ?: kotlin.run {
            // Shown here because the adapter has not been built yet; updateRecyclerView later sets
            // this panel again from the list's emptiness.
            rlEmptyDownloads.visibility = View.VISIBLE
        }

        // Spinner Drop down elements
        activity?.apply {
            val sortBy: Array<String> =
            resources.getStringArray(R.array.sort_by_items)

            // Creating adapter for spinner
            val dataAdapterSortBy = ArrayAdapter(this, android.R.layout.simple_spinner_item, sortBy)

            // Drop down layout style - list view with radio button
            dataAdapterSortBy.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            // attaching data adapter to spinner
            sort_by_spinner.adapter = dataAdapterSortBy
            // Rebuilds the display on every selection, including the spinner's first reported
            // selection once it is laid out.
            sort_by_spinner.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Every position sorts with the same date comparator, and odd positions then
                    // reverse it, so positions 0, 2 and 4 share one order and 1, 3 and 5 the
                    // opposite one; picking position 3, for example, gives the reversed order.
                    arlFilesDetail.sortWith(SortByDateComparator())
                    if (position == 1 || position == 3 || position == 5) {
                        arlFilesDetail.reverse()
                    }
                    // Shows the whole reordered list; a type filter or search text applied earlier
                    // is not reapplied.
                    updateRecyclerView()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }

            // Spinner Drop down elements
            val filterList: MutableList<String?> =
                ArrayList()
            // Kept at position 0, which the filter listener treats as matching every file.
            filterList.add("No Filter")
            // Adds each type once, however many files share it.
            // The list is built once, from the files found at this point.
            for (files in arlFilesDetail) {
                // Safe to force here because the mapping above sets fileType on every item.
                val suffix = files.fileType!!
                if (!filterList.contains(suffix)) filterList.add(suffix)
            }

            // Creating adapter for spinner
            val dataAdapter2 = ArrayAdapter(this, android.R.layout.simple_spinner_item, filterList)

            // Drop down layout style - list view with radio button
            dataAdapter2.setDropDownViewResource(android.R.layout.select_dialog_singlechoice)

            // attaching data adapter to spinner
            filter_spinner.adapter = dataAdapter2
            filter_spinner.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Picking "pdf" gives ".pdf", matched anywhere in the name without regard to
                    // case; position 0 gives "", which every name contains. Files that had no
                    // extension carry a ".mov" name, so they match "mov".
                    val filterText =
                        if (position == 0) "" else "." + (parent?.getItemAtPosition(position) as? String)

                    val filteredModelList: List<FileDetailsPojo> =
                        getFilteredList(arlFilesDetail, filterText)
                    // Only the adapter's items change; arlFilesDetail keeps every file for the
                    // next filter.
                    adapterMySavedItems.animateTo(filteredModelList)
                    recyclerGridView.smoothScrollToPosition(0)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    val filteredModelList: List<FileDetailsPojo> = getFilteredList(arlFilesDetail, "")
                    adapterMySavedItems.animateTo(filteredModelList)
                    recyclerGridView.smoothScrollToPosition(0)
                }
            }
        }

        // The icon stands in for the spinner, opening its drop-down list.
        file_type_filter_iv.setOnClickListener { filter_spinner.performClick()
        }

        // First build, using the date-sorted list from above.
        updateRecyclerView()
        EventLogger.logEvent("Viewing My Saved Files")
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        // The safe cast leaves searchView null, and so no listener is attached, when the item's
        // action view is not a SearchView.
        val searchView = menu.findItem(R.id.action_search).actionView as? SearchView
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves the submit to the SearchView's default handling; filtering
            // already happens as the text changes.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Filters the whole list, not the type-filtered view, so typing replaces any type
                // filter's result.
                val filteredModelList: List<FileDetailsPojo> = getFilteredList(arlFilesDetail, newText)
                adapterMySavedItems.animateTo(filteredModelList)
                recyclerGridView.smoothScrollToPosition(0)
                return true
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_search_file, menu)
    }

    /**
     * Returns a new list of the models whose fileName contains query, ignoring case; an empty
     * query returns every model. Each call also resets the filter icon to its outline image and
     * tint.
     */
    private fun getFilteredList(models: List<FileDetailsPojo>, query: String): List<FileDetailsPojo> {
        // reset the filter icon to its default look
        file_type_filter_iv.setImageResource(R.drawable.ic_filter_outline_white)
        file_type_filter_iv.clearColorFilter()
        file_type_filter_iv.setColorFilter(ContextCompat.getColor(requireContext(), R.color.wgu_text_on_liberty))


        return models.filter { it.fileName!!.contains(query, true) }.toMutableList()
    }

    /**
     * Builds a new adapter over arlFilesDetail on each call and sets it on the grid, replacing the
     * earlier one; tablets get two columns, other devices one.
     */
    private fun updateRecyclerView() {

        activity?.let {
            adapterMySavedItems = AdapterMySavedItems(it, arlFilesDetail).apply {
                // Keeps the empty panel in step when the adapter reports removed items, reading
                // arlFilesDetail rather than the adapter's own items.
                registerAdapterDataObserver(object :
                    RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                        setNoContent(arlFilesDetail.isEmpty())
                    }
                })
            }
            recyclerGridView.setHasFixedSize(true)
            recyclerGridView.layoutManager = GridLayoutManager(
                requireContext(),
                (if (WGUtils.isTablet(requireContext())) 2 else 1)
            ).apply {
                orientation = RecyclerView.VERTICAL
            }
            recyclerGridView.adapter = adapterMySavedItems
        }

        // Outside the let block, so the panel is updated even when no activity is attached.
        setNoContent(arlFilesDetail.isEmpty())
    }

    private fun setNoContent(isNoContent: Boolean) {
        // GONE rather than INVISIBLE, so the hidden panel takes no layout space.
        rlEmptyDownloads.visibility = if (isNoContent) View.VISIBLE else View.GONE
    }
}
