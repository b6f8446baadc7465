/*
 * Provides one shared FirebaseRemoteConfig, seeded with defaults read from a bundled XML resource,
 * plus a ConfigFlowSource built on that same instance. The pull parser keeps the name of the most
 * recent start tag, saves text found inside key or value tags, and stores the pair into the map
 * when an entry closes. Parse and IO errors are logged, and any pairs collected before the error
 * are still used as defaults.
 */
package app.remoteconfig

import android.util.Log
import com.example.savefromNew.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import config.ConfigFlowSource
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

val remoteConfigModule = module {
    single<FirebaseRemoteConfig> {
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        // Defaults are read from the bundled XML resource.
        val flowConfigMap = HashMap<String, String>()
        try {
            val resources = androidContext().resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML.",
                )
            } else {
                val xrp = resources.getXml(R.xml.firebase_config_defaults)
                // Parser state carried between events; key and value are cleared at each entry
                // end, so an entry missing a tag never reuses the previous entry's text.
                var currentTag: String? = null
                var key: String? = null
                var value: String? = null

                var eventType = xrp.eventType
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = xrp.getName()
                    } else {
                        if (eventType == XmlPullParser.END_TAG) {
                            if ("entry" == xrp.getName()) {
                                // For example, an entry with a key tag but no value tag is logged
                                // and left out of the map.
                                if (key != null && value != null) {
                                    flowConfigMap[key] = value
                                } else {
                                    Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.")
                                }

                                key = null
                                value = null
                            }
                            // Clearing the tag at every end tag means whitespace text between
                            // elements is not taken as a key or value.
                            currentTag = null
                        } else {
                            if (eventType == XmlPullParser.TEXT && currentTag != null) {
                                when (currentTag) {
                                    "key" -> key = xrp.getText()
                                    "value" -> value = xrp.getText()
                                    else -> Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.")
                                }
                            }
                        }
                    }

                    eventType = xrp.next()
                }
            }
        } catch (throwable: XmlPullParserException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", throwable)
        } catch (throwable: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", throwable)
        }

        // The map may be empty or partial here if the resources were missing or parsing failed
        // part way through.
        remoteConfig.setDefaultsAsync(flowConfigMap)

        val settings =
            FirebaseRemoteConfigSettings
                .Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build()

        // Applied without waiting, so a fetch may start before these settings
        // take effect.
        remoteConfig.setConfigSettingsAsync(settings)

        remoteConfig
    }
    // get() resolves the FirebaseRemoteConfig singleton defined above, so both bindings share one
    // instance.
    single<ConfigFlowSource> { FirebaseRemoteConfigRepository(get()) }
}
