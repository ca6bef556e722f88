/*
 * Sets up process-wide state when the app starts: Hilt injection, a WorkManager configuration
 * backed by the injected worker factory, the OrmLite database, the image loader, Firebase and
 * telemetry logging. onCreate fixes the order, because later steps read what earlier ones set:
 * Globals' context, the database singleton and appContext. The companion object gives static
 * access to the running instance and to appContext, and navigateToLoginActivity depends on
 * appContext being assigned first.
 */
package edu.welvedor.students.android.application

import android.content.Context
import android.content.Intent
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.dynatrace.android.callback.Callback
import com.dynatrace.android.internal.api.InstrumentorApi
import com.google.firebase.FirebaseApp
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.download.BaseImageDownloader
import com.nostra13.universalimageloader.utils.L
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.HiltAndroidApp
import edu.welvedor.students.android.kotlin.lib.retrofit.RetrofitController
import edu.welvedor.students.android.model.database.DatabaseAccessor
import edu.welvedor.students.android.model.database.OrmLiteSqliteDatabase
import edu.welvedor.students.android.utility.Globals
import edu.welvedor.students.android.utility.SharedPreferenceUtils
import edu.welvedor.students.mvvm.logger.TelemetryTree
import edu.welvedor.students.mvvm.login.ActivityLogin
import edu.welvedor.students.mvvm.repository.telemetry.TelemetryRepositoryEntryPoint
import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject
import timber.log.Timber

@HiltAndroidApp
class WGUMobileApplication : Hilt_WGUMobileApplication(), Configuration.Provider {
    /**
     * Hilt fills this during super.onCreate, so reading workManagerConfiguration before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var workerFactory: HiltWorkerFactory
    /**
     * Assigned in onCreate and closed in onTerminate; both use !!, which assumes onCreate has
     * already run.
     */
    private var mOrmlite: OrmLiteSqliteDatabase? = null
    /**
     * Built on first read, so it is requested only once the application object exists.
     */
    val sharePreferenceUtils: SharedPreferenceUtils by lazy { SharedPreferenceUtils.getInstance(this) }
    override val workManagerConfiguration: Configuration
        // making a custom work manager configuration to allow the app to use WorkManager with workers
        // that need dependency injection
        get() {
            // make sure the Configuration is set to the factory that has the dependencies
            return Configuration.Builder().setWorkerFactory(workerFactory).build()
        }

    override fun onCreate() {
        // These instrumentation calls run before super.onCreate, ahead of Hilt injection and the
        // rest of start-up.
        InstrumentorApi.startReplayProcess(this)
        Callback.onCreate(this)
        super.onCreate()
        instance = this
        Globals.setContext(this)
        // The !! on the next line throws if this returns null.
        mOrmlite = OrmLiteSqliteDatabase.instance(this)
        DatabaseAccessor.setDatabase(mOrmlite!!)
        // appContext is lateinit, so navigateToLoginActivity throws if it is called before this
        // assignment.
        appContext = applicationContext
        // initImageLoader reads Globals.getContext(), so it must come after Globals.setContext
        // above.
        initImageLoader()
        FirebaseApp.initializeApp(this)
        initializeTelemetry()
    }

    private fun initializeTelemetry() {
        // Gets the repository from the application-level Hilt component, which exists only once
        // super.onCreate has run.
        val telemetryRepository = EntryPointAccessors.fromApplication(
            this,
            TelemetryRepositoryEntryPoint::class.java
        ).telemetryRepository
        telemetryRepository.initializeUncaughtExceptionHandling()
        // Planting the tree after the handler is installed sends Timber log calls from here on to
        // telemetry.
        Timber.plant(TelemetryTree(telemetryRepository))
    }

    override fun onTerminate() {
        // Android calls onTerminate only in emulated process environments, so on a real device the
        // database is not closed here.
        mOrmlite!!.close()
        super.onTerminate()
    }

    /**
     * Treats the per-request extra object as a map of HTTP headers to add to each image download
     * connection.
     */
    class CustomImageDownloader(context: Context) : BaseImageDownloader(context) {
        @Throws(IOException::class)
        override fun createConnection(url: String, extra: Any?): HttpURLConnection {
            val connection = super.createConnection(url, extra)
            if (extra != null) {
                // Any non-null extra must be a map of strings; another type fails with
                // ClassCastException, either here or while iterating.
                val entry = extra as Map<String, String>
                for ((key, value) in entry) {
                    // For example, an extra of mapOf("Accept" to "image/png") sets that header,
                    // replacing any earlier value for the same key.
                    connection.setRequestProperty(key, value)
                }
            }
            return connection
        }
    }

    companion object {
        /**
         * Only this class can assign it, and it stays null until onCreate runs.
         */
        var instance: WGUMobileApplication? = null
            private set
        lateinit var appContext: Context

        val retrofitController = RetrofitController

        fun navigateToLoginActivity() {
            val intent = Intent(appContext, ActivityLogin::class.java)
            // NEW_TASK is needed to start an activity from an application context; with CLEAR_TASK
            // it removes the existing task, so login becomes the root screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            appContext.startActivity(intent)
        }

        fun initImageLoader() {
            // Memory cache is 5 * 1024 * 1024 = 5,242,880 bytes, disk cache 25 MB with at most 100
            // files, cached images capped at 512x512, and five loader threads.
            val builder = ImageLoaderConfiguration.Builder(Globals.getContext())
                .memoryCacheExtraOptions(512, 512)
                .diskCacheExtraOptions(512, 512, null)
                .memoryCache(LruMemoryCache(5 * 1024 * 1024)).memoryCacheSize(5 * 1024 * 1024)
                .diskCacheSize(25 * 1024 * 1024).diskCacheFileCount(100)
                .writeDebugLogs()
                .threadPriority(Thread.MAX_PRIORITY)
                .threadPoolSize(5)
            // These set the library-wide logger switches in L, before the configuration is built.
            L.writeDebugLogs(false)
            L.writeLogs(false)
            val config = builder
                .imageDownloader(CustomImageDownloader(Globals.getContext()))
                .build()

            // Every later load or display call on the shared ImageLoader uses this configuration.
            ImageLoader.getInstance().init(config)
        }
    }
}
