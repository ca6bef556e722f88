/*
 * Shows a nullable list of FAQ entries as an expandable list. Each question is a group row with
 * exactly one child, its answer, rendered from HTML. Rows use the platform's built-in simple list
 * layouts and reuse convertView when one is given.
 */
package edu.welvedor.students.android.controllers.adapters

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView

import edu.welvedor.students.android.kotlin.facades.ResourceFacade

/**
 * The FAQ list: each question is a group that opens on its answer (the answer may hold simple
 * HTML markup).
 */
class AdapterFAQ(private val faqs: List<ResourceFacade.FaqPojo.Faq>?,
                 private val mLayoutInflater: LayoutInflater) : BaseExpandableListAdapter() {

    /**
     * A null list gives zero groups, so the list never asks getGroup for a position and the !!
     * there is not reached.
     */
    override fun getGroupCount(): Int = faqs?.size ?: 0

    /**
     * Always one child per group, the answer.
     */
    override fun getChildrenCount(groupPosition: Int): Int = 1

    override fun getGroup(groupPosition: Int): ResourceFacade.FaqPojo.Faq = faqs!![groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): String? = getGroup(groupPosition).answer

    /**
     * Ids are plain positions; the child id is always 0 because each group has one child.
     */
    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        // Both built-in layouts hold a TextView with id text1, which is looked up on reused and
        // new views alike.
        val view = convertView ?: mLayoutInflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false)
        view.findViewById<TextView>(android.R.id.text1).text = getGroup(groupPosition).question
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: mLayoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false)
        // A null answer is shown as empty text; compact mode separates block elements with single
        // line breaks.
        view.findViewById<TextView>(android.R.id.text1).text =
            Html.fromHtml(getChild(groupPosition, childPosition) ?: "", Html.FROM_HTML_MODE_COMPACT)
        return view
    }

    /**
     * Answer rows cannot be selected.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = false
}
