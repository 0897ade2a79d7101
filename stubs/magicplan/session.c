/*
 * session.c - part of the stand-in for libmagicplan.so: util.Session, the account state that the
 * web service replies carry (cloud plan list, tokens, subscription, activated and rented plans).
 * The account is unpaid unless a reply says otherwise; the products on sale are billing.c's.
 *
 * Replies: <response><status>0</status><message/> ...</response>, plus per function
 *   newdevice:  <device>ID</device>
 *   signin, getplans: <account tokens="N" subscription="POLICY" expiration="DATE" activated="ID,..."/>
 *               <plans><plan id="ID" name="NAME" modified="SECONDS" activated="0|1" rented="0|1"
 *               city="CITY" type="N" listings="TARGET=LISTING,..."/>...</plans>
 *               (signin may also carry <device>ID</device>)
 *               getplans with a plan id carries the account and that plan only
 *   upload:     <account .../><plans><plan .../></plans> with the plan as the cloud now holds it
 *   newplan:    <plan id="CLOUDID"/>
 *   removeplan: <plan id="CLOUDID"/> for the plan removed from the cloud
 *   others:     status only (an <account/> element, when present, is applied too)
 *   activated lists every plan that the account has activated; customeradmin="ID", when present,
 *   names the customer whose symbols the account publishes; <products> (billing.c) may follow the
 *   account. A plan's listings are its listing at each export target that it was sent to.
 *
 * A function that a new reply needs is one more SESSION_FN below that reads its reply with the
 * helpers here (mp_xml_*, apply_account, apply_plans) under mp_lock.
 */
#include "mp.h"

#include <stdlib.h>
#include <string.h>

#define SESSION_FN(name) Java_com_evravio_magicplan_sdk_util_Session_##name

static struct {
	mp_list cloud;         /* mp_cloud_plan* */
	int tokens;
	char *policy, *expiration;
	mp_list activated, rented;   /* char* cloud plan ids */
	char *customer_admin;
	int file_was_modified;
	int should_update_symbols;
} SS;

size_t mp_session_cloud_count(void)
{
	return SS.cloud.n;
}

const mp_cloud_plan *mp_session_cloud_at(size_t i)
{
	return i < SS.cloud.n ? SS.cloud.items[i] : NULL;
}

static void cloud_plan_free(mp_cloud_plan *c)
{
	free(c->id);
	free(c->name);
	free(c->city);
	free(c->listings);
	free(c);
}

static void cloud_clear(void)
{
	size_t i;
	for (i = 0; i < SS.cloud.n; i++)
		cloud_plan_free(SS.cloud.items[i]);
	mp_list_clear(&SS.cloud);
}

static mp_cloud_plan *cloud_find(const char *id)
{
	size_t i;
	for (i = 0; i < SS.cloud.n; i++) {
		mp_cloud_plan *c = SS.cloud.items[i];
		if (!strcmp(c->id, id))
			return c;
	}
	return NULL;
}

/* The listing of the cloud plan id at customer, or NULL; caller holds the lock, frees the result. */
char *mp_session_listing(const char *id, const char *customer)
{
	mp_cloud_plan *c = cloud_find(id);
	char *all = mp_strdup(c ? c->listings : ""), *pair, *rest = NULL, *r = NULL;
	size_t n = strlen(customer);
	for (pair = strtok_r(all, ",", &rest); pair && !r; pair = strtok_r(NULL, ",", &rest))
		if (!strncmp(pair, customer, n) && pair[n] == '=')
			r = mp_strdup(pair + n + 1);
	free(all);
	return r;
}

/* The custom symbols changed: they are to be published. */
void mp_session_symbols_modified(void)
{
	SS.file_was_modified = 1;
}

static int set_has(const mp_list *set, const char *id)
{
	size_t i;
	for (i = 0; i < set->n; i++)
		if (!strcmp(set->items[i], id))
			return 1;
	return 0;
}

static void set_put(mp_list *set, const char *id, int present)
{
	size_t i;
	for (i = 0; i < set->n; i++) {
		if (!strcmp(set->items[i], id)) {
			if (!present) {
				free(set->items[i]);
				mp_list_remove_at(set, i);
			}
			return;
		}
	}
	if (present)
		mp_list_add(set, mp_strdup(id));
}

static int attr_int(const char *tag, const char *name, int def)
{
	char *v = mp_xml_attr(tag, name);
	int r = v ? (int)mp_atoll(v) : def;
	free(v);
	return r;
}

static void apply_account(const char *doc)
{
	const char *t = mp_xml_find(doc, "account");
	char *v;
	if (!t)
		return;
	SS.tokens = attr_int(t, "tokens", SS.tokens);
	if ((v = mp_xml_attr(t, "subscription")) != NULL) {
		free(SS.policy);
		SS.policy = v;
	}
	if ((v = mp_xml_attr(t, "expiration")) != NULL) {
		free(SS.expiration);
		SS.expiration = v;
	}
	if ((v = mp_xml_attr(t, "customeradmin")) != NULL) {
		free(SS.customer_admin);
		SS.customer_admin = v;
	}
	if ((v = mp_xml_attr(t, "activated")) != NULL) {
		char *id, *rest = NULL;
		mp_list_free_all(&SS.activated);
		for (id = strtok_r(v, ",", &rest); id; id = strtok_r(NULL, ",", &rest))
			mp_list_add(&SS.activated, mp_strdup(id));
		free(v);
	}
	mp_billing_apply(doc);
}

/* Walks the <plan> elements inside <plans>, adding or updating them in the cloud list; full = 1
 * replaces the cloud list with them. */
static void apply_plans(const char *doc, int full)
{
	const char *plans = mp_xml_find(doc, "plans"), *end, *t;
	if (!plans)
		return;
	end = mp_xml_selfclosing(plans) ? mp_xml_tag_end(plans) : strstr(plans, "</plans");
	if (full)
		cloud_clear();
	for (t = mp_xml_find(mp_xml_tag_end(plans), "plan"); t && (!end || t < end); t = mp_xml_find(t + 1, "plan")) {
		char *id = mp_xml_attr(t, "id"), *v;
		int activated, rented;
		mp_cloud_plan *c;
		if (!id || !*id) {
			free(id);
			continue;
		}
		activated = attr_int(t, "activated", set_has(&SS.activated, id));
		rented = attr_int(t, "rented", set_has(&SS.rented, id));
		set_put(&SS.activated, id, activated);
		set_put(&SS.rented, id, rented);
		c = cloud_find(id);
		if (!c) {
			c = calloc(1, sizeof *c);
			if (!c)
				abort();
			c->id = mp_strdup(id);
			c->name = mp_strdup("");
			c->city = mp_strdup("");
			c->listings = mp_strdup("");
			c->type = 1;
			mp_list_add(&SS.cloud, c);
		}
		if ((v = mp_xml_attr(t, "name")) != NULL) {
			free(c->name);
			c->name = v;
		}
		if ((v = mp_xml_attr(t, "city")) != NULL) {
			free(c->city);
			c->city = v;
		}
		if ((v = mp_xml_attr(t, "listings")) != NULL) {
			free(c->listings);
			c->listings = v;
		}
		if ((v = mp_xml_attr(t, "modified")) != NULL)
			c->modified = mp_atoll(v);
		free(v);
		c->type = attr_int(t, "type", c->type);
		c->activated = activated;
		c->rented = rented;
		free(id);
	}
}

static void apply_device(const char *doc)
{
	const char *t = mp_xml_find(doc, "device");
	if (t) {
		char *id = mp_xml_text(t);
		if (*id) {
			mp_prefs_set_device_id(id);
			mp_prefs_save();
		}
		free(id);
	}
}

/* signin and getplans */
static void process_session(JNIEnv *env, jstring response)
{
	char *doc = mp_jstr(env, response);
	mp_lock();
	if (mp_xml_status(doc) == 0) {
		apply_account(doc);
		apply_plans(doc, 1);
		apply_device(doc);
		mp_plans_rescan();
	}
	mp_unlock();
	free(doc);
}

/* replies that carry only a status (and maybe the account) */
static int process_simple(JNIEnv *env, jstring response)
{
	char *doc = mp_jstr(env, response);
	int status;
	mp_lock();
	status = mp_xml_status(doc);
	if (status == 0)
		apply_account(doc);
	mp_unlock();
	free(doc);
	return status;
}

/* upload and getplans with a plan id: the account and the plans that the reply carries */
static void process_plan(JNIEnv *env, jstring response)
{
	char *doc = mp_jstr(env, response);
	mp_lock();
	if (mp_xml_status(doc) == 0) {
		apply_account(doc);
		apply_plans(doc, 0);
		mp_plans_rescan();
	}
	mp_unlock();
	free(doc);
}

/* ---- natives: state ---- */

JNIEXPORT jint JNICALL SESSION_FN(getCloudPlans)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	return (jint)SS.cloud.n;
}

JNIEXPORT jboolean JNICALL SESSION_FN(isCloudEmpty)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	return SS.cloud.n == 0 ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jint JNICALL SESSION_FN(getAvailableTokens)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	return SS.tokens;
}

static jboolean in_set(JNIEnv *env, const mp_list *set, jstring jid)
{
	char *id = mp_jstr(env, jid);
	jboolean r;
	mp_lock();
	r = set_has(set, id) ? JNI_TRUE : JNI_FALSE;
	mp_unlock();
	free(id);
	return r;
}

JNIEXPORT jboolean JNICALL SESSION_FN(isPlanRented)(JNIEnv *env, jclass cls, jstring id)
{
	(void)cls;
	return in_set(env, &SS.rented, id);
}

JNIEXPORT jboolean JNICALL SESSION_FN(isPlanActivated)(JNIEnv *env, jclass cls, jstring id)
{
	(void)cls;
	return in_set(env, &SS.activated, id);
}

static jstring locked_str(JNIEnv *env, char **field)
{
	jstring r;
	mp_lock();
	r = mp_newstr(env, *field);
	mp_unlock();
	return r;
}

JNIEXPORT jstring JNICALL SESSION_FN(getSubscriptionPolicy)(JNIEnv *env, jclass cls)
{
	(void)cls;
	return locked_str(env, &SS.policy);
}

JNIEXPORT jstring JNICALL SESSION_FN(getSubscriptionExpirationDate)(JNIEnv *env, jclass cls)
{
	(void)cls;
	return locked_str(env, &SS.expiration);
}

JNIEXPORT jstring JNICALL SESSION_FN(getCustomerIdAdmin)(JNIEnv *env, jclass cls)
{
	(void)cls;
	return locked_str(env, &SS.customer_admin);
}

JNIEXPORT jboolean JNICALL SESSION_FN(hasSubscription)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	return SS.policy && *SS.policy ? JNI_TRUE : JNI_FALSE;
}

/* The plan list again from the plan folders and the cloud list of the last replies. */
JNIEXPORT void JNICALL SESSION_FN(update)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	mp_lock();
	mp_plans_rescan();
	mp_unlock();
}

JNIEXPORT jboolean JNICALL SESSION_FN(shouldUpdateSymbols)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	return SS.should_update_symbols ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL SESSION_FN(signOut)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	mp_lock();
	cloud_clear();
	SS.tokens = 0;
	mp_set(&SS.policy, "");
	mp_set(&SS.expiration, "");
	mp_set(&SS.customer_admin, "");
	mp_list_free_all(&SS.activated);
	mp_list_free_all(&SS.rented);
	mp_billing_clear();
	mp_prefs_clear_credentials();
	mp_prefs_save();
	mp_industries_clear();
	mp_plans_rescan();
	mp_unlock();
}

JNIEXPORT jboolean JNICALL SESSION_FN(isFileWasModified)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	return SS.file_was_modified ? JNI_TRUE : JNI_FALSE;
}

/* Publishing runs in Java: Session.callOnUploadCustomSymbols() sends publishsymbols and hands its
 * reply to processPublishSymbolResponse. */
JNIEXPORT void JNICALL SESSION_FN(uploadCustomSymbols)(JNIEnv *env, jclass cls)
{
	jmethodID call = (*env)->GetStaticMethodID(env, cls, "callOnUploadCustomSymbols", "()Ljava/lang/String;");
	jobject r;
	if (!call)
		return;
	r = (*env)->CallStaticObjectMethod(env, cls, call);
	if (r)
		(*env)->DeleteLocalRef(env, r);
}

/* ---- natives: replies ---- */

JNIEXPORT void JNICALL SESSION_FN(processNewDeviceIDResponse)(JNIEnv *env, jclass cls, jstring response)
{
	char *doc = mp_jstr(env, response);
	(void)cls;
	mp_lock();
	if (mp_xml_status(doc) == 0)
		apply_device(doc);
	mp_unlock();
	free(doc);
}

JNIEXPORT void JNICALL SESSION_FN(processNewWorkgroupResponse)(JNIEnv *env, jclass cls, jstring response)
{
	(void)cls;
	process_simple(env, response);
}

JNIEXPORT void JNICALL SESSION_FN(processPublishSymbolResponse)(JNIEnv *env, jclass cls, jstring response)
{
	(void)cls;
	if (process_simple(env, response) == 0)
		SS.file_was_modified = 0;
}

JNIEXPORT jstring JNICALL SESSION_FN(processNewPlanResponse)(JNIEnv *env, jclass cls, jstring jlocal, jstring response)
{
	char *doc = mp_jstr(env, response), *local = mp_jstr(env, jlocal), *cloudid = NULL;
	jstring r;
	(void)cls;
	mp_lock();
	if (mp_xml_status(doc) == 0) {
		const char *t = mp_xml_find(doc, "plan");
		cloudid = t ? mp_xml_attr(t, "id") : NULL;
		if (cloudid && *cloudid)
			mp_plans_set_cloudid(local, cloudid);
		apply_account(doc);
	}
	r = mp_newstr(env, cloudid ? cloudid : "");
	mp_unlock();
	free(cloudid);
	free(local);
	free(doc);
	return r;
}

JNIEXPORT void JNICALL SESSION_FN(processGetSymbolsResponse)(JNIEnv *env, jclass cls, jstring response, jboolean since)
{
	(void)cls;
	(void)since;
	if (process_simple(env, response) == 0)
		SS.should_update_symbols = 0;
}

JNIEXPORT void JNICALL SESSION_FN(processConsumeTokenResponse)(JNIEnv *env, jclass cls, jstring response)
{
	(void)cls;
	process_simple(env, response);
}

JNIEXPORT void JNICALL SESSION_FN(processUploadResponse)(JNIEnv *env, jclass cls, jstring response)
{
	(void)cls;
	process_plan(env, response);
}

JNIEXPORT void JNICALL SESSION_FN(processDeleteResponse)(JNIEnv *env, jclass cls, jstring response)
{
	char *doc = mp_jstr(env, response);
	(void)cls;
	mp_lock();
	if (mp_xml_status(doc) == 0) {
		const char *t;
		for (t = mp_xml_find(doc, "plan"); t; t = mp_xml_find(t + 1, "plan")) {
			char *id = mp_xml_attr(t, "id");
			size_t i;
			for (i = 0; id && i < SS.cloud.n; i++) {
				mp_cloud_plan *c = SS.cloud.items[i];
				if (!strcmp(c->id, id)) {
					mp_list_remove_at(&SS.cloud, i);
					cloud_plan_free(c);
					break;
				}
			}
			free(id);
		}
		apply_account(doc);
		mp_plans_rescan();
	}
	mp_unlock();
	free(doc);
}

JNIEXPORT void JNICALL SESSION_FN(processSigninResponse)(JNIEnv *env, jclass cls, jstring response)
{
	(void)cls;
	process_session(env, response);
}

JNIEXPORT void JNICALL SESSION_FN(processSessionResponse)(JNIEnv *env, jclass cls, jstring response)
{
	(void)cls;
	process_session(env, response);
}

JNIEXPORT void JNICALL SESSION_FN(processGetPlanInfoResponse)(JNIEnv *env, jclass cls, jstring response, jstring id)
{
	(void)cls;
	(void)id;
	process_plan(env, response);
}
