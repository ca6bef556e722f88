package edu.welvedor.students.mvvm.repository.telemetry

import android.app.Application
import android.os.Build
import android.os.Looper
import android.util.Log

import com.dynatrace.android.callback.OkCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics

import edu.welvedor.students.TelemetrySecrets

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.IOException

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implementation of TelemetryRepository for Dynatrace and Crashlytics integration.
 *
 * This implementation sends logs and errors to:
 * - Dynatrace (for application telemetry and monitoring)
 * - Firebase Crashlytics (for crash reporting)
 *
 * Features:
 * - Uncaught exception handling for threads
 * - Centralized logging with consistent formatting
 * - App version and build information in all log entries
 *
 * All logging methods are fire-and-forget and run on background threads.
 */
class TelemetryRepositoryImpl(
    private val application: Application,
    private val crashlytics: FirebaseCrashlytics,
    secrets: TelemetrySecrets
) : TelemetryRepository {

    /**
     * One client, reused by every send from this instance.
     */
    private val client = OkHttpClient()

    private val productionTelemetryAPIToken = secrets.getProductionTelemetryAPIToken("edu.welvedor.students")
    private val productionTelemetryEnvironmentId = "YOUR_PRODUCTION_ENVIRONMENT_ID"

    private val nonProductionTelemetryAPIToken = secrets.getNonProductionTelemetryAPIToken("edu.welvedor.students")
    private val nonProductionTelemetryEnvironmentId = "YOUR_NON_PRODUCTION_ENVIRONMENT_ID"

    // The production environment is always used
    private var telemetryAPIToken = productionTelemetryAPIToken
    private var telemetryEnvironmentId = productionTelemetryEnvironmentId

    private var appVersion: String = ""
    private var appBuild: String = ""

    /**
     * Runs after the properties above are initialised; a failed or null lookup leaves "Unknown".
     */
    init {
        // Get app version and build info
        appVersion = getAppVersion() ?: "Unknown"
        appBuild = getAppBuild() ?: "Unknown"
    }

    override fun addLoggingHeaders(requestBuilder: Request.Builder) {
        requestBuilder.addHeader("X-App-Version", appVersion)
        requestBuilder.addHeader("X-App-Build", appBuild)
        requestBuilder.addHeader("X-App-Platform", "Android")
    }

    override fun error(tag: String, message: String, throwable: Throwable) {
        // Each call launches its own coroutine, so the caller returns at once and never sees send
        // failures.
        CoroutineScope(Dispatchers.IO).launch {
            // The right-hand side still reads the parameter; the local shadows it only afterwards,
            // e.g. tag "Login" and message "timeout" give "[Login] timeout".
            val message = "[$tag] $message\nException: ${throwable.stackTraceToString()}"
            sendLog(message, LogStatus.error)
        }
    }

    override fun info(tag: String, message: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val message = "[$tag] $message"
            sendLog(message, LogStatus.info)
        }
    }

    override fun warning(tag: String, message: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val message = "[$tag] $message"
            sendLog(message, LogStatus.warning)
        }
    }

    override fun initializeUncaughtExceptionHandling() {
        // Set up uncaught exception handler, passing main-thread exceptions on to the previous one
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            logException(throwable)
            if (thread == Looper.getMainLooper().thread) previousHandler?.uncaughtException(thread, throwable)
        }

        // Coroutine exception handler; it is created but not installed anywhere
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            logException(throwable)
        }
    }

    private fun logException(throwable: Throwable) {
        // Extract class name from stack trace for TAG
        val className = throwable.stackTrace.firstOrNull()?.className?.substringAfterLast('.') ?: "Unknown"
        Log.d("WGUMobileApplication", "Start -- Report exception to Telemetry and Firebase")
        // Log to Dynatrace
        error(className, throwable.message.toString(), throwable)

        // Log to Crashlytics
        crashlytics.recordException(throwable)

        Log.d("WGUMobileApplication", "End -- Report exception to Telemetry and Firebase")
    }

    private suspend fun sendLog(message: String, status: LogStatus) {
        // The host is built from the environment id read on every send.
        val url = "https://${telemetryEnvironmentId}.live.dynatrace.com/api/v2/logs/ingest"

        // JSON payload for Dynatrace
        val jsonArray = JSONArray()
        // For version "1.2.0", build "45" and message "[Login] timeout", content is "Android -
        // 1.2.0 (45) [Login] timeout", sent as a one-element array.
        val jsonObject = JSONObject()
            .put("content", "Android - $appVersion ($appBuild) $message")
            .put("status", status.name)
            .put("dt.os.type", "Android")
        jsonArray.put(jsonObject)
        val jsonString = jsonArray.toString()

        // Create the request body
        val requestBody = jsonString
            .toRequestBody("application/json".toMediaType())

        // Build the request
        val request = Request.Builder()
            .url(url)
            .post(requestBody)
            .addHeader("Content-Type", "application/json")
            .addHeader("Authorization", "Api-Token $telemetryAPIToken")
            .build()

        // Send the request on IO dispatcher using DynaTrace callback wrapper
        withContext(Dispatchers.IO) {
            // Runs the call synchronously through the Dynatrace wrapper; use closes the response,
            // and a non-2xx result is only printed.
            try {
                OkCallback.execute(client.newCall(request)).use { response ->
                    if (!response.isSuccessful) {
                        println("Log sending failed: ${response.message}")
                    }
                }
            } catch (e: IOException) {
                println("Log sending failed: ${e.message}")
            }
        }
    }

    private fun getAppVersion(): String? {
        return try {
            val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
            packageInfo.versionName
        } catch (e: Exception) {
            null
        }
    }

    private fun getAppBuild(): String? {
        return try {
            val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
            // longVersionCode exists from API 28 (P); older devices fall back to the int
            // versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode.toString()
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toString()
            }
        } catch (e: Exception) {
            null
        }
    }
}
