// Stand-in for Tencent Cloud's SES server: answers SendEmail on localhost, fills the template
// stubs/<TemplateID>.txt with the TemplateData values and delivers the mail by printing it.
import com.google.gson.*;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;

public class SesStub {
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        // Every request is handled as SendEmail, and neither the signature nor the X-TC-Action
        // header is checked, unlike Tencent Cloud's API, which rejects requests with bad
        // credentials.
        server.createContext("/", exchange -> {
            JsonObject request = JsonParser.parseReader(
                    new InputStreamReader(exchange.getRequestBody(), "UTF-8")).getAsJsonObject();
            byte[] body = new Gson().toJson(Map.of("Response", send(request))).getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static Map<String, Object> send(JsonObject request) throws IOException {
        String requestId = UUID.randomUUID().toString();
        JsonArray to = request.getAsJsonArray("Destination");
        JsonObject template = request.getAsJsonObject("Template");
        Path file = Path.of("stubs", template.get("TemplateID") + ".txt");
        String error = to == null || to.isEmpty() ? "no recipient" : Files.exists(file) ? null : "unknown template";
        if (error != null) {
            return Map.of("Error", Map.of("Code", "InvalidParameter", "Message", error), "RequestId", requestId);
        }
        String body = Files.readString(file);
        JsonObject data = JsonParser.parseString(template.get("TemplateData").getAsString()).getAsJsonObject();
        for (String key : data.keySet()) {
            body = body.replace("{{" + key + "}}", data.get(key).getAsString());
        }
        System.out.println("From: " + request.get("FromEmailAddress").getAsString() + "\nTo: " + to
                + "\nSubject: " + request.get("Subject").getAsString() + "\n\n" + body);
        return Map.of("MessageId", UUID.randomUUID().toString(), "RequestId", requestId);
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }
}
