/*
 * Singleton that keeps a list of Task objects so they can all be cancelled together through
 * cancelAllTasks and then forgotten.
 */
package edu.welvedor.students.android.utility.threading;

import java.util.ArrayList;
import java.util.List;

public class TasksTracker {
	private List<Task> tasks = new ArrayList<>();

	private TasksTracker(){}

	private static volatile TasksTracker _instance;
	private static final Object lock = new Object();
	public static TasksTracker instance(){
		if (_instance != null){
			return _instance;
		}

		synchronized (lock) {
			if (_instance == null) {
				_instance = new TasksTracker();
			}
		}

		return _instance;
	}

	//----Instance Methods----
	public void trackTask(Task task){
		// The contains check keeps each task in the list at most once, compared by equals.
		if (!tasks.contains(task)){
			tasks.add(task);
		}
	}

	public void cancelAllTasks(){
		for (Task task: tasks){
			task.cancel(false);
		}

		// Clearing after cancelling drops every cancelled task, so trackTask can add the same ones
		// again later.
		tasks.clear();
	}

	public void untrackTask(Task task){
		if (tasks.contains(task)){
			tasks.remove(task);
		}
	}

}
