/*
 * Returns a student's degree plan, reading the stored copy first and replacing it from the network
 * when it is missing, expired or a manual refresh is asked for. A fresh plan is written as a whole
 * tree. First every table is cleared. Then the plan, its terms, each term's courses and their
 * assessments, and each term's field-experience requirements and their items are saved parent
 * first, and each child is pointed back at its parent before it is stored. The student's cache
 * timer is reset only after that write finishes. All network and database work runs on the calling
 * thread.
 */
package edu.welvedor.students.android.model.facade;

import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.model.dao.degreeplan.FieldExperienceRequirementsDAO;
import edu.welvedor.students.android.model.dao.degreeplan.RequirementsDAO;
import edu.welvedor.students.android.model.dao.degreeplan.TermAssessmentsDAO;
import edu.welvedor.students.android.model.dao.degreeplan.V2DegreePlanDAO;
import edu.welvedor.students.android.model.dao.degreeplan.V2TermCourseDAO;
import edu.welvedor.students.android.model.dao.degreeplan.V2TermDAO;
import edu.welvedor.students.android.model.entity.degreeplan.FieldExperienceRequirementsEntity;
import edu.welvedor.students.android.model.entity.degreeplan.RequirementsEntity;
import edu.welvedor.students.android.model.entity.degreeplan.TermAssessmentsEntity;
import edu.welvedor.students.android.model.entity.degreeplan.V2DegreePlanEntity;
import edu.welvedor.students.android.model.entity.degreeplan.V2TermCourseEntity;
import edu.welvedor.students.android.model.entity.degreeplan.V2TermEntity;
import edu.welvedor.students.android.network.services.DegreePlanService;
import edu.welvedor.students.android.utility.cache.CacheExpiration;
import edu.welvedor.students.android.utility.exception.WGUWebException;
import edu.welvedor.students.android.utility.exception.web.NoNetworkException;
import edu.welvedor.students.android.utility.exception.web.WebException;

import java.net.SocketTimeoutException;

public abstract class DegreePlanFacade
{
    private static final String TAG = "DegreePlanFacade";

    public static V2DegreePlanEntity updateDegreePlan(final String pidm, final boolean isManualRefresh)
        throws WGUWebException, NoNetworkException, WebException, SocketTimeoutException
    {
        V2DegreePlanEntity degreePlanEntity = null;

        // Any failure reading the stored plan is printed and treated like an empty cache, so it
        // leads to a network fetch.
        try
        {
            degreePlanEntity = V2DegreePlanDAO.instance()
                .getStudentsDegreePlan(pidm);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // Example: a stored plan that has not expired, with isManualRefresh false, skips this
        // block and is returned with no network call. Any one of the three conditions forces the
        // refresh path.
        if (degreePlanEntity == null || CacheExpiration.DEGREE_PLAN.isExpired(pidm) || isManualRefresh)
        {
            if (WGUtils.isNetworkAvailable())
            {
                // If the fetch returns null, that null replaces the stored plan read above, so the
                // method returns null and leaves the tables untouched.
                degreePlanEntity = DegreePlanService.fetchDegreePlanData(pidm);
            }
            else
            {
                // When offline, the stored plan is returned as it is, which may be null or
                // expired, and nothing is written.
                return degreePlanEntity;
            }

            // Runs whenever an entity is in hand at this point, which can only have come from
            // the network.
            if (degreePlanEntity != null)
            {
                // None of these deleteAll calls takes the pidm, so the wipe is not limited to this
                // student's rows. It runs before any save, so no old term, course or requirement
                // is left beside the new plan.
                V2DegreePlanDAO.instance()
                    .deleteAll();
                V2TermDAO.instance()
                    .deleteAll();
                V2TermCourseDAO.instance()
                    .deleteAll();
                TermAssessmentsDAO.instance()
                    .deleteAll();
                FieldExperienceRequirementsDAO.instance()
                    .deleteAll();
                RequirementsDAO.instance()
                    .deleteAll();

                V2DegreePlanDAO.instance()
                    .createOrUpdate(degreePlanEntity);

                for (V2TermEntity term : degreePlanEntity.getTerms())
                {
                    // The back-reference is set before each save so the stored child row points at
                    // its parent. At each loop level the parent is saved before its children.
                    term.setDegreePlanEntity(degreePlanEntity);
                    V2TermDAO.instance()
                        .createOrUpdate(term);

                    for (V2TermCourseEntity termCourse : term.getCourses())
                    {
                        termCourse.setTermEntity(term);
                        V2TermCourseDAO.instance()
                            .createOrUpdate(termCourse);

                        for (TermAssessmentsEntity termAssessment : termCourse.getAssessments())
                        {
                            termAssessment.setCourseEntity(termCourse);
                            TermAssessmentsDAO.instance()
                                .createOrUpdate(termAssessment);
                        }
                    }

                    FieldExperienceRequirementsEntity fieldExperienceRequirements = term.getFieldExperienceRequirements();

                    if (fieldExperienceRequirements != null)
                    {
                        fieldExperienceRequirements.setTermEntity(term);
                        FieldExperienceRequirementsDAO.instance()
                            .createOrUpdate(fieldExperienceRequirements);

                        for (RequirementsEntity requirement : fieldExperienceRequirements.getRequirements())
                        {
                            requirement.setFieldExperienceRequirementsEntity(fieldExperienceRequirements);
                            RequirementsDAO.instance()
                                .createOrUpdate(requirement);
                        }

                        // Saves the term a second time, only for terms with field-experience
                        // requirements, after that record and its items have been stored.
                        V2TermDAO.instance()
                            .createOrUpdate(term);
                    }
                }

                // This is reached only after every save succeeds. An exception during the write
                // skips it, so the plan stays expired and the next call fetches again.
                CacheExpiration.DEGREE_PLAN.reset(pidm);
            }
        }

        return degreePlanEntity;
    }
}
