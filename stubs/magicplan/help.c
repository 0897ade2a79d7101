/*
 * help.c - part of the stand-in for libmagicplan.so: what the help screens reach. The app mode of a
 * help topic (swig GetAppModeFromStr, AppModeMaskActiveRead), the subtitles of a help video
 * (TutorialMgr.OverlayMessage, OverlayMessages) and TutorialMgr.computeMsgListForTutorial.
 *
 * A mode string names app modes, case-insensitive, separated by spaces, commas or '|': none,
 * stanley, csi, residential, commercial, all (for example "stanley csi"). It reads when every
 * name is known.
 *
 * The subtitles of tutorial NAME are the SubRip file <storage>/help/NAME.srt, unzipped there with
 * the help: blocks of an index line, a "HH:MM:SS,mmm --> HH:MM:SS,mmm" line and the text lines,
 * separated by blank lines. Each block gives one message: its start time and its duration in
 * seconds, and its text (the help screen shows a string resource of that name, else the text).
 */
#include "mp.h"

#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
	int first;               /* whether the string was read */
	mp_appmode_mask second;
} mp_appmode_read;           /* AppModeMaskActiveRead */

typedef struct {
	double time, duration;   /* seconds */
	char *message;
} mp_overlay;                /* TutorialMgr.OverlayMessage */

static const struct {
	const char *name;
	int bits;
} modes[] = {
	{"none", MP_APPMODE_NONE}, {"stanley", MP_APPMODE_STANLEY}, {"csi", MP_APPMODE_CSI},
	{"residential", MP_APPMODE_RESIDENTIAL}, {"commercial", MP_APPMODE_COMMERCIAL}, {"all", MP_APPMODE_ALL}
};

JNIEXPORT jlong JNICALL SWIG(GetAppModeFromStr)(JNIEnv *env, jclass cls, jstring str)
{
	mp_appmode_read *r = calloc(1, sizeof *r);
	char *s = mp_jstr(env, str), *tok, *save = NULL;
	(void)cls;
	if (!r)
		abort();
	r->first = 0;
	r->second.first = 1;
	for (tok = strtok_r(s, " ,|", &save); tok; tok = strtok_r(NULL, " ,|", &save)) {
		size_t i;
		for (i = 0; i < sizeof modes / sizeof modes[0] && mp_icmp(tok, modes[i].name); i++)
			;
		if (i == sizeof modes / sizeof modes[0]) {
			r->first = 0;
			break;
		}
		r->first = 1;
		r->second.second |= modes[i].bits;
	}
	free(s);
	return MP_PTR(r);
}

JNIEXPORT jboolean JNICALL SWIG(AppModeMaskActiveRead_1first_1get)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)env;
	(void)cls;
	(void)o;
	return MP_OBJ(mp_appmode_read, p)->first ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jlong JNICALL SWIG(AppModeMaskActiveRead_1second_1get)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)env;
	(void)cls;
	(void)o;
	return MP_PTR(&MP_OBJ(mp_appmode_read, p)->second);
}

JNIEXPORT void JNICALL SWIG(delete_1AppModeMaskActiveRead)(JNIEnv *env, jclass cls, jlong p)
{
	(void)env;
	(void)cls;
	free(MP_OBJ(mp_appmode_read, p));
}

/* ---- TutorialMgr.OverlayMessage ---- */

static mp_overlay *overlay_new(double time, double duration, const char *message)
{
	mp_overlay *o = calloc(1, sizeof *o);
	if (!o)
		abort();
	o->time = time;
	o->duration = duration;
	o->message = mp_strdup(message);
	return o;
}

static void overlay_free(mp_overlay *o)
{
	if (o)
		free(o->message);
	free(o);
}

JNIEXPORT jlong JNICALL SWIG(new_1TutorialMgr_1OverlayMessage_1_1SWIG_12)(JNIEnv *env, jclass cls, jdouble time, jdouble duration, jstring message)
{
	char *m = mp_jstr(env, message);
	mp_overlay *o = overlay_new(time, duration, m);
	(void)cls;
	free(m);
	return MP_PTR(o);
}

JNIEXPORT jdouble JNICALL SWIG(TutorialMgr_1OverlayMessage_1m_1time_1get)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)env;
	(void)cls;
	(void)o;
	return MP_OBJ(mp_overlay, p)->time;
}

JNIEXPORT jdouble JNICALL SWIG(TutorialMgr_1OverlayMessage_1m_1duration_1get)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)env;
	(void)cls;
	(void)o;
	return MP_OBJ(mp_overlay, p)->duration;
}

JNIEXPORT jstring JNICALL SWIG(TutorialMgr_1OverlayMessage_1m_1message_1get)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)cls;
	(void)o;
	return mp_newstr(env, MP_OBJ(mp_overlay, p)->message);
}

JNIEXPORT void JNICALL SWIG(delete_1TutorialMgr_1OverlayMessage)(JNIEnv *env, jclass cls, jlong p)
{
	(void)env;
	(void)cls;
	overlay_free(MP_OBJ(mp_overlay, p));
}

/* ---- OverlayMessages: a list of owned copies ---- */

JNIEXPORT jlong JNICALL SWIG(new_1OverlayMessages_1_1SWIG_10)(JNIEnv *env, jclass cls)
{
	mp_list *l = calloc(1, sizeof *l);
	(void)env;
	(void)cls;
	if (!l)
		abort();
	return MP_PTR(l);
}

JNIEXPORT jlong JNICALL SWIG(OverlayMessages_1size)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)env;
	(void)cls;
	(void)o;
	return (jlong)MP_OBJ(mp_list, p)->n;
}

JNIEXPORT jlong JNICALL SWIG(OverlayMessages_1get)(JNIEnv *env, jclass cls, jlong p, jobject o, jint i)
{
	mp_list *l = MP_OBJ(mp_list, p);
	(void)cls;
	(void)o;
	if (i < 0 || (size_t)i >= l->n) {
		(*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IndexOutOfBoundsException"), "vector index out of range");
		return 0;
	}
	return MP_PTR(l->items[i]);
}

JNIEXPORT void JNICALL SWIG(OverlayMessages_1add)(JNIEnv *env, jclass cls, jlong p, jobject o, jlong m, jobject mo)
{
	mp_overlay *x = MP_OBJ(mp_overlay, m);
	(void)env;
	(void)cls;
	(void)o;
	(void)mo;
	mp_list_add(MP_OBJ(mp_list, p), overlay_new(x->time, x->duration, x->message));
}

static void overlays_clear(mp_list *l)
{
	size_t i;
	for (i = 0; i < l->n; i++)
		overlay_free(l->items[i]);
	mp_list_clear(l);
}

JNIEXPORT void JNICALL SWIG(delete_1OverlayMessages)(JNIEnv *env, jclass cls, jlong p)
{
	mp_list *l = MP_OBJ(mp_list, p);
	(void)env;
	(void)cls;
	if (l)
		overlays_clear(l);
	free(l);
}

/* ---- TutorialMgr: one manager; the subtitles of a tutorial come from its .srt file ---- */

static int g_tutorial_mgr;

JNIEXPORT jlong JNICALL SWIG(TutorialMgr_1Get_1_1SWIG_10)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	return MP_PTR(&g_tutorial_mgr);
}

static void add_block(mp_list *l, double start, double end, mp_buf *text)
{
	mp_list_add(l, overlay_new(start, end - start, text->n ? text->s : ""));
	text->n = 0;
	if (text->s)
		text->s[0] = 0;
}

/* Fills l from the SubRip text; returns the number of messages. */
static size_t read_srt(const char *data, mp_list *l)
{
	const char *p = data;
	mp_buf text = {0};
	int in_text = 0, h1, m1, s1, ms1, h2, m2, s2, ms2;
	double start = 0, end = 0;
	size_t count = l->n;
	while (p && *p) {
		const char *eol = strchr(p, '\n');
		char *line = mp_strndup(p, eol ? (size_t)(eol - p) : strlen(p));
		size_t n = strlen(line);
		if (n && line[n - 1] == '\r')
			line[--n] = 0;
		if (in_text && n) {
			if (text.n)
				mp_buf_add(&text, "\n");
			mp_buf_add(&text, line);
		} else if (in_text) {
			add_block(l, start, end, &text);
			in_text = 0;
		} else if (sscanf(line, "%d:%d:%d,%d --> %d:%d:%d,%d", &h1, &m1, &s1, &ms1, &h2, &m2, &s2, &ms2) == 8) {
			start = h1 * 3600 + m1 * 60 + s1 + ms1 / 1000.0;
			end = h2 * 3600 + m2 * 60 + s2 + ms2 / 1000.0;
			in_text = 1;
		}
		free(line);
		p = eol ? eol + 1 : NULL;
	}
	if (in_text)
		add_block(l, start, end, &text);
	free(text.s);
	return l->n - count;
}

/* Replaces the messages of msgs with the tutorial's subtitles; false when it has none. */
JNIEXPORT jboolean JNICALL SWIG(TutorialMgr_1computeMsgListForTutorial)(JNIEnv *env, jclass cls, jlong p, jobject o,
		jstring name, jlong msgs, jobject mo)
{
	mp_list *l = MP_OBJ(mp_list, msgs);
	char *n = mp_jstr(env, name), *file, *dir, *path, *data;
	size_t count = 0;
	(void)cls;
	(void)p;
	(void)o;
	(void)mo;
	file = malloc(strlen(n) + 5);
	if (!file)
		abort();
	sprintf(file, "%s.srt", n);
	mp_lock();
	dir = mp_path(mp_storage_app_dir(), "help");
	mp_unlock();
	path = mp_path(dir, file);
	data = (*n && l) ? mp_read_file(path) : NULL;
	if (data) {
		overlays_clear(l);
		count = read_srt(data, l);
	}
	free(data);
	free(path);
	free(dir);
	free(file);
	free(n);
	return count ? JNI_TRUE : JNI_FALSE;
}
