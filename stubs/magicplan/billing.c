/*
 * billing.c - part of the stand-in for libmagicplan.so: what util.Session knows of buying, the
 * products on sale and spending a token on a plan.
 *
 * The products come with the account in the web service replies (session.c hands each reply to
 * mp_billing_apply):
 *   <products><product key="KEY" price="PRICE" currency="CURRENCY"/>...</products>
 * Session.getProducts() makes a util.Product(price, currency) of each, keyed by its key. The plans
 * that the account has activated come in the account element (session.c).
 */
#include "mp.h"

#include <stdlib.h>
#include <string.h>

#define SESSION_FN(name) Java_com_evravio_magicplan_sdk_util_Session_##name

typedef struct {
	char *key, *price, *currency;
} product;

static mp_list products;   /* product* */

void mp_billing_clear(void)
{
	size_t i;
	for (i = 0; i < products.n; i++) {
		product *p = products.items[i];
		free(p->key);
		free(p->price);
		free(p->currency);
		free(p);
	}
	mp_list_clear(&products);
}

/* A reply that lists the products replaces them; the caller holds the lock. */
void mp_billing_apply(const char *doc)
{
	const char *list = mp_xml_find(doc, "products"), *end, *t;
	if (!list)
		return;
	mp_billing_clear();
	end = mp_xml_selfclosing(list) ? mp_xml_tag_end(list) : strstr(list, "</products");
	for (t = mp_xml_find(mp_xml_tag_end(list), "product"); t && (!end || t < end); t = mp_xml_find(t + 1, "product")) {
		product *p = calloc(1, sizeof *p);
		if (!p)
			abort();
		p->key = mp_xml_attr(t, "key");
		p->price = mp_xml_attr(t, "price");
		p->currency = mp_xml_attr(t, "currency");
		if (!p->key)
			p->key = mp_strdup("");
		mp_list_add(&products, p);
	}
}

JNIEXPORT jobject JNICALL SESSION_FN(getProducts)(JNIEnv *env, jclass cls)
{
	jclass map = (*env)->FindClass(env, "java/util/HashMap"), type = NULL;
	jmethodID init = NULL, put = NULL, make = NULL;
	jobject r = NULL;
	size_t i;
	(void)cls;
	if (map) {
		init = (*env)->GetMethodID(env, map, "<init>", "()V");
		put = (*env)->GetMethodID(env, map, "put", "(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;");
		type = (*env)->FindClass(env, "com/evravio/magicplan/sdk/util/Product");
	}
	if (type)
		make = (*env)->GetMethodID(env, type, "<init>", "(Ljava/lang/String;Ljava/lang/String;)V");
	if (!init || !put || !make)
		return NULL;
	r = (*env)->NewObject(env, map, init);
	mp_lock();
	for (i = 0; r && i < products.n; i++) {
		product *p = products.items[i];
		jstring key = mp_newstr(env, p->key), price = mp_newstr(env, p->price), currency = mp_newstr(env, p->currency);
		jobject o = (*env)->NewObject(env, type, make, price, currency);
		jobject old = (*env)->CallObjectMethod(env, r, put, key, o);
		if (old)
			(*env)->DeleteLocalRef(env, old);
		(*env)->DeleteLocalRef(env, o);
		(*env)->DeleteLocalRef(env, key);
		(*env)->DeleteLocalRef(env, price);
		(*env)->DeleteLocalRef(env, currency);
	}
	mp_unlock();
	(*env)->DeleteLocalRef(env, type);
	(*env)->DeleteLocalRef(env, map);
	return r;
}

/* With a token: Session.callConsumeToken sends consumetoken for the plan, and its reply (the account
 * with the plans it has activated) is read by processConsumeTokenResponse. The account has no
 * other credit to spend here. */
JNIEXPORT void JNICALL SESSION_FN(creditPlan)(JNIEnv *env, jclass cls, jstring id, jboolean withToken)
{
	jmethodID call, process;
	jobject reply;
	if (!withToken)
		return;
	call = (*env)->GetStaticMethodID(env, cls, "callConsumeToken", "(Ljava/lang/String;)Ljava/lang/String;");
	process = (*env)->GetStaticMethodID(env, cls, "processConsumeTokenResponse", "(Ljava/lang/String;)V");
	if (!call || !process)
		return;
	reply = (*env)->CallStaticObjectMethod(env, cls, call, id);
	if (reply && !(*env)->ExceptionCheck(env)) {
		(*env)->CallStaticVoidMethod(env, cls, process, reply);
		(*env)->DeleteLocalRef(env, reply);
	}
}
