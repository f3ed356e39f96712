// Stand-in for the app's content server, which can't be had: answers every endpoint of
// app.network.api.CourseService from the JSON files in the data directory (system property
// "content.data", default stubs/server/data), wrapped as {success, message, data}, and serves
// any other path from data/files. All host names the app uses map here through the JVM hosts file.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes each request by path. answer() builds the reply for the API paths, rereading the JSON
 * files on every call. A null answer makes handle() serve the path from data/files, with 404 when
 * the normalized path leaves that folder or names no regular file, and 500 with the exception text
 * on any failure. Counts are derived per request: a set's numQuestions skips rows with category
 * true, and a category's numSets counts the sets that name it.
 */
public class ContentServer {

    private static final Pattern NOTE = Pattern.compile("/api/course/note/([^/]+)");
    private static final Pattern SETS = Pattern.compile("/api/v2/modelsets/category/([^/]+)");
    private static final Pattern QUESTIONS = Pattern.compile("/api/v2/modelsets/([^/]+)");

    private final HttpServer server;
    private final Path dataDir;
    /** When set, files go out chunked, with no content length, as a server that streams them sends them. */
    public boolean chunkedFiles;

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
        boolean chunked = false;
        try {
            String path = exchange.getRequestURI().getPath();
            JsonElement answer = answer(path, exchange.getRequestURI().getRawQuery());
            if (answer != null) {
                body = answer.toString().getBytes(StandardCharsets.UTF_8);
            } else {
                Path root = dataDir.resolve("files");
                Path file = root.resolve(path.substring(1)).normalize();
                if (file.startsWith(root) && Files.isRegularFile(file)) {
                    body = Files.readAllBytes(file);
                    type = contentType(file.getFileName().toString());
                    chunked = chunkedFiles;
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
        exchange.sendResponseHeaders(status, chunked ? 0 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The wrapped answer of an API path, or null when the path names a file. */
    private JsonElement answer(String path, String query) throws IOException {
        Matcher m;
        if (path.equals("/api/course")) {
            String courseType = null;
            for (String param : query == null ? new String[0] : query.split("&")) {
                if (param.startsWith("type=")) {
                    courseType = param.substring(5);
                }
            }
            JsonElement courses = read("courses.json").getAsJsonObject().get(courseType);
            return courses != null ? ok(courses) : fail("Unknown course type " + courseType);
        }
        if ((m = NOTE.matcher(path)).matches()) {
            JsonArray pdfs = new JsonArray();
            for (Map.Entry<String, JsonElement> courses : read("courses.json").getAsJsonObject().entrySet()) {
                for (JsonElement course : courses.getValue().getAsJsonArray()) {
                    pdfs.addAll(course.getAsJsonObject().getAsJsonArray("pdfs"));
                }
            }
            JsonElement pdf = find(pdfs, "pdfId", m.group(1));
            if (pdf == null) {
                return fail("No course note with pdf id " + m.group(1));
            }
            JsonElement audios = read("notes.json").getAsJsonObject().get(m.group(1));
            JsonObject note = new JsonObject();
            note.add("coursePDF", pdf);
            note.add("courseAudios", audios != null ? audios : new JsonArray());
            return ok(note);
        }
        if (path.equals("/api/v2/modelsets/category")) {
            JsonArray categories = read("categories.json").getAsJsonArray();
            JsonArray sets = sets();
            for (JsonElement category : categories) {
                JsonElement id = category.getAsJsonObject().get("setCategoryId");
                long numSets = 0;
                for (JsonElement set : sets) {
                    if (id.equals(set.getAsJsonObject().get("setCategoryId"))) {
                        numSets++;
                    }
                }
                category.getAsJsonObject().addProperty("numSets", numSets);
            }
            return ok(categories);
        }
        if ((m = SETS.matcher(path)).matches()) {
            if (find(read("categories.json").getAsJsonArray(), "setCategoryId", m.group(1)) == null) {
                return fail("No model set category with id " + m.group(1));
            }
            JsonArray found = new JsonArray();
            for (JsonElement set : sets()) {
                if (m.group(1).equals(set.getAsJsonObject().get("setCategoryId").getAsString())) {
                    found.add(set);
                }
            }
            return ok(found);
        }
        if ((m = QUESTIONS.matcher(path)).matches()) {
            if (find(sets(), "id", m.group(1)) == null) {
                return fail("No model set with id " + m.group(1));
            }
            JsonElement questions = read("questions.json").getAsJsonObject().get(m.group(1));
            return ok(questions != null ? questions : new JsonArray());
        }
        if (path.equals("/message")) {
            return ok(read("message.json"));
        }
        if (path.equals("/totalquestions")) {
            long total = 0;
            for (Map.Entry<String, JsonElement> questions : read("questions.json").getAsJsonObject().entrySet()) {
                total += countQuestions(questions.getValue());
            }
            return ok(new JsonPrimitive(total));
        }
        return null;
    }

    /** The first item whose field has the given id, or null. */
    private static JsonElement find(JsonArray items, String field, String id) {
        for (JsonElement item : items) {
            if (id.equals(item.getAsJsonObject().get(field).getAsString())) {
                return item;
            }
        }
        return null;
    }

    /** The sets, each with numQuestions counted from the questions it holds. */
    private JsonArray sets() throws IOException {
        JsonArray sets = read("sets.json").getAsJsonArray();
        JsonObject questions = read("questions.json").getAsJsonObject();
        for (JsonElement set : sets) {
            JsonObject fields = set.getAsJsonObject();
            fields.addProperty("numQuestions", countQuestions(questions.get(fields.get("id").getAsString())));
        }
        return sets;
    }

    /** Questions of a set, category rows not counted. */
    private static long countQuestions(JsonElement questions) {
        long count = 0;
        for (JsonElement question : questions == null ? new JsonArray() : questions.getAsJsonArray()) {
            if (!new JsonPrimitive(true).equals(question.getAsJsonObject().get("category"))) {
                count++;
            }
        }
        return count;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("message", "OK");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("message", message);
        answer.add("data", JsonNull.INSTANCE);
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

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8));
    }
}
