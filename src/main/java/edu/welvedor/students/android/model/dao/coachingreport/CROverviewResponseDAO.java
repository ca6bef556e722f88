/*
 * Writes overview response rows and reads them back by assessment id, by course version plus pidm,
 * or by pidm, behind a lazily created singleton. Building this singleton also builds the
 * CRAttemptOverviewDAO singleton. Single-row calls ignore null and list deletes skip null or empty
 * lists. deleteAllForUser feeds getByPidm into the list delete, and SQLException is rethrown as
 * IllegalArgumentException.
 */
package edu.welvedor.students.android.model.dao.coachingreport;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.coachingreport.CROverviewResponseEntity;

import java.sql.SQLException;
import java.util.List;

/*****
 * Storage of the CR overview data
 */
@DatabaseAccessor.CreateOrmLiteTable(CROverviewResponseEntity.class)
public class CROverviewResponseDAO extends DatabaseAccessor
{
	//---------------------------------------------------------------------------------
	// *** SINGLETON ***
	//---------------------------------------------------------------------------------
	private static volatile CROverviewResponseDAO _instance;
	private static final Object lock = new Object();

	private CROverviewResponseDAO() {}

	/**
	 * The new DAO is initialized before it is stored in the volatile field. A caller on the
	 * lock-free path therefore never gets an instance before the CRAttemptOverviewDAO creation has
	 * finished.
	 */
	public static CROverviewResponseDAO instance()
	{
		if( null != _instance ) { return _instance; }
		synchronized (lock)
		{
			if( null == _instance )
			{
				CROverviewResponseDAO dao = new CROverviewResponseDAO();
				dao.initialize();
				_instance = dao;
			}
			return _instance;
		}
	}

	private void initialize()
	{
		// The attempt DAO's instance() takes only its own lock, and its initialize is empty, so
		// this nested call never waits on this class's lock.
		CRAttemptOverviewDAO.instance();
	}
	//---------------------------------------------------------------------------------

	public void createUpdate( CROverviewResponseEntity crOverviewResponse )
	{
		if( crOverviewResponse == null )
		{ return; }

		try
		{
			Dao<CROverviewResponseEntity, String> entityDao = getDatabase().getDao( CROverviewResponseEntity.class );
			// A response whose id is already stored is updated, and otherwise it is inserted.
			entityDao.createOrUpdate( crOverviewResponse );
		}
		catch ( SQLException e )
		{
			throw new IllegalArgumentException( "Can't createOrUpdateAll/update " + CROverviewResponseEntity.class.getSimpleName(), e );
		}
	}

	public void createUpdate( List<CROverviewResponseEntity> crOverviewResponses )
	{
		// The list must be non-null since it is iterated directly, while null entries are skipped
		// one by one.
		for( CROverviewResponseEntity entity : crOverviewResponses )
		{
			createUpdate( entity );
		}
	}

	public void delete( CROverviewResponseEntity crOverviewResponse )
	{
		if( crOverviewResponse == null )
		{ return; }

		try
		{
			Dao<CROverviewResponseEntity, String> entityDao = getDatabase().getDao( CROverviewResponseEntity.class );
			entityDao.delete( crOverviewResponse );
		}
		catch ( SQLException e )
		{
			throw new IllegalArgumentException( "Can't delete " + CROverviewResponseEntity.class.getSimpleName(), e );
		}
	}

	public void delete( List<CROverviewResponseEntity> crOverviewResponses )
	{
		// A null or empty list returns before any DAO lookup.
		if( crOverviewResponses == null || crOverviewResponses.isEmpty() )
		{ return; }

		try
		{
			Dao<CROverviewResponseEntity,String> entityDao = getDatabase().getDao( CROverviewResponseEntity.class );
			entityDao.delete( crOverviewResponses );
		}
		catch ( SQLException e )
		{
			throw new IllegalArgumentException( "Can't delete " + CROverviewResponseEntity.class.getSimpleName(), e );
		}
	}

	public void deleteAllForUser( String pidm )
	{
		// Reads all responses for the pidm, then deletes them together. When there are none, the
		// empty-list guard makes the delete a no-op.
		List<CROverviewResponseEntity> crOverviewResponseList = getByPidm( pidm );
		this.delete( crOverviewResponseList );
	}

	public CROverviewResponseEntity getByAssessmentId( String assessmentId )
	{
		try
		{
			Dao<CROverviewResponseEntity, String> entityDao = getDatabase().getDao( CROverviewResponseEntity.class );
			// Returns only the first response for the assessment, or null if none exists.
			return entityDao.queryBuilder().where().eq( "assessmentId", assessmentId ).queryForFirst();
		}
		catch ( SQLException e )
		{
			throw new IllegalArgumentException( "Can't get " + CROverviewResponseEntity.class.getSimpleName(), e );
		}
	}

	public List<CROverviewResponseEntity> getByCourseVersionId( String courseVersionId, String pidm )
	{
		try
		{
			Dao<CROverviewResponseEntity,String> entityDao = getDatabase().getDao( CROverviewResponseEntity.class );
			QueryBuilder<CROverviewResponseEntity, String> queryBuilder = entityDao.queryBuilder();
			Where<CROverviewResponseEntity, String> where = queryBuilder.where();
			// Both columns must match. Example: with courseVersionId "A" and pidm "1", a row with
			// "A" and "2" is excluded.
			return where.eq( "courseVersionId", courseVersionId ).and().eq( "pidm", pidm ).query();
		}
		catch (SQLException e)
		{
			throw new IllegalArgumentException( "Can't get " + CROverviewResponseEntity.class.getSimpleName(), e );
		}
	}

	public List<CROverviewResponseEntity> getByPidm( String pidm )
	{
		try
		{
			Dao<CROverviewResponseEntity,String> entityDao = getDatabase().getDao( CROverviewResponseEntity.class );
			return entityDao.queryBuilder().where().eq( "pidm", pidm ).query();
		}
		catch (SQLException e)
		{
			throw new IllegalArgumentException( "Can't get " + CROverviewResponseEntity.class.getSimpleName(), e );
		}
	}

}
