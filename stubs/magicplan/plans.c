/*
 * plans.c - part of the stand-in for libmagicplan.so: the plan manager (PlanManager) over the plan
 * folders of the plans directory merged with the cloud list of the session, the plan metas
 * (PlanMeta, StorageLocationOptions, PlanMeta.Listing) and the sorted, filtered list of them
 * (SortedMetas, SortedMeta).
 *
 * Metas and loaded plans that are dropped are kept, not freed, so that a Java wrapper still holding
 * one reads stale values instead of freed memory.
 */
#include "mp.h"

#include <dirent.h>
#include <stdlib.h>
#include <string.h>

enum { LOC_UNKNOWN = 0, LOC_LOCAL = 1, LOC_CLOUD = 2 };
enum { SORT_BY_DATE = 0, SORT_BY_NAME = 1, SORT_BY_CITY = 2 };

typedef struct mp_meta mp_meta;

typedef struct {
	char *first;         /* the plan id (the meta's own string) */
	mp_meta *second;
} mp_sorted_meta;        /* SortedMeta */

typedef struct {
	long long value;     /* LOC_* bits */
} mp_storage_opts;       /* StorageLocationOptions */

typedef struct {
	int valid;
	char *id;
	char *customer;
} mp_listing;            /* PlanMeta.Listing */

struct mp_meta {
	char *id, *name, *version, *cloudid;
	int type;
	long long created, modified, synced, remote_modified;
	mp_address addr;
	int has_loc;
	mp_location loc;
	size_t floor_count;
	mp_storage_opts storage;
	mp_sorted_meta sm;
	int seen;
	mp_list listings;    /* mp_listing*, one per target asked for */
};

static struct {
	mp_list metas;           /* mp_meta* known now */
	mp_list retired;         /* mp_meta* dropped */
	mp_list visible;         /* mp_sorted_meta*: the SortedMetas object */
	long long storage_filter;
	char *text_filter;
	int sort;
	mp_list loaded;          /* mp_plan* */
	mp_list retired_plans;   /* mp_plan* unloaded or removed */
	unsigned counter;
} M = {{0}, {0}, {0}, LOC_LOCAL | LOC_CLOUD, NULL, SORT_BY_DATE, {0}, {0}, 0};

static mp_listing g_no_listing = {0, "", ""};

/* ---- metas ---- */

static mp_meta *find_meta(const char *id)
{
	size_t i;
	for (i = 0; i < M.metas.n; i++) {
		mp_meta *m = M.metas.items[i];
		if (!strcmp(m->id, id))
			return m;
	}
	return NULL;
}

static mp_meta *find_or_add_meta(const char *id)
{
	mp_meta *m = find_meta(id);
	if (m)
		return m;
	m = calloc(1, sizeof *m);
	if (!m)
		abort();
	m->id = mp_strdup(id);
	m->name = mp_strdup("");
	m->version = mp_strdup("");
	m->cloudid = mp_strdup("");
	m->type = 1;
	mp_address_copy(&m->addr, &(mp_address){"", "", "", "", "", ""});
	m->sm.first = m->id;
	m->sm.second = m;
	mp_list_add(&M.metas, m);
	return m;
}

static void meta_from_plan(mp_meta *m, const mp_plan *p)
{
	mp_set(&m->name, p->ident.name);
	mp_set(&m->version, p->version);
	mp_set(&m->cloudid, p->cloudid);
	m->type = p->ident.type;
	m->created = p->created;
	m->modified = p->modified;
	m->synced = p->synced;
	mp_address_copy(&m->addr, &p->addr);
	m->has_loc = p->has_loc;
	m->loc = p->loc;
	m->floor_count = mp_plan_nonempty_floors(p);
}

static void meta_from_cloud(mp_meta *m, const mp_cloud_plan *c)
{
	mp_address empty = {"", "", "", "", "", ""};
	mp_set(&m->name, c->name);
	mp_set(&m->version, "");
	mp_set(&m->cloudid, c->id);
	m->type = c->type;
	m->created = 0;
	m->modified = c->modified;
	m->synced = 0;
	m->remote_modified = c->modified;
	empty.city = c->city;
	mp_address_copy(&m->addr, &empty);
	m->has_loc = 0;
	m->floor_count = 0;
}

void mp_plans_rescan(void)
{
	const char *dir = mp_storage_plans_dir();
	size_t i, j, n;
	DIR *d;
	for (i = 0; i < M.metas.n; i++) {
		mp_meta *m = M.metas.items[i];
		m->seen = 0;
		m->storage.value = LOC_UNKNOWN;
		m->remote_modified = 0;
	}
	d = *dir ? opendir(dir) : NULL;
	if (d) {
		struct dirent *e;
		while ((e = readdir(d)) != NULL) {
			char *folder;
			mp_plan *p;
			if (e->d_name[0] == '.')
				continue;
			folder = mp_path(dir, e->d_name);
			p = mp_is_dir(folder) ? mp_plan_parse(e->d_name, folder) : NULL;
			if (p) {
				mp_meta *m = find_or_add_meta(e->d_name);
				meta_from_plan(m, p);
				m->storage.value = LOC_LOCAL;
				m->seen = 1;
				mp_plan_free(p);
			}
			free(folder);
		}
		closedir(d);
	}
	n = mp_session_cloud_count();
	for (j = 0; j < n; j++) {
		const mp_cloud_plan *c = mp_session_cloud_at(j);
		mp_meta *local = NULL;
		for (i = 0; i < M.metas.n && !local; i++) {
			mp_meta *m = M.metas.items[i];
			if ((m->storage.value & LOC_LOCAL) && (!strcmp(m->id, c->id) || (*m->cloudid && !strcmp(m->cloudid, c->id))))
				local = m;
		}
		if (local) {
			local->storage.value |= LOC_CLOUD;
			local->remote_modified = c->modified;
		} else {
			mp_meta *m = find_or_add_meta(c->id);
			meta_from_cloud(m, c);
			m->storage.value = LOC_CLOUD;
			m->seen = 1;
		}
	}
	for (i = M.metas.n; i-- > 0;) {
		mp_meta *m = M.metas.items[i];
		if (!m->seen) {
			mp_list_remove_at(&M.metas, i);
			mp_list_add(&M.retired, m);
		}
	}
}

/* The cloud keeps the modification date of the copy uploaded: a local plan that the cloud holds
 * with the same date is in step with it. */
static int has_local_mods(const mp_meta *m)
{
	return (m->storage.value & LOC_LOCAL) && m->modified > ((m->storage.value & LOC_CLOUD) ? m->remote_modified : m->synced);
}

static int has_remote_mods(const mp_meta *m)
{
	return (m->storage.value & LOC_CLOUD) && m->remote_modified > ((m->storage.value & LOC_LOCAL) ? m->modified : m->synced);
}

/* ---- refresh: filter and sort ---- */

static int cmp_date(const mp_meta *a, const mp_meta *b)
{
	return a->modified > b->modified ? -1 : a->modified < b->modified ? 1 : 0;
}

static int cmp_metas(const void *pa, const void *pb)
{
	const mp_meta *a = (*(mp_sorted_meta *const *)pa)->second;
	const mp_meta *b = (*(mp_sorted_meta *const *)pb)->second;
	int c = 0;
	if (M.sort == SORT_BY_CITY)
		c = mp_icmp(a->addr.city, b->addr.city);
	else if (M.sort == SORT_BY_DATE)
		c = cmp_date(a, b);
	if (!c)
		c = mp_icmp(a->name, b->name);
	if (!c)
		c = strcmp(a->id, b->id);
	return c;
}

static void refresh(void)
{
	size_t i;
	M.visible.n = 0;
	for (i = 0; i < M.metas.n; i++) {
		mp_meta *m = M.metas.items[i];
		const char *t = M.text_filter ? M.text_filter : "";
		if (!(m->storage.value & M.storage_filter))
			continue;
		if (*t && !mp_icontains(m->name, t) && !mp_icontains(m->addr.street, t) && !mp_icontains(m->addr.city, t))
			continue;
		mp_list_add(&M.visible, &m->sm);
	}
	if (M.visible.n > 1)
		qsort(M.visible.items, M.visible.n, sizeof(void *), cmp_metas);
}

/* ---- plan files ---- */

static char *plan_folder(const char *id)
{
	return mp_path(mp_storage_plans_dir(), id);
}

static char *new_plan_id(void)
{
	mp_buf b = {0};
	for (;;) {
		char *folder;
		b.n = 0;
		mp_buf_addf(&b, "L%lld-%u", mp_now_ms(), ++M.counter);
		folder = plan_folder(b.s);
		if (!mp_is_dir(folder)) {
			free(folder);
			return b.s;
		}
		free(folder);
	}
}

/* Rewrites plan.txt: the records of the given kinds are dropped, those with a value are written
 * first; every other line is kept in order. */
static int plan_file_update(const char *folder, size_t n, const char **kinds, const char **values)
{
	char *file = mp_path(folder, "plan.txt");
	char *text = mp_read_file(file), *line, *next;
	mp_buf out = {0};
	size_t i;
	int rc;
	if (!text) {
		free(file);
		return -1;
	}
	mp_buf_add(&out, "");
	for (i = 0; i < n; i++) {
		if (values[i]) {
			mp_buf_add(&out, kinds[i]);
			mp_buf_addfield(&out, values[i]);
			mp_buf_add(&out, "\n");
		}
	}
	for (line = text; *line; line = next) {
		size_t klen;
		int drop = 0;
		next = strchr(line, '\n');
		next = next ? next + 1 : line + strlen(line);
		klen = strcspn(line, "\t\r\n");
		for (i = 0; i < n && !drop; i++)
			drop = strlen(kinds[i]) == klen && !strncmp(line, kinds[i], klen);
		if (!drop) {
			mp_buf_addn(&out, line, (size_t)(next - line));
			if (next[-1] != '\n')
				mp_buf_add(&out, "\n");
		}
	}
	rc = mp_write_file(file, out.s);
	free(out.s);
	free(text);
	free(file);
	return rc;
}

int mp_plans_set_cloudid(const char *local_id, const char *cloudid)
{
	const char *kinds[] = {"cloudid"};
	const char *values[] = {cloudid};
	char *folder;
	int rc;
	if (!*mp_storage_plans_dir() || !*local_id)
		return -1;
	folder = plan_folder(local_id);
	rc = plan_file_update(folder, 1, kinds, values);
	free(folder);
	if (rc == 0)
		mp_plans_rescan();
	return rc;
}

static mp_plan *load_plan(const char *id)
{
	size_t i;
	char *folder;
	mp_plan *p;
	for (i = 0; i < M.loaded.n; i++) {
		p = M.loaded.items[i];
		if (!strcmp(p->ident.id, id))
			return p;
	}
	if (!*mp_storage_plans_dir() || !*id || strchr(id, '/'))
		return NULL;
	folder = plan_folder(id);
	p = mp_plan_parse(id, folder);
	free(folder);
	if (p)
		mp_list_add(&M.loaded, p);
	return p;
}

static void unload_plan(const char *id)
{
	size_t i;
	for (i = 0; i < M.loaded.n; i++) {
		mp_plan *p = M.loaded.items[i];
		if (!strcmp(p->ident.id, id)) {
			mp_list_remove_at(&M.loaded, i);
			mp_list_add(&M.retired_plans, p);
			return;
		}
	}
}

mp_plan *mp_plans_loaded_at(size_t i)
{
	return i < M.loaded.n ? M.loaded.items[i] : NULL;
}

static size_t local_plan_count(void)
{
	size_t i, n = 0;
	for (i = 0; i < M.metas.n; i++)
		if (((mp_meta *)M.metas.items[i])->storage.value & LOC_LOCAL)
			n++;
	return n;
}

static int name_taken(const char *name)
{
	size_t i;
	for (i = 0; i < M.metas.n; i++)
		if (!strcmp(((mp_meta *)M.metas.items[i])->name, name))
			return 1;
	return 0;
}

static const char *app_version(void)
{
	const char *v = mp_prefs_app_version();
	return *v ? v : "1.0";
}

/* ---- PlanManager natives ---- */

JNIEXPORT jlong JNICALL SWIG(PlanManager_1Instance)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	return MP_PTR(&M);
}

JNIEXPORT jstring JNICALL SWIG(PlanManager_1GetPlanThumbName)(JNIEnv *env, jclass cls)
{
	(void)cls;
	return mp_newstr(env, "plan.thumb");
}

JNIEXPORT void JNICALL SWIG(PlanManager_1listPlans)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)env;
	(void)cls;
	(void)p;
	(void)o;
	mp_lock();
	mp_plans_rescan();
	mp_unlock();
}

JNIEXPORT void JNICALL SWIG(PlanManager_1refresh)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)env;
	(void)cls;
	(void)p;
	(void)o;
	mp_lock();
	refresh();
	mp_unlock();
}

JNIEXPORT void JNICALL SWIG(PlanManager_1filterStorage_1_1SWIG_10)(JNIEnv *env, jclass cls, jlong p, jobject o, jlong mask)
{
	(void)env;
	(void)cls;
	(void)p;
	(void)o;
	mp_lock();
	M.storage_filter = mask;
	mp_unlock();
}

JNIEXPORT void JNICALL SWIG(PlanManager_1filter_1_1SWIG_10)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring text)
{
	char *t = mp_jstr(env, text);
	(void)cls;
	(void)p;
	(void)o;
	mp_lock();
	free(M.text_filter);
	M.text_filter = t;
	mp_unlock();
}

JNIEXPORT void JNICALL SWIG(PlanManager_1sort_1_1SWIG_10)(JNIEnv *env, jclass cls, jlong p, jobject o, jint scheme)
{
	(void)env;
	(void)cls;
	(void)p;
	(void)o;
	mp_lock();
	M.sort = scheme;
	mp_unlock();
}

JNIEXPORT jlong JNICALL SWIG(PlanManager_1getSortedMetas)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)env;
	(void)cls;
	(void)p;
	(void)o;
	return MP_PTR(&M.visible);
}

JNIEXPORT jlong JNICALL SWIG(PlanManager_1getMeta)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring jid)
{
	char *id = mp_jstr(env, jid);
	jlong r;
	(void)cls;
	(void)p;
	(void)o;
	mp_lock();
	r = MP_PTR(find_meta(id));
	mp_unlock();
	free(id);
	return r;
}

JNIEXPORT jstring JNICALL SWIG(PlanManager_1getPlanDirectory)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring jid)
{
	char *id = mp_jstr(env, jid), *folder;
	jstring r;
	(void)cls;
	(void)p;
	(void)o;
	mp_lock();
	folder = plan_folder(id);
	/* created when missing, so that a cloud plan's thumbnail can be stored before the plan */
	if (*mp_storage_plans_dir() && *id && !strchr(id, '/') && strcmp(id, ".") && strcmp(id, ".."))
		mp_mkdirs(folder);
	mp_unlock();
	r = mp_newstr(env, folder);
	free(folder);
	free(id);
	return r;
}

JNIEXPORT jlong JNICALL SWIG(PlanManager_1loadPlan)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring jid)
{
	char *id = mp_jstr(env, jid);
	jlong r;
	(void)cls;
	(void)p;
	(void)o;
	mp_lock();
	r = MP_PTR(load_plan(id));
	mp_unlock();
	free(id);
	return r;
}

JNIEXPORT void JNICALL SWIG(PlanManager_1unloadPlan)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring jid)
{
	char *id = mp_jstr(env, jid);
	(void)cls;
	(void)p;
	(void)o;
	mp_lock();
	unload_plan(id);
	mp_unlock();
	free(id);
}

JNIEXPORT jstring JNICALL SWIG(PlanManager_1getPlanId)(JNIEnv *env, jclass cls, jlong p, jobject o, jlong pd, jobject pdo)
{
	mp_plan *plan = MP_OBJ(mp_plan, pd);
	(void)cls;
	(void)p;
	(void)o;
	(void)pdo;
	return mp_newstr(env, plan ? plan->ident.id : "");
}

JNIEXPORT jlong JNICALL SWIG(PlanManager_1createPlan)(JNIEnv *env, jclass cls, jlong p, jobject o, jint type)
{
	mp_buf b = {0}, name = {0};
	char *id, *folder, *file;
	long long now = mp_now();
	jlong r = 0;
	(void)env;
	(void)cls;
	(void)p;
	(void)o;
	mp_lock();
	if (!*mp_storage_plans_dir())
		goto out;
	mp_plans_rescan();
	id = new_plan_id();
	folder = plan_folder(id);
	file = mp_path(folder, "plan.txt");
	mp_buf_addf(&name, "%s %u", mp_storage_string("NewPlan", "New plan"), (unsigned)local_plan_count() + 1);
	mp_buf_add(&b, "name");
	mp_buf_addfield(&b, name.s);
	mp_buf_addf(&b, "\ntype\t%d\nversion", (int)type);
	mp_buf_addfield(&b, app_version());
	mp_buf_addf(&b, "\ncreated\t%lld\nmodified\t%lld\nsynced\t0\nfloor\t0", now, now);
	mp_buf_addfield(&b, mp_storage_string("GroundFloor", "Ground floor"));
	mp_buf_add(&b, "\n");
	if (mp_mkdirs(folder) == 0 && mp_write_file(file, b.s) == 0) {
		mp_plans_rescan();
		r = MP_PTR(load_plan(id));
	}
	free(file);
	free(folder);
	free(id);
	free(b.s);
	free(name.s);
out:
	mp_unlock();
	return r;
}

JNIEXPORT jlong JNICALL SWIG(PlanManager_1duplicatePlan)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring jid)
{
	char *id = mp_jstr(env, jid), *src = NULL, *dst = NULL, *newid = NULL, *base = NULL;
	mp_plan *orig;
	mp_buf name = {0}, now = {0};
	unsigned k;
	jlong r = 0;
	(void)cls;
	(void)p;
	(void)o;
	mp_lock();
	if (!*mp_storage_plans_dir() || !*id || strchr(id, '/'))
		goto out;
	src = plan_folder(id);
	orig = mp_plan_parse(id, src);
	if (!orig)
		goto out;
	base = mp_strdup(orig->ident.name);
	mp_plan_free(orig);
	mp_plans_rescan();
	newid = new_plan_id();
	dst = plan_folder(newid);
	if (mp_copytree(src, dst) != 0) {
		mp_rmtree(dst);
		goto out;
	}
	for (k = 2;; k++) {
		name.n = 0;
		mp_buf_addf(&name, "%s %u", base, k);
		if (!name_taken(name.s))
			break;
	}
	mp_buf_addf(&now, "%lld", mp_now());
	{
		const char *kinds[] = {"name", "modified", "synced", "cloudid"};
		const char *values[] = {name.s, now.s, "0", NULL};
		if (plan_file_update(dst, 4, kinds, values) != 0) {
			mp_rmtree(dst);
			goto out;
		}
	}
	mp_plans_rescan();
	r = MP_PTR(load_plan(newid));
out:
	mp_unlock();
	free(id);
	free(src);
	free(dst);
	free(newid);
	free(base);
	free(name.s);
	free(now.s);
	return r;
}

JNIEXPORT jboolean JNICALL SWIG(PlanManager_1removePlan_1_1SWIG_10)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring jid)
{
	char *id = mp_jstr(env, jid), *folder;
	jboolean ok = JNI_FALSE;
	(void)cls;
	(void)p;
	(void)o;
	mp_lock();
	if (*mp_storage_plans_dir() && *id && !strchr(id, '/') && strcmp(id, ".") && strcmp(id, "..")) {
		folder = plan_folder(id);
		if (mp_is_dir(folder))
			ok = mp_rmtree(folder) == 0 ? JNI_TRUE : JNI_FALSE;
		free(folder);
		unload_plan(id);
		mp_plans_rescan();
	}
	mp_unlock();
	free(id);
	return ok;
}

/* Records the plan as changed now: its modified date in plan.txt and in its meta. */
JNIEXPORT jboolean JNICALL SWIG(PlanManager_1updateMeta)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring jid)
{
	char *id = mp_jstr(env, jid), *folder;
	jboolean ok = JNI_FALSE;
	(void)cls;
	(void)p;
	(void)o;
	mp_lock();
	if (*mp_storage_plans_dir() && *id && !strchr(id, '/')) {
		mp_buf now = {0};
		const char *kinds[] = {"modified"};
		const char *values[1];
		size_t i;
		mp_buf_addf(&now, "%lld", mp_now());
		values[0] = now.s;
		folder = plan_folder(id);
		if (plan_file_update(folder, 1, kinds, values) == 0) {
			ok = JNI_TRUE;
			for (i = 0; i < M.loaded.n; i++) {
				mp_plan *plan = M.loaded.items[i];
				if (!strcmp(plan->ident.id, id))
					plan->modified = mp_atoll(now.s);
			}
			mp_plans_rescan();
		}
		free(folder);
		free(now.s);
	}
	mp_unlock();
	free(id);
	return ok;
}

/* ---- SortedMetas / SortedMeta ---- */

JNIEXPORT jlong JNICALL SWIG(SortedMetas_1size)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_list *l = MP_OBJ(mp_list, p);
	jlong r;
	(void)env;
	(void)cls;
	(void)o;
	mp_lock();
	r = l ? (jlong)l->n : 0;
	mp_unlock();
	return r;
}

JNIEXPORT jlong JNICALL SWIG(SortedMetas_1get)(JNIEnv *env, jclass cls, jlong p, jobject o, jint i)
{
	mp_list *l = MP_OBJ(mp_list, p);
	jlong r = 0;
	(void)env;
	(void)cls;
	(void)o;
	mp_lock();
	if (l && i >= 0 && (size_t)i < l->n)
		r = MP_PTR(l->items[i]);
	mp_unlock();
	return r;
}

JNIEXPORT jstring JNICALL SWIG(SortedMeta_1first_1get)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_sorted_meta *sm = MP_OBJ(mp_sorted_meta, p);
	(void)cls;
	(void)o;
	return mp_newstr(env, sm ? sm->first : "");
}

JNIEXPORT jlong JNICALL SWIG(SortedMeta_1second_1get)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_sorted_meta *sm = MP_OBJ(mp_sorted_meta, p);
	(void)env;
	(void)cls;
	(void)o;
	return sm ? MP_PTR(sm->second) : 0;
}

/* ---- PlanMeta ---- */

#define META_STRING(name, expr) \
	JNIEXPORT jstring JNICALL SWIG(PlanMeta_1##name)(JNIEnv *env, jclass cls, jlong p, jobject o) \
	{ \
		mp_meta *m = MP_OBJ(mp_meta, p); \
		jstring r; \
		(void)cls; \
		(void)o; \
		mp_lock(); \
		r = mp_newstr(env, m ? (expr) : ""); \
		mp_unlock(); \
		return r; \
	}

#define META_BOOL(name, expr) \
	JNIEXPORT jboolean JNICALL SWIG(PlanMeta_1##name)(JNIEnv *env, jclass cls, jlong p, jobject o) \
	{ \
		mp_meta *m = MP_OBJ(mp_meta, p); \
		jboolean r; \
		(void)env; \
		(void)cls; \
		(void)o; \
		mp_lock(); \
		r = (m && (expr)) ? JNI_TRUE : JNI_FALSE; \
		mp_unlock(); \
		return r; \
	}

META_STRING(getName, m->name)
META_STRING(getMagicPlanVersion, m->version)
META_STRING(getErrorPreventingExport, "")

META_BOOL(hasLocalModifications, has_local_mods(m))
META_BOOL(hasRemoteModifications, has_remote_mods(m))
META_BOOL(isInConflict, has_local_mods(m) && has_remote_mods(m))
META_BOOL(shouldUpload, (m->storage.value & LOC_LOCAL) && (m->storage.value & LOC_CLOUD) && has_local_mods(m))
META_BOOL(shouldDownload, (m->storage.value & LOC_CLOUD) &&
		(!(m->storage.value & LOC_LOCAL) || (has_remote_mods(m) && !has_local_mods(m))))

JNIEXPORT jint JNICALL SWIG(PlanMeta_1getType)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_meta *m = MP_OBJ(mp_meta, p);
	(void)env;
	(void)cls;
	(void)o;
	return m ? m->type : 0;
}

JNIEXPORT jdouble JNICALL SWIG(PlanMeta_1getLastModificationDate)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_meta *m = MP_OBJ(mp_meta, p);
	(void)env;
	(void)cls;
	(void)o;
	return m ? (jdouble)m->modified : 0;
}

JNIEXPORT jlong JNICALL SWIG(PlanMeta_1getFloorCount)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_meta *m = MP_OBJ(mp_meta, p);
	(void)env;
	(void)cls;
	(void)o;
	return m ? (jlong)m->floor_count : 0;
}

JNIEXPORT jlong JNICALL SWIG(PlanMeta_1getAddress)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_meta *m = MP_OBJ(mp_meta, p);
	(void)env;
	(void)cls;
	(void)o;
	return m ? MP_PTR(&m->addr) : 0;
}

JNIEXPORT jlong JNICALL SWIG(PlanMeta_1getLocation)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_meta *m = MP_OBJ(mp_meta, p);
	(void)env;
	(void)cls;
	(void)o;
	return (m && m->has_loc) ? MP_PTR(&m->loc) : 0;
}

JNIEXPORT jlong JNICALL SWIG(PlanMeta_1storageLocation)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_meta *m = MP_OBJ(mp_meta, p);
	(void)env;
	(void)cls;
	(void)o;
	return m ? MP_PTR(&m->storage) : 0;
}

/* The plan's listing at customer, as the cloud's last reply on the plan gave it. */
JNIEXPORT jlong JNICALL SWIG(PlanMeta_1getListingByCustomerID)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring jcustomer)
{
	mp_meta *m = MP_OBJ(mp_meta, p);
	char *customer = mp_jstr(env, jcustomer), *id;
	mp_listing *l = NULL;
	size_t i;
	(void)cls;
	(void)o;
	mp_lock();
	id = m ? mp_session_listing(*m->cloudid ? m->cloudid : m->id, customer) : NULL;
	for (i = 0; m && i < m->listings.n && !l; i++)
		if (!strcmp(((mp_listing *)m->listings.items[i])->customer, customer))
			l = m->listings.items[i];
	if (m && !l) {
		if (!(l = calloc(1, sizeof *l)))
			abort();
		l->customer = mp_strdup(customer);
		l->id = mp_strdup("");
		mp_list_add(&m->listings, l);
	}
	if (l) {
		l->valid = id != NULL;
		mp_set(&l->id, id);
	}
	mp_unlock();
	free(id);
	free(customer);
	return MP_PTR(l ? l : &g_no_listing);
}

JNIEXPORT void JNICALL SWIG(PlanMeta_1clearPlanDataLock)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring id)
{
	(void)env;
	(void)cls;
	(void)p;
	(void)o;
	(void)id;
}

JNIEXPORT jint JNICALL SWIG(PlanMeta_1StorageLocation_1Local_1get)(JNIEnv *env, jclass cls) { (void)env; (void)cls; return LOC_LOCAL; }
JNIEXPORT jint JNICALL SWIG(PlanMeta_1StorageLocation_1Cloud_1get)(JNIEnv *env, jclass cls) { (void)env; (void)cls; return LOC_CLOUD; }
JNIEXPORT jint JNICALL SWIG(PlanMeta_1StorageLocation_1Unknown_1get)(JNIEnv *env, jclass cls) { (void)env; (void)cls; return LOC_UNKNOWN; }

JNIEXPORT jboolean JNICALL SWIG(PlanMeta_1Listing_1isValid)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_listing *l = MP_OBJ(mp_listing, p);
	(void)env;
	(void)cls;
	(void)o;
	return (l && l->valid) ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jstring JNICALL SWIG(PlanMeta_1Listing_1getListingID)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_listing *l = MP_OBJ(mp_listing, p);
	(void)cls;
	(void)o;
	return mp_newstr(env, l ? l->id : "");
}

/* ---- StorageLocationOptions ---- */

JNIEXPORT jlong JNICALL SWIG(StorageLocationOptions_1getValue)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_storage_opts *s = MP_OBJ(mp_storage_opts, p);
	(void)env;
	(void)cls;
	(void)o;
	return s ? (jlong)s->value : 0;
}

JNIEXPORT jboolean JNICALL SWIG(StorageLocationOptions_1hasOption)(JNIEnv *env, jclass cls, jlong p, jobject o, jint bit)
{
	mp_storage_opts *s = MP_OBJ(mp_storage_opts, p);
	(void)env;
	(void)cls;
	(void)o;
	if (!s)
		return JNI_FALSE;
	return (bit == LOC_UNKNOWN ? s->value == 0 : (s->value & bit) != 0) ? JNI_TRUE : JNI_FALSE;
}
