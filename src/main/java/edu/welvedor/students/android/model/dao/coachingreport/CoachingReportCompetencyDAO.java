/*
 * Saves and deletes coaching report competency rows through ORMLite, behind a lazily created
 * singleton. Neither method checks for null or wraps SQLException, so callers must handle the
 * checked exception themselves.
 */
package edu.welvedor.students.android.model.dao.coachingreport;

import com.j256.ormlite.dao.Dao;

import edu.welvedor.students.android.legacy.data.entities.OffshoredEntities.CoachingReportCompetencyEntity;
import edu.welvedor.students.android.model.database.DatabaseAccessor;

import java.sql.SQLException;

@DatabaseAccessor.CreateOrmLiteTable(CoachingReportCompetencyEntity.class)
public class CoachingReportCompetencyDAO extends DatabaseAccessor
{
	//---------------------------------------------------------------------------------
	// *** SINGLETON ***
	//---------------------------------------------------------------------------------
	private static volatile CoachingReportCompetencyDAO _instance;
	private static final Object lock = new Object();

	private CoachingReportCompetencyDAO() {}

	/**
	 * Double-checked locking. The volatile field lets later callers return without locking.
	 */
	public static CoachingReportCompetencyDAO instance()
	{
		if( null != _instance ) { return _instance; }
		synchronized (lock)
		{
			if( null == _instance )
			{
				_instance = new CoachingReportCompetencyDAO();
				_instance.initialize();
			}
			return _instance;
		}
	}

	private void initialize()
	{
	}
	//---------------------------------------------------------------------------------

	public void create(CoachingReportCompetencyEntity coachingReportCompetency) throws SQLException {
		Dao<CoachingReportCompetencyEntity, String> coachingReportCompetencyEntityDao = getDatabase().getDao(CoachingReportCompetencyEntity.class);
		// Although the method is named create, it uses createOrUpdate, so an entity whose id is
		// already stored updates that row instead of failing.
		coachingReportCompetencyEntityDao.createOrUpdate(coachingReportCompetency);
	}

	public void delete(CoachingReportCompetencyEntity coachingReportCompetency) throws SQLException {
		Dao<CoachingReportCompetencyEntity, String> coachingReportCompetencyEntityDao = getDatabase().getDao(CoachingReportCompetencyEntity.class);
		// The row is removed by the entity's id, and any SQLException reaches the caller
		// unchanged.
		coachingReportCompetencyEntityDao.delete(coachingReportCompetency);
	}

}
