/*
 * xml.c - part of the stand-in for libmagicplan.so: a tiny tolerant XML scanner (find a start tag
 * by name, read an attribute or the text of an element, escape and unescape) used for the web
 * service replies, Response events and preferences.xml.
 */
#include "mp.h"

#include <stdlib.h>
#include <string.h>

static int name_end(char c)
{
	return c == ' ' || c == '\t' || c == '\r' || c == '\n' || c == '/' || c == '>' || c == 0;
}

const char *mp_xml_find(const char *from, const char *name)
{
	size_t n = strlen(name);
	const char *p = from;
	if (!p)
		return NULL;
	while ((p = strchr(p, '<')) != NULL) {
		if (!strncmp(p, "<!--", 4)) {
			const char *e = strstr(p + 4, "-->");
			if (!e)
				return NULL;
			p = e + 3;
			continue;
		}
		if (!strncmp(p + 1, name, n) && name_end(p[1 + n]))
			return p;
		p++;
	}
	return NULL;
}

const char *mp_xml_tag_end(const char *tag)
{
	char quote = 0;
	const char *p;
	for (p = tag; *p; p++) {
		if (quote) {
			if (*p == quote)
				quote = 0;
		} else if (*p == '"' || *p == '\'') {
			quote = *p;
		} else if (*p == '>') {
			return p;
		}
	}
	return p;
}

int mp_xml_selfclosing(const char *tag)
{
	const char *e = mp_xml_tag_end(tag);
	return *e == '>' && e > tag && e[-1] == '/';
}

char *mp_xml_attr(const char *tag, const char *attr)
{
	const char *end = mp_xml_tag_end(tag);
	const char *p = tag + 1;
	size_t alen = strlen(attr);
	while (p < end && !name_end(*p))
		p++;
	while (p < end) {
		const char *an, *ae;
		while (p < end && (*p == ' ' || *p == '\t' || *p == '\r' || *p == '\n' || *p == '/'))
			p++;
		if (p >= end)
			break;
		an = p;
		while (p < end && *p != '=' && !name_end(*p))
			p++;
		ae = p;
		while (p < end && (*p == ' ' || *p == '\t' || *p == '\r' || *p == '\n'))
			p++;
		if (p < end && *p == '=') {
			const char *vs, *ve;
			p++;
			while (p < end && (*p == ' ' || *p == '\t' || *p == '\r' || *p == '\n'))
				p++;
			if (p < end && (*p == '"' || *p == '\'')) {
				char q = *p++;
				vs = p;
				while (p < end && *p != q)
					p++;
				ve = p;
				if (p < end)
					p++;
			} else {
				vs = p;
				while (p < end && !name_end(*p))
					p++;
				ve = p;
			}
			if ((size_t)(ae - an) == alen && !strncmp(an, attr, alen))
				return mp_xml_unescape(vs, (size_t)(ve - vs));
		} else if (p == an) {
			p++;
		}
	}
	return NULL;
}

char *mp_xml_text(const char *tag)
{
	const char *s = mp_xml_tag_end(tag), *e;
	if (*s != '>' || mp_xml_selfclosing(tag))
		return mp_strdup("");
	s++;
	e = strchr(s, '<');
	if (!e)
		e = s + strlen(s);
	return mp_xml_unescape(s, (size_t)(e - s));
}

static void put_utf8(mp_buf *b, unsigned long cp)
{
	char u[4];
	if (cp < 0x80) {
		u[0] = (char)cp;
		mp_buf_addn(b, u, 1);
	} else if (cp < 0x800) {
		u[0] = (char)(0xC0 | (cp >> 6));
		u[1] = (char)(0x80 | (cp & 0x3F));
		mp_buf_addn(b, u, 2);
	} else if (cp < 0x10000) {
		u[0] = (char)(0xE0 | (cp >> 12));
		u[1] = (char)(0x80 | ((cp >> 6) & 0x3F));
		u[2] = (char)(0x80 | (cp & 0x3F));
		mp_buf_addn(b, u, 3);
	} else {
		u[0] = (char)(0xF0 | (cp >> 18));
		u[1] = (char)(0x80 | ((cp >> 12) & 0x3F));
		u[2] = (char)(0x80 | ((cp >> 6) & 0x3F));
		u[3] = (char)(0x80 | (cp & 0x3F));
		mp_buf_addn(b, u, 4);
	}
}

char *mp_xml_unescape(const char *s, size_t n)
{
	mp_buf b = {0};
	size_t i = 0;
	mp_buf_addn(&b, "", 0);
	while (i < n) {
		if (s[i] == '&') {
			static const char *names[] = {"amp;", "lt;", "gt;", "quot;", "apos;"};
			static const char chars[] = "&<>\"'";
			size_t k;
			int done = 0;
			for (k = 0; k < 5; k++) {
				size_t l = strlen(names[k]);
				if (i + 1 + l <= n && !strncmp(s + i + 1, names[k], l)) {
					mp_buf_addn(&b, &chars[k], 1);
					i += 1 + l;
					done = 1;
					break;
				}
			}
			if (!done && i + 2 < n && s[i + 1] == '#') {
				size_t j = i + 2;
				unsigned long cp = 0;
				int hex = (s[j] == 'x' || s[j] == 'X');
				if (hex)
					j++;
				while (j < n && j < i + 12) {
					char c = s[j];
					if (c >= '0' && c <= '9')
						cp = cp * (hex ? 16 : 10) + (unsigned long)(c - '0');
					else if (hex && c >= 'a' && c <= 'f')
						cp = cp * 16 + (unsigned long)(c - 'a' + 10);
					else if (hex && c >= 'A' && c <= 'F')
						cp = cp * 16 + (unsigned long)(c - 'A' + 10);
					else
						break;
					j++;
				}
				if (j < n && s[j] == ';' && cp > 0 && cp <= 0x10FFFF) {
					put_utf8(&b, cp);
					i = j + 1;
					done = 1;
				}
			}
			if (!done) {
				mp_buf_addn(&b, "&", 1);
				i++;
			}
		} else {
			mp_buf_addn(&b, s + i, 1);
			i++;
		}
	}
	return b.s;
}

void mp_xml_escape(mp_buf *b, const char *s)
{
	for (s = s ? s : ""; *s; s++) {
		switch (*s) {
		case '&': mp_buf_add(b, "&amp;"); break;
		case '<': mp_buf_add(b, "&lt;"); break;
		case '>': mp_buf_add(b, "&gt;"); break;
		case '"': mp_buf_add(b, "&quot;"); break;
		case '\'': mp_buf_add(b, "&apos;"); break;
		default: mp_buf_addn(b, s, 1);
		}
	}
}

int mp_xml_status(const char *doc)
{
	const char *t = mp_xml_find(doc, "status");
	char *text;
	const char *p;
	int status;
	if (!t)
		return -1;
	text = mp_xml_text(t);
	for (p = text; *p == ' ' || *p == '\t' || *p == '\r' || *p == '\n'; p++)
		;
	status = (*p == '-' || (*p >= '0' && *p <= '9')) ? (int)mp_atoll(p) : -1;
	free(text);
	return status;
}
