/*
 * Persists a pre-assessment report and its nested questions, question items and options through
 * ORMLite DAOs, behind a lazily created singleton. createOrUpdateAll walks the tree from the top
 * down. At each level it links every child to its parent, and it writes the parent before the
 * child. Each per-type createUpdate overload performs one insert-or-update. getReport finds a
 * report by its tableId column, and delete removes the report row. Every SQLException is rethrown
 * as IllegalArgumentException with the original as cause.
 */
package edu.welvedor.students.android.model.dao.assessment;

import android.util.Log;

import com.j256.ormlite.dao.Dao;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentQuestionItems;
import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentQuestionOption;
import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentReport;
import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentReportQuestion;

import java.sql.SQLException;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * All four entity types of the report tree are listed together in the table annotation, since this
 * one DAO reads or writes each of them.
 */
@DatabaseAccessor.CreateOrmLiteTable(
  {
    PreAssessmentReport.class, PreAssessmentReportQuestion.class,
    PreAssessmentQuestionItems.class, PreAssessmentQuestionOption.class
  }
)
public class PreAssessmentCoachingReportDAO extends DatabaseAccessor
{
	//---------------------------------------------------------------------------------
	// *** SINGLETON ***
	//---------------------------------------------------------------------------------
	private static volatile PreAssessmentCoachingReportDAO _instance;
	private static final Object lock = new Object();

	private PreAssessmentCoachingReportDAO() {}

	// Double-checked locking: once the volatile field is set, callers return without taking the
	// lock, and the second null check under the lock stops two racing threads from each building
	// an instance.
	public static PreAssessmentCoachingReportDAO instance()
	{
		if(null != _instance) { return _instance; }
		synchronized (lock)
		{
			if (null == _instance)
			{
				_instance = new PreAssessmentCoachingReportDAO();
				_instance.initialize();
			}
			return _instance;
		}
	}

	private void initialize() {}
	//---------------------------------------------------------------------------------

	public void createOrUpdateAll(PreAssessmentReport preAssessmentReport)
	{
		// A null report, or one with no tableId, is skipped entirely, and nothing is written for
		// it or its children.
		if ( preAssessmentReport!=null && preAssessmentReport.getTableId() != null )
		{
            Log.d("devuser", "pre ass in db in createOrUpdateAll() dao");
			createUpdate(preAssessmentReport);

			// The question, item and option lists are iterated directly, so none of them may be
			// null. Example: 2 questions, each with 3 items of 2 options, make 1 + 2 + 6 + 12 = 21
			// createUpdate calls. Each call writes separately, so an exception partway leaves the
			// rows already written in place.
			List<PreAssessmentReportQuestion> questions = preAssessmentReport.getListQuestions();
			for (PreAssessmentReportQuestion question : questions)
			{
				// The back-reference is set before saving so the child's foreign column is filled,
				// and the parent was stored just above. The same order repeats for items and
				// options below.
				question.setPreAssessmentReport(preAssessmentReport);
				createUpdate(question);

				List<PreAssessmentQuestionItems> items = question.getPreAssessmentQuestionItems();
				for ( PreAssessmentQuestionItems item : items )
				{
					item.setPreAssessmentReportQuestion(question);
					createUpdate(item);

					List<PreAssessmentQuestionOption> options = item.getOptionsList();
					for ( PreAssessmentQuestionOption option : options )
					{
						option.setPreAssessmentQuestionItems(item);
						createUpdate(option);
					}
				}
			}
		}
	}

	public void delete(PreAssessmentReport object)
	{
		if (object == null || object.getTableId() == null)
		{ return; }

		try
		{
			// Only the report row is handed to the DAO; this method deletes no question, item or
			// option rows.
			Dao<PreAssessmentReport, String> assessmentResultsDao = getDatabase().getDao(PreAssessmentReport.class);
			assessmentResultsDao.delete(object);
		}
		catch (SQLException e)
		{
			throw new IllegalArgumentException("Can't delete " + object.getClass().getSimpleName(), e);
		}
	}

	public PreAssessmentReport getReport(String assessmentResultDate)
	{
		// A null or empty key returns null without querying. Otherwise the argument is matched
		// against the tableId column, and the first match is returned, or null when there is none.
		if (StringUtils.isEmpty(assessmentResultDate))
		{ return null; }

		try
		{
			Dao<PreAssessmentReport, String> preAssessmentReportDao = getDatabase().getDao(PreAssessmentReport.class);

            return preAssessmentReportDao.queryBuilder().where().eq("tableId", assessmentResultDate).queryForFirst();
		}
		catch (SQLException e)
		{
			throw new IllegalArgumentException("Can't get" + PreAssessmentReport.class.getSimpleName() + " for assessmentResultDate " + assessmentResultDate, e);
		}
	}

	// There is one overload per entity type. Each resolves that type's DAO and calls
	// createOrUpdate, which inserts the row when its id is not yet stored and updates it
	// otherwise.
	public void createUpdate(PreAssessmentReport object)
	{
		try
		{
			getDatabase().getDao(PreAssessmentReport.class).createOrUpdate(object);
		}
		catch (SQLException e)
		{
			throw new IllegalArgumentException("Can't createOrUpdateAll/update " + PreAssessmentReport.class.getSimpleName(), e);
		}
	}

	public void createUpdate(PreAssessmentReportQuestion object)
	{
		try
		{
			getDatabase().getDao(PreAssessmentReportQuestion.class).createOrUpdate(object);
		}
		catch (SQLException e)
		{
			throw new IllegalArgumentException("Can't createOrUpdateAll/update " + PreAssessmentReportQuestion.class.getSimpleName(), e);
		}
	}

	public void createUpdate(PreAssessmentQuestionItems object)
	{
		try
		{
			getDatabase().getDao(PreAssessmentQuestionItems.class).createOrUpdate(object);
		}
		catch (SQLException e)
		{
			throw new IllegalArgumentException("Can't createOrUpdateAll/update " + PreAssessmentQuestionItems.class.getSimpleName(), e);
		}
	}

	public void createUpdate(PreAssessmentQuestionOption object)
	{
		try
		{
			getDatabase().getDao(PreAssessmentQuestionOption.class).createOrUpdate(object);
		}
		catch (SQLException e)
		{
			throw new IllegalArgumentException("Can't createOrUpdateAll/update " + PreAssessmentQuestionOption.class.getSimpleName(), e);
		}
	}
}
