/*
 * Builds a Tencent Cloud SES send-email request from the configured sender, the caller's subject
 * and recipients and a template, then sends it through the injected client.
 */
package work.labradors.cos;

import com.tencentcloudapi.common.exception.TencentCloudSDKException;
import com.tencentcloudapi.ses.v20201002.SesClient;
import com.tencentcloudapi.ses.v20201002.models.SendEmailRequest;
import com.tencentcloudapi.ses.v20201002.models.SendEmailResponse;
import com.tencentcloudapi.ses.v20201002.models.Template;

import work.labradors.cos.ses.SesProperties;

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
        // The sender address comes from properties, not from the caller.
        request.setFromEmailAddress(properties.getFrom());
        request.setSubject(subject);
        // An empty list yields an empty destination array, and a null list throws a
        // NullPointerException.
        request.setDestination(to.toArray(new String[0]));
        Template template = new Template();
        template.setTemplateID(templateId);
        template.setTemplateData(data);
        request.setTemplate(template);
        try {
            return client.SendEmail(request);
        } catch (TencentCloudSDKException e) {
            e.printStackTrace();
            // SDK failures are printed, not rethrown, so callers get null and must check for it.
            return null;
        }
    }
}
