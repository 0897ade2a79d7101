/*
 * mp.h - part of the stand-in for libmagicplan.so: declarations shared by its C files, and the
 * description of the two files it reads and writes.
 *
 * The stand-in keeps plain state: a getter returns what its setter stored, a list holds what was
 * added, plans live as folders under the plans directory, geometry is polygon arithmetic of what
 * the plan file holds. JNI entry points that touch shared, changing state take one recursive mutex
 * (mp_lock); web replies are processed on worker threads. The XML replies that the Session natives
 * read are described at the top of session.c.
 *
 * ---------------------------------------------------------------------------------------------
 * Plan file: <plans directory>/<plan id>/plan.txt
 * ---------------------------------------------------------------------------------------------
 * The plans directory is the privateDocumentsDir given to Storage.init. One folder per plan; the
 * folder name is the plan id (new local ids are "L" + milliseconds + "-" + counter). A folder
 * without plan.txt is not a plan. plan.txt is UTF-8 text, one record per line (LF; a CR before it
 * is ignored), fields separated by one TAB, the first field naming the record kind. Text fields
 * cannot hold TAB, CR or LF (the writer turns them into spaces). Numbers use '.' as decimal point.
 * Unknown records and missing trailing fields are ignored; missing records take the defaults shown.
 *
 *   name      TEXT                     plan name                                (default "")
 *   type      N                        PMPlanType: 0 none, 1 residential, 2 commercial (default 1)
 *   version   TEXT                     version of the app that wrote the plan   (default "")
 *   created   SECONDS                  creation time, Unix seconds              (default 0)
 *   modified  SECONDS                  last local modification, Unix seconds    (default 0)
 *   synced    SECONDS                  last upload/download; 0 = never          (default 0)
 *   cloudid   ID                       id of the plan in the cloud, if any      (default "")
 *   address   NUMBER STREET CITY PROVINCE COUNTRY POSTALCODE                    (default all "")
 *   location  LAT LON                  decimal degrees                          (default none)
 *   floor     FLOORTYPE LABEL          starts a floor: following rooms belong to it. FLOORTYPE as in
 *                                      FloorType (-1 basement, 0 ground, 1 first, ...)
 *   room      NAME ROOMTYPE HEIGHT WALLTHICKNESS
 *                                      starts a room of the current floor (a room before any floor
 *                                      record opens a ground floor). ROOMTYPE is one of the
 *                                      PMRoomType ids ("bedroom", "kitchen", ...; default "none"),
 *                                      HEIGHT in metres (default 2.5), WALLTHICKNESS in metres
 *                                      (default 0.1)
 *   point     X Y                      next polygon vertex of the current room, metres
 *   door      WALLINDEX OFFSET WIDTH HEIGHT ORIENTATION
 *   window    WALLINDEX OFFSET WIDTH HEIGHT ORIENTATION
 *                                      wall item of the current room on wall WALLINDEX (the edge
 *                                      from point i to point i+1, the last one closing the polygon),
 *                                      OFFSET from point i along the wall, sizes in metres;
 *                                      ORIENTATION 0-3: the side a door opens to (bit 0) and its
 *                                      hinge end (bit 1) (default 0)
 *   object    SYMBOLID X Y WIDTH DEPTH ANNOTATED
 *                                      furniture of the current room at (X, Y); WIDTH and DEPTH in
 *                                      metres, 0 = the default size (default 0); ANNOTATED 1 when
 *                                      its size is shown on the plan (default 0)
 *
 * Example (TABs shown as spaces):
 *   name      My house
 *   type      1
 *   created   1700000000
 *   modified  1700000100
 *   floor     0   Ground floor
 *   room      Kitchen   kitchen   2.5   0.1
 *   point     0   0
 *   point     4   0
 *   point     4   3
 *   point     0   3
 *   door      0   1   0.9   2.1
 *   object    table   2   1.5
 *
 * ---------------------------------------------------------------------------------------------
 * Settings file: the path given to util.Preferences.load (the app uses <storage>/preferences.xml)
 * ---------------------------------------------------------------------------------------------
 *   <?xml version="1.0" encoding="UTF-8"?>
 *   <preferences version="APP VERSION GIVEN TO load()">
 *     <email>TEXT</email>
 *     <password>TEXT</password>
 *     <cloudActivated>true|false</cloudActivated>
 *     <cloudModeSelected>true|false</cloudModeSelected>
 *     <doorType>true|false</doorType>
 *     <mapType>INT</mapType>                       (1 road, 2 satellite, 4 hybrid; default 1)
 *     <profileId>TEXT</profileId>
 *     <deviceId>TEXT</deviceId>
 *     <unitSystem>INT</unitSystem>                 (1 metres, 2 feet; default 1)
 *     <unitAndPrecision>INT</unitAndPrecision>     (Setting ordinal; -1 = unset, the default)
 *     <sensorCalibrationDone>true|false</sensorCalibrationDone>
 *     <calibrationCount>INT</calibrationCount>
 *     <wallHeight>METRES</wallHeight>              (the confirmed wall height; default 2.5)
 *     <imuCalibration failed="true|false" biasX="RAD/S" biasY="RAD/S" biasZ="RAD/S"/>
 *   </preferences>
 * One element per setting; text is XML-escaped (&amp; &lt; &gt; &quot; &apos;). When reading, a
 * missing element keeps its default and "1" reads as true too. The stanley/csi mode is a build
 * flag and is not stored.
 */
#ifndef MP_H
#define MP_H

#include <jni.h>
#include <stddef.h>
#include <stdint.h>

/* JNI names of the swig natives (swigJNI) and of the utils module (utilsJNI). The argument is the
 * method name with every '_' already written "_1". */
#define SWIG(name) Java_com_evravio_magicplan_sdk_swig_swigJNI_##name
#define UTILS(name) Java_com_evravio_utils_swig_utilsJNI_##name

/* Pointers travel to Java as jlong; 0 stands for null. */
#define MP_PTR(p) ((jlong)(intptr_t)(p))
#define MP_OBJ(type, j) ((type *)(intptr_t)(j))

/* ---- jni_util.c: lock, strings, lists, files, numbers ---- */
void mp_lock(void);
void mp_unlock(void);

char *mp_strdup(const char *s);             /* NULL gives "" */
char *mp_strndup(const char *s, size_t n);
void mp_set(char **dst, const char *s);     /* frees *dst, stores a copy of s */
int mp_icontains(const char *hay, const char *needle);
int mp_icmp(const char *a, const char *b);  /* case-insensitive (ASCII) compare */
char *mp_jstr(JNIEnv *env, jstring s);      /* malloc'd UTF-8; "" for null */
jstring mp_newstr(JNIEnv *env, const char *s);
void *mp_peer(JNIEnv *env, jobject o);      /* a peer's native object (NativeObject.mNativeObject); NULL for null */
void mp_set_peer(JNIEnv *env, jobject o, void *p);
double mp_atof(const char *s);              /* locale-independent */
long long mp_atoll(const char *s);
long long mp_now(void);                     /* Unix seconds */
long long mp_now_ms(void);

typedef struct {
	void **items;
	size_t n, cap;
} mp_list;
void mp_list_add(mp_list *l, void *item);
void mp_list_remove_at(mp_list *l, size_t i);
void mp_list_clear(mp_list *l);             /* frees the array, not the items */
void mp_list_free_all(mp_list *l);          /* free() every item, then clear */

typedef struct {
	char *s;
	size_t n, cap;
} mp_buf;
void mp_buf_add(mp_buf *b, const char *s);
void mp_buf_addn(mp_buf *b, const char *s, size_t n);
void mp_buf_addf(mp_buf *b, const char *fmt, ...) __attribute__((format(printf, 2, 3)));
void mp_buf_addfield(mp_buf *b, const char *s);  /* TAB + s with TAB/CR/LF made spaces */

char *mp_path(const char *dir, const char *name);
int mp_is_dir(const char *path);
int mp_is_file(const char *path);
int mp_mkdirs(const char *path);
int mp_rmtree(const char *path);
int mp_copytree(const char *src, const char *dst);
char *mp_read_file(const char *path);       /* NULL when missing */
int mp_write_file(const char *path, const char *data);  /* via a temporary file; 0 on success */

/* ---- egl.c: the device's EGL, registered on android's EGLImpl when the library loads ---- */
void mp_egl_register(JNIEnv *env);

/* ---- xml.c: a tiny tolerant XML scanner ---- */
const char *mp_xml_find(const char *from, const char *name);  /* next start tag <name ...> */
char *mp_xml_attr(const char *tag, const char *attr);         /* unescaped value or NULL */
char *mp_xml_text(const char *tag);                           /* unescaped text content */
const char *mp_xml_tag_end(const char *tag);                  /* the '>' closing the start tag */
int mp_xml_selfclosing(const char *tag);
char *mp_xml_unescape(const char *s, size_t n);
void mp_xml_escape(mp_buf *b, const char *s);
int mp_xml_status(const char *doc);                           /* <status> value; -1 if none */

/* ---- containers.c: string map, string vector, vector of maps ---- */
typedef struct {
	char **keys;
	char **vals;
	size_t n, cap;
} mp_smap;                                  /* MapStringString, sorted by key (byte order) */
mp_smap *mp_smap_new(void);
void mp_smap_put(mp_smap *m, const char *k, const char *v);
void mp_smap_clear(mp_smap *m);
void mp_smap_free(mp_smap *m);

typedef struct {
	char **items;
	size_t n, cap;
} mp_svec;                                  /* VectorOfStrings */

typedef struct {
	char **keys;
	mp_svec **vals;
	size_t n;
} mp_svmap;                                 /* MapStringVectorOfStrings */
mp_svmap *mp_svmap_new(void);
void mp_svmap_clear(mp_svmap *m);           /* frees the entries, not the map */
void mp_svmap_put_csv(mp_svmap *m, const char *key, const char *csv);

typedef struct {
	mp_list maps;                           /* of mp_smap* */
} mp_vmaps;                                 /* VectorOfMapsString */
mp_vmaps *mp_vmaps_new(void);

/* ---- prefs.c ---- */
enum { MP_MODE_NONE = 0, MP_MODE_STANLEY = 1, MP_MODE_CSI = 2 };
int mp_prefs_mode(void);
const char *mp_prefs_app_version(void);
void mp_prefs_set_device_id(const char *id);
int mp_prefs_signed_in(void);                /* an e-mail and a password are set */
void mp_prefs_clear_credentials(void);
void mp_prefs_set_sensor_calibration_done(int done);
void mp_prefs_save(void);

/* AppMode values */
enum {
	MP_APPMODE_NONE = 0, MP_APPMODE_STANLEY = 1, MP_APPMODE_CSI = 2,
	MP_APPMODE_RESIDENTIAL = 4, MP_APPMODE_COMMERCIAL = 8, MP_APPMODE_ALL = 15
};
typedef struct {
	int first;   /* whether the mask is active */
	int second;  /* AppMode bits */
} mp_appmode_mask;   /* AppModeMaskActive */

/* ---- storage.c ---- */
const char *mp_storage_symbols_dir(void);   /* "" until Storage.init */
const char *mp_storage_plans_dir(void);     /* "" until Storage.init */
const char *mp_storage_string(const char *key, const char *fallback);
const char *mp_storage_language(void);
const char *mp_storage_app_dir(void);      /* the app's storage folder, holding help/ */

/* ---- symbols.c: symbol instances share one header ---- */
enum { MP_SI_PLAIN, MP_SI_ROOM, MP_SI_WALLITEM, MP_SI_OBJECT, MP_SI_INDUSTRIES };
typedef struct {
	int kind;
	char *symbol_id;
	struct mp_values *values;               /* form values (form.c); NULL until one is set */
} mp_si;                                    /* first member of every SymbolInstance kind */

/* Symbols and fields: the built-in tables of symbols.c and the catalogue of form.c share these. */
typedef struct {
	const char *id;
	const char *name;
	const struct mp_category *category;     /* symbols.c; NULL for catalogue symbols */
	const char *description;                /* NULL when none */
} mp_symbol;

typedef struct {
	const char *value;
	int mode;                               /* AppMode mask */
	const char *name;                       /* shown name; NULL shows the value */
	const char *description;                /* NULL when none */
} mp_fieldvalue;                            /* also what FieldValue.fetchName answers */

typedef struct {
	const char *id;
	const mp_fieldvalue *values;
	size_t count;
} mp_field;                                 /* first member of a catalogue field (form.c) */

const mp_symbol *mp_symbol_find(JNIEnv *env, const char *id);  /* symbols.c: table, then catalogue */
const mp_symbol *mp_catalog_symbol(JNIEnv *env, const char *id);  /* form.c */
const mp_field *mp_catalog_field(JNIEnv *env, const char *id);    /* form.c */
void mp_values_free(struct mp_values *v);                         /* form.c */
void mp_values_copy(mp_si *dst, const mp_si *src);  /* form.c: dst, a struct copy of src, gets its own values */
void mp_editor_form_edit(JNIEnv *env);        /* editor.c: a form commits an edit */
void mp_retire(void *p);                      /* editor.c: keeps what a plan no longer holds; under the lock */
/* form.c: adds to out a copy of the id of each field of si whose id starts with prefix and whose
 * first value is "1" */
void mp_values_true_ids(mp_si *si, const char *prefix, mp_list *out);
void mp_industries_clear(void);             /* swigmisc.c: forgets the industries chosen */

/* room type ids (PMRoomType* values) */
#define MP_RT_BEDROOM "bedroom"
#define MP_RT_MASTERBEDROOM "masterbedroom"
#define MP_RT_BATHROOM "bathroom"
#define MP_RT_TOILET "toilet"
#define MP_RT_PRIVATEOFFICE "privateoffice"
#define MP_RT_SHAREDOFFICE "sharedoffice"
#define MP_RT_CONFERENCEROOM "conferenceroom"
#define MP_RT_MEETINGROOM "meetingroom"
#define MP_RT_NONE "none"

/* ---- plandata.c: a parsed plan and its geometry ---- */
typedef struct {
	double x, y;
} mp_vec2;                                  /* also the Vector2d object */

typedef struct mp_room mp_room;

typedef struct {
	mp_si si;
	int is_door;
	int wall;
	double offset, width, height;
	int orientation;
	mp_room *room;                          /* the room whose wall holds it */
} mp_wallitem;

typedef struct {
	mp_si si;
	double x, y;
	double width, depth;
	int annotated;
} mp_object;

struct mp_room {
	mp_si si;
	char *name;
	char *type;
	double height, thickness;
	mp_vec2 *pts;
	size_t npts, ptcap;
	mp_list items;                          /* mp_wallitem*: doors, then windows, file order */
	mp_list objects;                        /* mp_object* */
	int floor_type;                         /* a new room's floor until a floor holds it (newroom.c) */
};

typedef struct {
	int type;
	char *label;
	mp_list rooms;                          /* mp_room* */
} mp_floor;

typedef struct {
	char *number, *street, *city, *province, *country, *postal;
} mp_address;

typedef struct {
	double lat, lon;
} mp_location;

typedef struct {
	char *id;
	char *name;
	int type;
} mp_ident;                                 /* PlanIdentification */

typedef struct {
	mp_ident ident;
	char *path;                             /* the plan folder */
	char *version;
	long long created, modified, synced;
	char *cloudid;
	mp_address addr;
	int has_loc;
	mp_location loc;
	mp_list floors;                         /* mp_floor* */
} mp_plan;

mp_plan *mp_plan_parse(const char *id, const char *folder);   /* NULL without plan.txt */
void mp_plan_free(mp_plan *p);
void mp_address_free(mp_address *a);
void mp_address_copy(mp_address *dst, const mp_address *src);
size_t mp_plan_nonempty_floors(const mp_plan *p);

/* ---- plans.c ---- */
void mp_plans_rescan(void);                 /* listPlans; caller holds the lock */
int mp_plans_set_cloudid(const char *local_id, const char *cloudid);
mp_plan *mp_plans_loaded_at(size_t i);      /* the i-th loaded plan, NULL past the last */

/* ---- editor.c ---- */
int mp_plan_save(mp_plan *p);               /* writes plan.txt again from the loaded plan */

/* ---- form.c ---- */
const char *mp_values_text(mp_si *si, const char *id);  /* first value of a field; NULL if none */

/* ---- capture.c: its settings in preferences.xml ---- */
void mp_capture_prefs_defaults(void);
void mp_capture_prefs_write(mp_buf *b);
void mp_capture_prefs_read(const char *root);

/* ---- session.c ---- */
typedef struct {
	char *id, *name, *city;
	int type;
	long long modified;
	int activated, rented;
	char *listings;                         /* "TARGET=LISTING,..." */
} mp_cloud_plan;
size_t mp_session_cloud_count(void);
const mp_cloud_plan *mp_session_cloud_at(size_t i);
char *mp_session_listing(const char *id, const char *customer);  /* caller holds the lock */
void mp_session_symbols_modified(void);

/* ---- billing.c ---- */
void mp_billing_apply(const char *doc);     /* the <products> of a reply; caller holds the lock */
void mp_billing_clear(void);                /* caller holds the lock */

#endif
