/*
 * Maps each ServiceType to its display name and logo resource, building a fresh ServiceInfo on
 * every call. MainActivity, UrlHelper and the downloaders all read service names from here.
 */
package unnamed;

import android.content.Context;

import com.elnorix.newapp.allapps.R;

public final class ServiceInfoFactory {
    public static ServiceInfo create(ServiceType type, Context context) {
        // A null type throws NullPointerException when switched on.
        switch (type) {
            case ROPOSO: return new ServiceInfo(context, type, "Roposo", R.drawable.logo_roposo);
            case SHARECHAT: return new ServiceInfo(context, type, "ShareChat", R.drawable.logo_sharechat);
            case FACEBOOK: return new ServiceInfo(context, type, "Facebook", R.drawable.logo_facebook);
            case INSTAGRAM: return new ServiceInfo(context, type, "Instagram", R.drawable.logo_instagram);
            case TWITTER: return new ServiceInfo(context, type, "Twitter", R.drawable.logo_twitter);
            case LIKEE: return new ServiceInfo(context, type, "Likee", R.drawable.logo_likee);
            case CHINGARI: return new ServiceInfo(context, type, "Chingari", R.drawable.logo_chingari);
            case RIZZELE: return new ServiceInfo(context, type, "Rizzle", R.drawable.logo_rizzele);
            case JOSH: return new ServiceInfo(context, type, "Josh", R.drawable.logo_josh);
            case ZILI: return new ServiceInfo(context, type, "Zili", R.drawable.logo_zili);
            case MITRON: return new ServiceInfo(context, type, "Mitron", R.drawable.logo_mitron);
            case MXTAKATAK: return new ServiceInfo(context, type, "MxTakaTak", R.drawable.logo_mxtakatak);
            case SNACKVIDEO: return new ServiceInfo(context, type, "SnackVideo", R.drawable.logo_snackvideo);
            // Reached by TIKTOK and by any constant without its own case, so a newly added type
            // silently gets this name and logo until a case is written for it.
            default: return new ServiceInfo(context, type, "TikTok", R.drawable.logo_tiktok);
        }
    }
}
