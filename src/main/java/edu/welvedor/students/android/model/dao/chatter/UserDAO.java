/*
 * Saves, deletes and reads chatter users through the ORMLite DAO for User, behind a lazily created
 * singleton. The null checks, the per-element collection save, the single-call collection delete
 * and the wrapping of SQLException in IllegalArgumentException all follow the same pattern as the
 * comment and post DAOs.
 */
package edu.welvedor.students.android.model.dao.chatter;

import com.j256.ormlite.dao.Dao;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.chatter.User;

import java.sql.SQLException;
import java.util.Collection;

@DatabaseAccessor.CreateOrmLiteTable(User.class)
public class UserDAO extends DatabaseAccessor
{
	//---------------------------------------------------------------------------------
	// *** SINGLETON ***
	//---------------------------------------------------------------------------------
	private static volatile UserDAO _instance;
	private static final Object lock = new Object();

	private UserDAO() {}

	/**
	 * Double-checked locking on a private lock object. The volatile field makes the created
	 * instance visible to threads that skip the lock.
	 */
	public static UserDAO instance()
	{
		if(null != _instance) { return _instance; }
		synchronized (lock)
		{
			if (null == _instance)
			{
				_instance = new UserDAO();
				_instance.initialize();
			}
			return _instance;
		}
	}

	private void initialize() {}
	//---------------------------------------------------------------------------------

	public void createUpdate(User user)
	{
		if (user == null)
		{ return; }

		try
		{
			Dao<User, String> userDao = getDatabase().getDao(User.class);
			// An existing row with the same id is updated, and otherwise a new row is inserted.
			userDao.createOrUpdate(user);
		}
		catch (SQLException e)
		{
			throw new IllegalArgumentException("Can't createOrUpdateAll/update " + User.class.getSimpleName(), e);
		}
	}

	public void createUpdate(Collection<User> users)
	{
		if (users == null || users.isEmpty())
		{ return; }

		// Each user is saved separately through the single-user overload, which skips null
		// entries.
		for (User user : users)
		{ createUpdate(user); }
	}

	public void delete(User user)
	{
		if (user == null)
		{ return; }

		try
		{
			Dao<User,String> userDao = getDatabase().getDao(User.class);
			userDao.delete(user);
		}
		catch (SQLException e)
		{
			throw new IllegalArgumentException("Can't delete " + User.class.getSimpleName(), e);
		}
	}

	public void delete(Collection<User> users)
	{
		// Only a null collection returns early, and an empty one is still passed to the DAO.
		if (users == null)
		{ return; }

		try
		{
			Dao<User,String> userDao = getDatabase().getDao(User.class);
			userDao.delete(users);
		}
		catch (SQLException e)
		{
			throw new IllegalArgumentException("Can't delete " + User.class.getSimpleName(), e);
		}
	}

	public User get(String userId)
	{
		try
		{
			Dao<User,String> userDao = getDatabase().getDao(User.class);
			// Matches the id column and returns the first user found, or null.
			return userDao.queryBuilder().where().eq("id", userId).queryForFirst();
		}
		catch (SQLException e)
		{
			throw new IllegalArgumentException("Can't get " + User.class.getSimpleName(), e);
		}
	}
}
