// Stand-in for the app's HTTP server, which cannot be had here. Used by the tests and for manual runs.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The 30 endpoints of the stand-in server and the state they keep in memory. The catalog, the
 * question bank, the homework pool and the settings come from the data file.
 */
class Api {
	static final String DATA = "stubs/server/data.json";
	/** Seconds added to a homework deadline, for the device clock being off. */
	static final long GRACE = 60;
	static final List<Object> NONE = Collections.emptyList();
	private static final Pattern ANSWER = Pattern.compile("answerdata\\[(\\d+)\\]\\[(\\w+)\\]");
	private static final Pattern KEYS = Pattern.compile("ayicmtdata\\[(\\w+)\\]");

	/** A failed call: code 1 with a message to show, or 401 for a missing or unknown token. */
	static class Fail extends Exception {
		final int code;

		Fail(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	static class User {
		String tuid, mobile, pwdHash, nickname, sex = "", birth_date = "", avatar = "", occupation = "",
				passport = "", city = "", status = "1", is_activation = "0", is_perfect = "0",
				lastscore = "0", lastlogintime, gid, sid, invitecode, invitedBy, mark_id;
	}

	static class Token {
		String tuid;
		long expire;
	}

	static class Code {
		String code;
		long expire;
	}

	static class Hw {
		String wid, name, sid, price, state = "available", by;
		List<String> images = new ArrayList<String>();
		long subTime, submitTime;
		Map<String, String> keys;
	}

	static class Card {
		String id, tuid, bank, bank_name, bank_card_number, name, status;
	}

	static class Revenue {
		transient String tuid;
		String title, score_status = "1", money, ctime, day;
	}

	static class Withdrawal {
		String tuid, bid;
		long price, ctime;
	}

	private final PrintStream console;
	private final JsonObject data;
	private final SecureRandom random = new SecureRandom();
	private final Map<String, JsonObject> subjects = new HashMap<String, JsonObject>();
	private final Map<String, JsonObject> questions = new HashMap<String, JsonObject>();
	private final Map<String, User> users = new LinkedHashMap<String, User>();
	private final Map<String, Token> tokens = new HashMap<String, Token>();
	private final Map<String, Code> codes = new HashMap<String, Code>();
	private final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
	private final Map<String, List<String>> exams = new HashMap<String, List<String>>();
	private final List<Hw> homework = new ArrayList<Hw>();
	private final List<Revenue> revenue = new ArrayList<Revenue>();
	private final List<Withdrawal> withdrawals = new ArrayList<Withdrawal>();
	private final List<Card> cards = new ArrayList<Card>();
	private final List<String[]> feedback = new ArrayList<String[]>();
	private final Map<String, String> marks = new HashMap<String, String>();

	Api(PrintStream console) throws IOException {
		this.console = console;
		data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA)),
				StandardCharsets.UTF_8)).getAsJsonObject();
		for (JsonElement g : data.getAsJsonArray("grades")) {
			for (JsonElement s : g.getAsJsonObject().getAsJsonArray("subject")) {
				JsonObject subject = s.getAsJsonObject();
				String gid = g.getAsJsonObject().get("gid").getAsString();
				subject.addProperty("gid", gid);
				subjects.put(subject.get("id").getAsString(), subject);
				for (JsonElement q : subject.getAsJsonArray("questions")) {
					JsonObject question = q.getAsJsonObject();
					question.addProperty("gid", gid);
					question.addProperty("sid", subject.get("id").getAsString());
					question.addProperty("status", "0");
					questions.put(question.get("id").getAsString(), question);
				}
			}
		}
		for (JsonElement e : data.getAsJsonArray("homework")) {
			JsonObject o = e.getAsJsonObject();
			Hw h = new Hw();
			h.wid = o.get("wid").getAsString();
			h.name = o.get("name").getAsString();
			h.sid = o.get("sid").getAsString();
			h.price = o.get("price").getAsString();
			for (JsonElement i : o.getAsJsonArray("images"))
				h.images.add(i.getAsString());
			homework.add(h);
		}
	}

	/** Runs endpoint name. Returns the data to send, or null when there is no such endpoint. */
	synchronized Object call(String name, Map<String, String> p, Map<String, byte[]> files,
			String base) throws Fail {
		User u;
		Hw h;
		Card card;
		String mobile = str(p, "mobile"), pwd = str(p, "pwd");
		switch (name) {
		case "UserCode":
		case "SmsVoiceCode":
			String mode = str(p, "mode");
			if (!mobile.matches("\\d{11}") || !Arrays.asList("reg", "forgot", "change").contains(mode))
				fail("参数错误");
			u = byMobile(mobile);
			if (mode.equals("reg") && u != null)
				fail("该手机号已注册");
			if (mode.equals("forgot") && u == null)
				fail("该手机号未注册");
			if (mode.equals("change") && u != null)
				fail("请更换其他手机号进行绑定");
			Code code = new Code();
			code.code = String.format("%06d", random.nextInt(1000000));
			code.expire = now() + 600;
			codes.put(mobile + " " + mode, code);
			console.println((name.equals("UserCode") ? "SMS " : "VOICE ") + mobile + " " + mode + " "
					+ code.code);
			console.flush();
			return NONE;
		case "UserRegiste":
			checkCode(mobile, "reg", p, "验证码错误");
			if (byMobile(mobile) != null)
				fail("该手机号已注册");
			checkPwd(pwd);
			String invite = str(p, "uniquecode").trim();
			if (invite.isEmpty())
				fail("请输入邀请码");
			codes.remove(mobile + " reg");
			u = new User();
			u.tuid = String.valueOf(users.size() + 1);
			u.mobile = mobile;
			u.pwdHash = hash(u.tuid, pwd);
			u.nickname = "用户" + mobile.substring(mobile.length() - 4);
			u.lastlogintime = String.valueOf(now());
			u.invitecode = newInviteCode();
			for (User inviter : users.values()) {
				if (inviter.invitecode.equalsIgnoreCase(invite)) {
					u.invitedBy = inviter.tuid;
					addRevenue(inviter.tuid, "邀请奖励", data.get("invite_price").getAsString());
				}
			}
			users.put(u.tuid, u);
			return userJson(u, newToken(u), base);
		case "UserLogin":
			u = byMobile(mobile);
			if (u == null || !u.pwdHash.equals(hash(u.tuid, pwd)))
				fail("手机号或密码错误");
			u.mark_id = p.get("mark_id");
			u.lastlogintime = String.valueOf(now());
			return userJson(u, newToken(u), base);
		case "UserLogout":
			tokens.remove(str(p, "token"));
			return NONE;
		case "FindPwd":
			checkCode(mobile, "forgot", p, "验证码错误");
			u = byMobile(mobile);
			if (u == null)
				fail("该手机号未注册");
			if (!pwd.equals(str(p, "repwd")))
				fail("两次密码不一致");
			checkPwd(pwd);
			codes.remove(mobile + " forgot");
			u.pwdHash = hash(u.tuid, pwd);
			return NONE;
		case "ChangePhone":
			u = auth(p);
			if (byMobile(mobile) != null)
				fail("请更换其他手机号进行绑定");
			checkCode(mobile, "change", p, "换绑手机短信验证码错误");
			codes.remove(mobile + " change");
			u.mobile = mobile;
			return userJson(u, p.get("token"), base);
		case "EditPwd":
			u = auth(p);
			if (!u.pwdHash.equals(hash(u.tuid, str(p, "oldpwd"))))
				fail("原密码错误");
			if (!pwd.equals(str(p, "repwd")))
				fail("两次密码不一致");
			checkPwd(pwd);
			u.pwdHash = hash(u.tuid, pwd);
			return NONE;
		case "CommonOnlyMark":
			Token t = tokens.get(str(p, "token"));
			marks.put(str(p, "mark"), t == null ? "" : t.tuid);
			return NONE;
		case "AppInfo":
			return data.get("appinfo");
		case "Update":
			JsonObject update = data.getAsJsonObject("update");
			Map<String, Object> up = new LinkedHashMap<String, Object>();
			up.put("appversion", update.get("appversion").getAsString());
			up.put("content", update.get("content").getAsString());
			up.put("url", base + "/files/" + update.get("file").getAsString());
			up.put("force_update", update.get("force_update").getAsString());
			return up;
		case "Feedback":
			u = auth(p);
			String content = str(p, "content").trim();
			if (content.isEmpty())
				fail("反馈内容不能为空");
			if (content.length() > 200)
				fail("反馈内容不能超过200字");
			feedback.add(new String[] { u.tuid, content, String.valueOf(now()) });
			return NONE;
		case "FileUpload":
			auth(p);
			if (files.isEmpty())
				fail("请选择图片");
			Map<String, String> keys = new LinkedHashMap<String, String>();
			for (Map.Entry<String, byte[]> f : files.entrySet()) {
				String key = hex("MD5", f.getValue());
				uploads.put(key, f.getValue());
				keys.put(f.getKey(), key);
			}
			return keys;
		case "ChangeNickname":
			u = auth(p);
			if (!uploads.containsKey(str(p, "avatar")) || !uploads.containsKey(str(p, "passport")))
				fail("图片不存在");
			String nickname = str(p, "nickname").trim();
			if (nickname.isEmpty() || nickname.length() > 20)
				fail("昵称长度不对");
			u.nickname = nickname;
			u.avatar = p.get("avatar");
			u.passport = p.get("passport");
			u.sex = str(p, "sex");
			u.birth_date = str(p, "birth_date");
			u.occupation = str(p, "occupation");
			u.is_perfect = "1";
			return userJson(u, p.get("token"), base);
		case "EditUseInfo":
			u = auth(p);
			if (p.containsKey("avatar") && !uploads.containsKey(p.get("avatar")))
				fail("图片不存在");
			if (p.containsKey("avatar"))
				u.avatar = p.get("avatar");
			if (p.containsKey("nickname"))
				u.nickname = p.get("nickname");
			if (p.containsKey("sex"))
				u.sex = p.get("sex");
			if (p.containsKey("birth_date"))
				u.birth_date = p.get("birth_date");
			return userJson(u, p.get("token"), base);
		case "UserCouponUqcode":
			u = auth(p);
			Map<String, Object> uq = new LinkedHashMap<String, Object>();
			uq.put("uqcode", u.invitecode);
			uq.put("invitecode", u.invitecode);
			uq.put("price", data.get("invite_price").getAsString());
			return uq;
		case "SubjectAssessMent":
			List<Object> grades = new ArrayList<Object>();
			for (JsonElement g : data.getAsJsonArray("grades")) {
				Map<String, Object> grade = new LinkedHashMap<String, Object>();
				List<Object> list = new ArrayList<Object>();
				for (JsonElement s : g.getAsJsonObject().getAsJsonArray("subject")) {
					Map<String, Object> subject = new LinkedHashMap<String, Object>();
					for (String k : new String[] { "id", "gid", "title" })
						subject.put(k, s.getAsJsonObject().get(k).getAsString());
					list.add(subject);
				}
				grade.put("gid", g.getAsJsonObject().get("gid").getAsString());
				grade.put("name", g.getAsJsonObject().get("name").getAsString());
				grade.put("subject", list);
				grades.add(grade);
			}
			return grades;
		case "SubjectChoose":
			u = auth(p);
			JsonObject subject = subjects.get(str(p, "sid"));
			if (subject == null || !subject.get("gid").getAsString().equals(str(p, "gid")))
				fail("科目不存在");
			if ("1".equals(u.is_activation))
				fail("已通过测评，无法修改科目");
			u.gid = str(p, "gid");
			u.sid = str(p, "sid");
			return NONE;
		case "SubjectExam":
			u = auth(p);
			if (u.sid == null)
				fail("请先选择科目");
			List<JsonElement> exam = new ArrayList<JsonElement>();
			for (JsonElement q : subjects.get(u.sid).getAsJsonArray("questions"))
				exam.add(q);
			Collections.shuffle(exam, random);
			exam = new ArrayList<JsonElement>(exam.subList(0,
					Math.min(data.get("exam_size").getAsInt(), exam.size())));
			List<String> ids = new ArrayList<String>();
			for (JsonElement q : exam)
				ids.add(q.getAsJsonObject().get("id").getAsString());
			exams.put(u.tuid, ids);
			return exam;
		case "SubjectResult":
			u = auth(p);
			Map<String, Map<String, String>> rows = new HashMap<String, Map<String, String>>();
			for (Map.Entry<String, String> e : p.entrySet()) {
				Matcher m = ANSWER.matcher(e.getKey());
				if (m.matches()) {
					if (!rows.containsKey(m.group(1)))
						rows.put(m.group(1), new HashMap<String, String>());
					rows.get(m.group(1)).put(m.group(2), e.getValue());
				}
			}
			List<String> issued = exams.get(u.tuid);
			List<String> right = new ArrayList<String>();
			for (Map<String, String> row : rows.values()) {
				JsonObject q = questions.get(row.get("id"));
				if (q != null && (issued == null || issued.contains(row.get("id")))
						&& !right.contains(row.get("id"))
						&& q.get("answer").getAsString().equalsIgnoreCase(str(row, "answer")))
					right.add(row.get("id"));
			}
			int total = issued != null ? issued.size() : rows.size();
			if (total == 0)
				fail("参数错误");
			long score = Math.round(100.0 * right.size() / total);
			boolean pass = score >= data.get("pass_score").getAsInt();
			if (pass)
				u.is_activation = "1";
			u.lastscore = String.valueOf(score);
			Map<String, Object> result = new LinkedHashMap<String, Object>();
			result.put("score", String.valueOf(score));
			result.put("status", pass ? "1" : "0");
			result.put("shareurl", base + "/share/exam?tuid=" + u.tuid + "&score=" + score);
			return result;
		case "NewHw":
		case "PollingHw":
			return current(auth(p));
		case "QiangHw":
			u = auth(p);
			if (!eligible(u))
				fail("通过测评并完善资料后才能抢作业");
			expireHomework();
			h = homework(str(p, "wid"));
			if (h == null)
				fail("作业不存在");
			Hw mine = mine(u);
			if (mine != null && mine != h)
				fail("您还有未完成的作业");
			if (mine == null && !h.state.equals("available"))
				fail("手慢了，作业已被抢走");
			if (mine == null) {
				h.state = "grabbed";
				h.by = u.tuid;
				h.subTime = now();
			}
			return Collections.singletonMap("wid", h.wid);
		case "DoHw":
			u = auth(p);
			expireHomework();
			h = homework(str(p, "wid"));
			if (h == null || !(h.state.equals("available") || h == mine(u)))
				fail("作业不存在或已超时");
			List<Object> img = new ArrayList<Object>();
			for (String i : h.images) {
				Map<String, Object> pic = new LinkedHashMap<String, Object>();
				pic.put("pic_url", base + "/img/" + i);
				pic.put("pic_url_big", base + "/img/" + i);
				img.add(pic);
			}
			Map<String, Object> work = new LinkedHashMap<String, Object>();
			work.put("wid", h.wid);
			work.put("name", h.name);
			work.put("price", h.price);
			work.put("img", img);
			return work;
		case "SubmitHw":
			u = auth(p);
			h = homework(str(p, "wid"));
			boolean held = h != null && h.state.equals("grabbed") && u.tuid.equals(h.by);
			if (str(p, "status").equals("0")) {
				if (held)
					release(h);
				return NONE;
			}
			if (!str(p, "status").equals("1"))
				fail("参数错误");
			if (!held)
				fail("作业不存在");
			if (now() > deadline(h)) {
				release(h);
				fail("作业批改已超时");
			}
			Map<String, String> submitted = new LinkedHashMap<String, String>();
			for (Map.Entry<String, String> e : p.entrySet()) {
				Matcher m = KEYS.matcher(e.getKey());
				if (m.matches())
					submitted.put(m.group(1), e.getValue());
			}
			if (submitted.isEmpty() || !uploads.keySet().containsAll(submitted.values()))
				fail("请上传批改后的图片");
			h.state = "submitted";
			h.keys = submitted;
			h.submitTime = now();
			addRevenue(u.tuid, "批改作业-" + h.name, h.price);
			return Collections.singletonMap("price", h.price);
		case "MyAccountList":
			u = auth(p);
			List<Revenue> items = new ArrayList<Revenue>();
			for (Revenue r : revenue)
				if (r.tuid.equals(u.tuid))
					items.add(0, r);
			Map<String, Object> account = new LinkedHashMap<String, Object>();
			account.put("balance_total", String.valueOf(balance(u)));
			account.put("totalrevenue", String.valueOf(income(u)));
			account.put("withdraw_cash_total", String.valueOf(income(u) - balance(u)));
			account.put("revenue", items);
			return account;
		case "MyAccountDetail":
			u = auth(p);
			Map<String, Object> detail = new LinkedHashMap<String, Object>();
			detail.put("price", String.valueOf(balance(u)));
			detail.put("bank", cards(u));
			return detail;
		case "MyAccountAddCard":
			u = auth(p);
			String number = str(p, "bankcard");
			if (!number.matches("\\d{16,19}"))
				fail("银行卡号格式不对");
			for (Card c : cards(u))
				if (c.bank_card_number.equals(number))
					fail("该银行卡已添加");
			card = new Card();
			card.id = String.valueOf(cards.size() + 1);
			card.tuid = u.tuid;
			card.bank = str(p, "bank");
			card.bank_name = str(p, "subbranch");
			card.bank_card_number = number;
			card.name = str(p, "name");
			card.status = cards(u).isEmpty() ? "1" : "0";
			cards.add(card);
			return NONE;
		case "MyAccountChoose":
			u = auth(p);
			card = card(u, str(p, "bid"));
			for (Card c : cards(u))
				c.status = c == card ? "1" : "0";
			return NONE;
		case "MyAccountSubmit":
			u = auth(p);
			card(u, str(p, "bid"));
			long price = str(p, "price").matches("\\d{1,12}") ? Long.parseLong(str(p, "price")) : 0;
			if (price <= 0)
				fail("提现金额不正确");
			if (price > balance(u))
				fail("余额不足");
			Withdrawal w = new Withdrawal();
			w.tuid = u.tuid;
			w.bid = str(p, "bid");
			w.price = price;
			w.ctime = now();
			withdrawals.add(w);
			return NONE;
		default:
			return null;
		}
	}

	/** Bytes of an uploaded image by its md5 key, or null. */
	synchronized byte[] upload(String key) {
		return uploads.get(key);
	}

	private static void fail(String msg) throws Fail {
		throw new Fail(1, msg);
	}

	private static String str(Map<String, String> p, String key) {
		return p.get(key) == null ? "" : p.get(key);
	}

	private static long now() {
		return System.currentTimeMillis() / 1000;
	}

	private static String hex(String algorithm, byte[] bytes) {
		try {
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance(algorithm).digest(bytes)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String hash(String tuid, String pwd) {
		return hex("SHA-256", (tuid + ":" + pwd).getBytes(StandardCharsets.UTF_8));
	}

	private User auth(Map<String, String> p) throws Fail {
		Token t = tokens.get(str(p, "token"));
		if (t == null || t.expire < now())
			throw new Fail(401, "请重新登录");
		return users.get(t.tuid);
	}

	private User byMobile(String mobile) {
		for (User u : users.values())
			if (u.mobile.equals(mobile))
				return u;
		return null;
	}

	private void checkCode(String mobile, String mode, Map<String, String> p, String msg) throws Fail {
		Code c = codes.get(mobile + " " + mode);
		if (c == null || c.expire < now() || !c.code.equals(p.get("smscode")))
			fail(msg);
	}

	private static void checkPwd(String pwd) throws Fail {
		if (pwd.length() < 6 || pwd.length() > 16)
			fail("密码长度不对");
	}

	private String newToken(User u) {
		Token t = new Token();
		t.tuid = u.tuid;
		t.expire = now() + 30 * 24 * 3600;
		String token = String.format("%032x", new BigInteger(128, random));
		tokens.put(token, t);
		return token;
	}

	private String newInviteCode() {
		String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
		while (true) {
			StringBuilder code = new StringBuilder();
			for (int i = 0; i < 6; i++)
				code.append(chars.charAt(random.nextInt(chars.length())));
			boolean used = false;
			for (User u : users.values())
				used |= u.invitecode.equals(code.toString());
			if (!used)
				return code.toString();
		}
	}

	private Map<String, Object> userJson(User u, String token, String base) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("tuid", u.tuid);
		m.put("mobile", u.mobile);
		m.put("nickname", u.nickname);
		m.put("sex", u.sex);
		m.put("birth_date", u.birth_date);
		m.put("avatar", u.avatar.isEmpty() ? "" : base + "/uploads/" + u.avatar + ".jpg");
		m.put("occupation", u.occupation);
		m.put("city", u.city);
		m.put("status", u.status);
		m.put("is_activation", u.is_activation);
		m.put("is_perfect", u.is_perfect);
		m.put("lastscore", u.lastscore);
		m.put("lastlogintime", u.lastlogintime);
		Map<String, Object> tokeninfo = new LinkedHashMap<String, Object>();
		tokeninfo.put("token", token);
		tokeninfo.put("expire", tokens.get(token).expire);
		m.put("tokeninfo", tokeninfo);
		return m;
	}

	private void addRevenue(String tuid, String title, String money) {
		Revenue r = new Revenue();
		r.tuid = tuid;
		r.title = title;
		r.money = money;
		r.ctime = String.valueOf(now());
		r.day = new SimpleDateFormat("dd日").format(new java.util.Date());
		revenue.add(r);
	}

	private long income(User u) {
		long sum = 0;
		for (Revenue r : revenue)
			if (r.tuid.equals(u.tuid) && r.score_status.equals("1"))
				sum += Long.parseLong(r.money);
		return sum;
	}

	private long balance(User u) {
		long sum = income(u);
		for (Withdrawal w : withdrawals)
			if (w.tuid.equals(u.tuid))
				sum -= w.price;
		return sum;
	}

	private List<Card> cards(User u) {
		List<Card> list = new ArrayList<Card>();
		for (Card c : cards)
			if (c.tuid.equals(u.tuid))
				list.add(c);
		return list;
	}

	private Card card(User u, String id) throws Fail {
		for (Card c : cards(u))
			if (c.id.equals(id))
				return c;
		throw new Fail(1, "银行卡不存在");
	}

	private boolean eligible(User u) {
		return "1".equals(u.is_activation) && "1".equals(u.is_perfect);
	}

	private Hw homework(String wid) {
		for (Hw h : homework)
			if (h.wid.equals(wid))
				return h;
		return null;
	}

	private Hw mine(User u) {
		for (Hw h : homework)
			if (h.state.equals("grabbed") && u.tuid.equals(h.by))
				return h;
		return null;
	}

	private long deadline(Hw h) {
		JsonObject info = data.getAsJsonObject("appinfo");
		return h.subTime + Long.parseLong(info.get("starttime").getAsString())
				+ Long.parseLong(info.get("addtime").getAsString()) + GRACE;
	}

	private void release(Hw h) {
		h.state = "available";
		h.by = null;
	}

	private void expireHomework() {
		for (Hw h : homework)
			if (h.state.equals("grabbed") && now() > deadline(h))
				release(h);
	}

	/** The homework U holds, else an offer of an available one when U may grab, else []. */
	private Object current(User u) {
		expireHomework();
		Hw h = mine(u);
		String isCheck = "2";
		if (h == null && eligible(u)) {
			isCheck = "1";
			for (Hw x : homework)
				if (x.state.equals("available") && (h == null || x.sid.equals(u.sid) && !h.sid.equals(u.sid)))
					h = x;
		}
		if (h == null)
			return NONE;
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("wid", h.wid);
		m.put("name", h.name);
		m.put("is_check", isCheck);
		m.put("sub_time", isCheck.equals("1") ? "0" : String.valueOf(h.subTime));
		return m;
	}
}
