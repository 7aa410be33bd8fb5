/*
 * Stands in for the app's backend REST server (the host behind the `prod_api` string resource), which cannot be had.
 * A small working replacement on the JDK's HTTP server with Gson: only the endpoints the app's Retrofit interfaces
 * call (teacherapp/domain/api/*, IAuthApi, IOnboardingApi, IGcmApi), state kept in memory, every answer computed from
 * that state and the request. Content (subjects, books, chapters, exercises, questions) is read from content.json
 * beside this file; every question picture it names (GET /image/<name>) is placeholder.png, also beside this file.
 * POST /auth/phone writes the code to this server's log in place of an SMS.
 * Start alone: see README "Server replacement"; tests call StubServer.start().
 */
package com.fenvevex.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.logging.Logger;
import java.util.stream.Collectors;

public final class StubServer {

    public static final String HOST = "127.0.0.1";
    public static final int PORT = 8085;
    static final Logger LOG = Logger.getLogger("com.fenvevex.stubserver");
    /** Set once a server runs in this JVM; shared by every class loader (Robolectric sandboxes), so start() runs once. */
    private static final String RUNNING = "com.fenvevex.stubserver.running";

    /** Starts the server on 127.0.0.1:8085 unless one already runs in this JVM. Its threads are daemons. */
    public static synchronized void start() throws IOException {
        if (System.getProperty(RUNNING) != null) return;
        StubServer state = new StubServer(Content.load());
        HttpServer http = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
        http.createContext("/", state::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        // the dispatcher thread takes the daemon flag of the thread that starts it
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        System.setProperty(RUNNING, HOST + ":" + PORT);
        LOG.info("server replacement listening on http://" + HOST + ":" + PORT + "/");
    }

    public static void main(String[] args) throws Exception {
        start();
        new CountDownLatch(1).await();
    }

    // ---- content (read-only, from content.json) ----

    static final class Content {
        List<Subject> subjects;
        List<Book> books;
        final transient Map<Long, QuestionRef> questions = new HashMap<>();

        static Content load() throws IOException {
            try (InputStream in = StubServer.class.getResourceAsStream("content.json")) {
                if (in == null) throw new IOException("content.json not on the class path");
                Content c = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Content.class);
                for (Book b : c.books)
                    for (Chapter ch : b.chapters) {
                        int order = 0;
                        for (Exercise e : ch.exercises)
                            for (Question q : e.questions) c.questions.put(q.id, new QuestionRef(b, ch, e, q, ++order));
                    }
                return c;
            }
        }

        Book book(String bookId) {
            return books.stream().filter(b -> b.bookId.equals(bookId)).findFirst().orElse(null);
        }

        Subject subject(String name) {
            return subjects.stream().filter(s -> s.name.equalsIgnoreCase(name)).findFirst().orElse(null);
        }
    }

    static final class Subject { String name; long subjectId; }
    static final class Book { String bookId, grade, subject, bookName, bookImage, publisherName; List<Chapter> chapters; }
    static final class Chapter { String id, name; int number; List<Exercise> exercises; }
    static final class Exercise { String id, exerciseName; List<Question> questions; }
    static final class Question { long id; String questionText, correctAnswer, answerHint; List<String> answers, questionImages; }

    static final class QuestionRef {
        final Book book; final Chapter chapter; final Exercise exercise; final Question q; final int order;
        QuestionRef(Book book, Chapter chapter, Exercise exercise, Question q, int order) {
            this.book = book; this.chapter = chapter; this.exercise = exercise; this.q = q; this.order = order;
        }
    }

    // ---- state ----

    static final class User {
        long userId; String userName = "user", phone, email, userType, profileImage, jwtToken;
        final Map<String, String> properties = new LinkedHashMap<>();
        String notificationToken;
        boolean teacher() { return "TEACHER".equals(userType); }
    }

    static final class School { long schoolId; String name, address, city, state; }

    static final class ClassRoom {
        long classId; String grade, section, classCode; int year; long schoolId;
        final Map<String, Set<Long>> teachersBySubject = new LinkedHashMap<>();
        final Set<Long> students = new LinkedHashSet<>();
        boolean teaches(long userId) { return teachersBySubject.values().stream().anyMatch(t -> t.contains(userId)); }
    }

    static final class Assignment {
        long assignmentId, classId, teacherId, dueDate, createdAt; String name, subject, questionInfo;
        final Map<Long, QuestionRef> contents = new LinkedHashMap<>(); // assignmentContentId -> question
        final Map<Long, Submission> submissions = new LinkedHashMap<>(); // studentId -> submission
    }

    static final class Submission { long date; final Map<Long, String> answers = new LinkedHashMap<>(); }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Content content;
    private long nextId = 1;
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>(); // phone -> code sent
    private final Map<Long, School> schools = new LinkedHashMap<>();
    private final Map<Long, ClassRoom> classes = new LinkedHashMap<>();
    private final Map<Long, Assignment> assignments = new LinkedHashMap<>();

    StubServer(Content content) { this.content = content; }

    /** An answer other than 200 with a body: a status and a message. */
    static final class Refusal extends RuntimeException {
        final int status;
        Refusal(int status, String message) { super(message); this.status = status; }
    }

    private static final Object NO_CONTENT = new Object();

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        try {
            String[] path = Arrays.stream(ex.getRequestURI().getRawPath().split("/")).filter(s -> !s.isEmpty())
                    .map(s -> URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8)).toArray(String[]::new);
            JsonObject body = null;
            try (InputStream in = ex.getRequestBody()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (!text.isBlank()) {
                    JsonElement e = JsonParser.parseString(text);
                    if (!e.isJsonObject()) throw new Refusal(400, "body must be a JSON object");
                    body = e.getAsJsonObject();
                }
            }
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            synchronized (this) {
                answer = route(ex.getRequestMethod(), path, body, query);
            }
        } catch (Refusal r) {
            status = r.status;
            answer = map("message", r.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            answer = map("message", "bad request: " + e);
        }
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        if (answer == NO_CONTENT) {
            ex.sendResponseHeaders(204, -1);
        } else if (answer instanceof byte[]) {
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, ((byte[]) answer).length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write((byte[]) answer);
            }
        } else {
            byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** True when method and path fit the pattern; "*" segments are filled into args. */
    private static boolean on(String method, String[] path, String wantMethod, String pattern, List<String> args) {
        String[] want = pattern.split("/");
        if (!method.equals(wantMethod) || want.length != path.length) return false;
        for (int i = 0; i < want.length; i++)
            if (!want[i].equals("*") && !want[i].equals(path[i])) return false;
        args.clear();
        for (int i = 0; i < want.length; i++) if (want[i].equals("*")) args.add(path[i]);
        return true;
    }

    private Object route(String m, String[] p, JsonObject b, Map<String, String> q) {
        List<String> a = new ArrayList<>();
        if (on(m, p, "POST", "auth/phone", a)) return sendCode(b);
        if (on(m, p, "PUT", "auth/phone", a)) return verifyCode(b);
        if (on(m, p, "POST", "user", a)) return register(b);
        if (on(m, p, "PUT", "user", a)) return updateUser(b);
        if (on(m, p, "GET", "user/*", a)) return userJson(user(a.get(0)), false);
        if (on(m, p, "POST", "user/*/property", a)) return setProperty(user(a.get(0)), b);
        if (on(m, p, "POST", "user/*/notificationToken", a)) return setNotificationToken(user(a.get(0)), b);
        if (on(m, p, "GET", "diff/user/*", a)) return diff(user(a.get(0)));
        if (on(m, p, "POST", "school", a)) return createSchool(b);
        if (on(m, p, "GET", "school/s/*", a)) return findSchools(a.get(0), q);
        if (on(m, p, "PUT", "user/*/teacher", a)) return updateTeacher(user(a.get(0)), b);
        if (on(m, p, "PUT", "user/*/student", a)) return updateStudent(user(a.get(0)), b);
        if (on(m, p, "GET", "classCode/*", a)) return detail(byCode(a.get(0)), null);
        if (on(m, p, "PUT", "user/*/class/*", a)) return renameClass(user(a.get(0)), a.get(1), b);
        if (on(m, p, "DELETE", "teacher/*/class/*", a)) return leaveClass(user(a.get(0)), a.get(1));
        if (on(m, p, "DELETE", "teacher/*/class/*/student", a)) return removeStudents(user(a.get(0)), a.get(1), q);
        if (on(m, p, "GET", "grade/*/book", a)) return books(a.get(0));
        if (on(m, p, "GET", "book/*", a)) return bookContent(a.get(0));
        if (on(m, p, "GET", "book/*/chapter/*", a)) return chapterContent(a.get(0), a.get(1));
        if (on(m, p, "GET", "image/*", a)) return picture();
        if (on(m, p, "GET", "user/*/assignment", a)) return assignmentList(user(a.get(0)), null);
        if (on(m, p, "GET", "user/*/class/*/assignment", a)) return assignmentList(user(a.get(0)), classRoom(a.get(1)));
        if (on(m, p, "POST", "user/*/assignment", a)) return createAssignment(user(a.get(0)), b);
        if (on(m, p, "GET", "user/*/assignment/*", a)) return assignmentDetail(user(a.get(0)), assignment(a.get(1)));
        if (on(m, p, "DELETE", "user/*/assignment/*", a)) return deleteAssignment(user(a.get(0)), assignment(a.get(1)));
        if (on(m, p, "POST", "user/*/assignment/*/submission", a)) return submit(user(a.get(0)), assignment(a.get(1)), b);
        throw new Refusal(404, "no such endpoint: " + m + " /" + String.join("/", p));
    }

    // ---- request helpers ----

    private static String str(JsonObject b, String name) {
        if (b == null || !b.has(name) || b.get(name).isJsonNull()) return null;
        return b.get(name).getAsString();
    }

    private static String required(JsonObject b, String name) {
        String s = str(b, name);
        if (s == null || s.isBlank()) throw new Refusal(400, name + " is required");
        return s.trim();
    }

    private static long id(String s, String what) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            throw new Refusal(400, what + " must be a number: " + s);
        }
    }

    private static <T> T found(T t, String what) {
        if (t == null) throw new Refusal(404, what + " not found");
        return t;
    }

    private User user(String userId) { return found(users.get(id(userId, "userId")), "user " + userId); }
    private ClassRoom classRoom(String classId) { return found(classes.get(id(classId, "classId")), "class " + classId); }
    private Assignment assignment(String aid) { return found(assignments.get(id(aid, "assignmentId")), "assignment " + aid); }

    private ClassRoom byCode(String code) {
        String c = code.trim().toUpperCase(Locale.ROOT);
        return found(classes.values().stream().filter(k -> k.classCode.equals(c)).findFirst().orElse(null), "class code " + code);
    }

    private static void must(boolean ok, String why) { if (!ok) throw new Refusal(403, why); }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---- auth and users ----

    private Object sendCode(JsonObject b) {
        String phone = required(b, "phone");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        LOG.info("SMS to " + phone + ": your code is " + code);
        return NO_CONTENT;
    }

    private Object verifyCode(JsonObject b) {
        String phone = required(b, "phone");
        String sent = codes.get(phone);
        if (sent == null) throw new Refusal(401, "no code was sent to " + phone);
        if (!sent.equals(str(b, "otp"))) throw new Refusal(401, "wrong code");
        codes.remove(phone);
        return NO_CONTENT;
    }

    /** The same phone signs in to the same user, whatever type it asks for (the app refuses a type that differs). */
    private Object register(JsonObject b) {
        String phone = required(b, "phone");
        String type = required(b, "userType").toUpperCase(Locale.ROOT);
        if (!type.equals("TEACHER") && !type.equals("STUDENT")) throw new Refusal(400, "unknown userType " + type);
        User u = users.values().stream().filter(x -> phone.equals(x.phone)).findFirst().orElse(null);
        if (u == null) {
            u = new User();
            u.userId = nextId++;
            u.phone = phone;
            u.userType = type;
            u.jwtToken = String.format("%032x", new java.math.BigInteger(128, random));
            users.put(u.userId, u);
            LOG.info("new " + type + " " + u.userId + " for " + phone);
        }
        return userJson(u, true);
    }

    private Object updateUser(JsonObject b) {
        User u = user(required(b, "userId"));
        String name = str(b, "userName");
        if (name != null && !name.isBlank()) u.userName = name.trim();
        if (str(b, "profileImage") != null) u.profileImage = str(b, "profileImage");
        if (str(b, "email") != null) u.email = str(b, "email");
        return userJson(u, true);
    }

    private Map<String, Object> userJson(User u, boolean withToken) {
        return map("userId", u.userId, "userName", u.userName, "phone", u.phone, "email", u.email,
                "userType", u.userType, "profileImage", u.profileImage, "jwtToken", withToken ? u.jwtToken : null);
    }

    private Object setProperty(User u, JsonObject b) {
        u.properties.put(required(b, "key"), str(b, "value") == null ? "" : str(b, "value"));
        return NO_CONTENT;
    }

    private Object setNotificationToken(User u, JsonObject b) {
        u.notificationToken = required(b, "deviceToken");
        return NO_CONTENT;
    }

    private Object diff(User u) {
        List<Object> details = new ArrayList<>();
        for (ClassRoom k : classes.values()) {
            if (u.teacher()) {
                for (Map.Entry<String, Set<Long>> e : k.teachersBySubject.entrySet())
                    if (e.getValue().contains(u.userId)) details.add(detail(k, e.getKey()));
            } else if (k.students.contains(u.userId)) {
                details.add(detail(k, null));
            }
        }
        List<Object> props = u.properties.entrySet().stream()
                .map(e -> map("key", e.getKey(), "value", e.getValue())).collect(Collectors.toList());
        return map("userId", u.userId, "userProperties", props, "classRoomDetails", details,
                "assignments", assignmentList(u, null));
    }

    // ---- schools and classes ----

    private Object createSchool(JsonObject b) {
        School s = new School();
        s.schoolId = nextId++;
        s.name = required(b, "name");
        s.address = str(b, "address");
        s.city = str(b, "city");
        s.state = str(b, "state");
        schools.put(s.schoolId, s);
        return schoolJson(s);
    }

    private static Map<String, Object> schoolJson(School s) {
        if (s == null) { s = new School(); s.name = s.address = s.city = s.state = ""; } // a class without a school, as the app's School(0, 0, "", …)
        return map("id", s.schoolId, "schoolId", s.schoolId, "name", s.name, "address", s.address, "city", s.city, "state", s.state);
    }

    /** Name contains the text, any case; startIndex is the offset, size the page length (0 or less: all). */
    private Object findSchools(String name, Map<String, String> q) {
        String needle = name.trim().toLowerCase(Locale.ROOT);
        List<School> hits = schools.values().stream()
                .filter(s -> s.name.toLowerCase(Locale.ROOT).contains(needle)).collect(Collectors.toList());
        int start = (int) Math.min(Math.max(0, id(q.getOrDefault("startIndex", "0"), "startIndex")), hits.size());
        int size = (int) id(q.getOrDefault("size", "0"), "size");
        int end = size <= 0 ? hits.size() : Math.min(hits.size(), start + size);
        List<Object> page = hits.subList(start, end).stream().map(StubServer::schoolJson).collect(Collectors.toList());
        return map("schools", page, "totalSize", (long) hits.size());
    }

    /** No classId: a new class with a new class code. A classId: this teacher takes one more subject in that class. */
    private Object updateTeacher(User u, JsonObject b) {
        must(u.teacher(), "only a teacher can create a class or add a subject");
        String subjectName = required(b, "subject");
        Subject subject = content.subject(subjectName);
        if (subject == null) throw new Refusal(400, "unknown subject " + subjectName);
        ClassRoom k;
        if (str(b, "classId") == null) {
            k = new ClassRoom();
            k.grade = required(b, "grade");
            id(k.grade, "grade");
            k.section = required(b, "section");
            // The app's create flow from the home screen picks no school: schoolId 0 (or none) is a class without one.
            String schoolId = str(b, "schoolId");
            long wanted = schoolId == null ? 0 : id(schoolId, "schoolId");
            k.schoolId = wanted == 0 ? 0 : found(schools.get(wanted), "school " + schoolId).schoolId;
            k.classId = nextId++;
            k.classCode = newClassCode();
            k.year = LocalDate.now().getYear();
            classes.put(k.classId, k);
        } else {
            k = classRoom(str(b, "classId"));
        }
        k.teachersBySubject.computeIfAbsent(subject.name, s -> new LinkedHashSet<>()).add(u.userId);
        return detail(k, subject.name);
    }

    private String newClassCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder c = new StringBuilder();
            for (int i = 0; i < 6; i++) c.append(letters.charAt(random.nextInt(letters.length())));
            String code = c.toString();
            if (classes.values().stream().noneMatch(k -> k.classCode.equals(code))) return code;
        }
    }

    private Object updateStudent(User u, JsonObject b) {
        must(!u.teacher(), "only a student can join a class by code");
        ClassRoom k = byCode(required(b, "classCode"));
        k.students.add(u.userId);
        return detail(k, null);
    }

    private Object renameClass(User u, String classId, JsonObject b) {
        ClassRoom k = classRoom(classId);
        must(k.teaches(u.userId), "only a teacher of the class can rename it");
        k.section = required(b, "section");
        return classRoomJson(k);
    }

    /** The teacher leaves the class; a class left with no teacher is gone, with its code and assignments. */
    private Object leaveClass(User u, String classId) {
        ClassRoom k = classRoom(classId);
        must(k.teaches(u.userId), "only a teacher of the class can delete it");
        k.teachersBySubject.values().forEach(t -> t.remove(u.userId));
        k.teachersBySubject.values().removeIf(Set::isEmpty);
        if (k.teachersBySubject.isEmpty()) {
            classes.remove(k.classId);
            assignments.values().removeIf(x -> x.classId == k.classId);
        }
        return NO_CONTENT;
    }

    private Object removeStudents(User u, String classId, Map<String, String> q) {
        ClassRoom k = classRoom(classId);
        must(k.teaches(u.userId), "only a teacher of the class can remove its students");
        String ids = q.get("studentUserIds");
        if (ids == null || ids.isBlank()) throw new Refusal(400, "studentUserIds is required");
        for (String s : ids.split(",")) if (!s.isBlank()) k.students.remove(id(s, "studentUserIds"));
        return NO_CONTENT;
    }

    private Map<String, Object> classRoomJson(ClassRoom k) {
        return map("classId", k.classId, "grade", k.grade, "section", k.section, "school", schoolJson(schools.get(k.schoolId)),
                "classCode", map("classCode", k.classCode, "year", k.year));
    }

    /** One class seen for one subject (null: its first subject, with all its teachers). */
    private Map<String, Object> detail(ClassRoom k, String subject) {
        List<Object> subjects = k.teachersBySubject.keySet().stream()
                .map(s -> map("name", s, "subjectId", content.subject(s).subjectId)).collect(Collectors.toList());
        Set<Long> teacherIds = new LinkedHashSet<>();
        if (subject != null) teacherIds.addAll(k.teachersBySubject.get(subject));
        else k.teachersBySubject.values().forEach(teacherIds::addAll);
        String shown = subject != null ? subject : k.teachersBySubject.keySet().iterator().next();
        return map("classRoom", classRoomJson(k), "subjects", subjects, "subject", shown,
                "classBooks", books(k.grade),
                "students", k.students.stream().map(id -> userJson(users.get(id), false)).collect(Collectors.toList()),
                "teachers", teacherIds.stream().map(id -> userJson(users.get(id), false)).collect(Collectors.toList()));
    }

    // ---- content ----

    private List<Object> books(String grade) {
        return content.books.stream().filter(b -> b.grade.equals(grade.trim()))
                .map(b -> map("grade", b.grade, "subject", b.subject, "bookId", b.bookId, "bookName", b.bookName,
                        "bookImage", b.bookImage, "publisherName", b.publisherName))
                .collect(Collectors.toList());
    }

    private Object bookContent(String bookId) {
        Book b = found(content.book(bookId), "book " + bookId);
        List<Object> chapters = b.chapters.stream().map(c -> map("id", c.id, "name", c.name, "number", c.number,
                "questionCount", c.exercises.stream().mapToLong(e -> e.questions.size()).sum())).collect(Collectors.toList());
        return map("bookId", b.bookId, "chapters", chapters);
    }

    private Object chapterContent(String bookId, String chapterId) {
        Book b = found(content.book(bookId), "book " + bookId);
        Chapter c = found(b.chapters.stream().filter(x -> x.id.equals(chapterId)).findFirst().orElse(null), "chapter " + chapterId);
        List<Object> exercises = new ArrayList<>();
        List<Object> questions = new ArrayList<>();
        for (Exercise e : c.exercises) {
            exercises.add(map("id", e.id, "exerciseName", e.exerciseName, "order", exercises.size() + 1, "chapterId", c.id));
            for (Question q : e.questions) questions.add(questionJson(content.questions.get(q.id)));
        }
        return map("bookId", b.bookId, "chapterId", c.id, "questions", questions, "exercises", exercises);
    }

    private static byte[] picture() {
        try (InputStream in = StubServer.class.getResourceAsStream("placeholder.png")) {
            return found(in, "placeholder.png").readAllBytes();
        } catch (IOException e) {
            throw new Refusal(500, e.toString());
        }
    }

    private static List<String> images(QuestionRef r) {
        return r.q.questionImages == null ? List.of() : r.q.questionImages;
    }

    private static Map<String, Object> questionJson(QuestionRef r) {
        return map("id", r.q.id, "questionId", String.valueOf(r.q.id), "questionText", r.q.questionText,
                "questionImages", images(r), "solutionImages", List.of(), "exerciseId", r.exercise.id,
                "answers", r.q.answers, "correctAnswer", r.q.correctAnswer, "answerHint", r.q.answerHint, "order", r.order);
    }

    // ---- assignments ----

    private boolean sees(User u, Assignment a) {
        ClassRoom k = classes.get(a.classId);
        return u.teacher() ? a.teacherId == u.userId || (k != null && k.teaches(u.userId))
                : k != null && k.students.contains(u.userId);
    }

    /** Submissions of the students still in the class. */
    private Map<Long, Submission> submissions(Assignment a) {
        Set<Long> students = classes.get(a.classId).students;
        Map<Long, Submission> m = new LinkedHashMap<>(a.submissions);
        m.keySet().retainAll(students);
        return m;
    }

    private List<Object> assignmentList(User u, ClassRoom only) {
        return assignments.values().stream().filter(a -> sees(u, a) && (only == null || a.classId == only.classId))
                .map(a -> assignmentJson(a, u)).collect(Collectors.toList());
    }

    /** For a teacher the counts are the class's; for a student, totalSubmission is the questions they answered (0 before submitting). */
    private Map<String, Object> assignmentJson(Assignment a, User u) {
        ClassRoom k = classes.get(a.classId);
        Submission mine = a.submissions.get(u.userId);
        return map("assignmentId", a.assignmentId, "name", a.name, "classId", a.classId, "grade", k.grade,
                "section", k.section, "subject", a.subject, "questionInfo", a.questionInfo, "dueDate", a.dueDate,
                "submissionDate", mine == null ? 0L : mine.date,
                "totalSubmission", u.teacher() ? submissions(a).size() : mine == null ? 0 : mine.answers.values().stream().filter(x -> x != null).count(),
                "totalStudents", (long) k.students.size(), "totalQuestions", (long) a.contents.size(), "createdAt", a.createdAt);
    }

    private Object createAssignment(User u, JsonObject b) {
        must(u.teacher(), "only a teacher can create an assignment");
        ClassRoom k = classRoom(required(b, "classId"));
        must(k.teaches(u.userId), "only a teacher of the class can give it an assignment");
        if (!b.has("content") || !b.get("content").isJsonArray() || b.getAsJsonArray("content").size() == 0)
            throw new Refusal(400, "content must list at least one question");
        Assignment a = new Assignment();
        for (JsonElement e : b.getAsJsonArray("content")) {
            JsonObject c = e.getAsJsonObject();
            String qid = required(c, "questionId");
            QuestionRef r = content.questions.get(id(qid, "questionId"));
            if (r == null) throw new Refusal(400, "unknown question " + qid);
            String chapterId = str(c, "chapterId");
            if (chapterId != null && !chapterId.isBlank() && !chapterId.equals(r.chapter.id))
                throw new Refusal(400, "question " + qid + " is not in chapter " + chapterId);
            a.contents.put(nextId++, r);
        }
        String subject = str(b, "subject");
        a.subject = subject != null && !subject.isBlank() ? subject : k.teachersBySubject.entrySet().stream()
                .filter(x -> x.getValue().contains(u.userId)).findFirst().get().getKey();
        a.assignmentId = nextId++;
        a.classId = k.classId;
        a.teacherId = u.userId;
        a.name = str(b, "name") != null ? str(b, "name") : a.contents.values().iterator().next().chapter.name;
        a.questionInfo = str(b, "questionInfo");
        a.dueDate = b.has("dueDate") && !b.get("dueDate").isJsonNull() ? b.get("dueDate").getAsLong() : 0;
        a.createdAt = System.currentTimeMillis();
        assignments.put(a.assignmentId, a);
        return assignmentJson(a, u);
    }

    /** The teacher gets AssignmentDetail with every student's marked answers; a student gets StudentAssignmentDetail. */
    private Object assignmentDetail(User u, Assignment a) {
        must(sees(u, a), "this assignment is not for user " + u.userId);
        ClassRoom k = classes.get(a.classId);
        if (u.teacher()) {
            List<Object> entries = new ArrayList<>();
            for (Map.Entry<Long, QuestionRef> c : a.contents.entrySet()) {
                List<Object> answers = new ArrayList<>();
                submissions(a).forEach((student, s) -> {
                    if (s.answers.containsKey(c.getKey())) {
                        String given = s.answers.get(c.getKey());
                        answers.add(map("userId", student, "answer", given, "isCorrect", correct(c.getValue(), given)));
                    }
                });
                entries.add(map("question", questionJson(c.getValue()), "studentAnswers", answers));
            }
            return map("assignmentId", a.assignmentId, "name", a.name, "grade", k.grade, "section", k.section,
                    "subject", a.subject, "dueDate", a.dueDate, "totalSubmission", (long) submissions(a).size(),
                    "totalStudents", (long) k.students.size(), "createdAt", a.createdAt,
                    "students", k.students.stream().map(id -> userJson(users.get(id), false)).collect(Collectors.toList()),
                    "teacherEntries", entries);
        }
        Submission mine = a.submissions.get(u.userId);
        List<Object> entries = new ArrayList<>();
        for (Map.Entry<Long, QuestionRef> c : a.contents.entrySet()) {
            QuestionRef r = c.getValue();
            String given = mine == null ? null : mine.answers.get(c.getKey());
            entries.add(map("assignmentContentId", c.getKey(), "answer", given, "correct", correct(r, given),
                    "question", map("id", r.q.id, "questionId", String.valueOf(r.q.id), "questionText", r.q.questionText,
                            "exerciseId", r.exercise.id, "questionImages", images(r), "correctAnswer", r.q.correctAnswer,
                            "answerHint", r.q.answerHint, "answers", r.q.answers)));
        }
        Map<String, Object> json = assignmentJson(a, u);
        json.remove("totalQuestions");
        json.put("totalQuestion", (long) a.contents.size());
        json.put("studentEntries", entries);
        return json;
    }

    private static boolean correct(QuestionRef r, String answer) {
        return answer != null && answer.trim().equals(r.q.correctAnswer);
    }

    /** Each answer is marked against the question's correct answer here; a flag sent by the app is not trusted. */
    private Object submit(User u, Assignment a, JsonObject b) {
        must(!u.teacher() && sees(u, a), "only a student of the class can submit this assignment");
        if (a.submissions.containsKey(u.userId)) throw new Refusal(409, "already submitted");
        if (!b.has("submissions") || !b.get("submissions").isJsonArray()) throw new Refusal(400, "submissions are required");
        Submission s = new Submission();
        for (JsonElement e : b.getAsJsonArray("submissions")) {
            JsonObject o = e.getAsJsonObject();
            long contentId = id(required(o, "assignmentContentId"), "assignmentContentId");
            if (!a.contents.containsKey(contentId)) throw new Refusal(400, "no content " + contentId + " in this assignment");
            s.answers.put(contentId, str(o, "answer"));
        }
        s.date = System.currentTimeMillis();
        a.submissions.put(u.userId, s);
        return assignmentJson(a, u);
    }

    private Object deleteAssignment(User u, Assignment a) {
        must(u.teacher() && sees(u, a), "only a teacher of the class can delete this assignment");
        assignments.remove(a.assignmentId);
        return NO_CONTENT;
    }
}
