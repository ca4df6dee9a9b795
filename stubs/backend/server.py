#!/usr/bin/env python3
"""Stand-in for the app's backend, the organiser's event API (".../bcdme/api/..."), which can't be had.

Python 3 standard library only. All state lives in memory, seeded from data.json (dates there are
"now[+-N(s|m|h|d)...]", taken from the current hour at start); POST /__reset restores it, and
POST /__redeem (form or query "token") plays the staff scanner that redeems a ticket or a prize QR, and
POST /__verify (form or query "email") plays the verification mail's link. An account registered by email
keeps its address in "unverifiedEmails" until then; the seed users are verified.
Every answer is HTTP 200 with {statuscode, statusmessage, resultset}: 0 ok, 4 missing or unknown
token, 1 refused (Spanish message); after POST /__fail the next API request gets HTTP 500 instead.
Files, images and uploads are served without auth under /files/.

    python3 server.py [--port N] [--data FILE]     (port 0 = a free port)
"""
import argparse
import email.parser
import email.policy
import json
import os
import re
import secrets
import struct
import sys
import threading
import time
import traceback
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
FILES = os.path.join(HERE, "files")
NOW_RE = re.compile(r"now((?:[+-]\d+[smhd])*)")
UNITS = {"s": 1, "m": 60, "h": 3600, "d": 86400}
EVENT_CONTENT = {"menu", "categories", "speakers", "sessions", "sponsors", "contacts", "places", "links", "files", "surveys",
                 "trivias", "votes", "evaluations", "tickets", "alerts", "gallery", "itinerary", "rally"}
USER_KEYS = {"name", "last_name", "email", "password", "id_device", "os_device", "language", "type_login", "user_id", "token_auth"}
AUTH_ERROR = "Tu sesión no es válida o ha expirado. Inicia sesión de nuevo."


class ApiError(Exception):
    def __init__(self, message, code=1):
        super().__init__(message)
        self.code = code


def shift(value, base):
    """Turns every "now..." string of the data into epoch seconds."""
    if isinstance(value, dict):
        return {k: shift(v, base) for k, v in value.items()}
    if isinstance(value, list):
        return [shift(v, base) for v in value]
    if isinstance(value, str):
        m = NOW_RE.fullmatch(value)
        if m:
            return base + sum(int(n) * UNITS[u] * (1 if s == "+" else -1)
                              for s, n, u in re.findall(r"([+-])(\d+)([smhd])", m.group(1)))
    return value


def png(name, size=96):
    """A small solid-colour PNG whose colour comes from the name."""
    c = zlib.crc32(name.encode())
    rgb = bytes([64 + (c & 0x7f), 64 + (c >> 8 & 0x7f), 64 + (c >> 16 & 0x7f)])
    raw = b"".join(b"\x00" + rgb * size for _ in range(size))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


class Request:
    def __init__(self, headers, query, body, base):
        self.headers, self.base, self.user = headers, base, None
        self.pairs, self.json, self.parts = list(query), None, []
        ctype = headers.get("Content-Type", "")
        if body and ctype.startswith("application/json"):
            self.json = json.loads(body.decode("utf-8"))
        elif body and ctype.startswith("application/x-www-form-urlencoded"):
            self.pairs += parse_qsl(body.decode("utf-8"), keep_blank_values=True)
        elif body and ctype.startswith("multipart/form-data"):
            msg = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(
                b"Content-Type: " + ctype.encode() + b"\r\n\r\n" + body)
            for part in msg.iter_parts():
                name = part.get_param("name", header="content-disposition")
                data = part.get_payload(decode=True) or b""
                if part.get_filename() is None:
                    self.pairs.append((name, data.decode("utf-8", "replace")))
                else:
                    self.parts.append((name, part.get_content_type(), data))

    def get(self, key, default=""):
        for k, v in self.pairs:
            if k == key:
                return v
        return default


class Store:
    def __init__(self, path):
        self.path = path
        self.lock = threading.RLock()
        self.reset()

    # region state
    def reset(self):
        with open(self.path, encoding="utf-8") as f:
            data = shift(json.load(f), int(time.time()) // 3600 * 3600)
        self.client, self.terms, self.form = data["client"], data["terms_link"], data["register_form"]
        self.seq = 10000
        self.fail_next = False
        self.users = {}
        for u in data["users"]:
            social = u.get("social")
            self.users[u["id"]] = {"id": u["id"], "name": u["name"], "last_name": u["last_name"], "email": u.get("email", ""),
                                   "password": u.get("password", ""), "extra": dict(u.get("extra", {})), "unverified": [],
                                   "social": (str(social["type_login"]), social["user_id"]) if social else None}
        self.tokens = {}
        self.sso = {t["token"]: t for t in data["sso_tokens"]}
        self.events = {e["pk_event"]: e for e in data["events"]}
        self.favorites, self.assistance, self.entered, self.alert_seen = set(), set(), set(), set()
        self.session_rates, self.speaker_rates, self.alerts_on = {}, {}, {}
        self.notes, self.comments, self.questions, self.visits = {}, {}, {}, {}
        self.survey_answers, self.trivia_answers, self.vote_answers, self.eval_answers = {}, {}, {}, {}
        self.tickets, self.prizes_redeemed, self.uploads = {}, set(), {}
        for e in self.events.values():
            for t in e["tickets"]:
                for r in t.get("redeemed", []):
                    self.ticket_state(self.uid(r["email"]), t["id"])["scannedDate"] = r["at"]
            for t in e["trivias"]:
                self.trivia_answers[t["id"]] = {}
                for s in t.get("seed_answers", []):
                    self.store_trivia(t, self.uid(s["email"]), {int(q): a for q, a in s["answers"].items()}, s["at"])
            for p in e["gallery"]:
                p["publisher"], p["likers"] = self.uid(p.get("publisher", "")), set()
        for sid, content in data.get("session_content", {}).items():
            for c in content.get("comments", []):
                self.add_comment(int(sid), self.users[self.uid(c["email"])], c["comment"], c["at"])
            for q in content.get("questions", []):
                self.add_question(int(sid), self.users[self.uid(q["email"])], q["question"], q["at"])["likers"].update(
                    self.uid(e) for e in q.get("likes", []))

    def next_id(self):
        self.seq += 1
        return self.seq

    def uid(self, email):
        return next((u["id"] for u in self.users.values() if u["email"].lower() == email.lower()), None)
    # endregion

    # region users
    def form_fields(self):
        out = []
        for f in self.form:
            out.append(f)
            out += [o["subfield"] for o in f.get("options") or [] if o.get("subfield")]
        return out

    def user_json(self, u):
        extra = []
        for name, value in u["extra"].items():
            defs = [f for f in self.form_fields() if f["fieldName"] == name]
            shown = next((o["name"] for f in defs for o in f.get("options") or [] if str(o["id"]) == str(value)), value)
            extra.append({"field_name": name, "name": defs[0]["name"] if defs else name, "value": shown})
        return {"id": u["id"], "name": u["name"], "last_name": u["last_name"], "email": u["email"], "status": 1,
                "QR": "USR-%06d" % u["id"], "extra_information": extra, "unverifiedEmails": list(u["unverified"])}

    def session_for(self, u):
        token = secrets.token_hex(20)
        self.tokens[token] = u["id"]
        return {"_token": token, "user": self.user_json(u)}

    def read_profile(self, req, u, registering):
        name, last_name, mail = req.get("name").strip(), req.get("last_name").strip(), req.get("email").strip()
        if not name or not last_name:
            raise ApiError("Escribe tu nombre y tus apellidos.")
        if mail:
            if not re.fullmatch(r"[^@\s]+@[^@\s]+\.[^@\s]+", mail):
                raise ApiError("El correo electrónico no es válido.")
            other = self.uid(mail)
            if other is not None and (u is None or other != u["id"]):
                raise ApiError("Ya existe una cuenta con ese correo electrónico.")
        names = {f["fieldName"] for f in self.form_fields()}
        extra = {k: v for k, v in req.pairs if k in names and k not in USER_KEYS}
        for f in self.form:
            if f.get("isRequired") and not extra.get(f["fieldName"], "").strip() and (registering or f["fieldName"] in extra):
                raise ApiError("El campo «%s» es obligatorio." % f["name"])
        return name, last_name, mail, extra

    def register(self, req):
        login_type = req.get("type_login", "1")
        name, last_name, mail, extra = self.read_profile(req, None, True)
        social = None
        if login_type == "1":
            if not mail:
                raise ApiError("Escribe tu correo electrónico.")
            if len(req.get("password")) < 8:
                raise ApiError("La contraseña debe tener al menos 8 caracteres.")
        else:
            social = (login_type, req.get("user_id"))
            if not social[1]:
                raise ApiError("No se recibió la cuenta de la red social.")
            if any(u["social"] == social for u in self.users.values()):
                raise ApiError("Esa cuenta ya está registrada.")
        u = {"id": self.next_id(), "name": name, "last_name": last_name, "email": mail,
             "password": req.get("password") if login_type == "1" else "", "extra": extra, "social": social,
             "unverified": [mail] if login_type == "1" else []}
        self.users[u["id"]] = u
        return self.session_for(u)

    def login(self, req):
        login_type = req.get("type_login", "1")
        if login_type in ("0", "1"):
            u = self.users.get(self.uid(req.get("email").strip()))
            if u is None or not u["password"] or u["password"] != req.get("password"):
                raise ApiError("El correo o la contraseña son incorrectos.")
        else:
            u = next((u for u in self.users.values() if u["social"] == (login_type, req.get("user_id"))), None)
            if u is None:
                raise ApiError("La cuenta no está registrada.", 4)
        return self.session_for(u)

    def sso_exchange(self, req):
        body = req.json or {}
        entry = self.sso.get(body.get("token", ""))
        u = self.users.get(self.uid(entry["email"])) if entry else None
        if u is None or body.get("clientCode", self.client) != self.client:
            raise ApiError("El enlace de acceso no es válido o ya expiró.")
        return dict(self.session_for(u), currentEventId=entry.get("currentEventId", 0))

    def recover_password(self, req):
        if self.uid(req.get("email").strip()) is None:
            raise ApiError("No existe una cuenta con ese correo electrónico.")
        return {}, "Te enviamos un correo para restablecer tu contraseña."

    def update_user(self, req):
        u = req.user
        u["name"], u["last_name"], mail, extra = self.read_profile(req, u, False)
        if mail:
            u["email"] = mail
        u["extra"].update(extra)
        return {"user": self.user_json(u)}

    def change_password(self, req):
        u = req.user
        if u["password"] != req.get("old_password"):
            raise ApiError("La contraseña actual es incorrecta.")
        if len(req.get("new_password")) < 8:
            raise ApiError("La nueva contraseña debe tener al menos 8 caracteres.")
        u["password"] = req.get("new_password")
        return {}

    def delete_user(self, req):
        uid = req.user["id"]
        del self.users[uid]
        self.tokens = {t: i for t, i in self.tokens.items() if i != uid}
        return {}, "Tu cuenta fue eliminada."

    def logout(self, req):
        self.tokens.pop(req.headers.get("Authorization", ""), None)
        return {}
    # endregion

    # region events
    def event(self, eid):
        e = self.events.get(eid)
        if e is None:
            raise ApiError("El evento no existe.")
        return e

    def find(self, items, key, value, message):
        item = next((i for i in items if i[key] == value), None)
        if item is None:
            raise ApiError(message)
        return item

    def session(self, e, sid):
        return self.find(e["sessions"], "pk_session", sid, "La sesión no existe.")

    def remaining_photos(self, e, uid):
        return max(0, e["photos_limit"] - sum(1 for p in e["gallery"] if p["publisher"] == uid))

    def events_list(self, req):
        uid = req.user["id"]
        return {"events": [dict({k: v for k, v in e.items() if k not in EVENT_CONTENT},
                                allow_alerts=self.alerts_on.get((uid, e["pk_event"]), True),
                                first_time_event=(uid, e["pk_event"]) not in self.entered,
                                remaining_photos=self.remaining_photos(e, uid)) for e in self.events.values()]}

    def enter_event(self, req):
        self.entered.add((req.user["id"], self.event(int(req.get("idEvent", "0") or 0))["pk_event"]))
        return {}

    def sessions(self, req, eid):
        e, uid = self.event(eid), req.user["id"]
        return {"sessions": [dict({"status": 1, "timezone": e["timezone"], "webinar_url": ""}, **s,
                                  favorite=int((uid, s["pk_session"]) in self.favorites),
                                  assistance=int((uid, s["pk_session"]) in self.assistance),
                                  rating=self.session_rates.get((uid, s["pk_session"]), 0.0)) for s in e["sessions"]]}

    def set_favorite(self, req, eid):
        s = self.session(self.event(eid), int(req.get("sessionID", "0") or 0))
        key = (req.user["id"], s["pk_session"])
        (self.favorites.add if req.get("favorite") == "1" else self.favorites.discard)(key)
        return {}

    def register_assistance(self, req, eid):
        s = self.session(self.event(eid), int(req.get("sessionID", "0") or 0))
        key = (req.user["id"], s["pk_session"])
        if key not in self.assistance:
            if s["available_places"] <= 0:
                raise ApiError("Ya no hay lugares disponibles en esta sesión.")
            s["available_places"] -= 1
            self.assistance.add(key)
        return {"available_places": s["available_places"]}

    @staticmethod
    def rating(req):
        try:
            rate = float(req.get("rate"))
        except ValueError:
            rate = -1
        if not 0 < rate <= 5:
            raise ApiError("La calificación debe estar entre 1 y 5.")
        return rate

    def rate_session(self, req, eid, sid):
        s = self.session(self.event(eid), sid)
        if not s.get("can_qualify", True):
            raise ApiError("Esta sesión no se puede calificar.")
        self.session_rates[(req.user["id"], sid)] = self.rating(req)
        return {}

    def speakers(self, req, eid):
        return {"speakers": [dict(sp, rating=self.speaker_rates.get((req.user["id"], sp["idSpeaker"]), 0.0))
                             for sp in self.event(eid)["speakers"]]}

    def rate_speaker(self, req, eid, spid):
        self.find(self.event(eid)["speakers"], "idSpeaker", spid, "El ponente no existe.")
        self.speaker_rates[(req.user["id"], spid)] = self.rating(req)
        return {}

    def categories(self, req, eid):
        return {"session_categories": self.event(eid)["categories"]}

    def menu(self, req, eid):
        return self.event(eid)["menu"]

    def plain(self, key, out=None):
        return lambda req, eid: {out or key: self.event(eid)[key]}

    def sponsors(self, req, eid):
        return {"sponsors": [dict(sp, visits=len(self.visits.get(sp["id"], ()))) for sp in self.event(eid)["sponsors"]]}

    def visit_sponsor(self, req, eid, spid):
        self.find(self.event(eid)["sponsors"], "id", spid, "El patrocinador no existe.")
        self.visits.setdefault(spid, set()).add(req.user["id"])
        return {"visits": len(self.visits[spid])}

    def itinerary(self, req, eid):
        return {"itinerary": self.event(eid)["itinerary"]}

    def rally(self, kind):
        def handler(req, eid):
            rows = sorted(self.event(eid)["rally"][kind], key=lambda p: -p["score"])
            return {"positions": {str(i): p for i, p in enumerate(rows, 1)}}
        return handler
    # endregion

    # region notes, comments, questions
    def notes_list(self, req, eid):
        return {"notes": [{k: n[k] for k in ("idComment", "sessionId", "note", "date")} for n in self.notes.values()
                          if n["uid"] == req.user["id"] and n["eventId"] == eid]}

    def add_note(self, req, eid, sid):
        self.session(self.event(eid), sid)
        if not req.get("note").strip():
            raise ApiError("La nota está vacía.")
        nid = self.next_id()
        self.notes[nid] = {"idComment": nid, "uid": req.user["id"], "eventId": eid, "sessionId": sid,
                           "note": req.get("note"), "date": int(time.time())}
        return {"idComment": nid}

    def edit_note(self, req, eid, sid, nid):
        n = self.notes.get(nid)
        if n is None or n["uid"] != req.user["id"] or n["sessionId"] != sid or n["eventId"] != eid:
            raise ApiError("La nota no existe.")
        n["note"], n["date"] = req.get("note"), int(time.time())
        return {"idComment": nid}

    def add_comment(self, sid, u, text, at):
        cid = self.next_id()
        self.comments.setdefault(sid, []).append({"idComment": cid, "status": 1, "idUser": u["id"], "comment": text,
                                                  "user": "%s %s" % (u["name"], u["last_name"]), "datetime": at})

    def comments_list(self, req, eid, sid):
        self.session(self.event(eid), sid)
        return {"comments": sorted(self.comments.get(sid, []), key=lambda c: c["datetime"])}

    def post_comment(self, req, eid, sid):
        s = self.session(self.event(eid), sid)
        if s.get("comments") != 1:
            raise ApiError("Los comentarios no están habilitados en esta sesión.")
        if not req.get("comment").strip():
            raise ApiError("El comentario está vacío.")
        self.add_comment(sid, req.user, req.get("comment").strip(), int(time.time()))
        return {}

    def add_question(self, sid, u, text, at):
        q = {"id": self.next_id(), "question": text, "author": "%s %s" % (u["name"], u["last_name"]),
             "created_at": at, "likers": set()}
        self.questions.setdefault(sid, []).append(q)
        return q

    def question_json(self, q, uid):
        return dict({k: v for k, v in q.items() if k != "likers"}, likes=len(q["likers"]), isLiked=uid in q["likers"])

    def questions_list(self, req, eid, sid):
        self.session(self.event(eid), sid)
        return {"questions": [self.question_json(q, req.user["id"]) for q in self.questions.get(sid, [])]}

    def post_question(self, req, eid, sid):
        self.session(self.event(eid), sid)
        if not req.get("question").strip():
            raise ApiError("La pregunta está vacía.")
        q = self.add_question(sid, req.user, req.get("question").strip(), int(time.time()))
        return {"question": self.question_json(q, req.user["id"])}

    def like_question(self, req, eid, sid, qid):
        self.session(self.event(eid), sid)
        q = self.find(self.questions.get(sid, []), "id", qid, "La pregunta no existe.")
        uid = req.user["id"]
        (q["likers"].discard if uid in q["likers"] else q["likers"].add)(uid)
        return {"liked": uid in q["likers"], "likes": len(q["likers"])}
    # endregion

    # region surveys, trivias, votes, evaluations
    def surveys(self, req, eid):
        return {"surveys": [{"id": s["id"], "name": s["name"], "session": s.get("session"), "sessionName": s.get("sessionName"),
                             "alternativeUrl": s.get("alternativeUrl") or "",
                             "answered": int((req.user["id"], s["id"]) in self.survey_answers)} for s in self.event(eid)["surveys"]]}

    def survey(self, req, eid, sid):
        s = self.find(self.event(eid)["surveys"], "id", sid, "La encuesta no existe.")
        questions = [dict({"other": False, "maxlength": 250, "values": []}, **q) for q in s["questions"]]
        return {"surveys": [{"id": sid, "name": s["name"], "answered": int((req.user["id"], sid) in self.survey_answers),
                             "alternativeSurvey": bool(s.get("alternativeUrl")), "alternativeUrl": s.get("alternativeUrl") or "",
                             "questions": questions}]}

    def answer_survey(self, req, eid, sid):
        s = self.find(self.event(eid)["surveys"], "id", sid, "La encuesta no existe.")
        key = (req.user["id"], sid)
        if s.get("alternativeUrl"):
            raise ApiError("Esta encuesta se responde en línea.")
        if key in self.survey_answers:
            raise ApiError("Ya respondiste esta encuesta.")
        answers = {}
        for k, v in req.pairs:
            m = re.fullmatch(r"(.+)\[\d+\]", k)
            answers.setdefault(m.group(1) if m else k, []).append(v)
        for q in s["questions"]:
            if q.get("required") and not any(v.strip() for v in answers.get(q["name"], [])):
                raise ApiError("Responde todas las preguntas obligatorias.")
        self.survey_answers[key] = answers
        return {}

    def store_trivia(self, t, uid, answers, at):
        correct = {q["id"]: q["correct_answer"] for q in t["questions"]}
        self.trivia_answers[t["id"]][uid] = {"answers": answers, "at": at,
                                             "score": sum(1 for q, a in answers.items() if correct.get(q) == a)}

    def trivia_state(self, t):
        """Returns (finished, ranking [(uid, submission)], winner uids)."""
        subs = [(uid, s) for uid, s in self.trivia_answers[t["id"]].items() if uid in self.users]
        ranking = sorted(subs, key=lambda p: (-p[1]["score"], p[1]["at"]))
        perfect = [uid for uid, s in ranking if s["score"] == len(t["questions"])]
        finished = time.time() >= t["end_date"] or (t["type"] == 1 and len(perfect) >= t["total_winners"])
        if t["type"] == 1:
            winners = perfect[:t["total_winners"]]
        else:
            winners = [uid for uid, s in ranking if s["score"] > 0][:t["total_winners"]] if finished else []
        return finished, ranking, set(winners)

    def trivia_json(self, t, uid):
        finished = self.trivia_state(t)[0]
        return {"id": t["id"], "name": t["name"], "type": t["type"], "session": t.get("session", ""), "start_date": t["start_date"],
                "end_date": t["end_date"], "remain": t["end_date"], "total_winners": t["total_winners"], "prizes": t["prizes"],
                "answered": int(uid in self.trivia_answers[t["id"]]), "finished": int(finished)}

    def trivias(self, req, eid):
        return {"trivias": [self.trivia_json(t, req.user["id"]) for t in self.event(eid)["trivias"]]}

    def trivia(self, req, eid, tid):
        t, uid = self.find(self.event(eid)["trivias"], "id", tid, "La trivia no existe."), req.user["id"]
        finished, ranking, winners = self.trivia_state(t)
        out = dict(self.trivia_json(t, uid), questions=t["questions"], participants=[
            {"name": "%s %s" % (self.users[p]["name"], self.users[p]["last_name"]), "is_you": int(p == uid),
             "place": i, "winner": int(p in winners)} for i, (p, _) in enumerate(ranking, 1)])
        if uid in winners:
            out["prize"] = dict(t.get("prize") or {"name": ""}, qr="PREMIO-%d-%d" % (tid, uid), redeemed=int((uid, tid) in self.prizes_redeemed))
        return {"trivia": out}

    def answer_trivia(self, req, eid, tid):
        t = self.find(self.event(eid)["trivias"], "id", tid, "La trivia no existe.")
        if time.time() < t["start_date"]:
            raise ApiError("La trivia todavía no comienza.")
        if self.trivia_state(t)[0]:
            raise ApiError("La trivia ya terminó.")
        if req.user["id"] in self.trivia_answers[tid]:
            raise ApiError("Ya respondiste esta trivia.")
        answers = {int(a["id"]): int(a["user_answer"]) for a in (req.json or {}).get("questions", [])}
        self.store_trivia(t, req.user["id"], answers, time.time())
        return {"score": self.trivia_answers[tid][req.user["id"]]["score"], "total": len(t["questions"])}

    def votes(self, req, eid):
        return {"votes": [{"id": v["id"], "name": v["name"], "questionLabel": v["label"], "type": v["type"], "session": v.get("session", ""),
                           "order": v.get("order", 0), "totalVotes": sum(a["total"] for a in v["answers"]),
                           "answered": int((req.user["id"], v["id"]) in self.vote_answers)} for v in self.event(eid)["votes"]]}

    def vote(self, req, eid, vid):
        v = self.find(self.event(eid)["votes"], "id", vid, "La votación no existe.")
        return {"vote": {"id": vid, "label": v["label"], "total": sum(a["total"] for a in v["answers"]),
                         "answered": int((req.user["id"], vid) in self.vote_answers), "answers": v["answers"]}}

    def answer_vote(self, req, eid, vid):
        v = self.find(self.event(eid)["votes"], "id", vid, "La votación no existe.")
        text = req.get("answer").strip()
        if not text:
            raise ApiError("Escribe o elige una respuesta.")
        if (req.user["id"], vid) in self.vote_answers:
            raise ApiError("Ya registramos tu voto.")
        answer = next((a for a in v["answers"] if a["label"].lower() == text.lower() or str(a["id"]) == text), None)
        if answer is None:
            if v["type"] != 2:
                raise ApiError("Esa opción no existe.")
            answer = {"id": self.next_id(), "label": text, "total": 0, "order": len(v["answers"]) + 1}
            v["answers"].append(answer)
        answer["total"] += 1
        self.vote_answers[(req.user["id"], vid)] = answer["id"]
        return {}

    def evaluations(self, req, eid):
        return {"evaluations": [{"id": ev["id"], "name": ev["name"], "session": ev.get("session", ""),
                                 "answered": int((req.user["id"], ev["id"]) in self.eval_answers)} for ev in self.event(eid)["evaluations"]]}

    def evaluation(self, req, eid, evid):
        ev = self.find(self.event(eid)["evaluations"], "id", evid, "La evaluación no existe.")
        mine = self.eval_answers.get((req.user["id"], evid), {})
        return {"evaluation": {"id": evid, "name": ev["name"], "answered": int(bool(mine)),
                               "questions": [dict(q, user_answer=mine.get(q["id"], 0)) for q in ev["questions"]]}}

    def answer_evaluation(self, req, eid, evid):
        ev = self.find(self.event(eid)["evaluations"], "id", evid, "La evaluación no existe.")
        if (req.user["id"], evid) in self.eval_answers:
            raise ApiError("Ya respondiste esta evaluación.")
        answers = {int(a["id"]): int(a["user_answer"]) for a in (req.json or {}).get("questions", [])}
        if not answers:
            raise ApiError("No se recibieron respuestas.")
        self.eval_answers[(req.user["id"], evid)] = answers
        return {"score": sum(1 for q in ev["questions"] if answers.get(q["id"]) == q["correct_answer"]), "total": len(ev["questions"])}
    # endregion

    # region tickets, alerts, gallery
    def ticket_state(self, uid, tid):
        return self.tickets.setdefault((uid, tid), {"token": "TKT-%d-%s" % (tid, secrets.token_hex(4).upper()), "scannedDate": 0})

    def ticket_json(self, t, uid):
        st = self.ticket_state(uid, t["id"])
        return {"id": t["id"], "name": t["name"], "description": t["description"], "color": t["color"],
                "isAvailable": st["scannedDate"] == 0, "scannedDate": st["scannedDate"], "token": st["token"]}

    def tickets_list(self, req, eid):
        return {"tickets": [self.ticket_json(t, req.user["id"]) for t in self.event(eid)["tickets"]]}

    def ticket_token(self, req, eid):
        t = self.find(self.event(eid)["tickets"], "id", int(req.get("ticketID", "0") or 0), "El boleto no existe.")
        return {"ticket": self.ticket_json(t, req.user["id"])}

    def redeem(self, req):
        token = req.get("token")
        for (uid, tid), st in self.tickets.items():
            if st["token"] == token:
                if st["scannedDate"]:
                    raise ApiError("Este boleto ya fue canjeado.")
                st["scannedDate"] = int(time.time())
                return {"ticket": tid}
        m = re.fullmatch(r"PREMIO-(\d+)-(\d+)", token)
        if m and (int(m.group(2)), int(m.group(1))) not in self.prizes_redeemed:
            self.prizes_redeemed.add((int(m.group(2)), int(m.group(1))))
            return {"prize": int(m.group(1))}
        raise ApiError("Código no válido.")

    def verify(self, req):
        mail = req.get("email").lower()
        u = self.users.get(self.uid(mail))
        if u is None or mail not in (m.lower() for m in u["unverified"]):
            raise ApiError("No hay una verificación pendiente para ese correo.")
        u["unverified"] = [m for m in u["unverified"] if m.lower() != mail]
        return {}

    def alerts(self, req, eid):
        e = self.event(eid)
        return {"alerts": [dict({"surveyID": 0, "sessionID": 0, "image": "", "url": ""}, **a, eventID=eid,
                                viewed=int((req.user["id"], a["pk_alert"]) in self.alert_seen)) for a in e["alerts"]]}

    def read_alert(self, req, eid, aid):
        self.find(self.event(eid)["alerts"], "pk_alert", aid, "La notificación no existe.")
        if req.get("viewed", "1") == "1":
            self.alert_seen.add((req.user["id"], aid))
        return {}

    def alert_switch(self, req, eid):
        self.alerts_on[(req.user["id"], self.event(eid)["pk_event"])] = req.get("allowAlerts").lower() == "true"
        return {}

    def photo_json(self, p, uid):
        return {"id": p["id"], "url": p["url"], "likes": p["likes"] + len(p["likers"]), "favorite": uid in p["likers"],
                "publisher_name": p["publisher_name"], "timestamp": p["timestamp"]}

    def gallery(self, req, eid):
        photos = sorted(self.event(eid)["gallery"], key=lambda p: -p["timestamp"])
        return {"photos": [self.photo_json(p, req.user["id"]) for p in photos]}

    def like_photo(self, req, eid):
        p = self.find(self.event(eid)["gallery"], "id", int(req.get("photoId", "0") or 0), "La foto no existe.")
        (p["likers"].add if req.get("liked").lower() == "true" else p["likers"].discard)(req.user["id"])
        return self.photo_json(p, req.user["id"])

    def upload_photos(self, req, eid):
        e, u = self.event(eid), req.user
        images = [p for p in req.parts if p[0] and p[0].startswith("image")]
        if not images:
            raise ApiError("No se recibió ninguna foto.")
        left = self.remaining_photos(e, u["id"])
        if left == 0:
            raise ApiError("Ya alcanzaste el límite de fotos de este evento.")
        if len(images) > left:
            raise ApiError("Solo puedes subir %d foto(s) más." % left)
        for _, ctype, data in images:
            pid = self.next_id()
            self.uploads["%d.jpg" % pid] = (ctype if ctype.startswith("image/") else "image/jpeg", data)
            e["gallery"].append({"id": pid, "url": "{base}/files/uploads/%d.jpg" % pid, "likes": 0, "likers": set(),
                                 "publisher": u["id"], "publisher_name": "%s %s" % (u["name"], u["last_name"]), "timestamp": int(time.time())})
        return {"photos_limit": e["photos_limit"], "remaining_photos": self.remaining_photos(e, u["id"])}
    # endregion

    def routes(self):
        n = r"(\d+)"
        public = [
            ("POST", "user", self.register), ("POST", "user/auth", self.login), ("POST", "user/password", self.recover_password),
            ("POST", "auth/sso/exchange", self.sso_exchange), ("GET", "registerForm", lambda req: {"contacts": self.form}),
            ("GET", "terms/link", lambda req: {"termsLink": self.terms}),
        ]
        private = [
            ("GET", "user", lambda req: {"user": self.user_json(req.user)}), ("PUT", "user", self.update_user),
            ("DELETE", "user", self.delete_user), ("DELETE", "user/auth", self.logout), ("PUT", "user/password", self.change_password),
            ("POST", "user/resendEmailVerification", lambda req: ({}, "Te enviamos de nuevo el correo de verificación.")),
            ("POST", "user/sendEmailData", lambda req: ({}, "Enviamos tus datos a %s." % (req.get("email") or req.user["email"]))),
            ("GET", "events", self.events_list), ("POST", "events/enter", self.enter_event),
            ("GET", "events/%s/menu" % n, self.menu),
            ("GET", "events/%s/sessions" % n, self.sessions),
            ("GET", "events/%s/sessions/categories" % n, self.categories),
            ("POST", "events/%s/sessions/favorite" % n, self.set_favorite),
            ("POST", "events/%s/sessions/assistance" % n, self.register_assistance),
            ("POST|PUT", "events/%s/sessions/%s/rate" % (n, n), self.rate_session),
            ("GET", "events/%s/sessions/notes" % n, self.notes_list),
            ("POST", "events/%s/sessions/%s/note" % (n, n), self.add_note),
            ("PUT", "events/%s/sessions/%s/note/%s" % (n, n, n), self.edit_note),
            ("GET", "events/%s/sessions/%s/comments" % (n, n), self.comments_list),
            ("POST", "events/%s/sessions/%s/comments" % (n, n), self.post_comment),
            ("GET", "events/%s/sessions/%s/question" % (n, n), self.questions_list),
            ("POST", "events/%s/sessions/%s/question" % (n, n), self.post_question),
            ("POST", "events/%s/sessions/%s/question/%s" % (n, n, n), self.like_question),
            ("GET", "events/%s/speakers" % n, self.speakers),
            ("POST|PUT", "events/%s/speakers/%s/rate" % (n, n), self.rate_speaker),
            ("GET", "events/%s/sponsors" % n, self.sponsors),
            ("POST", "events/%s/sponsors/%s" % (n, n), self.visit_sponsor),
            ("GET", "events/%s/contacts" % n, self.plain("contacts")),
            ("GET", "events/%s/places_interest" % n, self.plain("places")),
            ("GET", "events/%s/links" % n, self.plain("links")),
            ("GET", "events/%s/files" % n, self.plain("files")),
            ("GET", "events/%s/users/itinerary" % n, self.itinerary),
            ("GET", "events/%s/surveys" % n, self.surveys),
            ("GET", "events/%s/surveys/%s" % (n, n), self.survey),
            ("POST", "events/%s/surveys/%s" % (n, n), self.answer_survey),
            ("GET", "events/%s/trivias" % n, self.trivias),
            ("GET", "events/%s/trivias/%s" % (n, n), self.trivia),
            ("POST", "events/%s/trivias/%s" % (n, n), self.answer_trivia),
            ("GET", "events/%s/votes" % n, self.votes),
            ("GET", "events/%s/votes/%s" % (n, n), self.vote),
            ("POST", "events/%s/votes/%s" % (n, n), self.answer_vote),
            ("GET", "events/%s/evaluations" % n, self.evaluations),
            ("GET", "events/%s/evaluations/%s" % (n, n), self.evaluation),
            ("POST", "events/%s/evaluations/%s" % (n, n), self.answer_evaluation),
            ("GET", "events/%s/tickets" % n, self.tickets_list),
            ("POST", "events/%s/tickets" % n, self.ticket_token),
            ("GET", "events/%s/alerts" % n, self.alerts),
            ("PUT", "events/%s/alerts/%s" % (n, n), self.read_alert),
            ("POST", "events/%s/alertSwitch" % n, self.alert_switch),
            ("GET", "events/%s/gallery" % n, self.gallery),
            ("POST", "events/%s/gallery" % n, self.upload_photos),
            ("POST", "events/%s/gallery/like" % n, self.like_photo),
            ("GET", "events/%s/rally/regional" % n, self.rally("regional")),
            ("GET", "events/%s/rally/global" % n, self.rally("global")),
        ]
        return [(m, re.compile(p), h, False) for m, p, h in public] + [(m, re.compile(p), h, True) for m, p, h in private]


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    store = None
    routes = []
    images = {}

    def do_GET(self):
        self.dispatch("GET")

    def do_POST(self):
        self.dispatch("POST")

    def do_PUT(self):
        self.dispatch("PUT")

    def do_DELETE(self):
        self.dispatch("DELETE")

    def read_body(self):
        if self.headers.get("Transfer-Encoding", "").lower() == "chunked":
            body = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0], 16)
                body += self.rfile.read(size)
                self.rfile.readline()
                if size == 0:
                    return body
        return self.rfile.read(int(self.headers.get("Content-Length") or 0))

    def send(self, status, ctype, data):
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def send_json(self, obj, base, status=200):
        self.send(status, "application/json; charset=utf-8", json.dumps(obj).replace("{base}", base).encode())

    def dispatch(self, method):
        url = urlsplit(self.path)
        base = "http://" + (self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_port)
        body = self.read_body()
        if url.path.startswith("/files/") and method == "GET":
            return self.serve_file(url.path[len("/files/"):])
        prefix = "/%s/api/" % self.store.client
        sub = url.path[len(prefix):].strip("/") if url.path.startswith(prefix) else None
        try:
            req = Request(self.headers, parse_qsl(url.query, keep_blank_values=True), body, base)
            with self.store.lock:
                if url.path == "/__reset" and method == "POST":
                    self.store.reset()
                    result = {}
                elif url.path == "/__redeem" and method == "POST":
                    result = self.store.redeem(req)
                elif url.path == "/__verify" and method == "POST":
                    result = self.store.verify(req)
                elif url.path == "/__fail" and method == "POST":
                    self.store.fail_next, result = True, {}
                elif self.store.fail_next and sub is not None:
                    self.store.fail_next = False
                    return self.send_json({"statuscode": 1, "statusmessage": "Error interno del servidor."}, base, 500)
                else:
                    route = next(((r, m) for r in self.routes if sub is not None and method in r[0].split("|")
                                  for m in [r[1].fullmatch(sub)] if m), None)
                    if route is None:
                        return self.send_json({"statuscode": 1, "statusmessage": "Recurso no encontrado."}, base, 404)
                    (_, _, handler, private), match = route
                    if private:
                        req.user = self.store.users.get(self.store.tokens.get(self.headers.get("Authorization", "")))
                        if req.user is None:
                            raise ApiError(AUTH_ERROR, 4)
                    result = handler(req, *map(int, match.groups()))
            result, message = result if isinstance(result, tuple) else (result, "OK")
            self.send_json({"statuscode": 0, "statusmessage": message, "resultset": result}, base)
        except ApiError as e:
            self.send_json({"statuscode": e.code, "statusmessage": str(e)}, base)
        except (ValueError, KeyError, TypeError, AttributeError):
            traceback.print_exc()
            self.send_json({"statuscode": 1, "statusmessage": "La solicitud no es válida."}, base)

    def serve_file(self, name):
        if name.startswith("img/") and name.endswith(".png") and "/" not in name[4:]:
            data = self.images.get(name) or self.images.setdefault(name, png(name))
            return self.send(200, "image/png", data)
        if name.startswith("uploads/"):
            with self.store.lock:
                upload = self.store.uploads.get(name[len("uploads/"):])
            if upload:
                return self.send(200, upload[0], upload[1])
        path = os.path.join(FILES, name)
        if "/" not in name and os.path.isfile(path):
            ctype = {".pdf": "application/pdf", ".html": "text/html; charset=utf-8"}.get(os.path.splitext(name)[1], "application/octet-stream")
            with open(path, "rb") as f:
                return self.send(200, ctype, f.read())
        self.send(404, "text/plain; charset=utf-8", "Archivo no encontrado".encode())


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8080)
    parser.add_argument("--data", default=os.path.join(HERE, "data.json"))
    args = parser.parse_args()
    Handler.store = Store(args.data)
    Handler.routes = Handler.store.routes()
    server = ThreadingHTTPServer(("0.0.0.0", args.port), Handler)
    print("listening on %d" % server.server_port, flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    sys.exit(main())
