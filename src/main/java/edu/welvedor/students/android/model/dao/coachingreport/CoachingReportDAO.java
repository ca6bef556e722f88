/*
 * Saves, finds and deletes coaching report rows through ORMLite, behind a lazily created
 * singleton. A report is found by matching study plan, assessment and test time together. Every
 * method declares SQLException and lets it propagate rather than wrapping it.
 */
package edu.welvedor.students.android.model.dao.coachingreport;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import edu.welvedor.students.android.legacy.data.entities.OffshoredEntities.CoachingReportEntity;
import edu.welvedor.students.android.model.database.DatabaseAccessor;

import java.sql.SQLException;
import java.util.List;

@DatabaseAccessor.CreateOrmLiteTable(CoachingReportEntity.class)
public class CoachingReportDAO extends DatabaseAccessor
{
	//---------------------------------------------------------------------------------
	// *** SINGLETON ***
	//---------------------------------------------------------------------------------
	private static volatile CoachingReportDAO _instance;
	private static final Object lock = new Object();

	private CoachingReportDAO() {}

	/**
	 * The second null check inside the lock keeps concurrent first calls from creating two
	 * instances.
	 */
	public static CoachingReportDAO instance()
	{
		if(null != _instance) { return _instance; }
		synchronized (lock)
		{
			if (null == _instance)
			{
				_instance = new CoachingReportDAO();
				_instance.initialize();
			}
			return _instance;
		}
	}

	private void initialize() {}
	//---------------------------------------------------------------------------------

	public void create(CoachingReportEntity coachingReport) throws SQLException {
		Dao<CoachingReportEntity, String> coachingReportEntityDao = getDatabase().getDao(CoachingReportEntity.class);
		// createOrUpdate, so saving a report with an existing id overwrites that row.
		coachingReportEntityDao.createOrUpdate(coachingReport);
	}

	public CoachingReportEntity getCoachingReport(String studyPlanId, String assessmentId, Long testDateSeconds)
		throws SQLException
	{
		Dao<CoachingReportEntity, String> coachingReportEntityDao = getDatabase().getDao(CoachingReportEntity.class);
		QueryBuilder<CoachingReportEntity, String> queryBuilder = coachingReportEntityDao.queryBuilder();

		// The three conditions are joined with AND, so a row is returned only when study plan,
		// assessment and test time all match. Where is used as a raw type here, so the chain is
		// not type-checked.
		Where where = queryBuilder.where();
		where.eq("studyPlanId", studyPlanId);

		where.and();
		where.eq("assessmentId", assessmentId);

		where.and();
		where.eq("testDateSeconds", testDateSeconds);

		// The built conditions are frozen into a prepared query and run through the DAO. The first
		// row of the result is returned, or null for an empty result.
		PreparedQuery preparedQuery = queryBuilder.prepare();

		List<CoachingReportEntity> coachingReportList = getDatabase().getDao(CoachingReportEntity.class).query(preparedQuery);
		if (coachingReportList != null && !coachingReportList.isEmpty()) {
			return coachingReportList.get(0);
		}

		return null;
	}

	public void delete(CoachingReportEntity coachingReport) throws SQLException {
		Dao<CoachingReportEntity, String> coachingReportEntityDao = getDatabase().getDao(CoachingReportEntity.class);
		coachingReportEntityDao.delete(coachingReport);
	}
}
