/*
 * containers.c - part of the stand-in for libmagicplan.so: the string containers (MapStringString,
 * VectorOfStrings, MapStringVectorOfStrings of the utils module, VectorOfMapsString and
 * MapStringStringIterator of the swig module) and their natives.
 */
#include "mp.h"

#include <stdlib.h>
#include <string.h>

/* ---- MapStringString: kept sorted by key like a std::map ---- */

mp_smap *mp_smap_new(void)
{
	mp_smap *m = calloc(1, sizeof *m);
	if (!m)
		abort();
	return m;
}

static size_t smap_lower_bound(const mp_smap *m, const char *k, int *found)
{
	size_t lo = 0, hi = m->n;
	*found = 0;
	while (lo < hi) {
		size_t mid = (lo + hi) / 2;
		int c = strcmp(m->keys[mid], k);
		if (c == 0) {
			*found = 1;
			return mid;
		}
		if (c < 0)
			lo = mid + 1;
		else
			hi = mid;
	}
	return lo;
}

void mp_smap_put(mp_smap *m, const char *k, const char *v)
{
	int found;
	size_t i = smap_lower_bound(m, k ? k : "", &found);
	if (found) {
		mp_set(&m->vals[i], v);
		return;
	}
	if (m->n == m->cap) {
		size_t cap = m->cap ? m->cap * 2 : 8;
		char **keys = realloc(m->keys, cap * sizeof(char *));
		char **vals;
		if (!keys)
			abort();
		m->keys = keys;
		vals = realloc(m->vals, cap * sizeof(char *));
		if (!vals)
			abort();
		m->vals = vals;
		m->cap = cap;
	}
	memmove(m->keys + i + 1, m->keys + i, (m->n - i) * sizeof(char *));
	memmove(m->vals + i + 1, m->vals + i, (m->n - i) * sizeof(char *));
	m->keys[i] = mp_strdup(k);
	m->vals[i] = mp_strdup(v);
	m->n++;
}

void mp_smap_clear(mp_smap *m)
{
	size_t i;
	for (i = 0; i < m->n; i++) {
		free(m->keys[i]);
		free(m->vals[i]);
	}
	free(m->keys);
	free(m->vals);
	m->keys = m->vals = NULL;
	m->n = m->cap = 0;
}

void mp_smap_free(mp_smap *m)
{
	if (!m)
		return;
	mp_smap_clear(m);
	free(m);
}

/* ---- VectorOfStrings and MapStringVectorOfStrings ---- */

static void svec_free(mp_svec *v)
{
	size_t i;
	if (!v)
		return;
	for (i = 0; i < v->n; i++)
		free(v->items[i]);
	free(v->items);
	free(v);
}

static mp_svec *svmap_get(const mp_svmap *m, const char *k)
{
	size_t i;
	for (i = 0; m && i < m->n; i++)
		if (!strcmp(m->keys[i], k))
			return m->vals[i];
	return NULL;
}

mp_svmap *mp_svmap_new(void)
{
	mp_svmap *m = calloc(1, sizeof *m);
	if (!m)
		abort();
	return m;
}

void mp_svmap_clear(mp_svmap *m)
{
	size_t i;
	for (i = 0; i < m->n; i++) {
		free(m->keys[i]);
		svec_free(m->vals[i]);
	}
	free(m->keys);
	free(m->vals);
	m->keys = NULL;
	m->vals = NULL;
	m->n = 0;
}

/* adds key with the comma-separated items of csv ("" gives an empty vector); key must be new */
void mp_svmap_put_csv(mp_svmap *m, const char *key, const char *csv)
{
	mp_svec *v = calloc(1, sizeof *v);
	const char *end;
	if (!v || !(m->keys = realloc(m->keys, (m->n + 1) * sizeof(char *))) || !(m->vals = realloc(m->vals, (m->n + 1) * sizeof(mp_svec *))))
		abort();
	for (; *csv; csv = *end ? end + 1 : end) {
		end = strchr(csv, ',');
		if (!end)
			end = csv + strlen(csv);
		if (!(v->items = realloc(v->items, (v->n + 1) * sizeof(char *))))
			abort();
		v->items[v->n++] = mp_strndup(csv, (size_t)(end - csv));
	}
	m->keys[m->n] = mp_strdup(key);
	m->vals[m->n++] = v;
}

/* ---- VectorOfMapsString ---- */

mp_vmaps *mp_vmaps_new(void)
{
	mp_vmaps *v = calloc(1, sizeof *v);
	if (!v)
		abort();
	return v;
}

/* ---- utilsJNI natives ---- */

JNIEXPORT void JNICALL UTILS(delete_1MapStringString)(JNIEnv *env, jclass cls, jlong p)
{
	(void)env;
	(void)cls;
	mp_lock();
	mp_smap_free(MP_OBJ(mp_smap, p));
	mp_unlock();
}

JNIEXPORT jboolean JNICALL UTILS(MapStringVectorOfStrings_1has_1key)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring key)
{
	char *k = mp_jstr(env, key);
	jboolean r;
	(void)cls;
	(void)o;
	mp_lock();
	r = svmap_get(MP_OBJ(mp_svmap, p), k) != NULL;
	mp_unlock();
	free(k);
	return r;
}

JNIEXPORT jlong JNICALL UTILS(MapStringVectorOfStrings_1get)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring key)
{
	char *k = mp_jstr(env, key);
	jlong r;
	(void)cls;
	(void)o;
	mp_lock();
	r = MP_PTR(svmap_get(MP_OBJ(mp_svmap, p), k));
	mp_unlock();
	free(k);
	return r;
}

JNIEXPORT void JNICALL UTILS(delete_1MapStringVectorOfStrings)(JNIEnv *env, jclass cls, jlong p)
{
	mp_svmap *m = MP_OBJ(mp_svmap, p);
	(void)env;
	(void)cls;
	if (!m)
		return;
	mp_lock();
	mp_svmap_clear(m);
	free(m);
	mp_unlock();
}

JNIEXPORT jlong JNICALL UTILS(VectorOfStrings_1size)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_svec *v = MP_OBJ(mp_svec, p);
	(void)env;
	(void)cls;
	(void)o;
	return v ? (jlong)v->n : 0;
}

JNIEXPORT jstring JNICALL UTILS(VectorOfStrings_1get)(JNIEnv *env, jclass cls, jlong p, jobject o, jint i)
{
	mp_svec *v = MP_OBJ(mp_svec, p);
	jstring r;
	(void)cls;
	(void)o;
	mp_lock();
	r = mp_newstr(env, (v && i >= 0 && (size_t)i < v->n) ? v->items[i] : "");
	mp_unlock();
	return r;
}

JNIEXPORT void JNICALL UTILS(delete_1VectorOfStrings)(JNIEnv *env, jclass cls, jlong p)
{
	(void)env;
	(void)cls;
	mp_lock();
	svec_free(MP_OBJ(mp_svec, p));
	mp_unlock();
}

/* ---- swig: MapStringStringIterator walks a MapStringString in key order ---- */

typedef struct {
	mp_smap *map;
	size_t pos;
} mp_smap_iter;

JNIEXPORT jlong JNICALL SWIG(new_1MapStringStringIterator)(JNIEnv *env, jclass cls, jlong map, jobject o)
{
	mp_smap_iter *it = calloc(1, sizeof *it);
	(void)env;
	(void)cls;
	(void)o;
	if (!it)
		abort();
	it->map = MP_OBJ(mp_smap, map);
	return MP_PTR(it);
}

JNIEXPORT void JNICALL SWIG(delete_1MapStringStringIterator)(JNIEnv *env, jclass cls, jlong p)
{
	(void)env;
	(void)cls;
	free(MP_OBJ(mp_smap_iter, p));
}

JNIEXPORT jboolean JNICALL SWIG(MapStringStringIterator_1hasNext)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_smap_iter *it = MP_OBJ(mp_smap_iter, p);
	jboolean r;
	(void)env;
	(void)cls;
	(void)o;
	mp_lock();
	r = it && it->map && it->pos < it->map->n;
	mp_unlock();
	return r;
}

JNIEXPORT void JNICALL SWIG(MapStringStringIterator_1next)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_smap_iter *it = MP_OBJ(mp_smap_iter, p);
	(void)env;
	(void)cls;
	(void)o;
	if (it)
		it->pos++;
}

static jstring iter_field(JNIEnv *env, jlong p, int value)
{
	mp_smap_iter *it = MP_OBJ(mp_smap_iter, p);
	jstring r;
	mp_lock();
	if (it && it->map && it->pos < it->map->n)
		r = mp_newstr(env, value ? it->map->vals[it->pos] : it->map->keys[it->pos]);
	else
		r = mp_newstr(env, "");
	mp_unlock();
	return r;
}

JNIEXPORT jstring JNICALL SWIG(MapStringStringIterator_1getKey)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)cls;
	(void)o;
	return iter_field(env, p, 0);
}

JNIEXPORT jstring JNICALL SWIG(MapStringStringIterator_1getValue)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)cls;
	(void)o;
	return iter_field(env, p, 1);
}

/* ---- swig: VectorOfMapsString ---- */

JNIEXPORT jlong JNICALL SWIG(VectorOfMapsString_1size)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_vmaps *v = MP_OBJ(mp_vmaps, p);
	(void)env;
	(void)cls;
	(void)o;
	return v ? (jlong)v->maps.n : 0;
}

JNIEXPORT jlong JNICALL SWIG(VectorOfMapsString_1get)(JNIEnv *env, jclass cls, jlong p, jobject o, jint i)
{
	mp_vmaps *v = MP_OBJ(mp_vmaps, p);
	(void)env;
	(void)cls;
	(void)o;
	if (!v || i < 0 || (size_t)i >= v->maps.n)
		return 0;
	return MP_PTR(v->maps.items[i]);
}

JNIEXPORT void JNICALL SWIG(delete_1VectorOfMapsString)(JNIEnv *env, jclass cls, jlong p)
{
	mp_vmaps *v = MP_OBJ(mp_vmaps, p);
	size_t i;
	(void)env;
	(void)cls;
	if (!v)
		return;
	mp_lock();
	for (i = 0; i < v->maps.n; i++)
		mp_smap_free(v->maps.items[i]);
	mp_list_clear(&v->maps);
	free(v);
	mp_unlock();
}
