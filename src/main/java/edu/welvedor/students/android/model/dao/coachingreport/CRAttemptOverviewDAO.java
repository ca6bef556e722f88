/*
 * Writes attempt rows and reads them back by test timestamp, assessment id or pidm, behind a
 * lazily created singleton. Single-row writes and deletes ignore null, and a null or empty list
 * delete returns before touching the database. deleteAllForUser chains getByPidm into the list
 * delete. SQLExceptions surface as IllegalArgumentException with the cause attached.
 */
package edu.welvedor.students.android.model.dao.coachingreport;

import com.j256.ormlite.dao.Dao;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.coachingreport.CRAttemptOverviewEntity;

import java.sql.SQLException;
import java.util.List;

/*****
 * Storage of the attempt data supplied with the CR overview data
 */
@DatabaseAccessor.CreateOrmLiteTable(CRAttemptOverviewEntity.class)
public class CRAttemptOverviewDAO extends DatabaseAccessor
{
	//---------------------------------------------------------------------------------
	// *** SINGLETON ***
	//---------------------------------------------------------------------------------
	private static volatile CRAttemptOverviewDAO _instance;
	private static final Object lock = new Object();

	private CRAttemptOverviewDAO() {}

	/**
	 * The lock-free first check serves callers once the instance exists. CROverviewResponseDAO
	 * also calls this from its own initialize.
	 */
	public static CRAttemptOverviewDAO instance()
	{
		if( null != _instance ) { return _instance; }
		synchronized (lock)
		{
			if( null == _instance )
			{
				_instance = new CRAttemptOverviewDAO();
				_instance.initialize();
			}
			return _instance;
		}
	}

	private void initialize()
	{}
	//---------------------------------------------------------------------------------

	public void createUpdate( CRAttemptOverviewEntity crAttemptOverviewEntity )
	{
		if( crAttemptOverviewEntity == null )
		{ return; }

		try
		{
			Dao<CRAttemptOverviewEntity, String> entityDao = getDatabase().getDao( CRAttemptOverviewEntity.class );
			// createOrUpdate inserts a new attempt or updates the row that has the same id.
			entityDao.createOrUpdate( crAttemptOverviewEntity );
		}
		catch ( SQLException e )
		{
			throw new IllegalArgumentException( "Can't createOrUpdateAll/update " + CRAttemptOverviewEntity.class.getSimpleName(), e );
		}
	}

	public void createUpdate( List<CRAttemptOverviewEntity> crAttemptOverviewEntities )
	{
		// The list is iterated without a null check, so it must not be null. Null elements inside
		// it are skipped by the single-row overload.
		for( CRAttemptOverviewEntity entity : crAttemptOverviewEntities )
		{
			createUpdate( entity );
		}
	}

	public void delete( CRAttemptOverviewEntity crAttemptOverviewEntity )
	{
		if ( crAttemptOverviewEntity == null )
		{ return; }

		try
		{
			Dao<CRAttemptOverviewEntity,String> entityDao = getDatabase().getDao( CRAttemptOverviewEntity.class );
			entityDao.delete( crAttemptOverviewEntity );
		}
		catch (SQLException e)
		{
			throw new IllegalArgumentException( "Can't delete " + CRAttemptOverviewEntity.class.getSimpleName(), e );
		}
	}

	public void delete( List<CRAttemptOverviewEntity> crAttemptOverviewEntities )
	{
		// Returning early on an empty list means a user with no stored attempts costs only the
		// query in deleteAllForUser.
		if( crAttemptOverviewEntities == null || crAttemptOverviewEntities.isEmpty() )
		{
			return;
		}
		try
		{
			Dao<CRAttemptOverviewEntity,String> entityDao = getDatabase().getDao( CRAttemptOverviewEntity.class );
			entityDao.delete( crAttemptOverviewEntities );
		}
		catch ( SQLException e )
		{
			throw new IllegalArgumentException( "Can't delete " + CRAttemptOverviewEntity.class.getSimpleName(), e );
		}
	}

	public void deleteAllForUser( String pidm )
	{
		// This takes two steps: read every row whose pidm matches, then delete that list in one
		// DAO call.
		List<CRAttemptOverviewEntity> crAttemptOverviewEntities = getByPidm( pidm );
		this.delete( crAttemptOverviewEntities );
	}

	public CRAttemptOverviewEntity getByTimestamp( long testDateSeconds )
	{
		try
		{
			Dao<CRAttemptOverviewEntity,String> entityDao = getDatabase().getDao( CRAttemptOverviewEntity.class );
			// If several attempts share the same testDateSeconds, only the first row returned
			// comes back. The result is null when nothing matches.
			return entityDao.queryBuilder().where().eq( "testDateSeconds", testDateSeconds ).queryForFirst();
		}
		catch (SQLException e)
		{
			throw new IllegalArgumentException( "Can't get " + CRAttemptOverviewEntity.class.getSimpleName(), e );
		}
	}

	public List<CRAttemptOverviewEntity> getByAssessmentId( String assessmentId )
	{
		try
		{
			Dao<CRAttemptOverviewEntity, String> entityDao = getDatabase().getDao( CRAttemptOverviewEntity.class );
			// Unlike getByTimestamp, this returns every matching attempt, and the list is empty
			// when none match.
			return entityDao.queryBuilder().where().eq( "assessmentId", assessmentId ).query();
		}
		catch ( SQLException e )
		{
			throw new IllegalArgumentException( "Can't get " + CRAttemptOverviewEntity.class.getSimpleName(), e );
		}
	}

	public List<CRAttemptOverviewEntity> getByPidm( String pidm )
	{
		try
		{
			Dao<CRAttemptOverviewEntity,String> entityDao = getDatabase().getDao( CRAttemptOverviewEntity.class );
			// Supplies the rows that deleteAllForUser removes.
			return entityDao.queryBuilder().where().eq( "pidm", pidm ).query();
		}
		catch (SQLException e)
		{
			throw new IllegalArgumentException( "Can't get " + CRAttemptOverviewEntity.class.getSimpleName(), e );
		}
	}

}
