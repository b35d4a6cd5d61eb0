/*
 * Builds an SES client that signs requests with TC3 and sends them over plain HTTP to a
 * configurable endpoint, then wraps it with the sender address in a SesService. From main it sends
 * template 1 to the addresses given as arguments. Every setting comes from a system property with
 * a built-in default, and a null response is reported as an unsent mail.
 */
import com.tencentcloudapi.common.Credential;
import com.tencentcloudapi.common.profile.ClientProfile;
import com.tencentcloudapi.common.profile.HttpProfile;
import com.tencentcloudapi.ses.v20201002.SesClient;
import com.tencentcloudapi.ses.v20201002.models.SendEmailResponse;
import work.labradors.cos.ses.SesProperties;
import work.labradors.cos.ses.SesService;

import java.util.List;

/**
 * Sends template 1 to the recipients on the command line; settings are system properties.
 */
public class SesExample {
    public static SesService service(String endpoint) {
        HttpProfile http = new HttpProfile();
        http.setEndpoint(endpoint);
        // The endpoint is reached without TLS, so it can be a plain local server.
        http.setProtocol(HttpProfile.REQ_HTTP);
        Credential credential = new Credential(System.getProperty("ses.secretId", "id"),
                System.getProperty("ses.secretKey", "key"));
        SesClient client = new SesClient(credential, System.getProperty("ses.region", "ap-guangzhou"),
                new ClientProfile(ClientProfile.SIGN_TC3_256, http));
        SesProperties properties = new SesProperties();
        properties.setFrom(System.getProperty("ses.from", "noreply@example.com"));
        return new SesService(client, properties);
    }

    public static void main(String[] args) {
        SendEmailResponse response = service(System.getProperty("ses.endpoint", "localhost:9000"))
                .sendMail("Welcome", List.of(args), 1L, "{\"name\":\"Ann\",\"code\":\"42\"}");
        System.out.println(response == null ? "Mail not sent" : "MessageId: " + response.getMessageId());
    }
}
