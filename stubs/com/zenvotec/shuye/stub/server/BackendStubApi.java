package com.zenvotec.shuye.stub.server;

import static com.zenvotec.shuye.stub.server.Json.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;
import javax.imageio.ImageIO;

/**
 * Stands in for the app's backend (BuildConfig.BASE_URL and the upload host in SystemService): every endpoint of
 * api/service/*.kt, with state kept in memory and seeded from seed.json. Requests are the app's RequestModel
 * ({guid, data}); paged ones carry {PageIndex, PageSize, Parameter} as data. A Fail is answered as a non-200 status.
 */
final class BackendStubApi {

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        Fail(String message) {
            this(400, message);
        }
    }

    /** An empty answer whose status message tells what was done. */
    static final class Done {
        final String message;

        Done(String message) {
            this.message = message;
        }
    }

    private interface Endpoint {
        Object call(JsonObject request, JsonObject data);
    }

    static final String UPLOADED_URL = "http://file.app-service.example/pic/";
    private static final float BEAN_PRICE = 0.05f, BEANS_PER_INTEGRAL = 0.1f;
    private static final int SIGN_INTEGRAL = 10;
    private final JsonObject db;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Random random = new Random();

    BackendStubApi(JsonObject seed) {
        db = seed;
        obj(seed, "files").entrySet().forEach(e -> files.put(e.getKey(), e.getKey().endsWith(".png")
                ? png(Color.decode(e.getValue().getAsString())) : e.getValue().getAsString().getBytes(StandardCharsets.UTF_8)));

        // SystemService
        on("GetShoolList", (r, d) -> table("schools"));
        on("GetShool", (r, d) -> find("schools", "Id", str(d, "id"), "学校不存在"));
        on("SendMsgCode", (r, d) -> {
            String phone = str(d, "Phone");
            if (num(d, "Type", 1) == 1 && userByName(phone) != null) throw new Fail("该手机号已注册");
            if (num(d, "Type", 1) == 2 && userByName(phone) == null) throw new Fail("该手机号未注册");
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            System.out.println("[backend stand-in] SMS code for " + phone + ": " + code);
            return null;
        });
        on("GetBanners", (r, d) -> page(d, rows("banners").filter(b -> where(obj(d, "Parameter"), "Location", b))));
        on("GetAppUpgrad", (r, d) -> db.get("upgrade"));

        // SignioService
        on("Register", (r, d) -> {
            String name = str(d, "LoginName");
            if (userByName(name) != null) throw new Fail("该手机号已注册");
            checkCode(name, str(d, "Code"));
            insert("users", of("Id", id(), "LoginName", name, "PassWord", str(d, "PassWord"), "ShowName", name,
                    "UserCode", String.valueOf(100001 + table("users").size()), "IsVip", 0, "CreationTime", now(), "UserType", 0,
                    "IsAuth", 1, "Sex", 0, "ShoolId", str(d, "ShoolId"), "ShoolName", str(d, "ShoolName"), "IsValid", 1,
                    "_funds", 0, "_withdrawn", 0, "_integral", 0));
            return null;
        });
        on("Login", (r, d) -> {
            JsonObject u = userByName(str(d, "LoginName"));
            if (u == null || !is(u, "PassWord", str(d, "PassWord"))) throw new Fail("用户名或密码错误");
            String guid = UUID.randomUUID().toString();
            tokens.put(guid, str(u, "Id"));
            return profile(u, guid);
        });
        on("GuidLogin", (r, d) -> {
            String uid = tokens.get(str(r, "guid"));
            if (uid == null) throw new Fail("登录已失效，请重新登录");
            return profile(user(uid), str(r, "guid"));
        });
        on("LogOut", (r, d) -> {
            tokens.remove(str(r, "guid"));
            return null;
        });
        on("FindBackPwd", (r, d) -> {
            JsonObject u = userByName(str(d, "LoginName"));
            if (u == null) throw new Fail("该手机号未注册");
            checkCode(str(d, "LoginName"), str(d, "Code"));
            u.addProperty("PassWord", str(d, "PassWord"));
            return null;
        });
        on("UpdatePwd", (r, d) -> {
            JsonObject u = userByName(str(d, "LoginName"));
            if (u == null || !is(u, "PassWord", str(d, "PassWord"))) throw new Fail("原密码错误");
            u.addProperty("PassWord", str(d, "NewPassWord"));
            return null;
        });

        // UserService
        on("GetUserInfo", (r, d) -> profile(user(str(d, "UserId")), null));
        on("UpdateUserInfo", (r, d) -> {
            JsonObject u = user(str(d, "Id"));
            copy(d, "Id", "LoginName", "PassWord").entrySet().forEach(e -> u.add(e.getKey(), e.getValue()));
            return null;
        });
        on("GetAlbumPageList", (r, d) -> page(d, latest("albums").filter(a -> where(obj(d, "Parameter"), "UserId", a))));
        on("GetUserFunds", (r, d) -> {
            JsonObject u = user(str(d, "UserId"));
            int funds = num(u, "_funds", 0), withdrawn = num(u, "_withdrawn", 0);
            return of("TotalFunds", funds + withdrawn, "Percent", BEAN_PRICE, "WithDrawFunds", withdrawn, "Funds", funds);
        });
        on("GetFundsPageList", (r, d) -> page(d, latest("beanRecords").filter(x -> where(obj(d, "Parameter"), "UserId", x))));
        on("GetFundsWithDrawPageList", (r, d) -> page(d, latest("withdrawals").filter(x -> where(obj(d, "Parameter"), "UserId", x))));
        on("CreateFundsWithDraw", (r, d) -> {
            JsonObject u = user(str(d, "UserId"));
            int funds = num(d, "Funds", 0);
            if (funds <= 0 || funds > num(u, "_funds", 0)) throw new Fail("术业豆余额不足");
            checkCode(str(d, "Phone"), str(d, "Code"));
            u.addProperty("_withdrawn", num(u, "_withdrawn", 0) + funds);
            beanRecord(u, -funds, "提现");
            JsonObject w = copy(d, "Code");
            w.addProperty("Id", id());
            w.addProperty("State", 0);
            w.addProperty("CreationTime", now());
            insert("withdrawals", w);
            return new Done("提现申请已提交，等待审核");
        });
        on("CreateReceiveUser", (r, d) -> {
            if (following(d)) throw new Fail("已关注该用户");
            insert("follows", of("UserId", str(d, "UserId"), "ReceiveId", str(d, "ReceiveId"), "CreationTime", now()));
            return null;
        });
        on("CancelReceiveUser", (r, d) -> {
            delete("follows", f -> is(f, "UserId", str(d, "UserId")) && is(f, "ReceiveId", str(d, "ReceiveId")));
            return null;
        });
        on("ChkIsReceiveUser", (r, d) -> of("States", following(d)));
        on("GetPageReceiveUser", (r, d) -> {
            JsonObject p = obj(d, "Parameter");
            boolean fans = num(p, "Type", 1) == 1;
            return page(d, latest("follows").filter(f -> is(f, fans ? "ReceiveId" : "UserId", str(p, "UserId")))
                    .map(f -> profile(user(str(f, fans ? "UserId" : "ReceiveId")), null)));
        });

        // IntegralService
        on("GetUserIntegral", (r, d) -> of("Percent", BEANS_PER_INTEGRAL, "TotalIntegtal", num(user(str(d, "UserId")), "_integral", 0)));
        on("GetIntgralPageList", (r, d) -> page(d, latest("integralRecords").filter(x -> where(obj(d, "Parameter"), "UserId", x))));
        on("CreateIntegralWithDrawFunds", (r, d) -> {
            JsonObject u = user(str(d, "UserId"));
            int integral = num(d, "Integral", 0);
            if (integral <= 0 || integral > num(u, "_integral", 0)) throw new Fail("积分不足");
            integralRecord(u, -integral, "兑换术业豆", 2);
            beanRecord(u, (int) (integral * BEANS_PER_INTEGRAL), "积分兑换");
            return null;
        });

        // SignService
        on("GetUserIsSign", (r, d) -> signedOn(lastSign(str(d, "UserId")), 0));
        on("GetSignDayNum", (r, d) -> {
            Optional<JsonObject> last = lastSign(str(d, "UserId"));
            JsonObject c = last.map(s -> copy(s, "Message")).orElse(of("UserId", str(d, "UserId")));
            if (!signedOn(last, 0) && !signedOn(last, 1)) c.addProperty("DayNum", 0);
            return c;
        });
        on("GetSignList", (r, d) -> page(d, latest("signs").filter(s -> where(obj(d, "Parameter"), "UserId", s))));
        on("UserSign", (r, d) -> {
            JsonObject u = user(str(d, "UserId"));
            Optional<JsonObject> last = lastSign(str(u, "Id"));
            if (signedOn(last, 0)) throw new Fail("今天已经签到过了");
            int days = signedOn(last, 1) ? num(last.get(), "DayNum", 0) + 1 : 1;
            integralRecord(u, SIGN_INTEGRAL, "每日签到", 1);
            return insert("signs", of("UserId", str(u, "Id"), "DayNum", days, "SignDate", now(), "Integtal", SIGN_INTEGRAL,
                    "Message", "签到成功，已连续签到" + days + "天，获得" + SIGN_INTEGRAL + "积分", "CreationTime", now()));
        });

        // CourseService
        on("GetCourseTypeList", (r, d) -> table("courseTypes"));
        on("GetCoursePageList", (r, d) -> {
            JsonObject p = obj(d, "Parameter");
            return page(d, rows("courses").filter(c -> where(p, "GradeId", c) && where(p, "SubjectId", c) && where(p, "IsPerfect", c)
                    && (str(p, "Id") == null || is(c, "ID", str(p, "Id")))));
        });
        on("MakeAppointment", (r, d) -> {
            if (rows("appointments").anyMatch(a -> is(a, "UserId", str(d, "UserId")) && is(a, "CourseId", str(d, "CourseId"))))
                throw new Fail("您已预约过该课程");
            JsonObject a = d.deepCopy();
            a.addProperty("CreationTime", now());
            insert("appointments", a);
            return null;
        });

        // MoodService
        on("GetNews", (r, d) -> {
            JsonObject p = obj(d, "Parameter");
            String newId = str(p, "NewId"), uid = str(p, "UserId");
            Stream<JsonObject> moods = latest("moods").filter(m -> newId != null ? is(m, "ID", newId)
                    : uid != null ? is(m, "UserId", uid) : where(p, "SchoolId", m)).map(m -> mood(m, uid));
            if (num(p, "IsHot", 0) == 1) moods = moods.sorted(Comparator.comparingInt((JsonObject m) ->
                    -num(m, "LaudCount", 0) - num(m, "CommentCount", 0) - num(m, "CollectionCount", 0)));
            return page(d, moods);
        });
        on("CreateNew", (r, d) -> {
            JsonObject m = d.deepCopy();
            m.addProperty("ID", id());
            m.addProperty("CreationTime", now());
            m.addProperty("Count", 0);
            insert("moods", m);
            return null;
        });
        on("DeleteNew", (r, d) -> {
            JsonObject m = find("moods", "ID", str(d, "NewId"), "动态不存在");
            if (!is(m, "UserId", str(d, "UserId"))) throw new Fail("只能删除自己发表的动态");
            String id = str(m, "ID");
            delete("moods", x -> x == m);
            delete("comments", c -> is(c, "NewId", id));
            delete("lauds", l -> is(l, "Receiver", id));
            return null;
        });
        on("getCommentPageList", (r, d) -> page(d, latest("comments")
                .filter(c -> is(c, "NewId", str(obj(d, "Parameter"), "NewId")) && str(c, "PId") == null).map(c -> {
                    JsonObject o = c.deepCopy();
                    JsonArray replies = new JsonArray();
                    rows("comments").filter(x -> is(x, "PId", str(c, "Id"))).forEach(replies::add);
                    o.add("GetList", replies);
                    return o;
                })));
        on("CreateComment", (r, d) -> {
            find("moods", "ID", str(d, "NewId"), "动态不存在");
            JsonObject c = d.deepCopy();
            // a reply to a reply joins the thread of the comment it answers
            rows("comments").filter(x -> is(x, "Id", str(d, "PId"))).map(x -> str(x, "PId")).filter(p -> p != null)
                    .findFirst().ifPresent(root -> c.addProperty("PId", root));
            c.addProperty("Id", id());
            c.addProperty("CreationTime", now());
            c.addProperty("LaudCount", 0);
            c.addProperty("CommentCount", 0);
            return insert("comments", c);
        });
        on("CreateLaudCollection", (r, d) -> {
            int favourite = num(d, "IsCollection", 0);
            if (lauds(str(d, "Receiver"), favourite).anyMatch(l -> is(l, "UserId", str(d, "UserId"))))
                throw new Fail(favourite == 1 ? "您已收藏过了" : "您已点过赞了");
            JsonObject l = d.deepCopy();
            l.addProperty("CreationTime", now());
            insert("lauds", l);
            return null;
        });
        on("CanCelCollection", (r, d) -> {
            delete("lauds", l -> is(l, "UserId", str(d, "UserId")) && is(l, "Receiver", str(d, "Receiver"))
                    && num(l, "IsCollection", 0) == num(d, "IsCollection", 0));
            return null;
        });
        on("GetCollectionNews", (r, d) -> {
            String uid = str(obj(d, "Parameter"), "UserId");
            return page(d, latest("lauds").filter(l -> is(l, "UserId", uid) && num(l, "IsCollection", 0) == 1)
                    .flatMap(l -> rows("moods").filter(m -> is(m, "ID", str(l, "Receiver")))).map(m -> mood(m, uid)));
        });
        on("getMyCommentPageList", (r, d) -> {
            String uid = str(obj(d, "Parameter"), "UserId");
            return page(d, latest("comments").filter(c -> !is(c, "UserId", uid))
                    .flatMap(c -> rows("moods").filter(m -> is(m, "ID", str(c, "NewId")) && (is(m, "UserId", uid) || is(c, "Receiver", uid)))
                            .map(m -> of("comment", c, "newsModel", mood(m, uid)))));
        });
    }

    /** Answers the endpoint named by the last path segment; the request is the app's RequestModel. */
    synchronized Object call(String endpoint, JsonObject request) {
        Endpoint e = endpoints.get(endpoint);
        if (e == null) throw new Fail(404, "Not Found");
        return e.call(request, obj(request, "data"));
    }

    /** Keeps an uploaded file (and puts it in the uploader's album); returns its URL. */
    synchronized String store(String userId, String fileName, byte[] bytes) {
        String name = id() + (fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "");
        files.put(name, bytes);
        insert("albums", of("Id", id(), "UserId", userId, "Url", UPLOADED_URL + name, "CreationTime", now()));
        return UPLOADED_URL + name;
    }

    synchronized byte[] file(String name) {
        return files.get(name);
    }

    private void on(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    private JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    private Stream<JsonObject> rows(String table) {
        return StreamSupport.stream(table(table).spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    /** Newest first: rows are appended as they are made. */
    private Stream<JsonObject> latest(String table) {
        List<JsonObject> list = rows(table).collect(Collectors.toList());
        Collections.reverse(list);
        return list.stream();
    }

    private JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    private void delete(String table, Predicate<JsonObject> which) {
        for (Iterator<JsonElement> i = table(table).iterator(); i.hasNext(); ) if (which.test(i.next().getAsJsonObject())) i.remove();
    }

    private JsonObject find(String table, String key, String value, String failure) {
        return rows(table).filter(o -> is(o, key, value)).findFirst().orElseThrow(() -> new Fail(failure));
    }

    /** True when the filter leaves the key out or the row has the same value. */
    private static boolean where(JsonObject filter, String key, JsonObject row) {
        return str(filter, key) == null || is(row, key, str(filter, key));
    }

    private static JsonObject page(JsonObject d, Stream<JsonObject> items) {
        List<JsonObject> all = items.collect(Collectors.toList());
        int index = Math.max(1, num(d, "PageIndex", 1)), size = Math.max(1, num(d, "PageSize", 15));
        JsonArray datas = new JsonArray();
        all.stream().skip((long) (index - 1) * size).limit(size).forEach(datas::add);
        return of("Page", index, "TotalPage", (all.size() + size - 1) / size, "Size", size, "TotalCount", all.size(), "Datas", datas);
    }

    private JsonObject userByName(String loginName) {
        return rows("users").filter(u -> is(u, "LoginName", loginName)).findFirst().orElse(null);
    }

    private JsonObject user(String id) {
        return find("users", "Id", id, "用户不存在");
    }

    private static JsonObject profile(JsonObject user, String guid) {
        JsonObject p = copy(user, "PassWord");
        if (guid != null) p.addProperty("guid", guid);
        return p;
    }

    private void checkCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) throw new Fail("验证码错误");
        smsCodes.remove(phone);
    }

    private boolean following(JsonObject d) {
        return rows("follows").anyMatch(f -> is(f, "UserId", str(d, "UserId")) && is(f, "ReceiveId", str(d, "ReceiveId")));
    }

    private void beanRecord(JsonObject u, int funds, String explain) {
        u.addProperty("_funds", num(u, "_funds", 0) + funds);
        insert("beanRecords", of("UserId", str(u, "Id"), "UserCode", str(u, "UserCode"), "SchoolId", str(u, "ShoolId"),
                "CreatorId", str(u, "Id"), "Type", funds > 0 ? "1" : "2", "Explain", explain, "CreationTime", now(),
                "Source", explain, "Funds", funds, "Remark", ""));
    }

    private void integralRecord(JsonObject u, int integral, String explain, int source) {
        u.addProperty("_integral", num(u, "_integral", 0) + integral);
        insert("integralRecords", of("UserId", str(u, "Id"), "SchoolId", str(u, "ShoolId"), "Type", integral > 0 ? "1" : "2",
                "Integral", integral, "Explain", explain, "Source", source, "CreationTime", now()));
    }

    private Optional<JsonObject> lastSign(String userId) {
        return latest("signs").filter(s -> is(s, "UserId", userId)).findFirst();
    }

    private static boolean signedOn(Optional<JsonObject> sign, int daysAgo) {
        return sign.isPresent() && str(sign.get(), "SignDate").startsWith(LocalDate.now().minusDays(daysAgo).toString());
    }

    private Stream<JsonObject> lauds(String target, int favourite) {
        return rows("lauds").filter(l -> is(l, "Receiver", target) && num(l, "IsCollection", 0) == favourite);
    }

    /** A mood with its counts and the viewer's like and favourite flags. */
    private JsonObject mood(JsonObject m, String viewer) {
        String id = str(m, "ID");
        JsonObject o = m.deepCopy();
        o.addProperty("CommentCount", rows("comments").filter(c -> is(c, "NewId", id)).count());
        o.addProperty("LaudCount", lauds(id, 0).count());
        o.addProperty("CollectionCount", lauds(id, 1).count());
        o.addProperty("IsLauded", lauds(id, 0).anyMatch(l -> is(l, "UserId", viewer)));
        o.addProperty("IsCollectioned", lauds(id, 1).anyMatch(l -> is(l, "UserId", viewer)));
        return o;
    }

    private static String id() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    /** A plain placeholder picture of one colour. */
    private static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 240, 160);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
