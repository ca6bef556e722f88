/*
 * Saves, deletes and looks up chatter comments through the ORMLite DAO for Comment, behind a
 * lazily created singleton. Single-item writes and deletes ignore null. The collection save loops
 * over the single-item save, while the collection delete hands the whole collection to ORMLite in
 * one call. Lookups match the id or courseCode column, and any SQLException is rethrown as
 * IllegalArgumentException carrying the cause.
 */
package edu.welvedor.students.android.model.dao.chatter;

import com.j256.ormlite.dao.Dao;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.chatter.Comment;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

@DatabaseAccessor.CreateOrmLiteTable(Comment.class)
public class CommentDAO extends DatabaseAccessor
{
	//---------------------------------------------------------------------------------
	// *** SINGLETON ***
	//---------------------------------------------------------------------------------
	private static volatile CommentDAO _instance;
	private static final Object lock = new Object();

	private CommentDAO() {}

	/**
	 * The lock is private to this class. After the first creation the volatile field lets callers
	 * skip the lock.
	 */
	public static CommentDAO instance()
	{
		if(null != _instance) { return _instance; }
		synchronized (lock)
		{
			if (null == _instance)
			{
				_instance = new CommentDAO();
				_instance.initialize();
			}
			return _instance;
		}
	}

	private void initialize() {}
	//---------------------------------------------------------------------------------

	public void createUpdate(Comment c)
	{
		if (c == null)
		{ return; }

		try
		{
			Dao<Comment, String> commentDao = getDatabase().getDao(Comment.class);
			// createOrUpdate inserts when no row has this comment's id and updates that row
			// otherwise, so saving the same comment twice still leaves one row.
			commentDao.createOrUpdate(c);
		}
		catch (SQLException e)
		{
			throw new IllegalArgumentException("Can't createOrUpdateAll/update " + Comment.class.getSimpleName(), e);
		}
	}

	public void createUpdate(Collection<Comment> comments)
	{
		if (comments == null || comments.isEmpty())
		{ return; }

		// Each element goes through the single-item overload, so null elements are skipped and
		// every row is written in its own call.
		for (Comment comment : comments)
		{ createUpdate(comment); }
	}

	public void delete(Comment c)
	{
		if (c == null)
		{ return; }

		try
		{
			Dao<Comment, String> commentDao = getDatabase().getDao(Comment.class);
			commentDao.delete(c);
		}
		catch (SQLException e)
		{
			throw new IllegalArgumentException("Can't delete " + Comment.class.getSimpleName(), e);
		}
	}

	public void delete(Collection<Comment> comments)
	{
		// Only null is screened here, so an empty collection still reaches the DAO call.
		if (comments == null)
		{ return; }

		try
		{
			Dao<Comment, String> commentDao = getDatabase().getDao(Comment.class);
			commentDao.delete(comments);
		}
		catch (SQLException e)
		{
			throw new IllegalArgumentException("Can't delete " + Comment.class.getSimpleName(), e);
		}
	}

	public Comment get(String commentId)
	{
		try
		{
			Dao<Comment,String> commentDao = getDatabase().getDao(Comment.class);
			// queryForFirst gives null when no comment has this id.
			return commentDao.queryBuilder().where().eq("id", commentId).queryForFirst();
		}
		catch (SQLException e)
		{
			throw new IllegalArgumentException("Can't get " + Comment.class.getSimpleName(), e);
		}
	}

	public List<Comment> getForCourse(String courseCode)
	{
		try
		{
			Dao<Comment,String> commentDao = getDatabase().getDao(Comment.class);
			// Returns every comment whose courseCode equals the argument, or an empty list when
			// none match.
			return commentDao.queryBuilder().where().eq("courseCode", courseCode).query();
		}
		catch (SQLException e)
		{
			throw new IllegalArgumentException("Can't get " + Comment.class.getSimpleName(), e);
		}
	}
}
