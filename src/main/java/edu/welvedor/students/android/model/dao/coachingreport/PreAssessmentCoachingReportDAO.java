/*
 * Persists a pre-assessment report as a tree of report, questions, items and options in ORMLite
 * tables, served through a lazily created shared instance. createOrUpdateAll replaces stored
 * content wholesale. It empties all four tables, then writes the report, then each question, item
 * and option, setting each child's parent reference before that child is written. Readers fetch
 * one question by delivery number or the report by table id. Database failures are rethrown as
 * IllegalArgumentException wrapping the SQLException.
 */
package edu.welvedor.students.android.model.dao.coachingreport;

import android.util.Log;

import com.j256.ormlite.dao.Dao;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentQuestionItems;
import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentQuestionOption;
import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentReport;
import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentReportQuestion;

import java.sql.SQLException;

import org.apache.commons.lang3.StringUtils;

@DatabaseAccessor.CreateOrmLiteTable({PreAssessmentReport.class, PreAssessmentReportQuestion.class, PreAssessmentQuestionItems.class, PreAssessmentQuestionOption.class})
public class PreAssessmentCoachingReportDAO extends DatabaseAccessor
{
    /////
    // Constructors
    /////
    private static volatile PreAssessmentCoachingReportDAO _instance;
    // Guards first creation of the singleton; the volatile field lets instance() skip locking once
    // the instance is set.
    private static final Object lock = new Object();

    //Perform any initialization in this method.
    private void initialize()
    {
    }

    //Make the default constructor hidden using "private" or "protected", depending on
    // if you instance should be a singleton or subclassed.
    private PreAssessmentCoachingReportDAO()
    {
    }

    //A method to get the singleton instance associated with this accessor.
    public static PreAssessmentCoachingReportDAO instance()
    {
        if (_instance != null)
        {
            return _instance;
        }
        synchronized (lock)
        {
            // Rechecked inside the lock so that concurrent first callers construct only one
            // instance.
            if (_instance == null)
            {
                _instance = new PreAssessmentCoachingReportDAO();
                _instance.initialize();
            }
            return _instance;
        }
    }

    /////
    // Methods
    /////

    public void createOrUpdateAll(PreAssessmentReport report)
    {
        // A null report leaves the stored tables untouched.
        if (report == null)
        {
            return;
        }

        Log.d("sam", "pre ass in db in createOrUpdateAll() dao");
        // Clears every row of all four tables first, so after this call the tables hold only this
        // report's tree; a report with no questions still wipes earlier data.
        deleteAll();

        // Parents are written before their children here, unlike the coaching report save, which
        // writes children first.
        createUpdate(report);
        for (PreAssessmentReportQuestion eachQuestion : report.getListQuestions())
        {
            eachQuestion.setPreAssessmentReport(report);
            createUpdate(eachQuestion);
            for (PreAssessmentQuestionItems eachItems : eachQuestion.getPreAssessmentQuestionItems())
            {
                eachItems.setPreAssessmentReportQuestion(eachQuestion);
                createUpdate(eachItems);
                for (PreAssessmentQuestionOption eachOption : eachItems.getOptionsList())
                {
                    eachOption.setPreAssessmentQuestionItems(eachItems);
                    createUpdate(eachOption);
                }
            }
        }
    }

    // Deletes without a where clause remove every row. Tables are cleared in the order report,
    // questions, items, options, so a failure partway leaves the later tables uncleared.
    private void deleteAll()
    {
        try
        {
            // delete all
            getDatabase().getDao(PreAssessmentReport.class).deleteBuilder().delete();
            getDatabase().getDao(PreAssessmentReportQuestion.class).deleteBuilder().delete();
            getDatabase().getDao(PreAssessmentQuestionItems.class).deleteBuilder().delete();
            getDatabase().getDao(PreAssessmentQuestionOption.class).deleteBuilder().delete();
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't delete ", e);
        }
    }

    // Returns the first question whose deliveryNumber matches, or null when there is none.
    public PreAssessmentReportQuestion getQuestion(int deliveryNumber)
    {
        PreAssessmentReportQuestion result = null;
        try
        {
            Dao<PreAssessmentReportQuestion, Long> dao = getDatabase().getDao(PreAssessmentReportQuestion.class);
            result = dao.queryBuilder().where().eq("deliveryNumber", deliveryNumber).queryForFirst();
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't getPreAssessmentReport for assessmentResultDate " + deliveryNumber, e);
        }
        return result;
    }

    // A null or empty tableId returns null without querying; otherwise returns the first report
    // with that tableId, or null.
    public PreAssessmentReport getReport(String tableId)
    {
        PreAssessmentReport result = null;
        if (StringUtils.isEmpty(tableId))
        {
            return result;
        }

        try
        {
            Dao<PreAssessmentReport, Long> dao = getDatabase().getDao(PreAssessmentReport.class);
            result = dao.queryBuilder().where().eq("tableId", tableId).queryForFirst();
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't getPreAssessmentReport for assessmentResultDate " + tableId, e);
        }
        return result;
    }

    // Inserts the entity or updates the row with the same id; the three overloads below do the
    // same for questions, items and options.
    public void createUpdate(PreAssessmentReport entity)
    {
        try
        {
            Dao<PreAssessmentReport, Long> dao = getDatabase().getDao(PreAssessmentReport.class);
            dao.createOrUpdate(entity);
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update PreAssessmentReport", e);
        }
    }

    public void createUpdate(PreAssessmentReportQuestion entity)
    {
        try
        {
            Dao<PreAssessmentReportQuestion, Long> dao = getDatabase().getDao(PreAssessmentReportQuestion.class);
            dao.createOrUpdate(entity);
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update PreAssessmentReportQuestion", e);
        }
    }

    public void createUpdate(PreAssessmentQuestionItems entity)
    {
        try
        {
            Dao<PreAssessmentQuestionItems, Long> dao = getDatabase().getDao(PreAssessmentQuestionItems.class);
            dao.createOrUpdate(entity);
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update PreAssessmentQuestionItems", e);
        }
    }

    public void createUpdate(PreAssessmentQuestionOption entity)
    {
        try
        {
            Dao<PreAssessmentQuestionOption, Long> dao = getDatabase().getDao(PreAssessmentQuestionOption.class);
            dao.createOrUpdate(entity);
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update PreAssessmentQuestionOption", e);
        }
    }
}
