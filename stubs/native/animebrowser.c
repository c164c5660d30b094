/* Stand-in for the app's Qt native library (host): implements the JNI method
 * MainActivityBase.backbuttonPressed() and logs the call through android.util.Log. */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_lanmevel_MainActivityBase_backbuttonPressed(JNIEnv *env, jclass cls)
{
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "native"),
                                (*env)->NewStringUTF(env, "backbuttonPressed"));
}
