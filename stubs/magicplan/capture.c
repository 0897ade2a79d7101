/*
 * capture.c - part of the stand-in for libmagicplan.so: camera capture of a room from the device's
 * orientation (sdk.capture.CaptureManager), the capture configuration and session
 * (ARConfigMgr, ARSessionMgr), the camera and IMU calibrations (CameraCalibrationActivity through
 * CaptureManager, ImuCalibrationActivity) and the wall height (CalibrationManager).
 *
 * Plain arithmetic on what the app feeds in:
 * - orientation: accelerometer samples in G with the sign flipped (at rest they point down), so
 *   the pitch of the camera axis (device -Z) is asin(a.z / |a|) and the roll atan2(-a.x, -a.y);
 *   the heading (yaw) is the gyroscope rate around the up axis, less the IMU calibration's bias,
 *   integrated over the sample timestamps (seconds).
 * - room capture: the user aims the camera at each floor corner of the room and at each side of a
 *   door, standing still; a point lies at distance DEVICE_HEIGHT / tan(-pitch) in the heading's
 *   direction. done() makes the room's polygon from the wall points and a door of each pair of
 *   door points on the wall nearest to them; the room's height is the confirmed wall height.
 * - wall height: from the pitches of the floor line and of the ceiling line of one wall, each less
 *   the correction the user set on its shot: DEVICE_HEIGHT * (1 + tan(ceiling) / tan(-floor)).
 * - camera calibration: a frame counts when its luma differs from the last counted one (the user
 *   moved to another view); after CALIB_FRAMES the dump holds the frame size and focal length,
 *   and saveArConfig writes them to hardware.xml, which InitConfigFromXmlFile reads back:
 *     <hardware model="MODEL" screenWidth="W" screenHeight="H">
 *       <camera width="W" height="H" fovX="FOCAL LENGTH IN PIXELS"/>
 *       <imu period="SECONDS"/>
 *     </hardware>
 * - IMU calibration: progress counts samples while the device lies still and flat; once done, the
 *   mean gyroscope rate is the bias; the calibration fails when that bias or the accelerometer's
 *   scale is off. The wall height and the failure travel in preferences.xml (mp.h).
 */
#include "mp.h"

#include <math.h>
#include <stdlib.h>
#include <string.h>

#define DEG (180.0 / M_PI)
#define DEVICE_HEIGHT 1.5          /* m: where the device is held while aiming */
#define DOOR_HEIGHT 2.0            /* m */
#define CALIB_FRAMES 20
#define CALIB_LUMA_STEP 8          /* mean luma difference that makes a new view */
#define IMU_STILL_SAMPLES 200
#define MIN_WALL 1.8
#define MAX_WALL 4.5
#define WARN_LOW 2.2
#define WARN_HIGH 3.2

enum { CAPTURE_GOOD = 0, CAPTURE_TOO_FEW_POINTS = 1 };
enum { WALL_VALID, WALL_TOO_HIGH, WALL_TOO_LOW, WALL_WARNING_HIGH, WALL_WARNING_LOW };

/* ---- configuration and session (the SWIG-style proxies hold pointers to these) ---- */

typedef struct { double period; } ar_imu_config;
typedef struct { int width, height; double fov_x; } ar_camera_config;
typedef struct { ar_imu_config imu; ar_camera_config camera; int rotate; } ar_config;
typedef struct { int activated; } ar_video_calibration_config;
typedef struct { ar_video_calibration_config video_calibration; int calibrating; } ar_session;

static const ar_config DEFAULT_CONFIG = {{0.01}, {640, 480, 554.0}, 0};
static ar_config CFG = {{0.01}, {640, 480, 554.0}, 0};
static ar_session SES;

static struct {
	double wall_height;
	int imu_failed;
	double bias[3];
	/* IMU calibration in progress */
	int still, last_still;
	double prev_acc[3], prev_rot[3], rot_sum[3], acc_norm_sum;
	int rot_n, acc_n;
} CAL = {2.5, 0, {0, 0, 0}, 0, 0, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, 0, 0, 0};

void mp_capture_prefs_defaults(void)
{
	CAL.wall_height = 2.5;
	CAL.imu_failed = 0;
	memset(CAL.bias, 0, sizeof CAL.bias);
}

void mp_capture_prefs_write(mp_buf *b)
{
	mp_buf_addf(b, "  <wallHeight>%.4f</wallHeight>\n", CAL.wall_height);
	mp_buf_addf(b, "  <imuCalibration failed=\"%s\" biasX=\"%.6f\" biasY=\"%.6f\" biasZ=\"%.6f\"/>\n",
			CAL.imu_failed ? "true" : "false", CAL.bias[0], CAL.bias[1], CAL.bias[2]);
}

static double attr_num(const char *tag, const char *name, double fallback)
{
	char *v = tag ? mp_xml_attr(tag, name) : NULL;
	double r = v && *v ? mp_atof(v) : fallback;
	free(v);
	return r;
}

void mp_capture_prefs_read(const char *root)
{
	const char *t = mp_xml_find(root, "wallHeight");
	char *v;
	if (t) {
		v = mp_xml_text(t);
		CAL.wall_height = mp_atof(v);
		free(v);
	}
	t = mp_xml_find(root, "imuCalibration");
	if (t) {
		v = mp_xml_attr(t, "failed");
		CAL.imu_failed = v && !strcmp(v, "true");
		free(v);
		CAL.bias[0] = attr_num(t, "biasX", 0);
		CAL.bias[1] = attr_num(t, "biasY", 0);
		CAL.bias[2] = attr_num(t, "biasZ", 0);
	}
}

/* ---- one capture: CaptureManager's native object ---- */

typedef struct {
	double x, y;
	int door;
} cap_point;

typedef struct {
	mp_room *room;
	cap_point *pts;
	size_t n, cap;
	double acc[3], rot[3], t_prev, yaw;
	int imu_new, video_new;
	int frame_w, frame_h, counter, has_luma;
	double luma;
} capture;

static void call_void(JNIEnv *env, jobject self, const char *method)
{
	jmethodID m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, self), method, "()V");
	if (m)
		(*env)->CallVoidMethod(env, self, m);
}

static double norm3(const double *v)
{
	return sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
}

static double pitch_deg(const double *acc)
{
	double n = norm3(acc);
	return n > 0 ? asin(acc[2] / n) * DEG : 0;
}

static double roll_deg(const double *acc)
{
	return atan2(-acc[0], -acc[1]) * DEG;
}

/* Heading integration: rate around up = -(w . a) / |a|. */
static void cap_imu(capture *c, double t, const double *rot, const double *acc)
{
	double n, w[3];
	int i;
	memcpy(c->acc, acc, sizeof c->acc);
	for (i = 0; i < 3; i++)
		w[i] = rot[i] - CAL.bias[i];
	memcpy(c->rot, rot, sizeof c->rot);
	n = norm3(acc);
	if (c->t_prev > 0 && t > c->t_prev && n > 0)
		c->yaw += -(w[0] * acc[0] + w[1] * acc[1] + w[2] * acc[2]) / n * (t - c->t_prev);
	c->t_prev = t;
	c->imu_new = 1;
}

static jint cap_add_point(capture *c, int door)
{
	double p = pitch_deg(c->acc) / DEG, d;
	if (p > -2.0 / DEG)
		return -1;   /* the camera does not look at the floor */
	d = DEVICE_HEIGHT / tan(-p);
	if (c->n == c->cap) {
		c->cap = c->cap ? c->cap * 2 : 8;
		c->pts = realloc(c->pts, c->cap * sizeof *c->pts);
		if (!c->pts)
			abort();
	}
	c->pts[c->n].x = d * cos(c->yaw);
	c->pts[c->n].y = d * sin(c->yaw);
	c->pts[c->n].door = door;
	return (jint)++c->n;
}

/* Distance of p to segment a-b and the position of its projection along it. */
static double seg_dist(const mp_vec2 *a, const mp_vec2 *b, double px, double py, double *along)
{
	double dx = b->x - a->x, dy = b->y - a->y, l = hypot(dx, dy), s;
	s = l > 0 ? ((px - a->x) * dx + (py - a->y) * dy) / l : 0;
	s = s < 0 ? 0 : (s > l ? l : s);
	*along = s;
	return l > 0 ? hypot(a->x + dx * s / l - px, a->y + dy * s / l - py) : hypot(px - a->x, py - a->y);
}

static void cap_build_room(capture *c)
{
	mp_room *r = c->room;
	size_t i, j, k, n = 0;
	int first = -1;
	free(r->pts);
	r->pts = malloc(c->n * sizeof *r->pts);
	if (!r->pts)
		abort();
	r->ptcap = c->n;
	for (i = 0; i < c->n; i++)
		if (!c->pts[i].door) {
			r->pts[n].x = c->pts[i].x;
			r->pts[n].y = c->pts[i].y;
			n++;
		}
	r->npts = n;
	for (i = 0; i < r->items.n; i++)
		free(((mp_wallitem *)r->items.items[i])->si.symbol_id);
	mp_list_free_all(&r->items);
	for (i = 0; i < c->n; i++) {
		double best = 1e9, a0 = 0, a1 = 0, s0, s1, d;
		int wall = 0;
		mp_wallitem *w;
		if (!c->pts[i].door)
			continue;
		if (first < 0) {
			first = (int)i;
			continue;
		}
		j = (size_t)first;
		first = -1;
		for (k = 0; k < n; k++) {
			d = seg_dist(&r->pts[k], &r->pts[(k + 1) % n], c->pts[j].x, c->pts[j].y, &s0)
				+ seg_dist(&r->pts[k], &r->pts[(k + 1) % n], c->pts[i].x, c->pts[i].y, &s1);
			if (d < best) {
				best = d;
				wall = (int)k;
				a0 = s0;
				a1 = s1;
			}
		}
		w = calloc(1, sizeof *w);
		if (!w)
			abort();
		w->si.kind = MP_SI_WALLITEM;
		w->si.symbol_id = mp_strdup("door");
		w->is_door = 1;
		w->wall = wall;
		w->offset = a0 < a1 ? a0 : a1;
		w->width = fabs(a1 - a0);
		w->height = DOOR_HEIGHT;
		mp_list_add(&r->items, w);
	}
	r->height = CAL.wall_height;
}

#define CM_FN(name) Java_com_evravio_magicplan_sdk_capture_CaptureManager_##name

JNIEXPORT void JNICALL CM_FN(nativeCreateNative)(JNIEnv *env, jobject self)
{
	capture *c = calloc(1, sizeof *c);
	if (!c)
		abort();
	mp_set_peer(env, self, c);
}

JNIEXPORT void JNICALL CM_FN(nativeDestroyNative)(JNIEnv *env, jobject self)
{
	capture *c = mp_peer(env, self);
	if (c) {
		free(c->pts);
		free(c);
	}
	mp_set_peer(env, self, NULL);
}

JNIEXPORT void JNICALL CM_FN(setNativeRoom)(JNIEnv *env, jobject self, jobject room)
{
	capture *c = mp_peer(env, self);
	jmethodID m;
	if (!c)
		return;
	c->room = NULL;
	if (room) {
		m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, room), "getNativeObject", "()J");
		c->room = MP_OBJ(mp_room, (*env)->CallLongMethod(env, room, m));
	}
}

JNIEXPORT void JNICALL CM_FN(updateImuFrame2)(JNIEnv *env, jobject self, jdouble t, jdoubleArray jrot, jdoubleArray jacc)
{
	double rot[3], acc[3];
	capture *c = mp_peer(env, self);
	(*env)->GetDoubleArrayRegion(env, jrot, 0, 3, rot);
	(*env)->GetDoubleArrayRegion(env, jacc, 0, 3, acc);
	mp_lock();
	if (c)
		cap_imu(c, t, rot, acc);
	mp_unlock();
}

/* data: timestamp, rotation rate x y z, acceleration x y z. */
JNIEXPORT void JNICALL CM_FN(updateImuFrame)(JNIEnv *env, jobject self, jdoubleArray jdata)
{
	double d[7];
	capture *c = mp_peer(env, self);
	(*env)->GetDoubleArrayRegion(env, jdata, 0, 7, d);
	mp_lock();
	if (c)
		cap_imu(c, d[0], d + 1, d + 4);
	mp_unlock();
}

/* The fusion steps report whether new samples came in since the last step. */
JNIEXPORT jboolean JNICALL CM_FN(updateIMUThread)(JNIEnv *env, jobject self)
{
	capture *c = mp_peer(env, self);
	jboolean r;
	mp_lock();
	r = c && c->imu_new;
	if (c)
		c->imu_new = 0;
	mp_unlock();
	return r;
}

JNIEXPORT jboolean JNICALL CM_FN(updateVideoThread)(JNIEnv *env, jobject self)
{
	capture *c = mp_peer(env, self);
	jboolean r;
	mp_lock();
	r = c && c->video_new;
	if (c)
		c->video_new = 0;
	mp_unlock();
	return r;
}

/* NV21: the first w*h bytes are the luma plane. */
JNIEXPORT void JNICALL CM_FN(updateVideoFrame)(JNIEnv *env, jobject self, jdouble t, jint w, jint h, jbyteArray data)
{
	capture *c = mp_peer(env, self);
	jsize len = data ? (*env)->GetArrayLength(env, data) : 0, i, n = w * h < len ? w * h : len, step;
	jbyte *bytes;
	double sum = 0, luma;
	(void)t;
	if (!c || n <= 0)
		return;
	bytes = (*env)->GetByteArrayElements(env, data, NULL);
	step = n / 4096 + 1;
	for (i = 0; i < n; i += step)
		sum += (unsigned char)bytes[i];
	(*env)->ReleaseByteArrayElements(env, data, bytes, JNI_ABORT);
	luma = sum / ((n + step - 1) / step);
	mp_lock();
	c->frame_w = w;
	c->frame_h = h;
	c->video_new = 1;
	if (SES.calibrating && SES.video_calibration.activated && c->counter < CALIB_FRAMES
			&& (!c->has_luma || fabs(luma - c->luma) >= CALIB_LUMA_STEP)) {
		c->counter++;
		c->luma = luma;
		c->has_luma = 1;
	}
	mp_unlock();
}

JNIEXPORT jint JNICALL CM_FN(getCalibrationCounter)(JNIEnv *env, jobject self)
{
	capture *c = mp_peer(env, self);
	return c ? c->counter : 0;
}

JNIEXPORT void JNICALL CM_FN(resetCalibration)(JNIEnv *env, jobject self)
{
	capture *c = mp_peer(env, self);
	mp_lock();
	if (c) {
		c->counter = 0;
		c->has_luma = 0;
	}
	mp_unlock();
}

static double frame_fov(const capture *c)
{
	return CFG.camera.fov_x * c->frame_w / CFG.camera.width;
}

JNIEXPORT jstring JNICALL CM_FN(getCalibrationDump)(JNIEnv *env, jobject self)
{
	capture *c = mp_peer(env, self);
	mp_buf b = {0};
	jstring r;
	mp_lock();
	mp_buf_add(&b, "");
	if (c && c->counter >= CALIB_FRAMES)
		mp_buf_addf(&b, "frames=%d\nwidth=%d\nheight=%d\nfovX=%.1f\n", c->counter, c->frame_w, c->frame_h, frame_fov(c));
	mp_unlock();
	r = mp_newstr(env, b.s);
	free(b.s);
	return r;
}

/* Called with the decor view's size, the model and hardware.xml's path. */
JNIEXPORT void JNICALL CM_FN(saveArConfig)(JNIEnv *env, jobject self, jdouble sw, jdouble sh, jstring jmodel, jstring jpath)
{
	capture *c = mp_peer(env, self);
	char *model = mp_jstr(env, jmodel), *path = mp_jstr(env, jpath);
	mp_buf b = {0};
	mp_lock();
	mp_buf_add(&b, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<hardware model=\"");
	mp_xml_escape(&b, model);
	mp_buf_addf(&b, "\" screenWidth=\"%d\" screenHeight=\"%d\">\n", (int)sw, (int)sh);
	if (c && c->frame_w > 0)
		mp_buf_addf(&b, "  <camera width=\"%d\" height=\"%d\" fovX=\"%.1f\"/>\n", c->frame_w, c->frame_h, frame_fov(c));
	else
		mp_buf_addf(&b, "  <camera width=\"%d\" height=\"%d\" fovX=\"%.1f\"/>\n", CFG.camera.width, CFG.camera.height, CFG.camera.fov_x);
	mp_buf_addf(&b, "  <imu period=\"%g\"/>\n</hardware>\n", CFG.imu.period);
	mp_write_file(path, b.s);
	mp_unlock();
	free(b.s);
	free(model);
	free(path);
}

JNIEXPORT jint JNICALL CM_FN(nativeCreateWallPoint)(JNIEnv *env, jobject self)
{
	capture *c = mp_peer(env, self);
	jint r;
	mp_lock();
	r = c ? cap_add_point(c, 0) : -1;
	mp_unlock();
	return r;
}

JNIEXPORT jint JNICALL CM_FN(nativeCreateDoorPoint)(JNIEnv *env, jobject self)
{
	capture *c = mp_peer(env, self);
	jint r;
	mp_lock();
	r = c ? cap_add_point(c, 1) : -1;
	mp_unlock();
	return r;
}

JNIEXPORT jint JNICALL CM_FN(getPointCount)(JNIEnv *env, jobject self)
{
	capture *c = mp_peer(env, self);
	return c ? (jint)c->n : 0;
}

JNIEXPORT void JNICALL CM_FN(nativeUndo)(JNIEnv *env, jobject self)
{
	capture *c = mp_peer(env, self);
	int undone = 0;
	mp_lock();
	if (c && c->n > 0) {
		c->n--;
		undone = 1;
	}
	mp_unlock();
	if (undone)
		call_void(env, self, "onNativeUndo");
}

JNIEXPORT jint JNICALL CM_FN(done)(JNIEnv *env, jobject self)
{
	capture *c = mp_peer(env, self);
	size_t i, walls = 0;
	mp_lock();
	for (i = 0; c && i < c->n; i++)
		walls += !c->pts[i].door;
	if (!c || !c->room || walls < 3) {
		mp_unlock();
		return CAPTURE_TOO_FEW_POINTS;
	}
	cap_build_room(c);
	mp_unlock();
	call_void(env, self, "onNativeRoomDone");
	return CAPTURE_GOOD;
}

JNIEXPORT jdouble JNICALL CM_FN(getRoll)(JNIEnv *env, jobject self)
{
	capture *c = mp_peer(env, self);
	return c ? roll_deg(c->acc) : 0;
}

JNIEXPORT jdouble JNICALL CM_FN(getPitch)(JNIEnv *env, jobject self)
{
	capture *c = mp_peer(env, self);
	return c ? pitch_deg(c->acc) : 0;
}

/* ---- ARConfigMgr, ARSessionMgr ---- */

#define CFG_FN(name) Java_com_evravio_magicplan_sdk_capture_ARConfigMgr_##name
#define SES_FN(name) Java_com_evravio_magicplan_sdk_capture_ARSessionMgr_##name

/* Every model starts from the default configuration; known models (known_devices.txt in the
 * app's storage, one model a line) need no calibration. */
JNIEXPORT jboolean JNICALL CFG_FN(InitConfig)(JNIEnv *env, jclass cls, jstring jmodel, jint major, jint minor)
{
	char *model = mp_jstr(env, jmodel), *path, *text, *line, *save = NULL;
	int known = 0;
	(void)cls;
	(void)major;
	(void)minor;
	mp_lock();
	CFG = DEFAULT_CONFIG;
	path = mp_path(mp_storage_app_dir(), "known_devices.txt");
	text = mp_read_file(path);
	for (line = text ? strtok_r(text, "\r\n", &save) : NULL; line && !known; line = strtok_r(NULL, "\r\n", &save))
		known = *model && !strcmp(line, model);
	mp_unlock();
	free(text);
	free(path);
	free(model);
	return known ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL CFG_FN(InitConfigFromXmlFile)(JNIEnv *env, jclass cls, jstring jpath)
{
	char *path = mp_jstr(env, jpath), *doc = mp_read_file(path);
	const char *root = doc ? mp_xml_find(doc, "hardware") : NULL, *cam = root ? mp_xml_find(root, "camera") : NULL;
	(void)cls;
	if (cam) {
		mp_lock();
		CFG = DEFAULT_CONFIG;
		CFG.camera.width = (int)attr_num(cam, "width", CFG.camera.width);
		CFG.camera.height = (int)attr_num(cam, "height", CFG.camera.height);
		CFG.camera.fov_x = attr_num(cam, "fovX", CFG.camera.fov_x);
		CFG.imu.period = attr_num(mp_xml_find(root, "imu"), "period", CFG.imu.period);
		mp_unlock();
	}
	free(doc);
	free(path);
	return cam ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL CFG_FN(SetNeedLandscapePortraitRotation)(JNIEnv *env, jclass cls, jboolean b)
{
	(void)env;
	(void)cls;
	CFG.rotate = b;
}

JNIEXPORT jlong JNICALL CFG_FN(nativeGet)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	return MP_PTR(&CFG);
}

JNIEXPORT jlong JNICALL CFG_FN(nativeGetImuConfig)(JNIEnv *env, jclass cls, jlong p)
{
	(void)env;
	(void)cls;
	return MP_PTR(&MP_OBJ(ar_config, p)->imu);
}

JNIEXPORT jlong JNICALL CFG_FN(nativeGetCameraConfig)(JNIEnv *env, jclass cls, jlong p)
{
	(void)env;
	(void)cls;
	return MP_PTR(&MP_OBJ(ar_config, p)->camera);
}

JNIEXPORT jdouble JNICALL CFG_FN(nativeGetPeriod)(JNIEnv *env, jclass cls, jlong p)
{
	(void)env;
	(void)cls;
	return MP_OBJ(ar_imu_config, p)->period;
}

JNIEXPORT jint JNICALL CFG_FN(nativeGetWidth)(JNIEnv *env, jclass cls, jlong p)
{
	(void)env;
	(void)cls;
	return MP_OBJ(ar_camera_config, p)->width;
}

JNIEXPORT jdouble JNICALL CFG_FN(nativeGetFovX)(JNIEnv *env, jclass cls, jlong p)
{
	(void)env;
	(void)cls;
	return MP_OBJ(ar_camera_config, p)->fov_x;
}

/* A new session does not calibrate until ActivateCalibration asks it to. */
JNIEXPORT jboolean JNICALL SES_FN(Init)(JNIEnv *env, jclass cls, jstring model)
{
	(void)env;
	(void)cls;
	(void)model;
	SES.calibrating = 0;
	return JNI_TRUE;
}

JNIEXPORT void JNICALL SES_FN(ActivateCalibration)(JNIEnv *env, jclass cls, jboolean b)
{
	(void)env;
	(void)cls;
	SES.calibrating = b;
}

JNIEXPORT jlong JNICALL SES_FN(nativeGet)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	return MP_PTR(&SES);
}

JNIEXPORT jlong JNICALL SES_FN(nativeGetVideoCalibrationConfig)(JNIEnv *env, jclass cls, jlong p)
{
	(void)env;
	(void)cls;
	return MP_PTR(&MP_OBJ(ar_session, p)->video_calibration);
}

JNIEXPORT void JNICALL SES_FN(nativeSetActivated)(JNIEnv *env, jclass cls, jlong p, jboolean b)
{
	(void)env;
	(void)cls;
	MP_OBJ(ar_video_calibration_config, p)->activated = b;
}

/* ---- CalibrationManager: wall height, IMU calibration result ---- */

#define CAL_FN(name) Java_com_evravio_magicplan_sdk_capture_CalibrationManager_##name

/* The pitches and their corrections are in degrees. */
JNIEXPORT jdouble JNICALL CAL_FN(computeWallHeight)(JNIEnv *env, jclass cls, jdouble floor_raw_pitch,
		jdouble ceiling_raw_pitch, jdouble floor_correction, jdouble ceiling_correction)
{
	double floor = (floor_raw_pitch - floor_correction) / DEG, ceiling = (ceiling_raw_pitch - ceiling_correction) / DEG;
	(void)env;
	(void)cls;
	if (floor >= 0)
		return 0;
	return DEVICE_HEIGHT * (1 + tan(ceiling) / tan(-floor));
}

/* A valid height is kept; a warning is kept when the user confirmed it. */
JNIEXPORT jint JNICALL CAL_FN(nativeSetWallHeight)(JNIEnv *env, jclass cls, jdouble h, jboolean force)
{
	int status = h > MAX_WALL ? WALL_TOO_HIGH : h < MIN_WALL ? WALL_TOO_LOW
		: h > WARN_HIGH ? WALL_WARNING_HIGH : h < WARN_LOW ? WALL_WARNING_LOW : WALL_VALID;
	(void)env;
	(void)cls;
	mp_lock();
	if (status == WALL_VALID || (force && status != WALL_TOO_HIGH && status != WALL_TOO_LOW))
		CAL.wall_height = h;
	mp_unlock();
	return status;
}

JNIEXPORT jdouble JNICALL CAL_FN(getWallHeight)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	return CAL.wall_height;
}

JNIEXPORT jdouble JNICALL CAL_FN(getMinWallHeight)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	return MIN_WALL;
}

JNIEXPORT jdouble JNICALL CAL_FN(getMaxWallHeight)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	return MAX_WALL;
}

JNIEXPORT jboolean JNICALL CAL_FN(isImuCalibrationFailed)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	return CAL.imu_failed ? JNI_TRUE : JNI_FALSE;
}

/* ---- ImuCalibrationActivity ---- */

#define IMU_FN(name) Java_com_evravio_magicplan_sdk_capture_ImuCalibrationActivity_##name

JNIEXPORT void JNICALL IMU_FN(initCalibration)(JNIEnv *env, jobject self, jstring model)
{
	(void)env;
	(void)self;
	(void)model;
	mp_lock();
	CAL.still = CAL.last_still = CAL.rot_n = CAL.acc_n = 0;
	memset(CAL.rot_sum, 0, sizeof CAL.rot_sum);
	CAL.acc_norm_sum = 0;
	mp_unlock();
}

/* Still: the sample moved less than 0.02 (G or rad/s) from the last one of its sensor; flat: the
 * accelerometer points along the screen's axis. Moving starts the count again. */
JNIEXPORT jint JNICALL IMU_FN(getCalibrationProgress)(JNIEnv *env, jobject self, jdouble ax, jdouble ay, jdouble az,
		jdouble rx, jdouble ry, jdouble rz, jboolean fromAccel)
{
	double a[3] = {ax, ay, az}, r[3] = {rx, ry, rz}, *prev = fromAccel ? CAL.prev_acc : CAL.prev_rot, *cur = fromAccel ? a : r;
	double n = norm3(a), dx = cur[0] - prev[0], dy = cur[1] - prev[1], dz = cur[2] - prev[2], bias;
	int i, progress;
	(void)env;
	(void)self;
	mp_lock();
	CAL.last_still = sqrt(dx * dx + dy * dy + dz * dz) < 0.02 && n > 0 && fabs(az) > 0.95 * n;
	memcpy(prev, cur, 3 * sizeof *cur);
	if (!CAL.last_still) {
		CAL.still = CAL.rot_n = CAL.acc_n = 0;
		memset(CAL.rot_sum, 0, sizeof CAL.rot_sum);
		CAL.acc_norm_sum = 0;
	} else {
		CAL.still++;
		if (fromAccel) {
			CAL.acc_norm_sum += n;
			CAL.acc_n++;
		} else {
			for (i = 0; i < 3; i++)
				CAL.rot_sum[i] += r[i];
			CAL.rot_n++;
		}
	}
	progress = CAL.still * 100 / IMU_STILL_SAMPLES;
	if (progress > 100) {
		for (i = 0; i < 3; i++)
			CAL.bias[i] = CAL.rot_n ? CAL.rot_sum[i] / CAL.rot_n : 0;
		bias = norm3(CAL.bias);
		CAL.imu_failed = bias > 0.05 || (CAL.acc_n && fabs(CAL.acc_norm_sum / CAL.acc_n - 1) > 0.05);
		mp_prefs_set_sensor_calibration_done(!CAL.imu_failed);
		mp_prefs_save();
	}
	mp_unlock();
	return progress;
}

JNIEXPORT jboolean JNICALL IMU_FN(isStableAndHorizontal)(JNIEnv *env, jobject self)
{
	(void)env;
	(void)self;
	return CAL.last_still ? JNI_TRUE : JNI_FALSE;
}
