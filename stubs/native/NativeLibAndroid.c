/* Stand-in for the game's C++ native library: each native method logs its call through android.util.Log. */
#include <jni.h>
#include <stdio.h>

static void logCall(JNIEnv *env, const char *call) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "NativeLibAndroid"), (*env)->NewStringUTF(env, call));
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_OfferwallManager_nativeOnReceiveReward(JNIEnv *env, jclass cls, jint amount, jint type) {
    char call[64];
    snprintf(call, sizeof call, "nativeOnReceiveReward(%d, %d)", amount, type);
    logCall(env, call);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_OfferwallManager_nativeVideoStart(JNIEnv *env, jclass cls) {
    logCall(env, "nativeVideoStart");
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_OfferwallManager_nativeVideoComplete(JNIEnv *env, jclass cls) {
    logCall(env, "nativeVideoComplete");
}

JNIEXPORT void JNICALL Java_com_caldavo_crosspromo_GeneralActivity_nativeCrossPromoOpenCallback(JNIEnv *env, jclass cls) {
    logCall(env, "nativeCrossPromoOpenCallback");
}
