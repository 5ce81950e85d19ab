/*
 * Declares three lookups that each take a link string and a parameter map and return a Uri, a
 * FeatureInfo or a Route.
 */
package navigation;

import android.net.Uri;

import com.allevan.lorroren.navigation.feature.info.FeatureInfo;
import com.allevan.lorroren.navigation.route.Route;

import java.util.Map;

public interface DeepLinkResolver {
    Uri resolveUri(String link, Map<String, String> params);
    FeatureInfo resolveFeatureInfo(String link, Map<String, String> params);
    Route resolveRoute(String link, Map<String, String> params);
}
