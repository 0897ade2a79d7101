/*
 * egl.c - part of the stand-in for libmagicplan.so, standing in for the device's EGL, which the
 * host (Robolectric) lacks: the natives of android's EGLImpl that a GL view calls when it is set
 * up (Rajawali's RajawaliSurfaceView asks which OpenGL ES version the display has), and of the GL
 * class that EGL loads with it. One display,
 * EGL 1.4, with no configuration for OpenGL ES 3, so views use OpenGL ES 2. Nothing is drawn: no
 * surface or context is ever made. EGLImpl is not the app's class (the host loads it beside the
 * test runner), so the natives are registered on it when the library loads.
 */
#include "mp.h"

static void JNICALL class_init(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
}

static jlong JNICALL egl_get_display(JNIEnv *env, jobject self, jobject native_display)
{
	(void)env;
	(void)self;
	(void)native_display;
	return 1;
}

static jboolean JNICALL egl_initialize(JNIEnv *env, jobject self, jobject display, jintArray version)
{
	jint v[2] = { 1, 4 };
	(void)self;
	(void)display;
	if (version && (*env)->GetArrayLength(env, version) >= 2)
		(*env)->SetIntArrayRegion(env, version, 0, 2, v);
	return JNI_TRUE;
}

static jboolean JNICALL egl_choose_config(JNIEnv *env, jobject self, jobject display, jintArray attribs,
		jobjectArray configs, jint size, jintArray num_config)
{
	jint none = 0;
	(void)self;
	(void)display;
	(void)attribs;
	(void)configs;
	(void)size;
	if (num_config && (*env)->GetArrayLength(env, num_config) >= 1)
		(*env)->SetIntArrayRegion(env, num_config, 0, 1, &none);
	return JNI_TRUE;
}

static jboolean JNICALL egl_terminate(JNIEnv *env, jobject self, jobject display)
{
	(void)env;
	(void)self;
	(void)display;
	return JNI_TRUE;
}

/* Binds natives to a class of the host's loader, found without being initialized (its
 * initializer calls the first of them). */
static void register_natives(JNIEnv *env, const char *name, const JNINativeMethod *methods, jint n)
{
	jclass class_cls = (*env)->FindClass(env, "java/lang/Class");
	jclass loader_cls = (*env)->FindClass(env, "java/lang/ClassLoader");
	jmethodID for_name = (*env)->GetStaticMethodID(env, class_cls, "forName",
			"(Ljava/lang/String;ZLjava/lang/ClassLoader;)Ljava/lang/Class;");
	jmethodID system_loader = (*env)->GetStaticMethodID(env, loader_cls, "getSystemClassLoader", "()Ljava/lang/ClassLoader;");
	jobject loader = (*env)->CallStaticObjectMethod(env, loader_cls, system_loader);
	jclass cls = (*env)->CallStaticObjectMethod(env, class_cls, for_name, (*env)->NewStringUTF(env, name), JNI_FALSE, loader);
	if ((*env)->ExceptionCheck(env) || !cls || (*env)->RegisterNatives(env, cls, methods, n) != 0)
		(*env)->ExceptionClear(env);
}

void mp_egl_register(JNIEnv *env)
{
	static const JNINativeMethod egl[] = {
		{ "_nativeClassInit", "()V", (void *)class_init },
		{ "_eglGetDisplay", "(Ljava/lang/Object;)J", (void *)egl_get_display },
		{ "eglInitialize", "(Ljavax/microedition/khronos/egl/EGLDisplay;[I)Z", (void *)egl_initialize },
		{ "eglChooseConfig", "(Ljavax/microedition/khronos/egl/EGLDisplay;[I[Ljavax/microedition/khronos/egl/EGLConfig;I[I)Z",
				(void *)egl_choose_config },
		{ "eglTerminate", "(Ljavax/microedition/khronos/egl/EGLDisplay;)Z", (void *)egl_terminate },
	};
	/* the GL interface that EGL's context holds */
	static const JNINativeMethod gl[] = {
		{ "_nativeClassInit", "()V", (void *)class_init },
	};
	register_natives(env, "com.google.android.gles_jni.EGLImpl", egl, sizeof egl / sizeof egl[0]);
	register_natives(env, "com.google.android.gles_jni.GLImpl", gl, sizeof gl / sizeof gl[0]);
}
