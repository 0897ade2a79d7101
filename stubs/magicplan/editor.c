/*
 * editor.c - part of the stand-in for libmagicplan.so: the floor editor and the room editor (the
 * natives of sdk.editor.FloorEditor and sdk.editor.RoomEditor and the up-calls they make to their
 * Java peers), FloorEditor.computeVolume/computeWallsSurface, and the swig accessors that
 * rendering.FloorView draws with (outline points, wall items, objects).
 *
 * Plain geometry on the polygons of plan.txt (format in mp.h): the editors change the loaded plan
 * that the Java peers wrap and write its plan.txt again after every change. Coordinates from the
 * Java side are model coordinates in metres; the scale given with a tap (pixels per metre) turns
 * the 24-pixel touch tolerance into metres. Gesture states: 0 began, 1 changed, 2 ended.
 *
 * Rooms, wall items and objects taken out of a plan, and editors that are destroyed, are kept, not
 * freed, as plans.c does with plans: a Java peer still holding one reads stale values instead of
 * freed memory. Undo states are private copies and are freed.
 */
#include "mp.h"

#include <math.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define FE(name) Java_com_evravio_magicplan_sdk_editor_FloorEditor_##name
#define RE(name) Java_com_evravio_magicplan_sdk_editor_RoomEditor_##name

#define TOUCH_PX 24.0       /* touch tolerance in pixels */
#define SNAP 0.3            /* floor optimisation: vertices of two rooms closer than this meet */
#define AXIS_DEG 10.0       /* room optimisation: walls this close to an axis are made straight */
#define SQUARE 3.0          /* side of a new square room, metres */
#define WALL 0.1            /* thickness of a filler wall, metres */
#define FAR 20.0            /* a filler room reaches walls up to this far */
#define EPS 1e-4
#define DIMENSION_FAILURE 1 /* RoomEditor.DIMENSION_FAILURE */

enum { BEGAN = 0, CHANGED = 1, ENDED = 2 };

static mp_list g_retired;           /* rooms, floors, wall items and objects taken out of a plan */
static jobject g_room_listener;     /* RoomEditor.updateRoomListenerWithRoomEditor */

/* ---- Java side ---- */

static jlong peer_ptr(JNIEnv *env, jobject o)
{
	jclass c;
	jlong r;
	if (!o)
		return 0;
	c = (*env)->GetObjectClass(env, o);
	r = (*env)->CallLongMethod(env, o, (*env)->GetMethodID(env, c, "getNativeObject", "()J"));
	(*env)->DeleteLocalRef(env, c);
	return r;
}

static jobject call_obj(JNIEnv *env, jobject o, const char *name, const char *sig)
{
	jclass c = (*env)->GetObjectClass(env, o);
	jobject r = (*env)->CallObjectMethod(env, o, (*env)->GetMethodID(env, c, name, sig));
	(*env)->DeleteLocalRef(env, c);
	return r;
}

/* the plan of a model.Floor, of a model.Room's floor */
static mp_plan *plan_of_floor(JNIEnv *env, jobject floor)
{
	jobject plan = call_obj(env, floor, "getPlan", "()Lcom/evravio/magicplan/sdk/model/Plan;");
	mp_plan *p = MP_OBJ(mp_plan, peer_ptr(env, plan));
	(*env)->DeleteLocalRef(env, plan);
	return p;
}

static mp_plan *plan_of_room(JNIEnv *env, jobject room)
{
	jobject floor = call_obj(env, room, "getFloor", "()Lcom/evravio/magicplan/sdk/model/Floor;");
	mp_plan *p = floor ? plan_of_floor(env, floor) : NULL;
	(*env)->DeleteLocalRef(env, floor);
	return p;
}

static void upcall(JNIEnv *env, jobject o, const char *name, const char *sig, ...)
{
	jclass c = (*env)->GetObjectClass(env, o);
	jmethodID m = (*env)->GetMethodID(env, c, name, sig);
	va_list ap;
	if (m) {
		va_start(ap, sig);
		(*env)->CallVoidMethodV(env, o, m, ap);
		va_end(ap);
	}
	(*env)->DeleteLocalRef(env, c);
}

static char *symbol_id(JNIEnv *env, jobject symbol)
{
	jstring id = symbol ? call_obj(env, symbol, "getId", "()Ljava/lang/String;") : NULL;
	char *s = mp_jstr(env, id);
	(*env)->DeleteLocalRef(env, id);
	return s;
}

/* ---- geometry ---- */

static mp_vec2 pt(const mp_room *r, long i)
{
	long n = (long)r->npts;
	return r->pts[((i % n) + n) % n];
}

static double dist(mp_vec2 a, mp_vec2 b)
{
	return hypot(b.x - a.x, b.y - a.y);
}

static double wall_len(const mp_room *r, int i)
{
	return dist(pt(r, i), pt(r, i + 1));
}

/* distance from p to the segment ab; *t gets the position of the nearest point (0 at a, 1 at b) */
static double seg_dist(mp_vec2 p, mp_vec2 a, mp_vec2 b, double *t)
{
	double dx = b.x - a.x, dy = b.y - a.y, l2 = dx * dx + dy * dy, u = 0;
	if (l2 > 0)
		u = fmax(0, fmin(1, ((p.x - a.x) * dx + (p.y - a.y) * dy) / l2));
	if (t)
		*t = u;
	return hypot(a.x + u * dx - p.x, a.y + u * dy - p.y);
}

static int inside(const mp_room *r, double x, double y)
{
	size_t i, j;
	int in = 0;
	for (i = 0, j = r->npts - 1; i < r->npts; j = i++) {
		const mp_vec2 *a = &r->pts[i], *b = &r->pts[j];
		if ((a->y > y) != (b->y > y) && x < (b->x - a->x) * (y - a->y) / (b->y - a->y) + a->x)
			in = !in;
	}
	return in;
}

static double signed_area(const mp_vec2 *p, size_t n)
{
	double s = 0;
	size_t i;
	for (i = 0; i < n; i++)
		s += p[i].x * p[(i + 1) % n].y - p[(i + 1) % n].x * p[i].y;
	return s / 2;
}

static void bounds(const mp_room *r, mp_vec2 *lo, mp_vec2 *hi)
{
	size_t i;
	for (i = 0; i < r->npts; i++) {
		lo->x = fmin(lo->x, r->pts[i].x);
		lo->y = fmin(lo->y, r->pts[i].y);
		hi->x = fmax(hi->x, r->pts[i].x);
		hi->y = fmax(hi->y, r->pts[i].y);
	}
}

static mp_vec2 centre(const mp_room *r)
{
	mp_vec2 lo = {HUGE_VAL, HUGE_VAL}, hi = {-HUGE_VAL, -HUGE_VAL}, c = {0, 0};
	if (r->npts) {
		bounds(r, &lo, &hi);
		c.x = (lo.x + hi.x) / 2;
		c.y = (lo.y + hi.y) / 2;
	}
	return c;
}

/* the middle of a wall item, on its wall */
static mp_vec2 item_centre(const mp_wallitem *w)
{
	mp_vec2 a = pt(w->room, w->wall), b = pt(w->room, w->wall + 1), c = a;
	double l = dist(a, b), t = l > 0 ? (w->offset + w->width / 2) / l : 0;
	c.x += (b.x - a.x) * t;
	c.y += (b.y - a.y) * t;
	return c;
}

static void translate(mp_room *r, double dx, double dy)
{
	size_t i;
	for (i = 0; i < r->npts; i++) {
		r->pts[i].x += dx;
		r->pts[i].y += dy;
	}
	for (i = 0; i < r->objects.n; i++) {
		mp_object *o = r->objects.items[i];
		o->x += dx;
		o->y += dy;
	}
}

static void set_points(mp_room *r, const mp_vec2 *p, size_t n)
{
	mp_vec2 *copy = malloc((n ? n : 1) * sizeof *copy);
	if (!copy)
		abort();
	memcpy(copy, p, n * sizeof *copy);
	free(r->pts);
	r->pts = copy;
	r->npts = r->ptcap = n;
}

/* ---- rooms: copies, undo states, retiring ---- */

static mp_wallitem *item_copy(const mp_wallitem *w, mp_room *owner)
{
	mp_wallitem *c = malloc(sizeof *c);
	if (!c)
		abort();
	*c = *w;
	c->si.symbol_id = mp_strdup(w->si.symbol_id);
	mp_values_copy(&c->si, &w->si);
	c->room = owner;
	return c;
}

static mp_object *object_copy(const mp_object *o)
{
	mp_object *c = malloc(sizeof *c);
	if (!c)
		abort();
	*c = *o;
	c->si.symbol_id = mp_strdup(o->si.symbol_id);
	mp_values_copy(&c->si, &o->si);
	return c;
}

/* dst takes the outline, wall items and objects of src (copies); its old ones are retired */
static void room_assign(mp_room *dst, const mp_room *src)
{
	size_t i;
	mp_set(&dst->name, src->name);
	mp_set(&dst->type, src->type);
	dst->height = src->height;
	dst->thickness = src->thickness;
	set_points(dst, src->pts, src->npts);
	for (i = 0; i < dst->items.n; i++)
		mp_list_add(&g_retired, dst->items.items[i]);
	for (i = 0; i < dst->objects.n; i++)
		mp_list_add(&g_retired, dst->objects.items[i]);
	dst->items.n = dst->objects.n = 0;
	for (i = 0; i < src->items.n; i++)
		mp_list_add(&dst->items, item_copy(src->items.items[i], dst));
	for (i = 0; i < src->objects.n; i++)
		mp_list_add(&dst->objects, object_copy(src->objects.items[i]));
}

/* r takes back the corners, wall item offsets and object positions of b, a copy of it made
 * before a gesture moved them */
static void restore_geometry(mp_room *r, const mp_room *b)
{
	size_t k;
	for (k = 0; k < r->npts && k < b->npts; k++)
		r->pts[k] = b->pts[k];
	for (k = 0; k < r->items.n && k < b->items.n; k++)
		((mp_wallitem *)r->items.items[k])->offset = ((mp_wallitem *)b->items.items[k])->offset;
	for (k = 0; k < r->objects.n && k < b->objects.n; k++) {
		((mp_object *)r->objects.items[k])->x = ((mp_object *)b->objects.items[k])->x;
		((mp_object *)r->objects.items[k])->y = ((mp_object *)b->objects.items[k])->y;
	}
}

static mp_room *room_new(const char *name)
{
	mp_room *r = calloc(1, sizeof *r);
	if (!r)
		abort();
	r->si.kind = MP_SI_ROOM;
	r->si.symbol_id = mp_strdup("room");
	r->name = mp_strdup(name);
	r->type = mp_strdup(MP_RT_NONE);
	r->height = 2.5;
	r->thickness = 0.1;
	return r;
}

static mp_room *room_copy(const mp_room *r)
{
	mp_room *c = room_new(r->name);
	room_assign(c, r);
	return c;
}

/* frees a copy that no Java peer has seen */
static void room_free(mp_room *r)
{
	size_t i;
	for (i = 0; i < r->items.n; i++) {
		free(((mp_wallitem *)r->items.items[i])->si.symbol_id);
		mp_values_free(((mp_wallitem *)r->items.items[i])->si.values);
	}
	mp_list_free_all(&r->items);
	for (i = 0; i < r->objects.n; i++) {
		free(((mp_object *)r->objects.items[i])->si.symbol_id);
		mp_values_free(((mp_object *)r->objects.items[i])->si.values);
	}
	mp_list_free_all(&r->objects);
	free(r->si.symbol_id);
	free(r->name);
	free(r->type);
	free(r->pts);
	free(r);
}

static mp_list *floor_copy(const mp_floor *f)
{
	mp_list *l = calloc(1, sizeof *l);
	size_t i;
	if (!l)
		abort();
	for (i = 0; i < f->rooms.n; i++)
		mp_list_add(l, room_copy(f->rooms.items[i]));
	return l;
}

static void floor_copy_free(mp_list *l)
{
	size_t i;
	if (!l)
		return;
	for (i = 0; i < l->n; i++)
		room_free(l->items[i]);
	mp_list_clear(l);
	free(l);
}

static void floor_restore(mp_floor *f, const mp_list *l)
{
	size_t i;
	for (i = 0; i < f->rooms.n; i++)
		mp_list_add(&g_retired, f->rooms.items[i]);
	f->rooms.n = 0;
	for (i = 0; i < l->n; i++)
		mp_list_add(&f->rooms, room_copy(l->items[i]));
}

static const char *room_name(const mp_floor *f, const char *key, const char *fallback)
{
	static char name[128];
	snprintf(name, sizeof name, "%s %u", mp_storage_string(key, fallback), (unsigned)f->rooms.n + 1);
	return name;
}

/* ---- plan.txt ---- */

static void put_num(mp_buf *b, double v)
{
	char s[64], *c;
	snprintf(s, sizeof s, "\t%.4f", v);
	for (c = s; *c; c++)
		if (*c == ',')
			*c = '.';
	mp_buf_add(b, s);
}

/* Writes plan.txt again: its other records as they were, then the modification time and the
 * floors of the loaded plan. */
static int plan_save(mp_plan *p)
{
	static const char *geometry[] = {"modified", "floor", "room", "point", "door", "window", "object"};
	char *file, *text, *line, *next;
	mp_buf out = {0};
	size_t i, j, k;
	int rc;
	if (!p)
		return -1;
	file = mp_path(p->path, "plan.txt");
	text = mp_read_file(file);
	if (!text) {
		free(file);
		return -1;
	}
	mp_buf_add(&out, "");
	for (line = text; *line; line = next) {
		size_t klen = strcspn(line, "\t\r\n");
		int drop = 0;
		next = strchr(line, '\n');
		next = next ? next + 1 : line + strlen(line);
		for (i = 0; i < sizeof geometry / sizeof geometry[0]; i++)
			drop |= strlen(geometry[i]) == klen && !strncmp(line, geometry[i], klen);
		if (!drop && klen) {
			mp_buf_addn(&out, line, (size_t)(next - line));
			if (next[-1] != '\n')
				mp_buf_add(&out, "\n");
		}
	}
	p->modified = mp_now();
	mp_buf_addf(&out, "modified\t%lld\n", p->modified);
	for (i = 0; i < p->floors.n; i++) {
		mp_floor *f = p->floors.items[i];
		mp_buf_addf(&out, "floor\t%d", f->type);
		mp_buf_addfield(&out, f->label);
		mp_buf_add(&out, "\n");
		for (j = 0; j < f->rooms.n; j++) {
			mp_room *r = f->rooms.items[j];
			mp_buf_add(&out, "room");
			mp_buf_addfield(&out, r->name);
			mp_buf_addfield(&out, r->type);
			put_num(&out, r->height);
			put_num(&out, r->thickness);
			mp_buf_add(&out, "\n");
			for (k = 0; k < r->npts; k++) {
				mp_buf_add(&out, "point");
				put_num(&out, r->pts[k].x);
				put_num(&out, r->pts[k].y);
				mp_buf_add(&out, "\n");
			}
			for (k = 0; k < r->items.n; k++) {
				mp_wallitem *w = r->items.items[k];
				mp_buf_addf(&out, "%s\t%d", w->is_door ? "door" : "window", w->wall);
				put_num(&out, w->offset);
				put_num(&out, w->width);
				put_num(&out, w->height);
				mp_buf_addf(&out, "\t%d\n", w->orientation);
			}
			for (k = 0; k < r->objects.n; k++) {
				mp_object *o = r->objects.items[k];
				mp_buf_add(&out, "object");
				mp_buf_addfield(&out, o->si.symbol_id);
				put_num(&out, o->x);
				put_num(&out, o->y);
				put_num(&out, o->width);
				put_num(&out, o->depth);
				mp_buf_addf(&out, "\t%d\n", o->annotated);
			}
		}
	}
	rc = mp_write_file(file, out.s);
	free(out.s);
	free(text);
	free(file);
	return rc;
}

int mp_plan_save(mp_plan *p)
{
	return plan_save(p);
}

/* ---- merging two rooms ---- */

static int same(mp_vec2 a, mp_vec2 b)
{
	return dist(a, b) < EPS;
}

/* the outline of r, counter-clockwise, with the vertices of other that lie inside its edges added */
static mp_vec2 *split_outline(const mp_room *r, const mp_room *other, size_t *n)
{
	mp_vec2 *out = malloc((r->npts * (other->npts + 1) + 1) * sizeof *out);
	int ccw = signed_area(r->pts, r->npts) > 0;
	size_t i, j, k, m = 0;
	if (!out)
		abort();
	for (k = 0; k < r->npts; k++) {
		size_t first = m;
		mp_vec2 a = pt(r, ccw ? (long)k : -(long)k), b = pt(r, ccw ? (long)k + 1 : -(long)k - 1);
		out[m++] = a;
		for (j = 0; j < other->npts; j++) {
			double t;
			if (seg_dist(other->pts[j], a, b, &t) < EPS && t > EPS && t < 1 - EPS) {
				/* kept sorted by distance from a */
				for (i = m++; i > first + 1 && dist(a, out[i - 1]) > dist(a, other->pts[j]); i--)
					out[i] = out[i - 1];
				out[i] = other->pts[j];
			}
		}
	}
	*n = m;
	return out;
}

/* Union of two rooms that share part of their outline: the edges that the two outlines run along
 * in opposite directions are dropped and the others chained into one outline. NULL when the rooms
 * do not touch along a wall or the union is not a single outline. */
static mp_vec2 *merge_outline(const mp_room *a, const mp_room *b, size_t *n)
{
	size_t na, nb, ne, i, j, m = 0, removed = 0;
	mp_vec2 *pa = split_outline(a, b, &na), *pb = split_outline(b, a, &nb), *out = NULL;
	mp_vec2 (*e)[2];
	char *gone;
	ne = na + nb;
	e = malloc(ne * sizeof *e);
	gone = calloc(ne, 1);
	if (!e || !gone)
		abort();
	for (i = 0; i < na; i++) {
		e[i][0] = pa[i];
		e[i][1] = pa[(i + 1) % na];
	}
	for (i = 0; i < nb; i++) {
		e[na + i][0] = pb[i];
		e[na + i][1] = pb[(i + 1) % nb];
	}
	for (i = 0; i < na; i++)
		for (j = na; j < ne; j++)
			if (!gone[j] && same(e[i][0], e[j][1]) && same(e[i][1], e[j][0])) {
				gone[i] = gone[j] = 1;
				removed++;
				break;
			}
	if (removed && removed < na && removed < nb) {
		size_t used = 0, left = ne - 2 * removed, cur;
		out = malloc(left * sizeof *out);
		if (!out)
			abort();
		for (cur = 0; gone[cur]; cur++)
			;
		for (;;) {
			out[m++] = e[cur][0];
			gone[cur] = 2;
			used++;
			for (j = 0; j < ne && !(gone[j] == 0 && same(e[j][0], e[cur][1])); j++)
				;
			if (j == ne)
				break;
			cur = j;
		}
		if (used != left) {
			free(out);
			out = NULL;
		}
	}
	/* vertices in the middle of a straight wall go */
	for (i = 0; out && i < m && m > 3;) {
		mp_vec2 p = out[(i + m - 1) % m], q = out[i], r = out[(i + 1) % m];
		if (fabs((q.x - p.x) * (r.y - q.y) - (q.y - p.y) * (r.x - q.x)) < EPS || same(p, q)) {
			memmove(&out[i], &out[i + 1], (m - i - 1) * sizeof *out);
			m--;
			i = 0;
		} else {
			i++;
		}
	}
	free(pa);
	free(pb);
	free(e);
	free(gone);
	*n = m;
	return out;
}

/* puts a wall item of a merged room on the wall of the new outline that holds it; 0 if none */
static int rehang(mp_wallitem *w, const mp_room *from, mp_room *to)
{
	mp_vec2 a = pt(from, w->wall), b = pt(from, w->wall + 1), s = a;
	double l = dist(a, b), ux = l > 0 ? (b.x - a.x) / l : 0, uy = l > 0 ? (b.y - a.y) / l : 0;
	size_t j;
	s.x += ux * w->offset;
	s.y += uy * w->offset;
	for (j = 0; j < to->npts; j++) {
		mp_vec2 c = pt(to, (long)j), d = pt(to, (long)j + 1);
		double lj = dist(c, d), along;
		if (lj <= 0 || seg_dist(s, c, d, NULL) > EPS || fabs((d.x - c.x) * uy - (d.y - c.y) * ux) > EPS * lj)
			continue;
		along = ((s.x - c.x) * (d.x - c.x) + (s.y - c.y) * (d.y - c.y)) / lj;
		if ((d.x - c.x) * ux + (d.y - c.y) * uy < 0)
			along -= w->width;
		w->wall = (int)j;
		w->offset = fmax(0, along);
		w->room = to;
		return 1;
	}
	return 0;
}

/* a takes the union of a and b; b leaves the floor. 0 when they cannot be merged */
static int merge_rooms(mp_floor *f, mp_room *a, mp_room *b)
{
	size_t n, i;
	mp_vec2 *outline = merge_outline(a, b, &n);
	mp_room *old_a;
	mp_list items = {0};
	if (!outline)
		return 0;
	old_a = room_copy(a);
	set_points(a, outline, n);
	free(outline);
	for (i = 0; i < old_a->items.n; i++) {
		mp_wallitem *w = a->items.items[i];
		if (rehang(w, old_a, a))
			mp_list_add(&items, w);
		else
			mp_list_add(&g_retired, w);
	}
	for (i = 0; i < b->items.n; i++) {
		mp_wallitem *w = item_copy(b->items.items[i], b);
		if (rehang(w, b, a))
			mp_list_add(&items, w);
		else
			mp_list_add(&g_retired, w);
	}
	mp_list_clear(&a->items);
	a->items = items;
	for (i = 0; i < b->objects.n; i++)
		mp_list_add(&a->objects, object_copy(b->objects.items[i]));
	room_free(old_a);
	for (i = 0; i < f->rooms.n; i++)
		if (f->rooms.items[i] == b) {
			mp_list_remove_at(&f->rooms, i);
			mp_list_add(&g_retired, b);
			break;
		}
	return 1;
}

/* ---- the floor editor ---- */

typedef struct {
	mp_plan *plan;
	mp_floor *floor;
	int sel;              /* selected room, -1 none */
	int merging, rotating;
	int pan;              /* what a pan moves: 0 the view, 1 the selected room, 2 one of its walls, 3 the floor */
	int pan_wall;
	mp_list *pan_base;    /* the floor as the pan began: the undo state the pan pushed */
	mp_list undo;         /* mp_list* of room copies */
	mp_list *before_opt;  /* the floor before the last optimisation, until the next change */
	double scale;         /* pixels per metre of the last tap */
} floor_editor;

static floor_editor *fe(JNIEnv *env, jobject o)
{
	floor_editor *e = mp_peer(env, o);
	return (e && e->floor) ? e : NULL;
}

static mp_room *sel_room(floor_editor *e)
{
	return (e->sel >= 0 && (size_t)e->sel < e->floor->rooms.n) ? e->floor->rooms.items[e->sel] : NULL;
}

/* the last room of the floor under (x, y), -1 none */
static int room_at(const mp_floor *f, double x, double y)
{
	int i;
	for (i = (int)f->rooms.n - 1; i >= 0; i--)
		if (inside(f->rooms.items[i], x, y))
			return i;
	return -1;
}

static void fe_push(floor_editor *e)
{
	mp_list_add(&e->undo, floor_copy(e->floor));
}

/* whether p is one of r's corners */
static int is_corner(const mp_room *r, mp_vec2 p)
{
	size_t i;
	for (i = 0; i < r->npts; i++)
		if (same(r->pts[i], p))
			return 1;
	return 0;
}

/* vertices of two rooms close enough to be joined by an optimisation */
static int fe_snaps(const mp_floor *f, int apply)
{
	size_t i, j, k, l, n = 0;
	for (i = 0; i < f->rooms.n; i++)
		for (j = 0; j < f->rooms.n; j++) {
			mp_room *r = f->rooms.items[i], *q = f->rooms.items[j];
			if (i == j)
				continue;
			for (k = 0; k < r->npts; k++)
				for (l = 0; l < q->npts; l++) {
					double d = dist(r->pts[k], q->pts[l]);
					/* a corner that already meets a corner of the other room is joined */
					if (d > EPS && d < SNAP && !is_corner(q, r->pts[k]) && !is_corner(r, q->pts[l])) {
						n++;
						if (apply && j < i)
							r->pts[k] = q->pts[l];
					}
				}
		}
	return (int)n;
}

static void fe_changed(JNIEnv *env, jobject o, floor_editor *e)
{
	floor_copy_free(e->before_opt);
	e->before_opt = NULL;
	plan_save(e->plan);
	if (fe_snaps(e->floor, 0))
		upcall(env, o, "onReadyForOptimization", "()V");
}

/* moves room i to the right of the other rooms, its top level with theirs */
static void fe_position(mp_floor *f, size_t i)
{
	mp_vec2 lo = {HUGE_VAL, HUGE_VAL}, hi = {-HUGE_VAL, -HUGE_VAL}, rlo = lo, rhi = hi;
	size_t k;
	mp_room *r = f->rooms.items[i];
	for (k = 0; k < f->rooms.n; k++)
		if (k != i)
			bounds(f->rooms.items[k], &lo, &hi);
	bounds(r, &rlo, &rhi);
	if (lo.x <= hi.x)
		translate(r, hi.x - rlo.x, lo.y - rlo.y);
	else
		translate(r, -rlo.x, -rlo.y);
}

static void fe_add(floor_editor *e, mp_room *r, int position)
{
	mp_list_add(&e->floor->rooms, r);
	if (position)
		fe_position(e->floor, e->floor->rooms.n - 1);
	e->sel = (int)e->floor->rooms.n - 1;
}

static mp_room *rect_room(const char *name, double x0, double y0, double x1, double y1)
{
	mp_room *r = room_new(name);
	mp_vec2 p[4] = {{x0, y0}, {x1, y0}, {x1, y1}, {x0, y1}};
	set_points(r, p, 4);
	return r;
}

/* distance from (x, y) along an axis (dx, dy) to the nearest wall, -1 when none is within FAR */
static double ray(const mp_floor *f, double x, double y, int dx, int dy)
{
	double best = -1;
	size_t i, k;
	for (i = 0; i < f->rooms.n; i++) {
		const mp_room *r = f->rooms.items[i];
		for (k = 0; k < r->npts; k++) {
			mp_vec2 a = pt(r, (long)k), b = pt(r, (long)k + 1);
			double d;
			if (dx && (a.y - y) * (b.y - y) <= 0 && a.y != b.y)
				d = (a.x + (y - a.y) * (b.x - a.x) / (b.y - a.y) - x) * dx;
			else if (dy && (a.x - x) * (b.x - x) <= 0 && a.x != b.x)
				d = (a.y + (x - a.x) * (b.y - a.y) / (b.x - a.x) - y) * dy;
			else
				continue;
			if (d > EPS && d <= FAR && (best < 0 || d < best))
				best = d;
		}
	}
	return best;
}

JNIEXPORT void JNICALL FE(createNative)(JNIEnv *env, jobject o)
{
	floor_editor *e = calloc(1, sizeof *e);
	if (!e)
		abort();
	e->sel = -1;
	e->scale = 50;
	mp_set_peer(env, o, e);
}

JNIEXPORT void JNICALL FE(destroyNative)(JNIEnv *env, jobject o)
{
	(void)env;
	(void)o;
}

JNIEXPORT void JNICALL FE(init)(JNIEnv *env, jobject o, jobject floor)
{
	floor_editor *e = mp_peer(env, o);
	mp_lock();
	if (e) {
		e->floor = MP_OBJ(mp_floor, peer_ptr(env, floor));
		e->plan = e->floor ? plan_of_floor(env, floor) : NULL;
		e->sel = -1;
	}
	mp_unlock();
}

JNIEXPORT void JNICALL FE(terminate)(JNIEnv *env, jobject o)
{
	floor_editor *e = mp_peer(env, o);
	size_t i;
	mp_lock();
	if (e) {
		for (i = 0; i < e->undo.n; i++)
			floor_copy_free(e->undo.items[i]);
		mp_list_clear(&e->undo);
		floor_copy_free(e->before_opt);
		e->before_opt = NULL;
		e->floor = NULL;
		e->plan = NULL;
	}
	mp_unlock();
}

JNIEXPORT void JNICALL FE(createSquareRoom)(JNIEnv *env, jobject o)
{
	floor_editor *e = fe(env, o);
	mp_lock();
	if (e) {
		fe_push(e);
		fe_add(e, rect_room(room_name(e->floor, "Room", "Room"), 0, 0, SQUARE, SQUARE), 1);
		fe_changed(env, o, e);
	}
	mp_unlock();
}

JNIEXPORT void JNICALL FE(duplicateSelection)(JNIEnv *env, jobject o)
{
	floor_editor *e = fe(env, o);
	mp_lock();
	if (e && sel_room(e)) {
		fe_push(e);
		fe_add(e, room_copy(sel_room(e)), 1);
		fe_changed(env, o, e);
	}
	mp_unlock();
}

JNIEXPORT jboolean JNICALL FE(trash)(JNIEnv *env, jobject o)
{
	floor_editor *e = fe(env, o);
	jboolean r = JNI_FALSE;
	mp_lock();
	if (e && sel_room(e)) {
		fe_push(e);
		mp_list_add(&g_retired, sel_room(e));
		mp_list_remove_at(&e->floor->rooms, (size_t)e->sel);
		e->sel = -1;
		fe_changed(env, o, e);
		r = JNI_TRUE;
	}
	mp_unlock();
	return r;
}

JNIEXPORT void JNICALL FE(createFillerRoom)(JNIEnv *env, jobject o, jfloat x, jfloat y)
{
	floor_editor *e = fe(env, o);
	mp_lock();
	if (e && room_at(e->floor, x, y) < 0) {
		double l = ray(e->floor, x, y, -1, 0), r = ray(e->floor, x, y, 1, 0);
		double d = ray(e->floor, x, y, 0, -1), u = ray(e->floor, x, y, 0, 1);
		fe_push(e);
		fe_add(e, rect_room(room_name(e->floor, "Room", "Room"), x - (l < 0 ? 1 : l), y - (d < 0 ? 1 : d),
				x + (r < 0 ? 1 : r), y + (u < 0 ? 1 : u)), 0);
		fe_changed(env, o, e);
	}
	mp_unlock();
}

/* a wall across the narrower gap between rooms at (x, y) */
JNIEXPORT void JNICALL FE(createFillerWall)(JNIEnv *env, jobject o, jfloat x, jfloat y)
{
	floor_editor *e = fe(env, o);
	mp_lock();
	if (e && room_at(e->floor, x, y) < 0) {
		double l = ray(e->floor, x, y, -1, 0), r = ray(e->floor, x, y, 1, 0);
		double d = ray(e->floor, x, y, 0, -1), u = ray(e->floor, x, y, 0, 1);
		int across_x = l > 0 && r > 0, across_y = d > 0 && u > 0;
		if (across_x && across_y)
			across_x = l + r <= d + u;
		if (across_x || across_y) {
			fe_push(e);
			fe_add(e, across_x ? rect_room(room_name(e->floor, "Wall", "Wall"), x - l, y - WALL / 2, x + r, y + WALL / 2)
					: rect_room(room_name(e->floor, "Wall", "Wall"), x - WALL / 2, y - d, x + WALL / 2, y + u), 0);
			fe_changed(env, o, e);
		}
	}
	mp_unlock();
}

/* a door or window goes into the nearest wall of the room under (x, y), anything else stands there */
JNIEXPORT void JNICALL FE(addSymbol)(JNIEnv *env, jobject o, jobject symbol, jfloat x, jfloat y)
{
	floor_editor *e = fe(env, o);
	char *id = symbol_id(env, symbol);
	mp_lock();
	if (e && *id) {
		int i = room_at(e->floor, x, y);
		mp_room *r = i >= 0 ? e->floor->rooms.items[i] : sel_room(e);
		if (r && r->npts > 2) {
			mp_vec2 p = {x, y};
			fe_push(e);
			if (!strcmp(id, "door") || !strcmp(id, "window")) {
				mp_wallitem *w = calloc(1, sizeof *w);
				size_t k, best = 0;
				double t, bt = 0, bd = HUGE_VAL;
				if (!w)
					abort();
				for (k = 0; k < r->npts; k++) {
					double d = seg_dist(p, pt(r, (long)k), pt(r, (long)k + 1), &t);
					if (d < bd) {
						bd = d;
						bt = t;
						best = k;
					}
				}
				w->si.kind = MP_SI_WALLITEM;
				w->si.symbol_id = mp_strdup(id);
				w->is_door = id[0] == 'd';
				w->wall = (int)best;
				w->width = fmin(w->is_door ? 0.9 : 1.2, wall_len(r, w->wall));
				w->height = w->is_door ? 2.1 : 1.2;
				w->offset = fmax(0, fmin(wall_len(r, w->wall) - w->width, bt * wall_len(r, w->wall) - w->width / 2));
				w->room = r;
				mp_list_add(&r->items, w);
			} else {
				mp_object *ob = calloc(1, sizeof *ob);
				if (!ob)
					abort();
				ob->si.kind = MP_SI_OBJECT;
				ob->si.symbol_id = mp_strdup(id);
				ob->x = i >= 0 ? x : centre(r).x;
				ob->y = i >= 0 ? y : centre(r).y;
				mp_list_add(&r->objects, ob);
			}
			fe_changed(env, o, e);
		}
	}
	mp_unlock();
	free(id);
}

JNIEXPORT void JNICALL FE(undo)(JNIEnv *env, jobject o)
{
	floor_editor *e = fe(env, o);
	mp_lock();
	if (e && e->undo.n) {
		mp_list *l = e->undo.items[--e->undo.n];
		floor_restore(e->floor, l);
		floor_copy_free(l);
		e->sel = -1;
		fe_changed(env, o, e);
	}
	mp_unlock();
}

JNIEXPORT jboolean JNICALL FE(hasUndoElements)(JNIEnv *env, jobject o)
{
	floor_editor *e = fe(env, o);
	return (e && e->undo.n) ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL FE(isRoomSelected)(JNIEnv *env, jobject o)
{
	floor_editor *e = fe(env, o);
	return (e && sel_room(e)) ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jint JNICALL FE(getSelectedRoomIndex)(JNIEnv *env, jobject o)
{
	floor_editor *e = fe(env, o);
	return (e && sel_room(e)) ? e->sel : -1;
}

JNIEXPORT void JNICALL FE(startRoomMerge)(JNIEnv *env, jobject o)
{
	floor_editor *e = fe(env, o);
	if (e)
		e->merging = sel_room(e) != NULL;
}

JNIEXPORT void JNICALL FE(startFloorRotation)(JNIEnv *env, jobject o)
{
	floor_editor *e = fe(env, o);
	if (e)
		e->rotating = 1;
}

JNIEXPORT void JNICALL FE(stopFloorRotation)(JNIEnv *env, jobject o)
{
	floor_editor *e = fe(env, o);
	if (e)
		e->rotating = 0;
}

/* a tap selects the room under it; while merging, the room tapped is merged into the selected one */
JNIEXPORT jboolean JNICALL FE(handleSingleTap)(JNIEnv *env, jobject o, jfloat x, jfloat y, jfloat scale, jfloat rotation)
{
	floor_editor *e = fe(env, o);
	int i, ok;
	(void)rotation;
	if (!e)
		return JNI_FALSE;
	mp_lock();
	if (scale > 0)
		e->scale = scale;
	i = room_at(e->floor, x, y);
	if (e->merging) {
		e->merging = 0;
		ok = 0;
		if (i >= 0 && i != e->sel && sel_room(e)) {
			mp_room *a = sel_room(e), *b = e->floor->rooms.items[i];
			mp_list *before = floor_copy(e->floor);
			ok = merge_rooms(e->floor, a, b);
			if (ok) {
				mp_list_add(&e->undo, before);
				e->sel = i < e->sel ? e->sel - 1 : e->sel;
				fe_changed(env, o, e);
			} else {
				floor_copy_free(before);
			}
		}
		upcall(env, o, "onFinishMerge", "(Z)V", (jboolean)ok);
	} else {
		e->sel = i;
	}
	mp_unlock();
	return i >= 0 ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL FE(handleDoubleTap)(JNIEnv *env, jobject o, jfloat x, jfloat y, jfloat scale, jfloat rotation)
{
	floor_editor *e = fe(env, o);
	int i;
	(void)scale;
	(void)rotation;
	if (!e)
		return JNI_FALSE;
	mp_lock();
	i = room_at(e->floor, x, y);
	if (i >= 0)
		e->sel = i;
	upcall(env, o, "manageDoubleTapInFloor", "(Z)V", (jboolean)(i >= 0));
	mp_unlock();
	return i >= 0 ? JNI_TRUE : JNI_FALSE;
}

/* A pan moves the selected room when it starts inside it, one of its walls when it starts on that
 * wall, and turns the whole floor about its middle while the floor rotation is on. Otherwise it is
 * left to the view. */
JNIEXPORT jboolean JNICALL FE(handlePan)(JNIEnv *env, jobject o, jint state, jfloat ox, jfloat oy,
		jfloat tx, jfloat ty, jfloat stx, jfloat sty)
{
	floor_editor *e = fe(env, o);
	jboolean handled = JNI_FALSE;
	size_t i, k;
	(void)stx;
	(void)sty;
	if (!e)
		return JNI_FALSE;
	mp_lock();
	if (state == BEGAN) {
		mp_room *r = sel_room(e);
		mp_vec2 p = {ox, oy};
		e->pan = 0;
		if (e->rotating && e->floor->rooms.n) {
			e->pan = 3;
		} else if (r) {
			for (k = 0; k < r->npts && !e->pan; k++)
				if (seg_dist(p, pt(r, (long)k), pt(r, (long)k + 1), NULL) < TOUCH_PX / e->scale) {
					e->pan = 2;
					e->pan_wall = (int)k;
				}
			if (!e->pan && inside(r, ox, oy))
				e->pan = 1;
		}
		if (e->pan) {
			fe_push(e);
			e->pan_base = e->undo.items[e->undo.n - 1];
		}
	} else if (e->pan && e->pan_base) {
		if (e->pan == 3) {
			mp_vec2 lo = {HUGE_VAL, HUGE_VAL}, hi = {-HUGE_VAL, -HUGE_VAL};
			double cx, cy, angle, c, s;
			for (i = 0; i < e->pan_base->n; i++)
				bounds(e->pan_base->items[i], &lo, &hi);
			cx = (lo.x + hi.x) / 2;
			cy = (lo.y + hi.y) / 2;
			angle = atan2(oy + ty - cy, ox + tx - cx) - atan2(oy - cy, ox - cx);
			c = cos(angle);
			s = sin(angle);
			for (i = 0; i < e->floor->rooms.n && i < e->pan_base->n; i++) {
				mp_room *r = e->floor->rooms.items[i], *b = e->pan_base->items[i];
				for (k = 0; k < r->npts && k < b->npts; k++) {
					r->pts[k].x = cx + (b->pts[k].x - cx) * c - (b->pts[k].y - cy) * s;
					r->pts[k].y = cy + (b->pts[k].x - cx) * s + (b->pts[k].y - cy) * c;
				}
				for (k = 0; k < r->objects.n && k < b->objects.n; k++) {
					mp_object *ro = r->objects.items[k], *bo = b->objects.items[k];
					ro->x = cx + (bo->x - cx) * c - (bo->y - cy) * s;
					ro->y = cy + (bo->x - cx) * s + (bo->y - cy) * c;
				}
			}
		} else if ((size_t)e->sel < e->pan_base->n) {
			mp_room *r = sel_room(e), *b = e->pan_base->items[e->sel];
			if (e->pan == 1) {
				restore_geometry(r, b);
				translate(r, tx, ty);
			} else {
				/* the wall moves along its normal, its neighbours stretch */
				mp_vec2 a = pt(b, e->pan_wall), c = pt(b, e->pan_wall + 1);
				double l = dist(a, c), nx = l > 0 ? (a.y - c.y) / l : 0, ny = l > 0 ? (c.x - a.x) / l : 0;
				double d = tx * nx + ty * ny;
				size_t i0 = (size_t)e->pan_wall, i1 = (i0 + 1) % r->npts;
				r->pts[i0].x = a.x + d * nx;
				r->pts[i0].y = a.y + d * ny;
				r->pts[i1].x = c.x + d * nx;
				r->pts[i1].y = c.y + d * ny;
			}
		}
		if (state == ENDED) {
			int moved = tx != 0 || ty != 0;
			if (moved) {
				fe_changed(env, o, e);
				if (e->pan == 2)
					upcall(env, o, "onRoomExpanded", "()V");
			} else {
				e->undo.n--;
				floor_copy_free(e->pan_base);
			}
			e->pan = 0;
			e->pan_base = NULL;
		}
		handled = JNI_TRUE;
	}
	if (state == BEGAN)
		handled = e->pan ? JNI_TRUE : JNI_FALSE;
	mp_unlock();
	return handled;
}

/* zooming is the view's */
JNIEXPORT jboolean JNICALL FE(handleScale)(JNIEnv *env, jobject o, jint state, jfloat ox, jfloat oy, jfloat scale)
{
	(void)env;
	(void)o;
	(void)state;
	(void)ox;
	(void)oy;
	(void)scale;
	return JNI_FALSE;
}

/* joins the vertices of different rooms that nearly meet; the floor before it is kept for a cancel */
JNIEXPORT void JNICALL FE(optimizeAggregation)(JNIEnv *env, jobject o)
{
	floor_editor *e = fe(env, o);
	mp_lock();
	if (e && fe_snaps(e->floor, 0)) {
		mp_list *before = floor_copy(e->floor);
		fe_push(e);
		fe_snaps(e->floor, 1);
		plan_save(e->plan);
		floor_copy_free(e->before_opt);
		e->before_opt = before;
		upcall(env, o, "onReadyForCancelOptimization", "()V");
	}
	mp_unlock();
}

/* undoes the last optimisation unless the floor has changed since */
JNIEXPORT void JNICALL FE(cancelOptimization)(JNIEnv *env, jobject o)
{
	floor_editor *e = fe(env, o);
	mp_lock();
	if (e && e->before_opt) {
		size_t i, k;
		int fits = e->before_opt->n == e->floor->rooms.n;
		for (i = 0; fits && i < e->before_opt->n; i++)
			fits = ((mp_room *)e->before_opt->items[i])->npts == ((mp_room *)e->floor->rooms.items[i])->npts;
		for (i = 0; fits && i < e->before_opt->n; i++) {
			mp_room *r = e->floor->rooms.items[i], *b = e->before_opt->items[i];
			for (k = 0; k < r->npts; k++)
				r->pts[k] = b->pts[k];
		}
		floor_copy_free(e->before_opt);
		e->before_opt = NULL;
		plan_save(e->plan);
	}
	mp_unlock();
}

static mp_room *room_arg(JNIEnv *env, jobject room)
{
	return MP_OBJ(mp_room, peer_ptr(env, room));
}

JNIEXPORT jdouble JNICALL FE(computeVolume)(JNIEnv *env, jclass cls, jobject room, jobject form)
{
	mp_room *r = room_arg(env, room);
	(void)cls;
	(void)form;
	return r ? fabs(signed_area(r->pts, r->npts)) * r->height : 0;
}

JNIEXPORT jdouble JNICALL FE(computeWallsSurface)(JNIEnv *env, jclass cls, jobject room, jobject form)
{
	mp_room *r = room_arg(env, room);
	double s = 0;
	size_t k;
	(void)cls;
	(void)form;
	for (k = 0; r && r->npts > 1 && k < r->npts; k++)
		s += wall_len(r, (int)k) * r->height;
	return s;
}

/* ---- the room editor ---- */

typedef struct {
	int wall;
	double length;
} dim_lock;

typedef struct {
	mp_plan *plan;
	mp_room *room;
	int wall, item, object, corner;  /* the selection: one of them at most, -1 none */
	mp_list undo;                    /* mp_room* copies */
	mp_list locks;                   /* dim_lock*: walls whose length is kept */
	int constraining;
	int pan;                         /* what a pan moves: 0 the view, 1 corner, 2 wall, 3 wall item, 4 object */
	mp_room *pan_base;
	double scale;
} room_editor;

static room_editor *re(JNIEnv *env, jobject o)
{
	room_editor *e = mp_peer(env, o);
	return (e && e->room && e->room->npts > 2) ? e : NULL;
}

static void re_select(room_editor *e, int wall, int item, int object, int corner)
{
	e->wall = wall;
	e->item = item;
	e->object = object;
	e->corner = corner;
}

static void re_push(room_editor *e)
{
	mp_list_add(&e->undo, room_copy(e->room));
}

static dim_lock *re_lock(room_editor *e, int wall)
{
	size_t i;
	for (i = 0; i < e->locks.n; i++)
		if (((dim_lock *)e->locks.items[i])->wall == wall)
			return e->locks.items[i];
	return NULL;
}

static void re_unlock(room_editor *e, int wall)
{
	size_t i;
	for (i = 0; i < e->locks.n; i++)
		if (((dim_lock *)e->locks.items[i])->wall == wall) {
			free(e->locks.items[i]);
			mp_list_remove_at(&e->locks, i);
			return;
		}
}

/* saves, and drops the locks of walls whose length has changed, telling the peer */
static void re_changed(JNIEnv *env, jobject o, room_editor *e)
{
	size_t i;
	for (i = e->locks.n; i-- > 0;) {
		dim_lock *l = e->locks.items[i];
		if ((size_t)l->wall >= e->room->npts || fabs(wall_len(e->room, l->wall) - l->length) > EPS) {
			re_unlock(e, l->wall);
			upcall(env, o, "onDimensionBroke", "()V");
		}
	}
	plan_save(e->plan);
}

static void re_dimension_selected(JNIEnv *env, jobject o, room_editor *e)
{
	mp_vec2 a = pt(e->room, e->wall), b = pt(e->room, e->wall + 1);
	double l = dist(a, b), side = signed_area(e->room->pts, e->room->npts) > 0 ? 1 : -1;
	double mx = (a.x + b.x) / 2, my = (a.y + b.y) / 2;
	/* the annotation sits 0.3 m outside the wall */
	double nx = l > 0 ? side * (b.y - a.y) / l : 0, ny = l > 0 ? side * (a.x - b.x) / l : 0;
	upcall(env, o, "onDimensionSelected", "(IDZDDDD)V", (jint)e->wall, l, (jboolean)(re_lock(e, e->wall) != NULL),
			mx, my, mx + 0.3 * nx, my + 0.3 * ny);
}

/* Selects what lies under (x, y): the nearest wall item, object or corner within the touch
 * tolerance, else a wall. 1 for an item, object or corner, 2 for a wall, 0 for nothing. */
static int re_hit(room_editor *e, double x, double y, double scale)
{
	mp_room *r = e->room;
	mp_vec2 p = {x, y};
	double tol = TOUCH_PX / (scale > 0 ? scale : e->scale), best = tol, d;
	size_t k;
	re_select(e, -1, -1, -1, -1);
	for (k = 0; k < r->items.n; k++) {
		mp_wallitem *w = r->items.items[k];
		mp_vec2 c = item_centre(w), a = pt(r, w->wall), b = pt(r, w->wall + 1), s = c, t = c;
		double l = dist(a, b), ux = l > 0 ? (b.x - a.x) / l : 0, uy = l > 0 ? (b.y - a.y) / l : 0;
		s.x -= ux * w->width / 2;
		s.y -= uy * w->width / 2;
		t.x += ux * w->width / 2;
		t.y += uy * w->width / 2;
		if ((d = seg_dist(p, s, t, NULL)) < best) {
			best = d;
			re_select(e, -1, (int)k, -1, -1);
		}
	}
	for (k = 0; k < r->objects.n; k++) {
		mp_object *ob = r->objects.items[k];
		mp_vec2 c = {ob->x, ob->y};
		if ((d = fmax(0, dist(c, p) - (ob->width > 0 ? ob->width / 2 : 0.25))) < best) {
			best = d;
			re_select(e, -1, -1, (int)k, -1);
		}
	}
	for (k = 0; k < r->npts; k++)
		if ((d = dist(r->pts[k], p)) < best) {
			best = d;
			re_select(e, -1, -1, -1, (int)k);
		}
	if (e->item >= 0 || e->object >= 0 || e->corner >= 0)
		return 1;
	for (k = 0; k < r->npts; k++)
		if ((d = seg_dist(p, pt(r, (long)k), pt(r, (long)k + 1), NULL)) < best) {
			best = d;
			re_select(e, (int)k, -1, -1, -1);
		}
	return e->wall >= 0 ? 2 : 0;
}

/* inserts a corner at position t (0-1) of wall i; the wall items after it follow */
static void re_split(mp_room *r, int i, double t)
{
	mp_vec2 a = pt(r, i), b = pt(r, i + 1), *p = malloc((r->npts + 1) * sizeof *p);
	double l = dist(a, b);
	size_t k;
	if (!p)
		abort();
	memcpy(p, r->pts, (size_t)(i + 1) * sizeof *p);
	p[i + 1].x = a.x + (b.x - a.x) * t;
	p[i + 1].y = a.y + (b.y - a.y) * t;
	memcpy(&p[i + 2], &r->pts[i + 1], (r->npts - (size_t)i - 1) * sizeof *p);
	set_points(r, p, r->npts + 1);
	free(p);
	for (k = 0; k < r->items.n; k++) {
		mp_wallitem *w = r->items.items[k];
		if (w->wall > i)
			w->wall++;
		else if (w->wall == i && w->offset >= l * t) {
			w->wall++;
			w->offset -= l * t;
		}
	}
}

/* removes corner i: walls i-1 and i become one, the wall items after it follow */
static void re_remove_corner(mp_room *r, int i)
{
	int prev = (i + (int)r->npts - 1) % (int)r->npts;
	double lprev = wall_len(r, prev);
	size_t k;
	for (k = 0; k < r->items.n; k++) {
		mp_wallitem *w = r->items.items[k];
		if (w->wall == i && i != 0) {
			w->wall = prev;
			w->offset += lprev;
		} else if (w->wall > i) {
			w->wall--;
		} else if (w->wall == i) {
			w->wall = (int)r->npts - 2;
			w->offset += lprev;
		}
	}
	memmove(&r->pts[i], &r->pts[i + 1], (r->npts - (size_t)i - 1) * sizeof *r->pts);
	r->npts--;
}

static void re_clear_locks(room_editor *e)
{
	while (e->locks.n)
		re_unlock(e, ((dim_lock *)e->locks.items[0])->wall);
}

JNIEXPORT void JNICALL RE(createNative)(JNIEnv *env, jobject o)
{
	room_editor *e = calloc(1, sizeof *e);
	if (!e)
		abort();
	re_select(e, -1, -1, -1, -1);
	e->scale = 50;
	mp_set_peer(env, o, e);
}

JNIEXPORT void JNICALL RE(destroyNative)(JNIEnv *env, jobject o)
{
	(void)env;
	(void)o;
}

JNIEXPORT void JNICALL RE(nativeInit)(JNIEnv *env, jobject o, jobject room)
{
	room_editor *e = mp_peer(env, o);
	mp_lock();
	if (e) {
		e->room = room_arg(env, room);
		e->plan = e->room ? plan_of_room(env, room) : NULL;
		re_select(e, -1, -1, -1, -1);
	}
	mp_unlock();
}

/* binds the editor again to the room that the peer holds now (RoomEditor.resume) */
JNIEXPORT void JNICALL RE(nativeResume)(JNIEnv *env, jobject o)
{
	room_editor *e = mp_peer(env, o);
	jclass c = (*env)->GetObjectClass(env, o);
	jobject room = (*env)->GetObjectField(env, o, (*env)->GetFieldID(env, c, "mRoom", "Lcom/evravio/magicplan/sdk/model/Room;"));
	mp_lock();
	if (e && room && room_arg(env, room) != e->room) {
		size_t i;
		for (i = 0; i < e->undo.n; i++)
			room_free(e->undo.items[i]);
		e->undo.n = 0;
		re_clear_locks(e);
		e->room = room_arg(env, room);
		e->plan = plan_of_room(env, room);
		re_select(e, -1, -1, -1, -1);
	}
	mp_unlock();
	(*env)->DeleteLocalRef(env, room);
	(*env)->DeleteLocalRef(env, c);
}

JNIEXPORT void JNICALL RE(terminate)(JNIEnv *env, jobject o)
{
	room_editor *e = mp_peer(env, o);
	size_t i;
	mp_lock();
	if (e) {
		for (i = 0; i < e->undo.n; i++)
			room_free(e->undo.items[i]);
		mp_list_clear(&e->undo);
		re_clear_locks(e);
		e->room = NULL;
		e->plan = NULL;
	}
	mp_unlock();
}

JNIEXPORT void JNICALL RE(save)(JNIEnv *env, jobject o)
{
	room_editor *e = re(env, o);
	mp_lock();
	if (e)
		plan_save(e->plan);
	mp_unlock();
}

JNIEXPORT jboolean JNICALL RE(handleSingleTap)(JNIEnv *env, jobject o, jfloat x, jfloat y, jfloat scale, jfloat rotation)
{
	room_editor *e = re(env, o);
	int hit;
	(void)rotation;
	if (!e)
		return JNI_FALSE;
	mp_lock();
	if (scale > 0)
		e->scale = scale;
	hit = re_hit(e, x, y, scale);
	if (hit == 2)
		re_dimension_selected(env, o, e);
	mp_unlock();
	return hit ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL RE(handleDoubleTap)(JNIEnv *env, jobject o, jfloat x, jfloat y, jfloat scale, jfloat rotation)
{
	room_editor *e = re(env, o);
	int hit;
	(void)rotation;
	if (!e)
		return JNI_FALSE;
	mp_lock();
	hit = re_hit(e, x, y, scale);
	if (hit == 2)
		re_dimension_selected(env, o, e);
	upcall(env, o, "manageDoubleTapInRoom", "(IZ)V", (jint)e->wall, (jboolean)(hit == 2));
	mp_unlock();
	return hit ? JNI_TRUE : JNI_FALSE;
}

/* A pan drags the corner, wall item or object under its start (a wall item slides along its wall),
 * or moves the wall under it along its normal. Otherwise it is left to the view. */
JNIEXPORT jboolean JNICALL RE(handlePan)(JNIEnv *env, jobject o, jint state, jfloat ox, jfloat oy,
		jfloat stx, jfloat sty, jfloat tx, jfloat ty)
{
	room_editor *e = re(env, o);
	jboolean handled = JNI_FALSE;
	(void)stx;
	(void)sty;
	if (!e)
		return JNI_FALSE;
	mp_lock();
	if (state == BEGAN) {
		int hit = re_hit(e, ox, oy, 0);
		e->pan = !hit ? 0 : e->corner >= 0 ? 1 : e->wall >= 0 ? 2 : e->item >= 0 ? 3 : 4;
		if (e->pan) {
			re_push(e);
			e->pan_base = e->undo.items[e->undo.n - 1];
		}
		handled = e->pan ? JNI_TRUE : JNI_FALSE;
	} else if (e->pan && e->pan_base) {
		mp_room *r = e->room, *b = e->pan_base;
		restore_geometry(r, b);
		if (e->pan == 1) {
			r->pts[e->corner].x += tx;
			r->pts[e->corner].y += ty;
		} else if (e->pan == 2) {
			mp_vec2 a = pt(b, e->wall), c = pt(b, e->wall + 1);
			double l = dist(a, c), nx = l > 0 ? (a.y - c.y) / l : 0, ny = l > 0 ? (c.x - a.x) / l : 0;
			double d = tx * nx + ty * ny;
			size_t i1 = ((size_t)e->wall + 1) % r->npts;
			r->pts[e->wall].x += d * nx;
			r->pts[e->wall].y += d * ny;
			r->pts[i1].x += d * nx;
			r->pts[i1].y += d * ny;
		} else if (e->pan == 3) {
			mp_wallitem *w = r->items.items[e->item];
			mp_vec2 a = pt(r, w->wall), c = pt(r, w->wall + 1);
			double l = dist(a, c);
			if (l > 0)
				w->offset = fmax(0, fmin(l - w->width, w->offset + (tx * (c.x - a.x) + ty * (c.y - a.y)) / l));
		} else {
			mp_object *ob = r->objects.items[e->object];
			ob->x += tx;
			ob->y += ty;
		}
		if (state == ENDED) {
			if (tx != 0 || ty != 0) {
				re_changed(env, o, e);
			} else {
				e->undo.n--;
				room_free(e->pan_base);
			}
			e->pan = 0;
			e->pan_base = NULL;
		}
		handled = JNI_TRUE;
	}
	mp_unlock();
	return handled;
}

JNIEXPORT jboolean JNICALL RE(handleScale)(JNIEnv *env, jobject o, jint state, jfloat ox, jfloat oy, jfloat scale)
{
	(void)env;
	(void)o;
	(void)state;
	(void)ox;
	(void)oy;
	(void)scale;
	return JNI_FALSE;
}

JNIEXPORT void JNICALL RE(selectMainDimension)(JNIEnv *env, jobject o, jint wall)
{
	room_editor *e = re(env, o);
	mp_lock();
	if (e) {
		re_select(e, (int)(((wall % (jint)e->room->npts) + (jint)e->room->npts) % (jint)e->room->npts), -1, -1, -1);
		re_dimension_selected(env, o, e);
	}
	mp_unlock();
}

/* the ends of the selected wall: x1, y1, x2, y2; empty without one */
JNIEXPORT jdoubleArray JNICALL RE(getDimensionPoints)(JNIEnv *env, jobject o)
{
	room_editor *e = re(env, o);
	jdoubleArray a;
	mp_lock();
	if (e && e->wall >= 0) {
		mp_vec2 p = pt(e->room, e->wall), q = pt(e->room, e->wall + 1);
		jdouble v[4] = {p.x, p.y, q.x, q.y};
		a = (*env)->NewDoubleArray(env, 4);
		(*env)->SetDoubleArrayRegion(env, a, 0, 4, v);
	} else {
		a = (*env)->NewDoubleArray(env, 0);
	}
	mp_unlock();
	return a;
}

/* The selected wall gets the length value: its end moves along it (its start with withAlt), and
 * with shift the next (previous) corner moves as much, so the wall beyond keeps its direction.
 * While constraints are being created the length is locked. */
JNIEXPORT jboolean JNICALL RE(setDimension)(JNIEnv *env, jobject o, jdouble value, jboolean shift, jboolean withAlt)
{
	room_editor *e = re(env, o);
	jboolean ok = JNI_FALSE;
	mp_lock();
	if (e && e->wall >= 0 && value > 0 && wall_len(e->room, e->wall) > 0) {
		mp_room *r = e->room;
		mp_vec2 a = pt(r, e->wall), b = pt(r, e->wall + 1);
		double l = dist(a, b), dx = (b.x - a.x) / l * (value - l), dy = (b.y - a.y) / l * (value - l);
		long n = (long)r->npts, first = withAlt ? e->wall : e->wall + 1, step = withAlt ? -1 : 1;
		long k, moved = shift && n > 3 ? 2 : 1;
		re_push(e);
		for (k = 0; k < moved; k++) {
			mp_vec2 *p = &r->pts[(((first + k * step) % n) + n) % n];
			p->x += withAlt ? -dx : dx;
			p->y += withAlt ? -dy : dy;
		}
		if (e->constraining && !re_lock(e, e->wall)) {
			dim_lock *lk = malloc(sizeof *lk);
			if (!lk)
				abort();
			lk->wall = e->wall;
			mp_list_add(&e->locks, lk);
		}
		if (re_lock(e, e->wall))
			re_lock(e, e->wall)->length = value;
		re_changed(env, o, e);
		/* the wall stays selected: its new length and lock, as a tap reports them */
		re_dimension_selected(env, o, e);
		ok = JNI_TRUE;
	}
	mp_unlock();
	return ok;
}

JNIEXPORT void JNICALL RE(activateConstraint)(JNIEnv *env, jobject o)
{
	room_editor *e = re(env, o);
	if (e)
		e->constraining = 1;
}

JNIEXPORT void JNICALL RE(deactivateConstraint)(JNIEnv *env, jobject o)
{
	room_editor *e = re(env, o);
	if (e)
		e->constraining = 0;
}

JNIEXPORT jboolean JNICALL RE(isConstraintCreationActivated)(JNIEnv *env, jobject o)
{
	room_editor *e = re(env, o);
	return (e && e->constraining) ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL RE(clearSelectedConstraintsData)(JNIEnv *env, jobject o)
{
	room_editor *e = re(env, o);
	mp_lock();
	if (e && e->wall >= 0)
		re_unlock(e, e->wall);
	mp_unlock();
}

/* a corner in the middle of the selected wall */
JNIEXPORT void JNICALL RE(addCorner)(JNIEnv *env, jobject o)
{
	room_editor *e = re(env, o);
	mp_lock();
	if (e && e->wall >= 0) {
		int wall = e->wall;
		re_push(e);
		re_clear_locks(e);
		re_split(e->room, wall, 0.5);
		re_select(e, -1, -1, -1, wall + 1);
		re_changed(env, o, e);
	}
	mp_unlock();
}

/* removes the selected wall item, object or corner (a room keeps three corners) */
JNIEXPORT jboolean JNICALL RE(trash)(JNIEnv *env, jobject o)
{
	room_editor *e = re(env, o);
	jboolean ok = JNI_FALSE;
	mp_lock();
	if (e && (e->item >= 0 || e->object >= 0 || (e->corner >= 0 && e->room->npts > 3))) {
		mp_room *r = e->room;
		re_push(e);
		if (e->item >= 0) {
			mp_list_add(&g_retired, r->items.items[e->item]);
			mp_list_remove_at(&r->items, (size_t)e->item);
		} else if (e->object >= 0) {
			mp_list_add(&g_retired, r->objects.items[e->object]);
			mp_list_remove_at(&r->objects, (size_t)e->object);
		} else {
			re_clear_locks(e);
			re_remove_corner(r, e->corner);
		}
		re_select(e, -1, -1, -1, -1);
		re_changed(env, o, e);
		ok = JNI_TRUE;
	}
	mp_unlock();
	return ok;
}

static void re_duplicate_item(JNIEnv *env, jobject o, room_editor *e, double offset)
{
	mp_room *r = e->room;
	mp_wallitem *w = item_copy(r->items.items[e->item], r);
	re_push(e);
	w->offset = fmax(0, fmin(wall_len(r, w->wall) - w->width, w->offset + offset));
	mp_list_add(&r->items, w);
	re_select(e, -1, (int)r->items.n - 1, -1, -1);
	re_changed(env, o, e);
}

/* a copy of the selected wall item beside it, or of the selected object 0.5 m further */
JNIEXPORT void JNICALL RE(duplicate)(JNIEnv *env, jobject o)
{
	room_editor *e = re(env, o);
	mp_lock();
	if (e && e->item >= 0) {
		mp_wallitem *w = e->room->items.items[e->item];
		re_duplicate_item(env, o, e, w->width + 0.1);
	} else if (e && e->object >= 0) {
		mp_object *ob = object_copy(e->room->objects.items[e->object]);
		re_push(e);
		ob->x += 0.5;
		ob->y += 0.5;
		mp_list_add(&e->room->objects, ob);
		re_select(e, -1, -1, (int)e->room->objects.n - 1, -1);
		re_changed(env, o, e);
	}
	mp_unlock();
}

JNIEXPORT jboolean JNICALL RE(isDoorOrWindowItem)(JNIEnv *env, jobject o)
{
	room_editor *e = re(env, o);
	return (e && e->item >= 0) ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL RE(canRotateSelectedDoor)(JNIEnv *env, jobject o)
{
	room_editor *e = re(env, o);
	return (e && e->item >= 0 && ((mp_wallitem *)e->room->items.items[e->item])->is_door) ? JNI_TRUE : JNI_FALSE;
}

/* the next of the four ways a door opens */
JNIEXPORT void JNICALL RE(changeWallItemOrientation)(JNIEnv *env, jobject o)
{
	room_editor *e = re(env, o);
	mp_lock();
	if (e && e->item >= 0) {
		mp_wallitem *w = e->room->items.items[e->item];
		re_push(e);
		w->orientation = (w->orientation + 1) % 4;
		re_changed(env, o, e);
	}
	mp_unlock();
}

/* A door or window goes into the selected wall (the first wall without one), centred; anything
 * else stands in the middle of the room. Sizes of 0 take the symbol's default. */
JNIEXPORT void JNICALL RE(addSymbol)(JNIEnv *env, jobject o, jobject symbol, jfloat width, jfloat depth)
{
	room_editor *e = re(env, o);
	char *id = symbol_id(env, symbol);
	mp_lock();
	if (e && *id) {
		mp_room *r = e->room;
		re_push(e);
		if (!strcmp(id, "door") || !strcmp(id, "window")) {
			mp_wallitem *w = calloc(1, sizeof *w);
			if (!w)
				abort();
			w->si.kind = MP_SI_WALLITEM;
			w->si.symbol_id = mp_strdup(id);
			w->is_door = id[0] == 'd';
			w->wall = e->wall >= 0 ? e->wall : 0;
			w->width = fmin(width > 0 ? width : w->is_door ? 0.9 : 1.2, wall_len(r, w->wall));
			w->height = w->is_door ? 2.1 : 1.2;
			w->offset = (wall_len(r, w->wall) - w->width) / 2;
			w->room = r;
			mp_list_add(&r->items, w);
			re_select(e, -1, (int)r->items.n - 1, -1, -1);
		} else {
			mp_object *ob = calloc(1, sizeof *ob);
			mp_vec2 c = centre(r);
			if (!ob)
				abort();
			ob->si.kind = MP_SI_OBJECT;
			ob->si.symbol_id = mp_strdup(id);
			ob->x = c.x;
			ob->y = c.y;
			ob->width = width;
			ob->depth = depth;
			mp_list_add(&r->objects, ob);
			re_select(e, -1, -1, (int)r->objects.n - 1, -1);
		}
		re_changed(env, o, e);
	}
	mp_unlock();
	free(id);
}

/* stencils: the size of the selected object */
static mp_object *re_stencil(room_editor *e)
{
	return (e && e->object >= 0) ? e->room->objects.items[e->object] : NULL;
}

JNIEXPORT jdouble JNICALL RE(getSelectedStencilWidth)(JNIEnv *env, jobject o)
{
	mp_object *s = re_stencil(re(env, o));
	return s ? s->width : 0;
}

JNIEXPORT jdouble JNICALL RE(getSelectedStencilDepth)(JNIEnv *env, jobject o)
{
	mp_object *s = re_stencil(re(env, o));
	return s ? s->depth : 0;
}

static void re_set_stencil(JNIEnv *env, jobject o, double value, jboolean annotated, int depth)
{
	room_editor *e = re(env, o);
	mp_lock();
	if (re_stencil(e) && value >= 0) {
		re_push(e);
		*(depth ? &re_stencil(e)->depth : &re_stencil(e)->width) = value;
		re_stencil(e)->annotated = annotated ? 1 : 0;
		re_changed(env, o, e);
	}
	mp_unlock();
}

JNIEXPORT void JNICALL RE(setStencilWidth)(JNIEnv *env, jobject o, jdouble value, jboolean annotated)
{
	re_set_stencil(env, o, value, annotated, 0);
}

JNIEXPORT void JNICALL RE(setStencilDepth)(JNIEnv *env, jobject o, jdouble value, jboolean annotated)
{
	re_set_stencil(env, o, value, annotated, 1);
}

/* the selected wall item or object as a model.form.SymbolInstance, null without one */
JNIEXPORT jobject JNICALL RE(getSelectedSymbolInstance)(JNIEnv *env, jobject o)
{
	room_editor *e = re(env, o);
	void *si = !e ? NULL : e->item >= 0 ? e->room->items.items[e->item] : e->object >= 0 ? e->room->objects.items[e->object] : NULL;
	jclass c;
	jobject r;
	if (!si)
		return NULL;
	c = (*env)->FindClass(env, "com/evravio/magicplan/sdk/model/form/SymbolInstance");
	r = (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "(J)V"), MP_PTR(si));
	(*env)->DeleteLocalRef(env, c);
	return r;
}

JNIEXPORT jint JNICALL RE(getSelectedItemIndex)(JNIEnv *env, jobject o)
{
	room_editor *e = re(env, o);
	return !e ? -1 : e->item >= 0 ? e->item : e->object;
}

JNIEXPORT jboolean JNICALL RE(hasUndoElements)(JNIEnv *env, jobject o)
{
	room_editor *e = re(env, o);
	return (e && e->undo.n) ? JNI_TRUE : JNI_FALSE;
}

/* the room takes back the state before the last change */
JNIEXPORT void JNICALL RE(nativeUndo)(JNIEnv *env, jobject o, jobject room)
{
	room_editor *e = re(env, o);
	(void)room;
	mp_lock();
	if (e && e->undo.n) {
		mp_room *before = e->undo.items[--e->undo.n];
		room_assign(e->room, before);
		room_free(before);
		re_select(e, -1, -1, -1, -1);
		re_clear_locks(e);
		plan_save(e->plan);
	}
	mp_unlock();
}

/* corners in the middle of a straight wall, and walls less than AXIS_DEG off an axis */
static int re_needs_optimize(const mp_room *r)
{
	size_t k;
	for (k = 0; k < r->npts; k++) {
		mp_vec2 p = pt(r, (long)k - 1), q = pt(r, (long)k), s = pt(r, (long)k + 1);
		double off = fmod(fabs(atan2(s.y - q.y, s.x - q.x)) * 180 / M_PI, 90);
		off = fmin(off, 90 - off);
		if (r->npts > 3 && fabs((q.x - p.x) * (s.y - q.y) - (q.y - p.y) * (s.x - q.x)) < EPS)
			return 1;
		if (k + 1 < r->npts && off > 1e-6 && off < AXIS_DEG)
			return 1;
	}
	return 0;
}

JNIEXPORT jboolean JNICALL RE(needsOptimize)(JNIEnv *env, jobject o)
{
	room_editor *e = re(env, o);
	return (e && re_needs_optimize(e->room)) ? JNI_TRUE : JNI_FALSE;
}

/* drops corners in the middle of straight walls and makes the walls that are nearly along an axis
 * straight, each moving its end corner (the closing wall follows) */
JNIEXPORT void JNICALL RE(nativeOptimize)(JNIEnv *env, jobject o)
{
	room_editor *e = re(env, o);
	mp_lock();
	if (e && re_needs_optimize(e->room)) {
		mp_room *r = e->room;
		size_t k;
		re_push(e);
		re_clear_locks(e);
		re_select(e, -1, -1, -1, -1);
		for (k = 0; r->npts > 3 && k < r->npts;) {
			mp_vec2 p = pt(r, (long)k - 1), q = pt(r, (long)k), s = pt(r, (long)k + 1);
			if (fabs((q.x - p.x) * (s.y - q.y) - (q.y - p.y) * (s.x - q.x)) < EPS)
				re_remove_corner(r, (int)k);
			else
				k++;
		}
		for (k = 0; k + 1 < r->npts; k++) {
			mp_vec2 q = r->pts[k], *s = &r->pts[k + 1];
			double angle = fabs(atan2(s->y - q.y, s->x - q.x)) * 180 / M_PI;
			if (fmin(angle, 180 - angle) < AXIS_DEG)
				s->y = q.y;
			else if (fabs(angle - 90) < AXIS_DEG)
				s->x = q.x;
		}
		re_changed(env, o, e);
	}
	mp_unlock();
}

/* A four-cornered room becomes a rectangle: opposite walls take their mean length, the first
 * corner and the direction of the first wall stay. 0, or DIMENSION_FAILURE for other rooms. */
JNIEXPORT jint JNICALL RE(nativeEqualize)(JNIEnv *env, jobject o)
{
	room_editor *e = re(env, o);
	jint rc = DIMENSION_FAILURE;
	mp_lock();
	if (e && e->room->npts == 4 && wall_len(e->room, 0) > 0) {
		mp_room *r = e->room;
		double w = (wall_len(r, 0) + wall_len(r, 2)) / 2, h = (wall_len(r, 1) + wall_len(r, 3)) / 2;
		double l = wall_len(r, 0), ux = (r->pts[1].x - r->pts[0].x) / l, uy = (r->pts[1].y - r->pts[0].y) / l;
		double side = signed_area(r->pts, 4) > 0 ? 1 : -1;
		mp_vec2 p[4];
		p[0] = r->pts[0];
		p[1].x = p[0].x + ux * w;
		p[1].y = p[0].y + uy * w;
		p[2].x = p[1].x - side * uy * h;
		p[2].y = p[1].y + side * ux * h;
		p[3].x = p[0].x - side * uy * h;
		p[3].y = p[0].y + side * ux * h;
		re_push(e);
		memcpy(r->pts, p, sizeof p);
		re_changed(env, o, e);
		rc = 0;
	}
	mp_unlock();
	return rc;
}

/* the editor that native room changes made outside it (a form's) are reported to; null clears it */
JNIEXPORT void JNICALL RE(updateRoomListenerWithRoomEditor)(JNIEnv *env, jclass cls, jobject editor)
{
	(void)cls;
	mp_lock();
	if (g_room_listener)
		(*env)->DeleteGlobalRef(env, g_room_listener);
	g_room_listener = editor ? (*env)->NewGlobalRef(env, editor) : NULL;
	mp_unlock();
}

/* A form commits an edit (form.c): the editor that the changes made outside it are reported to
 * takes it as one undo step. */
void mp_editor_form_edit(JNIEnv *env)
{
	room_editor *e = g_room_listener ? re(env, g_room_listener) : NULL;
	if (e)
		re_push(e);
}

/* Keeps p, taken out of a plan or deleted, for the life of the process (newroom.c too); the caller
 * holds the lock. */
void mp_retire(void *p)
{
	mp_list_add(&g_retired, p);
}

/* ---- what FloorView draws with ---- */

JNIEXPORT jlong JNICALL SWIG(PMRoom_1getPointAt)(JNIEnv *env, jclass cls, jlong p, jobject o, jlong i)
{
	mp_room *r = MP_OBJ(mp_room, p);
	(void)env;
	(void)cls;
	(void)o;
	return (r && i >= 0 && (size_t)i < r->npts) ? MP_PTR(&r->pts[i]) : 0;
}

JNIEXPORT jdouble JNICALL SWIG(PMRoom_1getWallThickness)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_room *r = MP_OBJ(mp_room, p);
	(void)env;
	(void)cls;
	(void)o;
	return r ? r->thickness : 0;
}

static jlong new_vec(double x, double y)
{
	mp_vec2 *v = malloc(sizeof *v);
	if (!v)
		abort();
	v->x = x;
	v->y = y;
	return MP_PTR(v);
}

/* a copy, freed by delete_Vector2d */
JNIEXPORT jlong JNICALL SWIG(Point_1getObjectPosition)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_vec2 *v = MP_OBJ(mp_vec2, p);
	(void)env;
	(void)cls;
	(void)o;
	return v ? new_vec(v->x, v->y) : 0;
}

/* the middle of a wall item, the position of an object, the middle of a room */
JNIEXPORT jlong JNICALL SWIG(SymbolInstance_1getObjectPosition)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_si *si = MP_OBJ(mp_si, p);
	mp_vec2 c = {0, 0};
	(void)env;
	(void)cls;
	(void)o;
	if (si && si->kind == MP_SI_WALLITEM && ((mp_wallitem *)si)->room)
		c = item_centre((mp_wallitem *)si);
	else if (si && si->kind == MP_SI_OBJECT)
		c = (mp_vec2){((mp_object *)si)->x, ((mp_object *)si)->y};
	else if (si && si->kind == MP_SI_ROOM)
		c = centre((mp_room *)si);
	return new_vec(c.x, c.y);
}

JNIEXPORT jlong JNICALL SWIG(WallItem_1getObjectPosition)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	return SWIG(SymbolInstance_1getObjectPosition)(env, cls, p, o);
}

/* the direction of its wall, radians */
JNIEXPORT jdouble JNICALL SWIG(WallItem_1getObjectRotation)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_wallitem *w = MP_OBJ(mp_wallitem, p);
	mp_vec2 a, b;
	(void)env;
	(void)cls;
	(void)o;
	if (!w || !w->room || !w->room->npts)
		return 0;
	a = pt(w->room, w->wall);
	b = pt(w->room, w->wall + 1);
	return atan2(b.y - a.y, b.x - a.x);
}

JNIEXPORT jdouble JNICALL SWIG(WallItem_1getWidth)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_wallitem *w = MP_OBJ(mp_wallitem, p);
	(void)env;
	(void)cls;
	(void)o;
	return w ? w->width : 0;
}

JNIEXPORT jint JNICALL SWIG(WallItem_1getOrientation)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_wallitem *w = MP_OBJ(mp_wallitem, p);
	(void)env;
	(void)cls;
	(void)o;
	return w ? w->orientation : 0;
}

JNIEXPORT jstring JNICALL SWIG(WallItem_1getSymbolID)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_wallitem *w = MP_OBJ(mp_wallitem, p);
	(void)cls;
	(void)o;
	return mp_newstr(env, w ? w->si.symbol_id : "");
}

/* an object's size; 0 = the default */
JNIEXPORT jdouble JNICALL SWIG(Furniture_1getWidth)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_object *ob = MP_OBJ(mp_object, p);
	(void)env;
	(void)cls;
	(void)o;
	return (ob && ob->si.kind == MP_SI_OBJECT) ? ob->width : 0;
}

JNIEXPORT jdouble JNICALL SWIG(Furniture_1getDepth)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_object *ob = MP_OBJ(mp_object, p);
	(void)env;
	(void)cls;
	(void)o;
	return (ob && ob->si.kind == MP_SI_OBJECT) ? ob->depth : 0;
}
