/*
 * tango.c - part of the stand-in for libmagicplan.so: the natives of TangoCaptureActivity, which
 * build a room from the planes captured with the depth camera.
 *
 * A plane travels as 10 doubles: its position x, y, z and orientation w, x, y, z in the area
 * description (z up; the plane's normal is its frame's z axis, turned by the orientation), then the
 * device's position when it was captured. A wall is the vertical line where its plane cuts the
 * floor, its normal turned toward the device. Consecutive captures of one wall (normals within
 * 20 degrees, planes within 0.3 m) count once; two consecutive walls must meet in a corner, so a
 * parallel wall apart from the last one (the opposite wall) is not valid next. The room's corners
 * are where consecutive walls meet, the last wall meeting the first once the capture is finished;
 * only then is the room given those corners (x, y of the area description) and the ceiling height.
 */
#include "mp.h"

#include <math.h>
#include <stdlib.h>

#define TANGO(name) Java_com_evravio_magicplan_capture_TangoCaptureActivity_##name

#define PARALLEL_COS 0.9396926  /* cos(20 degrees) */
#define SAME_WALL_DISTANCE 0.3

typedef struct {
	double px, py;                          /* a point of the wall, on the floor plan */
	double nx, ny;                          /* its unit normal, toward the device */
} tango_wall;

/* The walls of a list of planes (n of them); NULL for a null or empty list. */
static tango_wall *read_walls(JNIEnv *env, jobject list, size_t *n)
{
	jclass list_cls, double_cls;
	jmethodID size_id, get_id, value_id;
	tango_wall *walls;
	size_t i, count;
	*n = 0;
	if (!list)
		return NULL;
	list_cls = (*env)->GetObjectClass(env, list);
	double_cls = (*env)->FindClass(env, "java/lang/Double");
	size_id = (*env)->GetMethodID(env, list_cls, "size", "()I");
	get_id = (*env)->GetMethodID(env, list_cls, "get", "(I)Ljava/lang/Object;");
	value_id = (*env)->GetMethodID(env, double_cls, "doubleValue", "()D");
	count = (size_t)(*env)->CallIntMethod(env, list, size_id) / 10;
	if (count == 0)
		return NULL;
	walls = calloc(count, sizeof *walls);
	if (!walls)
		abort();
	for (i = 0; i < count; i++) {
		double v[10], w, x, y, z, len;
		int k;
		for (k = 0; k < 10; k++) {
			jobject d = (*env)->CallObjectMethod(env, list, get_id, (jint)(i * 10 + k));
			v[k] = (*env)->CallDoubleMethod(env, d, value_id);
			(*env)->DeleteLocalRef(env, d);
		}
		w = v[3], x = v[4], y = v[5], z = v[6];
		walls[i].px = v[0];
		walls[i].py = v[1];
		/* the z axis turned by the orientation, on the floor plan */
		walls[i].nx = 2 * (x * z + w * y);
		walls[i].ny = 2 * (y * z - w * x);
		len = hypot(walls[i].nx, walls[i].ny);
		if (len > 0) {
			walls[i].nx /= len;
			walls[i].ny /= len;
		}
		if (walls[i].nx * (v[7] - v[0]) + walls[i].ny * (v[8] - v[1]) < 0) {
			walls[i].nx = -walls[i].nx;
			walls[i].ny = -walls[i].ny;
		}
	}
	*n = count;
	return walls;
}

static int parallel(const tango_wall *a, const tango_wall *b)
{
	return fabs(a->nx * b->nx + a->ny * b->ny) > PARALLEL_COS;
}

static int same_wall(const tango_wall *a, const tango_wall *b)
{
	return parallel(a, b) && fabs(a->nx * (b->px - a->px) + a->ny * (b->py - a->py)) < SAME_WALL_DISTANCE;
}

/* The corner where two walls that are not parallel meet. */
static mp_vec2 corner(const tango_wall *a, const tango_wall *b)
{
	double ca = a->nx * a->px + a->ny * a->py, cb = b->nx * b->px + b->ny * b->py;
	double det = a->nx * b->ny - a->ny * b->nx;
	mp_vec2 c;
	c.x = (ca * b->ny - cb * a->ny) / det;
	c.y = (a->nx * cb - b->nx * ca) / det;
	return c;
}

JNIEXPORT jboolean JNICALL TANGO(isCurrentWallValid)(JNIEnv *env, jobject self, jobject last_valid, jobject current)
{
	size_t nl, nc;
	tango_wall *last = read_walls(env, last_valid, &nl), *cur = read_walls(env, current, &nc);
	jboolean valid = JNI_TRUE;
	(void)self;
	if (last && cur && parallel(last, cur) && !same_wall(last, cur))
		valid = JNI_FALSE;
	free(last);
	free(cur);
	return valid;
}

JNIEXPORT jdoubleArray JNICALL TANGO(updateRoomConstruction)(JNIEnv *env, jobject self, jobject planes, jobject floor_plane,
		jobject ceiling_plane, jdouble ceiling_height, jobject room, jboolean finished, jintArray nb_walls)
{
	size_t n, kept = 0, ncorners = 0, i;
	tango_wall *walls = read_walls(env, planes, &n);
	mp_vec2 *corners = calloc(n + 1, sizeof *corners);
	jdoubleArray result;
	jint count;
	(void)self;
	(void)floor_plane;
	(void)ceiling_plane;
	if (!corners)
		abort();
	for (i = 0; i < n; i++)
		if (kept == 0 || !same_wall(&walls[kept - 1], &walls[i]))
			walls[kept++] = walls[i];
	if (finished && kept > 1 && same_wall(&walls[kept - 1], &walls[0]))
		kept--;
	for (i = 0; i + 1 < kept; i++)
		if (!parallel(&walls[i], &walls[i + 1]))
			corners[ncorners++] = corner(&walls[i], &walls[i + 1]);
	if (finished && kept >= 3 && !parallel(&walls[kept - 1], &walls[0])) {
		/* the last corner closes the room: it goes first, where the first wall starts */
		for (i = ncorners; i > 0; i--)
			corners[i] = corners[i - 1];
		corners[0] = corner(&walls[kept - 1], &walls[0]);
		ncorners++;
		if (room) {
			mp_room *r = mp_peer(env, room);
			mp_lock();
			if (r) {
				mp_vec2 *pts = realloc(r->pts, ncorners * sizeof *pts);
				if (!pts)
					abort();
				for (i = 0; i < ncorners; i++)
					pts[i] = corners[i];
				r->pts = pts;
				r->npts = r->ptcap = ncorners;
				if (ceiling_height > 1e-6)
					r->height = ceiling_height;
			}
			mp_unlock();
		}
	}
	count = (jint)kept;
	if (nb_walls && (*env)->GetArrayLength(env, nb_walls) > 0)
		(*env)->SetIntArrayRegion(env, nb_walls, 0, 1, &count);
	result = (*env)->NewDoubleArray(env, (jsize)(ncorners * 2));
	for (i = 0; i < ncorners; i++)
		(*env)->SetDoubleArrayRegion(env, result, (jsize)(i * 2), 2, &corners[i].x);
	free(corners);
	free(walls);
	return result;
}
