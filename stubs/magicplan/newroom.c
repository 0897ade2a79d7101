/*
 * newroom.c - part of the stand-in for libmagicplan.so: adding a room to a loaded plan, as the
 * new-room wizard (capture.PrepareNewRoomActivity) does through the model's Room, Floor and Plan:
 * a new PMRoom with its floor type, room type and label, a new Floor, a floor added to or removed
 * from a plan (PlanData, Floors), a room added to or taken from a floor (PMRoom.setFloor).
 *
 * A change to a loaded plan writes its plan.txt again (mp_plan_save). A room's label is its form
 * value of the field FieldLabel; injectRoomProperties makes it the room's name. Rooms and floors
 * taken out of a plan, and deleted ones, are kept, not freed, as editor.c does: a Java peer still
 * holding one reads stale values instead of freed memory.
 */
#include "mp.h"

#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define FIELD_LABEL "label"

/* the loaded plan that holds the floor list l, the floor f or the room r; its floor in *floor */
static mp_plan *holder(const mp_list *l, const mp_floor *f, const mp_room *r, mp_floor **floor)
{
	mp_plan *p;
	size_t i, j, k;
	for (i = 0; (p = mp_plans_loaded_at(i)); i++) {
		if (l == &p->floors)
			return p;
		for (j = 0; j < p->floors.n; j++) {
			mp_floor *fl = p->floors.items[j];
			if (fl == f)
				return p;
			for (k = 0; r && k < fl->rooms.n; k++)
				if (fl->rooms.items[k] == r) {
					if (floor)
						*floor = fl;
					return p;
				}
		}
	}
	return NULL;
}

static void save_holder(const mp_list *l, const mp_floor *f, const mp_room *r)
{
	mp_plan *p = holder(l, f, r, NULL);
	if (p)
		mp_plan_save(p);
}

/* ---- PMRoom ---- */

JNIEXPORT jlong JNICALL SWIG(new_1PMRoom_1_1SWIG_10)(JNIEnv *env, jclass cls)
{
	mp_room *r = calloc(1, sizeof *r);
	(void)env;
	(void)cls;
	if (!r)
		abort();
	r->si.kind = MP_SI_ROOM;
	r->si.symbol_id = mp_strdup("room");
	r->name = mp_strdup("");
	r->type = mp_strdup(MP_RT_NONE);
	r->height = 2.5;
	r->thickness = 0.1;
	return MP_PTR(r);
}

JNIEXPORT void JNICALL SWIG(delete_1PMRoom)(JNIEnv *env, jclass cls, jlong p)
{
	(void)env;
	(void)cls;
	mp_lock();
	if (p)
		mp_retire(MP_OBJ(void, p));
	mp_unlock();
}

/* the type of the floor that holds the room, else the one it was given */
JNIEXPORT jint JNICALL SWIG(PMRoom_1floorType_1get)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_room *r = MP_OBJ(mp_room, p);
	mp_floor *f = NULL;
	jint type;
	(void)env;
	(void)cls;
	(void)o;
	mp_lock();
	type = !r ? 0 : holder(NULL, NULL, r, &f) ? f->type : r->floor_type;
	mp_unlock();
	return type;
}

JNIEXPORT void JNICALL SWIG(PMRoom_1floorType_1set)(JNIEnv *env, jclass cls, jlong p, jobject o, jint type)
{
	(void)env;
	(void)cls;
	(void)o;
	if (p)
		MP_OBJ(mp_room, p)->floor_type = type;
}

JNIEXPORT void JNICALL SWIG(PMRoom_1type_1set)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring type)
{
	mp_room *r = MP_OBJ(mp_room, p);
	char *s = mp_jstr(env, type);
	(void)cls;
	(void)o;
	mp_lock();
	if (r) {
		mp_set(&r->type, *s ? s : MP_RT_NONE);
		save_holder(NULL, NULL, r);
	}
	mp_unlock();
	free(s);
}

/* The label that the user gave becomes the room's name. */
JNIEXPORT void JNICALL SWIG(PMRoom_1injectRoomProperties)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_room *r = MP_OBJ(mp_room, p);
	const char *label;
	(void)env;
	(void)cls;
	(void)o;
	mp_lock();
	if (r && (label = mp_values_text(&r->si, FIELD_LABEL)) && *label) {
		mp_set(&r->name, label);
		save_holder(NULL, NULL, r);
	}
	mp_unlock();
}

/* A floor takes the room (once) from the floor that held it; no floor (0) takes it out. */
JNIEXPORT void JNICALL SWIG(PMRoom_1setFloor)(JNIEnv *env, jclass cls, jlong p, jobject o, jlong fp, jobject fo)
{
	mp_room *r = MP_OBJ(mp_room, p);
	mp_floor *to = MP_OBJ(mp_floor, fp), *from = NULL;
	mp_plan *old;
	size_t i;
	(void)env;
	(void)cls;
	(void)o;
	(void)fo;
	if (!r)
		return;
	mp_lock();
	old = holder(NULL, NULL, r, &from);
	if (from != to) {
		if (from) {
			for (i = 0; i < from->rooms.n; i++)
				if (from->rooms.items[i] == r) {
					mp_list_remove_at(&from->rooms, i);
					break;
				}
			mp_plan_save(old);
		}
		if (to) {
			r->floor_type = to->type;
			mp_list_add(&to->rooms, r);
		}
	}
	if (to)
		save_holder(NULL, to, NULL);
	mp_unlock();
}

JNIEXPORT jstring JNICALL SWIG(FieldLabel_1get)(JNIEnv *env, jclass cls)
{
	(void)cls;
	return mp_newstr(env, FIELD_LABEL);
}

/* ---- Floor ---- */

JNIEXPORT jlong JNICALL SWIG(new_1Floor_1_1SWIG_11)(JNIEnv *env, jclass cls, jint type)
{
	mp_floor *f = calloc(1, sizeof *f);
	char label[128];
	(void)env;
	(void)cls;
	if (!f)
		abort();
	f->type = type;
	if (type < 0)
		snprintf(label, sizeof label, "%s", mp_storage_string("Basement", "Basement"));
	else if (type == 0)
		snprintf(label, sizeof label, "%s", mp_storage_string("GroundFloor", "Ground floor"));
	else
		snprintf(label, sizeof label, "%s %d", mp_storage_string("Floor", "Floor"), (int)type);
	f->label = mp_strdup(label);
	return MP_PTR(f);
}

JNIEXPORT void JNICALL SWIG(delete_1Floor)(JNIEnv *env, jclass cls, jlong p)
{
	(void)env;
	(void)cls;
	mp_lock();
	if (p)
		mp_retire(MP_OBJ(void, p));
	mp_unlock();
}

JNIEXPORT jboolean JNICALL SWIG(Floor_1isEmpty)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_floor *f = MP_OBJ(mp_floor, p);
	(void)env;
	(void)cls;
	(void)o;
	return !f || f->rooms.n == 0 ? JNI_TRUE : JNI_FALSE;
}

/* ---- PlanData and its floor list ---- */

static mp_floor *floor_of_type(const mp_plan *p, int type)
{
	size_t i;
	for (i = 0; p && i < p->floors.n; i++)
		if (((mp_floor *)p->floors.items[i])->type == type)
			return p->floors.items[i];
	return NULL;
}

JNIEXPORT jlong JNICALL SWIG(PlanData_1getFloor)(JNIEnv *env, jclass cls, jlong p, jobject o, jint type)
{
	jlong r;
	(void)env;
	(void)cls;
	(void)o;
	mp_lock();
	r = MP_PTR(floor_of_type(MP_OBJ(mp_plan, p), type));
	mp_unlock();
	return r;
}

JNIEXPORT jboolean JNICALL SWIG(PlanData_1doesFloorExists)(JNIEnv *env, jclass cls, jlong p, jobject o, jint type)
{
	return SWIG(PlanData_1getFloor)(env, cls, p, o, type) ? JNI_TRUE : JNI_FALSE;
}

/* The floor takes the type and its place among the plan's floors, lowest first. */
JNIEXPORT void JNICALL SWIG(PlanData_1addFloorWithType)(JNIEnv *env, jclass cls, jlong p, jobject o, jlong fp, jobject fo, jint type)
{
	mp_plan *plan = MP_OBJ(mp_plan, p);
	mp_floor *f = MP_OBJ(mp_floor, fp);
	size_t i;
	(void)env;
	(void)cls;
	(void)o;
	(void)fo;
	if (!plan || !f)
		return;
	mp_lock();
	f->type = type;
	for (i = 0; i < plan->floors.n && ((mp_floor *)plan->floors.items[i])->type <= type; i++)
		;
	mp_list_add(&plan->floors, NULL);
	memmove(plan->floors.items + i + 1, plan->floors.items + i, (plan->floors.n - i - 1) * sizeof(void *));
	plan->floors.items[i] = f;
	mp_plan_save(plan);
	mp_unlock();
}

JNIEXPORT jlong JNICALL SWIG(PlanData_1getFloors)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_plan *plan = MP_OBJ(mp_plan, p);
	(void)env;
	(void)cls;
	(void)o;
	return plan ? MP_PTR(&plan->floors) : 0;
}

JNIEXPORT void JNICALL SWIG(Floors_1remove)(JNIEnv *env, jclass cls, jlong p, jobject o, jint i)
{
	mp_list *l = MP_OBJ(mp_list, p);
	(void)env;
	(void)cls;
	(void)o;
	if (!l || i < 0 || (size_t)i >= l->n)
		return;
	mp_lock();
	mp_retire(l->items[i]);
	mp_list_remove_at(l, (size_t)i);
	save_holder(l, NULL, NULL);
	mp_unlock();
}
