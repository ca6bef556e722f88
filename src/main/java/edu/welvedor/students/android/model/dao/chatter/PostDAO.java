/*
 * Saves, deletes and looks up chatter posts through the ORMLite DAO for Post, behind a lazily
 * created singleton. Null single posts are ignored on save and delete. The collection save repeats
 * the single save for each element, and the collection delete is one DAO call. Posts are read by
 * id or by courseCode, and SQLException is wrapped in IllegalArgumentException.
 */
package edu.welvedor.students.android.model.dao.chatter;

import com.j256.ormlite.dao.Dao;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.chatter.Post;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

@DatabaseAccessor.CreateOrmLiteTable(Post.class)
public class PostDAO extends DatabaseAccessor
{
	//---------------------------------------------------------------------------------
	// *** SINGLETON ***
	//---------------------------------------------------------------------------------
	private static volatile PostDAO _instance;
	private static final Object lock = new Object();

	private PostDAO() {}

	/**
	 * A volatile read gives the lock-free path once the instance exists, and the re-check under
	 * the lock keeps creation to one instance.
	 */
	public static PostDAO instance()
	{
		if(null != _instance) { return _instance; }
		synchronized (lock)
		{
			if (null == _instance)
			{
				_instance = new PostDAO();
				_instance.initialize();
			}
			return _instance;
		}
	}

	private void initialize() {}
	//---------------------------------------------------------------------------------

	public void createUpdate(Post post)
	{
		if (post == null)
		{ return; }

		try
		{
			Dao<Post, String> postDao = getDatabase().getDao(Post.class);
			// The post is inserted if its id is new and updated in place if a row with that id
			// exists.
			postDao.createOrUpdate(post);
		}
		catch (SQLException e)
		{
			throw new IllegalArgumentException("Can't createOrUpdateAll/update " + Post.class.getSimpleName(), e);
		}
	}

	public void createUpdate(Collection<Post> posts)
	{
		if (posts == null || posts.isEmpty())
		{ return; }

		// Null elements fall through to the single-post null check and are skipped.
		for (Post post : posts)
		{ createUpdate(post); }
	}

	public void delete(Post post)
	{
		if (post == null)
		{ return; }

		try
		{
			Dao<Post,String> postDao = getDatabase().getDao(Post.class);
			postDao.delete(post);
		}
		catch (SQLException e)
		{
			throw new IllegalArgumentException("Can't delete " + Post.class.getSimpleName(), e);
		}
	}

	public void delete(Collection<Post> posts)
	{
		// An empty collection is not screened and goes straight to the DAO.
		if (posts == null)
		{ return; }

		try
		{
			Dao<Post,String> postDao = getDatabase().getDao(Post.class);
			postDao.delete(posts);
		}
		catch (SQLException e)
		{
			throw new IllegalArgumentException("Can't delete " + Post.class.getSimpleName(), e);
		}
	}

	public Post get(String postId)
	{
		try
		{
			Dao<Post,String> postDao = getDatabase().getDao(Post.class);
			// Returns the first post with this id, or null if none is stored.
			return postDao.queryBuilder().where().eq("id", postId).queryForFirst();
		}
		catch (SQLException e)
		{
			throw new IllegalArgumentException("Can't get " + Post.class.getSimpleName(), e);
		}
	}

	public List<Post> getForCourse(String courseCode)
	{
		try
		{
			Dao<Post,String> postDao = getDatabase().getDao(Post.class);
			// Returns all posts for the course code, as an empty list when there are none.
			return postDao.queryBuilder().where().eq("courseCode", courseCode).query();
		}
		catch (SQLException e)
		{
			throw new IllegalArgumentException("Can't get " + Post.class.getSimpleName(), e);
		}
	}
}
