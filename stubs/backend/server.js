'use strict';
/**
 * Stand-in for the app's backend (which cannot be had here): the REST endpoints of the app's
 * Retrofit interfaces (ConfigApi, HomeApi, VideoApi, MatchApi, MatchDetailApi, PredictionApi,
 * CategoryApi, UserApi, ChatService), the login and device-code pages, the match chat socket
 * (socket.io 4.x, spoken to by the app's socket.io-client 2.x), a VAST ad and HLS streams.
 * Content comes from data.json beside this file; users' JWTs, follows, reminders, predictions,
 * notification settings, usernames, photos, chat rooms and posted watch stats live in memory.
 * Listens on 127.0.0.1, port from PORT (default 8088). Run the app with
 * -Dsport.baseUrl=http://127.0.0.1:8088/api/fa/ to point it here.
 *
 * data.json: settings (update none|optional|forced, latest_version, prediction window, ...), sports,
 * leagues (sport), teams (league, colour, manager, players in lineup order), matches (home, away,
 * day offset and time, or live_minute; status live|finished|upcoming; score; incidents as
 * [goal|card|sub, minute, home|away, player no., card colour or player out]; statistics as
 * key: [home, away]), past_meetings, videos (group football|other|vip), sliders (match or video),
 * default_pictures, users (moderator may run /admin/chat/..), chat (limits, terms, emotes, history).
 * Colours become logos: /img/<rrggbb>.png is a solid PNG the server draws.
 */
const http = require('http');
const crypto = require('crypto');
const fs = require('fs');
const path = require('path');
const zlib = require('zlib');
const { Server } = require('socket.io');

const PORT = Number(process.env.PORT || 8088);
const DATA = JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8'));
const SECRET = crypto.randomBytes(32);
const SET = DATA.settings;
const STARTED = Date.now();

// ---- in-memory state -------------------------------------------------------------------------

const users = new Map(DATA.users.map((u) => [u.id, {
  ...u,
  photo: null,
  follows: new Set(u.follows || []),
  reminders: new Set(),
  noty: { start_match: 'yes', match_result: 'yes', match_summary: 'no' },
  default_username: !!u.default_username,
}]));
const revoked = new Set();
const deviceCodes = new Map(); // code -> { userId|null, created }
const predictions = new Map(); // matchId -> Map(userId -> [home, away])
const stats = []; // posted watch stats
const rooms = new Map(); // roomId -> room state

// ---- small helpers ---------------------------------------------------------------------------

const byId = (list) => new Map(list.map((x) => [x.id, x]));
const sports = byId(DATA.sports);
const leagues = byId(DATA.leagues);
const teams = byId(DATA.teams);

function origin(req) {
  return `http://${req.headers.host || `127.0.0.1:${PORT}`}`;
}
const img = (o, color) => `${o}/img/${color}.png`;

const TEHRAN = '+03:30';
function tehranParts(ms) {
  const parts = new Intl.DateTimeFormat('en-CA', {
    timeZone: 'Asia/Tehran', year: 'numeric', month: '2-digit', day: '2-digit',
    hour: '2-digit', minute: '2-digit', second: '2-digit', hour12: false,
  }).formatToParts(new Date(ms));
  const p = Object.fromEntries(parts.map((x) => [x.type, x.value]));
  if (p.hour === '24') p.hour = '00';
  return p;
}
/** The app's DateAdapter format: yyyy-MM-dd HH:mm:ss in Tehran time. */
function fmtDate(ms) {
  const p = tehranParts(ms);
  return `${p.year}-${p.month}-${p.day} ${p.hour}:${p.minute}:${p.second}`;
}
const ymd = (ms) => fmtDate(ms).slice(0, 10);
const hhmm = (ms) => fmtDate(ms).slice(11, 16);
const persianDigits = (s) => String(s).replace(/\d/g, (d) => '۰۱۲۳۴۵۶۷۸۹'[d]);
function faTime(ms) {
  return persianDigits(new Intl.DateTimeFormat('fa-IR-u-ca-persian', {
    timeZone: 'Asia/Tehran', weekday: 'long', day: 'numeric', month: 'long',
  }).format(new Date(ms)) + ' ' + hhmm(ms));
}

/** Start time of a data match: its day offset from today (Tehran) at its time, or minutes ago when live. */
function startOf(m) {
  if (m.status === 'live') return STARTED - (m.live_minute || 0) * 60000;
  const day = ymd(Date.now() + (m.day || 0) * 86400000);
  return Date.parse(`${day}T${m.time || '18:00'}:00${TEHRAN}`);
}
const leagueOf = (m) => leagues.get(m.league || teams.get(m.home).league);
const sportOf = (m) => sports.get(leagueOf(m).sport);

// ---- JWT -------------------------------------------------------------------------------------

const b64u = (b) => Buffer.from(b).toString('base64url');
function issueJwt(userId) {
  const head = b64u(JSON.stringify({ alg: 'HS256', typ: 'JWT' }));
  const body = b64u(JSON.stringify({ sub: String(userId), iat: Math.floor(Date.now() / 1000), jti: crypto.randomUUID() }));
  const sig = crypto.createHmac('sha256', SECRET).update(`${head}.${body}`).digest('base64url');
  return `${head}.${body}.${sig}`;
}
function verifyJwt(token) {
  if (!token || revoked.has(token)) return null;
  const [head, body, sig] = token.split('.');
  if (!sig) return null;
  const want = crypto.createHmac('sha256', SECRET).update(`${head}.${body}`).digest('base64url');
  if (sig.length !== want.length || !crypto.timingSafeEqual(Buffer.from(sig), Buffer.from(want))) return null;
  try {
    return users.get(Number(JSON.parse(Buffer.from(body, 'base64url').toString()).sub)) || null;
  } catch (e) {
    return null;
  }
}
function userOf(req) {
  const m = /^Bearer (.+)$/.exec(req.headers.authorization || '');
  return m ? verifyJwt(m[1]) : null;
}

// ---- placeholder media -----------------------------------------------------------------------

const CRC = new Int32Array(256).map((_, n) => {
  let c = n;
  for (let k = 0; k < 8; k++) c = c & 1 ? 0xedb88320 ^ (c >>> 1) : c >>> 1;
  return c;
});
function crc32(buf) {
  let c = -1;
  for (const b of buf) c = CRC[(c ^ b) & 0xff] ^ (c >>> 8);
  return (c ^ -1) >>> 0;
}
function chunk(type, data) {
  const len = Buffer.alloc(4); len.writeUInt32BE(data.length);
  const td = Buffer.concat([Buffer.from(type), data]);
  const crc = Buffer.alloc(4); crc.writeUInt32BE(crc32(td));
  return Buffer.concat([len, td, crc]);
}
/** A 16x16 solid PNG of the given hex colour. */
function solidPng(hex) {
  const [r, g, b] = [0, 2, 4].map((i) => parseInt(hex.slice(i, i + 2), 16) || 0);
  const size = 16;
  const ihdr = Buffer.alloc(13);
  ihdr.writeUInt32BE(size, 0); ihdr.writeUInt32BE(size, 4); ihdr[8] = 8; ihdr[9] = 2;
  const row = Buffer.concat([Buffer.from([0]), Buffer.from(Array(size).fill([r, g, b]).flat())]);
  return Buffer.concat([Buffer.from([137, 80, 78, 71, 13, 10, 26, 10]), chunk('IHDR', ihdr),
    chunk('IDAT', zlib.deflateSync(Buffer.concat(Array(size).fill(row)))), chunk('IEND', Buffer.alloc(0))]);
}

/**
 * One MPEG-TS segment of silent AAC audio (mono, 44.1 kHz): PAT, PMT and PES packets of ADTS frames.
 */
function silentTs(seconds, startSeconds) {
  const frame = Buffer.from([0x00, 0xc8, 0x00, 0x80, 0x23, 0x80]); // silent AAC-LC raw block, mono
  const adts = (len) => Buffer.from([0xff, 0xf1, 0x50, 0x40 | ((len >> 11) & 3), (len >> 3) & 0xff, ((len & 7) << 5) | 0x1f, 0xfc]);
  const frames = Math.ceil((seconds * 44100) / 1024);
  const packets = [];
  let cc = { 0: 0, 0x1000: 0, 0x101: 0 };
  const psi = (pid, section) => {
    const crc = Buffer.alloc(4); crc.writeUInt32BE(crcMpeg(section));
    const payload = Buffer.concat([Buffer.from([0]), section, crc]);
    const pkt = Buffer.alloc(188, 0xff);
    pkt[0] = 0x47; pkt[1] = 0x40 | (pid >> 8); pkt[2] = pid & 0xff; pkt[3] = 0x10 | (cc[pid]++ & 15);
    payload.copy(pkt, 4);
    packets.push(pkt);
  };
  const pat = Buffer.from([0x00, 0xb0, 0x0d, 0x00, 0x01, 0xc1, 0x00, 0x00, 0x00, 0x01, 0xf0, 0x00]);
  const pmt = Buffer.from([0x02, 0xb0, 0x12, 0x00, 0x01, 0xc1, 0x00, 0x00, 0xe1, 0x01, 0xf0, 0x00, 0x0f, 0xe1, 0x01, 0xf0, 0x00]);
  for (let i = 0; i < frames; i++) {
    if (i % 40 === 0) { psi(0, pat); psi(0x1000, pmt); }
    const pts = 90000 / 44100 * 1024 * i + 90000 * (1 + startSeconds);
    const es = Buffer.concat([adts(frame.length + 7), frame]);
    const p = Math.floor(pts);
    const bits = (shift, mask) => Math.floor(p / 2 ** shift) & mask; // 33-bit PTS: no 32-bit shifts
    const ptsBytes = Buffer.from([0x21 | (bits(30, 7) << 1), bits(22, 0xff), (bits(15, 0x7f) << 1) | 1, bits(7, 0xff), (bits(0, 0x7f) << 1) | 1]);
    const pesLen = 3 + 5 + es.length;
    const pes = Buffer.concat([Buffer.from([0, 0, 1, 0xc0, pesLen >> 8, pesLen & 0xff, 0x80, 0x80, 5]), ptsBytes, es]);
    // One PES per packet: pad with an adaptation field up to 184 payload bytes.
    const pkt = Buffer.alloc(188);
    pkt[0] = 0x47; pkt[1] = 0x40 | (0x101 >> 8); pkt[2] = 0x101 & 0xff;
    const stuff = 184 - pes.length;
    pkt[3] = 0x30 | (cc[0x101]++ & 15);
    pkt[4] = stuff - 1;
    if (stuff > 1) { pkt[5] = i === 0 ? 0x40 : 0x00; pkt.fill(0xff, 6, 4 + stuff); }
    pes.copy(pkt, 4 + stuff);
    packets.push(pkt);
  }
  return Buffer.concat(packets);
}
function crcMpeg(buf) {
  let crc = 0xffffffff;
  for (const b of buf) {
    crc ^= b << 24;
    for (let k = 0; k < 8; k++) crc = crc & 0x80000000 ? ((crc << 1) ^ 0x04c11db7) >>> 0 : (crc << 1) >>> 0;
  }
  return crc >>> 0;
}
/** Segment n of any stream: 4 s of silence whose timestamps follow on from segment n - 1. */
const segment = (n) => silentTs(4, 4 * n);

// ---- views of the data -----------------------------------------------------------------------

function teamPlayers(team) {
  const pos = ['G', 'D', 'D', 'D', 'D', 'M', 'M', 'M', 'M', 'F', 'F'];
  return team.players.map((name, i) => ({ id: team.id * 100 + i + 1, name, shirt: i + 1, position: pos[i] || 'R', substitute: i >= 11 }));
}
function playerRef(o, team, idx) {
  const p = teamPlayers(team)[idx - 1] || teamPlayers(team)[0];
  return { name: p.name, position: p.position, id: p.id, image: img(o, team.color), incidents: null };
}
function scoreAt(m, minute) {
  let h = 0; let a = 0;
  for (const inc of m.incidents) if (inc[0] === 'goal' && inc[1] <= minute) inc[2] === 'home' ? h++ : a++;
  return [h, a];
}
function isExpired(m) {
  return Date.now() >= startOf(m) + SET.prediction_window_minutes * 60000;
}

function matchDetail(o, m) {
  const home = teams.get(m.home); const away = teams.get(m.away); const league = leagueOf(m);
  const start = startOf(m);
  const thumb = img(o, league.color);
  return {
    id: String(m.id), uuid: m.uuid, title: `${home.f_tag_name} - ${away.f_tag_name}`,
    team1_name: home.f_tag_name, team2_name: away.f_tag_name,
    result_team1: m.score ? m.score[0] : null, result_team2: m.score ? m.score[1] : null,
    video_link: m.status === 'upcoming' ? '' : `${o}/hls/${m.uuid}/index.m3u8`,
    reporter_name: m.reporter, league_f_tag_name: league.f_tag_name,
    thumb_mobile: thumb, thumb_website: thumb, start_time_hour_minute: hhmm(start), show_match: 'yes',
    thumb_mobile_reserve: thumb, thumb_website_reserve: thumb,
    other_info: { league_logo: img(o, league.color), away_team_logo: img(o, away.color), home_team_logo: img(o, home.color) },
  };
}

function matchGroups(o, list) {
  const groups = [];
  const live = list.filter((m) => m.status === 'live');
  if (live.length) groups.push({ type: 'live', title: 'پخش زنده', match_detail: live.map((m) => matchDetail(o, m)) });
  const days = [...new Set(list.filter((m) => m.status !== 'live').map((m) => ymd(startOf(m))))].sort();
  for (const day of days) {
    const ms = list.filter((m) => m.status !== 'live' && ymd(startOf(m)) === day).sort((a, b) => startOf(a) - startOf(b));
    const finished = ms.every((m) => m.status === 'finished');
    groups.push({ type: finished ? 'archive' : 'match', title: faTime(startOf(ms[0])).replace(/\s\S+$/, ''), match_detail: ms.map((m) => matchDetail(o, m)) });
  }
  return groups;
}

function chatToken(user, roomId) {
  return crypto.createHmac('sha256', SECRET).update(`chat:${user ? user.id : 'guest'}:${roomId}`).digest('hex').slice(0, 24);
}

function userPic(o, u) {
  if (u.photo) return u.photo;
  const pic = DATA.default_pictures.find((p) => p.id === String(u.default_pic)) || DATA.default_pictures[0];
  return img(o, pic.color);
}

function chatConfig(o, m, user) {
  const room = roomOf(m.uuid);
  const home = teams.get(m.home); const away = teams.get(m.away);
  const until = user ? room.bans.get(user.id) || 0 : 0;
  const banned = until > Date.now() ? until : 0;
  const token = chatToken(user, m.uuid);
  const poll = room.poll ? pollView(room.poll, user) : null;
  return {
    acl: { can_chat: !!user && !banned, can_delete_msg: !!(user && user.moderator), can_clear_history: !!(user && user.moderator) },
    ban: banned ? { is_ban: true, timeout: Math.max(0, Math.round((banned - Date.now()) / 1000)) } : { is_ban: false, timeout: 0 },
    uid: user ? String(user.id) : null,
    uuid: m.uuid,
    poll,
    delay: DATA.chat.delay,
    token,
    terms: {
      head: { icon: img(o, '607d8b'), text: 'Chat rules' },
      body: DATA.chat.term_message,
      rules: DATA.chat.terms.map((t) => ({ icon: img(o, '9e9e9e'), text: t })),
    },
    login: !!user,
    source: 'android',
    room_id: m.uuid,
    timestamp: Math.floor(Date.now() / 1000), // seconds: the app keeps timestamp * 1000 - its clock as the offset
    username: user ? user.username : null,
    status: { type: room.open ? 'open' : 'closed', msg: room.open ? '' : 'Chat is closed', status: room.open },
    auth_token: user ? chatToken(user, `auth:${m.uuid}`) : null,
    ip_hermes_ws: `${o}/?token=${token}&room=${encodeURIComponent(m.uuid)}`,
    max_character: DATA.chat.max_character,
    term_message: DATA.chat.term_message,
    emotes: { emotes: { item: [{ id: 'e1', name: 'emotes', type: 'image', typeView: 'Image',
      list: DATA.chat.emotes.map((e, i) => ({ name: e, value: img(o, ['ffca28', '66bb6a', '42a5f5'][i % 3]) })) }] } },
    is_emote_only: room.emoteOnly,
    reaction: DATA.chat.reactions.map((r, i) => ({ name: r, image: img(o, 'ff7043'), priority: i + 1 })),
    max_messages_shown: DATA.chat.max_messages_shown,
    default_username: !!(user && user.default_username),
    match_details: { home_team: home.f_tag_name, away_team: away.f_tag_name, home_team_logo: img(o, home.color), away_team_logo: img(o, away.color) },
    connection_setting: { reconnectionDelay: 1000, reconnectionAttempts: 5, reconnectionDelayMax: 5000, randomizationFactor: 0.5 },
  };
}

function matchResponse(o, m, user) {
  const home = teams.get(m.home); const away = teams.get(m.away); const league = leagueOf(m); const sport = sportOf(m);
  const start = startOf(m);
  const finished = m.status === 'finished';
  const statUrl = `${o}/stat/${m.uuid}`;
  const hls = `${o}/hls/${m.uuid}/index.m3u8`;
  const bgs = {
    match_background_mobile: img(o, league.color), match_background_desktop: img(o, league.color),
    sport_tag_background_mobile: img(o, sport.color), sport_tag_background_desktop: img(o, sport.color),
    league_tag_background_mobile: img(o, league.color), league_tag_background_desktop: img(o, league.color),
  };
  return {
    ads: SET.ads_on_live && m.status === 'live' ? { vast: `${o}/vast.xml?match=${m.uuid}` } : false,
    info: { h2H: true, lineup: m.status !== 'upcoming', standings: true, featuredPlayers: m.status !== 'upcoming' },
    uid: m.uuid,
    m3u8: m.status === 'live' ? hls : null,
    dvr: m.dvr ? 'on' : 'off',
    title: `${home.f_tag_name} - ${away.f_tag_name}`,
    match_id: m.id,
    live_end: finished ? 'yes' : 'no',
    home_team_id: String(home.id), away_team_id: String(away.id),
    descr: `${league.f_tag_name}: ${home.f_tag_name} - ${away.f_tag_name}`,
    stat_url: statUrl,
    team1_name: home.f_tag_name, team2_name: away.f_tag_name,
    result_team1: m.score ? m.score[0] : null, result_team2: m.score ? m.score[1] : null,
    extra_time_result_team1: -1, extra_time_result_team2: -1,
    home_team_penalty_score: -1, away_team_penalty_score: -1,
    video_link: finished ? hls : '',
    loginForce: !!m.login_force,
    league_logo: img(o, league.color), home_team_logo: img(o, home.color), away_team_logo: img(o, away.color),
    league_f_tag_name: league.f_tag_name,
    is_aparat_hash: false,
    reporter_name: m.reporter,
    start_time: faTime(start),
    start_time_date: fmtDate(start),
    extra_alert: null,
    chat_config: m.status === 'live' ? chatConfig(o, m, user) : null,
    tag_config: [[sport, 'sport'], [league, 'league'], [home, 'team'], [away, 'team']].map(([t, type]) => ['yes', t.tag_name, t.f_tag_name, type]),
    video_data: finished ? {
      uid: m.uuid, title: `${home.f_tag_name} - ${away.f_tag_name}`, hls_link: hls,
      medium_poster: img(o, league.color), big_poster: img(o, league.color), description: league.f_tag_name,
      extra_alert: null, home_team_logo: img(o, home.color), away_team_logo: img(o, away.color), ...bgs,
    } : null,
    predict_status: isExpired(m) ? 'deactivate' : 'active',
    remind_match: user && user.reminders.has(m.id) ? 'yes' : 'no',
    ...bgs,
    other_language: m.status === 'live' ? [{ m3u8: `${o}/hls/${m.uuid}-en/index.m3u8`, title: 'English', match_id: m.id, stat_url: statUrl, language: 'en', reporter_name: null }] : null,
  };
}

/** A video of no match as get_match_with_uuid gives it: no teams, its stream in video_data. */
function videoResponse(o, v) {
  return {
    ads: false, info: {}, uid: v.id, m3u8: null, dvr: 'off', title: v.title, match_id: null, live_end: 'yes',
    home_team_id: '', away_team_id: '', descr: v.description, stat_url: `${o}/stat/${v.id}`, team1_name: null, team2_name: null,
    result_team1: null, result_team2: null, extra_time_result_team1: -1, extra_time_result_team2: -1,
    home_team_penalty_score: -1, away_team_penalty_score: -1, video_link: videoLink(o, v), loginForce: false,
    league_logo: '', home_team_logo: '', away_team_logo: '', league_f_tag_name: '', is_aparat_hash: false, reporter_name: null,
    start_time: '', start_time_date: fmtDate(STARTED), extra_alert: null, chat_config: null, tag_config: [],
    video_data: { uid: v.id, title: v.title, hls_link: videoLink(o, v), medium_poster: img(o, v.color), big_poster: img(o, v.color), description: v.description },
    predict_status: 'deactivate', remind_match: 'no', other_language: null,
  };
}

function standings(o, leagueId) {
  const rows = new Map();
  for (const t of DATA.teams.filter((x) => x.league === leagueId)) rows.set(t.id, { team: t, matches: 0, points: 0, gd: 0, recent: [] });
  const played = DATA.matches.filter((m) => m.status === 'finished' && leagueOf(m).id === leagueId).sort((a, b) => startOf(b) - startOf(a));
  for (const m of played) {
    const [h, a] = m.score;
    for (const [id, gf, ga] of [[m.home, h, a], [m.away, a, h]]) {
      const r = rows.get(id); if (!r) continue;
      r.matches++; r.gd += gf - ga; r.points += gf > ga ? 3 : gf === ga ? 1 : 0;
      r.recent.push(m);
    }
  }
  const base = (t) => ({ id: t.id, name: t.f_tag_name, teamLogo: img(o, t.color) });
  return {
    rows: [...rows.values()].sort((x, y) => y.points - x.points || y.gd - x.gd).map((r, i) => ({
      team: { id: r.team.id, faName: r.team.f_tag_name, teamLogo: img(o, r.team.color) },
      position: i + 1,
      promotion: i === 0 ? { id: 1, text: 'AFC Champions League' } : { id: 0, text: '' },
      matches: r.matches, points: r.points,
      recentGames: r.recent.slice(0, 5).map((m) => ({ homeTeam: base(teams.get(m.home)), awayTeam: base(teams.get(m.away)),
        homeScore: { current: m.score[0] }, awayScore: { current: m.score[1] } })),
    })),
  };
}

function incidentItems(o, m) {
  const items = [];
  const side = (s) => teams.get(s === 'home' ? m.home : m.away);
  for (const inc of m.incidents) {
    const [type, minute, s, idx, extra] = inc;
    const team = side(s);
    const [hs, as] = scoreAt(m, minute);
    const base = { time: minute, addedTime: null, length: null, isHome: s === 'home', homeScore: null, awayScore: null,
      text: null, incidentClass: null, incidentType: null, playerIn: null, playerOut: null, playerName: null, reason: null, assist1: null, player: null };
    if (type === 'goal') items.push({ ...base, incidentType: 'goal', incidentClass: 'regular', homeScore: hs, awayScore: as, player: playerRef(o, team, idx), playerName: playerRef(o, team, idx).name });
    if (type === 'card') items.push({ ...base, incidentType: 'card', incidentClass: extra || 'yellow', reason: 'Foul', player: playerRef(o, team, idx), playerName: playerRef(o, team, idx).name });
    if (type === 'sub') {
      const pin = playerRef(o, team, idx); const pout = playerRef(o, team, extra);
      items.push({ ...base, incidentType: 'substitution', incidentClass: 'regular', playerIn: { id: pin.id, name: pin.name }, playerOut: { id: pout.id, name: pout.name } });
    }
  }
  const half = m.incidents.filter((i) => i[1] <= 45);
  const [hh, ha] = scoreAt(m, 45);
  const elapsed = m.status === 'live' ? (Date.now() - startOf(m)) / 60000 : 90;
  const periods = [];
  if (elapsed >= 45) periods.push({ time: 45, text: 'HT', homeScore: hh, awayScore: ha });
  if (m.status === 'finished') periods.push({ time: 90, text: 'FT', homeScore: m.score[0], awayScore: m.score[1] });
  for (const p of periods) items.push({ time: p.time, addedTime: null, length: null, isHome: null, homeScore: p.homeScore, awayScore: p.awayScore, text: p.text,
    incidentClass: null, incidentType: 'period', playerIn: null, playerOut: null, playerName: null, reason: null, assist1: null, player: null });
  void half;
  return items.sort((a, b) => b.time - a.time);
}

function lineupTeam(o, m, team) {
  const incs = incidentItems(o, m);
  return {
    players: teamPlayers(team).map((p) => ({
      avgRating: p.substitute ? null : 6.5 + ((p.id * 7) % 30) / 10,
      player: { name: p.name, position: p.position, id: p.id, image: img(o, team.color),
        incidents: incs.filter((i) => i.player && i.player.id === p.id).map((i) => ({ ...i, player: null })) },
      teamId: team.id, shirtNumber: p.shirt, position: p.position, substitute: p.substitute,
      statistics: p.substitute ? null : { rating: 6.5 + ((p.id * 7) % 30) / 10 },
    })),
    formation: '4-4-2',
    playerColor: { primary: team.color, number: team.number_color, outline: team.color },
    goalkeeperColor: { primary: '212121', number: 'ffffff', outline: '212121' },
    missingPlayers: [],
  };
}

function matchInfo(o, m) {
  const home = teams.get(m.home); const away = teams.get(m.away); const league = leagueOf(m);
  const featured = (team) => {
    const p = teamPlayers(team)[9];
    return { player: { name: p.name, position: p.position, id: p.id, image: img(o, team.color), incidents: null },
      statistics: { rating: (6.5 + ((p.id * 7) % 30) / 10).toFixed(1) },
      Attributes: { playerAttributeOverviews: [{ attacking: 70 + (p.id % 20), technical: 60 + (p.id % 30), creativity: 55 + (p.id % 25), tactical: 50 + (p.id % 35), defending: 40 + (p.id % 30) }] } };
  };
  const meetings = [
    ...DATA.matches.filter((x) => x.status === 'finished' && x !== m && [x.home, x.away].sort().join() === [m.home, m.away].sort().join())
      .map((x) => ({ home: x.home, away: x.away, score: x.score, at: startOf(x) })),
    ...DATA.past_meetings.filter((x) => [x.home, x.away].sort().join() === [m.home, m.away].sort().join())
      .map((x) => ({ home: x.home, away: x.away, score: x.score, at: Date.now() - x.days_ago * 86400000 })),
  ].sort((a, b) => b.at - a.at);
  const h2hTeam = (t) => ({ id: t.id, name: t.f_tag_name, image: img(o, t.color) });
  const started = m.status !== 'upcoming';
  return {
    tournamentId: league.id, homeTeamId: home.id, awayTeamId: away.id,
    homeTeamName: home.f_tag_name, homeTeamLogo: img(o, home.color), awayTeamName: away.f_tag_name, awayTeamLogo: img(o, away.color),
    homeTeamManagerName: home.manager, homeTeamManagerImage: img(o, home.color), awayTeamManagerName: away.manager, awayTeamManagerImage: img(o, away.color),
    leagueName: league.f_tag_name, leagueLogo: img(o, league.color),
    lineup: started ? { homeTeam: lineupTeam(o, m, home), awayTeam: lineupTeam(o, m, away) } : null,
    standings: standings(o, league.id),
    featuredPlayers: started ? { home: featured(home), away: featured(away) } : null,
    h2H: { events: meetings.map((x) => ({ status: { description: 'Ended' }, homeTeam: h2hTeam(teams.get(x.home)), awayTeam: h2hTeam(teams.get(x.away)),
      homeScore: { current: x.score[0] }, awayScore: { current: x.score[1] }, startTimestamp: Math.floor(x.at / 1000) })) },
  };
}

function statistics(m) {
  const labels = { ball_possession: 'Ball possession', total_shots: 'Total shots', shots_on_target: 'Shots on target', corner_kicks: 'Corner kicks', fouls: 'Fouls', rebounds: 'Rebounds', assists: 'Assists', turnovers: 'Turnovers' };
  const entries = Object.entries(m.statistics || {});
  if (!entries.length) return [];
  const item = ([key, [h, a]]) => ({ key, name: labels[key] || key, home: key === 'ball_possession' ? `${h}%` : String(h), away: key === 'ball_possession' ? `${a}%` : String(a), homeValue: h, awayValue: a, compareCode: h > a ? 1 : h < a ? 2 : 3 });
  return [{ period: 'ALL', groups: [{ groupName: 'Match overview', statisticsItems: entries.map(item) }] }];
}

function predictionSummary(m, user) {
  const all = predictions.get(m.id) || new Map();
  const votes = [...all.values()];
  const pct = (f) => (votes.length ? Math.round((100 * votes.filter(f).length) / votes.length) : 0);
  const counts = new Map();
  for (const [h, a] of votes) counts.set(`${h}-${a}`, (counts.get(`${h}-${a}`) || 0) + 1);
  const top = [...counts.entries()].sort((x, y) => y[1] - x[1]).slice(0, 3).map(([k, n]) => [...k.split('-').map(Number), Math.round((100 * n) / votes.length)]);
  const mine = user ? all.get(user.id) : null;
  return { mine, homeWin: pct(([h, a]) => h > a), awayWin: pct(([h, a]) => a > h), draw: pct(([h, a]) => h === a), top: votes.length ? top : null };
}

// ---- home, videos, tags ----------------------------------------------------------------------

function videoLink(o, v) {
  return `${o}/hls/video-${v.id}/index.m3u8`;
}
function matchVideo(o, v) {
  return { uuid: v.match || v.id, title: v.title, video_link: videoLink(o, v), posters: { aparat_video_big_poster: img(o, v.color) } };
}
function videoItem(o, v) {
  return { id: v.id, uid: v.id, title: v.title, uuid: v.match || null, description: v.description, medium_poster: img(o, v.color), big_poster: img(o, v.color) };
}
function slider(o, s) {
  const m = s.match && DATA.matches.find((x) => x.uuid === s.match);
  const v = s.video && videoById(s.video);
  const home = m ? teams.get(m.home) : null; const away = m ? teams.get(m.away) : null; const league = m ? leagueOf(m) : null;
  const start = m ? startOf(m) : null;
  return {
    id: s.id, pic: img(o, s.color), link: m ? `${o}/match/${m.uuid}` : videoLink(o, v), uuid: m ? m.uuid : v.match || v.id, title: s.title,
    tag_name: league ? league.tag_name : 'video', priority: s.priority, start_time: fmtDate(start || STARTED),
    video_link: m ? (m.status === 'upcoming' ? '' : `${o}/hls/${m.uuid}/index.m3u8`) : videoLink(o, v),
    match_title: m ? `${home.f_tag_name} - ${away.f_tag_name}` : v.title,
    team1_fname: home ? home.f_tag_name : '', team2_fname: away ? away.f_tag_name : '',
    new_slider_image: img(o, s.color), start_time_fa: start ? faTime(start) : null, device_type: 'android_app',
    info: m ? { sub_title: league.f_tag_name, reporter_name: m.reporter, league_f_tag_name: league.f_tag_name, league_logo: img(o, league.color),
      start_time_fa: faTime(start), home_team_logo: img(o, home.color), away_team_logo: img(o, away.color), call_to_action_text: m.status === 'live' ? 'Watch live' : 'Details' } : null,
  };
}
function homeData(o, user) {
  const followed = user ? [...user.follows].map((id) => teams.get(Number(id))).filter(Boolean) : [];
  const topTeams = (followed.length ? followed : DATA.teams).map((t) => ({ link: `${o}/tag/team/${t.tag_name}`, name: t.f_tag_name, image: img(o, t.color) }));
  const live = DATA.matches.filter((m) => m.status === 'live' || ymd(startOf(m)) === ymd(Date.now()));
  return [
    { type: 'home_sliders', data: DATA.sliders.map((s) => slider(o, s)) },
    { type: 'live_match', data: matchGroups(o, live) },
    { type: 'top_team', data: topTeams },
    { type: 'top_game', data: DATA.leagues.map((l) => ({ link: `${o}/tag/league/${l.tag_name}`, name: l.f_tag_name, image: img(o, l.color) })) },
    { type: 'football_videos', data: DATA.videos.filter((v) => v.group === 'football').map((v) => matchVideo(o, v)) },
    { type: 'other_videos', data: DATA.videos.filter((v) => v.group !== 'football').map((v) => matchVideo(o, v)) },
  ];
}

function findTag(name) {
  const all = [...DATA.sports.map((x) => ['sport', x]), ...DATA.leagues.map((x) => ['league', x]), ...DATA.teams.map((x) => ['team', x])];
  return all.find(([, x]) => x.tag_name === name || String(x.id) === String(name)) || null;
}
function information(o, x) {
  return { id: x.id, tag_name: x.tag_name, f_tag_name: x.f_tag_name, background_mobile: img(o, x.color), background_desktop: img(o, x.color),
    small_icon: img(o, x.color), large_icon: img(o, x.color), tag_pic_url: img(o, x.color), odin_color: `#${x.color}` };
}
function matchesOfTag(kind, x) {
  return DATA.matches.filter((m) => (kind === 'sport' ? sportOf(m).id === x.id : kind === 'league' ? leagueOf(m).id === x.id : m.home === x.id || m.away === x.id));
}
/** A tag page: the tag's information, its live and coming matches, its videos and its children. */
function tagPage(o, kind, x) {
  const ms = matchesOfTag(kind, x);
  const uuids = new Set(ms.map((m) => m.uuid));
  const vids = DATA.videos.filter((v) => uuids.has(v.match) || kind === 'sport');
  const sections = [
    { id: `${kind}-${x.id}-info`, type: `${kind}_information`, title: x.f_tag_name, data: information(o, x) },
    { id: `${kind}-${x.id}-live`, type: 'live_matches', title: 'پخش زنده', data: ms.filter((m) => m.status === 'live').map((m) => matchDetail(o, m)) },
    { id: `${kind}-${x.id}-upcoming`, type: 'upcoming_matches', title: 'بازی‌های پیش رو', data: ms.filter((m) => m.status === 'upcoming').map((m) => matchDetail(o, m)) },
    { id: `${kind}-${x.id}-videos`, type: 'video_slider', title: 'ویدیوها', has_menu: true, menu_title: 'همه', data: { data: vids.slice(0, 2).map((v) => matchVideo(o, v)), next_url: vids.length > 2 ? `${kind}:${x.tag_name}:2` : null } },
  ];
  if (kind === 'sport') {
    sections.push({ id: `sport-${x.id}-leagues`, type: 'leagues_slider', title: 'لیگ‌ها', data: DATA.leagues.filter((l) => l.sport === x.id).map((l) => sliderTag(o, l)) });
    sections.push({ id: `sport-${x.id}-banner`, type: 'banner', data: { image: img(o, x.color), bullets: [{ text: 'Live matches', icon: img(o, 'ffffff') }], buttons: [{ text: 'Follow teams', icon: img(o, 'ffffff'), url: `${o}/tag/sport/${x.tag_name}` }] } });
  }
  if (kind === 'league') {
    sections.push({ id: `league-${x.id}-teams`, type: 'team_slider', title: 'تیم‌ها', data: DATA.teams.filter((t) => t.league === x.id).map((t) => sliderTag(o, t)),
      nested_data: DATA.teams.filter((t) => t.league === x.id).map((t) => ({ id: `team-${t.id}`, type: 'promoted_team', title: t.f_tag_name, data: information(o, t) })) });
  }
  return sections;
}
function sliderTag(o, x) {
  return { id: x.id, tag_name: x.tag_name, f_tag_name: x.f_tag_name, tag_pic_url: img(o, x.color), odin_color: `#${x.color}` };
}
function category(o, x) {
  return { id: String(x.id), tag_name: x.tag_name, f_tag_name: x.f_tag_name, large_logo: img(o, x.color), medium_logo: img(o, x.color), tag_pic_url: img(o, x.color), background_desktop: img(o, x.color) };
}
function teamResponse(o, x) {
  return { id: String(x.id), tag_name: x.tag_name, f_tag_name: x.f_tag_name, large_logo: img(o, x.color), medium_logo: img(o, x.color), tag_pic: img(o, x.color) };
}

// ---- chat rooms ------------------------------------------------------------------------------

function roomOf(id) {
  if (!rooms.has(id)) {
    const now = Date.now();
    rooms.set(id, {
      id, open: true, emoteOnly: false, poll: null, bans: new Map(), picks: new Map(),
      history: DATA.chat.history.map((h, i) => ({ id: `h${i + 1}`, userId: h.user, message: h.message, team: h.team, time: now - (DATA.chat.history.length - i) * 60000, reply: null })),
    });
  }
  return rooms.get(id);
}
/** A chat message on the wire: its URI-encoded UTF-8 text in Base64 (the app's SendMessageUseCase/MessageMapper). */
const toWire = (text) => Buffer.from(encodeURIComponent(text), 'utf8').toString('base64');
function fromWire(data) {
  try { return decodeURIComponent(Buffer.from(String(data || ''), 'base64').toString('utf8')); } catch (e) { return ''; }
}
function messageDto(o, room, msg) {
  const u = users.get(msg.userId);
  return {
    roomId: room.id, message: toWire(msg.message), badges: u && u.moderator ? [{ name: 'moderator', url: img(o, 'ffd600') }] : [],
    payload: { reply: msg.reply }, message_id: msg.id,
    user_info: { is_guest: !u, username: u ? u.username : null, profile_url: u ? userPic(o, u) : null, team: room.picks.get(msg.userId) ?? msg.team ?? 0, userid: String(msg.userId) },
    messages: [], profanity: { is_profanity: false },
  };
}
function pollView(poll, user) {
  return { question: poll.question, user_voted: user ? poll.voters.has(user.id) : false,
    options: poll.options.map((op) => ({ key: op.key, result: op.votes, title: op.title })) };
}

// ---- HTTP ------------------------------------------------------------------------------------

function send(res, status, body, type = 'application/json; charset=utf-8', reason) {
  const buf = Buffer.isBuffer(body) ? body : Buffer.from(typeof body === 'string' ? body : JSON.stringify(body));
  if (reason) res.statusMessage = reason;
  res.writeHead(status, { 'Content-Type': type, 'Content-Length': buf.length });
  res.end(buf);
}
const json = (res, body) => send(res, 200, JSON.stringify(body));
const envelope = (res, attributes, meta = {}) => json(res, { data: { attributes, meta } });
const fail = (res, status, reason) => send(res, status, { status: false, msg: reason }, undefined, reason);
const html = (res, body) => send(res, 200, `<!doctype html><html><head><meta charset="utf-8"><title>Sport</title></head><body>${body}</body></html>`, 'text/html; charset=utf-8');

function readBody(req) {
  return new Promise((resolve) => {
    const parts = [];
    req.on('data', (c) => parts.push(c));
    req.on('end', () => {
      const text = Buffer.concat(parts).toString();
      try { resolve(text ? JSON.parse(text) : {}); } catch (e) { resolve({ _raw: text }); }
    });
  });
}

const routes = [];
/** Registers a route; auth 'required' answers 401 without a valid JWT. */
const route = (method, re, handler, auth) => routes.push({ method, re, handler, auth });

const matchByUuid = (uuid) => DATA.matches.find((m) => m.uuid === uuid);
const videoById = (id) => DATA.videos.find((v) => v.id === id);
const matchById = (id) => DATA.matches.find((m) => m.id === Number(id));
function usernameTaken(name, self) {
  return [...users.values()].some((u) => u !== self && u.username.toLowerCase() === name.toLowerCase());
}
/** The app's own username pattern, at least 3 characters. */
function validUsername(name) {
  return (name || '').length >= 3 && /^[A-Za-z0-9]+[A-Za-z0-9._]*[A-Za-z0-9]+$|^\d+$/.test(name);
}
const BAD_NAME = 'Username must be letters, digits, . or _, at least 3 characters';

// Config: version/devicetype/store come from the app; every URL points back at this server.
route('GET', /\/v1\/sport\/sport\/get_update_config\/v\/([^/]+)\/devicetype\/([^/]+)\/store\/([^/]+)$/, (req, res, { o, params }) => {
  const [version] = params;
  const num = (v) => v.split('.').map((n) => parseInt(n, 10) || 0);
  const [want, have] = [num(SET.latest_version), num(version)];
  const k = want.findIndex((n, i) => n !== (have[i] || 0));
  const newer = k >= 0 && want[k] > (have[k] || 0);
  const update = SET.update !== 'none' && newer ? {
    version: SET.latest_version, file_url: `${o}/download/sport-${SET.latest_version}.apk`, show_type: 'dialog',
    store_url: `${o}/store`, change_log: SET.change_log, force_update: SET.update === 'forced',
  } : null;
  json(res, [{
    update,
    appConfig: {
      afcn: 'stand-in', loginUrl: `${o}/login`, base_path: `${o}/api/fa/`, extra_menu: !!SET.extra_menu,
      refresh_time: SET.refresh_time, max_follow_count: SET.max_follow_count,
      extra_menu_data: SET.extra_menu ? { url: `${o}/event`, icon: img(o, SET.extra_menu.color), title: SET.extra_menu.title } : null,
      use_internal_ads_loader: SET.use_internal_ads_loader,
    },
    social: SET.socials.map((s) => ({ url: `${o}/social/${s.name}`, icon: img(o, s.color) })),
  }]);
});

route('GET', /\/v2\/home\/home\/get_home_data$/, (req, res, { o, user }) => envelope(res, homeData(o, user)));

route('GET', /\/v1\/sport\/sport\/get_video_data$/, (req, res, { o }) => {
  const group = (g) => DATA.videos.filter((v) => v.group === g).map((v) => videoItem(o, v));
  json(res, { abroad_bg: SET.abroad ? img(o, '263238') : null, aparat_vip_video: group('vip'), aparat_sport_video: group('football'), aparat_sport_plus_video: group('other') });
});

// Matches.
route('GET', /\/v1\/sport\/sport\/get_match_list_data_app$/, (req, res, { o }) => json(res, matchGroups(o, DATA.matches)));
route('GET', /\/v1\/sport\/sport\/get_today_match_data$/, (req, res, { o, q }) => {
  const m = matchByUuid(q.get('uuid'));
  const day = ymd(m ? startOf(m) : Date.now());
  json(res, matchGroups(o, DATA.matches.filter((x) => ymd(startOf(x)) === day)));
});
route('GET', /\/v1\/sport\/sport\/get_match_list_data$/, (req, res, { o, q }) => {
  // Persian or Arabic-Indic digits read as ASCII ones.
  const date = (q.get('date') || '').replace(/[۰-۹]/g, (d) => '۰۱۲۳۴۵۶۷۸۹'.indexOf(d)).replace(/[٠-٩]/g, (d) => '٠١٢٣٤٥٦٧٨٩'.indexOf(d)).replace(/\//g, '-');
  if (!/^\d{4}-\d{2}-\d{2}$/.test(date)) return fail(res, 400, 'date must be yyyy-MM-dd');
  json(res, DATA.matches.filter((m) => ymd(startOf(m)) === date).sort((a, b) => startOf(a) - startOf(b)).map((m) => matchDetail(o, m)));
});
route('GET', /\/v2\/match\/match\/get_match_with_uuid$/, (req, res, { o, q, user }) => {
  const m = matchByUuid(q.get('uuid'));
  const v = videoById(q.get('uuid'));
  if (!m && v) return envelope(res, videoResponse(o, v));
  if (!m) return fail(res, 404, 'Match not found');
  envelope(res, matchResponse(o, m, user));
});
route('GET', /\/v1\/sport\/sport\/get_match_live_status$/, (req, res, { o, q }) => {
  const m = matchByUuid(q.get('uuid'));
  if (!m) return fail(res, 404, 'Match not found');
  json(res, { m3u8: m.status === 'live' ? `${o}/hls/${m.uuid}/index.m3u8` : null, live_end: m.status === 'finished' ? 'yes' : 'no' });
});
route('POST', /\/v1\/sport\/sport\/(remind|unremind)_match$/, (req, res, { q, user, params }) => {
  const m = matchById(q.get('match_id'));
  if (!m) return fail(res, 404, 'Match not found');
  if (params[0] === 'remind') {
    if (m.status !== 'upcoming') return fail(res, 400, 'Match already started');
    user.reminders.add(m.id);
    return json(res, { msg: 'یادآوری بازی فعال شد' });
  }
  user.reminders.delete(m.id);
  json(res, { msg: 'یادآوری بازی غیرفعال شد' });
}, 'required');
route('POST', /\/stat\/([^/?]+)$/, async (req, res, { params, user }) => {
  const body = await readBody(req);
  if (!matchByUuid(params[0]) && !videoById(params[0])) return fail(res, 404, 'Match not found');
  if (typeof body.current_state !== 'string' || typeof body.watch_time !== 'number') return fail(res, 400, 'Bad stat');
  stats.push({ match: params[0], user: user ? user.id : null, at: Date.now(), ...body });
  json(res, { status: true, count: stats.filter((s) => s.match === params[0]).length });
});

// Match centre (paths from the host root).
route('GET', /^\/hub\/matchCenter\/getMatchDetail$/, (req, res, { o, q }) => {
  const m = matchByUuid(q.get('uuid'));
  if (!m) return fail(res, 404, 'Match not found');
  json(res, matchInfo(o, m));
});
route('GET', /^\/hub\/matchCenter\/getStatistic$/, (req, res, { q }) => {
  const m = matchByUuid(q.get('uuid'));
  if (!m) return fail(res, 404, 'Match not found');
  json(res, { statistics: m.status === 'upcoming' ? null : statistics(m) });
});
route('GET', /^\/hub\/matchCenter\/getIncident$/, (req, res, { o, q }) => {
  const m = matchByUuid(q.get('uuid'));
  if (!m) return fail(res, 404, 'Match not found');
  json(res, { incidents: m.status === 'upcoming' ? null : incidentItems(o, m) });
});

// Predictions: open until the window after kick-off closes.
route('GET', /\/v1\/Point\/Point\/get_user_prediction_match$/, (req, res, { o, q, user }) => {
  const m = matchById(q.get('match_id'));
  if (!m) return fail(res, 404, 'Match not found');
  const s = predictionSummary(m, user);
  const others = DATA.matches.filter((x) => x !== m && x.status === 'upcoming' && !isExpired(x)).map((x) => {
    const home = teams.get(x.home); const away = teams.get(x.away); const mine = predictionSummary(x, user);
    return { id: x.id, result_team1: x.score ? String(x.score[0]) : '-1', result_team2: x.score ? String(x.score[1]) : '-1',
      team1_tag_name: home.tag_name, team1_f_tag_name: home.f_tag_name, team2_tag_name: away.tag_name, team2_f_tag_name: away.f_tag_name,
      home_team_logo: img(o, home.color), away_team_logo: img(o, away.color), start_time: fmtDate(startOf(x)), sport_start_time: faTime(startOf(x)),
      user_home_score: mine.mine ? mine.mine[0] : null, user_away_score: mine.mine ? mine.mine[1] : null, topThreePrediction: mine.top };
  });
  json(res, { userPredictHomeTeamScore: s.mine ? s.mine[0] : null, userPredictAwayTeamScore: s.mine ? s.mine[1] : null,
    homeWinPercentage: s.homeWin, awayWinPercentage: s.awayWin, drawPercentage: s.draw, topThreePredicts: s.top, predictMatch: others });
});
route('POST', /\/v1\/Point\/Point\/set_prediction$/, (req, res, { q, user }) => {
  const m = matchById(q.get('match_id'));
  if (!m) return fail(res, 404, 'Match not found');
  const h = Number(q.get('home_team_score')); const a = Number(q.get('away_team_score'));
  if (!Number.isInteger(h) || !Number.isInteger(a) || h < 0 || a < 0 || h > 99 || a > 99) return fail(res, 400, 'Invalid score');
  if (isExpired(m)) return fail(res, 400, 'Prediction time is over');
  if (!predictions.has(m.id)) predictions.set(m.id, new Map());
  const had = predictions.get(m.id).has(user.id);
  predictions.get(m.id).set(user.id, [h, a]);
  json(res, { msg: had ? 'پیش‌بینی شما ویرایش شد' : 'پیش‌بینی شما ثبت شد', status: 'success' });
}, 'required');

// Tags and categories.
route('GET', /\/v2\/tag\/tag\/get_tag_page$/, (req, res, { o, q }) => {
  const t = findTag(q.get('type'));
  if (!t) return fail(res, 404, 'Tag not found');
  envelope(res, tagPage(o, t[0], t[1]));
});
route('GET', /\/v2\/tag\/tag\/get_tag_items$/, (req, res, { o, q }) => {
  const t = findTag(q.get('category_id'));
  if (!t) return fail(res, 404, 'Tag not found');
  const [kind, x] = t;
  const children = kind === 'sport' ? DATA.leagues.filter((l) => l.sport === x.id) : kind === 'league' ? DATA.teams.filter((tm) => tm.league === x.id) : [];
  envelope(res, [
    ...tagPage(o, kind, x),
    { id: `${kind}-${x.id}-children`, type: kind === 'sport' ? 'promoted_leagues' : 'promoted_team', title: x.f_tag_name,
      data: information(o, x), nested_data: children.map((c) => ({ id: String(c.id), type: kind === 'sport' ? 'league_information' : 'team_information', title: c.f_tag_name, data: information(o, c) })) },
  ]);
});
route('GET', /\/v2\/tag\/tag\/get_tag_videos$/, (req, res, { o, q }) => {
  // type is the next_url of a video section: kind:tag:page
  const [kind, name, page] = (q.get('type') || '').split(':');
  const t = findTag(name);
  const size = 2;
  const vids = t ? DATA.videos.filter((v) => kind === 'sport' || new Set(matchesOfTag(t[0], t[1]).map((m) => m.uuid)).has(v.match)) : DATA.videos;
  const p = Math.max(1, Number(page) || 1);
  const slice = vids.slice((p - 1) * size, p * size);
  envelope(res, slice.map((v) => matchVideo(o, v)), { next_page: vids.length > p * size ? `${kind}:${name}:${p + 1}` : null });
});
route('POST', /\/v2\/tag\/tag\/get_teams$/, async (req, res, { o, q }) => {
  const body = await readBody(req);
  const pool = { sport: DATA.sports, league: DATA.leagues, team: DATA.teams }[body.type];
  if (!pool) return fail(res, 400, 'Unknown type');
  const tags = body.tags && body.tags.length ? body.tags.map(String) : null;
  // A league is asked for by its sport's id or slug, a team by its league's (the app sends slugs).
  const parent = (x) => (body.type === 'league' ? DATA.sports.find((s) => s.id === x.sport) : body.type === 'team' ? DATA.leagues.find((l) => l.id === x.league) : null);
  const named = (t) => t && (tags.includes(String(t.id)) || tags.includes(t.tag_name));
  const list = pool.filter((x) => !tags || named(x) || named(parent(x)));
  envelope(res, list.map((x) => ({ ...category(o, x), ...(q.get('details') === 'true' ? {} : {}) })));
});
route('GET', /\/v2\/tag\/tag\/get_nested_tags$/, (req, res, { o, q }) => {
  // A team's page asks by its league (query, empty from a match's tag) and the team (category).
  const t = findTag(q.get('category')) || findTag(q.get('query'));
  if (!t) return fail(res, 404, 'Tag not found');
  const x = t[1];
  const children = t[0] === 'team' ? [] : t[0] === 'sport' ? DATA.leagues.filter((l) => l.sport === x.id) : DATA.teams.filter((tm) => tm.league === x.id);
  envelope(res, [
    { id: `${t[0]}-${x.id}-info`, type: `${t[0]}_information`, title: x.f_tag_name, data: information(o, x) },
    ...tagPage(o, t[0], x).slice(1),
    ...children.map((c) => ({ id: String(c.id), type: t[0] === 'sport' ? 'league_information' : 'team_information', title: c.f_tag_name, data: information(o, c) })),
  ]);
});

// User.
route('POST', /\/v1\/user\/user\/update_user_profile$/, async (req, res, { o, user }) => {
  const body = await readBody(req);
  const name = String(body.username || '').trim();
  if (name && name !== user.username) {
    if (!validUsername(name)) return json(res, { msg: BAD_NAME, status: false });
    if (usernameTaken(name, user)) return json(res, { msg: 'This username is taken', status: false });
    user.username = name; user.default_username = false;
  }
  if (body.profilePhoto) {
    // A gallery photo comes as base64; it is kept and served back from this server.
    const bytes = Buffer.from(String(body.profilePhoto).replace(/^data:[^,]*,/, ''), 'base64');
    if (!bytes.length) return json(res, { msg: 'Bad photo', status: false });
    user.photoBytes = bytes;
    user.photoVersion = (user.photoVersion || 0) + 1;
    user.photo = `${o}/photo/${user.id}-${user.photoVersion}`;
  }
  if (body.default_pic_id) {
    if (!DATA.default_pictures.some((p) => p.id === String(body.default_pic_id))) return json(res, { msg: 'Unknown picture', status: false });
    user.default_pic = String(body.default_pic_id); user.photo = null; user.photoBytes = null;
  }
  json(res, { msg: 'پروفایل به‌روز شد', status: true });
}, 'required');
route('POST', /\/v1\/user\/user\/change_username_chat$/, async (req, res, { user }) => {
  const body = await readBody(req);
  const name = String(body.username || '').trim();
  if (!validUsername(name)) return json(res, { msg: BAD_NAME, status: false });
  if (usernameTaken(name, user)) return json(res, { msg: 'This username is taken', status: false });
  user.username = name; user.default_username = false;
  json(res, { msg: 'نام کاربری تغییر کرد', status: true });
}, 'required');
// The edit-profile screen asks this while the user types: it says whether the name is free; the
// profile update then saves it.
route('POST', /\/v1\/user\/user\/change_username$/, (req, res, { q, user }) => {
  const name = String(q.get('username') || '').trim();
  if (!validUsername(name)) return json(res, { msg: BAD_NAME, status: false });
  if (usernameTaken(name, user)) return json(res, { msg: 'This username is taken', status: false });
  json(res, { msg: 'این نام کاربری آزاد است', status: true });
}, 'required');
route('GET', /\/v1\/user\/authenticate\/get_verify_code\/ref_type\/tv$/, (req, res, { o }) => {
  let code;
  do code = String(crypto.randomInt(100000, 1000000)); while (deviceCodes.has(code));
  deviceCodes.set(code, { userId: null, created: Date.now() });
  envelope(res, { text: `Open ${o}/activate and enter the code`, code, qrURL: `${o}/activate?code=${code}` });
});
route('GET', /\/v1\/user\/authenticate\/sync_account_verify\/code\/([^/]+)\/ref_type\/tv$/, (req, res, { params }) => {
  const entry = deviceCodes.get(params[0]);
  if (!entry || Date.now() - entry.created > 10 * 60000) return fail(res, 404, 'Code not found or expired');
  if (!entry.userId) return fail(res, 400, 'Code not confirmed yet');
  deviceCodes.delete(params[0]);
  const u = users.get(entry.userId);
  envelope(res, { id: u.id, jwt: issueJwt(u.id), name: u.name, email: u.email, username: u.username, display_name: u.name || u.username, mobile_number: u.mobile });
});
route('POST', /\/v1\/sport\/sport\/(follow|unfollow)_team$/, (req, res, { q, user, params }) => {
  const id = String(q.get('team_id') || '');
  if (!teams.has(Number(id))) return fail(res, 404, 'Team not found');
  if (params[0] === 'follow') {
    if (!user.follows.has(id) && user.follows.size >= SET.max_follow_count) return fail(res, 400, 'Follow limit reached');
    user.follows.add(id);
  } else user.follows.delete(id);
  json(res, [...user.follows]);
}, 'required');
route('GET', /\/v1\/user\/user\/get_user_follow_data$/, (req, res, { o, user }) => json(res, [...user.follows].map((id) => teamResponse(o, teams.get(Number(id))))), 'required');
route('GET', /\/v1\/sport\/sport\/user_profile_data$/, (req, res, { o, user }) => json(res, {
  user_noty: user.noty,
  all_sport: DATA.sports.map((s) => teamResponse(o, s)),
  user_default_pic: String(user.default_pic),
  user_invite_count: String(user.invite_count),
  user_follows_team: [...user.follows].map((id) => teamResponse(o, teams.get(Number(id)))),
  profile_pic_list: DATA.default_pictures.map((p) => ({ id: p.id, priority: p.priority, url: img(o, p.color) })),
}), 'required');
route('POST', /\/v1\/user\/user\/remove_user_profile_photo$/, (req, res, { user }) => {
  if (!user.photo) return json(res, { msg: 'No profile photo', status: false });
  user.photo = null; user.photoBytes = null;
  json(res, { msg: 'عکس پروفایل حذف شد', status: true });
}, 'required');
route('GET', /\/v1\/user\/user\/information$/, (req, res, { o, user }) => envelope(res, { id: String(user.id), pic_b: userPic(o, user), mobile: user.mobile, username: user.username }), 'required');
route('POST', /\/v1\/sport\/sport\/set_user_noty$/, async (req, res, { user }) => {
  const body = await readBody(req);
  const keys = ['start_match', 'match_result', 'match_summary'];
  if (!keys.every((k) => body[k] === 'yes' || body[k] === 'no')) return fail(res, 400, 'Bad notice settings');
  for (const k of keys) user.noty[k] = body[k];
  json(res, 'تنظیمات اعلان ذخیره شد');
}, 'required');

// Chat REST side.
route('GET', /\/v1\/chat\/chat\/get_chat_status\/token\/[^/]+\/room_id\/([^/]+)$/, (req, res, { params }) => json(res, { status: roomOf(decodeURIComponent(params[0])).open }));
route('GET', /\/v1\/chat\/chat\/poll_vote\/room_id\/([^/]+)\/option\/([^/]+)$/, (req, res, { params, user }) => {
  const room = roomOf(decodeURIComponent(params[0]));
  const poll = room.poll;
  if (!poll || poll.ended) return fail(res, 404, 'No open poll');
  const option = poll.options.find((op) => op.key === decodeURIComponent(params[1]));
  if (!option) return fail(res, 404, 'Unknown option');
  if (poll.voters.has(user.id)) return fail(res, 400, 'Already voted');
  poll.voters.add(user.id); option.votes++;
  io.to(room.id).emit('updatePoll', { json: { option: option.key } });
  json(res, pollView(poll, user));
}, 'required');

// Pages and media.
function userLinks(hrefOf) {
  return [...users.values()].map((u) => `<p><a href="${hrefOf(u)}">${u.name || u.username} (${u.mobile})</a></p>`).join('');
}
route('GET', /^\/login$/, (req, res) => html(res, `<h1>Login</h1>${userLinks((u) => `/login/as/${u.id}`)}`));
route('GET', /^\/login\/as\/(\d+)$/, (req, res, { params }) => {
  const u = users.get(Number(params[0]));
  if (!u) return fail(res, 404, 'User not found');
  const jwt = issueJwt(u.id);
  res.writeHead(302, { Location: `sampleapp://login?jwt=${encodeURIComponent(jwt)}&userid=${u.id}&luser=${encodeURIComponent(u.mobile)}` });
  res.end();
});
route('GET', /^\/activate$/, (req, res, { q }) => {
  const code = q.get('code') || '';
  if (!deviceCodes.has(code)) return html(res, `<h1>Activate TV</h1><form><input name="code" placeholder="code"><button>Next</button></form>${code ? '<p>Unknown code</p>' : ''}`);
  html(res, `<h1>Confirm code ${code}</h1>${userLinks((u) => `/activate/confirm?code=${code}&user=${u.id}`)}`);
});
route('GET', /^\/activate\/confirm$/, (req, res, { q }) => {
  const entry = deviceCodes.get(q.get('code') || '');
  const u = users.get(Number(q.get('user')));
  if (!entry || !u) return fail(res, 404, 'Unknown code or user');
  entry.userId = u.id;
  html(res, `<h1>Code confirmed</h1><p>The TV is now signed in as ${u.username}.</p>`);
});
route('GET', /^\/(event|store|social\/\w+|tag\/\w+\/[\w-]+|match\/[\w-]+)$/, (req, res, { pathname }) => html(res, `<h1>${pathname.slice(1)}</h1><p>Page of the backend stand-in.</p>`));
route('GET', /^\/img\/([0-9a-fA-F]{6})\.png$/, (req, res, { params }) => send(res, 200, solidPng(params[0]), 'image/png'));
route('GET', /^\/photo\/(\d+)-\d+$/, (req, res, { params }) => {
  const u = users.get(Number(params[0]));
  if (!u || !u.photoBytes) return fail(res, 404, 'No photo');
  send(res, 200, u.photoBytes, u.photoBytes[0] === 0xff ? 'image/jpeg' : 'image/png');
});
route('GET', /^\/download\/([\w.-]+)$/, (req, res, { params }) => send(res, 200, Buffer.from(`stand-in package ${params[0]}\n`), 'application/vnd.android.package-archive'));
route('GET', /^\/hls\/([\w-]+)\/index\.m3u8$/, (req, res, { params }) => {
  const id = params[0];
  const m = matchByUuid(id.replace(/-en$/, ''));
  const live = m && m.status === 'live';
  // A live playlist slides with the clock; any other stream is a short VOD.
  const first = live ? Math.floor((Date.now() - STARTED) / 4000) : 0;
  const lines = ['#EXTM3U', '#EXT-X-VERSION:3', '#EXT-X-TARGETDURATION:4', `#EXT-X-MEDIA-SEQUENCE:${first}`];
  for (let i = first; i < first + (live ? 5 : id === 'ad' ? 2 : 8); i++) lines.push('#EXTINF:4.0,', `seg${i}.ts`);
  if (!live) lines.push('#EXT-X-ENDLIST');
  send(res, 200, lines.join('\n') + '\n', 'application/vnd.apple.mpegurl');
});
route('GET', /^\/hls\/[\w-]+\/seg(\d+)\.ts$/, (req, res, { params }) => send(res, 200, segment(Number(params[0]) % 20000), 'video/mp2t'));
route('GET', /^\/vast\.xml$/, (req, res, { o, q }) => {
  const id = `ad-${q.get('match') || 'x'}-${Date.now()}`;
  send(res, 200, `<?xml version="1.0" encoding="UTF-8"?>
<VAST version="3.0">
  <Ad id="${id}">
    <InLine>
      <AdSystem>stand-in</AdSystem>
      <AdTitle>Stand-in ad</AdTitle>
      <Impression><![CDATA[${o}/ad/impression?id=${id}]]></Impression>
      <Creatives>
        <Creative id="c1">
          <Linear>
            <Duration>00:00:08</Duration>
            <TrackingEvents>
              <Tracking event="complete"><![CDATA[${o}/ad/complete?id=${id}]]></Tracking>
            </TrackingEvents>
            <VideoClicks><ClickThrough><![CDATA[${o}/event]]></ClickThrough></VideoClicks>
            <MediaFiles>
              <MediaFile delivery="streaming" type="application/x-mpegURL" width="640" height="360"><![CDATA[${o}/hls/ad/index.m3u8]]></MediaFile>
            </MediaFiles>
          </Linear>
        </Creative>
      </Creatives>
    </InLine>
  </Ad>
</VAST>
`, 'application/xml; charset=utf-8');
});
route('GET', /^\/ad\/(impression|complete)$/, (req, res) => { res.writeHead(204); res.end(); });

// Moderator actions for the chat events the app only listens for (no app screen sends them).
const admin = (name, handler) => route('GET', new RegExp(`^/admin/chat/([^/]+)/${name}$`), (req, res, ctx) => {
  if (!ctx.user || !ctx.user.moderator) return fail(res, 403, 'Moderators only');
  const room = roomOf(decodeURIComponent(ctx.params[0]));
  handler(room, ctx.q, ctx);
  json(res, { status: true, room: room.id });
}, 'required');
admin('createPoll', (room, q) => {
  const titles = (q.get('options') || 'Home,Draw,Away').split(',');
  room.poll = { question: q.get('question') || 'Who wins?', ended: false, voters: new Set(), options: titles.map((t, i) => ({ key: `o${i + 1}`, title: t, votes: 0 })) };
  io.to(room.id).emit('createPoll', { json: [pollView(room.poll, null)] });
});
admin('endPoll', (room) => {
  if (!room.poll) return;
  room.poll.ended = true;
  io.to(room.id).emit('endPoll', { json: [pollView(room.poll, null)] });
});
admin('deletePoll', (room) => { room.poll = null; io.to(room.id).emit('deletePoll', {}); });
admin('emoteOnly', (room, q) => {
  room.emoteOnly = q.get('status') !== 'off';
  io.to(room.id).emit('emoteOnly', { data: { room_id: room.id, status: room.emoteOnly ? 'on' : 'off' } });
});
admin('statusChat', (room, q) => { room.open = q.get('status') !== 'off'; io.to(room.id).emit('statusChat', { json: { status: room.open } }); });
admin('banUser', (room, q) => {
  const uid = Number(q.get('user'));
  const seconds = Number(q.get('timeout') || 300);
  room.bans.set(uid, Date.now() + seconds * 1000);
  io.to(room.id).emit('banUser', { data: { uid: String(uid), room_id: room.id, json_update: { is_ban: true, timeout: seconds } } });
});
admin('customMsg', (room, q, { o, user }) => {
  const msg = { id: crypto.randomUUID(), userId: user.id, message: q.get('message') || '', team: 0, time: Date.now(), reply: null };
  io.to(room.id).emit('customMsg', { data: messageDto(o, room, msg) });
});

function prefixFree(pathname) {
  // The app's base URL may carry a path (…/api/fa/): routes match from its v1/ or v2/ segment on.
  const i = pathname.search(/\/v[12]\//);
  return i > 0 ? pathname.slice(i) : pathname;
}

const server = http.createServer(async (req, res) => {
  const url = new URL(req.url, 'http://x');
  const pathname = prefixFree(url.pathname);
  const o = origin(req);
  if (process.env.LOG) console.log(req.method, req.url);
  try {
    for (const r of routes) {
      if (r.method !== req.method) continue;
      const mt = r.re.exec(pathname);
      if (!mt) continue;
      const user = userOf(req);
      if (r.auth === 'required' && !user) return fail(res, 401, 'Unauthorized');
      await r.handler(req, res, { o, q: url.searchParams, user, params: mt.slice(1), pathname });
      return;
    }
    fail(res, 404, 'Not found');
  } catch (e) {
    console.error(e);
    if (!res.headersSent) fail(res, 500, 'Server error');
  }
});

// ---- chat socket -----------------------------------------------------------------------------

const io = new Server(server, { cors: { origin: '*' } });

/** The socket's user from its query token: a room's chat token of a user or of a guest; else refused. */
io.use((socket, next) => {
  const { token, room } = socket.handshake.query;
  const match = room && matchByUuid(room);
  if (!match || !token) return next(new Error('invalid token'));
  const user = [...users.values()].find((u) => chatToken(u, room) === token);
  if (!user && chatToken(null, room) !== token) return next(new Error('invalid token'));
  socket.data.user = user || null;
  socket.data.room = room;
  next();
});

io.on('connection', (socket) => {
  const o = `http://${socket.handshake.headers.host || `127.0.0.1:${PORT}`}`;
  const user = socket.data.user;
  const ok = (ack, data) => typeof ack === 'function' && ack({ header: { status: 200 }, data });
  const refuse = (ack, status, message, data = {}) => typeof ack === 'function' && ack({ header: { status }, data: { ...data, messages: [message] } });
  const arg = (x) => (typeof x === 'string' ? JSON.parse(x) : x || {});
  if (process.env.LOG) socket.onAny((event) => console.log('socket', event, socket.data.room));

  socket.on('join_room', (payload, ack) => {
    const p = arg(payload);
    const roomId = p.data && p.data.room_id;
    if (roomId !== socket.data.room) return refuse(ack, 403, 'Wrong room', { room_id: roomId });
    if (p.header && p.header.chat_token !== chatToken(user, roomId)) return refuse(ack, 401, 'Bad chat token', { room_id: roomId });
    const room = roomOf(roomId);
    socket.join(roomId);
    ok(ack, { room_id: roomId, messages: [], history: room.history.slice(-DATA.chat.max_messages_shown).map((m) => messageDto(o, room, m)) });
    socket.to(roomId).emit('join_room', { data: { user_info: user
      ? { is_guest: false, username: user.username, profile_url: userPic(o, user), team: room.picks.get(user.id) || 0, userid: String(user.id) }
      : { is_guest: true, username: null, profile_url: null, team: 0, userid: socket.id } } });
  });

  socket.on('message', (payload, ack) => {
    const p = arg(payload);
    const room = roomOf(socket.data.room);
    const text = fromWire(p.data && p.data.message).trim();
    if (!user) return refuse(ack, 401, 'Login to chat');
    const ban = room.bans.get(user.id);
    if (ban && ban > Date.now()) return refuse(ack, 403, 'You are banned');
    if (!room.open) return refuse(ack, 403, 'Chat is closed');
    if (!text || text.length > DATA.chat.max_character) return refuse(ack, 400, 'Bad message length');
    if (room.emoteOnly && !DATA.chat.emotes.includes(text)) return refuse(ack, 400, 'Emotes only');
    const msg = { id: crypto.randomUUID(), userId: user.id, message: text, team: room.picks.get(user.id) || 0, time: Date.now(), reply: (p.payload && p.payload.reply) || null };
    room.history.push(msg);
    if (room.history.length > 500) room.history.shift();
    ok(ack, { messages: [] });
    io.to(room.id).emit('message', { data: messageDto(o, room, msg) });
  });

  socket.on('team_select', (payload, ack) => {
    const p = arg(payload);
    const room = roomOf(socket.data.room);
    const team = Number(p.data && p.data.team);
    if (!user) return refuse(ack, 401, 'Login to pick a team', { room_id: room.id });
    if (![0, 1, 2].includes(team)) return refuse(ack, 400, 'Unknown team', { room_id: room.id });
    room.picks.set(user.id, team);
    ok(ack, { room_id: room.id });
  });

  socket.on('deleteMessage', (payload, ack) => {
    const p = arg(payload);
    const room = roomOf(socket.data.room);
    const id = p.data && p.data.msgId;
    const msg = room.history.find((m) => m.id === id);
    if (!user || !msg || (!user.moderator && msg.userId !== user.id)) return refuse(ack, 403, 'Not allowed');
    room.history = room.history.filter((m) => m !== msg);
    ok(ack, {});
    io.to(room.id).emit('deleteMsg', { data: { message_id: id, room_id: room.id, messages: [] } });
  });

  socket.on('clearMessageHistory', (payload, ack) => {
    const room = roomOf(socket.data.room);
    if (!user || !user.moderator) return refuse(ack, 403, 'Not allowed');
    room.history = [];
    ok(ack, {});
    io.to(room.id).emit('clearHistory', { data: { room_id: room.id } });
  });
});

server.listen(PORT, '127.0.0.1', () => console.log(`backend stand-in on http://127.0.0.1:${PORT}/`));
