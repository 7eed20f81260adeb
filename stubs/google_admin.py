#!/usr/bin/env python3
"""STAND-IN, not a rebuild: a small HTTP server in place of Google's sign-in and Admin directory API, for the calls
the manager makes to keep the company's mail accounts (GoogleAdminAPIHttp). Users live in memory only.

  python3 stubs/google_admin.py [port]      port defaults to 18081, binds 127.0.0.1
  the manager's setting google.admin.url (GOOGLE_ADMIN_URL) points at it: http://127.0.0.1:18081

  POST   /token                              form grant_type=urn:ietf:params:oauth:grant-type:jwt-bearer, assertion=<JWT>
  GET    /admin/directory/v1/users           ?maxResults=&pageToken=&query=   (Authorization: Bearer <token>)
  GET    /admin/directory/v1/users/<email or id>
  POST   /admin/directory/v1/users           {primaryEmail, name{givenName, familyName}, password, phones, emails}
  PUT    /admin/directory/v1/users/<email or id>
  DELETE /admin/directory/v1/users/<email or id>   -> 204
"""
import base64
import json
import secrets
import sys
import threading
import time
from datetime import datetime, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

BASE = "/admin/directory/v1/users"
LOCK = threading.Lock()
USERS = []  # kept in creation order
TOKENS = set()


def now():
    return datetime.now(timezone.utc).strftime("%Y-%m-%dT%H:%M:%S.000Z")


def claims(assertion):
    """The JWT's claims when it has three parts and an RS256 header; None otherwise. The signature is not checked."""
    try:
        head, body, sig = assertion.split(".")
        pad = lambda s: s + "=" * (-len(s) % 4)
        if json.loads(base64.urlsafe_b64decode(pad(head))).get("alg") != "RS256" or not sig:
            return None
        return json.loads(base64.urlsafe_b64decode(pad(body)))
    except ValueError:
        return None


def find(key):
    key = unquote(key).lower()
    return next((u for u in USERS if u["primaryEmail"].lower() == key or u["id"] == key), None)


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, body=None):
        data = b"" if body is None else json.dumps(body).encode()
        self.send_response(status)
        if body is not None:
            self.send_header("Content-Type", "application/json; charset=UTF-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def error(self, status, message):
        self.answer(status, {"error": {"code": status, "message": message}})

    def body(self):
        n = int(self.headers.get("Content-Length") or 0)
        return self.rfile.read(n).decode() if n else ""

    def route(self, method):
        url = urlsplit(self.path)
        with LOCK:
            if url.path == "/token" and method == "POST":
                form = {k: v[0] for k, v in parse_qs(self.body()).items()}
                c = claims(form.get("assertion", ""))
                if form.get("grant_type") != "urn:ietf:params:oauth:grant-type:jwt-bearer" or not c \
                        or not c.get("iss") or not c.get("sub"):
                    return self.answer(400, {"error": "invalid_grant"})
                token = secrets.token_hex(16)
                TOKENS.add(token)
                return self.answer(200, {"access_token": token, "token_type": "Bearer", "expires_in": 3600})
            if not url.path.startswith(BASE):
                return self.error(404, "Not Found")
            if self.headers.get("Authorization", "").replace("Bearer ", "", 1) not in TOKENS:
                return self.error(401, "Login Required.")
            key = url.path[len(BASE):].strip("/")
            if not key and method == "GET":
                q = {k: v[0] for k, v in parse_qs(url.query).items()}
                users = [u for u in USERS if q.get("query", "").lower() in json.dumps(u).lower()]
                start, size = int(q.get("pageToken") or 0), int(q.get("maxResults") or 100)
                page = {"kind": "admin#directory#users", "users": users[start:start + size]}
                if start + size < len(users):
                    page["nextPageToken"] = str(start + size)
                return self.answer(200, page)
            if not key and method == "POST":
                u = json.loads(self.body() or "{}")
                name = u.get("name") or {}
                if not u.get("primaryEmail") or not name.get("givenName") or not name.get("familyName") \
                        or not u.get("password"):
                    return self.error(400, "Invalid Input")
                if find(u["primaryEmail"]):
                    return self.error(409, "Entity already exists.")
                u.pop("password")
                u.update({"kind": "admin#directory#user", "id": str(time.time_ns() // 1000),
                          "creationTime": now(), "lastLoginTime": "1970-01-01T00:00:00.000Z"})
                USERS.append(u)
                return self.answer(200, u)
            u = find(key)
            if not u:
                return self.error(404, "Resource Not Found: userKey")
            if method == "GET":
                return self.answer(200, u)
            if method == "PUT":
                change = json.loads(self.body() or "{}")
                change.pop("password", None)
                for k in ("id", "primaryEmail", "creationTime", "lastLoginTime", "kind"):
                    change.pop(k, None)
                u.update(change)
                return self.answer(200, u)
            if method == "DELETE":
                USERS.remove(u)
                return self.answer(204)
            return self.error(405, "Method Not Allowed")

    def do_GET(self):
        self.route("GET")

    def do_POST(self):
        self.route("POST")

    def do_PUT(self):
        self.route("PUT")

    def do_DELETE(self):
        self.route("DELETE")

    def log_message(self, fmt, *args):
        sys.stderr.write("google-admin %s\n" % (fmt % args))


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18081
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
