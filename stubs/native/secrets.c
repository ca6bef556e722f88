/*
 * Stand-in for the app's native "secrets" library (edu.welvedor.students.Secrets): the real one
 * decodes the app's keys; this one holds no keys and answers every getter with an empty string.
 */
#include <jni.h>

static jstring no_key(JNIEnv *env) {
    return (*env)->NewStringUTF(env, "");
}

#define SECRET_GETTER(name) \
    JNIEXPORT jstring JNICALL Java_edu_welvedor_students_Secrets_##name( \
        JNIEnv *env, jobject self, jstring packageName) { \
        return no_key(env); \
    }

SECRET_GETTER(getAuthKeyDev)
SECRET_GETTER(getAuthKeyProd)
SECRET_GETTER(getUxCamKeyDev)
SECRET_GETTER(getUxCamKeyProd)
SECRET_GETTER(getProductionTelemetryAPIToken)
SECRET_GETTER(getNonProductionTelemetryAPIToken)
SECRET_GETTER(getPendoKey)
