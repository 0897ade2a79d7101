/*
 * symbols.c - part of the stand-in for libmagicplan.so: the small built-in symbol catalogue
 * (SymbolManager, Symbol, Category and its tree, a symbol's type and compatibility), the room-type
 * field (Field, FieldValue), symbol instances (SymbolInstance and the upcasts of its kinds) and the
 * room-type string constants. Symbols and fields that are not built in come from the catalogue file
 * that form.c reads.
 */
#include "mp.h"

#include <stdlib.h>
#include <string.h>

/* SymbolTypeOptions bits (the SymbolType values of swigmisc.c) */
#define TYPE_CATALOG (1 << 0)
#define TYPE_WALL (1 << 8)

typedef struct mp_category {
	const char *id;
	const char *name;
	const struct mp_category *const *children;
	size_t nchildren;
	jlong type;                             /* SymbolTypeOptions of its symbols */
} mp_category;

static const mp_category g_categories[] = {
	{"doors", "Doors", NULL, 0, TYPE_WALL},
	{"windows", "Windows", NULL, 0, TYPE_WALL},
	{"furniture", "Furniture", NULL, 0, TYPE_CATALOG},
	{"bathroom", "Bathroom", NULL, 0, TYPE_CATALOG},
};

static const mp_category *const g_root_children[] = {
	&g_categories[0], &g_categories[1], &g_categories[2], &g_categories[3],
};

/* the root of the category tree: every category above is its child */
static const mp_category g_root = {"root", "All", g_root_children, sizeof g_root_children / sizeof g_root_children[0], 0};

#define SYMBOL_COUNT (sizeof g_symbols / sizeof g_symbols[0])

static const mp_symbol g_symbols[] = {
	{"door", "Door", &g_categories[0]},
	{"window", "Window", &g_categories[1]},
	{"bed", "Bed", &g_categories[2]},
	{"sofa", "Sofa", &g_categories[2]},
	{"table", "Table", &g_categories[2]},
	{"desk", "Desk", &g_categories[2]},
	{"chair", "Chair", &g_categories[2]},
	{"toilet", "Toilet", &g_categories[3]},
	{"sink", "Sink", &g_categories[3]},
	{"bathtub", "Bathtub", &g_categories[3]},
};

#define RES MP_APPMODE_RESIDENTIAL
#define COM MP_APPMODE_COMMERCIAL
#define ALL MP_APPMODE_ALL

static const mp_fieldvalue g_room_types[] = {
	{"bathroom", RES}, {"kitchen", RES}, {"livingroom", RES}, {"garage", RES}, {MP_RT_BEDROOM, RES},
	{"toilet", RES}, {"diningroom", RES}, {"closet", RES}, {"hall", ALL}, {MP_RT_MASTERBEDROOM, RES},
	{"stairway", ALL}, {"balcony", RES}, {MP_RT_PRIVATEOFFICE, COM}, {MP_RT_SHAREDOFFICE, COM},
	{MP_RT_CONFERENCEROOM, COM}, {MP_RT_MEETINGROOM, COM}, {"hatchedroom", ALL}, {"other", ALL},
	{MP_RT_NONE, ALL}, {"elevators", COM}, {"corridor", ALL},
};

static const mp_field g_room_type_field = {"roomType", g_room_types, sizeof g_room_types / sizeof g_room_types[0]};

static const char g_symbol_manager = 0;   /* the SymbolManager singleton: the tables above */

/* ---- SymbolManager ---- */

JNIEXPORT jlong JNICALL SWIG(SymbolManager_1get)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	return MP_PTR(&g_symbol_manager);
}

JNIEXPORT jlong JNICALL SWIG(SymbolManager_1getField)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring jid)
{
	char *id = mp_jstr(env, jid);
	jlong r = 0;
	(void)cls;
	(void)p;
	(void)o;
	if (!strcmp(id, g_room_type_field.id))
		r = MP_PTR(&g_room_type_field);
	else
		r = MP_PTR(mp_catalog_field(env, id));
	free(id);
	return r;
}

const mp_symbol *mp_symbol_find(JNIEnv *env, const char *id)
{
	size_t i;
	for (i = 0; i < SYMBOL_COUNT; i++)
		if (!strcmp(id, g_symbols[i].id))
			return &g_symbols[i];
	return mp_catalog_symbol(env, id);
}

JNIEXPORT jlong JNICALL SWIG(SymbolManager_1getSymbol)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring jid)
{
	char *id = mp_jstr(env, jid);
	jlong r;
	(void)cls;
	(void)p;
	(void)o;
	r = MP_PTR(mp_symbol_find(env, id));
	free(id);
	return r;
}

JNIEXPORT jlong JNICALL SWIG(SymbolManager_1getRootCategory)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)env;
	(void)cls;
	(void)p;
	(void)o;
	return MP_PTR(&g_root);
}

JNIEXPORT jlong JNICALL SWIG(SymbolManager_1getCategory)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring jid)
{
	char *id = mp_jstr(env, jid);
	jlong r = 0;
	size_t i;
	(void)cls;
	(void)p;
	(void)o;
	if (!strcmp(id, g_root.id))
		r = MP_PTR(&g_root);
	for (i = 0; i < g_root.nchildren && !r; i++)
		if (!strcmp(id, g_root.children[i]->id))
			r = MP_PTR(g_root.children[i]);
	free(id);
	return r;
}

/* ---- Symbol and Category ---- */

JNIEXPORT jstring JNICALL SWIG(Symbol_1getID)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	const mp_symbol *s = MP_OBJ(const mp_symbol, p);
	(void)cls;
	(void)o;
	return mp_newstr(env, s ? s->id : "");
}

JNIEXPORT jstring JNICALL SWIG(Symbol_1getName)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring lang)
{
	const mp_symbol *s = MP_OBJ(const mp_symbol, p);
	(void)cls;
	(void)o;
	(void)lang;
	return mp_newstr(env, s ? s->name : "");
}

JNIEXPORT jlong JNICALL SWIG(Symbol_1getCategoryCount)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	const mp_symbol *s = MP_OBJ(const mp_symbol, p);
	(void)env;
	(void)cls;
	(void)o;
	return (s && s->category) ? 1 : 0;
}

JNIEXPORT jlong JNICALL SWIG(Symbol_1getCategoryAt)(JNIEnv *env, jclass cls, jlong p, jobject o, jlong i)
{
	const mp_symbol *s = MP_OBJ(const mp_symbol, p);
	(void)env;
	(void)cls;
	(void)o;
	return (s && i == 0) ? MP_PTR(s->category) : 0;
}

JNIEXPORT jstring JNICALL SWIG(Category_1getName)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring lang)
{
	const mp_category *c = MP_OBJ(const mp_category, p);
	(void)cls;
	(void)o;
	(void)lang;
	return mp_newstr(env, c ? c->name : "");
}

JNIEXPORT jstring JNICALL SWIG(Category_1getID)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	const mp_category *c = MP_OBJ(const mp_category, p);
	(void)cls;
	(void)o;
	return mp_newstr(env, c ? c->id : "");
}

JNIEXPORT jlong JNICALL SWIG(Category_1getChildCategoryCount)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	const mp_category *c = MP_OBJ(const mp_category, p);
	(void)env;
	(void)cls;
	(void)o;
	return c ? (jlong)c->nchildren : 0;
}

JNIEXPORT jlong JNICALL SWIG(Category_1getChildCategoryAt)(JNIEnv *env, jclass cls, jlong p, jobject o, jlong i)
{
	const mp_category *c = MP_OBJ(const mp_category, p);
	(void)env;
	(void)cls;
	(void)o;
	if (!c || i < 0 || (size_t)i >= c->nchildren)
		return 0;
	return MP_PTR(c->children[i]);
}

/* the symbols of a category are those of the catalogue that name it */
static const mp_symbol *category_symbol(const mp_category *c, jlong index, jlong *count)
{
	size_t i;
	jlong n = 0;
	for (i = 0; c && i < SYMBOL_COUNT; i++) {
		if (g_symbols[i].category == c) {
			if (n == index)
				return &g_symbols[i];
			n++;
		}
	}
	if (count)
		*count = n;
	return NULL;
}

JNIEXPORT jlong JNICALL SWIG(Category_1getSymbolCount)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	jlong n = 0;
	(void)env;
	(void)cls;
	(void)o;
	category_symbol(MP_OBJ(const mp_category, p), -1, &n);
	return n;
}

JNIEXPORT jlong JNICALL SWIG(Category_1getSymbolAt)(JNIEnv *env, jclass cls, jlong p, jobject o, jlong i)
{
	(void)env;
	(void)cls;
	(void)o;
	return i < 0 ? 0 : MP_PTR(category_symbol(MP_OBJ(const mp_category, p), i, NULL));
}

/* Categories and symbols are the built-in tables: wrappers that own one free nothing. */
JNIEXPORT void JNICALL SWIG(delete_1Category)(JNIEnv *env, jclass cls, jlong p)
{
	(void)env;
	(void)cls;
	(void)p;
}

JNIEXPORT void JNICALL SWIG(delete_1Symbol)(JNIEnv *env, jclass cls, jlong p)
{
	(void)env;
	(void)cls;
	(void)p;
}

/* ---- a symbol's type, and which symbols may replace an instance's ---- */

static const jlong g_no_type = 0;          /* SymbolTypeNone */

/* the type of the symbol's category: wall items (doors, windows) or catalogue objects; none without one */
static const jlong *symbol_type(const mp_symbol *s)
{
	return (s && s->category) ? &s->category->type : &g_no_type;
}

/* a SymbolTypeOptions that the symbol's category holds: wrappers free nothing */
JNIEXPORT jlong JNICALL SWIG(Symbol_1getType)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)env;
	(void)cls;
	(void)o;
	return MP_PTR(symbol_type(MP_OBJ(const mp_symbol, p)));
}

JNIEXPORT jboolean JNICALL SWIG(SymbolTypeOptions_1hasOneOf)(JNIEnv *env, jclass cls, jlong p, jobject o, jlong options)
{
	const jlong *type = MP_OBJ(const jlong, p);
	(void)env;
	(void)cls;
	(void)o;
	return (type && (*type & options)) ? JNI_TRUE : JNI_FALSE;
}

/* Whether the symbol may replace the instance's symbol ("change object" keeps the instance and its
 * values): it must be placed alike, so it shares the instance symbol's category or, across categories,
 * its type (a wall item for a wall item, an object for an object). A symbol without a category (one that
 * only the catalogue file holds, such as the industries form) has no type and is compatible with none. */
JNIEXPORT jboolean JNICALL SWIG(Symbol_1isCompatible)(JNIEnv *env, jclass cls, jlong p, jobject o, jlong i, jobject io)
{
	const mp_symbol *s = MP_OBJ(const mp_symbol, p);
	mp_si *si = MP_OBJ(mp_si, i);
	const mp_symbol *t = si ? mp_symbol_find(env, si->symbol_id) : NULL;
	(void)cls;
	(void)o;
	(void)io;
	return (s && t && (*symbol_type(s) & *symbol_type(t))) ? JNI_TRUE : JNI_FALSE;
}

/* ---- Field and FieldValue ---- */

JNIEXPORT jstring JNICALL SWIG(Field_1getID)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	const mp_field *f = MP_OBJ(const mp_field, p);
	(void)cls;
	(void)o;
	return mp_newstr(env, f ? f->id : "");
}

JNIEXPORT jlong JNICALL SWIG(Field_1getValueCount)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	const mp_field *f = MP_OBJ(const mp_field, p);
	(void)env;
	(void)cls;
	(void)o;
	return f ? (jlong)f->count : 0;
}

JNIEXPORT jlong JNICALL SWIG(Field_1getValueAt)(JNIEnv *env, jclass cls, jlong p, jobject o, jlong i)
{
	const mp_field *f = MP_OBJ(const mp_field, p);
	(void)env;
	(void)cls;
	(void)o;
	if (!f || i < 0 || (size_t)i >= f->count)
		return 0;
	return MP_PTR(&f->values[i]);
}

JNIEXPORT jstring JNICALL SWIG(FieldValue_1getValue)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	const mp_fieldvalue *v = MP_OBJ(const mp_fieldvalue, p);
	(void)cls;
	(void)o;
	return mp_newstr(env, v ? v->value : "");
}

JNIEXPORT jint JNICALL SWIG(FieldValue_1getMode)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	const mp_fieldvalue *v = MP_OBJ(const mp_fieldvalue, p);
	(void)env;
	(void)cls;
	(void)o;
	return v ? v->mode : 0;
}

/* ---- SymbolInstance: every kind starts with the mp_si header, so upcasts keep the pointer ---- */

JNIEXPORT jlong JNICALL SWIG(new_1SymbolInstance_1_1SWIG_11)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	const mp_symbol *s = MP_OBJ(const mp_symbol, p);
	mp_si *si = calloc(1, sizeof *si);
	(void)env;
	(void)cls;
	(void)o;
	if (!si)
		abort();
	si->kind = MP_SI_PLAIN;
	si->symbol_id = mp_strdup(s ? s->id : "");
	return MP_PTR(si);
}

/* Only instances made by new_SymbolInstance are freed; the others belong to a plan or singleton. */
JNIEXPORT void JNICALL SWIG(delete_1SymbolInstance)(JNIEnv *env, jclass cls, jlong p)
{
	mp_si *si = MP_OBJ(mp_si, p);
	(void)env;
	(void)cls;
	if (si && si->kind == MP_SI_PLAIN) {
		mp_values_free(si->values);
		free(si->symbol_id);
		free(si);
	}
}

JNIEXPORT jstring JNICALL SWIG(SymbolInstance_1getSymbolID)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_si *si = MP_OBJ(mp_si, p);
	(void)cls;
	(void)o;
	return mp_newstr(env, si ? si->symbol_id : "");
}

#define UPCAST(type) \
	JNIEXPORT jlong JNICALL SWIG(type##_1SWIGUpcast)(JNIEnv *env, jclass cls, jlong p) \
	{ \
		(void)env; \
		(void)cls; \
		return p; \
	}

UPCAST(WallItem)
UPCAST(Point)
UPCAST(Furniture)
UPCAST(PMRoom)
UPCAST(Industries)

/* ---- string constants ---- */

JNIEXPORT jstring JNICALL SWIG(FieldRoomType_1get)(JNIEnv *env, jclass cls)
{
	(void)cls;
	return mp_newstr(env, g_room_type_field.id);
}

#define ROOM_TYPE(name, value) \
	JNIEXPORT jstring JNICALL SWIG(PMRoomType##name##_1get)(JNIEnv *env, jclass cls) \
	{ \
		(void)cls; \
		return mp_newstr(env, value); \
	}

ROOM_TYPE(Bathroom, "bathroom")
ROOM_TYPE(Kitchen, "kitchen")
ROOM_TYPE(LivingRoom, "livingroom")
ROOM_TYPE(Garage, "garage")
ROOM_TYPE(Bedroom, MP_RT_BEDROOM)
ROOM_TYPE(Toilet, "toilet")
ROOM_TYPE(DiningRoom, "diningroom")
ROOM_TYPE(Closet, "closet")
ROOM_TYPE(Hall, "hall")
ROOM_TYPE(MasterBedroom, MP_RT_MASTERBEDROOM)
ROOM_TYPE(Stairway, "stairway")
ROOM_TYPE(Balcony, "balcony")
ROOM_TYPE(PrivateOffice, MP_RT_PRIVATEOFFICE)
ROOM_TYPE(SharedOffice, MP_RT_SHAREDOFFICE)
ROOM_TYPE(ConferenceRoom, MP_RT_CONFERENCEROOM)
ROOM_TYPE(MeetingRoom, MP_RT_MEETINGROOM)
ROOM_TYPE(HatchedRoom, "hatchedroom")
ROOM_TYPE(Other, "other")
ROOM_TYPE(None, MP_RT_NONE)
ROOM_TYPE(Elevators, "elevators")
ROOM_TYPE(Corridor, "corridor")
