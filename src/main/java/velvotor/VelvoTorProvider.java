package velvotor;

import n.j_2;

/**
 * Single-method contract for obtaining app set id information.
 */
public interface VelvoTorProvider {

    j_2 getVelvoTorInfo();
}
