/*
 * export.c - part of the stand-in for libmagicplan.so: the export targets that the web service
 * offers (ExportConfig, ExportConfigVector, ExportConfigResponse) and the account's references at
 * each of them (User).
 *
 * The reply of getexportconfigs is
 *   <response><status>0</status><message/>
 *     <exportconfigs><exportconfig NAME="VALUE" .../>...</exportconfigs>
 *     <user email="EMAIL"><ref customer="TARGET ID" id="REF"/>...</user>
 *   </response>
 * with the attributes id, name, description, logo, policy, listurl, key and confirmationurl (a
 * missing one is ""). Targets are kept for the life of the process by id and updated in place, and
 * the one user is updated in place, so that a wrapper that the app holds stays valid; deleting a
 * wrapper frees only the vector.
 */
#include "mp.h"

#include <stdlib.h>
#include <string.h>

enum { E_ID, E_NAME, E_DESCRIPTION, E_LOGO, E_POLICY, E_LISTURL, E_KEY, E_CONFIRMATIONURL, E_COUNT };
static const char *const E_NAMES[E_COUNT] = {
	"id", "name", "description", "logo", "policy", "listurl", "key", "confirmationurl"
};

typedef struct {
	char *s[E_COUNT];
} mp_export_config;

typedef struct {
	char *customer, *ref;
} mp_ref;

static mp_list g_configs;   /* mp_export_config*, every target a reply named */
static mp_list g_refs;      /* mp_ref*: the user's references */

static mp_export_config *config_get(const char *id)
{
	mp_export_config *c;
	size_t i;
	for (i = 0; i < g_configs.n; i++)
		if (!strcmp(((mp_export_config *)g_configs.items[i])->s[E_ID], id))
			return g_configs.items[i];
	if (!(c = calloc(1, sizeof *c)))
		abort();
	mp_list_add(&g_configs, c);
	return c;
}

static char *attr(const char *tag, const char *name)
{
	char *v = mp_xml_attr(tag, name);
	return v ? v : mp_strdup("");
}

/* a new vector of the reply's targets, or 0 for a failed reply */
JNIEXPORT jlong JNICALL SWIG(ExportConfigResponse_1ProcessExportConfigsResponse)(JNIEnv *env, jclass cls, jstring response)
{
	char *doc = mp_jstr(env, response);
	mp_list *v = NULL;
	const char *tag;
	int i;
	(void)cls;
	mp_lock();
	if (mp_xml_status(doc) == 0) {
		if (!(v = calloc(1, sizeof *v)))
			abort();
		for (tag = doc; (tag = mp_xml_find(tag, "exportconfig")); tag++) {
			char *id = mp_xml_attr(tag, "id");
			mp_export_config *c = config_get(id ? id : "");
			for (i = 0; i < E_COUNT; i++) {
				free(c->s[i]);
				c->s[i] = attr(tag, E_NAMES[i]);
			}
			mp_list_add(v, c);
			free(id);
		}
	}
	mp_unlock();
	free(doc);
	return MP_PTR(v);
}

/* the user of the reply, or 0 when it names none */
JNIEXPORT jlong JNICALL SWIG(ExportConfigResponse_1ProcessReleaseUser)(JNIEnv *env, jclass cls, jstring response)
{
	char *doc = mp_jstr(env, response);
	const char *user, *t;
	size_t i;
	(void)cls;
	mp_lock();
	user = mp_xml_status(doc) == 0 ? mp_xml_find(doc, "user") : NULL;
	if (user) {
		for (i = 0; i < g_refs.n; i++) {
			mp_ref *r = g_refs.items[i];
			free(r->customer);
			free(r->ref);
		}
		mp_list_free_all(&g_refs);
		for (t = mp_xml_find(user, "ref"); t; t = mp_xml_find(t + 1, "ref")) {
			mp_ref *r = calloc(1, sizeof *r);
			if (!r)
				abort();
			r->customer = attr(t, "customer");
			r->ref = attr(t, "id");
			mp_list_add(&g_refs, r);
		}
	}
	mp_unlock();
	free(doc);
	return user ? MP_PTR(&g_refs) : 0;
}

JNIEXPORT void JNICALL SWIG(delete_1ExportConfigVector)(JNIEnv *env, jclass cls, jlong p)
{
	mp_list *v = MP_OBJ(mp_list, p);
	(void)env;
	(void)cls;
	mp_lock();
	if (v)
		mp_list_clear(v);
	free(v);
	mp_unlock();
}

JNIEXPORT void JNICALL SWIG(delete_1ExportConfig)(JNIEnv *env, jclass cls, jlong p)
{
	(void)env;
	(void)cls;
	(void)p;
}

JNIEXPORT void JNICALL SWIG(delete_1User)(JNIEnv *env, jclass cls, jlong p)
{
	(void)env;
	(void)cls;
	(void)p;
}

JNIEXPORT jlong JNICALL SWIG(ExportConfigVector_1size)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_list *v = MP_OBJ(mp_list, p);
	(void)env;
	(void)cls;
	(void)o;
	return v ? (jlong)v->n : 0;
}

JNIEXPORT jlong JNICALL SWIG(ExportConfigVector_1get)(JNIEnv *env, jclass cls, jlong p, jobject o, jint i)
{
	mp_list *v = MP_OBJ(mp_list, p);
	(void)env;
	(void)cls;
	(void)o;
	return (v && i >= 0 && (size_t)i < v->n) ? MP_PTR(v->items[i]) : 0;
}

static jstring config_text(JNIEnv *env, jlong p, int i)
{
	mp_export_config *c = MP_OBJ(mp_export_config, p);
	jstring r;
	mp_lock();
	r = mp_newstr(env, c ? c->s[i] : "");
	mp_unlock();
	return r;
}

#define TEXT(getter, i) \
	JNIEXPORT jstring JNICALL SWIG(ExportConfig_1##getter)(JNIEnv *env, jclass cls, jlong p, jobject o) \
	{ \
		(void)cls; \
		(void)o; \
		return config_text(env, p, i); \
	}

TEXT(getID, E_ID)
TEXT(getName, E_NAME)
TEXT(getDescription, E_DESCRIPTION)
TEXT(getLogo, E_LOGO)
TEXT(getPolicy, E_POLICY)
TEXT(getListURL, E_LISTURL)
TEXT(getKey, E_KEY)
TEXT(getConfirmationURL, E_CONFIRMATIONURL)

JNIEXPORT jint JNICALL SWIG(User_1getRefCount)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring jcustomer)
{
	mp_list *refs = MP_OBJ(mp_list, p);
	char *customer = mp_jstr(env, jcustomer);
	jint n = 0;
	size_t i;
	(void)cls;
	(void)o;
	mp_lock();
	for (i = 0; refs && i < refs->n; i++)
		n += !strcmp(((mp_ref *)refs->items[i])->customer, customer);
	mp_unlock();
	free(customer);
	return n;
}

/* the index-th reference at customer, in reply order */
JNIEXPORT jstring JNICALL SWIG(User_1getRefAt)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring jcustomer, jlong index)
{
	mp_list *refs = MP_OBJ(mp_list, p);
	char *customer = mp_jstr(env, jcustomer);
	const char *found = "";
	size_t i;
	jstring r;
	(void)cls;
	(void)o;
	mp_lock();
	for (i = 0; refs && i < refs->n; i++) {
		mp_ref *ref = refs->items[i];
		if (!strcmp(ref->customer, customer) && index-- == 0) {
			found = ref->ref;
			break;
		}
	}
	r = mp_newstr(env, found);
	mp_unlock();
	free(customer);
	return r;
}
