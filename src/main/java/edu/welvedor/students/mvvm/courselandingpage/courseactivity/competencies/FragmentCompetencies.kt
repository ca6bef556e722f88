/*
 * Displays competencies passed in through the fragment's arguments. onCreateView sets the action
 * bar title and inflates the layout; onViewCreated reads a CompetencyBundleItem under
 * KEY_COMPETENCY and attaches a CompetencyAdapter only when the list has items. The binding lives
 * only between onCreateView and onDestroyView.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.competencies

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.uxcam.UXCam
import edu.welvedor.students.android.R
import edu.welvedor.students.android.databinding.FragmentCosbCompetenciesBinding

class FragmentCompetencies : Fragment() {

    private var _binding: FragmentCosbCompetenciesBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private var competencyAdapter: CompetencyAdapter? = null
    private var competencies: List<Competency> = listOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        (activity as AppCompatActivity?)?.supportActionBar?.apply {
            setTitle(R.string.competencies)
            setDisplayShowTitleEnabled(true)
        }

        _binding = FragmentCosbCompetenciesBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        UXCam.tagScreenName("FragmentCompetencies")
        this.arguments?.let {
            // On Android 13 and newer the typed getParcelable is used; older versions cast the
            // untyped result, and a missing or other-typed value yields an empty list.
            competencies = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(KEY_COMPETENCY, CompetencyBundleItem::class.java)
            } else {
                @Suppress("DEPRECATION") it.getParcelable(KEY_COMPETENCY) as? CompetencyBundleItem
            })?.competencies.orEmpty()
        }

        // With no items, lvCompetencies gets neither an adapter nor a layout manager.
        if (competencies.isNotEmpty()) {
            competencyAdapter = CompetencyAdapter().apply {
                submitList(competencies)
            }
            binding.lvCompetencies.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = competencyAdapter
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy.
        _binding = null
    }

    companion object {
        const val KEY_COMPETENCY = "KEY_COMPETENCY"
    }
}
