/*
 * Wraps the result of an Android permission request, namely the request code, the permission names
 * and their grant results, so it can be passed on as an event. The lookups read the two arrays as
 * parallel, with one entry per permission at the same index.
 */
package edu.welvedor.students.android.model.event;

import android.content.pm.PackageManager;

public class PermissionResultEvent
{
    private final String[] mPermissions;
    private final int[] mGrantResults;
    private final int mRequestCode;

    /**
     * The arrays are stored as given, and the getters return those same arrays, so changes made by
     * the caller are visible through this event.
     */
    public PermissionResultEvent( int requestCode, String[] permissions, int[] grantResults)
    {
        this.mGrantResults = grantResults;
        this.mPermissions = permissions;
        this.mRequestCode = requestCode;
    }

    public int[] getGrantResults()
    {
        return mGrantResults;
    }

    public String[] getPermissions()
    {
        return mPermissions;
    }

    public int getRequestCode()
    {
        return mRequestCode;
    }

    public boolean containsPermission(String permission)
    {
        for (String requestedPermission : mPermissions)
        {
            if (requestedPermission.equals( permission))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * The first matching name decides the answer. For example, with permissions [CAMERA,
     * RECORD_AUDIO] and results [GRANTED, DENIED], asking for RECORD_AUDIO checks index 1 and
     * returns false.
     */
    public boolean isPermissionGranted(String permission)
    {
        for (int i = 0; i < mPermissions.length; i++)
        {
            if (mPermissions[i].equals( permission))
            {
                return mGrantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }

        // A permission that was never requested also gives false, the same answer as a denied one;
        // use containsPermission to tell the two apart.
        return false;
    }
}
