/*
 * Text helpers for shared links: pull out http or https addresses, and guess a service from a
 * link's host by matching service names.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UrlHelper {
    /**
     * A link runs up to the next whitespace, so trailing punctuation such as a full stop stays
     * part of it.
     */
    private static final Pattern URL = Pattern.compile("https?://\\S+", Pattern.CASE_INSENSITIVE);

    /**
     * The links in a text, in the order they appear.
     */
    public static List<String> extractUrls(String text) {
        List<String> urls = new ArrayList<String>();
        Matcher matcher = URL.matcher(text);
        while (matcher.find()) {
            urls.add(matcher.group());
        }
        return urls;
    }

    /**
     * The service whose lower-cased name is in the link's host, or null when none is.
     */
    public static ServiceType detectService(String url, Context context) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return null;
        }
        host = host.toLowerCase();
        for (ServiceType type : ServiceType.values()) {
            if (host.contains(ServiceInfoFactory.create(type, context).getName().toLowerCase())) {
                return type;
            }
        }
        return null;
    }
}
