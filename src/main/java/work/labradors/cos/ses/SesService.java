/*
 * Sends templated email through the Tencent Cloud SES client. Each call builds a request whose
 * sender comes from the injected properties and whose subject, recipients and template come from
 * the caller, then returns the client's response.
 */
package work.labradors.cos.ses;

import com.tencentcloudapi.common.exception.TencentCloudSDKException;
import com.tencentcloudapi.ses.v20201002.SesClient;
import com.tencentcloudapi.ses.v20201002.models.SendEmailRequest;
import com.tencentcloudapi.ses.v20201002.models.SendEmailResponse;
import com.tencentcloudapi.ses.v20201002.models.Template;

import java.util.List;

public class SesService implements ISesService {
    private SesClient client;
    private SesProperties properties;

    public SesService(SesClient client, SesProperties properties) {
        this.client = client;
        this.properties = properties;
    }

    @Override
    public SendEmailResponse sendMail(String subject, List<String> to, Long templateId, String data) {
        SendEmailRequest request = new SendEmailRequest();
        request.setFromEmailAddress(this.properties.getFrom());
        request.setSubject(subject);
        // Copies the recipient list into an array, so a null list throws here, before any request
        // is sent.
        request.setDestination(to.toArray(new String[0]));
        Template template = new Template();
        template.setTemplateID(templateId);
        template.setTemplateData(data);
        request.setTemplate(template);
        try {
            return client.SendEmail(request);
        } catch (TencentCloudSDKException e) {
            e.printStackTrace();
        }
        // Reached only after an SDK exception was printed, so callers receive null instead of an
        // exception.
        return null;
    }
}
