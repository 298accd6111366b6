package velvotor;

import com.google.android.gms.tasks.Task;

/**
 * Single-method contract for obtaining app set id information.
 */
public interface VelvoTorProvider {

    Task getVelvoTorInfo();
}
