// Stand-in for the app's content server, which can't be had: answers every endpoint of
// app.network.api.CourseService from the JSON files in the data directory (system property
// "content.data", default stubs/server/data), wrapped as {success, message, data}, and serves
// any other path from data/files. All host names the app uses map here through the JVM hosts file.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContentServer {

    private static final Pattern NOTE = Pattern.compile("/api/course/note/([^/]+)");
    private static final Pattern SETS = Pattern.compile("/api/v2/modelsets/category/([^/]+)");
    private static final Pattern QUESTIONS = Pattern.compile("/api/v2/modelsets/([^/]+)");

    private final HttpServer server;
    private final Path dataDir;

    private ContentServer(HttpServer server, Path dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    public static ContentServer start(int port) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ContentServer contentServer = new ContentServer(httpServer,
                Paths.get(System.getProperty("content.data", "stubs/server/data")).toAbsolutePath().normalize());
        httpServer.createContext("/", contentServer::handle);
        httpServer.start();
        return contentServer;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(80);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            String path = exchange.getRequestURI().getPath();
            Object answer = answer(path, exchange.getRequestURI().getRawQuery());
            if (answer != null) {
                body = write(answer, new StringBuilder()).toString().getBytes(StandardCharsets.UTF_8);
            } else {
                Path root = dataDir.resolve("files");
                Path file = root.resolve(path.substring(1)).normalize();
                if (file.startsWith(root) && Files.isRegularFile(file)) {
                    body = Files.readAllBytes(file);
                    type = contentType(file.getFileName().toString());
                } else {
                    status = 404;
                    type = "text/plain; charset=utf-8";
                    body = ("Not found: " + path).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            status = 500;
            type = "text/plain; charset=utf-8";
            body = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The wrapped answer of an API path, or null when the path names a file. */
    @SuppressWarnings("unchecked")
    private Object answer(String path, String query) throws IOException {
        Matcher m;
        if (path.equals("/api/course")) {
            String courseType = null;
            for (String param : query == null ? new String[0] : query.split("&")) {
                if (param.startsWith("type=")) {
                    courseType = param.substring(5);
                }
            }
            Object courses = ((Map<String, Object>) read("courses.json")).get(courseType);
            return courses != null ? ok(courses) : fail("Unknown course type " + courseType);
        }
        if ((m = NOTE.matcher(path)).matches()) {
            List<Object> pdfs = new ArrayList<>();
            for (List<Object> courses : ((Map<String, List<Object>>) read("courses.json")).values()) {
                for (Object course : courses) {
                    pdfs.addAll((List<Object>) ((Map<String, Object>) course).get("pdfs"));
                }
            }
            Object pdf = find(pdfs, "pdfId", m.group(1));
            if (pdf == null) {
                return fail("No course note with pdf id " + m.group(1));
            }
            Object audios = ((Map<String, Object>) read("notes.json")).get(m.group(1));
            Map<String, Object> note = new LinkedHashMap<>();
            note.put("coursePDF", pdf);
            note.put("courseAudios", audios != null ? audios : new ArrayList<>());
            return ok(note);
        }
        if (path.equals("/api/v2/modelsets/category")) {
            List<Object> categories = (List<Object>) read("categories.json");
            List<Object> sets = sets();
            for (Object category : categories) {
                Object id = ((Map<String, Object>) category).get("setCategoryId");
                ((Map<String, Object>) category).put("numSets",
                        sets.stream().filter(s -> id.equals(((Map<String, Object>) s).get("setCategoryId"))).count());
            }
            return ok(categories);
        }
        if ((m = SETS.matcher(path)).matches()) {
            if (find((List<Object>) read("categories.json"), "setCategoryId", m.group(1)) == null) {
                return fail("No model set category with id " + m.group(1));
            }
            List<Object> found = new ArrayList<>();
            for (Object set : sets()) {
                if (m.group(1).equals(String.valueOf(((Map<String, Object>) set).get("setCategoryId")))) {
                    found.add(set);
                }
            }
            return ok(found);
        }
        if ((m = QUESTIONS.matcher(path)).matches()) {
            if (find(sets(), "id", m.group(1)) == null) {
                return fail("No model set with id " + m.group(1));
            }
            Object questions = ((Map<String, Object>) read("questions.json")).get(m.group(1));
            return ok(questions != null ? questions : new ArrayList<>());
        }
        if (path.equals("/message")) {
            return ok(read("message.json"));
        }
        if (path.equals("/totalquestions")) {
            long total = 0;
            for (Object questions : ((Map<String, Object>) read("questions.json")).values()) {
                total += countQuestions(questions);
            }
            return ok(total);
        }
        return null;
    }

    /** The first item whose field has the given id, or null. */
    @SuppressWarnings("unchecked")
    private static Object find(List<Object> items, String field, String id) {
        for (Object item : items) {
            if (id.equals(String.valueOf(((Map<String, Object>) item).get(field)))) {
                return item;
            }
        }
        return null;
    }

    /** The sets, each with numQuestions counted from the questions it holds. */
    @SuppressWarnings("unchecked")
    private List<Object> sets() throws IOException {
        List<Object> sets = (List<Object>) read("sets.json");
        Map<String, Object> questions = (Map<String, Object>) read("questions.json");
        for (Object set : sets) {
            Map<String, Object> fields = (Map<String, Object>) set;
            fields.put("numQuestions", countQuestions(questions.get(String.valueOf(fields.get("id")))));
        }
        return sets;
    }

    /** Questions of a set, category rows not counted. */
    @SuppressWarnings("unchecked")
    private static long countQuestions(Object questions) {
        long count = 0;
        for (Object question : questions == null ? new ArrayList<>() : (List<Object>) questions) {
            if (!Boolean.TRUE.equals(((Map<String, Object>) question).get("category"))) {
                count++;
            }
        }
        return count;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", true);
        answer.put("message", "OK");
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> fail(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", false);
        answer.put("message", message);
        answer.put("data", null);
        return answer;
    }

    private static String contentType(String name) {
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (extension) {
            case "pdf": return "application/pdf";
            case "wav": return "audio/wav";
            case "png": return "image/png";
            case "html": return "text/html; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    private Object read(String name) throws IOException {
        return new Parser(new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8)).file();
    }

    private static StringBuilder write(Object value, StringBuilder out) {
        if (value instanceof Map) {
            String separator = "{";
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                write(entry.getKey(), out.append(separator)).append(':');
                write(entry.getValue(), out);
                separator = ",";
            }
            return out.append(separator.equals("{") ? "{}" : "}");
        }
        if (value instanceof List) {
            String separator = "[";
            for (Object item : (List<?>) value) {
                write(item, out.append(separator));
                separator = ",";
            }
            return out.append(separator.equals("[") ? "[]" : "]");
        }
        if (value instanceof String) {
            out.append('"');
            for (char c : ((String) value).toCharArray()) {
                if (c == '"' || c == '\\') {
                    out.append('\\').append(c);
                } else if (c < 0x20) {
                    out.append(String.format("\\u%04x", (int) c));
                } else {
                    out.append(c);
                }
            }
            return out.append('"');
        }
        return out.append(value);
    }

    /** Reads the JSON of the data files into maps, lists, strings, longs, doubles, booleans and nulls. */
    private static final class Parser {
        private final String text;
        private int pos;

        Parser(String text) {
            this.text = text;
        }

        Object file() {
            Object value = value();
            if (skip() != text.length()) {
                throw error();
            }
            return value;
        }

        private int skip() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
            return pos;
        }

        private boolean next(char c) {
            if (skip() < text.length() && text.charAt(pos) == c) {
                pos++;
                return true;
            }
            return false;
        }

        private Object value() {
            if (next('{')) {
                Map<String, Object> map = new LinkedHashMap<>();
                if (!next('}')) {
                    do {
                        skip();
                        String key = string();
                        if (!next(':')) {
                            throw error();
                        }
                        map.put(key, value());
                    } while (next(','));
                    if (!next('}')) {
                        throw error();
                    }
                }
                return map;
            }
            if (next('[')) {
                List<Object> list = new ArrayList<>();
                if (!next(']')) {
                    do {
                        list.add(value());
                    } while (next(','));
                    if (!next(']')) {
                        throw error();
                    }
                }
                return list;
            }
            if (skip() < text.length() && text.charAt(pos) == '"') {
                return string();
            }
            for (String word : new String[]{"true", "false", "null"}) {
                if (text.startsWith(word, pos)) {
                    pos += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = pos;
            while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) {
                pos++;
            }
            String number = text.substring(start, pos);
            if (number.isEmpty()) {
                throw error();
            }
            return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
        }

        private String string() {
            if (pos >= text.length() || text.charAt(pos++) != '"') {
                throw error();
            }
            StringBuilder out = new StringBuilder();
            for (char c = text.charAt(pos++); c != '"'; c = text.charAt(pos++)) {
                if (c == '\\') {
                    c = text.charAt(pos++);
                    switch (c) {
                        case 'b': c = '\b'; break;
                        case 'f': c = '\f'; break;
                        case 'n': c = '\n'; break;
                        case 'r': c = '\r'; break;
                        case 't': c = '\t'; break;
                        case 'u': c = (char) Integer.parseInt(text.substring(pos, pos + 4), 16); pos += 4; break;
                        default: break;
                    }
                }
                out.append(c);
            }
            return out.toString();
        }

        private IllegalStateException error() {
            return new IllegalStateException("Bad JSON at offset " + pos);
        }
    }
}
