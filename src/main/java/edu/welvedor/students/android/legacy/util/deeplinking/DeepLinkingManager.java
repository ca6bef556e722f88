/*
 * Holds one deep-link URI and a queue of its path segments in a lazily created single instance.
 * startDeepLink must be called first: it stores the URI and fills the queue. Callers then consume
 * segments in order with retrieveNextPathPart, which advances only when the head segment matches
 * one of the parts they pass in. pushPartToFront can put a segment back at the head, and
 * getQueryParam reads values from the stored URI. isFollowingDeepLink reports whether segments
 * remain, and clear or fail drop both fields. Only creation of the instance is synchronized; the
 * URI and queue fields are read and replaced without locking.
 */
package edu.welvedor.students.android.legacy.util.deeplinking;

import android.net.Uri;
import android.util.Log;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class DeepLinkingManager {
  public static final String TAG = "DeepLinkingManager";
  /**
   * Compile-time switch that gates every Log.d call in this class.
   */
  private static final boolean ALLOW_LOGGING = true;

  /**
   * Sample link: the host "mobile" is the authority, so its path segments are degreeplan, course,
   * assessments and assessment, and its query carries cosid and assessmentCode.
   */
  public static final String TEST_URI = "wgumobile://mobile/degreeplan/course/assessments/assessment?cosid=123456&assessmentCode=PYJC";

  /**
   * Volatile so the double-checked test in getInstance never sees a partly built instance.
   */
  private static volatile DeepLinkingManager singleInstance;

  private Uri mUri;
  /**
   * Null until startDeepLink runs, and null again after clear or fail.
   */
  private Queue<String> mPathQueue;

  public static DeepLinkingManager getInstance(){
    if(singleInstance == null){
      synchronized (DeepLinkingManager.class){
        if(singleInstance == null){
          singleInstance = new DeepLinkingManager();
          singleInstance.initialize();
        }
      }
    }
    return singleInstance;
  }

  private void initialize(){

  }

  private  DeepLinkingManager(){

  }

  /**
   * Replaces any earlier link. With TEST_URI the queue becomes [degreeplan, course, assessments,
   * assessment]. A null uri throws NullPointerException at getPathSegments.
   */
  public void startDeepLink(Uri uri){
    mUri = uri;
    List<String> pathParts = mUri.getPathSegments();
    mPathQueue = new LinkedBlockingQueue<String>(pathParts);
  }

  /**
   * Peeks at the head segment and maps it to a PathPart with a case-insensitive lookup. The head
   * is removed and returned only if that part is among registeredUris; otherwise the queue is left
   * unchanged and null is returned. Example: with head "degreeplan", a call with (DEGREE_PLAN,
   * MENTORS) returns DEGREE_PLAN and the head becomes "course", while a call with (MENTORS) alone
   * returns null. startDeepLink must have run first, or mPathQueue is null.
   */
  public PathPart retrieveNextPathPart(PathPart... registeredUris){
    String nextPart = mPathQueue.peek();
    PathPart part = PathPart.forKey(nextPart);

    for(PathPart choice : registeredUris) {
      // Enum constants are singletons, so identity comparison is enough.
      if (part == choice) {
        // The segment is removed only after a match, so an unmatched segment stays at the head for
        // the next caller.
        mPathQueue.remove();

        if (ALLOW_LOGGING)
          Log.d(TAG, String.format("retrieveNextPathPart() -> %s [%s]", part, part.key));

        return part;
      }
    }

    if (ALLOW_LOGGING) {
      if (part == null)
        Log.d(TAG, String.format("retrieveNextPathPart() -> null"));
      else
        Log.d(TAG, String.format("retrieveNextPathPart() -> %s was not registered in call, returning null", part));
    }
    return null;
  }

  /**
   * push a new path part to front of queue!
   *
   * @param pathPart the part to put in front of the remaining path
   */
  public void pushPartToFront(PathPart pathPart){
    // Queue has no add-to-front operation, so the contents are drained into a temporary queue, the
    // new key is added, and the old segments are appended after it. Example: [course, assessments]
    // with DEGREE_PLAN becomes [degreeplan, course, assessments]. startDeepLink must have run
    // first.
    Queue<String> newQueue = new LinkedBlockingQueue<String>();

    String queuedPart;

    // move current queue into new queue
    while( (queuedPart = mPathQueue.poll()) != null ){
      newQueue.add(queuedPart);
    }

    // add new part into the emptied queue
    mPathQueue.add(pathPart.key);

    // add the old parts back after the new part
    while( (queuedPart = newQueue.poll()) != null ){
      mPathQueue.add(queuedPart);
    }
  }

  /**
   * Does the same as fail. Afterwards isFollowingDeepLink returns false, and startDeepLink must
   * run again before retrieveNextPathPart or getQueryParam is called.
   */
  public void clear(){
    mUri = null;
    if(mPathQueue != null){
      mPathQueue.clear();
    }
    mPathQueue = null;
  }

  public void fail(){
    mUri =  null;
    if(mPathQueue !=null) {
      mPathQueue.clear();
    }
    mPathQueue = null;
  }

  /**
   * Uses Uri.getQueryParameter, which returns the first decoded value for the key, or null when
   * the key is absent. Example: with TEST_URI, a param keyed "cosid" gives "123456". A URI must be
   * stored, or mUri is null.
   */
  public String getQueryParam(QueryParam param){
    String value = mUri.getQueryParameter(param.key);
    if (ALLOW_LOGGING)
      Log.d(TAG, String.format("getQueryParam(%s) -> %s", param, value));

    return value;
  }

  /**
   * True only when a link has been started and at least one segment is still unconsumed.
   */
  public boolean isFollowingDeepLink(){
    if(mPathQueue == null || mPathQueue.isEmpty()){
      return false;
    } else {
      return true;
    }
  }

  public void printUri(){

    if (mUri == null) {
      if (ALLOW_LOGGING)
        Log.d(TAG, "Uri is null");

      return;
    }

    if (ALLOW_LOGGING) {
      // keep the user credentials out of the log
      String userInfo = mUri.getUserInfo();
      String encodedUserInfo = mUri.getEncodedUserInfo();
      String shownUri = encodedUserInfo == null ? mUri.toString() : mUri.toString().replace(encodedUserInfo + "@", "");
      // getAuthority returns the decoded authority, so the decoded user info is removed from it.
      String shownAuthority = (userInfo == null || mUri.getAuthority() == null) ? mUri.getAuthority() : mUri.getAuthority().replace(userInfo + "@", "");

      Log.d(TAG, "uri = " + shownUri);

      Log.d(TAG,
        String.format("authority[%s] host[%s] path[%s] query[%s] user[%s] auth[%s]",
          shownAuthority,
          mUri.getHost(),
          mUri.getPath(),
          mUri.getQuery(),
          getUserName(),
          shownAuthority)
      );
    }
  }


  public String getUserName(){
    if (mUri == null || mUri.getUserInfo() == null)
      return null;

    // Returns the text before the first colon. Example: "u:p" gives "u", and "u" with no colon
    // gives "u".
    return mUri.getUserInfo().split(":")[0];
  }

  public String getUserAuth(){
    if (mUri == null || mUri.getUserInfo() == null)
      return null;

    // Example: "u:p" gives "p". "u" or "u:" give null, because split drops trailing empty strings.
    // "u:p:q" gives "p".
    String[] userInfo = mUri.getUserInfo().split(":");
    return userInfo.length > 1 ? userInfo[1] : null;
  }
}
