/*
 * Shows a bottom sheet with camera, photo and delete options for a profile picture and reports the
 * choice to a host-supplied ClickListener. The host passes the listener through newInstance.
 * onCreateDialog makes the sheet open fully expanded, and onViewCreated routes the three text
 * views' clicks to this fragment's onClick. That method forwards the choice and then closes the
 * sheet.
 */
package edu.welvedor.students.android.controllers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import edu.welvedor.students.android.R

class ProfilePicBottomSheetDialogFragment : BottomSheetDialogFragment() , View.OnClickListener {
    /**
     * Kept only in this field and not in the arguments bundle, so an instance the system recreates
     * starts with null, and its clicks then only dismiss the sheet.
     */
    var clickListener: ClickListener? = null

    interface ClickListener {
        fun onCameraClick()
        fun onPhotoClick()
        fun onDeleteClick()
    }

    private lateinit var mCameraText: TextView
    private lateinit var mPhotoText: TextView
    private lateinit var mDeleteText: TextView


    companion object {
        /**
         * Sets the listener on the fresh instance before it is returned.
         */
        fun newInstance(clickListener: ClickListener): ProfilePicBottomSheetDialogFragment {
            val fragment = ProfilePicBottomSheetDialogFragment()
            fragment.clickListener = clickListener
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val dialog = BottomSheetDialog(requireContext(), this.theme)

        // On each show, the sheet is forced to STATE_EXPANDED instead of its default state; if the
        // Material container view is not found, it stays as it is.
        dialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(
            R.layout.profile_pic_bottom_sheet_dialog_fragment,
            container, false
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These lateinit fields are set here, before any click can arrive, and onClick compares
        // against them.
        mCameraText = view.findViewById(R.id.cameraText)
        mPhotoText = view.findViewById(R.id.photoText)
        mDeleteText = view.findViewById(R.id.deleteText)
        mCameraText.setOnClickListener(this)
        mPhotoText.setOnClickListener(this)
        mDeleteText.setOnClickListener(this)
    }

    /**
     * Matches the clicked view by identity against the three fields; any other view forwards
     * nothing, and the sheet is dismissed in every case.
     */
    override fun onClick(v: View) {
        if (v == mCameraText) {
            clickListener?.onCameraClick()
        } else if (v == mPhotoText) {
            clickListener?.onPhotoClick()
        } else if (v == mDeleteText) {
            clickListener?.onDeleteClick()
        }
        dismiss()
    }

}
