/*
 * form.c - part of the stand-in for libmagicplan.so: the symbol catalogue's forms and the form
 * sessions that edit a symbol instance's attributes.
 *
 * - The catalogue: symbols with their forms, read from <Symbols folder>/catalogue.txt. When that file
 *   is missing, the engine asks the app to copy its bundle there (Session.copySymbolsFromBundle); the
 *   app ships it as res/raw/catalogue. Format below.
 * - Form values of symbol instances (SymbolInstance.getValue/setValue, FormValue).
 * - editor.form.FormSession (the Java peer) and the swig FormSession over the same object: a working
 *   copy of the instance's values that commitEdit writes back, injected values, conditions, ranges,
 *   required fields, buttons and their actions, and the ask-for-more-information exchange.
 * - model.form.DynamicForm: creates or edits a custom attribute (a field that the user adds to a
 *   symbol's form); CustomAttributeDynamicForm.GetCustomAttributesListField lists them.
 * - Field/FieldValue members the form screens call, SVGHelper, model.form.SymbolInstance.getSymbol.
 *
 * ---------------------------------------------------------------------------------------------
 * Catalogue file: UTF-8 text, one record per line, fields separated by one TAB; '#' starts a comment
 * line. A field belongs to the last symbol record, a property to the last field record. Field ids are
 * unique in the whole catalogue.
 *
 *   symbol       ID  NAME  [DESCRIPTION]        starts the form of symbol ID
 *   field        ID  TYPE  [LABEL]              TYPE: Text MultiLineText Boolean List Int Float
 *                                               Distance Date Time Image Color Svg Label Separator
 *                                               Form Button
 *   default      VALUE                          value shown until one is set
 *   value        VALUE  NAME  [MODES]  [DESCRIPTION]
 *                                               a value of a List or Label field; MODES: all
 *                                               (default), residential or commercial
 *   range        MIN  MAX                       bounds of a number or distance (0: none)
 *   if           FIELD  VALUE                   shown only while FIELD holds VALUE
 *   required | locked | multiple | annotation | custom
 *                                               a value is needed to close; cannot be changed;
 *                                               holds several values; its switch cycles through the
 *                                               annotation states; listed only where the session
 *                                               allows custom attributes
 *   image        NAME                           image of a Boolean field
 *   description  TEXT                           description of a Boolean field
 *   button       TYPE  ACTION  [TITLE  MESSAGE] TYPE: accessory link add edit delete plain. Actions
 *                                               the engine runs: "clear" (values back to their
 *                                               defaults), "reset" (asks TITLE/MESSAGE, then clears
 *                                               and closes), "done" (closes); the app runs the others
 *   ask          DESCRIPTION  ACTION0  ACTION1  a changed value asks DESCRIPTION; ACTION0 keeps it,
 *                                               ACTION1 puts the previous value back
 *
 * Values are text: booleans "1"/"0", colours "RRGGBBff", distances in metres, dates "yyyy-MM-dd",
 * times "HH:mm", images file names in the plan folder, lists the VALUE of a value record.
 * Custom attributes live in memory with the catalogue; creating or changing one marks the custom
 * symbols as modified (Session.isFileWasModified) until they are published.
 */
#include "mp.h"

#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define EDITOR(name) Java_com_evravio_magicplan_sdk_editor_form_FormSession_##name
#define DYNFORM(name) Java_com_evravio_magicplan_sdk_model_form_DynamicForm_##name

/* model.form.Field.FieldType and swig FieldButtonType, in declaration order */
enum {
	T_TEXT, T_MULTILINE, T_BOOLEAN, T_LIST, T_INT, T_FLOAT, T_DISTANCE, T_DATE, T_TIME, T_IMAGE,
	T_COLOR, T_SVG, T_LABEL, T_SEPARATOR, T_FORM, T_BUTTON, T_COUNT
};
static const char *const TYPE_NAMES[T_COUNT] = {
	"Text", "MultiLineText", "Boolean", "List", "Int", "Float", "Distance", "Date", "Time", "Image",
	"Color", "Svg", "Label", "Separator", "Form", "Button"
};
enum { B_NONE = -2, B_PLAIN = -1 };
static const char *const BUTTON_NAMES[] = {"accessory", "link", "add", "edit", "delete"};

/* swig FormSession.SetValue_Status and ButtonActionStatusType */
enum { SV_NOTCHANGED, SV_OK, SV_NOTVALID, SV_ALREADYEXISTS, SV_EQUALIZATIONFAILED, SV_ASK };
enum { BA_NONE, BA_CONFIRM, BA_QUIT, BA_NOTHANDLED };

#define CUSTOM_FORM "customattribute"
#define FIELD_NAME "dynamic.name"
#define FIELD_TYPE "dynamic.type"

/* ---- form values ---- */

typedef struct {
	char *s;
} mp_formvalue;                             /* FormValue: the value's text */

typedef struct {
	char *id;
	mp_list vals;                           /* mp_formvalue* */
} mp_fval;

struct mp_values {
	mp_list fields;                         /* mp_fval* */
};

static mp_formvalue g_empty_value = {""};

static mp_formvalue *fv_new(const char *s)
{
	mp_formvalue *v = malloc(sizeof *v);
	if (!v)
		abort();
	v->s = mp_strdup(s);
	return v;
}

static void fv_free(mp_formvalue *v)
{
	if (v) {
		free(v->s);
		free(v);
	}
}

static void fval_free(mp_fval *f)
{
	size_t i;
	for (i = 0; i < f->vals.n; i++)
		fv_free(f->vals.items[i]);
	mp_list_clear(&f->vals);
	free(f->id);
	free(f);
}

void mp_values_free(struct mp_values *v)
{
	size_t i;
	if (!v)
		return;
	for (i = 0; i < v->fields.n; i++)
		fval_free(v->fields.items[i]);
	mp_list_clear(&v->fields);
	free(v);
}

static mp_fval *values_find(mp_si *si, const char *id, int create)
{
	size_t i;
	mp_fval *f;
	if (si->values)
		for (i = 0; i < si->values->fields.n; i++)
			if (!strcmp(((mp_fval *)si->values->fields.items[i])->id, id))
				return si->values->fields.items[i];
	if (!create)
		return NULL;
	if (!si->values && !(si->values = calloc(1, sizeof *si->values)))
		abort();
	if (!(f = calloc(1, sizeof *f)))
		abort();
	f->id = mp_strdup(id);
	mp_list_add(&si->values->fields, f);
	return f;
}

static size_t values_count(mp_si *si, const char *id)
{
	mp_fval *f = values_find(si, id, 0);
	return f ? f->vals.n : 0;
}

static mp_formvalue *values_at(mp_si *si, const char *id, size_t idx)
{
	mp_fval *f = values_find(si, id, 0);
	return (f && idx < f->vals.n) ? f->vals.items[idx] : NULL;
}

const char *mp_values_text(mp_si *si, const char *id)
{
	mp_formvalue *v = values_at(si, id, 0);
	return v ? v->s : NULL;
}

/* stores s at idx, first filling the entries before it with "" */
static void values_set(mp_si *si, const char *id, size_t idx, const char *s)
{
	mp_fval *f = values_find(si, id, 1);
	while (f->vals.n <= idx)
		mp_list_add(&f->vals, fv_new(""));
	mp_set(&((mp_formvalue *)f->vals.items[idx])->s, s);
}

static void values_insert(mp_si *si, const char *id, size_t idx)
{
	mp_fval *f = values_find(si, id, 1);
	while (f->vals.n < idx)
		mp_list_add(&f->vals, fv_new(""));
	mp_list_add(&f->vals, NULL);
	memmove(f->vals.items + idx + 1, f->vals.items + idx, (f->vals.n - idx - 1) * sizeof(void *));
	f->vals.items[idx] = fv_new("");
}

static void values_remove(mp_si *si, const char *id, size_t idx)
{
	mp_fval *f = values_find(si, id, 0);
	if (f && idx < f->vals.n) {
		fv_free(f->vals.items[idx]);
		mp_list_remove_at(&f->vals, idx);
	}
}

/* dst's values become a copy of src's */
static void values_copy(mp_si *dst, mp_si *src)
{
	size_t i, j;
	mp_values_free(dst->values);
	dst->values = NULL;
	if (!src->values)
		return;
	for (i = 0; i < src->values->fields.n; i++) {
		mp_fval *f = src->values->fields.items[i];
		for (j = 0; j < f->vals.n; j++)
			values_set(dst, f->id, j, ((mp_formvalue *)f->vals.items[j])->s);
		if (!f->vals.n)
			values_find(dst, f->id, 1);
	}
}

/* dst, a copy of src that shares its values (editor.c), gets values of its own */
void mp_values_copy(mp_si *dst, const mp_si *src)
{
	dst->values = NULL;
	values_copy(dst, (mp_si *)src);
}

void mp_values_true_ids(mp_si *si, const char *prefix, mp_list *out)
{
	size_t i;
	for (i = 0; si->values && i < si->values->fields.n; i++) {
		mp_fval *f = si->values->fields.items[i];
		if (!strncmp(f->id, prefix, strlen(prefix)) && f->vals.n && !strcmp(((mp_formvalue *)f->vals.items[0])->s, "1"))
			mp_list_add(out, mp_strdup(f->id));
	}
}

/* ---- the catalogue ---- */

typedef struct {
	mp_field f;                             /* first: a swig Field points here */
	int type;
	char *label, *image, *description;
	mp_formvalue def;                       /* default; "" when none */
	double min, max;
	int required, locked, multiple, annotation, custom, user;
	char *if_field, *if_value;
	int button;                             /* FieldButtonType, B_PLAIN or B_NONE */
	char *action, *title, *message;
	char *ask, *ask_keep, *ask_undo;
	mp_fieldvalue *vals;
	size_t cap;
} mp_fielddef;

typedef struct {
	mp_symbol s;                            /* first: a swig Symbol points here */
	mp_list fields;                         /* mp_fielddef*, form order */
	mp_fielddef customs;                    /* the custom attributes as a list field */
} mp_csymbol;

static struct {
	int loaded;
	mp_list symbols;                        /* mp_csymbol* */
	mp_list fields;                         /* mp_fielddef*, every field */
	int next_custom;
} C;

static mp_fielddef *def_new(const char *id, int type, const char *label)
{
	mp_fielddef *d = calloc(1, sizeof *d);
	if (!d)
		abort();
	d->f.id = mp_strdup(id);
	d->type = type;
	d->label = mp_strdup(label);
	d->def.s = mp_strdup("");
	d->button = B_NONE;
	return d;
}

static void def_add_value(mp_fielddef *d, const char *value, const char *name, int mode, const char *desc)
{
	mp_fieldvalue *v;
	if (d->f.count == d->cap) {
		d->cap = d->cap ? d->cap * 2 : 8;
		if (!(d->vals = realloc(d->vals, d->cap * sizeof *d->vals)))
			abort();
		d->f.values = d->vals;
	}
	v = &d->vals[d->f.count++];
	v->value = mp_strdup(value);
	v->name = mp_strdup(name);
	v->mode = mode;
	v->description = (desc && *desc) ? mp_strdup(desc) : NULL;
}

static mp_csymbol *csymbol_new(const char *id, const char *name, const char *desc)
{
	mp_csymbol *c = calloc(1, sizeof *c);
	if (!c)
		abort();
	c->s.id = mp_strdup(id);
	c->s.name = mp_strdup(name);
	c->s.description = mp_strdup(desc);
	c->customs.f.id = "customattributes";
	c->customs.def.s = "";
	c->customs.button = B_NONE;
	mp_list_add(&C.symbols, c);
	return c;
}

static int type_of(const char *name)
{
	int t;
	for (t = 0; t < T_COUNT; t++)
		if (!strcmp(name, TYPE_NAMES[t]))
			return t;
	return -1;
}

static size_t split(char *line, char **f, size_t max)
{
	size_t n = 0;
	f[n++] = line;
	while (n < max && (line = strchr(line, '\t'))) {
		*line++ = '\0';
		f[n++] = line;
	}
	return n;
}

static void catalog_parse(char *text)
{
	mp_csymbol *sym = NULL;
	mp_fielddef *d = NULL;
	char *line = text, *next;
	for (; line && *line; line = next) {
		char *f[6] = {""};
		size_t n, len;
		int i;
		next = strchr(line, '\n');
		if (next)
			*next++ = '\0';
		len = strlen(line);
		if (len && line[len - 1] == '\r')
			line[len - 1] = '\0';
		if (*line == '#' || !*line)
			continue;
		n = split(line, f, 6);
		for (i = (int)n; i < 6; i++)
			f[i] = "";
		if (!strcmp(f[0], "symbol")) {
			sym = csymbol_new(f[1], f[2], f[3]);
			d = NULL;
		} else if (!strcmp(f[0], "field") && sym && type_of(f[2]) >= 0) {
			d = def_new(f[1], type_of(f[2]), f[3]);
			mp_list_add(&sym->fields, d);
			mp_list_add(&C.fields, d);
		} else if (!d) {
			continue;
		} else if (!strcmp(f[0], "default")) {
			mp_set(&d->def.s, f[1]);
		} else if (!strcmp(f[0], "value")) {
			int mode = !strcmp(f[3], "residential") ? MP_APPMODE_RESIDENTIAL
				: !strcmp(f[3], "commercial") ? MP_APPMODE_COMMERCIAL : MP_APPMODE_ALL;
			def_add_value(d, f[1], f[2], mode, f[4]);
		} else if (!strcmp(f[0], "range")) {
			d->min = mp_atof(f[1]);
			d->max = mp_atof(f[2]);
		} else if (!strcmp(f[0], "if")) {
			mp_set(&d->if_field, f[1]);
			mp_set(&d->if_value, f[2]);
		} else if (!strcmp(f[0], "required")) {
			d->required = 1;
		} else if (!strcmp(f[0], "locked")) {
			d->locked = 1;
		} else if (!strcmp(f[0], "multiple")) {
			d->multiple = 1;
		} else if (!strcmp(f[0], "annotation")) {
			d->annotation = 1;
		} else if (!strcmp(f[0], "custom")) {
			d->custom = 1;
		} else if (!strcmp(f[0], "image")) {
			mp_set(&d->image, f[1]);
		} else if (!strcmp(f[0], "description")) {
			mp_set(&d->description, f[1]);
		} else if (!strcmp(f[0], "button")) {
			d->button = B_PLAIN;
			for (i = 0; i < (int)(sizeof BUTTON_NAMES / sizeof BUTTON_NAMES[0]); i++)
				if (!strcmp(f[1], BUTTON_NAMES[i]))
					d->button = i;
			mp_set(&d->action, f[2]);
			mp_set(&d->title, f[3]);
			mp_set(&d->message, f[4]);
		} else if (!strcmp(f[0], "ask")) {
			mp_set(&d->ask, f[1]);
			mp_set(&d->ask_keep, f[2]);
			mp_set(&d->ask_undo, f[3]);
		}
	}
}

/* has the app copy its bundled catalogue into dir */
static void copy_from_bundle(JNIEnv *env, const char *dir)
{
	jclass cls = (*env)->FindClass(env, "com/evravio/magicplan/sdk/util/Session");
	jmethodID copy;
	jstring path;
	if (!cls) {
		(*env)->ExceptionClear(env);
		return;
	}
	copy = (*env)->GetStaticMethodID(env, cls, "copySymbolsFromBundle", "(Ljava/lang/String;)Z");
	if (copy) {
		path = mp_newstr(env, dir);
		(*env)->CallStaticBooleanMethod(env, cls, copy, path);
		(*env)->DeleteLocalRef(env, path);
	}
	(*env)->ExceptionClear(env);
	(*env)->DeleteLocalRef(env, cls);
}

/* loads the catalogue once; until the file can be had it stays empty and is asked for again */
static void catalog_load(JNIEnv *env)
{
	const char *dir;
	char *path, *text;
	if (C.loaded)
		return;
	dir = mp_storage_symbols_dir();
	if (!*dir)
		return;
	path = mp_path(dir, "catalogue.txt");
	if (!mp_is_file(path))
		copy_from_bundle(env, dir);
	text = mp_read_file(path);
	if (text) {
		catalog_parse(text);
		C.loaded = 1;
		free(text);
	}
	free(path);
}

static mp_csymbol *csymbol_find(JNIEnv *env, const char *id)
{
	size_t i;
	catalog_load(env);
	for (i = 0; i < C.symbols.n; i++)
		if (!strcmp(((mp_csymbol *)C.symbols.items[i])->s.id, id))
			return C.symbols.items[i];
	return NULL;
}

static mp_fielddef *def_find(JNIEnv *env, const char *id)
{
	size_t i;
	catalog_load(env);
	for (i = 0; i < C.fields.n; i++)
		if (!strcmp(((mp_fielddef *)C.fields.items[i])->f.id, id))
			return C.fields.items[i];
	return NULL;
}

const mp_symbol *mp_catalog_symbol(JNIEnv *env, const char *id)
{
	const mp_symbol *s;
	mp_lock();
	s = (const mp_symbol *)csymbol_find(env, id);
	mp_unlock();
	return s;
}

const mp_field *mp_catalog_field(JNIEnv *env, const char *id)
{
	const mp_field *f;
	mp_lock();
	f = (const mp_field *)def_find(env, id);
	mp_unlock();
	return f;
}

static const mp_fieldvalue *def_value(const mp_fielddef *d, const char *value)
{
	size_t i;
	for (i = 0; d && i < d->f.count; i++)
		if (!strcmp(d->vals[i].value, value))
			return &d->vals[i];
	return NULL;
}

/* ---- sessions ---- */

typedef struct {
	long id;
	char *name;
} mp_action;                                /* FormSession.AskForMoreInformation.Action */

typedef struct {
	int pending;
	char *description;
	mp_action actions[2];                   /* 0 keeps the value, 1 puts the previous one back */
	mp_list list;                           /* Actions: the two above */
	char *field, *previous;
} mp_ask;                                   /* FormSession.AskForMoreInformation */

typedef struct {
	mp_si *si;                              /* the edited instance; NULL before prepareForEdit */
	mp_si work;                             /* the working copy, which is also the form instance */
	mp_smap injected;
	int allow_custom;
	mp_ask ask;
} mp_session;

static mp_session *session_new(void)
{
	mp_session *s = calloc(1, sizeof *s);
	if (!s)
		abort();
	s->work.kind = MP_SI_PLAIN;
	s->work.symbol_id = mp_strdup("");
	s->ask.actions[0].id = 0;
	s->ask.actions[1].id = 1;
	mp_list_add(&s->ask.list, &s->ask.actions[0]);
	mp_list_add(&s->ask.list, &s->ask.actions[1]);
	return s;
}

static void session_free(mp_session *s)
{
	if (!s)
		return;
	mp_values_free(s->work.values);
	free(s->work.symbol_id);
	mp_smap_clear(&s->injected);
	free(s->ask.description);
	free(s->ask.actions[0].name);
	free(s->ask.actions[1].name);
	free(s->ask.field);
	free(s->ask.previous);
	mp_list_clear(&s->ask.list);
	free(s);
}

static const char *injected_value(mp_session *s, const char *id)
{
	size_t i;
	for (i = 0; i < s->injected.n; i++)
		if (!strcmp(s->injected.keys[i], id))
			return s->injected.vals[i];
	return NULL;
}

static void injected_remove(mp_session *s, const char *id)
{
	size_t i;
	for (i = 0; i < s->injected.n; i++) {
		if (!strcmp(s->injected.keys[i], id)) {
			free(s->injected.keys[i]);
			free(s->injected.vals[i]);
			memmove(s->injected.keys + i, s->injected.keys + i + 1, (s->injected.n - i - 1) * sizeof(char *));
			memmove(s->injected.vals + i, s->injected.vals + i + 1, (s->injected.n - i - 1) * sizeof(char *));
			s->injected.n--;
			return;
		}
	}
}

/* the value shown: injected, else stored, else (nothing stored) the field's default */
static const char *session_value(JNIEnv *env, mp_session *s, const char *id, size_t idx)
{
	const char *inj = idx == 0 ? injected_value(s, id) : NULL;
	mp_formvalue *v;
	mp_fielddef *d;
	if (inj)
		return inj;
	if ((v = values_at(&s->work, id, idx)))
		return v->s;
	d = def_find(env, id);
	return (idx == 0 && d && !values_count(&s->work, id)) ? d->def.s : "";
}

static int session_set(JNIEnv *env, mp_session *s, const char *id, size_t idx, const char *value)
{
	if (!strcmp(session_value(env, s, id, idx), value) && values_at(&s->work, id, idx))
		return SV_NOTCHANGED;
	injected_remove(s, id);
	values_set(&s->work, id, idx, value);
	return SV_OK;
}

static int session_changed_at(mp_session *s, const char *id, size_t idx)
{
	mp_formvalue *a = values_at(&s->work, id, idx), *b = s->si ? values_at(s->si, id, idx) : NULL;
	return strcmp(a ? a->s : "", b ? b->s : "") != 0;
}

static int session_changed(mp_session *s, const char *id)
{
	size_t i, n = values_count(&s->work, id);
	if (s->si && values_count(s->si, id) > n)
		n = values_count(s->si, id);
	for (i = 0; i < n; i++)
		if (session_changed_at(s, id, i))
			return 1;
	return 0;
}

/* the working copy differs from the instance in a value or its symbol */
static int session_edited(mp_session *s)
{
	mp_si *both[2] = {&s->work, s->si};
	size_t i, k;
	for (k = 0; k < 2; k++)
		for (i = 0; both[k]->values && i < both[k]->values->fields.n; i++)
			if (session_changed(s, ((mp_fval *)both[k]->values->fields.items[i])->id))
				return 1;
	return strcmp(s->work.symbol_id, s->si->symbol_id) != 0;
}

static int session_shows(JNIEnv *env, mp_session *s, const mp_fielddef *d)
{
	return !d || !d->if_field || !strcmp(session_value(env, s, d->if_field, 0), d->if_value);
}

/* every value of the form back to its default */
static void session_clear(mp_session *s)
{
	mp_values_free(s->work.values);
	s->work.values = NULL;
	mp_smap_clear(&s->injected);
}

/* a changed value of a field with an "ask" record starts the question; ACTION1 undoes it */
static int session_set_asking(JNIEnv *env, mp_session *s, const char *id, const char *value)
{
	mp_fielddef *d = def_find(env, id);
	char *previous = mp_strdup(session_value(env, s, id, 0));
	int status = session_set(env, s, id, 0, value);
	if (status == SV_OK && d && d->ask && *d->ask) {
		s->ask.pending = 1;
		mp_set(&s->ask.description, d->ask);
		mp_set(&s->ask.actions[0].name, d->ask_keep);
		mp_set(&s->ask.actions[1].name, d->ask_undo);
		mp_set(&s->ask.field, id);
		free(s->ask.previous);
		s->ask.previous = previous;
		return SV_ASK;
	}
	free(previous);
	return status;
}

/* ---- JNI helpers ---- */

static jobject new_peer(JNIEnv *env, const char *class_name, void *p)
{
	jclass cls;
	jobject r;
	if (!p)
		return NULL;
	cls = (*env)->FindClass(env, class_name);
	r = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "(J)V"), MP_PTR(p));
	(*env)->DeleteLocalRef(env, cls);
	return r;
}

/* the id of a model.form.Field */
static char *model_field_id(JNIEnv *env, jobject field)
{
	jclass cls = (*env)->GetObjectClass(env, field);
	jstring id = (jstring)(*env)->CallObjectMethod(env, field, (*env)->GetMethodID(env, cls, "getId", "()Ljava/lang/String;"));
	char *r = mp_jstr(env, id);
	(*env)->DeleteLocalRef(env, id);
	(*env)->DeleteLocalRef(env, cls);
	return r;
}

static jobject new_model_field(JNIEnv *env, const mp_fielddef *d)
{
	jclass cls = (*env)->FindClass(env, "com/evravio/magicplan/sdk/model/form/Field");
	jmethodID init = (*env)->GetMethodID(env, cls, "<init>",
			"(Ljava/lang/String;ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;ZZ)V");
	jstring id = mp_newstr(env, d->f.id), label = mp_newstr(env, d->label);
	jstring image = mp_newstr(env, d->image), desc = mp_newstr(env, d->description);
	jobject r = (*env)->NewObject(env, cls, init, id, d->type, label, image, desc,
			d->annotation ? JNI_TRUE : JNI_FALSE, d->multiple ? JNI_TRUE : JNI_FALSE);
	(*env)->DeleteLocalRef(env, id);
	(*env)->DeleteLocalRef(env, label);
	(*env)->DeleteLocalRef(env, image);
	(*env)->DeleteLocalRef(env, desc);
	(*env)->DeleteLocalRef(env, cls);
	return r;
}

/* ---- editor.form.FormSession ---- */

JNIEXPORT void JNICALL EDITOR(createNative)(JNIEnv *env, jobject self)
{
	mp_set_peer(env, self, session_new());
}

JNIEXPORT void JNICALL EDITOR(destroyNative)(JNIEnv *env, jobject self)
{
	mp_lock();
	session_free(mp_peer(env, self));
	mp_unlock();
	mp_set_peer(env, self, NULL);
}

/* Fills fields with the form of the instance's symbol. A session already on this instance keeps its
 * working values (the form is being rebuilt); otherwise it starts from the instance's values. */
JNIEXPORT void JNICALL EDITOR(prepareForEdit)(JNIEnv *env, jobject self, jobject instance, jobject fields, jobject plan)
{
	mp_session *s = mp_peer(env, self);
	mp_si *si = mp_peer(env, instance);
	jclass list = (*env)->FindClass(env, "java/util/ArrayList");
	jmethodID add = (*env)->GetMethodID(env, list, "add", "(Ljava/lang/Object;)Z");
	mp_csymbol *sym;
	size_t i;
	(void)plan;
	if (!s || !si)
		return;
	mp_lock();
	if (s->si != si) {
		s->si = si;
		values_copy(&s->work, si);
	}
	mp_set(&s->work.symbol_id, si->symbol_id);
	sym = csymbol_find(env, si->symbol_id);
	for (i = 0; sym && i < sym->fields.n; i++) {
		mp_fielddef *d = sym->fields.items[i];
		if (!d->custom || s->allow_custom) {
			jobject f = new_model_field(env, d);
			(*env)->CallBooleanMethod(env, fields, add, f);
			(*env)->DeleteLocalRef(env, f);
		}
	}
	mp_unlock();
	(*env)->DeleteLocalRef(env, list);
}

JNIEXPORT jstring JNICALL EDITOR(getValue)(JNIEnv *env, jobject self, jstring key)
{
	mp_session *s = mp_peer(env, self);
	char *id = mp_jstr(env, key);
	jstring r;
	mp_lock();
	r = mp_newstr(env, s ? session_value(env, s, id, 0) : "");
	mp_unlock();
	free(id);
	return r;
}

JNIEXPORT jstring JNICALL EDITOR(getValueAtIndex)(JNIEnv *env, jobject self, jstring key, jint index)
{
	mp_session *s = mp_peer(env, self);
	char *id = mp_jstr(env, key);
	jstring r;
	mp_lock();
	r = mp_newstr(env, (s && index >= 0) ? session_value(env, s, id, (size_t)index) : "");
	mp_unlock();
	free(id);
	return r;
}

JNIEXPORT jint JNICALL EDITOR(getValueCount)(JNIEnv *env, jobject self, jstring key)
{
	mp_session *s = mp_peer(env, self);
	char *id = mp_jstr(env, key);
	jint n;
	mp_lock();
	n = s ? (jint)values_count(&s->work, id) : 0;
	if (s && !n && injected_value(s, id))
		n = 1;
	mp_unlock();
	free(id);
	return n;
}

JNIEXPORT jint JNICALL EDITOR(setValue)(JNIEnv *env, jobject self, jstring key, jstring value)
{
	mp_session *s = mp_peer(env, self);
	char *id = mp_jstr(env, key), *v = mp_jstr(env, value);
	jint r;
	mp_lock();
	r = s ? session_set(env, s, id, 0, v) : SV_NOTVALID;
	mp_unlock();
	free(id);
	free(v);
	return r;
}

JNIEXPORT jint JNICALL EDITOR(setValueAtIndex)(JNIEnv *env, jobject self, jstring key, jstring value, jint index)
{
	mp_session *s = mp_peer(env, self);
	char *id = mp_jstr(env, key), *v = mp_jstr(env, value);
	jint r;
	mp_lock();
	r = (s && index >= 0) ? session_set(env, s, id, (size_t)index, v) : SV_NOTVALID;
	mp_unlock();
	free(id);
	free(v);
	return r;
}

JNIEXPORT void JNICALL EDITOR(addValue)(JNIEnv *env, jobject self, jstring key, jint index)
{
	mp_session *s = mp_peer(env, self);
	char *id = mp_jstr(env, key);
	mp_lock();
	if (s && index >= 0)
		values_insert(&s->work, id, (size_t)index);
	mp_unlock();
	free(id);
}

JNIEXPORT void JNICALL EDITOR(removeValue)(JNIEnv *env, jobject self, jstring key, jint index)
{
	mp_session *s = mp_peer(env, self);
	char *id = mp_jstr(env, key);
	mp_lock();
	if (s && index >= 0)
		values_remove(&s->work, id, (size_t)index);
	mp_unlock();
	free(id);
}

/* runs test(session, field id, definition) for a model.form.Field */
static jboolean field_test(JNIEnv *env, jobject self, jobject field, jint index,
		int (*test)(JNIEnv *, mp_session *, const char *, mp_fielddef *, jint))
{
	mp_session *s = mp_peer(env, self);
	char *id = model_field_id(env, field);
	jboolean r;
	mp_lock();
	r = (s && test(env, s, id, def_find(env, id), index)) ? JNI_TRUE : JNI_FALSE;
	mp_unlock();
	free(id);
	return r;
}

static int test_changed(JNIEnv *env, mp_session *s, const char *id, mp_fielddef *d, jint index)
{
	(void)env;
	(void)d;
	return index < 0 ? session_changed(s, id) : session_changed_at(s, id, (size_t)index);
}

static int test_can_change(JNIEnv *env, mp_session *s, const char *id, mp_fielddef *d, jint index)
{
	(void)env;
	(void)s;
	(void)id;
	(void)index;
	return !d || !d->locked;
}

static int test_condition(JNIEnv *env, mp_session *s, const char *id, mp_fielddef *d, jint index)
{
	(void)id;
	(void)index;
	return session_shows(env, s, d);
}

JNIEXPORT jboolean JNICALL EDITOR(hasChanged)(JNIEnv *env, jobject self, jobject field)
{
	return field_test(env, self, field, -1, test_changed);
}

JNIEXPORT jboolean JNICALL EDITOR(hasChangedAtIndex)(JNIEnv *env, jobject self, jobject field, jint index)
{
	return field_test(env, self, field, index < 0 ? 0 : index, test_changed);
}

JNIEXPORT jboolean JNICALL EDITOR(canChange)(JNIEnv *env, jobject self, jobject field)
{
	return field_test(env, self, field, 0, test_can_change);
}

JNIEXPORT jboolean JNICALL EDITOR(evaluateCondition)(JNIEnv *env, jobject self, jobject field)
{
	return field_test(env, self, field, 0, test_condition);
}

/* List and Label fields show the name of their value; the others the value itself */
JNIEXPORT jstring JNICALL EDITOR(getNativeValueName)(JNIEnv *env, jobject self, jobject field)
{
	mp_session *s = mp_peer(env, self);
	char *id = model_field_id(env, field);
	const char *value;
	const mp_fieldvalue *v;
	mp_fielddef *d;
	jstring r;
	mp_lock();
	d = def_find(env, id);
	value = s ? session_value(env, s, id, 0) : "";
	v = (d && (d->type == T_LIST || d->type == T_LABEL)) ? def_value(d, value) : NULL;
	r = mp_newstr(env, (v && v->name) ? v->name : value);
	mp_unlock();
	free(id);
	return r;
}

static double bound(JNIEnv *env, jstring key, int max)
{
	char *id = mp_jstr(env, key);
	mp_fielddef *d;
	double r;
	mp_lock();
	d = def_find(env, id);
	r = d ? (max ? d->max : d->min) : 0;
	mp_unlock();
	free(id);
	return r;
}

JNIEXPORT jdouble JNICALL EDITOR(getMinValue)(JNIEnv *env, jobject self, jstring key)
{
	(void)self;
	return bound(env, key, 0);
}

JNIEXPORT jdouble JNICALL EDITOR(getMaxValue)(JNIEnv *env, jobject self, jstring key)
{
	(void)self;
	return bound(env, key, 1);
}

JNIEXPORT jint JNICALL EDITOR(getButtonType)(JNIEnv *env, jobject self, jstring key)
{
	char *id = mp_jstr(env, key);
	mp_fielddef *d;
	jint r;
	(void)self;
	mp_lock();
	d = def_find(env, id);
	r = d ? d->button : B_NONE;
	mp_unlock();
	free(id);
	return r;
}

JNIEXPORT jstring JNICALL EDITOR(getButtonAction)(JNIEnv *env, jobject self, jstring key)
{
	char *id = mp_jstr(env, key);
	mp_fielddef *d;
	jstring r;
	(void)self;
	mp_lock();
	d = def_find(env, id);
	r = mp_newstr(env, d ? d->action : "");
	mp_unlock();
	free(id);
	return r;
}

JNIEXPORT jstring JNICALL EDITOR(getActionTitle)(JNIEnv *env, jobject self, jstring key, jstring action, jboolean title)
{
	char *id = mp_jstr(env, key);
	mp_fielddef *d;
	jstring r;
	(void)self;
	(void)action;
	mp_lock();
	d = def_find(env, id);
	r = mp_newstr(env, d ? (title ? d->title : d->message) : "");
	mp_unlock();
	free(id);
	return r;
}

/* the engine's own actions; the app runs the others */
JNIEXPORT jint JNICALL EDITOR(onButtonPressed)(JNIEnv *env, jobject self, jstring key, jstring action)
{
	mp_session *s = mp_peer(env, self);
	char *a = mp_jstr(env, action);
	jint r = BA_NOTHANDLED;
	(void)key;
	mp_lock();
	if (!strcmp(a, "clear") && s) {
		session_clear(s);
		r = BA_NONE;
	} else if (!strcmp(a, "reset")) {
		r = BA_CONFIRM;
	} else if (!strcmp(a, "done")) {
		r = BA_QUIT;
	}
	mp_unlock();
	free(a);
	return r;
}

/* called once a requested confirmation is given: runs the confirmed action, true when it closes */
JNIEXPORT jboolean JNICALL EDITOR(shouldStatusQuit)(JNIEnv *env, jobject self, jstring key, jstring action)
{
	mp_session *s = mp_peer(env, self);
	char *a = mp_jstr(env, action);
	jboolean r = JNI_FALSE;
	(void)key;
	mp_lock();
	if (!strcmp(a, "reset") && s) {
		session_clear(s);
		r = JNI_TRUE;
	}
	mp_unlock();
	free(a);
	return r;
}

/* writes the working values (and symbol) back to the instance; false without an instance */
JNIEXPORT jboolean JNICALL EDITOR(commitEdit)(JNIEnv *env, jobject self)
{
	mp_session *s = mp_peer(env, self);
	jboolean r = JNI_FALSE;
	mp_lock();
	if (s && s->si) {
		if (session_edited(s))
			mp_editor_form_edit(env);
		values_copy(s->si, &s->work);
		mp_set(&s->si->symbol_id, s->work.symbol_id);
		r = JNI_TRUE;
	}
	mp_unlock();
	return r;
}

JNIEXPORT void JNICALL EDITOR(clearInjectedValues)(JNIEnv *env, jobject self)
{
	mp_session *s = mp_peer(env, self);
	mp_lock();
	if (s)
		mp_smap_clear(&s->injected);
	mp_unlock();
}

JNIEXPORT jobject JNICALL EDITOR(getSymbolInstance)(JNIEnv *env, jobject self)
{
	mp_session *s = mp_peer(env, self);
	return new_peer(env, "com/evravio/magicplan/sdk/model/form/SymbolInstance", s ? s->si : NULL);
}

JNIEXPORT jobject JNICALL EDITOR(getFormInstance)(JNIEnv *env, jobject self)
{
	mp_session *s = mp_peer(env, self);
	return new_peer(env, "com/evravio/magicplan/sdk/model/form/FormInstance", s ? &s->work : NULL);
}

/* ---- swig FormSession over the same session ---- */

JNIEXPORT void JNICALL SWIG(FormSession_1setAllowCustomAttributes)(JNIEnv *env, jclass cls, jlong p, jobject o, jboolean allow)
{
	(void)env;
	(void)cls;
	(void)o;
	mp_lock();
	MP_OBJ(mp_session, p)->allow_custom = allow;
	mp_unlock();
}

JNIEXPORT void JNICALL SWIG(FormSession_1injectValue)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring key, jlong v, jobject vo)
{
	char *id = mp_jstr(env, key);
	(void)cls;
	(void)o;
	(void)vo;
	mp_lock();
	mp_smap_put(&MP_OBJ(mp_session, p)->injected, id, v ? MP_OBJ(mp_formvalue, v)->s : "");
	mp_unlock();
	free(id);
}

JNIEXPORT void JNICALL SWIG(FormSession_1clearInjectedValues)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)env;
	(void)cls;
	(void)o;
	mp_lock();
	mp_smap_clear(&MP_OBJ(mp_session, p)->injected);
	mp_unlock();
}

/* a keystroke: stored without questions */
JNIEXPORT jint JNICALL SWIG(FormSession_1updateValue_1_1SWIG_11)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring key, jlong v, jobject vo)
{
	char *id = mp_jstr(env, key);
	jint r;
	(void)cls;
	(void)o;
	(void)vo;
	mp_lock();
	r = session_set(env, MP_OBJ(mp_session, p), id, 0, v ? MP_OBJ(mp_formvalue, v)->s : "");
	mp_unlock();
	free(id);
	return r;
}

JNIEXPORT jint JNICALL SWIG(FormSession_1setValue_1_1SWIG_11)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring key, jlong v, jobject vo)
{
	char *id = mp_jstr(env, key);
	jint r;
	(void)cls;
	(void)o;
	(void)vo;
	mp_lock();
	r = session_set_asking(env, MP_OBJ(mp_session, p), id, v ? MP_OBJ(mp_formvalue, v)->s : "");
	mp_unlock();
	free(id);
	return r;
}

/* the instance's symbol becomes newSymbol at once; its values stay */
JNIEXPORT void JNICALL SWIG(FormSession_1changeSymbol)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring key, jlong sym, jobject so)
{
	mp_session *s = MP_OBJ(mp_session, p);
	const mp_symbol *symbol = MP_OBJ(const mp_symbol, sym);
	(void)env;
	(void)cls;
	(void)o;
	(void)key;
	(void)so;
	if (!symbol)
		return;
	mp_lock();
	mp_set(&s->work.symbol_id, symbol->id);
	if (s->si)
		mp_set(&s->si->symbol_id, symbol->id);
	mp_unlock();
}

/* the first shown required field without a value, or 0 */
JNIEXPORT jlong JNICALL SWIG(FormSession_1getMissingRequiredField)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	mp_session *s = MP_OBJ(mp_session, p);
	mp_csymbol *sym;
	jlong r = 0;
	size_t i;
	(void)cls;
	(void)o;
	mp_lock();
	sym = csymbol_find(env, s->work.symbol_id);
	for (i = 0; sym && i < sym->fields.n && !r; i++) {
		mp_fielddef *d = sym->fields.items[i];
		if (d->required && session_shows(env, s, d) && !*session_value(env, s, d->f.id, 0))
			r = MP_PTR(d);
	}
	mp_unlock();
	return r;
}

/* not while a question waits for its answer */
JNIEXPORT jboolean JNICALL SWIG(FormSession_1canDismiss)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	jboolean r;
	(void)env;
	(void)cls;
	(void)o;
	mp_lock();
	r = MP_OBJ(mp_session, p)->ask.pending ? JNI_FALSE : JNI_TRUE;
	mp_unlock();
	return r;
}

JNIEXPORT jlong JNICALL SWIG(FormSession_1getSymbolInstance)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)env;
	(void)cls;
	(void)o;
	return MP_PTR(MP_OBJ(mp_session, p)->si);
}

JNIEXPORT jlong JNICALL SWIG(FormSession_1getWorkingInstance)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)env;
	(void)cls;
	(void)o;
	return MP_PTR(&MP_OBJ(mp_session, p)->work);
}

JNIEXPORT jlong JNICALL SWIG(FormSession_1getFormInstance)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)env;
	(void)cls;
	(void)o;
	return MP_PTR(&MP_OBJ(mp_session, p)->work);
}

JNIEXPORT jlong JNICALL SWIG(FormSession_1getLastInformation)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)env;
	(void)cls;
	(void)o;
	return MP_PTR(&MP_OBJ(mp_session, p)->ask);
}

JNIEXPORT jstring JNICALL SWIG(FormSession_1AskForMoreInformation_1getDescription)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)cls;
	(void)o;
	return mp_newstr(env, MP_OBJ(mp_ask, p)->description);
}

JNIEXPORT jlong JNICALL SWIG(FormSession_1AskForMoreInformation_1getActions)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)env;
	(void)cls;
	(void)o;
	return MP_PTR(&MP_OBJ(mp_ask, p)->list);
}

/* the ask belongs to a session: its address gives the session back */
JNIEXPORT void JNICALL SWIG(FormSession_1AskForMoreInformation_1completeWithAction)(JNIEnv *env, jclass cls, jlong p, jobject o, jlong a, jobject ao)
{
	mp_ask *ask = MP_OBJ(mp_ask, p);
	mp_session *s = (mp_session *)((char *)ask - offsetof(mp_session, ask));
	mp_action *action = MP_OBJ(mp_action, a);
	(void)env;
	(void)cls;
	(void)o;
	(void)ao;
	mp_lock();
	if (ask->pending && action && action->id == 1 && ask->field)
		values_set(&s->work, ask->field, 0, ask->previous ? ask->previous : "");
	ask->pending = 0;
	mp_unlock();
}

JNIEXPORT jstring JNICALL SWIG(FormSession_1AskForMoreInformation_1Action_1getName)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)cls;
	(void)o;
	return mp_newstr(env, MP_OBJ(mp_action, p)->name);
}

JNIEXPORT jlong JNICALL SWIG(Actions_1size)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)env;
	(void)cls;
	(void)o;
	return (jlong)MP_OBJ(mp_list, p)->n;
}

JNIEXPORT jlong JNICALL SWIG(Actions_1get)(JNIEnv *env, jclass cls, jlong p, jobject o, jint i)
{
	mp_list *l = MP_OBJ(mp_list, p);
	(void)env;
	(void)cls;
	(void)o;
	return (i >= 0 && (size_t)i < l->n) ? MP_PTR(l->items[i]) : 0;
}

/* ---- FormValue and the values of symbol instances ---- */

JNIEXPORT jlong JNICALL SWIG(new_1FormValue_1_1SWIG_10)(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	return MP_PTR(fv_new(""));
}

JNIEXPORT jlong JNICALL SWIG(new_1FormValue_1_1SWIG_11)(JNIEnv *env, jclass cls, jstring value)
{
	char *v = mp_jstr(env, value);
	mp_formvalue *r = fv_new(v);
	(void)cls;
	free(v);
	return MP_PTR(r);
}

JNIEXPORT void JNICALL SWIG(delete_1FormValue)(JNIEnv *env, jclass cls, jlong p)
{
	(void)env;
	(void)cls;
	fv_free(MP_OBJ(mp_formvalue, p));
}

JNIEXPORT jboolean JNICALL SWIG(FormValue_1asBool)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	const char *s = p ? MP_OBJ(mp_formvalue, p)->s : "";
	(void)env;
	(void)cls;
	(void)o;
	return (!strcmp(s, "1") || !strcmp(s, "true") || !strcmp(s, "1.true")) ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL SWIG(SymbolInstance_1setValue_1_1SWIG_11)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring key, jlong v, jobject vo)
{
	char *id = mp_jstr(env, key);
	(void)cls;
	(void)o;
	(void)vo;
	mp_lock();
	values_set(MP_OBJ(mp_si, p), id, 0, v ? MP_OBJ(mp_formvalue, v)->s : "");
	mp_unlock();
	free(id);
}

/* the stored value, else the field's default when asked for, else an empty value */
JNIEXPORT jlong JNICALL SWIG(SymbolInstance_1getValue)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring key, jboolean useDefault)
{
	char *id = mp_jstr(env, key);
	mp_formvalue *v;
	mp_fielddef *d;
	(void)cls;
	(void)o;
	mp_lock();
	v = values_at(MP_OBJ(mp_si, p), id, 0);
	if (!v && useDefault && (d = def_find(env, id)))
		v = &d->def;
	mp_unlock();
	free(id);
	return MP_PTR(v ? v : &g_empty_value);
}

/* model.form.SymbolInstance.getSymbol: null when the instance's symbol is unknown */
JNIEXPORT jobject JNICALL Java_com_evravio_magicplan_sdk_model_form_SymbolInstance_getSymbol(JNIEnv *env, jobject self)
{
	mp_si *si = mp_peer(env, self);
	const mp_symbol *s, *c;
	jclass cls;
	jstring id, name, desc;
	jobject r;
	if (!si)
		return NULL;
	mp_lock();
	s = mp_symbol_find(env, si->symbol_id);
	c = mp_catalog_symbol(env, si->symbol_id);
	mp_unlock();
	if (!s)
		return NULL;
	cls = (*env)->FindClass(env, "com/evravio/magicplan/sdk/symbols/Symbol");
	id = mp_newstr(env, s->id);
	name = mp_newstr(env, s->name);
	desc = mp_newstr(env, (c && c->description) ? c->description : "");
	r = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>",
			"(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V"), id, name, desc);
	(*env)->DeleteLocalRef(env, id);
	(*env)->DeleteLocalRef(env, name);
	(*env)->DeleteLocalRef(env, desc);
	(*env)->DeleteLocalRef(env, cls);
	return r;
}

/* ---- Field and FieldValue ---- */

/* catalogue fields and their lists are kept with the catalogue: wrappers free nothing */
JNIEXPORT void JNICALL SWIG(delete_1Field)(JNIEnv *env, jclass cls, jlong p)
{
	(void)env;
	(void)cls;
	(void)p;
}

typedef struct {
	const mp_field *field;
	mp_list values;                         /* const mp_fieldvalue* */
} mp_filtered;                              /* FieldValueVector */

static mp_list g_filtered;                  /* mp_filtered*, one per field, reused by each call */

/* the values of modes in appModeMask, and currentValue's value whatever its modes */
JNIEXPORT jlong JNICALL SWIG(Field_1getFilteredValues_1_1SWIG_11)(JNIEnv *env, jclass cls, jlong p, jobject o, jint mask, jstring current)
{
	const mp_field *f = MP_OBJ(const mp_field, p);
	char *cur = mp_jstr(env, current);
	mp_filtered *r = NULL;
	size_t i;
	(void)cls;
	(void)o;
	mp_lock();
	for (i = 0; i < g_filtered.n && !r; i++)
		if (((mp_filtered *)g_filtered.items[i])->field == f)
			r = g_filtered.items[i];
	if (!r) {
		if (!(r = calloc(1, sizeof *r)))
			abort();
		r->field = f;
		mp_list_add(&g_filtered, r);
	}
	r->values.n = 0;
	for (i = 0; f && i < f->count; i++)
		if ((f->values[i].mode & mask) || !strcmp(f->values[i].value, cur))
			mp_list_add(&r->values, (void *)&f->values[i]);
	mp_unlock();
	free(cur);
	return MP_PTR(r);
}

JNIEXPORT jboolean JNICALL SWIG(Field_1valuesHaveImagesOrDescriptions)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	const mp_field *f = MP_OBJ(const mp_field, p);
	size_t i;
	(void)env;
	(void)cls;
	(void)o;
	for (i = 0; f && i < f->count; i++)
		if (f->values[i].description && *f->values[i].description)
			return JNI_TRUE;
	return JNI_FALSE;
}

JNIEXPORT jlong JNICALL SWIG(FieldValueVector_1size)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	(void)env;
	(void)cls;
	(void)o;
	return (jlong)MP_OBJ(mp_filtered, p)->values.n;
}

JNIEXPORT jlong JNICALL SWIG(FieldValueVector_1get)(JNIEnv *env, jclass cls, jlong p, jobject o, jint i)
{
	mp_filtered *v = MP_OBJ(mp_filtered, p);
	(void)env;
	(void)cls;
	(void)o;
	return (i >= 0 && (size_t)i < v->values.n) ? MP_PTR(v->values.items[i]) : 0;
}

/* names are not translated: the answer is the value itself, whose FetchValueResult second is its name */
JNIEXPORT jlong JNICALL SWIG(FieldValue_1fetchName)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring language)
{
	(void)env;
	(void)cls;
	(void)o;
	(void)language;
	return p;
}

JNIEXPORT jstring JNICALL SWIG(FetchValueResult_1second_1get)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	const mp_fieldvalue *v = MP_OBJ(const mp_fieldvalue, p);
	(void)cls;
	(void)o;
	return mp_newstr(env, v->name ? v->name : v->value);
}

/* ---- SVGHelper ---- */

/* the text from "<svg" to the end of its closing tag; "" when there is none */
JNIEXPORT jstring JNICALL SWIG(SVGHelper_1extractSVG)(JNIEnv *env, jclass cls, jstring value)
{
	char *text = mp_jstr(env, value), *start = strstr(text, "<svg"), *end = NULL, *e;
	jstring r;
	(void)cls;
	for (e = start; e && (e = strstr(e, "</svg>")); e += 6)
		end = e + 6;
	if (start && end) {
		*end = '\0';
		r = mp_newstr(env, start);
	} else {
		r = mp_newstr(env, "");
	}
	free(text);
	return r;
}

JNIEXPORT jboolean JNICALL SWIG(SVGHelper_1isSVGValid)(JNIEnv *env, jclass cls, jstring svg)
{
	char *text = mp_jstr(env, svg);
	size_t n = strlen(text);
	jboolean r = (!strncmp(text, "<svg", 4) && n > 10 && !strcmp(text + n - 6, "</svg>")) ? JNI_TRUE : JNI_FALSE;
	(void)cls;
	free(text);
	return r;
}

/* ---- custom attributes: model.form.DynamicForm ---- */

typedef struct {
	mp_si si;                               /* the form's own instance (symbol CUSTOM_FORM) */
	char *symbol_id;                        /* the symbol whose attribute it creates or edits */
	char *existing_id;                      /* that attribute's field id */
} mp_dynform;

JNIEXPORT void JNICALL DYNFORM(createNative)(JNIEnv *env, jobject self)
{
	mp_dynform *f = calloc(1, sizeof *f);
	if (!f)
		abort();
	f->si.kind = MP_SI_PLAIN;
	f->si.symbol_id = mp_strdup(CUSTOM_FORM);
	f->symbol_id = mp_strdup("");
	f->existing_id = mp_strdup("");
	mp_set_peer(env, self, f);
}

JNIEXPORT void JNICALL DYNFORM(destroyNative)(JNIEnv *env, jobject self)
{
	mp_dynform *f = mp_peer(env, self);
	if (f) {
		mp_values_free(f->si.values);
		free(f->si.symbol_id);
		free(f->symbol_id);
		free(f->existing_id);
		free(f);
	}
	mp_set_peer(env, self, NULL);
}

JNIEXPORT void JNICALL DYNFORM(nativeInit)(JNIEnv *env, jobject self, jstring symbolId)
{
	mp_dynform *f = mp_peer(env, self);
	char *id = mp_jstr(env, symbolId);
	free(f->symbol_id);
	f->symbol_id = id;
}

JNIEXPORT jobject JNICALL DYNFORM(getSymbolInstance)(JNIEnv *env, jobject self)
{
	mp_dynform *f = mp_peer(env, self);
	return new_peer(env, "com/evravio/magicplan/sdk/model/form/SymbolInstance", f ? &f->si : NULL);
}

/* "" starts a new attribute, which gets its id now; another id names the attribute to edit */
JNIEXPORT void JNICALL DYNFORM(buildForm)(JNIEnv *env, jobject self, jstring jid)
{
	mp_dynform *f = mp_peer(env, self);
	char *id = mp_jstr(env, jid);
	mp_lock();
	catalog_load(env);
	if (!*id) {
		char buf[32];
		do
			snprintf(buf, sizeof buf, "custom%d", ++C.next_custom);
		while (def_find(env, buf));
		mp_set(&f->existing_id, buf);
	} else {
		mp_set(&f->existing_id, id);
	}
	mp_unlock();
	free(id);
}

/* the edited attribute's name and type, or the form's defaults for a new one */
JNIEXPORT void JNICALL DYNFORM(setDefaultValues)(JNIEnv *env, jobject self, jobject session)
{
	mp_dynform *f = mp_peer(env, self);
	mp_session *s = mp_peer(env, session);
	mp_fielddef *d;
	if (!f || !s)
		return;
	mp_lock();
	d = def_find(env, f->existing_id);
	if (d && d->user) {
		values_set(&s->work, FIELD_NAME, 0, d->label);
		values_set(&s->work, FIELD_TYPE, 0, TYPE_NAMES[d->type]);
	}
	mp_unlock();
}

JNIEXPORT void JNICALL DYNFORM(changeValue)(JNIEnv *env, jobject self, jobject session, jstring key, jstring value, jboolean update)
{
	mp_session *s = mp_peer(env, session);
	char *id = mp_jstr(env, key), *v = mp_jstr(env, value);
	(void)self;
	(void)update;
	mp_lock();
	if (s)
		session_set(env, s, id, 0, v);
	mp_unlock();
	free(id);
	free(v);
}

JNIEXPORT jstring JNICALL DYNFORM(getExistingID)(JNIEnv *env, jobject self)
{
	mp_dynform *f = mp_peer(env, self);
	return mp_newstr(env, f ? f->existing_id : "");
}

/* creates or updates the attribute from the committed name and type */
JNIEXPORT void JNICALL DYNFORM(save)(JNIEnv *env, jobject self)
{
	mp_dynform *f = mp_peer(env, self);
	mp_formvalue *name, *type;
	mp_fielddef *d;
	mp_csymbol *sym;
	int t;
	if (!f)
		return;
	mp_lock();
	name = values_at(&f->si, FIELD_NAME, 0);
	type = values_at(&f->si, FIELD_TYPE, 0);
	d = def_find(env, FIELD_TYPE);
	t = type_of(type ? type->s : (d ? d->def.s : ""));
	if (t < 0)
		t = T_TEXT;
	d = def_find(env, f->existing_id);
	if (!d && name && *name->s) {
		const mp_symbol *s = mp_symbol_find(env, f->symbol_id);
		if (!(sym = csymbol_find(env, f->symbol_id)))
			sym = csymbol_new(f->symbol_id, s ? s->name : f->symbol_id, "");
		d = def_new(f->existing_id, t, name->s);
		d->user = 1;
		mp_list_add(&sym->fields, d);
		mp_list_add(&C.fields, d);
		mp_session_symbols_modified();
	} else if (d && d->user && name && *name->s) {
		mp_set(&d->label, name->s);
		d->type = t;
		mp_session_symbols_modified();
	}
	mp_unlock();
}

/* the symbol's custom attributes as the values of a list field: value = field id, name = label */
JNIEXPORT jlong JNICALL SWIG(CustomAttributeDynamicForm_1GetCustomAttributesListField)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	const mp_symbol *symbol = MP_OBJ(const mp_symbol, p);
	mp_csymbol *sym;
	size_t i;
	(void)cls;
	(void)o;
	if (!symbol)
		return 0;
	mp_lock();
	sym = csymbol_find(env, symbol->id);
	if (sym) {
		for (i = 0; i < sym->customs.f.count; i++) {
			free((char *)sym->customs.vals[i].value);
			free((char *)sym->customs.vals[i].name);
		}
		sym->customs.f.count = 0;
		for (i = 0; i < sym->fields.n; i++) {
			mp_fielddef *d = sym->fields.items[i];
			if (d->user)
				def_add_value(&sym->customs, d->f.id, d->label, MP_APPMODE_ALL, NULL);
		}
	}
	mp_unlock();
	return MP_PTR(sym ? &sym->customs : NULL);
}

/* removes a custom attribute (what a cancelled creation leaves) */
JNIEXPORT jboolean JNICALL SWIG(SymbolManager_1removeSymbol)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring jid)
{
	char *id = mp_jstr(env, jid);
	jboolean r = JNI_FALSE;
	size_t i, j;
	(void)cls;
	(void)p;
	(void)o;
	mp_lock();
	catalog_load(env);
	for (i = 0; i < C.symbols.n; i++) {
		mp_csymbol *sym = C.symbols.items[i];
		for (j = 0; j < sym->fields.n; j++) {
			mp_fielddef *d = sym->fields.items[j];
			if (d->user && !strcmp(d->f.id, id)) {
				mp_list_remove_at(&sym->fields, j);
				r = JNI_TRUE;
				break;
			}
		}
	}
	for (i = 0; r && i < C.fields.n; i++)
		if (!strcmp(((mp_fielddef *)C.fields.items[i])->f.id, id))
			mp_list_remove_at(&C.fields, i);
	mp_unlock();
	free(id);
	return r;
}

JNIEXPORT jstring JNICALL SWIG(FieldDynamicCurrentName_1get)(JNIEnv *env, jclass cls)
{
	(void)cls;
	return mp_newstr(env, FIELD_NAME);
}
