/*
 * prefs.c - part of the stand-in for libmagicplan.so: the settings behind util.Preferences (kept in
 * preferences.xml, format in mp.h), the swig Preferences singleton and the swig Defaults singleton
 * with its symbols bucket.
 */
#include "mp.h"

#include <stdlib.h>
#include <string.h>

#define PREFS_FN(name) Java_com_evravio_magicplan_sdk_util_Preferences_##name

static struct {
	char *path;          /* remembered by load(); NULL until then */
	char *version;
	char *email, *password;
	int cloud_activated, cloud_mode_selected, door_type;
	int mode;            /* MP_MODE_*: a build flag, not stored */
	int map_type;
	char *profile_id, *device_id;
	int unit_system, unit_and_precision;
	int sensor_calibration_done, calibration_count;
} P = {NULL, NULL, NULL, NULL, 0, 0, 0, MP_MODE_NONE, 1, NULL, NULL, 1, -1, 0, 0};

static void prefs_defaults(void)
{
	mp_set(&P.email, "");
	mp_set(&P.password, "");
	P.cloud_activated = 0;
	P.cloud_mode_selected = 0;
	P.door_type = 0;
	P.map_type = 1;
	mp_set(&P.profile_id, "");
	mp_set(&P.device_id, "");
	P.unit_system = 1;
	P.unit_and_precision = -1;
	P.sensor_calibration_done = 0;
	P.calibration_count = 0;
	mp_capture_prefs_defaults();
}

static const char *str(const char *s)
{
	return s ? s : "";
}

int mp_prefs_mode(void)
{
	return P.mode;
}

const char *mp_prefs_app_version(void)
{
	return str(P.version);
}

void mp_prefs_set_device_id(const char *id)
{
	mp_set(&P.device_id, id);
}

void mp_prefs_set_sensor_calibration_done(int done)
{
	P.sensor_calibration_done = done;
}

int mp_prefs_signed_in(void)
{
	return *str(P.email) && *str(P.password);
}

void mp_prefs_clear_credentials(void)
{
	mp_set(&P.email, "");
	mp_set(&P.password, "");
}

static void add_text(mp_buf *b, const char *name, const char *value)
{
	mp_buf_addf(b, "  <%s>", name);
	mp_xml_escape(b, value);
	mp_buf_addf(b, "</%s>\n", name);
}

static void add_bool(mp_buf *b, const char *name, int value)
{
	add_text(b, name, value ? "true" : "false");
}

static void add_int(mp_buf *b, const char *name, int value)
{
	mp_buf_addf(b, "  <%s>%d</%s>\n", name, value, name);
}

void mp_prefs_save(void)
{
	mp_buf b = {0};
	if (!P.path)
		return;
	mp_buf_add(&b, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<preferences version=\"");
	mp_xml_escape(&b, str(P.version));
	mp_buf_add(&b, "\">\n");
	add_text(&b, "email", str(P.email));
	add_text(&b, "password", str(P.password));
	add_bool(&b, "cloudActivated", P.cloud_activated);
	add_bool(&b, "cloudModeSelected", P.cloud_mode_selected);
	add_bool(&b, "doorType", P.door_type);
	add_int(&b, "mapType", P.map_type);
	add_text(&b, "profileId", str(P.profile_id));
	add_text(&b, "deviceId", str(P.device_id));
	add_int(&b, "unitSystem", P.unit_system);
	add_int(&b, "unitAndPrecision", P.unit_and_precision);
	add_bool(&b, "sensorCalibrationDone", P.sensor_calibration_done);
	add_int(&b, "calibrationCount", P.calibration_count);
	mp_capture_prefs_write(&b);
	mp_buf_add(&b, "</preferences>\n");
	mp_write_file(P.path, b.s);
	free(b.s);
}

static void read_text(const char *doc, const char *name, char **dst)
{
	const char *t = mp_xml_find(doc, name);
	if (t) {
		free(*dst);
		*dst = mp_xml_text(t);
	}
}

static void read_int(const char *doc, const char *name, int *dst)
{
	const char *t = mp_xml_find(doc, name);
	if (t) {
		char *s = mp_xml_text(t);
		*dst = (int)mp_atoll(s);
		free(s);
	}
}

static void read_bool(const char *doc, const char *name, int *dst)
{
	const char *t = mp_xml_find(doc, name);
	if (t) {
		char *s = mp_xml_text(t);
		const char *p = s;
		while (*p == ' ' || *p == '\t' || *p == '\r' || *p == '\n')
			p++;
		*dst = !mp_icmp(p, "true") || !strncmp(p, "true", 4) || (*p >= '1' && *p <= '9');
		free(s);
	}
}

/* ---- util.Preferences natives ---- */

JNIEXPORT void JNICALL PREFS_FN(reset)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	mp_lock();
	prefs_defaults();
	mp_unlock();
}

JNIEXPORT void JNICALL PREFS_FN(save)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	mp_lock();
	mp_prefs_save();
	mp_unlock();
}

JNIEXPORT void JNICALL PREFS_FN(load)(JNIEnv *env, jclass cls, jstring jpath, jstring jversion)
{
	char *path = mp_jstr(env, jpath), *version = mp_jstr(env, jversion), *doc;
	(void)cls;
	mp_lock();
	free(P.path);
	P.path = path;
	free(P.version);
	P.version = version;
	/* The settings are what the file holds: without a file, the defaults. */
	prefs_defaults();
	doc = mp_read_file(path);
	if (doc) {
		const char *root = mp_xml_find(doc, "preferences");
		if (root) {
			read_text(root, "email", &P.email);
			read_text(root, "password", &P.password);
			read_bool(root, "cloudActivated", &P.cloud_activated);
			read_bool(root, "cloudModeSelected", &P.cloud_mode_selected);
			read_bool(root, "doorType", &P.door_type);
			read_int(root, "mapType", &P.map_type);
			read_text(root, "profileId", &P.profile_id);
			read_text(root, "deviceId", &P.device_id);
			read_int(root, "unitSystem", &P.unit_system);
			read_int(root, "unitAndPrecision", &P.unit_and_precision);
			read_bool(root, "sensorCalibrationDone", &P.sensor_calibration_done);
			read_int(root, "calibrationCount", &P.calibration_count);
			mp_capture_prefs_read(root);
		}
		free(doc);
	}
	mp_unlock();
}

static jstring get_str(JNIEnv *env, char **field)
{
	jstring r;
	mp_lock();
	r = mp_newstr(env, str(*field));
	mp_unlock();
	return r;
}

static void set_str(JNIEnv *env, char **field, jstring value)
{
	char *v = mp_jstr(env, value);
	mp_lock();
	free(*field);
	*field = v;
	mp_unlock();
}

JNIEXPORT jstring JNICALL PREFS_FN(getEmail)(JNIEnv *env, jclass cls)
{
	(void)cls;
	return get_str(env, &P.email);
}

JNIEXPORT void JNICALL PREFS_FN(setEmail)(JNIEnv *env, jclass cls, jstring v)
{
	(void)cls;
	set_str(env, &P.email, v);
}

JNIEXPORT jstring JNICALL PREFS_FN(getPassword)(JNIEnv *env, jclass cls)
{
	(void)cls;
	return get_str(env, &P.password);
}

JNIEXPORT void JNICALL PREFS_FN(setPassword)(JNIEnv *env, jclass cls, jstring v)
{
	(void)cls;
	set_str(env, &P.password, v);
}

JNIEXPORT jboolean JNICALL PREFS_FN(isCloudActivated)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	return P.cloud_activated ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL PREFS_FN(setCloudActivated)(JNIEnv *env, jclass cls, jboolean v)
{
	(void)env;
	(void)cls;
	mp_lock();
	P.cloud_activated = v ? 1 : 0;
	P.cloud_mode_selected = 1;
	mp_unlock();
}

JNIEXPORT void JNICALL PREFS_FN(setDoorType)(JNIEnv *env, jclass cls, jboolean v)
{
	(void)env;
	(void)cls;
	P.door_type = v ? 1 : 0;
}

JNIEXPORT jboolean JNICALL PREFS_FN(didSelectCloudMode)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	return P.cloud_mode_selected ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL PREFS_FN(setStanleyMode)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	P.mode = MP_MODE_STANLEY;
}

JNIEXPORT jint JNICALL PREFS_FN(getMapType)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	return P.map_type;
}

JNIEXPORT void JNICALL PREFS_FN(setMapType)(JNIEnv *env, jclass cls, jint v)
{
	(void)env;
	(void)cls;
	P.map_type = v;
}

JNIEXPORT jstring JNICALL PREFS_FN(getDeviceId)(JNIEnv *env, jclass cls)
{
	(void)cls;
	return get_str(env, &P.device_id);
}

JNIEXPORT void JNICALL PREFS_FN(setDeviceId)(JNIEnv *env, jclass cls, jstring v)
{
	(void)cls;
	set_str(env, &P.device_id, v);
}

JNIEXPORT jint JNICALL PREFS_FN(getUnitSystem)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	return P.unit_system;
}

JNIEXPORT void JNICALL PREFS_FN(setUnitSystem)(JNIEnv *env, jclass cls, jint v)
{
	(void)env;
	(void)cls;
	P.unit_system = v;
}

JNIEXPORT void JNICALL PREFS_FN(nativeSetUnitAndPrecision)(JNIEnv *env, jclass cls, jint v)
{
	(void)env;
	(void)cls;
	P.unit_and_precision = v;
}

JNIEXPORT jint JNICALL PREFS_FN(nativeGetUnitAndPrecision)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	return P.unit_and_precision;
}

JNIEXPORT jboolean JNICALL PREFS_FN(isSensorCalibrationDone)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	return P.sensor_calibration_done ? JNI_TRUE : JNI_FALSE;
}

/* ---- swig Preferences: a singleton with two device flags ---- */

typedef struct {
	int device_tango;
	int ceiling_capture;
} mp_swig_prefs;

static mp_swig_prefs g_swig_prefs;

JNIEXPORT jint JNICALL SWIG(AppModeNone_1get)(JNIEnv *env, jclass cls) { (void)env; (void)cls; return MP_APPMODE_NONE; }
JNIEXPORT jint JNICALL SWIG(AppModeStanley_1get)(JNIEnv *env, jclass cls) { (void)env; (void)cls; return MP_APPMODE_STANLEY; }
JNIEXPORT jint JNICALL SWIG(AppModeCSI_1get)(JNIEnv *env, jclass cls) { (void)env; (void)cls; return MP_APPMODE_CSI; }
JNIEXPORT jint JNICALL SWIG(AppModeResidential_1get)(JNIEnv *env, jclass cls) { (void)env; (void)cls; return MP_APPMODE_RESIDENTIAL; }
JNIEXPORT jint JNICALL SWIG(AppModeCommercial_1get)(JNIEnv *env, jclass cls) { (void)env; (void)cls; return MP_APPMODE_COMMERCIAL; }
JNIEXPORT jint JNICALL SWIG(AppModeAll_1get)(JNIEnv *env, jclass cls) { (void)env; (void)cls; return MP_APPMODE_ALL; }

JNIEXPORT jlong JNICALL SWIG(Preferences_1get)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	return MP_PTR(&g_swig_prefs);
}

JNIEXPORT void JNICALL SWIG(Preferences_1setDeviceTango)(JNIEnv *env, jclass cls, jlong p, jobject o, jboolean v)
{
	mp_swig_prefs *sp = MP_OBJ(mp_swig_prefs, p);
	(void)env;
	(void)cls;
	(void)o;
	if (sp)
		sp->device_tango = v ? 1 : 0;
}

JNIEXPORT void JNICALL SWIG(Preferences_1setCeilingCaptureActivated)(JNIEnv *env, jclass cls, jlong p, jobject o, jboolean v)
{
	mp_swig_prefs *sp = MP_OBJ(mp_swig_prefs, p);
	(void)env;
	(void)cls;
	(void)o;
	if (sp)
		sp->ceiling_capture = v ? 1 : 0;
}

/* The current mode: the stanley or csi build flag, otherwise the regular residential and
 * commercial app. A mask is valid when it shares a bit with it. */
JNIEXPORT jboolean JNICALL SWIG(Preferences_1isAppModeValid)(JNIEnv *env, jclass cls, jlong p, jobject o, jlong m, jobject mo)
{
	mp_appmode_mask *mask = MP_OBJ(mp_appmode_mask, m);
	int current;
	(void)env;
	(void)cls;
	(void)p;
	(void)o;
	(void)mo;
	if (!mask)
		return JNI_FALSE;
	switch (P.mode) {
	case MP_MODE_STANLEY: current = MP_APPMODE_STANLEY; break;
	case MP_MODE_CSI: current = MP_APPMODE_CSI; break;
	default: current = MP_APPMODE_RESIDENTIAL | MP_APPMODE_COMMERCIAL;
	}
	return (mask->second & current) ? JNI_TRUE : JNI_FALSE;
}

/* ---- swig Defaults: a singleton holding the symbols bucket ---- */

typedef struct {
	char *bucket;
	char *endpoint;
} mp_bucket;   /* BucketSpec */

typedef struct {
	mp_bucket symbols;
} mp_defaults;

static mp_defaults g_defaults;
static mp_bucket g_dev_symbols = {"symbols-dev", ""};

JNIEXPORT jlong JNICALL SWIG(Defaults_1Get)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	return MP_PTR(&g_defaults);
}

JNIEXPORT jlong JNICALL SWIG(Defaults_1GetDevSymbolsBucket)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	return MP_PTR(&g_dev_symbols);
}

JNIEXPORT void JNICALL SWIG(Defaults_1setSymbolsBucket)(JNIEnv *env, jclass cls, jlong p, jobject o, jlong b, jobject bo)
{
	mp_defaults *d = MP_OBJ(mp_defaults, p);
	mp_bucket *bucket = MP_OBJ(mp_bucket, b);
	(void)env;
	(void)cls;
	(void)o;
	(void)bo;
	if (!d || !bucket)
		return;
	mp_lock();
	mp_set(&d->symbols.bucket, bucket->bucket);
	mp_set(&d->symbols.endpoint, bucket->endpoint);
	mp_unlock();
}
