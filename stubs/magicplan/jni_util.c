/*
 * jni_util.c - part of the stand-in for libmagicplan.so: library load, the lock, string, list,
 * number and file helpers, and the small natives of Utils, CaptureManager and S3.
 */
#define _GNU_SOURCE
#include "mp.h"

#include <dirent.h>
#include <errno.h>
#include <fcntl.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <sys/time.h>
#include <time.h>
#include <unistd.h>

static pthread_mutex_t g_mutex;
static pthread_once_t g_once = PTHREAD_ONCE_INIT;
static long long g_load_time_ms;
static int g_jvm_inits;
static char *g_device_model;
static double g_user_calibrator;
static int g_s3_inits;

static void mp_init_mutex(void)
{
	pthread_mutexattr_t attr;
	pthread_mutexattr_init(&attr);
	pthread_mutexattr_settype(&attr, PTHREAD_MUTEX_RECURSIVE);
	pthread_mutex_init(&g_mutex, &attr);
	pthread_mutexattr_destroy(&attr);
}

void mp_lock(void)
{
	pthread_once(&g_once, mp_init_mutex);
	pthread_mutex_lock(&g_mutex);
}

void mp_unlock(void)
{
	pthread_mutex_unlock(&g_mutex);
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
	JNIEnv *env;
	(void)reserved;
	g_load_time_ms = mp_now_ms();
	if ((*vm)->GetEnv(vm, (void **)&env, JNI_VERSION_1_6) == JNI_OK)
		mp_egl_register(env);
	return JNI_VERSION_1_6;
}

/* ---- strings ---- */

char *mp_strdup(const char *s)
{
	return mp_strndup(s ? s : "", s ? strlen(s) : 0);
}

char *mp_strndup(const char *s, size_t n)
{
	char *r = malloc(n + 1);
	if (!r)
		abort();
	if (n)
		memcpy(r, s, n);
	r[n] = 0;
	return r;
}

void mp_set(char **dst, const char *s)
{
	char *copy = mp_strdup(s);
	free(*dst);
	*dst = copy;
}

static int lower(int c)
{
	return (c >= 'A' && c <= 'Z') ? c + 32 : c;
}

int mp_icmp(const char *a, const char *b)
{
	a = a ? a : "";
	b = b ? b : "";
	while (*a && lower((unsigned char)*a) == lower((unsigned char)*b)) {
		a++;
		b++;
	}
	return lower((unsigned char)*a) - lower((unsigned char)*b);
}

int mp_icontains(const char *hay, const char *needle)
{
	size_t n, i;
	if (!needle || !*needle)
		return 1;
	if (!hay)
		return 0;
	n = strlen(needle);
	for (; *hay; hay++) {
		for (i = 0; i < n && hay[i] && lower((unsigned char)hay[i]) == lower((unsigned char)needle[i]); i++)
			;
		if (i == n)
			return 1;
	}
	return 0;
}

/* Java strings come as UTF-16 and go out as standard UTF-8 (not the JNI modified form). */
char *mp_jstr(JNIEnv *env, jstring s)
{
	jsize n, i;
	const jchar *c;
	char *out;
	size_t o = 0;
	if (!s)
		return mp_strdup("");
	n = (*env)->GetStringLength(env, s);
	c = (*env)->GetStringChars(env, s, NULL);
	if (!c)
		return mp_strdup("");
	out = malloc((size_t)n * 3 + 1);
	if (!out)
		abort();
	for (i = 0; i < n; i++) {
		uint32_t cp = c[i];
		if (cp >= 0xD800 && cp <= 0xDBFF && i + 1 < n && c[i + 1] >= 0xDC00 && c[i + 1] <= 0xDFFF) {
			cp = 0x10000 + ((cp - 0xD800) << 10) + (c[i + 1] - 0xDC00);
			i++;
		} else if (cp >= 0xD800 && cp <= 0xDFFF) {
			cp = 0xFFFD;
		}
		if (cp < 0x80) {
			out[o++] = (char)cp;
		} else if (cp < 0x800) {
			out[o++] = (char)(0xC0 | (cp >> 6));
			out[o++] = (char)(0x80 | (cp & 0x3F));
		} else if (cp < 0x10000) {
			out[o++] = (char)(0xE0 | (cp >> 12));
			out[o++] = (char)(0x80 | ((cp >> 6) & 0x3F));
			out[o++] = (char)(0x80 | (cp & 0x3F));
		} else {
			out[o++] = (char)(0xF0 | (cp >> 18));
			out[o++] = (char)(0x80 | ((cp >> 12) & 0x3F));
			out[o++] = (char)(0x80 | ((cp >> 6) & 0x3F));
			out[o++] = (char)(0x80 | (cp & 0x3F));
		}
	}
	out[o] = 0;
	(*env)->ReleaseStringChars(env, s, c);
	return out;
}

jstring mp_newstr(JNIEnv *env, const char *s)
{
	const unsigned char *p = (const unsigned char *)(s ? s : "");
	size_t len = strlen((const char *)p), o = 0;
	jchar *buf = malloc((len + 1) * sizeof(jchar));
	jstring r;
	if (!buf)
		abort();
	while (*p) {
		uint32_t cp;
		int extra, k;
		if (*p < 0x80) {
			cp = *p;
			extra = 0;
		} else if ((*p & 0xE0) == 0xC0) {
			cp = *p & 0x1F;
			extra = 1;
		} else if ((*p & 0xF0) == 0xE0) {
			cp = *p & 0x0F;
			extra = 2;
		} else if ((*p & 0xF8) == 0xF0) {
			cp = *p & 0x07;
			extra = 3;
		} else {
			buf[o++] = 0xFFFD;
			p++;
			continue;
		}
		for (k = 1; k <= extra; k++) {
			if ((p[k] & 0xC0) != 0x80)
				break;
			cp = (cp << 6) | (p[k] & 0x3F);
		}
		if (k <= extra) {
			buf[o++] = 0xFFFD;
			p += k;
			continue;
		}
		p += extra + 1;
		if (cp >= 0x10000 && cp <= 0x10FFFF) {
			cp -= 0x10000;
			buf[o++] = (jchar)(0xD800 + (cp >> 10));
			buf[o++] = (jchar)(0xDC00 + (cp & 0x3FF));
		} else if (cp > 0x10FFFF || (cp >= 0xD800 && cp <= 0xDFFF)) {
			buf[o++] = 0xFFFD;
		} else {
			buf[o++] = (jchar)cp;
		}
	}
	r = (*env)->NewString(env, buf, (jsize)o);
	free(buf);
	return r;
}

static jfieldID native_field(JNIEnv *env, jobject o)
{
	jclass c = (*env)->GetObjectClass(env, o);
	jfieldID f = (*env)->GetFieldID(env, c, "mNativeObject", "J");
	(*env)->DeleteLocalRef(env, c);
	return f;
}

void *mp_peer(JNIEnv *env, jobject o)
{
	return o ? MP_OBJ(void, (*env)->GetLongField(env, o, native_field(env, o))) : NULL;
}

void mp_set_peer(JNIEnv *env, jobject o, void *p)
{
	(*env)->SetLongField(env, o, native_field(env, o), MP_PTR(p));
}

/* ---- numbers and time ---- */

double mp_atof(const char *s)
{
	double v = 0, scale = 1;
	int neg = 0, eneg = 0, e = 0;
	if (!s)
		return 0;
	while (*s == ' ' || *s == '\t')
		s++;
	if (*s == '-' || *s == '+')
		neg = *s++ == '-';
	while (*s >= '0' && *s <= '9')
		v = v * 10 + (*s++ - '0');
	if (*s == '.') {
		s++;
		while (*s >= '0' && *s <= '9') {
			scale /= 10;
			v += (*s++ - '0') * scale;
		}
	}
	if (*s == 'e' || *s == 'E') {
		s++;
		if (*s == '-' || *s == '+')
			eneg = *s++ == '-';
		while (*s >= '0' && *s <= '9' && e < 400)
			e = e * 10 + (*s++ - '0');
		while (e-- > 0)
			v = eneg ? v / 10 : v * 10;
	}
	return neg ? -v : v;
}

long long mp_atoll(const char *s)
{
	long long v = 0;
	int neg = 0;
	if (!s)
		return 0;
	while (*s == ' ' || *s == '\t')
		s++;
	if (*s == '-' || *s == '+')
		neg = *s++ == '-';
	while (*s >= '0' && *s <= '9')
		v = v * 10 + (*s++ - '0');
	return neg ? -v : v;
}

long long mp_now(void)
{
	return (long long)time(NULL);
}

long long mp_now_ms(void)
{
	struct timeval tv;
	gettimeofday(&tv, NULL);
	return (long long)tv.tv_sec * 1000 + tv.tv_usec / 1000;
}

/* ---- lists and buffers ---- */

void mp_list_add(mp_list *l, void *item)
{
	if (l->n == l->cap) {
		size_t cap = l->cap ? l->cap * 2 : 8;
		void **items = realloc(l->items, cap * sizeof(void *));
		if (!items)
			abort();
		l->items = items;
		l->cap = cap;
	}
	l->items[l->n++] = item;
}

void mp_list_remove_at(mp_list *l, size_t i)
{
	if (i >= l->n)
		return;
	memmove(l->items + i, l->items + i + 1, (l->n - i - 1) * sizeof(void *));
	l->n--;
}

void mp_list_clear(mp_list *l)
{
	free(l->items);
	l->items = NULL;
	l->n = l->cap = 0;
}

void mp_list_free_all(mp_list *l)
{
	size_t i;
	for (i = 0; i < l->n; i++)
		free(l->items[i]);
	mp_list_clear(l);
}

void mp_buf_addn(mp_buf *b, const char *s, size_t n)
{
	if (b->n + n + 1 > b->cap) {
		size_t cap = b->cap ? b->cap : 256;
		char *ns;
		while (cap < b->n + n + 1)
			cap *= 2;
		ns = realloc(b->s, cap);
		if (!ns)
			abort();
		b->s = ns;
		b->cap = cap;
	}
	memcpy(b->s + b->n, s, n);
	b->n += n;
	b->s[b->n] = 0;
}

void mp_buf_add(mp_buf *b, const char *s)
{
	if (s)
		mp_buf_addn(b, s, strlen(s));
	else
		mp_buf_addn(b, "", 0);
}

void mp_buf_addf(mp_buf *b, const char *fmt, ...)
{
	char small[256];
	va_list ap;
	int n;
	va_start(ap, fmt);
	n = vsnprintf(small, sizeof small, fmt, ap);
	va_end(ap);
	if (n < 0)
		return;
	if ((size_t)n < sizeof small) {
		mp_buf_addn(b, small, (size_t)n);
	} else {
		char *big = malloc((size_t)n + 1);
		if (!big)
			abort();
		va_start(ap, fmt);
		vsnprintf(big, (size_t)n + 1, fmt, ap);
		va_end(ap);
		mp_buf_addn(b, big, (size_t)n);
		free(big);
	}
}

void mp_buf_addfield(mp_buf *b, const char *s)
{
	mp_buf_addn(b, "\t", 1);
	for (s = s ? s : ""; *s; s++)
		mp_buf_addn(b, (*s == '\t' || *s == '\r' || *s == '\n') ? " " : s, 1);
}

/* ---- files ---- */

char *mp_path(const char *dir, const char *name)
{
	mp_buf b = {0};
	mp_buf_add(&b, dir);
	if (b.n && b.s[b.n - 1] != '/')
		mp_buf_add(&b, "/");
	mp_buf_add(&b, name);
	return b.s;
}

int mp_is_dir(const char *path)
{
	struct stat st;
	return path && *path && stat(path, &st) == 0 && S_ISDIR(st.st_mode);
}

int mp_is_file(const char *path)
{
	struct stat st;
	return path && *path && stat(path, &st) == 0 && S_ISREG(st.st_mode);
}

int mp_mkdirs(const char *path)
{
	char *p, *s;
	if (!path || !*path)
		return -1;
	if (mp_is_dir(path))
		return 0;
	s = mp_strdup(path);
	for (p = s + 1; *p; p++) {
		if (*p == '/') {
			*p = 0;
			if (mkdir(s, 0775) != 0 && errno != EEXIST) {
				free(s);
				return -1;
			}
			*p = '/';
		}
	}
	if (mkdir(s, 0775) != 0 && errno != EEXIST) {
		free(s);
		return -1;
	}
	free(s);
	return mp_is_dir(path) ? 0 : -1;
}

int mp_rmtree(const char *path)
{
	struct stat st;
	DIR *d;
	struct dirent *e;
	int rc = 0;
	if (lstat(path, &st) != 0)
		return -1;
	if (!S_ISDIR(st.st_mode))
		return unlink(path);
	d = opendir(path);
	if (!d)
		return -1;
	while ((e = readdir(d)) != NULL) {
		char *child;
		if (!strcmp(e->d_name, ".") || !strcmp(e->d_name, ".."))
			continue;
		child = mp_path(path, e->d_name);
		if (mp_rmtree(child) != 0)
			rc = -1;
		free(child);
	}
	closedir(d);
	if (rmdir(path) != 0)
		rc = -1;
	return rc;
}

static int copy_file(const char *src, const char *dst)
{
	char buf[16384];
	ssize_t n;
	int rc = 0;
	int in = open(src, O_RDONLY), out;
	if (in < 0)
		return -1;
	out = open(dst, O_WRONLY | O_CREAT | O_TRUNC, 0664);
	if (out < 0) {
		close(in);
		return -1;
	}
	while ((n = read(in, buf, sizeof buf)) > 0) {
		char *p = buf;
		while (n > 0) {
			ssize_t w = write(out, p, (size_t)n);
			if (w <= 0) {
				rc = -1;
				break;
			}
			p += w;
			n -= w;
		}
		if (rc)
			break;
	}
	if (n < 0)
		rc = -1;
	close(in);
	if (close(out) != 0)
		rc = -1;
	return rc;
}

int mp_copytree(const char *src, const char *dst)
{
	struct stat st;
	DIR *d;
	struct dirent *e;
	int rc = 0;
	if (lstat(src, &st) != 0)
		return -1;
	if (!S_ISDIR(st.st_mode))
		return S_ISREG(st.st_mode) ? copy_file(src, dst) : 0;
	if (mp_mkdirs(dst) != 0)
		return -1;
	d = opendir(src);
	if (!d)
		return -1;
	while ((e = readdir(d)) != NULL) {
		char *a, *b;
		if (!strcmp(e->d_name, ".") || !strcmp(e->d_name, ".."))
			continue;
		a = mp_path(src, e->d_name);
		b = mp_path(dst, e->d_name);
		if (mp_copytree(a, b) != 0)
			rc = -1;
		free(a);
		free(b);
	}
	closedir(d);
	return rc;
}

char *mp_read_file(const char *path)
{
	mp_buf b = {0};
	char buf[16384];
	size_t n;
	FILE *f = (path && *path) ? fopen(path, "rb") : NULL;
	if (!f)
		return NULL;
	mp_buf_addn(&b, "", 0);
	while ((n = fread(buf, 1, sizeof buf, f)) > 0)
		mp_buf_addn(&b, buf, n);
	fclose(f);
	return b.s;
}

int mp_write_file(const char *path, const char *data)
{
	mp_buf b = {0};
	char *tmp;
	FILE *f;
	size_t len = strlen(data);
	int rc = 0;
	if (!path || !*path)
		return -1;
	mp_buf_add(&b, path);
	mp_buf_add(&b, ".tmp");
	tmp = b.s;
	f = fopen(tmp, "wb");
	if (!f) {
		free(tmp);
		return -1;
	}
	if (len && fwrite(data, 1, len, f) != len)
		rc = -1;
	if (fclose(f) != 0)
		rc = -1;
	if (rc == 0 && rename(tmp, path) != 0)
		rc = -1;
	if (rc != 0)
		unlink(tmp);
	free(tmp);
	return rc;
}

/* ---- com.evravio.magicplan.sdk.util.Utils ---- */

JNIEXPORT void JNICALL Java_com_evravio_magicplan_sdk_util_Utils_initJVM(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	mp_lock();
	g_jvm_inits++;
	mp_unlock();
}

JNIEXPORT void JNICALL Java_com_evravio_magicplan_sdk_util_Utils_InitMagicCore(JNIEnv *env, jclass cls, jstring model)
{
	char *m = mp_jstr(env, model);
	(void)cls;
	mp_lock();
	free(g_device_model);
	g_device_model = m;
	mp_unlock();
}

JNIEXPORT jlong JNICALL Java_com_evravio_magicplan_sdk_util_Utils_getLibLoadTime(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	return (jlong)g_load_time_ms;
}

/* ---- com.evravio.magicplan.sdk.capture.CaptureManager ---- */

JNIEXPORT void JNICALL Java_com_evravio_magicplan_sdk_capture_CaptureManager_nativeSetUserCalibrator(JNIEnv *env, jclass cls, jdouble screen_diagonal)
{
	(void)env;
	(void)cls;
	mp_lock();
	g_user_calibrator = screen_diagonal;
	mp_unlock();
}

/* ---- com.evravio.magicplan.sdk.util.s3.S3: keys come from Java system properties only ---- */

JNIEXPORT void JNICALL Java_com_evravio_magicplan_sdk_util_s3_S3_init(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	mp_lock();
	g_s3_inits++;
	mp_unlock();
}

static jstring system_property(JNIEnv *env, const char *name)
{
	jclass sys = (*env)->FindClass(env, "java/lang/System");
	jmethodID get;
	jstring key, value;
	if (!sys) {
		(*env)->ExceptionClear(env);
		return mp_newstr(env, "");
	}
	get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
	if (!get) {
		(*env)->ExceptionClear(env);
		return mp_newstr(env, "");
	}
	key = mp_newstr(env, name);
	value = (jstring)(*env)->CallStaticObjectMethod(env, sys, get, key);
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionClear(env);
		value = NULL;
	}
	(*env)->DeleteLocalRef(env, key);
	(*env)->DeleteLocalRef(env, sys);
	return value ? value : mp_newstr(env, "");
}

JNIEXPORT jstring JNICALL Java_com_evravio_magicplan_sdk_util_s3_S3_key1(JNIEnv *env, jclass cls)
{
	(void)cls;
	return system_property(env, "magicplan.s3.accessKey");
}

JNIEXPORT jstring JNICALL Java_com_evravio_magicplan_sdk_util_s3_S3_key2(JNIEnv *env, jclass cls)
{
	(void)cls;
	return system_property(env, "magicplan.s3.secretKey");
}
