#!/usr/bin/env python3
"""STAND-IN, not the provider: a small HTTP server in place of the Vaultody custody API that the manager's
VaultodyService reads (setting vaultody.url, env VAULTODY_URL). It holds no rules: it answers what was posted to it.

  python3 stubs/vaultody.py [port]      port defaults to 18090, binds 127.0.0.1

  GET  /vaults                                   {"data": {"items": [vault, ...]}}
  GET  /vaults/{vaultId}/transactions?limit=&startingAfter=
                                                 {"data": {"items": [...], "hasMore": bool}}, oldest first,
                                                 the page after the item whose id is startingAfter
  POST /vaults              {"id", "name"}       keeps a vault
  POST /vaults/{vaultId}/transactions {"id", ...} keeps a transaction of the vault
"""
import json
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

LOCK = threading.Lock()
VAULTS = []
TRANSACTIONS = {}  # vault id -> list of transactions


def answer(path, query, body):
    parts = [p for p in path.split("/") if p]
    if parts == ["vaults"]:
        if body is not None:
            VAULTS.append(body)
            return {"data": {"item": body}}
        return {"data": {"items": VAULTS}}
    if len(parts) == 3 and parts[0] == "vaults" and parts[2] == "transactions":
        items = TRANSACTIONS.setdefault(parts[1], [])
        if body is not None:
            items.append(body)
            return {"data": {"item": body}}
        limit = int(query.get("limit") or 50)
        start = 0
        if query.get("startingAfter"):
            ids = [str(t.get("id")) for t in items]
            start = ids.index(query["startingAfter"]) + 1 if query["startingAfter"] in ids else len(items)
        page = items[start:start + limit]
        return {"data": {"limit": limit, "items": page, "hasMore": start + limit < len(items)}}
    return None


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def answer(self):
        url = urlsplit(self.path)
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        body = json.loads(raw) if self.command == "POST" and raw.strip() else None
        with LOCK:
            result = answer(url.path, dict(parse_qsl(url.query)), body)
        out = json.dumps(result if result is not None else {"error": {"message": "not found"}}).encode()
        self.send_response(200 if result is not None else 404)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(out)))
        self.end_headers()
        self.wfile.write(out)

    do_GET = do_POST = answer

    def log_message(self, fmt, *args):
        pass


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 18090), Handler).serve_forever()
