/*
 * Contract for sending one templated email to several recipients.
 */
package work.labradors.cos;

import com.tencentcloudapi.ses.v20201002.models.SendEmailResponse;

import java.util.List;

public interface ISesService {
    SendEmailResponse sendMail(String subject, List<String> to, Long templateId, String data);
}
