/*
 * Repeats a task until a checker accepts its result or an iteration cap is reached, and returns
 * the last result.
 */
package edu.welvedor.students.android.utility.looper;

public class LoopForResult<T> {
	private final IterationTask<T> mIterationTask;
	private ResultChecker<T> mResultChecker;
	
	private int mIterationCount = 0;
	
	public LoopForResult(final IterationTask<T> iterationTask, final ResultChecker<T> resultChecker){
		mIterationTask = iterationTask;
		mResultChecker = resultChecker;
	}
	
	public T loop(final long maxIterations){
		T result = null;

		// The checker first sees null; if it accepts null, the task never runs. The count is never
		// reset, so after loop(3) runs three times, a second loop(3) returns null.
		while (mIterationCount < maxIterations && !mResultChecker.check(result)){
			result = mIterationTask.run();
			mIterationCount++;
		}
		
		return result;
	}
	
	public interface IterationTask<T> {
		T run();
	}
	
	public interface ResultChecker<T> {
		boolean check(T result);
	}
}
