/*
 * Hosts a Compose change-password screen inside a view-based fragment. onCreateView shows the
 * action bar with an up button, and onViewCreated binds the layout and puts ChangePasswordScreen
 * in its ComposeView. That screen's save action calls the view model, and its forgot-password link
 * opens a browser. The fragment then watches the view model's password state and opens a success
 * or failure dialog.
 */
package edu.welvedor.students.mvvm.studentprofile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.HomeActivity
import edu.welvedor.students.android.databinding.FragmentChangePasswordBinding
import edu.welvedor.students.android.network.services.GeneralService
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.android.utility.EspressoCountingIdlingResource
import edu.welvedor.students.mvvm.studentprofile.viewmodels.ChangePasswordViewModel
import edu.welvedor.students.mvvm.utils.PasswordState
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChangePasswordFragment : Hilt_ChangePasswordFragment(R.layout.fragment_change_password) {

	/**
	 * Nullable because the view can be destroyed while the fragment lives on; it is set in
	 * onViewCreated and cleared in onDestroyView.
	 */
	private var binding: FragmentChangePasswordBinding? = null
	/**
	 * Scoped to the fragment, so the password state outlives view recreation and the collector in
	 * changeOldPassword picks it up again.
	 */
	val viewModel : ChangePasswordViewModel by viewModels()

	companion object {
		val TAG: String = ChangePasswordFragment::class.java.simpleName

		fun newInstance(): ChangePasswordFragment = ChangePasswordFragment()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		(activity as? AppCompatActivity)?.supportActionBar?.let { actionBar ->
			actionBar.show()
			actionBar.setDisplayHomeAsUpEnabled(true)
			actionBar.setHomeButtonEnabled(true)
			actionBar.setTitle(R.string.change_password_fragment)
		}
		// The superclass inflates the layout id given to the constructor; this override only
		// adjusts the action bar first.
		return super.onCreateView(inflater, container, savedInstanceState)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		EspressoCountingIdlingResource.incrementIfTesting()
		binding = FragmentChangePasswordBinding.bind(view)
		binding?.apply {
			// Ties disposal of the composition to the view's lifecycle rather than the fragment's,
			// matching the binding's lifetime.
			composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

			composeView.setContent {
				MobileAndroidTheme {
					// The trailing lambda is the forgot-password callback.
					ChangePasswordScreen(
						onSavePassword = { viewModel.saveNewPassword() },
						changePasswordViewModel = viewModel
					){ goToForgotPasswordPage() }
				}
			}
		}

		// Runs here because viewLifecycleOwner is only available once the view exists.
		changeOldPassword()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	// Shows a result dialog whenever the password change succeeds or fails; closing the dialog
	// clears the result, so a new view does not show it again.
	private fun changeOldPassword() {
		viewLifecycleOwner.lifecycleScope.launch {
			// Collects while the view is at least CREATED, so a result that arrives while the
			// screen is stopped still opens a dialog.
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
				viewModel.getPasswordState().collect { state ->
					if (state is PasswordState.Success) {
						showPasswordChangeSuccessDialog()
					} else if (state is PasswordState.Error) {
						showPasswordChangeFailDialog()
					}
				}
			}
		}
	}

	private fun goToForgotPasswordPage() {
		startActivity(
			Intent(
				Intent.ACTION_VIEW,
				Uri.parse(GeneralService.URL_FORGOT_PASSWORD_IIQ)
			)
		)
	}

	private fun showPasswordChangeSuccessDialog() {
		// requireActivity throws if the fragment is no longer attached when a result arrives.
		val alertBuilder = AlertDialog.Builder(requireActivity())
		alertBuilder
			.setPositiveButton(R.string.global_ok) { di, i ->
				(activity as HomeActivity).onBackPressedDispatcher.onBackPressed()
				di.dismiss()
			}.setOnDismissListener { viewModel.getPasswordState().value = PasswordState.Initial }
			.setMessage(R.string.password_change_success_message).show()
	}

	private fun showPasswordChangeFailDialog() {
		val alertBuilder = AlertDialog.Builder(requireActivity())
		alertBuilder
			.setPositiveButton(R.string.global_ok) { dialog, i -> dialog.dismiss() }
			.setOnDismissListener { viewModel.getPasswordState().value = PasswordState.Initial }
			.setMessage(R.string.password_change_not_successful).show()
	}
}
