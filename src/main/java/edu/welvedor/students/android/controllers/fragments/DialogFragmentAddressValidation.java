/*
 * Shows a dialog that lets the user confirm a mailing address against the address the server
 * returned. newInstance stores a MailingAddressMessage in the arguments. onCreateDialog reads it,
 * picks the button labels, inflates the layout and binds the views. onActivityCreated then fills
 * the cards: when the server sent error text, only the form address is shown, under a red warning;
 * otherwise the form address and the server's suggestion are shown side by side. Tapping a card
 * makes it the selection, and the buttons report back to the target fragment through
 * onActivityResult.
 */
package edu.welvedor.students.android.controllers.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.model.entity.profile.Fields;
import edu.welvedor.students.android.model.entity.profile.MailingAddressMessage;
import edu.welvedor.students.android.model.entity.profile.ProfileAddress;
import edu.welvedor.students.android.utility.view.LayoutManager;

public class DialogFragmentAddressValidation extends DialogFragment {

	/**
	 * Bundle key under which newInstance stores the MailingAddressMessage, read back in
	 * onCreateDialog.
	 */
	private static final String MAILING_OBJECT = "fieldsObject";
	/**
	 * Intent extra key under which the positive button hands the selected Fields to the target
	 * fragment.
	 */
	public static final String MAILING_SELECTED = "mailingSelected";

	//View Objects
	private TextView tvAddressMessage;
	/**
	 * Views ending in 01 belong to the first card, filled from the form address; views ending in
	 * 02 belong to the second card, filled from the server address.
	 */
	private TextView tvMailingAddress01;
	private TextView tvStreetOne01;
	private TextView tvStreetTwo01;
	private TextView tvCityState01;
	private TextView tvZipCode01;

	private TextView tvMailingAddress02;
	private TextView tvStreetOne02;
	private TextView tvStreetTwo02;
	private TextView tvCityState02;
	private TextView tvZipCode02;

	private CardView cvContainer01;
	private CardView cvContainer02;

	private LinearLayout llMessageContainer;

	private ImageView ivWarningImage;

	private ImageView ivAddressOption01;
	private ImageView ivAddressOption02;

	private LinearLayout llTitleAddressOption01;
	private LinearLayout llTitleAddressOption02;

	private LinearLayout llErrorOptions;

	//Data Objects
	private ProfileAddress mProfileAddressForm;
	/**
	 * Address from the server; non-empty error text on it switches the dialog into its warning
	 * mode.
	 */
	private ProfileAddress mProfileAddressServer;
	/**
	 * Fields returned on the positive click. onActivityCreated sets it to the form's fields, and
	 * tapping either card replaces it.
	 */
	private Fields mAddressFieldSelected;
	private MailingAddressMessage mMailingAddressMessage;
	/**
	 * Button labels. onCreateDialog chooses them, and setSelectedAddress later rewrites the
	 * positive one.
	 */
	private String mPositiveButton;
	private String mNegativeButton;

	/**
	 * The message goes into the arguments bundle, not a field, so it is restored together with the
	 * fragment.
	 */
	public static DialogFragmentAddressValidation newInstance(MailingAddressMessage message) {
		final DialogFragmentAddressValidation dialog = new DialogFragmentAddressValidation();
		final Bundle args = new Bundle();
		args.putParcelable(MAILING_OBJECT, message);
		dialog.setArguments(args);
		return dialog;
	}

	/**
	 * Must run before onActivityCreated, which writes into these views; onCreateDialog calls it
	 * right after inflating the layout.
	 */
	public void bindViews(View rootView) {

		tvAddressMessage = rootView.findViewById(R.id.tvAddressMessage);

		tvMailingAddress01 = rootView.findViewById(R.id.tvMailingAddress01);
		tvStreetOne01 = rootView.findViewById(R.id.tvStreetOne01);
		tvStreetTwo01 = rootView.findViewById(R.id.tvStreetTwo01);
		tvCityState01 = rootView.findViewById(R.id.tvCityState01);
		tvZipCode01 = rootView.findViewById(R.id.tvZipCode01);

		tvMailingAddress02 = rootView.findViewById(R.id.tvMailingAddress02);
		tvStreetOne02 = rootView.findViewById(R.id.tvStreetOne02);
		tvStreetTwo02 = rootView.findViewById(R.id.tvStreetTwo02);
		tvCityState02 = rootView.findViewById(R.id.tvCityState02);
		tvZipCode02 = rootView.findViewById(R.id.tvZipCode02);

		cvContainer01 = rootView.findViewById(R.id.cvContainer01);
		cvContainer02 = rootView.findViewById(R.id.cvContainer02);

		llMessageContainer = rootView.findViewById(R.id.llMessageContainer);

		ivWarningImage = rootView.findViewById(R.id.ivWarningImage);

		ivAddressOption01 = rootView.findViewById(R.id.ivAddressOption01);
		ivAddressOption02 = rootView.findViewById(R.id.ivAddressOption02);

		llTitleAddressOption01 = rootView.findViewById(R.id.llTitleAddressOption01);
		llTitleAddressOption02 = rootView.findViewById(R.id.llTitleAddressOption02);

		llErrorOptions = rootView.findViewById(R.id.llErrorOptions);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		// OK and Cancel are the defaults, kept when there are no arguments or the server sent no
		// error text.
		mPositiveButton = getString(R.string.global_ok);
		mNegativeButton = getString(R.string.global_cancel);

		if(getArguments() != null){
			mMailingAddressMessage = getArguments().getParcelable(MAILING_OBJECT);
			mProfileAddressForm = mMailingAddressMessage.getProfileAddressForm();
			mProfileAddressServer = mMailingAddressMessage.getProfileAddressServer();

			//Prepare the button text, If is a message error the button must ask if use address or change address.
			if(isTypeOfMessageError(mProfileAddressServer)){
				mPositiveButton = getString(R.string.global_use_upper); //Use Address
				mNegativeButton = getString(R.string.global_change_upper); //Change Address
			}
		}

		AlertDialog.Builder mBuilder =  new AlertDialog.Builder(getActivity());

		LayoutInflater inflater = getActivity().getLayoutInflater();
		// Inflated with a null parent because the AlertDialog supplies the container for the view
		// passed to setView.
		View viewAddressDialog = inflater.inflate(R.layout.fragment_dialog_fragment_address_validation, null);

		mBuilder.setView(viewAddressDialog);
		bindViews(viewAddressDialog);

		mBuilder.setPositiveButton(mPositiveButton, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// putExtra returns the host activity's own Intent, so the selection is written
				// onto that Intent, which the target fragment then receives with RESULT_OK.
				getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK,
						getActivity().getIntent().putExtra(MAILING_SELECTED, mAddressFieldSelected));
			}
		}).setNegativeButton(mNegativeButton, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Cancelling passes the host activity's Intent as it is, without adding the
				// selection.
				getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED,
						getActivity().getIntent());
			}
		});

		return mBuilder.create();
	}



	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Warning mode: only the form address card is filled, and the server's error text is shown
		// after the warning label.
		if(isTypeOfMessageError(mProfileAddressServer)){
			loadCurrentAddress(mProfileAddressForm.getFields());
			tvAddressMessage.setText(String.format(getString(R.string.format_two_string_spaces),
					getString(R.string.warning_upper), mProfileAddressServer.getErrorText()));
			tvAddressMessage.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
			llMessageContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.wgu_danger_red));
			ivWarningImage.setVisibility(View.VISIBLE);
			llErrorOptions.setVisibility(View.VISIBLE);
			// Without a tap, confirming returns the address as the user typed it.
			if(mProfileAddressForm!=null)
				mAddressFieldSelected = mProfileAddressForm.getFields();
		}else{
			// Suggestion mode needs both addresses. The form address is the default selection
			// until the user taps the suggested card.
			if(mProfileAddressForm!=null && mProfileAddressServer!=null) {
				mAddressFieldSelected = mProfileAddressForm.getFields();
				loadCurrentAddress(mProfileAddressForm.getFields());
				loadSuggestedAddress(mProfileAddressServer.getFields());				
			}
		}
	}

	/**
	 * True only for a non-null address with error text of length above zero. For example, error
	 * text "" gives false, so the dialog shows the two addresses instead of the warning.
	 */
	private boolean isTypeOfMessageError(ProfileAddress profileAddressServer){
		return profileAddressServer!=null && profileAddressServer.getErrorText()!=null && profileAddressServer.getErrorText().length() > 0;
	}

	/**
	 * Fills and shows the first card. The listener captures these fields, so a tap on the card
	 * selects exactly the address shown on it.
	 */
	private void loadCurrentAddress(final Fields fields) {
		cvContainer01.setVisibility(View.VISIBLE);
		LayoutManager.evaluateElement(tvStreetOne01, View.VISIBLE, fields.getLine1());
		LayoutManager.evaluateElement(tvStreetTwo01, View.VISIBLE, fields.getLine2());
		LayoutManager.evaluateElement(tvCityState01, View.VISIBLE,
				String.format(getString(R.string.format_two_string_spaces), fields.getCity(),
						fields.getState()));

		LayoutManager.evaluateElement(tvZipCode01, View.VISIBLE, fields.getZipCode());
		cvContainer01.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Selecting one card always deselects the other, so exactly one title bar is
				// styled as active after any tap.
				mAddressFieldSelected = fields;
				setSelectedAddress(llTitleAddressOption01, tvMailingAddress01, ivAddressOption01, true);
				setSelectedAddress(llTitleAddressOption02, tvMailingAddress02, ivAddressOption02, false);
			}
		});
	}

	/**
	 * Fills and shows the second card with the same layout as the first; its listener marks the
	 * second card active and the first inactive.
	 */
	private void loadSuggestedAddress(final Fields fields) {
		cvContainer02.setVisibility(View.VISIBLE);
		LayoutManager.evaluateElement(tvStreetOne02, View.VISIBLE, fields.getLine1());
		LayoutManager.evaluateElement(tvStreetTwo02, View.VISIBLE, fields.getLine2());
		LayoutManager.evaluateElement(tvCityState02, View.VISIBLE,
				String.format(getString(R.string.format_two_string_spaces), fields.getCity(), fields.getState()));
		LayoutManager.evaluateElement(tvZipCode02, View.VISIBLE, fields.getZipCode());
		cvContainer02.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mAddressFieldSelected = fields;
				setSelectedAddress(llTitleAddressOption01, tvMailingAddress01, ivAddressOption01, false);
				setSelectedAddress(llTitleAddressOption02, tvMailingAddress02, ivAddressOption02, true);
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The dialog already exists here, because DialogFragment builds it through onCreateDialog
		// before it asks for the view.
		getDialog().setTitle(R.string.verify_address_upper);
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	/**
	 * Restyles one card's title bar: the active card gets the azure background, white text and a
	 * white icon; the inactive card gets the paper background, black text and a gray icon.
	 */
	public void  setSelectedAddress(View backGroundTitle, TextView title, ImageView icon, boolean isActive){
		if(isActive) {
			title.setText(R.string.active_mailing_address_upper);
			title.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
			backGroundTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.wgu_accent_azure));
			icon.setVisibility(View.VISIBLE);
			icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.wgu_white));
		}else {
			title.setText(R.string.inactive_mailing_address_upper);
			title.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
			backGroundTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.wgu_paper));
			icon.setVisibility(View.VISIBLE);
			icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.wgu_stan_gray));
		}
		
		// After any card is tapped, the positive label becomes the upper-cased save text,
		// replacing OK or Use.
		mPositiveButton = getString(R.string.global_save).toUpperCase();
		((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setText(mPositiveButton);
	}
}
