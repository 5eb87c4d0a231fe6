/*
 * Value holder that ServiceInfoFactory fills for each service. The name doubles as the folder name
 * and as the text UrlHelper looks for in hosts, so renaming a service changes both its folder and
 * which links it matches.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * One service's name, logo and download folder.
 */
public class ServiceInfo {
    private final Context context;
    private final ServiceType type;
    private final String name;
    private final int logo;

    public ServiceInfo(Context context, ServiceType type, String name, int logo) {
        this.context = context;
        this.type = type;
        this.name = name;
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    /**
     * Resolves the drawable resource anew on each call rather than caching it.
     */
    public Drawable getLogo() {
        return ContextCompat.getDrawable(context, logo);
    }

    /**
     * The service's own folder under the app's external files directory, created when missing.
     */
    public File getDirectory() {
        return context.getExternalFilesDir(name);
    }

    public ServiceType getType() {
        return type;
    }
}
