#!/usr/bin/env python3
"""STAND-IN, not the provider: a small in-memory server in place of the chat provider's open API, which the
manager's chat jobs (ChatOpenApiClient) call and which cannot be had here. It answers the calls the manager makes,
with the paths of the chat.open-api settings, and holds no more rules than those calls need: rooms between a customer
and a manager, their messages and files, read marks, tokens and room exports.

  python3 stubs/chat_openapi.py [port]       port defaults to 18082, binds 127.0.0.1
  CHAT_APP_ID / CHAT_APP_SECRET               the app's id and signing secret (defaults as in application.yml)

Every /open/api call must be signed as the manager signs it (ChatOpenApiSignVerifier): X-App-Id, X-Timestamp (epoch
millis, within five minutes), X-Nonce and X-Sign = hex HMAC-SHA256(secret, "appId\\ntimestamp\\nnonce\\ncontent"),
content being the JSON body, or the SHA-256 hex of an uploaded file; an unsigned call answers {"code":401,"msg":
"sign_error"}. Answers are {"code","msg","data"} (lists add "page"); a file download answers the bytes.

Two calls play the provider's other side (they are not part of the open API):
  POST /standin/room {"customerId", "managerId", "managerName"}  a customer opens a room with a manager; answers it
  POST /standin/sign <any JSON>   answers the headers the provider would sign that body with for a push to the
                                  manager's /chat/message/push
"""
import hashlib
import hmac
import json
import os
import re
import sys
import threading
import time
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

APP_ID = os.environ.get("CHAT_APP_ID", "crm-manager")
SECRET = os.environ.get("CHAT_APP_SECRET", "chat-standin-secret")
LOCK = threading.Lock()
ROOMS, MESSAGES, FILES, EXPORTS, TOKENS, READ = [], [], {}, {}, {}, {}


class Refused(Exception):
    pass


def sign(timestamp, nonce, content):
    text = "%s\n%s\n%s\n%s" % (APP_ID, timestamp, nonce, content)
    return hmac.new(SECRET.encode(), text.encode(), hashlib.sha256).hexdigest()


def ok(data=None, **extra):
    return dict({"code": 200, "msg": "success", "data": data}, **extra)


def paged(items, page):
    page = page or {}
    current, row = max(int(page.get("current") or 1), 1), int(page.get("row") or 10) or 10
    return ok(items[(current - 1) * row: current * row], page={
        "current": current, "row": row, "total": len(items), "pages": (len(items) + row - 1) // row})


def room_of(body):
    room = next((r for r in ROOMS if r["rocketRoomId"] == body.get("rocketRoomId")), None)
    if not room:
        raise Refused("room_not_found")
    if body.get("rocketUserId") not in (room["customerUserId"], room["managerUserId"]):
        raise Refused("not_permit")
    return room


def message_of(body):
    room_of(body)
    msg = next((m for m in MESSAGES if m["messageId"] == body.get("messageId") and m["rocketRoomId"] == body["rocketRoomId"]), None)
    if not msg:
        raise Refused("message_not_found")
    if msg["rocketUserId"] != body["rocketUserId"]:
        raise Refused("not_permit")
    return msg


def new_message(body, **extra):
    room = room_of(body)
    msg = dict({"messageId": uuid.uuid4().hex[:12], "rocketRoomId": body["rocketRoomId"], "rocketUserId": body["rocketUserId"],
                "text": body.get("text"), "quoteMessageId": body.get("quoteMessageId"), "time": int(time.time() * 1000)}, **extra)
    MESSAGES.append(msg)
    room["lastMessageTime"] = msg["time"]
    return msg


def manager_user(body):
    return {"rocketUserId": "m%s" % body["managerId"], "managerId": body["managerId"], "managerName": body.get("managerName")}


def call(path, body):
    """The answer to one JSON call: a result dict, or (bytes, content type, file name) for a download."""
    if path == "/open/api/manager/bootstrap":
        return ok(dict(manager_user(body), expireMillis=body.get("cacheExpireMillis")))
    if path == "/open/api/manager/token/create":
        token = uuid.uuid4().hex
        TOKENS[token] = "m%s" % body["managerId"]
        return ok(dict(manager_user(body), token=token, expireMillis=body.get("expireMillis")))
    if path == "/open/api/manager/room/list":
        user = "m%s" % body.get("managerId")
        rooms = [dict(r, unread=sum(1 for m in MESSAGES if m["rocketRoomId"] == r["rocketRoomId"] and m["rocketUserId"] != user
                                    and m["time"] > READ.get((user, r["rocketRoomId"]), 0)))
                 for r in ROOMS if r["managerUserId"] == user]
        return paged(rooms, body.get("page"))
    if path == "/open/api/room/open":
        room = room_of(body)
        messages = [m for m in MESSAGES if m["rocketRoomId"] == room["rocketRoomId"]
                    and (not body.get("latest") or m["time"] <= int(body["latest"]))]
        return ok({"room": room, "messages": messages})
    if path == "/open/api/room/read":
        room_of(body)
        READ[(body["rocketUserId"], body["rocketRoomId"])] = int(time.time() * 1000)
        return ok(True)
    if path == "/open/api/message/send":
        if not body.get("text"):
            raise Refused("text_not_null")
        return ok(new_message(body))
    if path == "/open/api/message/update":
        msg = message_of(body)
        msg["text"] = body.get("text")
        return ok(msg)
    if path == "/open/api/message/delete":
        MESSAGES.remove(message_of(body))
        return ok(body["messageId"])
    if path == "/open/api/message/file/send":
        f = FILES.get(body.get("fileId"))
        if not f or f["rocketRoomId"] != body.get("rocketRoomId"):
            raise Refused("file_not_found")
        return ok(new_message(body, fileId=f["fileId"], fileName=body.get("fileName") or f["fileName"], filePath=f["filePath"]))
    if path == "/open/api/message/file/download":
        room_of(body)
        f = FILES.get(body.get("fileId"))
        if not f or f["rocketRoomId"] != body["rocketRoomId"]:
            raise Refused("file_not_found")
        return f["content"], "application/octet-stream", body.get("fileName") or f["fileName"]
    if path == "/open/api/logout":
        user = ("m%s" if body.get("userType") == "MANAGER" else "c%s") % body.get("userId")
        for token in [t for t, u in TOKENS.items() if u == user]:
            del TOKENS[token]
        return ok(True)
    if path == "/open/api/admin/room/list":
        rooms = [r for r in ROOMS if (body.get("customerId") is None or r["customerId"] == body["customerId"])
                 and (not body.get("rocketRoomId") or r["rocketRoomId"] == body["rocketRoomId"])
                 and (not body.get("managerName") or body["managerName"] in (r["managerName"] or ""))]
        return paged(rooms, body.get("page"))
    if path == "/open/api/admin/export/create":
        room = next((r for r in ROOMS if r["roomId"] == body.get("roomId")), None)
        if not room:
            raise Refused("room_not_found")
        task = uuid.uuid4().hex[:16]
        lines = ["time,user,text,file"] + ["%s,%s,%s,%s" % (m["time"], m["rocketUserId"], (m["text"] or "").replace(",", " "), m.get("fileName") or "")
                                           for m in MESSAGES if m["rocketRoomId"] == room["rocketRoomId"]]
        EXPORTS[task] = "\n".join(lines).encode()
        return ok({"taskNo": task, "status": "DONE"})
    if path == "/open/api/admin/export/download":
        if body.get("taskNo") not in EXPORTS:
            raise Refused("task_not_found")
        return EXPORTS[body["taskNo"]], "text/csv", "chat-%s.csv" % body["taskNo"]
    if path == "/standin/room":
        n = len(ROOMS) + 1
        room = {"roomId": n, "rocketRoomId": "r%d%s" % (n, uuid.uuid4().hex[:6]), "customerId": body.get("customerId"),
                "customerUserId": "c%s" % body.get("customerId"), "managerUserId": "m%s" % body.get("managerId"),
                "managerName": body.get("managerName"), "lastMessageTime": None}
        ROOMS.append(room)
        return ok(room)
    raise Refused("path_not_found")


def upload(form, files):
    body = {"rocketUserId": form.get("rocketUserId"), "rocketRoomId": form.get("rocketRoomId")}
    room_of(body)
    name, content = files[0]
    if not content:
        raise Refused("file_not_null")
    file_id = uuid.uuid4().hex[:12]
    name = form.get("fileName") or name
    FILES[file_id] = {"fileId": file_id, "fileName": name, "rocketRoomId": body["rocketRoomId"], "content": content,
                      "filePath": "/file-upload/%s/%s" % (file_id, name)}
    return ok({k: v for k, v in FILES[file_id].items() if k != "content"})


def multipart(ctype, raw):
    boundary = re.search(r'boundary="?([^";]+)"?', ctype).group(1).encode()
    form, files = {}, []
    for part in raw.split(b"--" + boundary):
        head, sep, content = part.partition(b"\r\n\r\n")
        if not sep:
            continue
        content = content[:-2] if content.endswith(b"\r\n") else content
        head = head.decode("utf-8", "replace")
        name, fname = re.search(r'name="([^"]*)"', head), re.search(r'filename="([^"]*)"', head)
        if fname:
            files.append((fname.group(1), content))
        elif name:
            form[name.group(1)] = content.decode("utf-8", "replace")
    return form, files


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def reply(self, status, out, ctype, name=None):
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        if name:
            self.send_header("Content-Disposition", 'attachment; filename="%s"' % name)
        self.send_header("Content-Length", str(len(out)))
        self.end_headers()
        self.wfile.write(out)

    def do_POST(self):
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        ctype = self.headers.get("Content-Type", "")
        try:
            with LOCK:
                if self.path == "/standin/sign":
                    ts, nonce = str(int(time.time() * 1000)), uuid.uuid4().hex
                    result = ok({"X-App-Id": APP_ID, "X-Timestamp": ts, "X-Nonce": nonce, "X-Sign": sign(ts, nonce, raw.decode())})
                elif "multipart/form-data" in ctype:
                    form, files = multipart(ctype, raw)
                    files = files or [(None, b"")]
                    self.check(hashlib.sha256(files[0][1]).hexdigest())
                    result = upload(form, files)
                else:
                    if self.path.startswith("/open/api/"):
                        self.check(raw.decode())
                    result = call(self.path, json.loads(raw or b"{}"))
        except Refused as e:
            result = {"code": 401 if str(e) == "sign_error" else 500, "msg": str(e), "data": None}
        except Exception as e:  # a stand-in answers, as the provider does, with an error result
            result = {"code": 500, "msg": "standin: %s" % e, "data": None}
        if isinstance(result, tuple):
            self.reply(200, result[0], result[1], result[2])
        else:
            self.reply(200, json.dumps(result, ensure_ascii=False).encode(), "application/json;charset=UTF-8")

    def check(self, content):
        h = self.headers
        ts = h.get("X-Timestamp") or "0"
        if h.get("X-App-Id") != APP_ID or not ts.isdigit() or abs(time.time() * 1000 - int(ts)) > 300000 \
                or not hmac.compare_digest(sign(ts, h.get("X-Nonce") or "", content), h.get("X-Sign") or ""):
            raise Refused("sign_error")

    def log_message(self, fmt, *args):
        if os.environ.get("STANDIN_LOG"):
            sys.stderr.write("chat standin %s\n" % (fmt % args))


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18082
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
