/*
 * Saves and deletes coaching report topic rows through ORMLite, behind a lazily created singleton.
 * Both methods pass SQLException straight to the caller and do not screen null.
 */
package edu.welvedor.students.android.model.dao.coachingreport;

import com.j256.ormlite.dao.Dao;

import edu.welvedor.students.android.legacy.data.entities.OffshoredEntities.CoachingReportTopicEntity;
import edu.welvedor.students.android.model.database.DatabaseAccessor;

import java.sql.SQLException;

@DatabaseAccessor.CreateOrmLiteTable(CoachingReportTopicEntity.class)
public class CoachingReportTopicDAO extends DatabaseAccessor
{
	//---------------------------------------------------------------------------------
	// *** SINGLETON ***
	//---------------------------------------------------------------------------------
	private static volatile CoachingReportTopicDAO _instance;
	private static final Object lock = new Object();

	private CoachingReportTopicDAO() {}

	/**
	 * The volatile instance and the locked re-check ensure only one DAO is created.
	 */
	public static CoachingReportTopicDAO instance()
	{
		if(null != _instance) { return _instance; }
		synchronized (lock)
		{
			if (null == _instance)
			{
				_instance = new CoachingReportTopicDAO();
				_instance.initialize();
			}
			return _instance;
		}
	}

	private void initialize() {}
	//---------------------------------------------------------------------------------

	public void create(CoachingReportTopicEntity coachingReportTopic) throws SQLException {
		Dao<CoachingReportTopicEntity, String> coachingReportTopicEntityDao = getDatabase().getDao(CoachingReportTopicEntity.class);
		// Inserts a new topic, or updates the stored row that has the same id.
		coachingReportTopicEntityDao.createOrUpdate(coachingReportTopic);
	}

	public void delete(CoachingReportTopicEntity coachingReportTopic) throws SQLException {
		Dao<CoachingReportTopicEntity, String> coachingReportTopicEntityDao = getDatabase().getDao(CoachingReportTopicEntity.class);
		// Deletes the row matching the topic's id and propagates any SQLException.
		coachingReportTopicEntityDao.delete(coachingReportTopic);
	}
}
