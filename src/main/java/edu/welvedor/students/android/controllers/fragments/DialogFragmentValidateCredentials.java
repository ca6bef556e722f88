/*
 * Asks again for a user name and password and checks them through AuthenticationFacade. Tapping
 * send starts the check only when checkNetwork passes, and the progress bar shows until the
 * callback returns. A non-null response dismisses the dialog. A null one clears both fields and
 * puts focus back on the user field so the student can try again.
 */
package edu.welvedor.students.android.controllers.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.network.authentication.entities.AuthResponse;
import edu.welvedor.students.android.model.facade.AuthenticationFacade;
import edu.welvedor.students.android.utility.threading.Callback;

public class DialogFragmentValidateCredentials extends BaseDialogFragment implements View.OnClickListener {

    @BindView(R.id.edt_user)
    EditText edtUser;
    @BindView(R.id.edt_pass)
    EditText edtPass;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.pgb_loading)
    ProgressBar pgbLoading;

    public static DialogFragmentValidateCredentials newInstance(){ return new DialogFragmentValidateCredentials();}

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The result of getCustomDialogV2 is discarded; the dialog returned comes from
        // getCustomDialog.
        getCustomDialogV2();
        return getCustomDialog();
    }

    private void checkUserCredentials(String user, String pass){
        if(checkNetwork()) {
            // Without a network the click does nothing visible: no progress bar and no request.
            pgbLoading.setVisibility(View.VISIBLE);
            AuthenticationFacade.authenticateAsync(user, pass, new Callback<AuthResponse>() {
                @Override
                public void onCallback(AuthResponse data, Exception exception) {
                    pgbLoading.setVisibility(View.GONE);
                    // Success is judged only by a non-null response; the exception is not
                    // inspected.
                    if (data != null) {
                        if (getDialog() != null) getDialog().dismiss();
                    } else {
                        edtUser.setText("");
                        edtPass.setText("");
                        edtUser.requestFocus();
                    }
                }
            });
        }
    }

    @Override
    void bindViews() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment is its own click listener; onClick reads both fields as entered.
        btnSend.setOnClickListener(this);
    }

    @Override
    int getFragmentLayoutResourceId() {
        return R.layout.dialog_fragment_validate_credentials;
    }

    @Override
    public void onClick(View v) {
        checkUserCredentials(edtUser.getText().toString(), edtPass.getText().toString());
    }
}
