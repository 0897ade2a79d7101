/*
 * swigmisc.c - part of the stand-in for libmagicplan.so: the swig module's enum values (FloorType,
 * SymbolType, PMOrientation, PMPlanTypeNone), swig_module_init, Response with its events (Event,
 * EventVector) and the Industries singleton.
 */
#include "mp.h"

#include <stdlib.h>
#include <string.h>

JNIEXPORT void JNICALL SWIG(swig_1module_1init)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
}

#define CONST_INT(name, value) \
	JNIEXPORT jint JNICALL SWIG(name##_1get)(JNIEnv *env, jclass cls) \
	{ \
		(void)env; \
		(void)cls; \
		return value; \
	}

CONST_INT(PMPlanTypeNone, 0)

CONST_INT(FloorTypeNone, -1000)
CONST_INT(FloorTypeStart, -1)
CONST_INT(FloorTypeBasement, -1)
CONST_INT(FloorTypeGround, 0)
CONST_INT(FloorType1, 1)
CONST_INT(FloorTypeLandSurvey, 1000)

CONST_INT(SymbolTypeNone, 0)
CONST_INT(SymbolTypeCatalog, 1 << 0)
CONST_INT(SymbolTypeFloor, 1 << 1)
CONST_INT(SymbolTypeInternal, 1 << 2)
CONST_INT(SymbolTypeLandSurvey, 1 << 3)
CONST_INT(SymbolTypePolygon, 1 << 4)
CONST_INT(SymbolTypeRoll, 1 << 5)
CONST_INT(SymbolTypeRoom, 1 << 6)
CONST_INT(SymbolTypeTiles, 1 << 7)
CONST_INT(SymbolTypeWall, 1 << 8)
CONST_INT(SymbolTypeWire, 1 << 9)
CONST_INT(SymbolTypeAll, (1 << 10) - 1)

/* side bits (inside/outside) and hand bits (left/right) */
CONST_INT(PMOrientationNone, 0)
CONST_INT(PMOrientationInside, 1)
CONST_INT(PMOrientationOutside, 2)
CONST_INT(PMOrientationLeft, 4)
CONST_INT(PMOrientationRight, 8)
CONST_INT(PMOrientationInsideLeft, 1 | 4)
CONST_INT(PMOrientationInsideRight, 1 | 8)
CONST_INT(PMOrientationOutsideLeft, 2 | 4)
CONST_INT(PMOrientationOutsideRight, 2 | 8)
CONST_INT(PMOrientationSideMask, 1 | 2)
CONST_INT(PMOrientationHandMask, 4 | 8)
CONST_INT(PMOrientationCount, 16)

/* ---- Response, Event, EventVector ---- */

typedef struct {
	char *name;
	mp_smap params;
} mp_event;

typedef struct {
	mp_list items;   /* mp_event* */
} mp_eventvec;

typedef struct {
	mp_eventvec events;
} mp_response;

static void events_clear(mp_eventvec *v)
{
	size_t i;
	for (i = 0; i < v->items.n; i++) {
		mp_event *e = v->items.items[i];
		free(e->name);
		mp_smap_clear(&e->params);
		free(e);
	}
	mp_list_clear(&v->items);
}

JNIEXPORT jlong JNICALL SWIG(new_1Response_1_1SWIG_10)(JNIEnv *env, jclass cls)
{
	mp_response *r = calloc(1, sizeof *r);
	(void)env;
	(void)cls;
	if (!r)
		abort();
	return MP_PTR(r);
}

JNIEXPORT void JNICALL SWIG(delete_1Response)(JNIEnv *env, jclass cls, jlong p)
{
	mp_response *r = MP_OBJ(mp_response, p);
	(void)env;
	(void)cls;
	if (!r)
		return;
	events_clear(&r->events);
	free(r);
}

/* Collects every <event name="N"><param name="K" value="V"/>...</event> of the document. */
JNIEXPORT jboolean JNICALL SWIG(Response_1parse)(JNIEnv *env, jclass cls, jlong p, jobject o,
		jstring data, jlong length, jstring lang)
{
	mp_response *r = MP_OBJ(mp_response, p);
	char *doc = mp_jstr(env, data);
	const char *s = doc, *t;
	jboolean xml;
	(void)cls;
	(void)o;
	(void)length;
	(void)lang;
	while (*s == ' ' || *s == '\t' || *s == '\r' || *s == '\n')
		s++;
	if (!strncmp(s, "\xEF\xBB\xBF", 3))
		s += 3;
	xml = *s == '<' ? JNI_TRUE : JNI_FALSE;
	if (r) {
		events_clear(&r->events);
		for (t = mp_xml_find(doc, "event"); t; t = mp_xml_find(t + 1, "event")) {
			mp_event *e = calloc(1, sizeof *e);
			const char *end, *q;
			if (!e)
				abort();
			e->name = mp_xml_attr(t, "name");
			if (!e->name)
				e->name = mp_strdup("");
			end = mp_xml_selfclosing(t) ? mp_xml_tag_end(t) : strstr(t, "</event");
			for (q = mp_xml_find(mp_xml_tag_end(t), "param"); q && (!end || q < end); q = mp_xml_find(q + 1, "param")) {
				char *k = mp_xml_attr(q, "name"), *v = mp_xml_attr(q, "value");
				if (k)
					mp_smap_put(&e->params, k, v ? v : "");
				free(k);
				free(v);
			}
			mp_list_add(&r->events.items, e);
		}
	}
	free(doc);
	return xml;
}

JNIEXPORT jlong JNICALL SWIG(Response_1getEvents)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_response *r = MP_OBJ(mp_response, p);
	(void)env;
	(void)cls;
	(void)o;
	return r ? MP_PTR(&r->events) : 0;
}

JNIEXPORT jlong JNICALL SWIG(EventVector_1size)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_eventvec *v = MP_OBJ(mp_eventvec, p);
	(void)env;
	(void)cls;
	(void)o;
	return v ? (jlong)v->items.n : 0;
}

JNIEXPORT jlong JNICALL SWIG(EventVector_1get)(JNIEnv *env, jclass cls, jlong p, jobject o, jint i)
{
	mp_eventvec *v = MP_OBJ(mp_eventvec, p);
	(void)env;
	(void)cls;
	(void)o;
	if (!v || i < 0 || (size_t)i >= v->items.n)
		return 0;
	return MP_PTR(v->items.items[i]);
}

JNIEXPORT jstring JNICALL SWIG(Event_1getName)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_event *e = MP_OBJ(mp_event, p);
	(void)cls;
	(void)o;
	return mp_newstr(env, e ? e->name : "");
}

JNIEXPORT jlong JNICALL SWIG(Event_1getParams)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_event *e = MP_OBJ(mp_event, p);
	(void)env;
	(void)cls;
	(void)o;
	return e ? MP_PTR(&e->params) : 0;
}

/* ---- Industries: a singleton symbol instance holding the industries the user chose ----
 * Its form is the catalogue's symbol "industries": one Boolean field "industry.ID" per industry.
 * Saving keeps the IDs of the fields set to "1". The choice belongs to the signed-in account (it is
 * sent with the account's credentials): it is asked for while an account is signed in and nothing
 * was saved, and forgotten when the account signs out. Csi builds choose no industry. */

#define INDUSTRY_PREFIX "industry."

typedef struct {
	mp_si si;
	mp_list chosen;   /* char* industry ids */
	int saved, sent;
} mp_industries;

static mp_industries g_industries = {{MP_SI_INDUSTRIES, NULL}, {0}, 0, 0};

static int industries_enabled(void)
{
	return mp_prefs_mode() != MP_MODE_CSI;
}

void mp_industries_clear(void)
{
	mp_lock();
	mp_list_free_all(&g_industries.chosen);
	mp_values_free(g_industries.si.values);
	g_industries.si.values = NULL;
	g_industries.saved = 0;
	g_industries.sent = 0;
	mp_unlock();
}

JNIEXPORT jlong JNICALL SWIG(Industries_1Get)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	mp_lock();
	/* allocated: a form session's commit replaces it */
	if (!g_industries.si.symbol_id)
		g_industries.si.symbol_id = mp_strdup("industries");
	mp_unlock();
	return MP_PTR(&g_industries);
}

JNIEXPORT jstring JNICALL SWIG(Industries_1GetEventName)(JNIEnv *env, jclass cls)
{
	(void)cls;
	return mp_newstr(env, "Industries");
}

JNIEXPORT jboolean JNICALL SWIG(Industries_1isIndustriesSelectionEnabled)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)env;
	(void)cls;
	(void)p;
	(void)o;
	return industries_enabled() ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL SWIG(Industries_1shouldAskForIndustry)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	jboolean r;
	(void)env;
	(void)cls;
	(void)p;
	(void)o;
	mp_lock();
	r = (industries_enabled() && mp_prefs_signed_in() && g_industries.chosen.n == 0 && !g_industries.saved) ? JNI_TRUE : JNI_FALSE;
	mp_unlock();
	return r;
}

JNIEXPORT jboolean JNICALL SWIG(Industries_1shouldCallWebService)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	jboolean r;
	(void)env;
	(void)cls;
	(void)p;
	(void)o;
	mp_lock();
	r = (g_industries.chosen.n > 0 && g_industries.saved && !g_industries.sent) ? JNI_TRUE : JNI_FALSE;
	mp_unlock();
	return r;
}

/* the form's choice (committed to the instance) becomes the saved one */
static void industries_save(void)
{
	size_t i;
	mp_lock();
	mp_list_free_all(&g_industries.chosen);
	mp_values_true_ids(&g_industries.si, INDUSTRY_PREFIX, &g_industries.chosen);
	for (i = 0; i < g_industries.chosen.n; i++) {
		char *id = g_industries.chosen.items[i];
		memmove(id, id + strlen(INDUSTRY_PREFIX), strlen(id) - strlen(INDUSTRY_PREFIX) + 1);
	}
	g_industries.saved = 1;
	g_industries.sent = 0;
	mp_unlock();
}

JNIEXPORT void JNICALL SWIG(Industries_1save)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)env;
	(void)cls;
	(void)p;
	(void)o;
	industries_save();
}

JNIEXPORT void JNICALL SWIG(Industries_1saveAndReplace)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)env;
	(void)cls;
	(void)p;
	(void)o;
	industries_save();
}

JNIEXPORT void JNICALL SWIG(Industries_1processUpdateResponse_1_1SWIG_11)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring response)
{
	char *doc = mp_jstr(env, response);
	(void)cls;
	(void)p;
	(void)o;
	mp_lock();
	if (mp_xml_status(doc) == 0)
		g_industries.sent = 1;
	mp_unlock();
	free(doc);
}

/* whether the form's instance has an industry set */
JNIEXPORT jboolean JNICALL SWIG(Industries_1isSet_1_1SWIG_11)(JNIEnv *env, jclass cls, jlong p, jobject o, jlong form, jobject fo)
{
	mp_list ids = {0};
	jboolean r;
	(void)env;
	(void)cls;
	(void)p;
	(void)o;
	(void)fo;
	mp_lock();
	mp_values_true_ids(MP_OBJ(mp_si, form), INDUSTRY_PREFIX, &ids);
	r = ids.n ? JNI_TRUE : JNI_FALSE;
	mp_list_free_all(&ids);
	mp_unlock();
	return r;
}

/* a changed field touches no other field: the form needs no rebuild */
JNIEXPORT jboolean JNICALL SWIG(Industries_1onUpdateField)(JNIEnv *env, jclass cls, jlong p, jobject o, jlong s, jobject so, jlong f, jobject fo)
{
	(void)env;
	(void)cls;
	(void)p;
	(void)o;
	(void)s;
	(void)so;
	(void)f;
	(void)fo;
	return JNI_FALSE;
}

/* one query parameter "industry_<id>" = "1" per chosen industry */
JNIEXPORT jlong JNICALL SWIG(Industries_1toQueryParams)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_smap *m = mp_smap_new();
	size_t i;
	(void)env;
	(void)cls;
	(void)p;
	(void)o;
	mp_lock();
	for (i = 0; i < g_industries.chosen.n; i++) {
		mp_buf key = {0};
		mp_buf_add(&key, "industry_");
		mp_buf_add(&key, g_industries.chosen.items[i]);
		mp_smap_put(m, key.s, "1");
		free(key.s);
	}
	mp_unlock();
	return MP_PTR(m);
}

/* one map {"industry": id} per chosen industry */
JNIEXPORT jlong JNICALL SWIG(Industries_1getDataForEvent)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_vmaps *v = mp_vmaps_new();
	size_t i;
	(void)env;
	(void)cls;
	(void)p;
	(void)o;
	mp_lock();
	for (i = 0; i < g_industries.chosen.n; i++) {
		mp_smap *m = mp_smap_new();
		mp_smap_put(m, "industry", g_industries.chosen.items[i]);
		mp_list_add(&v->maps, m);
	}
	mp_unlock();
	return MP_PTR(v);
}
