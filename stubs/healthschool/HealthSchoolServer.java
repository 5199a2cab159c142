// Stands in for the school's healthschool JSON API server (api.php), working on the seed data in healthschool/seed.json:
// every reply is computed from that store and the request.
package healthschool;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HealthSchoolServer {
	private static final String PREFIX = "/healthschool/api.php/";
	private static final String[] SYMPTOMS = {"absence", "fever", "cough", "diarrhea", "nausea", "rash", "red_eye", "jaundice", "other"};

	private HttpServer server;
	private JSONObject store;
	private int nextId;

	public static HealthSchoolServer start(int port) {
		try {
			HealthSchoolServer s = new HealthSchoolServer();
			s.reset();
			s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
			s.server.createContext("/", s::handle);
			s.server.start();
			return s;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public String root() {
		return host() + PREFIX;
	}

	private String host() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** 丢弃所有修改，重新载入种子数据 */
	public synchronized void reset() {
		try (InputStream in = HealthSchoolServer.class.getResourceAsStream("seed.json")) {
			store = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			nextId = maxId(store) + 1;
		} catch (IOException | JSONException e) {
			throw new RuntimeException(e);
		}
	}

	public JSONObject data() {
		return store;
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getRawPath();
		byte[] body = ex.getRequestBody().readAllBytes();
		byte[] out;
		String contentType = "application/json;charset=UTF-8";
		try {
			if (path.startsWith("/img/") && path.endsWith(".png")) {
				String name = path.substring(5, path.length() - 4);
				String up = store.getJSONObject("images").optString(name, null);
				out = up != null ? Base64.getDecoder().decode(up) : png(name);
				contentType = "image/png";
			} else {
				String route = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path;
				out = route(route, params(ex, body)).toString().getBytes(StandardCharsets.UTF_8);
			}
		} catch (JSONException | RuntimeException e) {
			out = ("{\"error\":" + JSONObject.quote(e.toString()) + "}").getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", contentType);
		ex.sendResponseHeaders(200, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	private JSONObject route(String route, Map<String, String> p) throws JSONException {
		JSONObject r = new JSONObject();
		JSONObject user;
		switch (route) {
			case "Login/login":
				user = userBy("student_number", p.get("student_number"));
				if (user == null || p.get("password") == null || !p.get("password").equals(user.optString("password"))) {
					return r.put("error", "学号或密码错误");
				}
				return r.put("error", JSONObject.NULL).put("message", new JSONObject().put("user", out(user)));
			case "User/aboutHealthSchool":
				return r.put("message", out(store.getJSONObject("about")));
			case "User/feedback":
				store.getJSONArray("feedback").put(new JSONObject().put("uid", p.get("uid")).put("text", p.get("text")).put("created_date", now()));
				return done(r);
			case "User/updatePassword":
				user = userBy("student_number", p.get("student_number"));
				if (user == null || !user.optString("password").equals(p.get("oldpassword"))) {
					return r.put("error", "原密码错误");
				}
				user.put("password", p.get("password"));
				return done(r);
			case "User/updateSign":
				user = userBy("student_number", p.get("student_number"));
				if (user == null) {
					return r.put("error", "用户不存在");
				}
				user.put("sign", p.get("sign"));
				return done(r);
			case "User/updateHeaderPic":
				user = userBy("student_number", p.get("student_number"));
				if (user == null || p.get("profile_image_url") == null) {
					return r.put("error", "用户不存在");
				}
				// 头像地址不变，地址后面的图片换成上传的字节
				byte[] pic = p.get("profile_image_url").getBytes(StandardCharsets.ISO_8859_1);
				store.getJSONObject("images").put(user.getString("profile_image_url"), Base64.getEncoder().encodeToString(pic));
				return done(r);
			case "Index/topScrollPropaganda":
				return r.put("message", out(store.getJSONObject("news")));
			case "Index/schoolPublicity":
				JSONObject item = find(store.getJSONArray("messages"), 12, p.get("redirect_id"));
				return r.put("message", item == null ? new JSONObject() : out(item));
			case "/api/get_message":
				item = find(store.getJSONArray("messages"), toInt(p.get("type")), p.get("id"));
				if (item == null) {
					item = find(store.getJSONArray("products"), toInt(p.get("type")), p.get("id"));
				}
				return r.put("message", item == null ? JSONObject.NULL : out(item));
			case "Index/bannerScroll":
			case "Index/indexMenu":
			case "Index/schoolPublicityList":
			case "Index/schoolNotice":
			case "Question/questionAnswer":
			case "/api/app_list":
				return r.put("messages", timeline(p));
			case "Question/question":
				store.getJSONArray("messages").put(new JSONObject().put("id", nextId++).put("type", 10).put("sub_type", 10)
						.put("uid", toInt(p.get("uid"))).put("text", p.get("title")).put("created_date", now()));
				return done(r);
			case "Question/answerQuestion":
				JSONObject q = find(store.getJSONArray("messages"), 10, p.get("id"));
				if (q == null) {
					return r.put("error", "问题不存在");
				}
				if (!q.has("sub_messages")) {
					q.put("sub_messages", new JSONArray());
				}
				q.getJSONArray("sub_messages").put(new JSONObject().put("id", nextId++)
						.put("uid", toInt(p.get("reply_uid"))).put("text", p.get("text")).put("created_date", now()));
				return done(r);
			case "Health/myHealth":
				user = userBy("id", p.get("sub_type"));
				int student = user == null ? toInt(p.get("sub_type")) : user.optInt("child", user.getInt("id"));
				List<JSONObject> records = select(store.getJSONArray("health"), "student", student);
				records.sort((a, b) -> a.optString("year").compareTo(b.optString("year")));
				if (!records.isEmpty()) {
					r.put("messages", out(new JSONArray(records)));
				}
				return r;
			case "Lunch/nutritiousLunch":
				JSONObject lunch = find(store.getJSONArray("lunch"), toInt(p.get("type")), null);
				if (lunch == null) {
					return r.put("messages", JSONObject.NULL);
				}
				lunch = out(lunch);
				Object rate = store.getJSONObject("ratings").opt(p.get("uid") + "/" + lunch.getInt("id"));
				return r.put("messages", lunch.put("rate", rate == null ? JSONObject.NULL : rate));
			case "Lunch/foodAppraise":
				store.getJSONObject("ratings").put(p.get("uid") + "/" + p.get("dietary_id"), p.get("rate"));
				return done(r);
			case "Epidemic/submitEpidemic":
				JSONObject report = new JSONObject();
				for (String s : SYMPTOMS) {
					report.put(s, p.getOrDefault(s, ""));
				}
				store.getJSONObject("epidemic").put(p.get("sub_type_string"), report);
				return done(r);
			case "Epidemic/epidemicAlert":
				report = p.get("sub_type_string") == null ? null : store.getJSONObject("epidemic").optJSONObject(p.get("sub_type_string"));
				if (report == null) {
					return done(r);
				}
				JSONArray list = new JSONArray();
				for (String s : SYMPTOMS) {
					int n = toInt(report.optString(s));
					// 预警等级：0 人无，1-2 人黄色，3 人及以上红色；缺勤不预警
					int level = s.equals("absence") || n <= 0 ? 0 : n < 3 ? 1 : 2;
					list.put(new JSONObject().put("title", s).put("text", report.optString(s)).put("rate", level));
				}
				return r.put("message", new JSONObject().put("sub_json_message", list));
			default:
				return r.put("error", "未知接口: " + route);
		}
	}

	/** 时间线：按 type、sub_type（0 为全部）筛选，新的在前，按 page_num/now_page 分页 */
	private JSONArray timeline(Map<String, String> p) throws JSONException {
		int type = toInt(p.get("type"));
		int subType = toInt(p.get("sub_type"));
		List<JSONObject> items = new ArrayList<>();
		for (JSONObject m : select(store.getJSONArray("messages"), "type", type)) {
			if (subType == 0 || m.optInt("sub_type") == subType) {
				items.add(m);
			}
		}
		items.sort((a, b) -> Long.compare(b.optLong("created_date"), a.optLong("created_date")));
		int size = p.containsKey("page_num") ? toInt(p.get("page_num")) : items.size();
		int from = Math.max(0, (toInt(p.get("now_page")) - 1) * size);
		int to = Math.min(items.size(), from + size);
		return out(new JSONArray(from < to ? items.subList(from, to) : new ArrayList<>()));
	}

	private JSONObject done(JSONObject r) throws JSONException {
		return r.put("error", JSONObject.NULL).put("message", JSONObject.NULL);
	}

	/** 回复用的副本：去掉密码，给带 uid 的条目加上 user，图片名换成本服务器的绝对地址 */
	@SuppressWarnings("unchecked")
	private <T> T out(T o) throws JSONException {
		Object c = o instanceof JSONObject ? new JSONObject(o.toString()) : new JSONArray(o.toString());
		fix(c);
		return (T) c;
	}

	private void fix(Object o) throws JSONException {
		if (o instanceof JSONArray) {
			JSONArray a = (JSONArray) o;
			for (int i = 0; i < a.length(); i++) {
				fix(a.get(i));
			}
		} else if (o instanceof JSONObject) {
			JSONObject j = (JSONObject) o;
			j.remove("password");
			if (j.has("uid") && !j.has("user")) {
				JSONObject u = userBy("id", j.getString("uid"));
				if (u != null) {
					j.put("user", new JSONObject(u.toString()));
				}
			}
			for (Iterator<String> it = j.keys(); it.hasNext(); ) {
				String k = it.next();
				Object v = j.get(k);
				if ((k.equals("image_url") || k.equals("profile_image_url")) && v instanceof String && !((String) v).isEmpty()) {
					StringBuilder urls = new StringBuilder();
					for (String name : ((String) v).split(",")) {
						urls.append(urls.length() > 0 ? "," : "").append(host()).append("/img/").append(name.trim()).append(".png");
					}
					j.put(k, urls.toString());
				} else {
					fix(v);
				}
			}
		}
	}

	private JSONObject userBy(String key, String value) throws JSONException {
		JSONArray users = store.getJSONArray("users");
		for (int i = 0; value != null && i < users.length(); i++) {
			if (value.equals(users.getJSONObject(i).optString(key))) {
				return users.getJSONObject(i);
			}
		}
		return null;
	}

	/** type 相同、id 相同（id 为 null 时取第一条）的条目 */
	private JSONObject find(JSONArray a, int type, String id) throws JSONException {
		for (JSONObject m : select(a, "type", type)) {
			if (id == null || id.equals(m.optString("id"))) {
				return m;
			}
		}
		return null;
	}

	private List<JSONObject> select(JSONArray a, String key, int value) throws JSONException {
		List<JSONObject> l = new ArrayList<>();
		for (int i = 0; i < a.length(); i++) {
			if (a.getJSONObject(i).optInt(key, Integer.MIN_VALUE) == value) {
				l.add(a.getJSONObject(i));
			}
		}
		return l;
	}

	private static int maxId(Object o) throws JSONException {
		int max = 0;
		if (o instanceof JSONArray) {
			for (int i = 0; i < ((JSONArray) o).length(); i++) {
				max = Math.max(max, maxId(((JSONArray) o).get(i)));
			}
		} else if (o instanceof JSONObject) {
			JSONObject j = (JSONObject) o;
			for (Iterator<String> it = j.keys(); it.hasNext(); ) {
				String k = it.next();
				max = Math.max(max, k.equals("id") ? j.optInt(k) : maxId(j.get(k)));
			}
		}
		return max;
	}

	private static int toInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	private static long now() {
		return System.currentTimeMillis() / 1000;
	}

	/** 查询串、urlencoded 表单、JSON 体和 multipart 体的参数；文件部分按 ISO-8859-1 保存原始字节 */
	private static Map<String, String> params(HttpExchange ex, byte[] body) throws JSONException {
		Map<String, String> p = new HashMap<>();
		String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		form(ex.getRequestURI().getRawQuery(), p);
		if (ct.contains("multipart/form-data")) {
			String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
			for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
				int split = part.indexOf("\r\n\r\n");
				int name = part.indexOf("name=\"");
				if (split < 0 || name < 0 || name > split) {
					continue;
				}
				String key = part.substring(name + 6, part.indexOf('"', name + 6));
				String value = part.substring(split + 4, part.lastIndexOf("\r\n"));
				boolean file = part.substring(0, split).contains("filename=");
				p.put(key, file ? value : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		} else if (ct.contains("json")) {
			JSONObject j = new JSONObject(new String(body, StandardCharsets.UTF_8));
			for (Iterator<String> it = j.keys(); it.hasNext(); ) {
				String k = it.next();
				p.put(k, j.optString(k));
			}
		} else {
			form(new String(body, StandardCharsets.UTF_8), p);
		}
		return p;
	}

	private static void form(String s, Map<String, String> p) {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
	}

	/** 32x32 单色 PNG，颜色由图片名决定 */
	private static byte[] png(String name) throws IOException {
		BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		g.setColor(new Color(name.hashCode() & 0xffffff | 0x404040));
		g.fillRect(0, 0, 32, 32);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(img, "png", png);
		return png.toByteArray();
	}
}
