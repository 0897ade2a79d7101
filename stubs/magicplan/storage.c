/*
 * storage.c - part of the stand-in for libmagicplan.so: util.Storage (the app's folders, the
 * language and the localized string table) and swig Localization.getCurrentLanguage.
 */
#include "mp.h"

#include <stdlib.h>
#include <string.h>

#define STORAGE_FN(name) Java_com_evravio_magicplan_sdk_util_Storage_##name

static struct {
	char *public_docs, *private_docs, *cache, *temp, *profile, *plan;
	char *language, *country;
	mp_smap strings;
} S;

const char *mp_storage_plans_dir(void)
{
	return S.private_docs ? S.private_docs : "";
}

/* the app gives its Symbols folder as the last directory of Storage.init */
const char *mp_storage_symbols_dir(void)
{
	return S.plan ? S.plan : "";
}

const char *mp_storage_string(const char *key, const char *fallback)
{
	size_t i;
	for (i = 0; i < S.strings.n; i++)
		if (!strcmp(S.strings.keys[i], key))
			return S.strings.vals[i];
	return fallback;
}

/* MPApplication gives Storage.init the app's storage folder as its third argument. */
const char *mp_storage_app_dir(void)
{
	return S.cache ? S.cache : "";
}

const char *mp_storage_language(void)
{
	return (S.language && *S.language) ? S.language : "en";
}

static void store_dir(JNIEnv *env, char **field, jstring value)
{
	char *v = mp_jstr(env, value);
	free(*field);
	*field = v;
	if (*v)
		mp_mkdirs(v);
}

JNIEXPORT void JNICALL STORAGE_FN(init)(JNIEnv *env, jclass cls, jstring publicDocs, jstring privateDocs,
		jstring cache, jstring temp, jstring profile, jstring plan)
{
	(void)cls;
	mp_lock();
	store_dir(env, &S.public_docs, publicDocs);
	store_dir(env, &S.private_docs, privateDocs);
	store_dir(env, &S.cache, cache);
	store_dir(env, &S.temp, temp);
	store_dir(env, &S.profile, profile);
	store_dir(env, &S.plan, plan);
	mp_unlock();
}

JNIEXPORT void JNICALL STORAGE_FN(localizationSetup)(JNIEnv *env, jclass cls, jstring lang, jstring country)
{
	char *l = mp_jstr(env, lang), *c = mp_jstr(env, country);
	(void)cls;
	mp_lock();
	free(S.language);
	S.language = l;
	free(S.country);
	S.country = c;
	mp_unlock();
}

JNIEXPORT void JNICALL STORAGE_FN(putString)(JNIEnv *env, jclass cls, jstring key, jstring value)
{
	char *k = mp_jstr(env, key), *v = mp_jstr(env, value);
	(void)cls;
	mp_lock();
	mp_smap_put(&S.strings, k, v);
	mp_unlock();
	free(k);
	free(v);
}

JNIEXPORT jstring JNICALL SWIG(Localization_1getCurrentLanguage)(JNIEnv *env, jclass cls)
{
	jstring r;
	(void)cls;
	mp_lock();
	r = mp_newstr(env, mp_storage_language());
	mp_unlock();
	return r;
}
