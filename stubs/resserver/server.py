#!/usr/bin/env python3
"""Stand-in resource server for the app's StkResApi (the maker's server is not reachable here).

Serves data.json beside this file on 127.0.0.1 (port: argv[1], else 8765):
  GET /tags/{id}/children?page=&pageSize=          -> [tag]          child tags of a tag
  GET /tags/{id}/resources?page=&pageSize=         -> [resource]     resources carrying the tag
  GET /tags/{id}/search?keyword=&page=&pageSize=   -> {"articleList": [resource]}  same, name contains keyword
  GET /img/{rrggbb}.png                            -> a solid-colour PNG
  GET /articles/{n}.html                           -> a small article page
  GET /                                            -> {"ok": true}
Pages are 1-based. Paths in data.json that start with "/" are served as absolute URLs to this server.
"""
import json
import os
import re
import struct
import sys
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from html import escape
from urllib.parse import parse_qs, urlsplit

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"), encoding="utf-8") as f:
    DATA = json.load(f)
TAGS = {tag["hashid"]: tag for tag in DATA["tags"]}


def png(rgb, size=96):
    def chunk(kind, body):
        return struct.pack(">I", len(body)) + kind + body + struct.pack(">I", zlib.crc32(kind + body))
    row = b"\x00" + bytes(rgb) * size
    return (b"\x89PNG\r\n\x1a\n"
            + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(row * size))
            + chunk(b"IEND", b""))


def page_of(items, query):
    page = int(query.get("page", ["1"])[0])
    size = int(query.get("pageSize", ["10"])[0])
    return items[(page - 1) * size:page * size]


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        query = parse_qs(url.query)
        m = re.fullmatch(r"/tags/([^/]+)/(children|resources|search)", url.path)
        if m and m.group(1) in TAGS:
            hashid, action = m.groups()
            if action == "children":
                tags = [{"hashid": t["hashid"], "name": t["name"]} for t in DATA["tags"] if t["parent"] == hashid]
                return self.send_json(page_of(tags, query))
            found = [r for r in DATA["resources"] if hashid in r["tags"]]
            if action == "resources":
                return self.send_json(page_of(found, query))
            keyword = query.get("keyword", [""])[0].lower()
            found = [r for r in found if keyword in r["name"].lower()]
            return self.send_json({"articleList": page_of(found, query)})
        m = re.fullmatch(r"/img/([0-9a-fA-F]{6})\.png", url.path)
        if m:
            return self.send(200, "image/png", png(bytes.fromhex(m.group(1))))
        m = re.fullmatch(r"/articles/([0-9]+)\.html", url.path)
        if m and m.group(1) in DATA["articles"]:
            article = DATA["articles"][m.group(1)]
            title = escape(article["title"])
            body = "".join("<p>%s</p>" % escape(p) for p in article["paragraphs"])
            html = ('<!DOCTYPE html><html><head><meta charset="utf-8"><title>%s</title></head>'
                    '<body><h1>%s</h1>%s</body></html>' % (title, title, body))
            return self.send(200, "text/html; charset=utf-8", html.encode("utf-8"))
        if url.path == "/":
            return self.send_json({"ok": True})
        self.send_error(404)

    def send_json(self, value):
        base = "http://" + self.headers["Host"]
        self.send(200, "application/json; charset=utf-8",
                  json.dumps(self.absolute(value, base), ensure_ascii=False).encode("utf-8"))

    def absolute(self, value, base):
        # Server-only fields ("tags") are left out; paths become URLs of this server.
        if isinstance(value, dict):
            return {k: self.absolute(v, base) for k, v in value.items() if k != "tags"}
        if isinstance(value, list):
            return [self.absolute(v, base) for v in value]
        if isinstance(value, str) and value.startswith("/"):
            return base + value
        return value

    def send(self, code, content_type, body):
        self.send_response(code)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    server.daemon_threads = True
    server.serve_forever()
