#!/usr/bin/env python3
"""Stand-in for the app's outside servers: its backend (OTA content and archives, push-token
registration, remote state, IP location, inbox notifications, the Pelvalia badges, check-in,
attendee import and account deletion API) and the Calrerel ticketing provider (member magic link,
time token, tickets). Sign-in is not rebuilt: any well-formed magic-link request gets a token.

Everything it answers is computed from the data folder given with --data (see the README section
"Backend stand-in" and stubs/example-data/); what the app sends is recorded under DATA/records/.
In served JSON, "${BASE_URL}" is replaced by this server's own address, as the client reached it.

    python3 stubs/backend.py --data stubs/example-data --port 8080
"""
import argparse, base64, datetime, hashlib, hmac, io, json, mimetypes, os, re, secrets, struct, threading, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import unquote, urlsplit

DATA = None
LOCK = threading.Lock()
CRC = [0] * 256
for n in range(256):
    c = n
    for _ in range(8):
        c = (c >> 1) ^ 0xEDB88320 if c & 1 else c >> 1
    CRC[n] = c


class Reply(Exception):
    def __init__(self, status, body=None):
        super().__init__(status)
        self.status, self.body = status, body


def now():
    return datetime.datetime.now(datetime.timezone.utc).isoformat(timespec="seconds")


def data_path(*parts, inside=""):
    """DATA/parts..., which must lie inside DATA/inside."""
    path = os.path.realpath(os.path.join(DATA, *parts))
    if not path.startswith(os.path.realpath(os.path.join(DATA, inside)) + os.sep):
        raise Reply(404, {"error": "not found"})
    return path


def read_text(path, base):
    with open(path, encoding="utf-8") as f:
        return f.read().replace("${BASE_URL}", base)


def load(name, base, default=None):
    path = data_path(name)
    if not os.path.exists(path):
        return default
    return json.loads(read_text(path, base))


def record(name, change):
    """Read-modify-write of DATA/records/NAME (a JSON file) under the lock; returns change's result."""
    path = data_path("records", name)
    with LOCK:
        value = None
        if os.path.exists(path):
            with open(path, encoding="utf-8") as f:
                value = json.load(f)
        value, result = change(value)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path + ".tmp", "w", encoding="utf-8") as f:
            json.dump(value, f, indent=2)
        os.replace(path + ".tmp", path)
    return result


def append(name, entry):
    return record(name, lambda old: ((old or []) + [entry], entry))


def check_signature(req, secret_name):
    """The app's SignatureGenerator: "<projectTag>:" + base64(HMAC-SHA256(key=secret, projectTag)).
    Returns the project tag."""
    secret = (load("secrets.json", req.base, {}) or {}).get(secret_name)
    if secret is None:
        raise Reply(500, {"error": secret_name + " missing from secrets.json"})
    tag, _, signature = req.headers.get("Authorization", "").strip().partition(":")
    expected = base64.b64encode(hmac.new(secret.encode(), tag.encode("ascii", "replace"), hashlib.sha256).digest()).decode()
    if not tag or not hmac.compare_digest(signature, expected):
        raise Reply(401, {"error": "bad signature"})
    return tag


def bearer(req):
    scheme, _, token = req.headers.get("Authorization", "").partition(" ")
    if scheme != "Bearer" or not token.strip():
        raise Reply(401, {"error": "bearer token required"})
    return token.strip()


def body_object(req, *required):
    try:
        value = json.loads(req.body or b"null")
    except ValueError:
        raise Reply(400, {"error": "body is not JSON"})
    if not isinstance(value, dict):
        raise Reply(400, {"error": "body must be a JSON object"})
    if any(not isinstance(value.get(k), str) or not value[k] for k in required):
        raise Reply(400, {"error": "body needs " + ", ".join(required)})
    return value


# --- OTA content -------------------------------------------------------------------------------

def find_content(req, content_id):
    for content in load("contents.json", req.base, []):
        if content["id"] == content_id:
            return content
    raise Reply(404, {"error": "no content " + content_id})


def ota_content(req, content):
    meta = {k: content[k] for k in ("project", "version", "schema") if k in content}
    return {"id": content["id"], "url": req.base + "contents/" + content["id"] + "/archive.zip",
            "metadata": meta or None}


def list_contents(req):
    if not req.headers.get("Authorization"):
        raise Reply(401, {"error": "authorization required"})
    return [ota_content(req, c) for c in load("contents.json", req.base, [])]


def get_content(req, content_id):
    return ota_content(req, find_content(req, content_id))


def zipcrypto(data, password, check):
    """Traditional PKWARE encryption (what zip4j reads as ZipCrypto): 12-byte header, then data."""
    k = [0x12345678, 0x23456789, 0x34567890]

    def update(b):
        k[0] = (k[0] >> 8) ^ CRC[(k[0] ^ b) & 0xFF]
        k[1] = ((k[1] + (k[0] & 0xFF)) * 134775813 + 1) & 0xFFFFFFFF
        k[2] = (k[2] >> 8) ^ CRC[(k[2] ^ (k[1] >> 24)) & 0xFF]

    for b in password.encode():
        update(b)
    out = bytearray()
    for b in os.urandom(11) + bytes([check]) + data:
        t = (k[2] | 2) & 0xFFFF
        out.append(b ^ (((t * (t ^ 1)) >> 8) & 0xFF))
        update(b)
    return bytes(out)


def archive(req, content_id):
    """A zip of the content's folder (JSON with ${BASE_URL} filled in), encrypted with its secret."""
    content = find_content(req, content_id)
    root = data_path(content["folder"])
    entries, central, out = 0, io.BytesIO(), io.BytesIO()
    t = datetime.datetime.now()
    dostime, dosdate = t.hour << 11 | t.minute << 5 | t.second // 2, (t.year - 1980) << 9 | t.month << 5 | t.day
    for folder, dirs, files in os.walk(root):
        dirs.sort()
        for name in sorted(files):
            path = os.path.join(folder, name)
            if name.endswith(".json"):
                data = read_text(path, req.base).encode()
            else:
                with open(path, "rb") as f:
                    data = f.read()
            crc = zlib.crc32(data)
            packer = zlib.compressobj(9, zlib.DEFLATED, -15)
            packed = packer.compress(data) + packer.flush()
            flags = 0x800
            if content.get("secret"):
                packed, flags = zipcrypto(packed, content["secret"], crc >> 24), flags | 1
            arcname = os.path.relpath(path, root).replace(os.sep, "/").encode()
            fields = struct.pack("<HHHHHIIIHH", 20, flags, 8, dostime, dosdate, crc, len(packed), len(data), len(arcname), 0)
            central.write(struct.pack("<IH", 0x02014B50, 20) + fields + struct.pack("<HHHII", 0, 0, 0, 0, out.tell()) + arcname)
            out.write(struct.pack("<I", 0x04034B50) + fields + arcname + packed)
            entries += 1
    offset = out.tell()
    out.write(central.getvalue())
    out.write(struct.pack("<IHHHHIIH", 0x06054B50, 0, 0, entries, entries, len(central.getvalue()), offset, 0))
    return out.getvalue()


def static_file(req, path):
    path = data_path("files", unquote(path), inside="files")
    if not os.path.isfile(path):
        raise Reply(404, {"error": "not found"})
    if path.endswith(".json"):
        return json.loads(read_text(path, req.base))
    with open(path, "rb") as f:
        return f.read()


# --- Push registration and remote state --------------------------------------------------------

def register(req, installation_id):
    tag = check_signature(req, "notificationRegistrationApi")
    body = body_object(req, "platform", "locale")
    registration = {k: body.get(k) for k in ("registration_token", "platform", "locale", "is_optin")}
    registration.update(project=tag, updated=now())

    def change(old):
        old = old or {}
        old[installation_id] = registration
        return old, None
    record("registrations.json", change)
    return {}


def unregister(req, installation_id):
    check_signature(req, "notificationRegistrationApi")

    def change(old):
        old = old or {}
        return old, old.pop(installation_id, None)
    if record("registrations.json", change) is None:
        raise Reply(404, {"error": "not registered"})
    return {}


def remote_state(req, installation_id):
    """Merges the posted {type: {key: value}} object into the installation's stored state."""
    update = body_object(req)
    if not all(isinstance(v, dict) for v in update.values()):
        raise Reply(400, {"error": "body must map each state type to an object"})

    def change(old):
        old = old or {}
        state = old.setdefault(installation_id, {})
        for kind, values in update.items():
            state.setdefault(kind, {}).update(values)
        return old, state
    return record("remote-state.json", change)


def ip_location(req):
    locations = load("ip-locations.json", req.base, {})
    location = locations.get(req.client_address[0], locations.get("default"))
    if location is None:
        raise Reply(404, {"error": "no location for " + req.client_address[0]})
    return location


def inbox(req):
    """Notifications of the data whose date has come, newest first (only the app's model fields)."""
    check_signature(req, "notificationInboxApi")
    keys = ("id", "title", "message", "date", "onTap")
    items = [{k: n[k] for k in keys if k in n} for n in load("inbox.json", req.base, {"items": []})["items"]]
    items = [n for n in items if datetime.datetime.fromisoformat(n["date"]) <= datetime.datetime.now(datetime.timezone.utc)]
    return {"items": sorted(items, key=lambda n: datetime.datetime.fromisoformat(n["date"]), reverse=True)}


# --- Pelvalia ------------------------------------------------------------------------------------

def badges(req, access_token):
    """Every badge of the data, earned or not for this access token."""
    data = load("badges.json", req.base, {"badges": [], "earned": {}})
    earned = data.get("earned", {}).get(unquote(access_token))
    if earned is None:
        raise Reply(401, {"error": "unknown access token"})
    return {"badges": [dict(b, isEarned=b["id"] in earned, earnedAt=earned.get(b["id"])) for b in data["badges"]]}


def attendee(req):
    """The attendee state of the bearer's token: answers, postal code and virtual access cards.
    A token issued by an attendee import has the state of the token it was imported with."""
    token = bearer(req)
    path = data_path("records", "attendee-imports.json")
    with LOCK:
        entries = json.load(open(path, encoding="utf-8")) if os.path.exists(path) else []
    imports = {e["authToken"]: e["fromToken"] for e in entries}
    while token in imports:
        token = imports[token]
    state = load("attendees.json", req.base, {}).get(token)
    if state is None:
        raise Reply(401, {"error": "unknown token"})
    return state


def check_in(req, module_id, user_token):
    jwt = bearer(req)
    modules = load("check-in-modules.json", req.base)
    if modules is not None and module_id not in modules:
        raise Reply(404, {"error": "unknown module " + module_id})
    append("check-ins.json", {"moduleId": module_id, "userToken": unquote(user_token), "jwt": jwt, "date": now()})
    return {}


def attendee_import(req, brand, multievent):
    old = bearer(req)
    entry = append("attendee-imports.json", {"brand": brand, "multievent": multievent, "fromToken": old,
                                              "authToken": secrets.token_urlsafe(24), "date": now()})
    return {"authToken": entry["authToken"]}


def delete_account(req):
    check_signature(req, "pelvaliaApi")
    body = body_object(req, "locale", "installation_id", "email")
    append("account-deletions.json", {"locale": body["locale"], "installation_id": body["installation_id"],
                                      "email": body["email"], "date": now()})
    return {}


# --- Calrerel ticketing --------------------------------------------------------------------------

def member_for(req, email):
    for member in load("tickets.json", req.base, {"members": []})["members"]:
        if member["email"].lower() == email.lower():
            return member["id"]
    return "member-" + hashlib.sha256(email.lower().encode()).hexdigest()[:12]


def magic_link(req):
    check_signature(req, "calrerelApi")
    body = body_object(req, "name", "email")
    if "@" not in body["email"] and not re.fullmatch(r"\+?[0-9 ]{6,}", body["email"]):
        raise Reply(400, {"error": "email or phone number expected"})
    token = secrets.token_urlsafe(16)

    def change(old):
        old = old or {}
        old[token] = {"name": body["name"], "email": body["email"], "id": member_for(req, body["email"]), "sent": now()}
        return old, None
    record("magic-links.json", change)
    print("magic link for %s: token=%s" % (body["email"], token), flush=True)
    return True


def time_token(req):
    check_signature(req, "calrerelApi")
    token = body_object(req, "token")["token"]

    def change(old):
        old = old or {}
        link = old.get(token)
        if link is not None and "validation_token" not in link:
            link["validation_token"] = secrets.token_urlsafe(24)
        return old, link
    link = record("magic-links.json", change)
    if link is None:
        raise Reply(401, {"error": "unknown token"})
    return {"data": {"id": link["id"], "attributes": {"email": link["email"], "validation_token": link["validation_token"]}}}


def tickets(req):
    scheme, _, credentials = req.headers.get("Authorization", "").partition(" ")
    try:
        member_id = base64.b64decode(credentials, validate=True).decode().partition(":")[0]
    except ValueError:
        member_id = ""
    if scheme != "Basic" or not member_id:
        raise Reply(401, {"error": "basic member credentials required"})
    for member in load("tickets.json", req.base, {"members": []})["members"]:
        if member["id"] == member_id:
            return {"tickets": member["tickets"]}
    logged_in = record("magic-links.json", lambda old: (old, any(l["id"] == member_id for l in (old or {}).values())))
    if not logged_in:
        raise Reply(401, {"error": "unknown member"})
    return {"tickets": []}


ROUTES = [
    ("GET", r"contents", list_contents),
    ("GET", r"contents/([^/]+)", get_content),
    ("GET", r"contents/([^/]+)/archive\.zip", archive),
    ("GET", r"files/(.+)", static_file),
    ("POST", r"notifications/registrations/([^/]+)/", register),
    ("PUT", r"notifications/registrations/([^/]+)/", register),
    ("DELETE", r"notifications/registrations/([^/]+)/", unregister),
    ("POST", r"remote-state/([^/]+)", remote_state),
    ("GET", r"ip-location", ip_location),
    ("GET", r"inbox/notifications", inbox),
    ("GET", r"pelvalia/badges/([^/]+)", badges),
    ("GET", r"pelvalia/attendee", attendee),
    ("POST", r"pelvalia/check-in/([^/]+)/([^/]+)", check_in),
    ("POST", r"pelvalia/brand/([^/]+)/multievent/([^/]+)/attendee/import", attendee_import),
    ("POST", r"pelvalia/account/delete", delete_account),
    ("POST", r"calrerel/member/magic-link", magic_link),
    ("POST", r"calrerel/member/time-token", time_token),
    ("GET", r"calrerel/tickets", tickets),
]


class Handler(BaseHTTPRequestHandler):
    def handle_any(self):
        self.base = "http://%s/" % self.headers.get("Host", "%s:%d" % self.server.server_address[:2])
        length = int(self.headers.get("Content-Length") or 0)
        self.body = self.rfile.read(length) if length else b""
        path = urlsplit(self.path).path.lstrip("/")
        status, result = 404, {"error": "no such endpoint"}
        try:
            for method, pattern, handler in ROUTES:
                match = re.fullmatch(pattern, path)
                if match and method == self.command:
                    status, result = 200, handler(self, *match.groups())
                    break
                if match:
                    status, result = 405, {"error": "method not allowed"}
        except Reply as reply:
            status, result = reply.status, reply.body
        except (OSError, ValueError, KeyError) as error:
            status, result = 500, {"error": "%s: %s" % (type(error).__name__, error)}
        if isinstance(result, bytes):
            kind = mimetypes.guess_type(path)[0] or "application/octet-stream"
        else:
            result, kind = json.dumps(result).encode(), "application/json"
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(result)))
        self.end_headers()
        self.wfile.write(result)

    do_GET = do_POST = do_PUT = do_DELETE = handle_any


def main():
    global DATA
    parser = argparse.ArgumentParser(description=__doc__.split("\n\n")[0])
    parser.add_argument("--data", required=True, help="data folder (see stubs/example-data)")
    parser.add_argument("--port", type=int, required=True)
    parser.add_argument("--host", default="localhost")
    args = parser.parse_args()
    DATA = os.path.abspath(args.data)
    if not os.path.isdir(DATA):
        parser.error("no data folder " + DATA)
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    print("backend stand-in on http://%s:%d/ over %s" % (args.host, args.port, DATA), flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
