/*
 * plandata.c - part of the stand-in for libmagicplan.so: reading plan.txt (format in mp.h) into a
 * plan (PlanData, PlanIdentification, Floor, PMRoom, wall items, objects), the polygon arithmetic
 * of rooms and floors, PlanData.FloorInformation, Vector2d, PlanAddress and PlanLocation.
 */
#include "mp.h"

#include <math.h>
#include <stdlib.h>
#include <string.h>

#define MAX_FIELDS 16

static void address_init(mp_address *a)
{
	a->number = mp_strdup("");
	a->street = mp_strdup("");
	a->city = mp_strdup("");
	a->province = mp_strdup("");
	a->country = mp_strdup("");
	a->postal = mp_strdup("");
}

void mp_address_free(mp_address *a)
{
	free(a->number);
	free(a->street);
	free(a->city);
	free(a->province);
	free(a->country);
	free(a->postal);
	memset(a, 0, sizeof *a);
}

void mp_address_copy(mp_address *dst, const mp_address *src)
{
	mp_set(&dst->number, src->number);
	mp_set(&dst->street, src->street);
	mp_set(&dst->city, src->city);
	mp_set(&dst->province, src->province);
	mp_set(&dst->country, src->country);
	mp_set(&dst->postal, src->postal);
}

static mp_floor *new_floor(mp_plan *p, int type, const char *label)
{
	mp_floor *f = calloc(1, sizeof *f);
	if (!f)
		abort();
	f->type = type;
	f->label = mp_strdup(label);
	mp_list_add(&p->floors, f);
	return f;
}

static void room_add_point(mp_room *r, double x, double y)
{
	if (r->npts == r->ptcap) {
		size_t cap = r->ptcap ? r->ptcap * 2 : 8;
		mp_vec2 *pts = realloc(r->pts, cap * sizeof *pts);
		if (!pts)
			abort();
		r->pts = pts;
		r->ptcap = cap;
	}
	r->pts[r->npts].x = x;
	r->pts[r->npts].y = y;
	r->npts++;
}

/* Doors first, then windows, each in file order. */
static void room_order_items(mp_room *r)
{
	mp_list sorted = {0};
	size_t i;
	int pass;
	for (pass = 1; pass >= 0; pass--)
		for (i = 0; i < r->items.n; i++)
			if (((mp_wallitem *)r->items.items[i])->is_door == pass)
				mp_list_add(&sorted, r->items.items[i]);
	mp_list_clear(&r->items);
	r->items = sorted;
}

mp_plan *mp_plan_parse(const char *id, const char *folder)
{
	char *file = mp_path(folder, "plan.txt");
	char *text = mp_read_file(file);
	char *line, *next;
	mp_plan *p;
	mp_floor *floor = NULL;
	mp_room *room = NULL;
	size_t i, j;
	free(file);
	if (!text)
		return NULL;
	p = calloc(1, sizeof *p);
	if (!p)
		abort();
	p->ident.id = mp_strdup(id);
	p->ident.name = mp_strdup("");
	p->ident.type = 1;
	p->path = mp_strdup(folder);
	p->version = mp_strdup("");
	p->cloudid = mp_strdup("");
	address_init(&p->addr);
	for (line = text; line && *line; line = next) {
		char *f[MAX_FIELDS];
		int n = 0;
		char *c, *kind;
		size_t len;
		next = strchr(line, '\n');
		if (next)
			*next++ = 0;
		len = strlen(line);
		if (len && line[len - 1] == '\r')
			line[len - 1] = 0;
		f[n++] = line;
		for (c = line; *c && n < MAX_FIELDS; c++) {
			if (*c == '\t') {
				*c = 0;
				f[n++] = c + 1;
			}
		}
		while (n < MAX_FIELDS)
			f[n++] = "";
		kind = f[0];
		if (!strcmp(kind, "name")) {
			mp_set(&p->ident.name, f[1]);
		} else if (!strcmp(kind, "type")) {
			p->ident.type = (int)mp_atoll(f[1]);
		} else if (!strcmp(kind, "version")) {
			mp_set(&p->version, f[1]);
		} else if (!strcmp(kind, "created")) {
			p->created = mp_atoll(f[1]);
		} else if (!strcmp(kind, "modified")) {
			p->modified = mp_atoll(f[1]);
		} else if (!strcmp(kind, "synced")) {
			p->synced = mp_atoll(f[1]);
		} else if (!strcmp(kind, "cloudid")) {
			mp_set(&p->cloudid, f[1]);
		} else if (!strcmp(kind, "address")) {
			mp_set(&p->addr.number, f[1]);
			mp_set(&p->addr.street, f[2]);
			mp_set(&p->addr.city, f[3]);
			mp_set(&p->addr.province, f[4]);
			mp_set(&p->addr.country, f[5]);
			mp_set(&p->addr.postal, f[6]);
		} else if (!strcmp(kind, "location")) {
			p->has_loc = 1;
			p->loc.lat = mp_atof(f[1]);
			p->loc.lon = mp_atof(f[2]);
		} else if (!strcmp(kind, "floor")) {
			floor = new_floor(p, (int)mp_atoll(f[1]), f[2]);
			room = NULL;
		} else if (!strcmp(kind, "room")) {
			if (!floor)
				floor = new_floor(p, 0, mp_storage_string("GroundFloor", "Ground floor"));
			room = calloc(1, sizeof *room);
			if (!room)
				abort();
			room->si.kind = MP_SI_ROOM;
			room->si.symbol_id = mp_strdup("room");
			room->name = mp_strdup(f[1]);
			room->type = mp_strdup(*f[2] ? f[2] : MP_RT_NONE);
			room->height = *f[3] ? mp_atof(f[3]) : 2.5;
			room->thickness = *f[4] ? mp_atof(f[4]) : 0.1;
			mp_list_add(&floor->rooms, room);
		} else if (!strcmp(kind, "point") && room) {
			room_add_point(room, mp_atof(f[1]), mp_atof(f[2]));
		} else if ((!strcmp(kind, "door") || !strcmp(kind, "window")) && room) {
			mp_wallitem *w = calloc(1, sizeof *w);
			if (!w)
				abort();
			w->is_door = kind[0] == 'd';
			w->si.kind = MP_SI_WALLITEM;
			w->si.symbol_id = mp_strdup(w->is_door ? "door" : "window");
			w->wall = (int)mp_atoll(f[1]);
			w->offset = mp_atof(f[2]);
			w->width = mp_atof(f[3]);
			w->height = mp_atof(f[4]);
			w->orientation = (int)mp_atoll(f[5]);
			w->room = room;
			mp_list_add(&room->items, w);
		} else if (!strcmp(kind, "object") && room) {
			mp_object *o = calloc(1, sizeof *o);
			if (!o)
				abort();
			o->si.kind = MP_SI_OBJECT;
			o->si.symbol_id = mp_strdup(f[1]);
			o->x = mp_atof(f[2]);
			o->y = mp_atof(f[3]);
			o->width = mp_atof(f[4]);
			o->depth = mp_atof(f[5]);
			o->annotated = (int)mp_atoll(f[6]);
			mp_list_add(&room->objects, o);
		}
	}
	free(text);
	for (i = 0; i < p->floors.n; i++) {
		mp_floor *fl = p->floors.items[i];
		for (j = 0; j < fl->rooms.n; j++)
			room_order_items(fl->rooms.items[j]);
	}
	return p;
}

static void room_free(mp_room *r)
{
	size_t i;
	free(r->si.symbol_id);
	free(r->name);
	free(r->type);
	free(r->pts);
	for (i = 0; i < r->items.n; i++)
		free(((mp_wallitem *)r->items.items[i])->si.symbol_id);
	mp_list_free_all(&r->items);
	for (i = 0; i < r->objects.n; i++)
		free(((mp_object *)r->objects.items[i])->si.symbol_id);
	mp_list_free_all(&r->objects);
	free(r);
}

void mp_plan_free(mp_plan *p)
{
	size_t i, j;
	if (!p)
		return;
	for (i = 0; i < p->floors.n; i++) {
		mp_floor *f = p->floors.items[i];
		for (j = 0; j < f->rooms.n; j++)
			room_free(f->rooms.items[j]);
		mp_list_clear(&f->rooms);
		free(f->label);
		free(f);
	}
	mp_list_clear(&p->floors);
	free(p->ident.id);
	free(p->ident.name);
	free(p->path);
	free(p->version);
	free(p->cloudid);
	mp_address_free(&p->addr);
	free(p);
}

size_t mp_plan_nonempty_floors(const mp_plan *p)
{
	size_t i, n = 0;
	for (i = 0; i < p->floors.n; i++)
		if (((mp_floor *)p->floors.items[i])->rooms.n > 0)
			n++;
	return n;
}

/* ---- geometry ---- */

static double room_area(const mp_room *r)
{
	double s = 0;
	size_t i;
	for (i = 0; i < r->npts; i++) {
		const mp_vec2 *a = &r->pts[i], *b = &r->pts[(i + 1) % r->npts];
		s += a->x * b->y - b->x * a->y;
	}
	return fabs(s) / 2;
}

static double room_perimeter(const mp_room *r)
{
	double s = 0;
	size_t i;
	if (r->npts < 2)
		return 0;
	for (i = 0; i < r->npts; i++) {
		const mp_vec2 *a = &r->pts[i], *b = &r->pts[(i + 1) % r->npts];
		s += hypot(b->x - a->x, b->y - a->y);
	}
	return s;
}

/* what = 0: door widths, 1: door surfaces, 2: window surfaces, 3: window count */
static double room_items_sum(const mp_room *r, int what)
{
	double s = 0;
	size_t i;
	for (i = 0; i < r->items.n; i++) {
		const mp_wallitem *w = r->items.items[i];
		if (what == 0 && w->is_door)
			s += w->width;
		else if (what == 1 && w->is_door)
			s += w->width * w->height;
		else if (what == 2 && !w->is_door)
			s += w->width * w->height;
		else if (what == 3 && !w->is_door)
			s += 1;
	}
	return s;
}

static double room_walls(const mp_room *r)
{
	return room_perimeter(r) * r->height;
}

static double room_walls_without_op(const mp_room *r)
{
	return room_walls(r) - room_items_sum(r, 1) - room_items_sum(r, 2);
}

/* what = 0 perimeter, 1 perimeter without doors, 2 walls, 3 walls without openings, 4 volume */
static double floor_sum(const mp_floor *f, int what)
{
	double s = 0;
	size_t i;
	for (i = 0; f && i < f->rooms.n; i++) {
		const mp_room *r = f->rooms.items[i];
		switch (what) {
		case 0: s += room_perimeter(r); break;
		case 1: s += room_perimeter(r) - room_items_sum(r, 0); break;
		case 2: s += room_walls(r); break;
		case 3: s += room_walls_without_op(r); break;
		default: s += room_area(r) * r->height;
		}
	}
	return s;
}

/* ---- PlanData ---- */

JNIEXPORT jlong JNICALL SWIG(PlanData_1identification)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_plan *plan = MP_OBJ(mp_plan, p);
	(void)env;
	(void)cls;
	(void)o;
	return plan ? MP_PTR(&plan->ident) : 0;
}

JNIEXPORT jlong JNICALL SWIG(PlanData_1getFloorCount)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_plan *plan = MP_OBJ(mp_plan, p);
	(void)env;
	(void)cls;
	(void)o;
	return plan ? (jlong)plan->floors.n : 0;
}

JNIEXPORT jlong JNICALL SWIG(PlanData_1getFloorAt)(JNIEnv *env, jclass cls, jlong p, jobject o, jlong i)
{
	mp_plan *plan = MP_OBJ(mp_plan, p);
	(void)env;
	(void)cls;
	(void)o;
	if (!plan || i < 0 || (size_t)i >= plan->floors.n)
		return 0;
	return MP_PTR(plan->floors.items[i]);
}

JNIEXPORT jlong JNICALL SWIG(PlanData_1getCurrentFloorIdx)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)env;
	(void)cls;
	(void)p;
	(void)o;
	return 0;
}

JNIEXPORT jstring JNICALL SWIG(PlanData_1getBasePath)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_plan *plan = MP_OBJ(mp_plan, p);
	(void)cls;
	(void)o;
	return mp_newstr(env, plan ? plan->path : "");
}

static double plan_sum(jlong p, int what)
{
	mp_plan *plan = MP_OBJ(mp_plan, p);
	double s = 0;
	size_t i;
	for (i = 0; plan && i < plan->floors.n; i++)
		s += floor_sum(plan->floors.items[i], what);
	return s;
}

JNIEXPORT jdouble JNICALL SWIG(PlanData_1computeWallsSurface)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)env;
	(void)cls;
	(void)o;
	return plan_sum(p, 2);
}

JNIEXPORT jdouble JNICALL SWIG(PlanData_1computeWallsSurfaceWithoutOp)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)env;
	(void)cls;
	(void)o;
	return plan_sum(p, 3);
}

/* ---- PlanData.FloorInformation ---- */

typedef struct {
	int floorType, roomCount, windowCount, officeOrBedroom, conferenceOrBathroom;
	double surfaceWithWallsSum, surfaceWithInteriorWallsSum, surfaceWithoutWallsSum;
	double volumeSum, exteriorPerimeter, terrainSurface;
} mp_floorinfo;

JNIEXPORT jlong JNICALL SWIG(new_1PlanData_1FloorInformation_1_1SWIG_11)(JNIEnv *env, jclass cls, jint floorType)
{
	mp_floorinfo *fi = calloc(1, sizeof *fi);
	(void)env;
	(void)cls;
	if (!fi)
		abort();
	fi->floorType = floorType;
	return MP_PTR(fi);
}

JNIEXPORT void JNICALL SWIG(delete_1PlanData_1FloorInformation)(JNIEnv *env, jclass cls, jlong p)
{
	(void)env;
	(void)cls;
	free(MP_OBJ(mp_floorinfo, p));
}

static int type_is(const mp_room *r, const char *a, const char *b)
{
	return !mp_icmp(r->type, a) || !mp_icmp(r->type, b);
}

JNIEXPORT void JNICALL SWIG(PlanData_1getFloorInformation)(JNIEnv *env, jclass cls, jlong p, jobject o, jlong i, jobject io)
{
	mp_plan *plan = MP_OBJ(mp_plan, p);
	mp_floorinfo *fi = MP_OBJ(mp_floorinfo, i);
	mp_floor *floor = NULL;
	size_t k;
	int type;
	(void)env;
	(void)cls;
	(void)o;
	(void)io;
	if (!fi)
		return;
	type = fi->floorType;
	memset(fi, 0, sizeof *fi);
	fi->floorType = type;
	for (k = 0; plan && k < plan->floors.n && !floor; k++)
		if (((mp_floor *)plan->floors.items[k])->type == type)
			floor = plan->floors.items[k];
	if (!floor)
		return;
	for (k = 0; k < floor->rooms.n; k++) {
		const mp_room *r = floor->rooms.items[k];
		double area = room_area(r), perimeter = room_perimeter(r);
		fi->roomCount++;
		fi->windowCount += (int)room_items_sum(r, 3);
		if (plan->ident.type == 1) {
			fi->officeOrBedroom += type_is(r, MP_RT_BEDROOM, MP_RT_MASTERBEDROOM);
			fi->conferenceOrBathroom += type_is(r, MP_RT_BATHROOM, MP_RT_TOILET);
		} else {
			fi->officeOrBedroom += type_is(r, MP_RT_PRIVATEOFFICE, MP_RT_SHAREDOFFICE);
			fi->conferenceOrBathroom += type_is(r, MP_RT_CONFERENCEROOM, MP_RT_MEETINGROOM);
		}
		fi->surfaceWithoutWallsSum += area;
		fi->surfaceWithWallsSum += area + perimeter * r->thickness;
		fi->surfaceWithInteriorWallsSum += area + perimeter * r->thickness / 2;
		fi->volumeSum += area * r->height;
		fi->exteriorPerimeter += perimeter;
	}
}

#define FI_GETTER(field, jtype) \
	JNIEXPORT jtype JNICALL SWIG(PlanData_1FloorInformation_1##field##_1get)(JNIEnv *env, jclass cls, jlong p, jobject o) \
	{ \
		mp_floorinfo *fi = MP_OBJ(mp_floorinfo, p); \
		(void)env; \
		(void)cls; \
		(void)o; \
		return fi ? (jtype)fi->field : 0; \
	}

FI_GETTER(floorType, jint)
FI_GETTER(roomCount, jint)
FI_GETTER(windowCount, jint)
FI_GETTER(officeOrBedroom, jint)
FI_GETTER(conferenceOrBathroom, jint)
FI_GETTER(surfaceWithWallsSum, jdouble)
FI_GETTER(surfaceWithInteriorWallsSum, jdouble)
FI_GETTER(surfaceWithoutWallsSum, jdouble)
FI_GETTER(volumeSum, jdouble)
FI_GETTER(exteriorPerimeter, jdouble)

/* ---- PlanIdentification ---- */

JNIEXPORT jstring JNICALL SWIG(PlanIdentification_1getId)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_ident *id = MP_OBJ(mp_ident, p);
	(void)cls;
	(void)o;
	return mp_newstr(env, id ? id->id : "");
}

JNIEXPORT jstring JNICALL SWIG(PlanIdentification_1getName)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_ident *id = MP_OBJ(mp_ident, p);
	(void)cls;
	(void)o;
	return mp_newstr(env, id ? id->name : "");
}

JNIEXPORT jint JNICALL SWIG(PlanIdentification_1getType)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_ident *id = MP_OBJ(mp_ident, p);
	(void)env;
	(void)cls;
	(void)o;
	return id ? id->type : 0;
}

/* residential plans go with the residential app mode, commercial ones with the commercial mode */
JNIEXPORT jint JNICALL SWIG(PlanIdentification_1GetAppMode)(JNIEnv *env, jclass cls, jint type)
{
	(void)env;
	(void)cls;
	return type == 1 ? MP_APPMODE_RESIDENTIAL : type == 2 ? MP_APPMODE_COMMERCIAL : MP_APPMODE_NONE;
}

/* ---- Floor ---- */

JNIEXPORT jstring JNICALL SWIG(Floor_1getLabel)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_floor *f = MP_OBJ(mp_floor, p);
	(void)cls;
	(void)o;
	return mp_newstr(env, f ? f->label : "");
}

JNIEXPORT jint JNICALL SWIG(Floor_1getFloorType)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_floor *f = MP_OBJ(mp_floor, p);
	(void)env;
	(void)cls;
	(void)o;
	return f ? f->type : 0;
}

JNIEXPORT jlong JNICALL SWIG(Floor_1getRoomCount)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_floor *f = MP_OBJ(mp_floor, p);
	(void)env;
	(void)cls;
	(void)o;
	return f ? (jlong)f->rooms.n : 0;
}

JNIEXPORT jlong JNICALL SWIG(Floor_1getRoomAt)(JNIEnv *env, jclass cls, jlong p, jobject o, jlong i)
{
	mp_floor *f = MP_OBJ(mp_floor, p);
	(void)env;
	(void)cls;
	(void)o;
	if (!f || i < 0 || (size_t)i >= f->rooms.n)
		return 0;
	return MP_PTR(f->rooms.items[i]);
}

#define FLOOR_SUM(name, what) \
	JNIEXPORT jdouble JNICALL SWIG(Floor_1##name)(JNIEnv *env, jclass cls, jlong p, jobject o) \
	{ \
		(void)env; \
		(void)cls; \
		(void)o; \
		return floor_sum(MP_OBJ(mp_floor, p), what); \
	}

FLOOR_SUM(computePerimeter, 0)
FLOOR_SUM(computePerimeterWithoutDoors, 1)
FLOOR_SUM(computeWallsSurface, 2)
FLOOR_SUM(computeWallsSurfaceWithoutOp, 3)
FLOOR_SUM(computeVolume, 4)

/* ---- PMRoom ---- */

JNIEXPORT jstring JNICALL SWIG(PMRoom_1getName)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_room *r = MP_OBJ(mp_room, p);
	(void)cls;
	(void)o;
	return mp_newstr(env, r ? r->name : "");
}

JNIEXPORT jstring JNICALL SWIG(PMRoom_1type_1get)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_room *r = MP_OBJ(mp_room, p);
	(void)cls;
	(void)o;
	return mp_newstr(env, r ? r->type : "");
}

#define ROOM_VALUE(name, expr) \
	JNIEXPORT jdouble JNICALL SWIG(PMRoom_1##name)(JNIEnv *env, jclass cls, jlong p, jobject o) \
	{ \
		mp_room *r = MP_OBJ(mp_room, p); \
		(void)env; \
		(void)cls; \
		(void)o; \
		return r ? (expr) : 0; \
	}

ROOM_VALUE(getHeight, r->height)
ROOM_VALUE(computeArea, room_area(r))
ROOM_VALUE(computePerimeter, room_perimeter(r))
ROOM_VALUE(computePerimeterWithoutDoors, room_perimeter(r) - room_items_sum(r, 0))
ROOM_VALUE(computeWallsSurface, room_walls(r))
ROOM_VALUE(computeDoorsSurface, room_items_sum(r, 1))
ROOM_VALUE(computeWindowsSurface, room_items_sum(r, 2))
ROOM_VALUE(computeVolume, room_area(r) * r->height)

JNIEXPORT void JNICALL SWIG(PMRoom_1computeBoundingBox)(JNIEnv *env, jclass cls, jlong p, jobject o,
		jlong pmin, jobject omin, jlong pmax, jobject omax)
{
	mp_room *r = MP_OBJ(mp_room, p);
	mp_vec2 *mn = MP_OBJ(mp_vec2, pmin), *mx = MP_OBJ(mp_vec2, pmax);
	mp_vec2 lo = {0, 0}, hi = {0, 0};
	size_t i;
	(void)env;
	(void)cls;
	(void)o;
	(void)omin;
	(void)omax;
	if (r && r->npts) {
		lo = hi = r->pts[0];
		for (i = 1; i < r->npts; i++) {
			lo.x = fmin(lo.x, r->pts[i].x);
			lo.y = fmin(lo.y, r->pts[i].y);
			hi.x = fmax(hi.x, r->pts[i].x);
			hi.y = fmax(hi.y, r->pts[i].y);
		}
	}
	if (mn)
		*mn = lo;
	if (mx)
		*mx = hi;
}

JNIEXPORT jlong JNICALL SWIG(PMRoom_1getWallItemsCount)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_room *r = MP_OBJ(mp_room, p);
	(void)env;
	(void)cls;
	(void)o;
	return r ? (jlong)r->items.n : 0;
}

JNIEXPORT jlong JNICALL SWIG(PMRoom_1getWallItemAt)(JNIEnv *env, jclass cls, jlong p, jobject o, jlong i)
{
	mp_room *r = MP_OBJ(mp_room, p);
	(void)env;
	(void)cls;
	(void)o;
	if (!r || i < 0 || (size_t)i >= r->items.n)
		return 0;
	return MP_PTR(r->items.items[i]);
}

JNIEXPORT jlong JNICALL SWIG(PMRoom_1getObjectsCount)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_room *r = MP_OBJ(mp_room, p);
	(void)env;
	(void)cls;
	(void)o;
	return r ? (jlong)r->objects.n : 0;
}

JNIEXPORT jlong JNICALL SWIG(PMRoom_1getObjectAt)(JNIEnv *env, jclass cls, jlong p, jobject o, jlong i)
{
	mp_room *r = MP_OBJ(mp_room, p);
	(void)env;
	(void)cls;
	(void)o;
	if (!r || i < 0 || (size_t)i >= r->objects.n)
		return 0;
	return MP_PTR(r->objects.items[i]);
}

/* ---- Vector2d ---- */

JNIEXPORT jlong JNICALL SWIG(new_1Vector2d)(JNIEnv *env, jclass cls)
{
	mp_vec2 *v = calloc(1, sizeof *v);
	(void)env;
	(void)cls;
	if (!v)
		abort();
	return MP_PTR(v);
}

JNIEXPORT void JNICALL SWIG(delete_1Vector2d)(JNIEnv *env, jclass cls, jlong p)
{
	(void)env;
	(void)cls;
	free(MP_OBJ(mp_vec2, p));
}

JNIEXPORT jdouble JNICALL SWIG(Vector2d_1x)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_vec2 *v = MP_OBJ(mp_vec2, p);
	(void)env;
	(void)cls;
	(void)o;
	return v ? v->x : 0;
}

JNIEXPORT jdouble JNICALL SWIG(Vector2d_1y)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_vec2 *v = MP_OBJ(mp_vec2, p);
	(void)env;
	(void)cls;
	(void)o;
	return v ? v->y : 0;
}

/* ---- PlanAddress and PlanLocation (held by plan metas, which a rescan may update) ---- */

#define ADDRESS_GETTER(name, field) \
	JNIEXPORT jstring JNICALL SWIG(PlanAddress_1##name)(JNIEnv *env, jclass cls, jlong p, jobject o) \
	{ \
		mp_address *a = MP_OBJ(mp_address, p); \
		jstring r; \
		(void)cls; \
		(void)o; \
		mp_lock(); \
		r = mp_newstr(env, a ? a->field : ""); \
		mp_unlock(); \
		return r; \
	}

ADDRESS_GETTER(getStreetNumber, number)
ADDRESS_GETTER(getStreet, street)
ADDRESS_GETTER(getCity, city)
ADDRESS_GETTER(getProvince, province)
ADDRESS_GETTER(getCountry, country)
ADDRESS_GETTER(getPostalCode, postal)

JNIEXPORT jdouble JNICALL SWIG(PlanLocation_1getLatitude)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_location *l = MP_OBJ(mp_location, p);
	(void)env;
	(void)cls;
	(void)o;
	return l ? l->lat : 0;
}

JNIEXPORT jdouble JNICALL SWIG(PlanLocation_1getLongitude)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_location *l = MP_OBJ(mp_location, p);
	(void)env;
	(void)cls;
	(void)o;
	return l ? l->lon : 0;
}
