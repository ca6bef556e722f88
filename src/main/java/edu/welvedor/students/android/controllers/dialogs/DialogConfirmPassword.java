/*
 * Shows a non-cancelable password prompt as a dialog fragment and reports the result through a
 * listener set by newInstance or setListener. onCreateView inflates the layout and wires the close
 * icon and the enter button to onClick. A non-empty entry is trimmed, passed to onPasswordEntered,
 * and the dialog is closed. The listener's onDismiss is called at most once, whichever of
 * onDismiss or onCancel fires first.
 */
package edu.welvedor.students.android.controllers.dialogs;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import edu.welvedor.students.android.R;

public class DialogConfirmPassword extends DialogFragment implements View.OnClickListener {

    private ImageView ivClose;
    private TextView tvText;
    private EditText etPassword;
    private Button bEnter;
    private View root;
    private DialogConfirmPasswordListener mDialogConfirmPasswordListener;
    /**
     * Set by whichever of onDismiss or onCancel runs first, so the listener never hears about one
     * close twice.
     */
    private boolean hasBeenDismissed = false;

    public static DialogConfirmPassword newInstance(DialogConfirmPasswordListener dialogConfirmPasswordListener) {
        DialogConfirmPassword reAuthenticateFragment = new DialogConfirmPassword();
        reAuthenticateFragment.setArguments(new Bundle());
        reAuthenticateFragment.setListener(dialogConfirmPasswordListener);
        return reAuthenticateFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears the default window background so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches therefore do not close the dialog.
        setCancelable(false);
        root = inflater.inflate(R.layout.dialog_confirm_password, container);
        findViews();
        return root;
    }

    private void findViews() {
        ivClose = root.findViewById(R.id.ivClose);
        tvText = root.findViewById(R.id.tvText);
        etPassword = root.findViewById(R.id.etPassword);
        bEnter = root.findViewById(R.id.bEnter);
        bEnter.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    public void setListener(DialogConfirmPasswordListener dialogConfirmPasswordListener) {
        this.mDialogConfirmPasswordListener = dialogConfirmPasswordListener;
    }

    @Override
    public void onClick(View v) {
        // Close goes through dismiss, which triggers onDismiss and so the listener's onDismiss
        // callback.
        if (v == ivClose) {
            DialogConfirmPassword.this.dismiss();
        } else if (v == bEnter) {
            // Emptiness is checked before trimming, so input of only spaces passes this test and
            // is sent as an empty string.
            if (!etPassword.getText().toString().isEmpty()) {
                String password = etPassword.getText().toString().trim();
                password = password.replaceAll("\\\\", "\\\\");
                // With no listener set, the password is dropped and the dialog stays open.
                if (mDialogConfirmPasswordListener != null){
                    mDialogConfirmPasswordListener.onPasswordEntered(password);
                    this.dismiss();
                }
            } else {
                Toast.makeText(getContext(), R.string.toast_please_enter_password, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mDialogConfirmPasswordListener != null && !hasBeenDismissed){
            hasBeenDismissed = true;
            mDialogConfirmPasswordListener.onDismiss();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (mDialogConfirmPasswordListener != null && !hasBeenDismissed){
            hasBeenDismissed = true;
            mDialogConfirmPasswordListener.onDismiss();
        }
        super.onCancel(dialog);
    }

    public interface DialogConfirmPasswordListener{
        void onPasswordEntered(String password);
        void onDismiss();
    }
}
