/*
 * A dialog that lets the student reach a support department by phone or by live chat. Neither
 * button has its department fixed in advance: each click reads the JSON saved under
 * "departmentEntityJson" in shared preferences and parses it with Gson. The call button opens a
 * "tel:" URI with the formatted phone number, and the chat button starts ActivityLiveAgentChat
 * with the department and its chat info. Without a department a toast is shown instead, and in
 * every case the dialog is dismissed.
 */
package edu.welvedor.students.android.controllers.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.application.WGUMobileApplication;
import edu.welvedor.students.android.controllers.activities.ActivityLiveAgentChat;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.model.entity.contactwgu.DepartmentEntity;
import edu.welvedor.students.android.utility.gson.GsonProvider;
import edu.welvedor.students.android.view.customviews.ViewManagerTools;


public class FragmentScheduleAssessment extends BaseDialogFragment implements View.OnClickListener{


    private Button btnCall;
    private Button btnChat;

    public static FragmentScheduleAssessment newInstance(){
        Bundle b = new Bundle();
        FragmentScheduleAssessment f = new FragmentScheduleAssessment();
        f.setArguments(b);
        return f;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){

        // The Close button is attached to the builder returned by startAlertDialog(), and the
        // dialog itself comes from super.onCreateDialog.
        startAlertDialog().setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                FragmentScheduleAssessment.this.dismiss();
            }
        });

        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    void bindViews(){
        // Reads from mRootView, so it must run after the root view is inflated.
        btnCall = mRootView.findViewById(R.id.btn_call);
        btnChat = mRootView.findViewById(R.id.btn_chat);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The buttons are used right after super.onCreateView, which must have run bindViews by
        // then, or btnCall and btnChat are still null.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        btnCall.setOnClickListener(btnsListener);
        btnChat.setOnClickListener(btnsListener);

        ViewManagerTools.initKeyBoardSelectable(btnCall, true);
        ViewManagerTools.initKeyBoardSelectable(btnChat, true);

        return view;
    }

    @Override
    int getFragmentLayoutResourceId(){
        return R.layout.fragment_schedule_assessment;
    }


    private View.OnClickListener btnsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The department is read at click time, so the most recently saved JSON is used; if
            // parsing gives null, each button shows its own toast instead of acting.
            String json = WGUMobileApplication.Companion.getInstance().getSharePreferenceUtils().getString("departmentEntityJson");
            DepartmentEntity departmentEntity = GsonProvider.obtain().fromJson(json, DepartmentEntity.class);
            switch (v.getId()) {
                case R.id.btn_call:
                    if (departmentEntity==null){
                        Toast.makeText(v.getContext(), R.string.unable_to_load_phone, Toast.LENGTH_LONG).show();
                    }else{
                        // The phone number is formatted for dialing and prefixed with "tel:";
                        // ACTION_VIEW on a tel URI opens the dialer with the number filled in and
                        // does not place the call.
                        String callSupport = WGUtils.getFormattedPhoneNumberForDialing(departmentEntity.getPhone());
                        Intent callIntent = new Intent(Intent.ACTION_VIEW);
                        callIntent.setData(Uri.parse("tel:"+callSupport));
                        startActivity(callIntent);
                    }

                    // The dialog is dismissed whether the call started or the toast was shown.
                    FragmentScheduleAssessment.this.dismiss();
                    break;
                case R.id.btn_chat:
                    if  (departmentEntity==null){
                        Toast.makeText(v.getContext(), R.string.unable_to_load_chat, Toast.LENGTH_LONG).show();
                    }else{
                        ActivityLiveAgentChat.Companion.start(getActivity(), departmentEntity, departmentEntity.getChatInfo());
                    }

                    FragmentScheduleAssessment.this.dismiss();
                    break;
            }
        }
    };

}
