/*
 * Looks up the live agent whose course number equals the given course code and turns it into a
 * DepartmentEntity with contact details and chat settings. Missing name, phone, group phone, email
 * and course title on the matched agent are first filled with fixed placeholder values, so the
 * department fields built from them are never null. It returns null when the list is null or
 * empty, the course code is empty, or no agent matches.
 */
package edu.welvedor.students.android.utility.business;

import android.util.Log;

import edu.welvedor.students.android.model.entity.contactwgu.ChatInfoEntity;
import edu.welvedor.students.android.model.entity.contactwgu.DepartmentEntity;
import edu.welvedor.students.android.model.entity.contactwgu.LiveAgent;
import edu.welvedor.students.android.model.entity.contactwgu.PhoneNumber;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LiveAgentBusiness {
    /**
     * The first agent in list order whose course number matches wins, and later agents with the
     * same number are ignored; null entries are skipped.
     */
    public static DepartmentEntity getDepartmentFromLiveAgent(List<LiveAgent> allLiveAgent, String courseCode) {
        LiveAgent livAgent = null;

        if (allLiveAgent != null && allLiveAgent.size() > 0) {
            Iterator<LiveAgent> agentIterator = allLiveAgent.iterator();
            while (agentIterator != null && agentIterator.hasNext()) {
                LiveAgent candidate = agentIterator.next();
                // With a null or empty course code nothing can be selected, so the loop walks
                // every entry and the method ends by returning null.
                if (!StringUtils.isEmpty(courseCode)) {
                    if (candidate != null) {
                        if (candidate.getCourseNumber() != null && candidate.getCourseNumber().equals(courseCode)) {
                            livAgent = candidate;
                            break;
                        }
                    }
                }
            }
        }

        if (livAgent != null) {
            DepartmentEntity departmentEntity = new DepartmentEntity();
            // Defaults are written onto the matched agent object itself, so the element in the
            // caller's list is changed as well as the returned department.
            if (isNull(livAgent.getName())) {
                livAgent.setName("Example University");
            }
            if (isNull(livAgent.getPhoneNumber())) {
                final PhoneNumber phoneNumber = new PhoneNumber();
                phoneNumber.setAreaCode("(555)");
                phoneNumber.setLineNumber("555-01234");
                phoneNumber.setExt("");
                livAgent.setPhoneNumber(phoneNumber);
            }
            if (isNull(livAgent.getCourseGroupPhone())) {
                livAgent.setCourseGroupPhone("(555) 555-01234");
            }
            if (isNull(livAgent.getGroupEmail())) {
                livAgent.setGroupEmail("support@university.example");
            }
            if (isNull(livAgent.getWGUCourseTitle())) {
                livAgent.setWGUCourseTitle("Example University");
            }

            // The chat info carries the agent's button, deployment and org ids unchanged, with the
            // course title (possibly the default) as its area.
            ChatInfoEntity chatInfoDetail = new ChatInfoEntity();
            chatInfoDetail.setButtonId(livAgent.getButtonId());
            chatInfoDetail.setDeploymentId(livAgent.getDeploymentId());
            chatInfoDetail.setOrgId(livAgent.getOrgId());
            chatInfoDetail.setArea(livAgent.getWGUCourseTitle());

            departmentEntity.setName(livAgent.getName());
            departmentEntity.setEmail(livAgent.getGroupEmail());
            // Formats as area code, dash, line number, " ext" and extension; the default phone
            // with its empty extension gives "(555)-555-01234 ext".
            departmentEntity.setPhone(String.format("%s-%s ext%s", livAgent.getPhoneNumber().getAreaCode(), livAgent.getPhoneNumber().getLineNumber(), livAgent.getPhoneNumber().getExt()));
            // The dialable number comes from the course group phone, not from the PhoneNumber
            // parts used for the display string.
            departmentEntity.setPhoneDialable(livAgent.getCourseGroupPhone());
            departmentEntity.setChatInfo(chatInfoDetail);
            Log.i("LiveAgentBusiness.class", "Department is Ok");
            return departmentEntity;
        }
        return null;
    }

    /**
     * Only a null reference counts as missing, so an empty name or email is kept rather than
     * replaced by a default.
     */
    private static boolean isNull(Object testObj) {
        return testObj == null ? true : false;
    }
}
