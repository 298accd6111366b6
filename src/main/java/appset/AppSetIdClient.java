/*
 * Declares one call that returns a Play services Task, with no result type given.
 */
package appset;

import com.google.android.gms.tasks.Task;

public interface AppSetIdClient {

    Task getAppSetIdInfo();
}
