/*
 * Carries only the pidm and phone number, which the second constructor takes from an
 * SMSSettingsDTO, as a reduced Gson payload.
 */
package edu.welvedor.students.android.model.dto.student.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SMSSettingsVerifyDTO {
	
	@Expose @SerializedName("pidm")
	private String pidm = "";
	@Expose @SerializedName("phoneNumber")
	private String phoneNumber = "";
	
	public SMSSettingsVerifyDTO () {}
	
	public SMSSettingsVerifyDTO (SMSSettingsDTO smsSettingsDTO) {
		this.pidm = smsSettingsDTO.getPidm();
		this.phoneNumber = smsSettingsDTO.getPhoneNumber();
	}
}
