/*
 * Firebase component factory with two behaviours, chosen by kind. Kind 0 builds a LibraryVersion
 * whose version is a platform value read from the app Context through a ContextValueExtractor. Any
 * other kind runs a wrapped Component's factory inside a named systrace section. The tag serves as
 * the library name for kind 0 and as the trace section name otherwise.
 */
package libversion;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ComponentInitializer implements ComponentFactory {

    public final int kind;
    public final String tag;
    /**
     * A ContextValueExtractor when kind is 0, otherwise a Component; the switch casts without
     * checks.
     */
    public final Object payload;

    public ComponentInitializer(String tag, Object payload, int kind) {
        this.kind = kind;
        this.tag = tag;
        this.payload = payload;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (kind) {
            default: {
                // Trace sections must be closed on the same thread; the finally block ends this
                // one even when the wrapped factory throws.
                Component component = (Component) payload;
                try {
                    Trace.beginSection(tag);
                    return component.getFactory().create(container);
                } finally {
                    Trace.endSection();
                }
            }
            case 0: {
                ContextValueExtractor extractor = (ContextValueExtractor) payload;
                // Requires the component to declare a Context dependency, as createPlatformInfo
                // does.
                Context context = (Context) container.get(Context.class);
                String value;
                // the extractor's kind selects which platform value is reported
                switch (extractor.kind) {
                    case 1: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            // For example, a target SDK of 34 yields LibraryVersion(tag, "34").
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        }
                        value = "";
                        break;
                    }
                    case 2: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // minSdkVersion exists on ApplicationInfo only from API 24 (N). Older
                        // devices, like a missing ApplicationInfo, yield "".
                        if (applicationInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            value = String.valueOf(applicationInfo.minSdkVersion);
                            break;
                        }
                        value = "";
                        break;
                    }
                    case 3: {
                        // Features are tested in order, and the first match wins: tv, then watch,
                        // then auto, then embedded. A device with none of them gets "".
                        int sdk = Build.VERSION.SDK_INT;
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                            break;
                        }
                        // The embedded check runs only on API 26 (O) and above.
                        if (sdk >= Build.VERSION_CODES.O && context.getPackageManager()
                                .hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                            break;
                        }
                        value = "";
                        break;
                    }
                    default:
                        value = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        // LibraryVersion rejects null, so an unknown installer becomes "".
                        if (value == null) value = "";
                        break;
                }
                return new LibraryVersion(tag, value);
            }
        }
    }
}
