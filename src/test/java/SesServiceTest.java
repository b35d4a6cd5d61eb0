/*
 * Runs the service against the local stub server, which is started once on a free port before all
 * tests, and checks both a delivered mail and a refused one.
 */
import com.tencentcloudapi.ses.v20201002.models.SendEmailResponse;
import org.junit.BeforeClass;
import org.junit.Test;
import work.labradors.cos.ses.ISesService;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import static org.junit.Assert.*;

public class SesServiceTest {
    private static ISesService service;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the system pick a free port, which is then read back from the bound address.
        service = SesExample.service("localhost:" + SesStub.start(0).getAddress().getPort());
    }

    @Test
    public void sendsFilledTemplateFromConfiguredSender() {
        PrintStream out = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        // The stub delivers mail by printing it, so standard output is captured with auto-flush
        // and restored before the assertions.
        System.setOut(new PrintStream(mail, true));
        SendEmailResponse response = service.sendMail("Hi", List.of("a@x.org", "b@x.org"), 1L,
                "{\"name\":\"Bo\",\"code\":\"7\"}");
        System.setOut(out);
        assertNotNull(response.getMessageId());
        assertTrue(mail.toString().contains(
                "From: noreply@example.com\nTo: [\"a@x.org\",\"b@x.org\"]\nSubject: Hi\n\nHello Bo, your code is 7."));
    }

    @Test
    public void returnsNullWhenSesRefuses() {
        assertNull(service.sendMail("Hi", List.of(), 1L, "{}"));
    }
}
