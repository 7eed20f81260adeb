#!/usr/bin/env python3
"""STAND-IN, not a rebuild: one small HTTP server that takes the place of the sibling services of the
larger system (CUSTOM-, PAY-, IB-, ACTIVITY-, EMAIL-, FILE-, KYC-, MARKETS-, RISKBBI-, UCARD-SERVICE and the
rest) that this manager back end calls over Feign, so the manager can run and be tested on one machine.
It holds no business rules and nothing canned: it keeps what callers post under each path's resource and
answers from what it keeps.

  python3 stubs/standin.py [port]      port defaults to 18080, binds 127.0.0.1
  STANDIN_DATA=/path/file.json         optional: load kept items from it at start, save after each change
  STANDIN_LOG=1                        optional: log each request to stderr

How a path is read (POST, PUT, DELETE and GET alike; GET query parameters count as the body):
  * the path is split into words (segments, camelCase split); "manager", "manage", "service" are dropped;
    values of the few templated client paths (custom/file/manager/upload/{customId}/{type}/{id}, ...) are
    taken out as fields.
  * the base of a path ends at its last manager/manage/service segment that has a name after it (else
    at its first segment); action words (see VERBS) after the base are taken out, and what is left is
    the resource: /risk/close/trade/group/manager/add, .../search/list and .../search/single all share
    "risk/close/trade/group"; /market/upload/email/update/detail and .../search/list/detail share
    "market/upload/email/detail". "upload", "import", "reset", "subscribe", "unsubscribe", "subs" and
    "number" are actions only in the last segment (/mam/pwd/reset/list lists "mam/pwd/reset"). A word after
    an action word that repeats one of the resource is a filter, not another resource: /custom/login/manage/
    search/custom/list lists "custom/login" (by customId), /manage/service/ib/search/ib/single reads "ib".
  * the few client paths whose words don't tell what they read (a list behind "get", a resource named
    apart from its list's, an answer shaped as an object or a column) are in ROUTES: its action, its
    resource and, for some, how the answer is shaped from the list of matching items.
  * the strongest action word decides: delete > add > upload > update > single > list.
    No action word: a body with "page", or with only range bounds (startDate/endDate), is a list, one
    with the id of a kept item updates it, another body is kept as a new item and answered with it; so
    is an update that names no id. A call whose body is empty (or holds only the stamps the manager puts
    on every body) is a list.
  * lists match the posted fields an item holds (an id posted as 0 also matches one that holds none);
    startX/beginX/endX bound the item's field x (compared by its digits, so dates of any format); a posted
    JSON array is a list of such filters, an item matching any. Without a posted "page" (the exports) a
    list answers every matching item.
  * single and update look for the id in the resource, then (when it never kept anything) in its parents (/ib/update/hide {"id":3}
    changes item 3 of "ib"); delete only in the resource. Updates merge the non-null posted fields; an
    update whose body holds {"data":[{id,...},...]} (the batch updates) updates each of those items. A
    single without an id answers the latest kept item that matches (the settings set last).
  * an add keeps the rows posted inside the item under a "<name>AddEntities" list as items of
    "<resource>/<name>", each linked by "<resource words after the first>Id" (web/upload/cid's
    detailAddEntities become web/upload/cid/detail items with uploadCidId).
Answers are always the result wrapper {"code","msg","data"} (but for the map ROUTES names); lists add "page"
{current,row,total,pages} (taken from the posted "page") and "sum" (the sums of the numeric non-id fields of
the matching items). An add answers the new id (a batch add of an array, one result an item), an update the
changed item(s), a delete the count removed, an upload the
file's url-like path "/<folder>/<id>/<file name>". Multipart uploads keep {id, name, fileName, size, url}
plus the form fields and path values; a bare file upload (nothing sent beside the file) is kept under
"<resource>/upload" so it does not show among the resource's own items. An id that is not kept answers
{"code":500,"msg":"data_not_found"}; a delete without id/ids answers "id_not_null".
"""
import json
import os
import re
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, unquote, urlsplit

NOISE = {"manager", "manage", "service"}
VERBS = {
    "delete": "delete", "remove": "delete",
    "add": "add", "adds": "add", "save": "add", "saves": "add", "create": "add", "register": "add",
    "submit": "add", "import": "add", "subscribe": "add", "unsubscribe": "update",
    "upload": "upload",
    "update": "update", "approve": "update", "cancel": "update", "complete": "update", "close": "update",
    "confirm": "update", "activate": "update", "freeze": "update", "unfreeze": "update", "lock": "update",
    "reset": "update", "kickout": "update", "read": "update", "reimburse": "update", "recover": "update",
    "allocation": "update",
    "single": "single", "get": "single", "details": "single", "number": "single",
    "search": "list", "searcher": "list", "list": "list", "page": "list", "export": "list", "all": "list",
    "dropdown": "list", "subs": "list", "query": "list", "records": "list", "orders": "list", "tree": "list",
    "batch": None,  # a modifier: taken out of the resource; a batch add of an array answers one result an item
}
LAST_ONLY = {"upload", "import", "reset", "subscribe", "unsubscribe", "subs", "number"}  # actions only as the last segment
RANK = ["delete", "add", "upload", "update", "single", "list"]
# the client paths with path variables; "dir" values name the folder of an upload, the others are fields
TEMPLATES = [re.compile(p) for p in (
    r"^/common/base/upload/(?P<dir>[^/]+)$",
    r"^/(?:remit|remittance)/channel/manager/(?P<dir>[^/]+)/upload$",
    r"^/custom/file/manager/upload/(?P<customId>[^/]+)/(?P<type>[^/]+)(?:/(?P<id>[^/]+))?$",
    r"^/web/notice/manager/add/Record/(?P<cId>[^/]+)$",
)]
STAMPS = {"page", "ip", "address", "time", "addIp", "addTime", "addUser", "modifyIp", "modifyTime", "modifyUser"}
BOUND = re.compile(r"^(start|begin|end)([A-Z]\w*)$")  # startDate/endDate: a range of the item's "date"


def listed(res):
    return ok({"list": res["data"]})


def column(field):
    return lambda res: ok([it.get(field) for it in res["data"]])


# the client paths whose words don't tell what they read: path -> (action, resource, answer from the list result)
ROUTES = {
    "/country/manager/get": ("list", "country", None),
    "/country/manager/get/state": ("list", "country/state", None),
    "/custom/activity/deposit/raffle/manager/markets/week/approve": ("update", "custom/activity/deposit/raffle/week", None),
    "/manage/service/mam/subs/approve": ("update", "mam/subs/apply", None),
    "/manage/service/agent/point/vn/points": ("list", "agent/point/vn", None),
    "/manage/service/index/account": ("single", "index/account", None),
    "/ucard/app/manager/version/detail": ("single", "ucard/app/version", None),
    "/ucard/blockchain/manager/dropdown": ("list", "ucard/blockchain/config", None),
    "/ucard/operate/manager/record/export": ("list", "ucard/operate", None),
    "/ucard/wallet/manager/withdraw/apply": ("add", "ucard/wallet/withdraw", None),
    "/web/notice/manager/add/upload/cid": ("list", "web/upload/cid", None),
    "/ucard/manager/card/recharge/records": ("list", "ucard/card/recharge", listed),
    "/ucard/manager/transfer/orders": ("list", "ucard/transfer", listed),
    "/manage/service/sys/point/points": ("list", "sys/point", lambda res: ok({"points": column("point")(res)["data"]})),
    "/custom/login/manage/group/login/list": ("list", "custom/login", column("login")),
    "/custom/login/manage/platform/login/list": ("list", "custom/login", column("login")),
    # a bare map keyed by login, not a result
    "/manage/service/account/get/logins": ("list", "account", lambda res: {str(scalar(it.get("login"))): it for it in res["data"]}),
}

LOCK = threading.Lock()
DATA_FILE = os.environ.get("STANDIN_DATA")
STORE = {}  # resource -> list of items (dicts with "id")


def load():
    if DATA_FILE and os.path.exists(DATA_FILE):
        with open(DATA_FILE, encoding="utf-8") as f:
            STORE.update(json.load(f))


def save():
    if DATA_FILE:
        tmp = DATA_FILE + ".tmp"
        with open(tmp, "w", encoding="utf-8") as f:
            json.dump(STORE, f, ensure_ascii=False)
        os.replace(tmp, DATA_FILE)


def scalar(v):
    """A comparable form of a posted or kept value: numbers as numbers, the rest as text."""
    if isinstance(v, bool):
        return v
    if isinstance(v, (int, float)):
        return int(v) if float(v).is_integer() else float(v)
    if isinstance(v, str) and re.fullmatch(r"-?(0|[1-9]\d*)(\.\d+)?", v):
        return scalar(float(v))
    return v


def read_path(path):
    """Returns (action, resource words, path fields, upload folder)."""
    fields, folder = {}, None
    for t in TEMPLATES:
        m = t.match(path)
        if m:
            for k in sorted((k for k, v in m.groupdict().items() if v is not None), key=m.start, reverse=True):
                if k == "dir":
                    folder = unquote(m.group(k))
                else:
                    fields[k] = scalar(unquote(m.group(k)))
                path = path[:m.start(k)] + path[m.end(k):]
            break
    segs = [s for s in path.split("/") if s]
    # the base ends at the last "manager"/"manage"/"service" segment that has a name after it; action
    # words count only after it (or after the first segment when there is none)
    base = max([i for i, s in enumerate(segs) if s.lower() in NOISE and any(
        t.lower() not in NOISE for t in segs[i + 1:])] + [0])
    kinds, resource, acted = set(), [], False
    for i, seg in enumerate(segs):
        if seg.lower() in NOISE:
            continue
        for w in [w.lower() for w in re.findall(r"[A-Z]?[a-z0-9]+|[A-Z]+(?![a-z])", seg)] or [seg.lower()]:
            if i > base and w in VERBS and (w not in LAST_ONLY or i == len(segs) - 1):
                kinds.add(VERBS[w])
                acted = True
            elif not (acted and w in resource):  # /search/custom/list: "by custom", not another resource
                resource.append(w)
    action = next((k for k in RANK if k in kinds), None)
    return action, resource, fields, folder


def items_of(key):
    return STORE.setdefault(key, [])


def find(resource, item_id, parents=True):
    """The item with that id in the resource or, when the resource never kept anything, in its nearest parent
    that has it."""
    for n in range(len(resource), 0 if parents else len(resource) - 1, -1):
        key = "/".join(resource[:n])
        if n < len(resource) and "/".join(resource) in STORE:
            break
        for it in STORE.get(key, []):
            if scalar(it.get("id")) == scalar(item_id):
                return key, it
    return None, None


def matches(item, body):
    for k, v in body.items():
        if k in STAMPS or v is None or v == "" or isinstance(v, (dict, list)):
            continue
        bound = BOUND.match(k)
        field = bound and bound.group(2)[0].lower() + bound.group(2)[1:]
        if bound and field in item and field not in STAMPS and item[field] not in (None, ""):
            a, b = (re.sub(r"\D", "", str(x)) or str(x) for x in (item[field], v))  # dates compared by their digits
            n = min(len(a), len(b))
            if a[:n] < b[:n] if bound.group(1) != "end" else a[:n] > b[:n]:
                return False
        elif k in item and scalar(item[k]) != scalar(v) and not (item[k] is None and k.endswith("Id") and scalar(v) == 0):
            return False  # an id posted as 0 stands for none
    return True


def ok(data, msg="success"):
    return {"code": 200, "msg": msg, "data": data}


def err(msg):
    return {"code": 500, "msg": msg, "data": None}


def ids_of(body):
    if isinstance(body, list):
        return [x.get("id") if isinstance(x, dict) else x for x in body
                if not isinstance(x, list) and (x.get("id") if isinstance(x, dict) else x) not in (None, "")]
    if isinstance(body, dict):
        if isinstance(body.get("ids"), list):
            return body["ids"]
        if body.get("id") not in (None, ""):
            return [body["id"]]
    elif body not in (None, ""):
        return [body]
    return []


def do_list(resource, body):
    key = "/".join(resource)
    filters = [b for b in body if isinstance(b, dict)] if isinstance(body, list) else [body if isinstance(body, dict) else {}]
    found = [it for it in STORE.get(key, []) if any(matches(it, f) for f in filters)]
    page = filters[0].get("page") if filters and isinstance(filters[0].get("page"), dict) else {}
    current = max(int(scalar(page.get("current") or 1)), 1)
    row = int(scalar(page.get("row") or 10))
    row = row if row > 0 else 10
    total = len(found)
    if not page:  # no page posted (the exports): every matching item
        row = max(total, 1)
    sums = {}
    for it in found:
        for k, v in it.items():
            if not k.lower().endswith("id") and isinstance(v, (int, float)) and not isinstance(v, bool):
                sums[k] = sums.get(k, 0) + v
    res = ok(found[(current - 1) * row: current * row], "search_success")
    res["page"] = {"current": current, "row": row, "total": total, "pages": (total + row - 1) // row}
    res["sum"] = sums
    return res


def do_single(resource, body):
    ids = ids_of(body)
    if ids:
        _, it = find(resource, ids[0])
        return ok(it) if it else err("data_not_found")
    body = body if isinstance(body, dict) else {}
    return ok(next((it for it in reversed(STORE.get("/".join(resource), [])) if matches(it, body)), None))


def do_add(resource, body):
    if isinstance(body, list):
        return ok([do_add(resource, b)["data"] for b in body if isinstance(b, dict)])
    items, item = items_of("/".join(resource)), dict(body)
    # rows posted inside the item under "<name>AddEntities" are kept as items of "<resource>/<name>", each
    # linked by "<resource words after the first>Id" (web/upload/cid's detailAddEntities: uploadCidId)
    rows = {k: item.pop(k) for k in list(item) if k.endswith("AddEntities") and isinstance(item[k], list)}
    if item.get("id") not in (None, ""):
        item["id"] = scalar(item["id"])
        it = next((i for i in items if scalar(i.get("id")) == item["id"]), None)
        if it:
            it.update({k: v for k, v in item.items() if v is not None})
            return ok(it["id"])
    else:
        item["id"] = max([scalar(i["id"]) for i in items if isinstance(scalar(i.get("id")), int)] + [0]) + 1
    items.append(item)
    link = "".join(w if n == 0 else w.capitalize() for n, w in enumerate(resource[1:] or resource)) + "Id"
    for k, kept in rows.items():
        sub = resource + [w.lower() for w in re.findall(r"[A-Z]?[a-z0-9]+", k[:-len("AddEntities")])]
        for r in kept:
            if isinstance(r, dict):
                do_add(sub, {**r, link: item["id"]})
    return ok(item["id"])


def do_update(resource, body):
    if isinstance(body, list) and body and all(isinstance(b, dict) for b in body):
        results = [do_update(resource, b) for b in body]
        bad = next((r for r in results if r["code"] != 200), None)
        return bad or ok([r["data"] for r in results])
    ids = ids_of(body)
    changes = {k: v for k, v in body.items() if k not in ("id", "ids") and v is not None} \
        if isinstance(body, dict) else {}
    done = []
    for i in ids:
        _, it = find(resource, i)
        if not it:
            return err("data_not_found")
        it.update(changes)
        done.append(it)
    return ok(done[0] if len(done) == 1 and not (isinstance(body, dict) and "ids" in body) else done)


def do_delete(resource, body):
    removed = 0
    for i in ids_of(body):
        key, it = find(resource, i, parents=False)
        if it:
            STORE[key].remove(it)
            removed += 1
    return ok(removed) if removed else err("data_not_found")


def do_upload(resource, fields, folder, files):
    bare = not fields
    key = resource + (["upload"] if bare else [])
    last = None
    for fname, size in files or [(None, 0)]:
        body = dict(fields)
        if fname is not None:
            body.setdefault("name", fname)
            body.update({"fileName": fname, "size": size})
        _, last = find(key, do_add(key, body)["data"])
        last["url"] = "/%s/%s/%s" % (folder or "/".join(key), last["id"], fname or "")
    return ok(last["url"])


def meaningful(body):
    """Whether the body says anything beyond the stamps every controller adds."""
    if isinstance(body, dict):
        return any(v not in (None, "", [], {}) for k, v in body.items() if k not in STAMPS)
    return body not in (None, "", [])


def dispatch(action, resource, body, folder, files, batch=False):
    """Returns (answer, changed)."""
    data = body.get("data") if isinstance(body, dict) else None
    if action == "update" and isinstance(data, list) and data and all(isinstance(d, dict) and d.get("id") not in (None, "") for d in data):
        body = data  # {emailCode, data:[{id,...},...]}: a batch update of those items
    if resource == ["shop", "sys", "integral", "rule"] and action == "list":  # the shop's point rules: one record, the last kept
        return ok((STORE.get("shop/sys/integral/rule") or [None])[-1]), False
    if files is not None:
        return do_upload(resource, body, folder, files), True
    if action == "single":
        return do_single(resource, body), False
    if action == "list" or not meaningful(body) or action is None and isinstance(body, dict) and (
            "page" in body or all(BOUND.match(k) for k, v in body.items() if k not in STAMPS and v not in (None, ""))):
        return do_list(resource, body), False
    if action == "delete":
        return (do_delete(resource, body) if ids_of(body) else err("id_not_null")), True
    if action in ("update", None) and ids_of(body) and (action or find(resource, ids_of(body)[0])[1]):
        return do_update(resource, body), True
    added = do_add(resource, body)
    if batch and isinstance(added["data"], list):  # a batch add answers one result an item
        return ok([ok(i) for i in added["data"]]), True
    if action in ("add", "upload") or isinstance(added["data"], list):
        return added, True
    return ok(find(resource, added["data"])[1]), True  # an unnamed action answers the kept record


def handle(method, raw_path, headers, raw):
    url = urlsplit(raw_path)
    query = dict(parse_qsl(url.query))
    action, resource, fields, folder = read_path(url.path)
    answer = None
    if url.path in ROUTES:
        action, route, answer = ROUTES[url.path]
        resource = route.split("/")
    files = None
    if "multipart/form-data" in headers.get("Content-Type", ""):
        form, files = parse_multipart(headers.get("Content-Type", ""), raw)
        body = {**query, **form, **fields}
    else:
        try:
            body = json.loads(raw.decode("utf-8")) if raw.strip() else None
        except ValueError:
            body = dict(parse_qsl(raw.decode("utf-8", "replace")))
        if body is None or isinstance(body, dict):
            body = {**query, **(body or {}), **fields}
    if url.path.endswith("/search/data"):  # a settings record: the latest one kept under its resource
        return ok((STORE.get("/".join(resource[:-1])) or [None])[-1])
    with LOCK:
        result, changed = dispatch(action, resource, body, folder, files, "batch" in url.path.lower().split("/"))
        if changed and result["code"] == 200:
            save()
    return answer(result) if answer and result.get("code") == 200 else result


def parse_multipart(ctype, raw):
    """Form fields and [(file name, size)] of a multipart/form-data body."""
    m = re.search(r'boundary="?([^";]+)"?', ctype)
    form, files = {}, []
    if not m:
        return form, files
    for part in raw.split(b"--" + m.group(1).encode()):
        head, sep, content = part.partition(b"\r\n\r\n")
        if not sep:
            continue
        if content.endswith(b"\r\n"):
            content = content[:-2]
        head = head.decode("utf-8", "replace")
        name = re.search(r'name="([^"]*)"', head)
        fname = re.search(r'filename="([^"]*)"', head)
        if fname:
            files.append((fname.group(1), len(content)))
        elif name:
            form[name.group(1)] = content.decode("utf-8", "replace")
    return form, files


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def answer(self):
        if "chunked" in self.headers.get("Transfer-Encoding", ""):
            raw = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                chunk = self.rfile.read(size + 2)[:size]
                if not size:
                    break
                raw += chunk
        else:
            raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        try:
            result = handle(self.command, self.path, self.headers, raw)
        except Exception as e:  # a stand-in answers, as the services do, with an error result
            result = err("standin: %s" % e)
        out = json.dumps(result, ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json;charset=UTF-8")
        self.send_header("Content-Length", str(len(out)))
        self.end_headers()
        self.wfile.write(out)

    do_GET = do_POST = do_PUT = do_DELETE = answer

    def log_message(self, fmt, *args):
        if os.environ.get("STANDIN_LOG"):
            sys.stderr.write("standin %s\n" % (fmt % args))


if __name__ == "__main__":
    load()
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18080
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
