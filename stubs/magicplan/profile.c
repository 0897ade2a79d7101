/*
 * profile.c - part of the stand-in for libmagicplan.so: the export profiles (Profile, ProfileVector,
 * ProfileResponse), their drawing scales (ProfileScale) and the fields of the area-type form.
 *
 * A profile's getters return what its setters or the web service's profile reply stored. The reply
 * of getprofiles is
 *   <response><status>0</status><message/><profiles><profile NAME="VALUE" .../>...</profiles></response>
 * with one attribute per value, named as the saveprofile request names it (id, email, layout,
 * papersize, scaleFloorMetric, ..., areatype; flags 0/1, enums by number) and "format_CONFIGID" for
 * the comma-separated formats chosen for an export target. A missing attribute is "" or 0. Profiles
 * are kept for the life of the process by id: a reply updates the profile of the same id in place,
 * so a Profile that the app holds stays valid and shows the last reply.
 */
#include "mp.h"

#include <stdlib.h>
#include <string.h>

#define PROFILE(name) SWIG(Profile_1##name)

/* text values, in the order of S_NAMES */
enum {
	S_ID, S_EMAIL, S_DISCLAIMER, S_WATERMARK, S_CONTACTNAME, S_CONTACTEMAIL, S_CONTACTPHONE, S_CONTACTFAX,
	S_CONTACTWEBSITE, S_CONTACTSTREET, S_CONTACTCITY, S_CONTACTPROVINCE, S_CONTACTCOUNTRY, S_CONTACTZIPCODE,
	S_CONTACTTAXNUMBER, S_CONTACTNOTES, S_CONTACTPHOTO, S_CONTACTLOGO, S_COUNT
};
static const char *const S_NAMES[S_COUNT] = {
	"id", "email", "disclaimer", "watermark", "contactname", "contactemail", "contactphone", "contactfax",
	"contactwebsite", "contactstreet", "contactcity", "contactprovince", "contactcountry", "contactzipcode",
	"contacttaxnumber", "contactnotes", "contactphoto", "contactlogo"
};

/* numbers, flags and enums, in the order of N_NAMES; the four scales are indexed by TypeScale */
enum {
	N_LAYOUT, N_ROOMNAMES, N_SCALE, N_METRIC, N_METRIC_ROOM, N_IMPERIAL, N_IMPERIAL_ROOM, N_DISPLAYFLOORDIM,
	N_DIMROOM, N_DIMFLOOR, N_PICTURESIZE, N_LEGEND, N_DISPLAYTITLEBLOCK, N_PAPERSIZE, N_LOCKFLOOR,
	N_SHOWPRICES, N_ROOMDETAILS, N_ORIENTATION, N_AREATYPE, N_COUNT
};
static const char *const N_NAMES[N_COUNT] = {
	"layout", "roomnames", "scale", "scaleFloorMetric", "scaleRoomMetric", "scaleFloorImperial",
	"scaleRoomImperial", "displayfloordim", "dimroom", "dimfloor", "picturesize", "legend",
	"displaytitleblock", "papersize", "lockFloorOrientation", "estimateShowPrices", "estimateRoomDetails",
	"orientation", "areatype"
};

typedef struct {
	char *s[S_COUNT];
	int n[N_COUNT];
	double watermark_alpha;
	mp_svmap *formats;
} mp_profile;

static mp_list g_profiles;                  /* mp_profile*, every profile a reply named */

static mp_profile *profile_get(const char *id)
{
	mp_profile *p;
	size_t i;
	for (i = 0; i < g_profiles.n; i++)
		if (!strcmp(((mp_profile *)g_profiles.items[i])->s[S_ID], id))
			return g_profiles.items[i];
	if (!(p = calloc(1, sizeof *p)))
		abort();
	p->formats = mp_svmap_new();
	mp_list_add(&g_profiles, p);
	return p;
}

/* the profile becomes what the <profile> start tag says */
static void profile_read(mp_profile *p, const char *tag)
{
	const char *end = mp_xml_tag_end(tag), *a;
	char *v;
	int i;
	for (i = 0; i < S_COUNT; i++) {
		v = mp_xml_attr(tag, S_NAMES[i]);
		mp_set(&p->s[i], v);
		free(v);
	}
	for (i = 0; i < N_COUNT; i++) {
		v = mp_xml_attr(tag, N_NAMES[i]);
		p->n[i] = (int)mp_atoll(v);
		free(v);
	}
	v = mp_xml_attr(tag, "watermarkalpha");
	p->watermark_alpha = mp_atof(v);
	free(v);
	mp_svmap_clear(p->formats);
	for (a = tag; end && (a = strstr(a, " format_")) && a < end; a++) {
		const char *eq = strchr(a, '=');
		char *name = mp_strndup(a + 1, (size_t)(eq - a - 1));
		v = mp_xml_attr(tag, name);
		mp_svmap_put_csv(p->formats, name + strlen("format_"), v ? v : "");
		free(v);
		free(name);
	}
}

/* a ProfileVector: the profiles of one reply, in reply order; the profiles themselves are kept */
JNIEXPORT jlong JNICALL SWIG(ProfileResponse_1ProcessProfileResponse)(JNIEnv *env, jclass cls, jstring response)
{
	char *doc = mp_jstr(env, response);
	mp_list *v = NULL;
	const char *tag;
	(void)cls;
	mp_lock();
	if (mp_xml_status(doc) == 0) {
		if (!(v = calloc(1, sizeof *v)))
			abort();
		for (tag = doc; (tag = mp_xml_find(tag, "profile")); tag++) {
			char *id = mp_xml_attr(tag, "id");
			mp_profile *p = profile_get(id ? id : "");
			profile_read(p, tag);
			mp_list_add(v, p);
			free(id);
		}
	}
	mp_unlock();
	free(doc);
	return MP_PTR(v);
}

JNIEXPORT jlong JNICALL SWIG(ProfileVector_1get)(JNIEnv *env, jclass cls, jlong p, jobject o, jint i)
{
	mp_list *v = MP_OBJ(mp_list, p);
	(void)env;
	(void)cls;
	(void)o;
	return (v && i >= 0 && (size_t)i < v->n) ? MP_PTR(v->items[i]) : 0;
}

JNIEXPORT void JNICALL SWIG(delete_1ProfileVector)(JNIEnv *env, jclass cls, jlong p)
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

/* ---- getters and setters ---- */

static jstring text_of(JNIEnv *env, jlong p, int i)
{
	jstring r;
	mp_lock();
	r = mp_newstr(env, MP_OBJ(mp_profile, p)->s[i]);
	mp_unlock();
	return r;
}

#define TEXT(getter, i) \
	JNIEXPORT jstring JNICALL PROFILE(getter)(JNIEnv *env, jclass cls, jlong p, jobject o) \
	{ \
		(void)cls; \
		(void)o; \
		return text_of(env, p, i); \
	}

TEXT(getID, S_ID)
TEXT(getEmail, S_EMAIL)
TEXT(getDisclaimer, S_DISCLAIMER)
TEXT(getWatermark, S_WATERMARK)
TEXT(getContactName, S_CONTACTNAME)
TEXT(getContactEmail, S_CONTACTEMAIL)
TEXT(getContactPhone, S_CONTACTPHONE)
TEXT(getContactFax, S_CONTACTFAX)
TEXT(getContactWebsite, S_CONTACTWEBSITE)
TEXT(getContactStreet, S_CONTACTSTREET)
TEXT(getContactCity, S_CONTACTCITY)
TEXT(getContactProvince, S_CONTACTPROVINCE)
TEXT(getContactCountry, S_CONTACTCOUNTRY)
TEXT(getContactZipCode, S_CONTACTZIPCODE)
TEXT(getContactTaxNumber, S_CONTACTTAXNUMBER)
TEXT(getContactNotes, S_CONTACTNOTES)
TEXT(getContactPhoto, S_CONTACTPHOTO)
TEXT(getContactLogo, S_CONTACTLOGO)

/* an int or enum (type jint), or a flag (type jboolean) */
#define GETTER(getter, i, type) \
	JNIEXPORT type JNICALL PROFILE(getter)(JNIEnv *env, jclass cls, jlong p, jobject o) \
	{ \
		(void)env; \
		(void)cls; \
		(void)o; \
		return (type)MP_OBJ(mp_profile, p)->n[i]; \
	}
#define SETTER(setter, i, type) \
	JNIEXPORT void JNICALL PROFILE(setter)(JNIEnv *env, jclass cls, jlong p, jobject o, type v) \
	{ \
		(void)env; \
		(void)cls; \
		(void)o; \
		MP_OBJ(mp_profile, p)->n[i] = (int)v; \
	}

GETTER(getLayout, N_LAYOUT, jint)
GETTER(getRoomNames, N_ROOMNAMES, jint)
GETTER(getScale, N_SCALE, jint)
SETTER(setScale, N_SCALE, jint)
GETTER(getDisplayFloorDimensions, N_DISPLAYFLOORDIM, jboolean)
SETTER(setDisplayFloorDimensions, N_DISPLAYFLOORDIM, jboolean)
GETTER(getDimRoom, N_DIMROOM, jint)
GETTER(getDimFloor, N_DIMFLOOR, jint)
SETTER(setDimFloor, N_DIMFLOOR, jint)
GETTER(getPictureSize, N_PICTURESIZE, jint)
SETTER(setPictureSize, N_PICTURESIZE, jint)
GETTER(getLegend, N_LEGEND, jint)
SETTER(setLegend, N_LEGEND, jint)
GETTER(getDisplayTitleBlock, N_DISPLAYTITLEBLOCK, jboolean)
SETTER(setDisplayTitleBlock, N_DISPLAYTITLEBLOCK, jboolean)
GETTER(getPaperSize, N_PAPERSIZE, jint)
SETTER(setPaperSize, N_PAPERSIZE, jint)
GETTER(isFloorOrientationLocked, N_LOCKFLOOR, jboolean)
SETTER(setLockFloorOrientation, N_LOCKFLOOR, jboolean)
GETTER(getEstimateShowPrices, N_SHOWPRICES, jint)
GETTER(getEstimateRoomDetails, N_ROOMDETAILS, jboolean)
GETTER(getOrientation, N_ORIENTATION, jint)
SETTER(setOrientation, N_ORIENTATION, jint)
GETTER(getAreaType, N_AREATYPE, jint)
SETTER(setAreaType, N_AREATYPE, jint)

JNIEXPORT jdouble JNICALL PROFILE(getWatermarkAlpha)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)env;
	(void)cls;
	(void)o;
	return MP_OBJ(mp_profile, p)->watermark_alpha;
}

/* the user's scale of a type (Profile.TypeScale: 0 floor, 1 room), first being the floor's */
#define USER_SCALE(getter, setter, first) \
	JNIEXPORT jint JNICALL PROFILE(getter)(JNIEnv *env, jclass cls, jlong p, jobject o, jint type) \
	{ \
		(void)env; \
		(void)cls; \
		(void)o; \
		return MP_OBJ(mp_profile, p)->n[first + (type ? 1 : 0)]; \
	} \
	JNIEXPORT void JNICALL PROFILE(setter)(JNIEnv *env, jclass cls, jlong p, jobject o, jint scale, jint type) \
	{ \
		(void)env; \
		(void)cls; \
		(void)o; \
		MP_OBJ(mp_profile, p)->n[first + (type ? 1 : 0)] = scale; \
	}

USER_SCALE(getUserMetricScaleForType, setUserMetricScaleForType, N_METRIC)
USER_SCALE(getUserImperialScaleForType, setUserImperialScaleForType, N_IMPERIAL)

JNIEXPORT jlong JNICALL PROFILE(getProfileFormats)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)env;
	(void)cls;
	(void)o;
	return MP_PTR(MP_OBJ(mp_profile, p)->formats);
}

/* ---- drawing scales, at the positions of Profile.MetricScale and Profile.ImperialScale ---- */

typedef struct {
	const char *text;
} mp_scale;

static const mp_scale METRIC_SCALES[] = {
	{"None"}, {"Auto"}, {"1:20"}, {"1:50"}, {"1:100"}, {"1:200"}, {"1:500"}
};
static const mp_scale IMPERIAL_SCALES[] = {
	{"None"}, {"Auto"}, {"1/16\" = 1'"}, {"1/8\" = 1'"}, {"1/4\" = 1'"}, {"1/2\" = 1'"}
};

#define COUNT(a) ((jint)(sizeof a / sizeof a[0]))

JNIEXPORT jlong JNICALL PROFILE(getMetricScaleForIndex)(JNIEnv *env, jclass cls, jint i)
{
	(void)env;
	(void)cls;
	return (i >= 0 && i < COUNT(METRIC_SCALES)) ? MP_PTR(&METRIC_SCALES[i]) : 0;
}

JNIEXPORT jlong JNICALL PROFILE(getImperialScaleForIndex)(JNIEnv *env, jclass cls, jint i)
{
	(void)env;
	(void)cls;
	return (i >= 0 && i < COUNT(IMPERIAL_SCALES)) ? MP_PTR(&IMPERIAL_SCALES[i]) : 0;
}

JNIEXPORT jstring JNICALL SWIG(ProfileScale_1toString)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)cls;
	(void)o;
	return mp_newstr(env, MP_OBJ(mp_scale, p)->text);
}

/* ---- the area-type form (catalogue symbol "areatype") ---- */

JNIEXPORT jstring JNICALL SWIG(FieldAreaTypeDisplay_1get)(JNIEnv *env, jclass cls)
{
	(void)cls;
	return mp_newstr(env, "areatype.display");
}

JNIEXPORT jstring JNICALL SWIG(FieldAreaTypeInterior_1get)(JNIEnv *env, jclass cls)
{
	(void)cls;
	return mp_newstr(env, "areatype.interior");
}

JNIEXPORT jstring JNICALL SWIG(FieldAreaTypeExterior_1get)(JNIEnv *env, jclass cls)
{
	(void)cls;
	return mp_newstr(env, "areatype.exterior");
}
