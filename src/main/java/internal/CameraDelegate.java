package internal;

import android.os.IInterface;

/** A camera delegate that CameraUpdate can hold; no member of it is called. */
public interface CameraDelegate extends IInterface {
}
